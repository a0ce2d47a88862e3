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
 * Level quiz: it adds a number in 6-17 to a digit in 4-9. The text labels around them come from
 * the GameQuestion arrays, indexed by question.
 */
public class AdditionModule9 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    // Initialize objects
    private TextView mB1, mB2, mB3, mB4, mB5,mB6;
    TextView mResult;
    EditText mB7;
    Button mselect;


    // variable holds the correct answer
    private String check_answer;

    // variable that contains current Score
    private int mScore = 0;
    /**
     * This is both the index into the GameQuestion arrays and the count of questions shown. Each
     * array needs at least gameLevel.length entries.
     */
    private int mQuestionNumber = 0;
    private TextView mScoreView; //displays current score
    private ActionBarDrawerToggle mToggle; //Button for main menu

    // Object from AnswerLibrary
    private AnswerLibrary mAnswerLibrary = new AnswerLibrary();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addition_module9);

        //Implementation of main menu
        DrawerLayout drawerLayout = findViewById(R.id.drawer);
        mToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(mToggle);
        mToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // link Objects with layout view
        mScoreView = findViewById(R.id.Score);
        mResult = findViewById(R.id.result);
        mB7 = findViewById(R.id.Box7);
        mselect = findViewById(R.id.select);

        // mB2 and mB4 hold the two operands. mB1, mB3, mB5 and mB6 are text labels filled from
        // AnswerLibrary.
        mB1 = findViewById(R.id.text_Label_1);
        mB2 = findViewById(R.id.number_Label_1);
        mB3 = findViewById(R.id.text_Label_2);
        mB4 = findViewById(R.id.number_Label_2);
        mB5 = findViewById(R.id.text_Label_3);
        mB6 = findViewById(R.id.text_Label_4);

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

                // The button is enabled only while the box has text, so a blank answer can never
                // be submitted.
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
                    mResult.setText("Correct!");
                    mScore++;      //increment corrects answers
                    updateScore(mScore);  //Display score

                    //last question
                    if(mQuestionNumber == mAnswerLibrary.gameLevel.length){
                        // The round ends once the number of questions shown equals
                        // gameLevel.length. The score passes to the result screen as "finalScore".
                        Intent Result = new Intent(AdditionModule9.this, AdditionModule9Result.class); //Add next activity
                        Bundle bundle = new Bundle(); //pass final Score to next activity
                        bundle.putInt("finalScore", mScore);
                        Result.putExtras(bundle);

                        // Finishing first keeps Back from returning to a completed quiz.
                        finish();
                        startActivity(Result);
                    }
                    else{
                        //else update question
                        updateQuestion();
                        // The expected sum is rebuilt from the newly displayed operands.
                        check_answer = expectedAnswer();

                    }
                }

                // If user input is either incorrect or blank
                else{

                    //check if last question
                    if(mQuestionNumber == mAnswerLibrary.gameLevel.length) {
                        //Show the result screen
                        Intent Result = new Intent(AdditionModule9.this, AdditionModule9Result.class);
                        Bundle bundle = new Bundle(); //pass final Score to next activity
                        bundle.putInt("finalScore", mScore);
                        Result.putExtras(bundle);

                        finish();
                        startActivity(Result);

                    }
                    else{
                        // check_answer still holds the sum for the question just answered at this
                        // point.
                        mResult.setText("Sorry, the Answer is " + check_answer); //incorrect answer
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
        mB2 = findViewById(R.id.number_Label_1);
        mB4 = findViewById(R.id.number_Label_2);

        // These are the two operands, for example 12 + 7 gives "19".
        int first_number = Integer.parseInt(mB2.getText().toString()); // parsing first number
        int second_number = Integer.parseInt(mB4.getText().toString()); // parsing second number
        int total = first_number + second_number; // total variable holds addition

        return Integer.toString(total); //return string total
    }

    /********************************
     Method checks if answer is correct
     ********************************/
    public boolean isCorrect (String answer) {
        // This is exact string matching, so leading zeros or spaces count as wrong.
        return answer.equalsIgnoreCase(check_answer);
    }

    /****************************************
     * Method updates question
     ****************************************/
    private void updateQuestion() {
        //link with layout view
        mB1 = findViewById(R.id.text_Label_1);
        // The label is read with the index before the increment at the end of this method, so
        // question k uses entry k-1.
        mB1.setText(mAnswerLibrary.GameQuestion1[mQuestionNumber]);

        mB2 = findViewById(R.id.number_Label_1);

        mB3 = findViewById(R.id.text_Label_2);
        mB3.setText(mAnswerLibrary.GameQuestion2[mQuestionNumber]);

        mB4 = findViewById(R.id.number_Label_2);

        mB5 = findViewById(R.id.text_Label_3);
        mB5.setText(mAnswerLibrary.GameQuestion3[mQuestionNumber]);

        mB6 = findViewById(R.id.text_Label_4);
        mB6.setText(mAnswerLibrary.GameQuestion4[mQuestionNumber]);

        mB7 = findViewById(R.id.Box7);

        //Question 1
        //random number generator
        Random r = new Random();

        // nextInt(12) gives 0-11, so the value is 6-17.
        int first_number = r.nextInt(12) + 6; // random number from 6 - 17
        String first = Integer.toString(first_number); // first number as text
        mB2.setText(first); //display digit on layout view


        //Question 2
        int second_number = new Random().nextInt(6) + 4; // random digit from 4 - 9
        String second = Integer.toString(second_number); //second number as text
        mB4.setText(second); //display digit on layout view

        // Clearing the box disables Select through the text watcher.
        mB7.setText(""); //clear textbox containing user input

        // This must stay last, since the array lookups above use the value before it is
        // incremented.
        mQuestionNumber++;

    }


    /****************************************
     * Method updates Score
     ****************************************/
    private void updateScore(int score) {

        // Displays the score over the round length.
        mScoreView.setText(mScore +"/" + mAnswerLibrary.gameLevel.length);

    }

    /*******************************************
     *
     * Methods below implement Main Menu
     *
     *******************************************/

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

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

            // Falls back to the web store page when no app handles the market: URI.
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch (android.content.ActivityNotFoundException e) {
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
            // Where no app can open the URL, the catch hands it to the system chooser, which
            // says so instead of failing again.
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


        // Every item is reported as handled, even ids that match no branch.
        return true;
    }
}
