/*
 * Runs the second subtraction quiz: each question shows a random three-digit number minus a random
 * two-digit number, and the user types the difference and presses a button to check it.
 * updateQuestion writes new numbers and advances mQuestionNumber. expectedAnswer then re-reads
 * those numbers from the views to compute check_answer, and isCorrect compares the typed text with
 * it, so expectedAnswer must always run right after updateQuestion. mScore counts correct answers.
 * Once mQuestionNumber reaches the length of AnswerLibrary.gameLevel, the click handler passes
 * mScore as "finalScore" to SubtractionModule2Result and finishes this activity.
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

public class SubtractionModule2 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{

    /**
     * Holds the expected difference as decimal text and is recomputed after every new question.
     */
    private String check_answer;

    private int mScore = 0;
    /**
     * Counts questions shown, not questions answered: the first updateQuestion call in onCreate
     * already sets it to 1.
     */
    private int mQuestionNumber = 0;


    private TextView mB1;
    private TextView mB2;
    EditText mB3;


    private TextView mScoreView;


    Button mselect;
    TextView display_Result;

    private AnswerLibrary mAnswerLibrary = new AnswerLibrary();

    private ActionBarDrawerToggle mToggle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subtraction_module2);
        DrawerLayout drawer = findViewById(R.id.drawer);
        mToggle = new ActionBarDrawerToggle(this, drawer, R.string.open, R.string.close);
        drawer.addDrawerListener(mToggle);
        mToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        mScoreView = findViewById(R.id.Score);
        display_Result = findViewById(R.id.result);
        // Box3 must be looked up before updateQuestion runs, because updateQuestion clears it.
        mB3= findViewById(R.id.Box3);
        mselect = findViewById(R.id.select);

        mB1= findViewById(R.id.Box1);
        mB2= findViewById (R.id.Box2);

        // Must run before expectedAnswer(), which parses the numbers this writes into Box1 and
        // Box2.
        updateQuestion();

        check_answer = expectedAnswer();

        // The button stays disabled until the answer box has text, so an empty answer can never be
        // submitted.
        mselect.setEnabled(false);
        mB3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including the clear done by updateQuestion, which disables
                // the button again for each new question.
                if (s.toString().equals("")){
                    mselect.setEnabled(false);
                } else{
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

                // The typed text is compared as a string and is never parsed as a number.
                String answer = mB3.getText().toString();
                if(isCorrect(answer)){
                    display_Result.setText("Correct!");
                    mScore=( mScore + 1);
                    updateScore(mScore);
                    // Because mQuestionNumber counts shown questions, equality here means the
                    // question just answered was the last one. Example with a length of 20: after
                    // question 20 is answered the counter is 20, so the score goes to the result
                    // screen instead of a 21st question being drawn.
                    if(mQuestionNumber == mAnswerLibrary.gameLevel.length) {
                        Intent scoreIntent = new Intent(SubtractionModule2.this, SubtractionModule2Result.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("finalScore", mScore);
                        scoreIntent.putExtras(bundle);
                        // Finishing before starting the result screen removes the quiz from the
                        // back stack, so pressing Back on the results does not return to a
                        // completed quiz.
                        finish();
                        startActivity(scoreIntent);
                    } else {
                        updateQuestion();

                        check_answer = expectedAnswer();
                    }
                } else {
                    // A wrong answer on the final question goes straight to the results without
                    // showing the correct difference.
                    if(mQuestionNumber == mAnswerLibrary.gameLevel.length) {
                        Intent scoreIntent = new Intent(SubtractionModule2.this, SubtractionModule2Result.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("finalScore", mScore);
                        scoreIntent.putExtras(bundle);
                        finish();
                        startActivity(scoreIntent);
                    } else {
                        // check_answer still holds this question's difference at this point. It is
                        // replaced only after updateQuestion draws the next pair.
                        display_Result.setText("Sorry, the Answer is " + (check_answer));
                        updateQuestion();

                        check_answer = expectedAnswer();
                    }
                }
            }
        });

    }

    /**
     * Parses the visible Box1 and Box2 text instead of keeping the generated ints, so it returns
     * the difference for whatever those views currently show. Both views must hold integer text,
     * or parseInt throws NumberFormatException. Example: Box1 "245" and Box2 "37" give "208".
     */
    private String expectedAnswer(){
        mB1= findViewById(R.id.Box1);
        mB2= findViewById (R.id.Box2);

        int Box1 = Integer.parseInt(mB1.getText().toString());
        int Box2= Integer.parseInt(mB2.getText().toString());
        int answer = (Box1 - Box2);

        return Integer.toString(answer);

    }

    /**
     * For digit strings, equalsIgnoreCase behaves like equals, so "0208" or " 208" does not match
     * "208".
     */
    public boolean isCorrect(String answer){
        return answer.equalsIgnoreCase(check_answer);
    }

    private void updateQuestion(){

        mB1= findViewById(R.id.Box1);
        mB2= findViewById (R.id.Box2);

        Random dice = new Random();


        // nextInt(191) yields 0–190, so Box1 spans 100–290, and Box2 spans 10–99. Box1 always
        // exceeds Box2, so differences run from 1 (100 − 99) to 280 (290 − 10) and are never
        // negative.
        int Box1 = dice.nextInt(191) +100;
        String box1String = Integer.toString(Box1);
        mB1.setText(box1String);

        int Box2 = dice.nextInt(90) + 10;
        String box2String = Integer.toString(Box2);
        mB2.setText(box2String);

        // Clearing the answer also disables the submit button through the text watcher.
        mB3.setText("");

        mQuestionNumber++;
    }

    /**
     * Ignores its parameter and reads the field mScore, which holds the same value at every call
     * in this class.
     */
    private void updateScore(int score){
        mScoreView.setText(mScore+ "/"+ mAnswerLibrary.gameLevel.length);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true when the drawer toggle handled the home button tap.
        if (mToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each drawer entry starts its activity on top of this quiz, and the quiz keeps its state.
        // An unmatched id does nothing, but the method still reports the item as selected.
        if (id == R.id.main_home) {
            startActivity(new Intent(this, MainActivity.class));
        } else if (id == R.id.addition) {
            startActivity(new Intent(this, Addition.class));
        } else if (id == R.id.subtraction) {
            startActivity(new Intent(this, Subtraction.class));
        } else if (id == R.id.multiplication) {
            startActivity(new Intent(this, Multiplication.class));
        } else if (id == R.id.division) {
            startActivity(new Intent(this, Division.class));
        } else if (id == R.id.nav_rate) {
            final String app_package = getPackageName();
            try {
                // If no app handles the market: scheme, ActivityNotFoundException switches to the
                // http listing.
                Uri uri = Uri.parse("market://details?id=" + app_package);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException anfe) {
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + app_package);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        } else if (id == R.id.nav_share) {
            // Offers a fixed plain-text message through a chooser so the user picks the sharing
            // app.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this fun math game: Just Numbers from Sample Labs");
            sendIntent.putExtra(Intent.EXTRA_TEXT , "Check out this fun math game: Just Numbers! " +
                    "Math game to practice addition, subtraction, multiplication or division." +
                    "\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=com.alrovio.justnumbers&hl=en\n");
            startActivity(Intent.createChooser(sendIntent,"Share using"));

        } else if (id == R.id.nav_apps) {
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException anfe) {
                // If no app handles the view intent directly, the same link is offered through a
                // chooser.
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, uri), "Open with"));
            }
        }
        return true;
    }

}
