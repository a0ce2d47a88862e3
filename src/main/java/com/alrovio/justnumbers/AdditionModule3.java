/*
 * Runs one round of two-digit addition practice. Each question shows two independent random
 * numbers from 10 to 99, the player types their sum, and the round ends by sending the score to
 * AdditionModule3Result. updateQuestion fills the boxes and counts the question, expectedAnswer
 * computes check_answer from those boxes, and the submit listener compares the typed answer,
 * updates mScore and decides whether to continue. The round length is the length of
 * mAnswerLibrary.gameLevel, and the drawer's items open the other activities or the store and
 * share screens.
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

import java.util.Random;

public class AdditionModule3 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private int mScore = 0;
    private int mQuestionNumber = 0;

    private TextView mScoreView;

    TextView display_Result;

    EditText mB3;

    Button mselect;

    private TextView mB1;
    private TextView mB2;

    //The answer library provides the number of questions in a game.
    private AnswerLibrary mAnswerLibrary = new AnswerLibrary();

    //toggle for the navigation drawer
    private ActionBarDrawerToggle mToggle;


    private String check_answer; // correct answer to the current question

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addition_module3);

        DrawerLayout drawerLayout = findViewById(R.id.drawer);
        // Forwarding taps from onOptionsItemSelected lets the action bar's home button open and
        // close the drawer.
        mToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(mToggle);
        mToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        mScoreView = findViewById(R.id.Score);

        display_Result = findViewById(R.id.result);

        mB3 = findViewById(R.id.Box3);

        mselect = findViewById(R.id.select);

        mB1 = findViewById(R.id.Box1);
        mB2 = findViewById(R.id.Box2);

        // Must run before expectedAnswer, which parses the two boxes and fails on empty text.
        updateQuestion();

        check_answer = expectedAnswer();

        // The watcher below is registered after the first updateQuestion, so the button is
        // disabled here to block an empty first submission.
        mselect.setEnabled(false);

        mB3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables the button. The clearing done by each later
                // updateQuestion comes back here and disables it again.
                if(s.toString().equals("")){
                    mselect.setEnabled(false);
                }else{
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
                // to get the the answer from the user input
                String user_answer = mB3.getText().toString();

                if (isCorrect(user_answer)) {
                    display_Result.setText("Correct!");
                    mScore++;
                    updateScore(mScore);
                    // Equality means the question just answered was the last one, because
                    // updateQuestion counted it when it was shown. Example with a length of 20:
                    // the 20th answer ends the round.
                    if (mQuestionNumber == mAnswerLibrary.gameLevel.length) {
                        Intent myIntent = new Intent(AdditionModule3.this, AdditionModule3Result.class);
                        Bundle b = new Bundle();
                        b.putInt("finalScore", mScore);
                        myIntent.putExtras(b);
                        // Finishing before starting the results keeps Back from returning to a
                        // finished round.
                        finish();
                        startActivity(myIntent);
                    } else {
                        //Show the next question
                        updateQuestion();
                        //calling correct answer
                        check_answer = expectedAnswer();
                    } //end of inner else
                } else {
                    // A wrong last answer also ends the round, without showing the correct sum.
                    if (mQuestionNumber == mAnswerLibrary.gameLevel.length) {
                        Intent myIntent = new Intent(AdditionModule3.this, AdditionModule3Result.class);
                        Bundle b = new Bundle();
                        b.putInt("finalScore", mScore);
                        myIntent.putExtras(b);
                        finish();
                        startActivity(myIntent);
                    } else {
                        // check_answer still holds the sum being answered, so it is shown before
                        // the next question replaces it.
                        display_Result.setText("Sorry, the Answer is " + check_answer);
                        //Show the next question
                        updateQuestion();
                        //calling correct answer
                        check_answer = expectedAnswer();
                    } //end of inner else
                }
            } //end of mSelect
        });

    }

    //method to compute the correct answer from the two displayed numbers
    private String expectedAnswer() {
        // Must follow updateQuestion, since it parses whatever the boxes hold. Example: 47 and 85
        // give "132"; sums lie between 20 and 198.
        mB1 = findViewById(R.id.Box1);
        mB2 = findViewById(R.id.Box2);
        return Integer.toString(Integer.parseInt(mB1.getText().toString()) + Integer.parseInt(mB2.getText().toString()));
    }

    //Method to tell if answer is correct or not
    public boolean isCorrect(String answer) {
        // Text comparison: "132" matches, while " 132" or "0132" does not.
        return answer.equalsIgnoreCase(check_answer);
    }

    //Method to generate a new question once the current one is answered
    private void updateQuestion() {
        mB1 = findViewById(R.id.Box1);
        mB2 = findViewById(R.id.Box2);
        //generates random numbers between 10 and 99
        Random rand = new Random();
        // nextInt(90) yields 0 to 89, so each box holds 10 to 99. The two draws are independent
        // and may be equal.
        int box1 = rand.nextInt(90) + 10;
        String s1 = Integer.toString(box1);
        mB1.setText(s1);

        Random rand2 = new Random();
        int box2 = rand2.nextInt(90) + 10;
        String s2 = Integer.toString(box2);
        mB2.setText(s2);

        // Clearing the answer box lets the watcher disable the submit button until the next answer
        // is typed.
        mB3.setText("");
        mQuestionNumber++;
    }

    //Method to keep track and display the correct score
    private void updateScore(int score) {
        // Uses mScore, not the unused score argument. Example: 12 correct of 20 shows "12/20".
        mScoreView.setText(mScore + "/" + mAnswerLibrary.gameLevel.length);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button tap; everything else gets the default handling.
        if (mToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each item opens its target over this screen without finishing it, so the round stays in
        // the back stack. Returning true marks the item as selected.
        int id = item.getItemId();

        if (id == R.id.main_home) {
            Intent main_home = new Intent(AdditionModule3.this, MainActivity.class);
            startActivity(main_home);

        } else if (id == R.id.addition) {
            Intent addition = new Intent(AdditionModule3.this, Addition.class);
            startActivity(addition);

        } else if(id == R.id.subtraction){
            Intent subtraction = new Intent(AdditionModule3.this, Subtraction.class);
            startActivity(subtraction);

        } else if(id == R.id.multiplication){
            Intent multiplication = new Intent(AdditionModule3.this, Multiplication.class);
            startActivity(multiplication);

        } else if(id == R.id.division){
            Intent division = new Intent(AdditionModule3.this, Division.class);
            startActivity(division);

        }else if (id == R.id.nav_rate) {
            try {
                // If no app handles the market scheme, ActivityNotFoundException sends the request
                // to the store's web page instead.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);

            }
        } else if (id == R.id.nav_share) {
            // Plain-text ACTION_SEND, offered through a chooser so the user picks the sharing app.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, "Check out this fun math game: Just Numbers from Sample Studio");
            share.putExtra(Intent.EXTRA_TEXT, "Check out this fun math game: Just Numbers! Math game to practice addition, subtraction, multiplication or division.\n" +
                    "\n" +
                    "Google Play store:\n" +
                    "https://play.google.com/store/apps/details?id=YOUR_APP_PACKAGE&hl=en\n");
            startActivity(Intent.createChooser(share, "Share using"));

        }else if (id == R.id.nav_apps) {
            try {
                // The catch branch opens the same address, only through an "Open with" chooser.
                Uri uriplay = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uriplay);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Uri uriplay = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uriplay);
                startActivity(Intent.createChooser(goToMarket, "Open with"));
            }

        }
        return true;
    }
}
