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

/**
 * Quiz screen: each round shows two two-digit numbers, one split into tens and ones, and takes the
 * typed sum. The round ends after gameLevel.length questions.
 */
public class AdditionModule8 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    // Initialize objects
    private TextView mB1, mB2, mB3, mB4, mB5, mB6;
    EditText mB7;
    Button mselect;
    TextView display_Result;

    // variable holds the correct answer
    private String check_answer;

    // variable that contains current Score
    private int mScore = 0;
    /**
     * Counts questions already shown, not answered. updateQuestion() increments it, so it is 1
     * while the first question is on screen.
     */
    private int mQuestionNumber = 0;
    private TextView mScoreView;
    private ActionBarDrawerToggle mToggle; //Button for main menu

    // Object from AnswerLibrary
    private AnswerLibrary mAnswerLibrary = new AnswerLibrary();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addition_module8);


        //Implementation of main menu

        DrawerLayout drawerLayout = findViewById(R.id.drawer);
        // The toggle must be added as a drawer listener and synced, or the action bar icon will
        // not follow the drawer's open state.
        mToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(mToggle);
        mToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);



        // link Objects with layout view
        mScoreView = findViewById(R.id.Score);
        // Views must be bound before updateQuestion() runs, since it writes into mB7 as well as
        // the boxes.
        display_Result = findViewById(R.id.result);
        mB7 = findViewById(R.id.Box7);
        mselect = findViewById(R.id.select);

        mB1 = findViewById(R.id.Box1);
        mB2 = findViewById(R.id.Box2);
        mB3 = findViewById(R.id.Box3);
        mB4 = findViewById(R.id.Box4);
        mB5 = findViewById(R.id.Box5);
        mB6 = findViewById(R.id.Box6);

        // Update question
        updateQuestion();

        // Compute the correct answer
        check_answer = expectedAnswer();

        // default value of "Select" button is false
        mselect.setEnabled(false);

        //listener for entering Text
        mB7.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The button is enabled only while the box has text. That keeps an empty answer
                // from being submitted, but it does not stop non-numeric text.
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

                String user_answer = mB7.getText().toString(); //input from user

                // If user input is correct
                if(isCorrect(user_answer)){
                    display_Result.setText("Correct!");
                    mScore++;      //increment corrects answers
                    updateScore(mScore);  //Display score

                    //last question
                    if(mQuestionNumber == mAnswerLibrary.gameLevel.length){
                        // mQuestionNumber equals the total once the last question has been
                        // answered. The Result activity gets the score through the "finalScore"
                        // extra.
                        Intent Result = new Intent(AdditionModule8.this, AdditionModule8Result.class); //Add next activity
                        Bundle bundle = new Bundle(); //pass final Score to next activity
                        bundle.putInt("finalScore", mScore);
                        Result.putExtras(bundle);

                        // finish() before startActivity removes this quiz from the back stack.
                        // Back from the result screen then skips the finished round.
                        finish();
                        startActivity(Result);
                    }
                    else{
                        //else update question
                        updateQuestion();
                        // The expected answer must be recomputed after every new question.
                        // Otherwise the next answer is checked against the old sum.
                        check_answer = expectedAnswer();

                    }
                }

                // If user input is either incorrect or blank
                else{

                    //check if last question
                    if(mQuestionNumber == mAnswerLibrary.gameLevel.length) {
                        //Show the result screen
                        Intent Result = new Intent(AdditionModule8.this, AdditionModule8Result.class);
                        // Same hand-off as the correct branch. The last answer still counts as
                        // seen even when it is wrong.
                        Bundle bundle = new Bundle(); //pass final Score to next activity
                        bundle.putInt("finalScore", mScore);
                        Result.putExtras(bundle);

                        finish();
                        startActivity(Result);

                    }
                    else{
                        // Shows the expected sum for the question just answered. This must run
                        // before updateQuestion() and the recompute overwrite check_answer.
                        display_Result.setText("Sorry, the Answer is " + check_answer); //incorrect answer
                        updateQuestion(); //update next question
                        check_answer = expectedAnswer();
                    }

                }

            }

        });

    }

    /*****************************
     Correct answer
     ******************************/

    //Method adds the two displayed numbers and returns the sum as a string
    private String expectedAnswer() {

        //Initialize objects
        mB1 = findViewById(R.id.Box1);
        // The sum uses only Box1 and Box4, the whole numbers. Boxes 2, 3, 5 and 6 hold their tens
        // and ones parts for display.
        mB4 = findViewById(R.id.Box4);

        //variables hold the two numbers and their total
        int first_number = Integer.parseInt(mB1.getText().toString()); // parsing first number
        // parseInt would throw if a box held anything but digits. updateQuestion() only ever
        // writes integers into these boxes.
        int second_number = Integer.parseInt(mB4.getText().toString()); // parsing second number
        int total = first_number + second_number; // total variable holds addition

        return Integer.toString(total); //return string total
    }

    /********************************
     Method checks if answer is correct
     ********************************/
    public boolean isCorrect (String answer) {
        // The comparison is on strings, so "043" or " 43" does not match 43 even though the values
        // are equal.
        return answer.equalsIgnoreCase(check_answer);
    }

    /****************************************
     * Method updates question
     ****************************************/
    private void updateQuestion() {
        //link with layout view
        mB1 = findViewById(R.id.Box1);
        mB2 = findViewById(R.id.Box2);
        mB3 = findViewById(R.id.Box3);
        mB4 = findViewById(R.id.Box4);
        mB5 = findViewById(R.id.Box5);
        mB6 = findViewById(R.id.Box6);

        //Random number generator
        Random r = new Random();

        //Initialize random tens and ones
        int tens_variable1 = (r.nextInt(4)+ 1) * 10; // random digit from 10 - 40
        // nextInt(9) gives 0-8, so ones run 1-9 and are never zero. Each number falls in 11-49,
        // for example 30 + 7 = 37.
        int ones_variable1 = r.nextInt(9) + 1; // random digit from 1 - 9
        int tens_variable2 = (r.nextInt(4)+ 1) * 10; // random digit from 10 - 40
        int ones_variable2 = r.nextInt(9) + 1; // random digit from 1 - 9

        //random tens, ones, total
        String tens_1 = Integer.toString(tens_variable1 + ones_variable1); //concatenate tens digit and ones digit
        // Box1 shows the whole number, 37, while Box2 and Box3 show its parts, 30 and 7.
        String tensDigit1 = Integer.toString(tens_variable1); //generate tens digit
        String onesDigit1 = Integer.toString(ones_variable1); //generate ones digit

        String tens_2 = Integer.toString(tens_variable2 + ones_variable2); //concatenate tens digit and ones digit
        String tensDigit2 = Integer.toString(tens_variable2); //generate tens digit
        String onesDigit2 = Integer.toString(ones_variable2); //generate ones digit

        //Display numbers in layout view
        mB1.setText(tens_1); //Display question in textbox
        mB2.setText(tensDigit1); //Display tens digit
        mB3.setText(onesDigit1); //Display ones digit
        mB4.setText(tens_2); //Display question in textbox
        mB5.setText(tensDigit2); //Display tens digit
        mB6.setText(onesDigit2); //Display ones digit
        // Clearing the box fires onTextChanged with empty text, which disables Select until the
        // user types again.
        mB7.setText(""); //clear textbox containing user input


        mQuestionNumber++; // increment question number

    }

    /****************************************
     * Method updates Score
     ****************************************/
    private void updateScore(int score) {

        // The denominator is the round length, for example 5/20 when gameLevel.length is 20.
        mScoreView.setText(mScore +"/" + mAnswerLibrary.gameLevel.length);

    }



    /*******************************************
     *
     * Methods below implement Main Menu
     *
     *******************************************/

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The drawer toggle handles the home/up icon first. Other items fall through to the
        // default.
        if (mToggle.onOptionsItemSelected(item))
        {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }



    //Method implements Items as activities
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {

        int id = menuItem.getItemId();

        //Send to main home
        if (id == R.id.main_home)
        {
            Intent Home = new Intent(this, MainActivity.class);
            startActivity(Home);
        }

        else if (id == R.id.addition) {
            Intent add = new Intent(this, Addition.class);
            startActivity(add);

        } else if (id == R.id.subtraction) {
            Intent sub = new Intent(this, Subtraction.class);
            startActivity(sub);

        } else if (id == R.id.multiplication) {
            Intent mult = new Intent(this, Multiplication.class);
            startActivity(mult);

        } else if (id == R.id.division) {
            Intent div = new Intent(this, Division.class);
            startActivity(div);

        } else if (id == R.id.nav_rate) {

            // The market: scheme needs an installed store app. If none is installed,
            // ActivityNotFoundException is thrown and the web URL is opened instead.
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            }

        } else if (id == R.id.nav_share) {

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            String text = "Check out this fun math game: Just Numbers! Math game to practice addition, subtraction, multiplication or division." +
                    "\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=com.example.mathgame&hl=en\n";
            share.putExtra(Intent.EXTRA_SUBJECT, "Check out this fun math game: Just Numbers from Example Studio");
            share.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(share, "Share using"));
        } else if (id == R.id.nav_apps) {
            // Where no app can open the https URL, the catch hands it to the system
            // chooser, which says so instead of failing again.
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(Intent.createChooser(goToMarket, "Open with"));
            }
        }


        // Returns true for every item, including ids that match no branch.
        return true;
    }
}
