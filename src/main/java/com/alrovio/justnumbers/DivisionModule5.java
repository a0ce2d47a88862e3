/*
 * Runs a second division drill on the same round structure as DivisionModule4, with operands taken
 * from DivQuestions3 and DivQuestions4. Each click compares Box4's text with check_answer, updates
 * the score on a match, then either loads the next question or, once the question counter equals
 * the length of gameLevel, hands the score to DivisionModule5Result and finishes. updateQuestion
 * must run before expectedAnswer, since the expected quotient is parsed from the boxes
 * updateQuestion fills. A TextWatcher on Box4 keeps the select button disabled while the field is
 * empty.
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

public class DivisionModule5 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Where the player types the quotient; updateQuestion empties it for each new question.
     */
    EditText mB4;
    /**
     * Enabled only while Box4 has text, through the TextWatcher below.
     */
    Button mselect;
    //TextViews used
    private TextView mScoreView;
    private TextView mB1;
    private TextView mB2;
    private TextView mB3;
    /**
     * Correct answers so far; sent as "finalScore" when the round ends.
     */
    private int mScore = 0;
    /**
     * Number of questions already shown, which is also the array index of the next one, because
     * updateQuestion increments it after filling the boxes.
     */
    private int mQuestionNumber = 0;
    //Defining the String to hold the answer
    private String check_answer;
    /**
     * Provides DivQuestions3, DivQuestions4 and gameLevel; the length of gameLevel is the round
     * length.
     */
    private AnswerLibrary mAnswerLibrary = new AnswerLibrary();
    private ActionBarDrawerToggle mToggle;
    TextView display_Result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_division_module5);

        DrawerLayout drawer = findViewById(R.id.drawer);
        mToggle = new ActionBarDrawerToggle(this, drawer, R.string.open, R.string.close);
        drawer.addDrawerListener(mToggle);
        // Aligns the drawer icon with the drawer's current state.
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

        // Fills Box1 and Box2 first, because expectedAnswer() reads the expected answer from those
        // views.
        updateQuestion();
        // Storing the expected answer for the first question
        check_answer = expectedAnswer();

        // Nothing has been typed yet, so submitting starts out blocked.
        mselect.setEnabled(false);
        mB4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This also runs when updateQuestion clears Box4, which turns the button off for
                // the next question.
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
                    // The counter already counts the question just answered. If gameLevel has two
                    // entries, the second question sets it to 2, so this answer ends the round.
                    if (mQuestionNumber == mAnswerLibrary.gameLevel.length) {
                        Intent endGame = new Intent(DivisionModule5.this, DivisionModule5Result.class);
                        Bundle b = new Bundle();
                        b.putInt("finalScore", mScore);
                        endGame.putExtras(b);
                        // Finishing before the result screen starts leaves no finished round to
                        // return to with back.
                        finish();
                        startActivity(endGame);

                    } else {
                        updateQuestion();
                        check_answer = expectedAnswer();
                    }
                } else {
                    // A wrong answer to the last question also ends the round; the correct answer
                    // is not displayed in that case.
                    if (mQuestionNumber == mAnswerLibrary.gameLevel.length) {
                        {
                            Intent endGame = new Intent(DivisionModule5.this, DivisionModule5Result.class);
                            Bundle b = new Bundle();
                            b.putInt("finalScore", mScore);
                            endGame.putExtras(b);
                            finish();
                            startActivity(endGame);
                        }
                    } else {
                        // check_answer still holds the answer to the question just missed; the
                        // next two lines replace it.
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
        // Truncating integer division: "20" over "6" yields 3, returned as "3". Box1 and Box2 must
        // contain integer text, and Box2 must be non-zero.
        int mUserAnswer = Integer.parseInt(mB1.getText().toString()) /
                Integer.parseInt(mB2.getText().toString());
        return Integer.toString(mUserAnswer);
    }

    public boolean isCorrect(String answer) {
        // A plain string comparison, so "3" is accepted while "3 " with a trailing space, or "03",
        // is not.
        return answer.equalsIgnoreCase(check_answer);
    }


    /**
     * Fills the boxes from index mQuestionNumber, then advances it. DivQuestions3 and
     * DivQuestions4 need at least gameLevel.length entries.
     */
    private void updateQuestion() {
        mB1 = findViewById(R.id.Box1);
        mB2 = findViewById(R.id.Box2);
        mB1.setText(mAnswerLibrary.DivQuestions3[mQuestionNumber]);
        mB2.setText(mAnswerLibrary.DivQuestions4[mQuestionNumber]);
        // Resetting Box4 disables the select button through the TextWatcher.
        mB4.setText("");
        mQuestionNumber++;
    }


    private void updateScore(int score) {
        // Formats the mScore field over the round length: two correct answers out of four entries
        // show "2/4".
        mScoreView.setText(mScore + "/" + mAnswerLibrary.gameLevel.length);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle handles taps on the drawer icon; everything else falls through to the default
        // handling.
        if (mToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Starts the activity or intent for the tapped item, and reports every item as handled.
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

            // If no app can open the market: URI, ActivityNotFoundException switches to the web
            // listing URL.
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
            // A text share sent through a chooser titled "Share using".
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this fun math game: Just Numbers from Example Studio");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out this fun math game: Just Numbers! Math game to practice addition, subtraction, multiplication or division." + "\n\n" + "Google Play store:" + "\n" + "https://play.google.com/store/apps/details?id=com.example.justnumbers&hl=en" + "\n");
            startActivity(Intent.createChooser(sendIntent, "Share using"));
        } else if (id == R.id.nav_apps) {
            // The fallback reuses the same URI inside an "Open with" chooser.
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
