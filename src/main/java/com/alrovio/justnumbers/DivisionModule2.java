/*
 * Runs the second division quiz, with dividends that are multiples of 6 and divisors of 3 or 6.
 * Each round updateQuestion() puts random numbers in the boxes and counts the round,
 * expectedAnswer() reads them back to work out the quotient stored in check_answer, and the select
 * button's click handler compares the typed text against it. Score and round count live in fields;
 * when a click arrives with the round count equal to AnswerLibrary's gameLevel length, the
 * activity finishes and sends the score to DivisionModule2Result. A navigation drawer links to the
 * other screens, the store page and a share sheet.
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

public class DivisionModule2 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Kept as a field so onOptionsItemSelected can pass clicks to the drawer toggle.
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
     * Text of the correct quotient for the question on screen; it must be recomputed after every
     * updateQuestion call or answers would be checked against the previous question.
     */
    private String check_answer;
    private int mScore = 0;
    /**
     * Rounds shown so far; it is already 1 when the first question appears, and a click ends the
     * game once it equals gameLevel.length.
     */
    private int mQuestionNumber = 0;

    private AnswerLibrary mAnswerLibrary = new AnswerLibrary();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_division_module2);

        DrawerLayout dl = findViewById(R.id.drawer);
        mToggle = new ActionBarDrawerToggle(this, dl, R.string.open, R.string.close);
        dl.addDrawerListener(mToggle);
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

        // updateQuestion must come first, because expectedAnswer reads the numbers it writes into
        // Box1 and Box2.
        updateQuestion();
        check_answer = expectedAnswer();

        // Disabled while Box4 is empty; the watcher enables it only once something is typed.
        mselect.setEnabled(false);
        mB4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Also fires when updateQuestion clears Box4, so the button goes back to disabled
                // for each new question.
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
                // For 30 ÷ 3, check_answer is "10"; typing "10" counts, but "010" or " 10" does
                // not, because the typed text must match exactly.
                if (isCorrect(user_answer)) {
                    display_Result.setText("Correct!");

                    mScore++;
                    // Only correct answers refresh the score view.
                    updateScore(mScore);
                    //if loop to tell at the end of how many questions user has answered correctly
                    if (mQuestionNumber == mAnswerLibrary.gameLevel.length) {
                        //intent that sends score result to the DivisionModule2Result activity
                        Intent result = new Intent(DivisionModule2.this, DivisionModule2Result.class);
                        Bundle final_score = new Bundle();
                        // The score is sent under the key "finalScore".
                        final_score.putInt("finalScore", mScore);
                        result.putExtras(final_score);
                        // finish() removes the finished quiz from the back stack before the result
                        // screen opens.
                        finish();
                        startActivity(result);
                    } else {
                        updateQuestion();
                        check_answer = expectedAnswer();
                    }
                }
                //else loop to display answer if incorrect
                else if (mQuestionNumber == mAnswerLibrary.gameLevel.length) {
                    //send the score result to the DivisionModule2Result activity
                    Intent result = new Intent(DivisionModule2.this, DivisionModule2Result.class);
                    // On the last question a wrong answer skips the "Sorry" message and goes
                    // straight to the result.
                    Bundle final_score = new Bundle();
                    final_score.putInt("finalScore", mScore);
                    result.putExtras(final_score);
                    finish();
                    startActivity(result);
                } else {
                    // check_answer still holds the missed question's answer here; it is replaced
                    // only after updateQuestion runs on the next lines.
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

        // Both boxes hold digits written by updateQuestion, so parsing succeeds; the division
        // always comes out exact because of how the numbers are chosen.
        int dividend = Integer.parseInt(mB1.getText().toString());
        int divisor = Integer.parseInt(mB2.getText().toString());
        int quotient = dividend / divisor;

        return Integer.toString(quotient);
    }

    //method to verify if the user has the correct answer or not
    public boolean isCorrect(String answer) {
        // For answers made of digits this behaves like a plain equals.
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
        // nextInt(12) gives 0 to 11, so randomN1 is 1 to 12; randomN3 is 1 or 2 the same way.
        int randomN1 = random.nextInt(Max1 - Min1 + 1) + Min1;
        // The dividend is a multiple of 6 from 6 to 72 and the divisor is 3 or 6, both of which
        // divide any multiple of 6: randomN1 = 5 with randomN3 = 1 gives 30 ÷ 3 = 10, and 12 with
        // 2 gives 72 ÷ 6 = 12.
        int a = 6 * randomN1;
        int randomN3 = random.nextInt(Max2 - Min2 + 1) + Min2;
        int c = 3 * randomN3;

        String C1 = Integer.toString(a);
        String C3 = Integer.toString(c);

        mB1.setText(C1);
        mB2.setText(C3);
        // Emptying the answer box fires the watcher, which disables the select button.
        mB4.setText("");
        // Counts the question just put on screen; the click handler compares this count with
        // gameLevel.length.
        mQuestionNumber++;

    }

    //method to print score out of total questions
    private void updateScore(int score) {
        // Shows correct answers out of the number of questions, for example "3/20" if gameLevel
        // held 20 entries.
        mScoreView.setText("" + mScore + "/" + mAnswerLibrary.gameLevel.length);
    }

    //navigation view setup to access the menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button to open or close the drawer.
        if (mToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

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
                // If no app handles the market scheme, startActivity throws
                // ActivityNotFoundException and the catch opens the web store page.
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
            // The chooser lets the player pick the app that sends the share text.
            startActivity(Intent.createChooser(shareIntent, "Share using"));
        } else if (id == R.id.nav_apps) {
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en");
                // If no app opens the link directly, the same link is offered through a chooser.
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, uri), "Open with"));
            }
        }
        return true;
    }
}
