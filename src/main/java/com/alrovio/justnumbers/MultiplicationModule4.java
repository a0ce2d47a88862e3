/*
 * Runs one multiplication quiz round. Each question writes a random factor from 7 to 9 and one
 * from 0 to 12 into two TextViews, and expectedAnswer reads them back to store the product in
 * check_answer. The answer button is enabled only while the input field holds text. Each press
 * compares the typed string with check_answer, adds to mScore on a match, and draws the next
 * question. When mQuestionNumber reaches the length of AnswerLibrary's gameLevel array, the
 * activity finishes and sends mScore as "finalScore" to MultiplicationModule4Result. A navigation
 * drawer offers the same menu as the other screens.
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

public class MultiplicationModule4 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{

    /**
     * Counts correct answers. It only ever goes up, and it is both shown in mScoreView and passed
     * to the result screen.
     */
    private int mScore = 0;
    /**
     * Counts the questions shown so far. updateQuestion increments it, so the first call in
     * onCreate makes it 1, and it equals gameLevel.length exactly while the last question is on
     * screen.
     */
    private int mQuestionNumber = 0;

    /**
     * Only gameLevel's length is used here, as the number of questions in a round and as the score
     * denominator.
     */
    private AnswerLibrary mAnswerLibrary = new AnswerLibrary();


    private TextView mFirstFactor;
    private TextView mSecondFactor;
    private TextView mThirdFactor;

    private TextView mScoreView;

    TextView display_Result;

    /**
     * Holds the product as a decimal string for the question currently on screen. It has to be
     * recomputed after every updateQuestion, and the wrong-answer message reads it before that
     * happens.
     */
    private String check_answer;


    EditText mAnswerInput;

    Button mselect;

    //Navigation
    private ActionBarDrawerToggle mToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiplication_module4);

        //main drawer
        DrawerLayout drawer = findViewById(R.id.drawer);
        mToggle = new ActionBarDrawerToggle(this,drawer,R.string.open,R.string.close);
        drawer.addDrawerListener(mToggle);
        mToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //adds navigation to the app

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);//adds navigation listener

        mScoreView = findViewById(R.id.Score);

        display_Result = findViewById(R.id.result);

        // This has to be looked up before updateQuestion runs, because updateQuestion clears this
        // field.
        mAnswerInput = findViewById(R.id.Box4);

        mselect = findViewById(R.id.select);


        //set the TextViews
        mFirstFactor = findViewById(R.id.Box1);
        mSecondFactor = findViewById(R.id.Box2);
        mThirdFactor = findViewById(R.id.Box3);



        // This must run before expectedAnswer, because expectedAnswer parses the factors from the
        // TextViews this fills in.
        updateQuestion();

        check_answer = expectedAnswer();

        // The input starts empty, so the button starts disabled. The watcher is added after
        // updateQuestion's first clear, so this explicit call covers that first question.
        mselect.setEnabled(false);

        mAnswerInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = s.toString();

                // Any non-empty text, even a single space, enables the button. The clear in
                // updateQuestion also reaches this check and disables the button again for each
                // new question.
                if(input.equals("")){
                    mselect.setEnabled(false);
                }
                else{
                    mselect.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        mselect.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The raw text is compared with no trimming or number parsing. With factors 8 and
                // 12, "96" matches but "096" or "96 " does not.
                String answer = mAnswerInput.getText().toString();

                if(isCorrect(answer))
                {
                    display_Result.setText("Correct!");
                    // The score goes up before the last-question check, so a correct final answer
                    // is included in the finalScore that is sent on.
                    mScore++;
                    updateScore(mScore);
                    // With a gameLevel of length N, answering the Nth question leaves
                    // mQuestionNumber at N, so the result screen opens instead of question N+1.
                    if(mQuestionNumber == mAnswerLibrary.gameLevel.length)
                    {
                        Intent myIntent = new Intent(MultiplicationModule4.this, MultiplicationModule4Result.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("finalScore", mScore);
                        myIntent.putExtras(bundle);
                        // finish() removes the quiz from the back stack, so pressing Back on the
                        // result screen does not return to a finished round.
                        MultiplicationModule4.this.finish();
                        MultiplicationModule4.this.startActivity(myIntent);
                    }
                    else{
                        updateQuestion();
                        check_answer = expectedAnswer();
                    }
                }

                else {
                    // A wrong answer to the last question skips the "Sorry" message and goes
                    // straight to the result screen.
                    if(mQuestionNumber == mAnswerLibrary.gameLevel.length)
                    {
                        Intent myIntent = new Intent(MultiplicationModule4.this, MultiplicationModule4Result.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("finalScore", mScore);
                        myIntent.putExtras(bundle);
                        MultiplicationModule4.this.finish();
                        MultiplicationModule4.this.startActivity(myIntent);
                    }
                    else{
                        // The message must be set before updateQuestion and expectedAnswer replace
                        // check_answer; otherwise it would show the next question's product.
                        display_Result.setText("Sorry, the Answer is "+check_answer);
                        updateQuestion();
                        check_answer = expectedAnswer();

                    }

                }

            }
        });
    }




    //the correct answer
    private String expectedAnswer(){
        mFirstFactor = findViewById(R.id.Box1);
        mSecondFactor = findViewById(R.id.Box2);
        mThirdFactor = findViewById(R.id.Box3);

        // parseInt does not fail here, because updateQuestion always writes Integer.toString
        // output into both boxes. Products range from 0 (any factor times 0) to 108 (9 times 12),
        // for example 7 and 0 give "0".
        int first_question = Integer.parseInt(mFirstFactor.getText().toString());
        int second_question = Integer.parseInt(mSecondFactor.getText().toString());
        int product = first_question * second_question;
        return Integer.toString(product);
    }


    //check if the answer entered is correct
    public boolean isCorrect(String answer){
        // check_answer contains only digits, so ignoring case works the same as an exact match.
        return answer.equalsIgnoreCase(check_answer);
    }

    //show a new pair of factors and clear the answer field
    private void updateQuestion(){
        mFirstFactor = findViewById(R.id.Box1);
        mSecondFactor = findViewById(R.id.Box2);

        Random r = new Random();
        int one = 0;
        int two = 0;

        // nextInt(3) returns 0 to 2, so the first factor is 7, 8 or 9; nextInt(13) returns 0 to
        // 12.
        one = r.nextInt(3)+7;
        two = r.nextInt(13);

        String one2 = Integer.toString(one);
        String two2 = Integer.toString(two);



        mFirstFactor.setText(one2);
        mSecondFactor.setText(two2);


        // Clearing the field reaches the TextWatcher and disables the button until the user types
        // again.
        mAnswerInput.setText("");

        // Incrementing here ties the question count to the number of draws, including the first
        // draw in onCreate.
        mQuestionNumber++;



    }

    //update the score display after a correct answer
    private void updateScore(int score){
        // Shows mScore over the question count, for example "3/N" after three correct answers when
        // gameLevel has length N.
        mScoreView.setText(""+mScore+"/"+mAnswerLibrary.gameLevel.length);
    }





    //Navigation
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event

        if (mToggle.onOptionsItemSelected(item)) {
            // A press on the home icon that the toggle handled stops here and does not reach the
            // default menu handling.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    //Navigation
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Each screen entry starts its activity on top of this quiz without finishing it, so the
        // current round stays in the back stack.
        switch (item.getItemId()){
            case R.id.main_home:
                Intent intent1 = new Intent(this, MainActivity.class);
                this.startActivity(intent1);
                break;
            case R.id.addition:
                Intent intent2 = new Intent(this, Addition.class);
                this.startActivity(intent2);
                break;
            case R.id.subtraction:
                Intent intent3 = new Intent(this, Subtraction.class);
                this.startActivity(intent3);
                break;
            case R.id.multiplication:
                Intent intent4 = new Intent(this, Multiplication.class);
                this.startActivity(intent4);

                break;
            case R.id.division:
                Intent intent5 = new Intent(this, Division.class);
                this.startActivity(intent5);
                break;

            case R.id.nav_rate:
                Uri uri2 = null;
                try {
                    // The store app is tried through the market: scheme first. If it is missing,
                    // an ActivityNotFoundException switches to the web listing.
                    uri2 = Uri.parse("market://details?id=" + this.getPackageName());
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri2);
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    uri2 = Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName());
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri2);
                    startActivity(myAppLinkToMarket);
                }
                break;

            case R.id.nav_share:
                // The text/plain type lets any app that accepts text appear in the "Share using"
                // chooser.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, "Check out this fun math game: Just Numbers from Sample Studio");
                share.putExtra(Intent.EXTRA_TEXT, "Check out this fun math game: " + "Just Numbers" + "! Math game to practice addition, subtraction, multiplication or division." +
                        "\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=com.example.justnumbers&hl=en\n");
                startActivity(Intent.createChooser(share, "Share using"));
                break;

            case R.id.nav_apps:

                Uri developerLink = null;
                try {
                    developerLink = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en");
                    Intent developerPageLink = new Intent(Intent.ACTION_VIEW, developerLink);
                    startActivity(developerPageLink);
                } catch (ActivityNotFoundException t) {
                    // This retry uses the same link through a chooser, so the user can pick an app
                    // to open it.
                    developerLink = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en");
                    Intent developerPageLink = new Intent(Intent.ACTION_VIEW, developerLink);
                    startActivity(Intent.createChooser(developerPageLink, "Open with"));
                }
                break;
        }

        // Returning true for every id tells the NavigationView to mark the tapped item as
        // selected.
        return true;
    }//end navigation
}
