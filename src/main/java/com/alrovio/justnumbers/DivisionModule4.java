/*
 * Runs a division drill. Each question puts a dividend and a divisor from AnswerLibrary into Box1
 * and Box2, the player types the quotient into Box4, and the select button checks it.
 * updateQuestion advances the shared question counter, then expectedAnswer computes the answer
 * from the text just placed in the boxes, so the two are always called in that order. The click
 * handler shares the counter, the score and check_answer with these helpers. When the counter
 * reaches the length of gameLevel, the score goes to DivisionModule4Result and this activity
 * finishes.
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

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public class DivisionModule4 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Answer field; its text is read on each click and cleared by updateQuestion for every new
     * question.
     */
    EditText mB4;
    /**
     * Starts disabled; the TextWatcher enables it only while Box4 holds some text.
     */
    Button mselect;
    //TextViews used
    private TextView mScoreView;
    private TextView mB1;
    private TextView mB2;
    private TextView mB3;
    /**
     * Count of correct answers; it only ever goes up and is passed to the result screen under the
     * key "finalScore".
     */
    private int mScore = 0;
    /**
     * Questions shown so far. updateQuestion increments it after filling the boxes, so it is also
     * the index of the next question: once the first question is shown it is 1, and
     * DivQuestions1[1] comes next.
     */
    private int mQuestionNumber = 0;
    //Defining the String to hold the answer
    private String check_answer;
    /**
     * Supplies the operand arrays DivQuestions1 and DivQuestions2, and gameLevel, whose length
     * sets how many questions a round has and the denominator of the score text.
     */
    private AnswerLibrary mAnswerLibrary = new AnswerLibrary();
    /**
     * Connects the drawer to the action bar's home icon; onOptionsItemSelected passes menu taps to
     * it.
     */
    private ActionBarDrawerToggle mToggle;
    TextView display_Result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_division_module4);

        DrawerLayout drawer = findViewById(R.id.drawer);
        mToggle = new ActionBarDrawerToggle(this, drawer, R.string.open, R.string.close);
        drawer.addDrawerListener(mToggle);
        // Makes the action bar icon match the drawer's current open or closed state.
        mToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        mScoreView = findViewById(R.id.Score);
        display_Result = findViewById(R.id.result);
        mB4 = findViewById(R.id.Box4);
        mselect = findViewById(R.id.select);
        mB1 = findViewById(R.id.Box1);
        mB2 = findViewById(R.id.Box2);
        mB3 = findViewById(R.id.Box3);

        // Must run before expectedAnswer(), because the expected answer is read back from the texts
        // this call puts into Box1 and Box2.
        updateQuestion();
        // Storing the expected answer for the first question
        check_answer = expectedAnswer();

        // Disabled at start so an empty answer can't be submitted before the player types
        // anything.
        mselect.setEnabled(false);
        mB4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing Box4 in updateQuestion also fires this callback, so the button is
                // disabled again for each new question.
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

                //Logic for Selection
                String user_answer = mB4.getText().toString();
                if (isCorrect(user_answer)) {
                    display_Result.setText("Correct!");
                    mScore = mScore + 1;
                    updateScore(mScore);
                    // The counter was already incremented when this question was shown, so
                    // equality means the question just answered was the last. With three gameLevel
                    // entries, showing the third question raises the counter to 3, and answering
                    // it ends the round.
                    if (mQuestionNumber == mAnswerLibrary.gameLevel.length) {
                        Intent endGame = new Intent(DivisionModule4.this, DivisionModule4Result.class);
                        Bundle b = new Bundle();
                        b.putInt("finalScore", mScore);
                        endGame.putExtras(b);
                        // Removes this round from the back stack, so pressing back on the result
                        // screen does not return to a finished game.
                        finish();
                        startActivity(endGame);

                    } else {
                        updateQuestion();
                        check_answer = expectedAnswer();
                    }
                } else {
                    // On the last question, a wrong answer goes straight to the result screen
                    // without showing the correct answer.
                    if (mQuestionNumber == mAnswerLibrary.gameLevel.length) {
                        {
                            Intent endGame = new Intent(DivisionModule4.this, DivisionModule4Result.class);
                            Bundle b = new Bundle();
                            b.putInt("finalScore", mScore);
                            endGame.putExtras(b);
                            finish();
                            startActivity(endGame);
                        }
                    } else {
                        // check_answer still holds the old answer here; it must be shown before
                        // updateQuestion() and expectedAnswer() replace it.
                        display_Result.setText("Sorry, the Answer is " + check_answer);
                        updateQuestion();
                        check_answer = expectedAnswer();
                    }

                }
            }
        });

    }

    // Computing the expected answer from the two operands
    private String expectedAnswer() {
        mB1 = findViewById(R.id.Box1);
        mB2 = findViewById(R.id.Box2);
        mB3 = findViewById(R.id.Box3);
        // Integer division drops the remainder: Box1 "17" and Box2 "5" give 3, returned as "3".
        // Both boxes must hold integer text, with a non-zero value in Box2.
        int mUserAnswer = Integer.parseInt(mB1.getText().toString()) /
                Integer.parseInt(mB2.getText().toString());
        return Integer.toString(mUserAnswer);
    }

    public boolean isCorrect(String answer) {
        // Compares text, not numbers, so the input must match the quotient's digits exactly: "3"
        // matches, but "03" or "3.0" does not. Ignoring case changes nothing for digit strings.
        return answer.equalsIgnoreCase(check_answer);
    }


    /**
     * Shows question mQuestionNumber, then advances the counter. DivQuestions1 and DivQuestions2
     * need at least gameLevel.length entries, because the round only stops once the counter
     * reaches that length.
     */
    private void updateQuestion() {
        mB1 = findViewById(R.id.Box1);
        mB2 = findViewById(R.id.Box2);
        mB1.setText(mAnswerLibrary.DivQuestions1[mQuestionNumber]);
        mB2.setText(mAnswerLibrary.DivQuestions2[mQuestionNumber]);
        // Clearing the previous answer also disables the select button through the TextWatcher.
        mB4.setText("");
        mQuestionNumber++;
    }


    private void updateScore(int score) {
        // Reads the mScore field, not the parameter: a score of 4 with five gameLevel entries
        // shows "4/5".
        mScoreView.setText(mScore + "/" + mAnswerLibrary.gameLevel.length);
    }


    @Override
    public boolean onOptionsItemSelected (MenuItem item){
        // The toggle consumes taps on the drawer icon; any other item falls through to the default
        // handling.
        if (mToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected (MenuItem item){

        // Each branch starts one activity or intent. The method returns true for every item,
        // including ids that match no branch.
        int id = item.getItemId();
        if (id == R.id.main_home) {
            Intent home = new Intent(this, MainActivity.class);
            startActivity(home);
        } else if (id == R.id.addition) {
            Intent addition = new Intent(this, Addition.class);
            startActivity(addition);
        } else if (id == R.id.subtraction) {
            Intent subtraction = new Intent(this, Subtraction.class);
            startActivity(subtraction);
        } else if (id == R.id.multiplication) {
            Intent multiplication = new Intent(this, Multiplication.class);
            startActivity(multiplication);
        } else if (id == R.id.division) {
            Intent division = new Intent(this, Division.class);
            startActivity(division);
        } else if (id == R.id.nav_rate) {

            // Tries the market: URI first. If no app handles it, startActivity throws
            // ActivityNotFoundException and the same listing opens as a web URL.
            try {
                Uri markettUri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, markettUri);
                startActivity(myAppLinkToMarket);
            } catch (ActivityNotFoundException e) {
                Uri marketUri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, marketUri);
                startActivity(myAppLinkToMarket);
            }

        } else if (id == R.id.nav_share) {
            // A plain-text send intent, wrapped in a chooser so the user picks which app shares
            // the message.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this fun math game: Just Numbers from Example Studio");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out this fun math game: Just Numbers! Math game to practice addition, subtraction, multiplication or division." + "\n\n" + "Google Play store:" + "\n" + "https://play.google.com/store/apps/details?id=com.example.justnumbers&hl=en" + "\n");
            startActivity(Intent.createChooser(sendIntent, "Share using"));
        } else if (id == R.id.nav_apps) {
            // Both branches open the same URI; the fallback only wraps it in a chooser titled
            // "Open with".
            try {
                Uri marketUri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, marketUri);
                startActivity(myAppLinkToMarket);
            } catch (ActivityNotFoundException e) {
                Uri marketUri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, marketUri);
                startActivity(Intent.createChooser(myAppLinkToMarket, "Open with"));
            }
        }

        return true;
    }

}
