/*
 * Runs a division quiz. Each round shows a dividend and a divisor, the player types the quotient,
 * and pressing the select button scores the answer and moves on. updateQuestion() writes fresh
 * random numbers into the screen boxes and counts the round. expectedAnswer() reads those boxes
 * back to compute the quotient kept in check_answer, and isCorrect() compares the typed text with
 * it. The click handler shares the score and round count held in fields, and once the round count
 * equals the length of AnswerLibrary's gameLevel, the activity finishes and hands the score to
 * DivisionModule1Result.
 */
package com.alrovio.justnumbers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.util.Random;

public class DivisionModule1 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Links the drawer to the action bar's home button; kept as a field so onOptionsItemSelected
     * can pass menu clicks to it.
     */
    private ActionBarDrawerToggle mToggle;

    TextView display_Result;
    EditText mB4;
    Button mselect;
    private TextView mScoreView;
    private TextView mB1;
    private TextView mB2;
    private TextView mB3;
    /**
     * Quotient of the question now on screen, as text; isCorrect compares against it and the
     * "Sorry" message shows it, so it must be refreshed after every updateQuestion call.
     */
    private String check_answer;
    private int mScore = 0;
    /**
     * Count of questions shown so far; updateQuestion raises it before the first click, so it is 1
     * while the first question is up, and a click ends the game when it equals gameLevel.length.
     */
    private int mQuestionNumber = 0;

    /**
     * Used here only for gameLevel.length, which fixes how many questions one game has and the
     * total shown in the score.
     */
    private AnswerLibrary mAnswerLibrary = new AnswerLibrary();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_division_module1);

        DrawerLayout dl = findViewById(R.id.drawer);
        mToggle = new ActionBarDrawerToggle(this, dl, R.string.open, R.string.close);
        dl.addDrawerListener(mToggle);
        // Makes the drawer icon match the drawer's current open or closed state.
        mToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        NavigationView nv = findViewById(R.id.nav_view);
        nv.setNavigationItemSelectedListener(this);

        mScoreView = findViewById(R.id.Score);
        display_Result = findViewById(R.id.result);
        mB4 = findViewById(R.id.Box4);
        mselect = findViewById(R.id.select);
        mB1 = findViewById(R.id.Box1);
        mB2 = findViewById(R.id.Box2);
        mB3 = findViewById(R.id.Box3);

        // updateQuestion() must run before expectedAnswer(), because expectedAnswer() reads the
        // numbers that updateQuestion() just put on screen.
        updateQuestion();
        check_answer = expectedAnswer();

        // Starts disabled because Box4 is empty; the watcher below enables it only once something
        // is typed.
        mselect.setEnabled(false);
        mB4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This also fires when updateQuestion clears Box4, so the button is disabled again
                // for each new question until the player types.
                if (s.toString().equals("")) {
                    mselect.setEnabled(false);
                } else {
                    mselect.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String user_answer = mB4.getText().toString();
                // For 28 ÷ 4, check_answer is "7"; typing "7" counts, but "07" or "7.0" does not,
                // because whole strings are compared, not numbers.
                if (isCorrect(user_answer)) {
                    display_Result.setText("Correct!");

                    mScore++;
                    // The score view changes only on correct answers; a wrong answer leaves it as
                    // it was.
                    updateScore(mScore);
                    //if loop to tell at the end of how many questions user has answered correctly
                    if (mQuestionNumber == mAnswerLibrary.gameLevel.length) {
                        //intent that sends score result to the DivisionModule1Result activity
                        Intent result = new Intent(DivisionModule1.this, DivisionModule1Result.class);
                        // The score travels under the key "finalScore", which
                        // DivisionModule1Result reads back with getInt.
                        Bundle final_score = new Bundle();
                        final_score.putInt("finalScore", mScore);
                        result.putExtras(final_score);
                        // finish() takes this quiz off the back stack, so Back from the result
                        // screen does not return to the finished game.
                        finish();
                        startActivity(result);
                    } else {
                        updateQuestion();
                        check_answer = expectedAnswer();
                    }
                }
                //else loop to display answer if incorrect
                else if (mQuestionNumber == mAnswerLibrary.gameLevel.length) {
                    //intent that sends score result to the DivisionModule1Result activity
                    Intent result = new Intent(DivisionModule1.this, DivisionModule1Result.class);
                    // A wrong answer on the last question goes straight to the result screen
                    // without showing the correct answer.
                    Bundle final_score = new Bundle();
                    final_score.putInt("finalScore", mScore);
                    result.putExtras(final_score);
                    finish();
                    startActivity(result);
                } else {
                    // check_answer is read before it is replaced, so the message gives the answer
                    // to the question just missed; the next two lines then load and solve the new
                    // one.
                    display_Result.setText("Sorry, the Answer is " + check_answer);
                    updateQuestion();
                    check_answer = expectedAnswer();
                }
            }
        });
    }

    //method to calculate the answer of the displayed equation to check the user's answer
    private String expectedAnswer() {
        mB1 = findViewById(R.id.Box1);
        mB2 = findViewById(R.id.Box2);
        mB3 = findViewById(R.id.Box3);

        // Box1 and Box2 hold only the digits updateQuestion wrote, so parseInt succeeds; integer
        // division would drop a remainder, but updateQuestion only picks pairs that divide
        // exactly.
        int dividend = Integer.parseInt(mB1.getText().toString());
        int divisor = Integer.parseInt(mB2.getText().toString());
        int quotient = dividend / divisor;

        return Integer.toString(quotient);
    }

    //method to verify if the user has the correct answer or not
    public boolean isCorrect(String answer) {
        // For digit strings equalsIgnoreCase acts like equals.
        return answer.equalsIgnoreCase(check_answer);
    }

    //This method is to set up the example equation
    private void updateQuestion() {
        mB1 = findViewById(R.id.Box1);
        mB2 = findViewById(R.id.Box2);

        int Min1 = 1;
        int Max1 = 12;
        int Min2 = 1;
        int Max2 = 2;

        Random random = new Random();
        // nextInt(12) yields 0 to 11, so randomN1 is 1 to 12; randomN3 likewise is 1 or 2.
        int randomN1 = random.nextInt(Max1 - Min1 + 1) + Min1;
        // The dividend is a multiple of 4 from 4 to 48 and the divisor is 2 or 4, both of which
        // divide any multiple of 4, so the quotient is whole: randomN1 = 7 and randomN3 = 2 give
        // 28 ÷ 4 = 7.
        int a = 4 * randomN1;
        int randomN3 = random.nextInt(Max2 - Min2 + 1) + Min2;
        int c = 2 * randomN3;

        String C1 = Integer.toString(a);
        String C3 = Integer.toString(c);

        mB1.setText(C1);
        mB2.setText(C3);
        // Clearing the answer box fires the watcher, which disables the select button.
        mB4.setText("");
        mQuestionNumber++;

    }

    //method to print score out of total questions
    private void updateScore(int score) {

        // Reads as correct answers over gameLevel.length, so with five correct and a 20-entry
        // gameLevel it shows "5/20".
        mScoreView.setText("" + mScore + "/" + mAnswerLibrary.gameLevel.length);

    }
    //navigation view setup to access the menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle handles the home button by opening or closing the drawer; any other item goes
        // to the default handling.
        if (mToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the screen for the tapped drawer item; returning true shows the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == R.id.main_home) {
            Intent main = new Intent(this, MainActivity.class);
            startActivity((main));
        } else if (id == R.id.addition) {
            Intent a = new Intent(this, Addition.class);
            startActivity((a));
        } else if (id == R.id.subtraction) {
            Intent s = new Intent(this, Subtraction.class);
            startActivity((s));
        } else if (id == R.id.multiplication) {
            Intent m = new Intent(this, Multiplication.class);
            startActivity((m));
        } else if (id == R.id.division) {
            Intent d = new Intent(this, Division.class);
            startActivity((d));
        }
        else if (id == R.id.nav_rate) {
            try {
                // The market scheme opens the store app; if no app handles it, startActivity
                // throws ActivityNotFoundException and the catch opens the web store page instead.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        } else if (id == R.id.nav_share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this fun math game: Just Numbers from Example Studio");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Check out this fun math game: Just Numbers! Math game to practice addition, subtraction, multiplication or division.\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=com.example.justnumbers&hl=en\n");
            // The chooser lets the player pick which app sends the text.
            startActivity(Intent.createChooser(shareIntent, "Share using"));
        } else if (id == R.id.nav_apps) {
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                // If no app opens the link directly, the same link is offered again through a
                // chooser.
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en");
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, uri), "Open with"));
            }
        }
        return true;
    }
}
