/*
 * Runs one round of addition practice. Each question shows a random number from 100 to 290 and one
 * from 10 to 99, the player types their sum, and the round ends by sending the score to
 * AdditionModule2Result. updateQuestion writes new numbers into the two boxes and advances
 * mQuestionNumber; expectedAnswer then reads those boxes back into check_answer, and the submit
 * button's listener compares the typed text against it. mScore and mQuestionNumber are shared by
 * the listener and the helpers, and the round length is the length of mAnswerLibrary.gameLevel.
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

public class AdditionModule2 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Count of correct answers in this round; it is shown in the header and passed to the result
     * screen as finalScore.
     */
    private int mScore = 0;
    /**
     * Number of questions shown so far, including the one on screen. updateQuestion raises it, so
     * it is already 1 once onCreate has shown the first question.
     */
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
        setContentView(R.layout.activity_addition_module2);

        DrawerLayout drawerLayout = findViewById(R.id.drawer);
        // The toggle links the action bar's home button to the drawer; onOptionsItemSelected
        // forwards taps to it so that button opens and closes the drawer.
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

        // The first question must be on screen before expectedAnswer runs, because expectedAnswer
        // parses the two boxes and would fail on empty or non-numeric text.
        updateQuestion();

        check_answer = expectedAnswer();

        // The text watcher is added only after the first updateQuestion, so that call's clearing
        // of the answer box never reaches it; the button is disabled here so an empty answer
        // cannot be submitted.
        mselect.setEnabled(false);

        mB3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables submission, even text that is not a number, which
                // then simply fails isCorrect. Each later updateQuestion clears the box, which
                // lands here and disables the button again.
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
                    // updateQuestion has already counted the question just answered, so equality
                    // means it was the last one. Example with a gameLevel length of 20: after the
                    // 20th answer mQuestionNumber is 20, and the round ends instead of drawing a
                    // 21st question.
                    if (mQuestionNumber == mAnswerLibrary.gameLevel.length) {
                        Intent myIntent = new Intent(AdditionModule2.this, AdditionModule2Result.class);
                        Bundle b = new Bundle();
                        b.putInt("finalScore", mScore);
                        myIntent.putExtras(b);
                        // Finishing first takes the game off the back stack, so Back from the
                        // results screen does not return to a round that has ended.
                        finish();
                        startActivity(myIntent);
                    } else {
                        //Show the next question
                        updateQuestion();
                        //calling correct answer
                        check_answer = expectedAnswer();
                    } //end of inner else
                } else {//for incorrect answer
                    // On the last question a wrong answer goes straight to the results without
                    // showing the correct sum, and the header score is left as it was, since
                    // updateScore runs only after correct answers.
                    if (mQuestionNumber == mAnswerLibrary.gameLevel.length) {
                        Intent myIntent = new Intent(AdditionModule2.this, AdditionModule2Result.class);
                        Bundle b = new Bundle();
                        b.putInt("finalScore", mScore);
                        myIntent.putExtras(b);
                        finish();
                        startActivity(myIntent);
                    } else {
                        // check_answer still holds the old sum at this point; it must be shown
                        // before updateQuestion and expectedAnswer replace it.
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
        // Reads the numbers back from the boxes, so it must follow updateQuestion. Example: boxes
        // 245 and 37 give "282"; sums lie between 110 and 389, well inside int.
        mB1 = findViewById(R.id.Box1);
        mB2 = findViewById(R.id.Box2);
        return Integer.toString(Integer.parseInt(mB1.getText().toString()) + Integer.parseInt(mB2.getText().toString()));
    }

    //Method to tell if answer is correct or not
    public boolean isCorrect(String answer) {
        // Compares text, not numbers, so " 282" or "0282" counts as wrong while "282" is right.
        // check_answer is set in onCreate before the button can be used.
        return answer.equalsIgnoreCase(check_answer);
    }

    //Method to generate a new question once the current one is answered
    private void updateQuestion() {
        mB1 = findViewById(R.id.Box1);
        mB2 = findViewById(R.id.Box2);
        //first number is between 100 and 290, second between 10 and 99
        Random rand = new Random();
        // nextInt(191) yields 0 to 190, so box1 spans 100 to 290.
        int box1 = rand.nextInt(191) + 100;
        String s1 = Integer.toString(box1);
        mB1.setText(s1);

        Random rand2 = new Random();
        // nextInt(100 - 10) is nextInt(90), which yields 0 to 89, so box2 spans 10 to 99.
        int box2 = rand2.nextInt(100 - 10) + 10;
        String s2 = Integer.toString(box2);
        mB2.setText(s2);
        // Once the watcher is registered, clearing the answer box fires it, which disables the
        // submit button until the next answer is typed.
        mB3.setText("");
        mQuestionNumber++;
    }

    //Method to keep track and display the correct score
    private void updateScore(int score) {
        // The score argument is not used; the displayed value comes from mScore. Example: 7
        // correct of 20 shows "7/20".
        mScoreView.setText(mScore + "/" + mAnswerLibrary.gameLevel.length);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle handles the home button first; other items fall through to the default
        // handling.
        if (mToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each drawer item starts another activity on top of this one without finishing it, so the
        // current round stays in the back stack. Returning true shows the tapped item as selected.
        int id = item.getItemId();

        if (id == R.id.main_home) {
            Intent main_home = new Intent(AdditionModule2.this, MainActivity.class);
            startActivity(main_home);

        } else if (id == R.id.addition) {
            Intent addition = new Intent(AdditionModule2.this, Addition.class);
            startActivity(addition);

        } else if (id == R.id.subtraction) {
            Intent subtraction = new Intent(AdditionModule2.this, Subtraction.class);
            startActivity(subtraction);

        } else if (id == R.id.multiplication) {
            Intent multiplication = new Intent(AdditionModule2.this, Multiplication.class);
            startActivity(multiplication);

        } else if (id == R.id.division) {
            Intent division = new Intent(AdditionModule2.this, Division.class);
            startActivity(division);

        } else if (id == R.id.nav_rate) {
            try {
                // The market scheme opens the store app directly. If no app handles it,
                // startActivity throws ActivityNotFoundException and the web page for the same
                // package opens instead.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);

            }
        } else if (id == R.id.nav_share) {
            // ACTION_SEND with plain text lets any sharing app receive the message, and the
            // chooser asks the user to pick one.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, "Check out this fun math game: Just Numbers from Sample Studio");
            share.putExtra(Intent.EXTRA_TEXT, "Check out this fun math game: Just Numbers! Math game to practice addition, subtraction, multiplication or division.\n" +
                    "\n" +
                    "Google Play store:\n" +
                    "https://play.google.com/store/apps/details?id=YOUR_APP_PACKAGE&hl=en\n");
            startActivity(Intent.createChooser(share, "Share using"));

        } else if (id == R.id.nav_apps) {
            // Both branches open the same web address; the fallback only wraps it in a chooser
            // titled "Open with".
            try {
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
