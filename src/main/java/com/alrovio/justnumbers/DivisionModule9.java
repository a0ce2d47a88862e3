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

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.util.Random;

/**
 * Division quiz for module 9. Each question shows a random dividend and divisor, and the user
 * types the quotient. The score counts correct answers, and after gameLevel.length questions the
 * score is passed to DivisionModule9Result.
 */
public class DivisionModule9 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private TextView mB1; // textview for box 1
    private TextView mB2; // textview for box 2
    private TextView mB3; // textview for box 3
    private TextView mB4; // textview for box 4
    private TextView mB5; // textview for box 5
    private TextView mB6; // textview for box 6
    EditText mB7; // editText for box 7
    /**
     * Holds the expected quotient as a decimal string. It must be recomputed after every
     * updateQuestion, because it is read back from the labels that updateQuestion rewrites.
     */
    private String check_answer; // string to hold the answer to compare with user input
    private int mScore = 0; // counter to hold user correct answer count
    private TextView mScoreView; // displays the score on the screen
    private ActionBarDrawerToggle mToggle; // navigationBar
    /**
     * Counts the questions already shown, not answered. updateQuestion increments it after filling
     * in the labels, so it equals gameLevel.length while the last question is on screen.
     */
    private int mQuestionNumber = 0;  // to track individual questions
    TextView mResult; // shows sorry or correct on the screen
    Button mselect; // select button

    private AnswerLibrary mAnswerLibrary = new AnswerLibrary(); // create an instance of answer library

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_division_module9);

        // Navigation Bar code
        DrawerLayout drawer = findViewById(R.id.drawer);
        mToggle = new ActionBarDrawerToggle(this, drawer, R.string.open, R.string.close);
        drawer.addDrawerListener(mToggle);
        mToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // init
        mScoreView = findViewById(R.id.Score);
        mResult = findViewById(R.id.result);
        mB7 = findViewById(R.id.Box7);
        mselect = findViewById(R.id.select);

        // display first question
        mB1 = findViewById(R.id.text_Label_1);
        mB2 = findViewById(R.id.number_Label_1);
        mB3 = findViewById(R.id.text_Label_2);
        mB4 = findViewById(R.id.number_Label_2);
        mB5 = findViewById(R.id.text_Label_3);
        mB6 = findViewById(R.id.text_Label_4);

        // Order matters: updateQuestion writes the numbers into the labels, and expectedAnswer then
        // parses them.
        updateQuestion();
        check_answer = expectedAnswer(); // store the first question computation in a variable for comparison Purpose

        // Disable select button until input entered
        mselect.setEnabled(false);

        // Code to enable and disable select button accordingly
        mB7.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The button is enabled only while the box is non-empty. Clearing the box in
            // updateQuestion also fires this and disables the button again.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equals("")) {
                    mselect.setEnabled(false);
                } else {
                    mselect.setEnabled(true);
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });

        // update the question when select button is clicked
        mselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String user_answer = mB7.getText().toString(); // get the data that user entered in editText
                if (isCorrect(user_answer)) { // to check if the user answer is correct
                    mResult.setText("Correct!"); // display correct
                    mScore = mScore + 1; // answer is correct, hence increment the score
                    updateScore(mScore); // display the score on the screen
                    // Checked after scoring, so a correct final answer is counted before the score
                    // is passed on.
                    if (mQuestionNumber == (mAnswerLibrary.gameLevel.length)) { // once all the questions has been answered
                        Intent intent = new Intent(DivisionModule9.this, DivisionModule9Result.class); // create an intent of Result page
                        Bundle bundle = new Bundle();
                        bundle.putInt("finalScore", mScore); // we need to pass the final score number at the end
                        intent.putExtras(bundle);
                        // Finishing first removes the quiz from the back stack, so Back from the
                        // results screen does not return to a completed quiz.
                        DivisionModule9.this.finish();  // finishes the current activity before starting new activity.
                        DivisionModule9.this.startActivity(intent); // start the intent
                    } else {
                        updateQuestion(); // if all the questions are not answered, then take user to next question
                        check_answer = expectedAnswer();
                    }
                } else if (mQuestionNumber == (mAnswerLibrary.gameLevel.length)) {
                    Intent intent = new Intent(DivisionModule9.this, DivisionModule9Result.class); // create an intent of Result page
                    Bundle bundle = new Bundle();
                    bundle.putInt("finalScore", mScore); // we need to pass the final score number at the end
                    intent.putExtras(bundle);
                    DivisionModule9.this.finish();  // finishes the current activity before starting new activity.
                    DivisionModule9.this.startActivity(intent); // start the intent
                } else {
                    // check_answer still holds the current question's answer here. It is replaced
                    // only after updateQuestion on the next line.
                    mResult.setText("Sorry, the Answer is " + check_answer); // Wrong answer found, hence display the actual answer
                    updateQuestion(); // move on to next question
                    check_answer = expectedAnswer();
                }
            }
        });
    }

    /**
     * Recomputes the expected answer from the numbers currently on screen. Both labels must hold
     * integer text, or parseInt throws.
     */
    private String expectedAnswer() {
        mB2 = findViewById(R.id.number_Label_1);
        mB4 = findViewById(R.id.number_Label_2);
        int NumberOne = Integer.parseInt(mB2.getText().toString()); // get the numbers in examples that needs to be computed
        int NumberTwo = Integer.parseInt(mB4.getText().toString());
        // Integer division is exact here, because updateQuestion always makes the dividend a
        // multiple of the divisor.
        int DivisionResult = NumberOne / NumberTwo;
        return Integer.toString(DivisionResult); // return the calculated answer to be compared later
    }

    public boolean isCorrect(String answer) {
        // Plain string comparison. Because the answer is digits, case does not matter, but input
        // such as "05" or " 5" will not match "5".
        return answer.equalsIgnoreCase(check_answer); // to check if the user entered answer is correct
    }

    private void updateQuestion() {
        mB1 = findViewById(R.id.text_Label_1);
        // Indexes the question text arrays with the count before it is incremented. Each array
        // needs at least gameLevel.length entries.
        mB1.setText(mAnswerLibrary.DivisionGameQuestion1[mQuestionNumber]);

        mB2 = findViewById(R.id.number_Label_1);
        mB3 = findViewById(R.id.text_Label_2);
        mB3.setText(mAnswerLibrary.DivisionGameQuestion2[mQuestionNumber]);

        mB4 = findViewById(R.id.number_Label_2);
        mB5 = findViewById(R.id.text_Label_3);
        mB5.setText(mAnswerLibrary.DivisionGameQuestion3[mQuestionNumber]);

        mB6 = findViewById(R.id.text_Label_4);
        mB6.setText(mAnswerLibrary.DivisionGameQuestion4[mQuestionNumber]);

        mB7 = findViewById(R.id.Box7);

        // Code for questions generator
        Random rand = new Random();

        // two randomly generated numbers; the first is always a multiple of the second
        int mNumberOne = (rand.nextInt(6) + 2) * 4;
        // The divisor is 2 or 4. Both divide any multiple of 4, so with 20 and 4 the answer is 5,
        // with no remainder.
        int mNumberTwo = (rand.nextInt(2) + 1) * 2;
        String NumberOne = Integer.toString(mNumberOne);
        String NumberTwo = Integer.toString(mNumberTwo);

        // setting the text on textview/editview in each boxes
        mB2.setText(NumberOne);
        mB4.setText(NumberTwo);
        // Clearing the box also disables the select button through the TextWatcher.
        mB7.setText(""); // to erase the String input by the user.

        // Must come after the labels are filled, since they use the old value as an index. The
        // select handler compares the new value with gameLevel.length to detect the last question.
        mQuestionNumber++; // once questions are generated, mQuestionNumber needs to be incremented

    }

    // used to display score
    private void updateScore(int score) {
        // Shown as "score/total", for example 7/20 when gameLevel has 20 entries.
        mScoreView.setText(mScore + "/" + mAnswerLibrary.gameLevel.length);
    }

    // Navigation bar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Lets the drawer toggle handle the home/hamburger item first.
        if (mToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Navigation bar
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle left navigation view item clicks here.
        int id = item.getItemId();

        // Leaving through the drawer starts the new screen without finishing the quiz, so its
        // progress stays on the back stack.
        if (id == R.id.main_home) {
            Intent mainIntent = new Intent(DivisionModule9.this, MainActivity.class);
            startActivity(mainIntent);
        } else if (id == R.id.addition) {
            Intent ADDITION = new Intent(DivisionModule9.this, Addition.class);
            startActivity(ADDITION);
        } else if (id == R.id.subtraction) {
            Intent SUBTRACTION = new Intent(DivisionModule9.this, Subtraction.class);
            startActivity(SUBTRACTION);
        } else if (id == R.id.multiplication) {
            Intent MULTIPLICATION = new Intent(DivisionModule9.this, Multiplication.class);
            startActivity(MULTIPLICATION);
        } else if (id == R.id.division) {
            Intent DIVISION = new Intent(DivisionModule9.this, Division.class);
            startActivity(DIVISION);
        } else if (id == R.id.nav_rate) {
            // intent to open Google store
            try {
                // If no store app handles market:, the catch falls back to the web store page.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent openPlayStore = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(openPlayStore);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                Intent openPlayStore = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(openPlayStore);
            }
        } else if (id == R.id.nav_share) {
            // share the app
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareBody = "Check out this fun math game: Just Numbers from Example Studio";
            String shareSubBody = "Check out this fun math game: Just Numbers! Math game to practice addition, subtraction, multiplication or division.\n" +
                    "\n" +
                    "Google Play store:\n" +
                    "https://play.google.com/store/apps/details?id=com.example.mathgame&hl=en\n";
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareSubBody);
            startActivity(Intent.createChooser(shareIntent, "Share using"));
        } else if (id == R.id.nav_apps) {
            // intent to open Google store
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en");
                Intent openPlayStore = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(openPlayStore);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en");
                Intent openPlayStore = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(Intent.createChooser(openPlayStore, "Open with"));
            }
        }

        // Returns true for every item, including ids not listed here.
        return true;
    }

}
