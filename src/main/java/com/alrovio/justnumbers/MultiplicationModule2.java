/*
 * Runs a multiplication quiz where each question multiplies 3 or 6 by a number from 0 to 12, and
 * counts the correct answers. onCreate draws the first question. Each press of the select button
 * then checks the typed text against check_answer and updates the score. It either draws the next
 * question or, once mQuestionNumber reaches the length of mAnswerLibrary.gameLevel, closes and
 * passes the score to MultiplicationModule2Result. updateQuestion must run before expectedAnswer
 * each round, because the answer is read back from the displayed factors. A navigation drawer
 * links to the other sections and to store and share actions.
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

public class MultiplicationModule2 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private TextView mScoreView;
    private TextView mB1;
    private TextView mB2;
    private TextView mB3;
    Button mselect;
    EditText mB4;
    TextView display_Result;
    /**
     * Only the length of gameLevel is used here: it is the number of questions in a round and the
     * denominator of the score text.
     */
    private AnswerLibrary mAnswerLibrary = new AnswerLibrary();
    /**
     * Count of correct answers, later sent to the result screen as the finalScore extra.
     */
    private int mScore = 0;
    /**
     * Number of questions shown so far, including the current one. updateQuestion raises it, so it
     * is 1 right after onCreate. With a gameLevel length of 20, the 20th answer ends the round.
     */
    private int mQuestionNumber = 0;
    /**
     * Expected answer as decimal text, recomputed after every new question. The select handler
     * compares the typed text with it and shows it after a wrong answer.
     */
    private String check_answer;

    private ActionBarDrawerToggle mToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiplication_module2);

        DrawerLayout drawerLayout = findViewById(R.id.drawer);
        // The toggle ties the action bar's home button to the drawer; syncState sets the indicator
        // to match the drawer's current open or closed state.
        mToggle = new ActionBarDrawerToggle(this,drawerLayout,R.string.open,R.string.close);
        drawerLayout.addDrawerListener(mToggle);
        mToggle.syncState();

        // Shows the home button that opens the drawer; onOptionsItemSelected hands its taps to the
        // toggle.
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

        // This order matters. expectedAnswer reads Box1 and Box2, so they must hold numbers before
        // it runs; called first, parseInt would see the layout's own text.
        updateQuestion();
        check_answer = expectedAnswer();

        // The button starts disabled because the answer box starts empty. The watcher keeps it
        // disabled whenever the box is empty, including after updateQuestion clears it, so an
        // empty answer is never submitted.
        mselect.setEnabled(false);
        mB4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
                // The typed text is compared exactly as entered, so a leading zero or a space
                // makes an answer count as wrong, for example "07" against "7".
                String user_answer = mB4.getText().toString();
                if (MultiplicationModule2.this.isCorrect(user_answer)) {
                    display_Result.setText("Correct!");
                    mScore = mScore + 1;
                    // The score line only changes after a correct answer.
                    updateScore(mScore);
                    // mQuestionNumber already counts the question just answered, so equality means
                    // the last question of the round is done.
                    if (mQuestionNumber == mAnswerLibrary.gameLevel.length) {
                        Bundle lastScore = new Bundle();
                        Intent finalScore = new Intent(MultiplicationModule2.this, MultiplicationModule2Result.class);
                        lastScore.putInt("finalScore",mScore);
                        finalScore.putExtras(lastScore);
                        // Finishing takes the quiz off the back stack, so Back from the result
                        // screen does not come back to a finished round.
                        MultiplicationModule2.this.finish();
                        startActivity(finalScore);
                    } else {
                        updateQuestion();
                        check_answer=expectedAnswer();
                    }
                } else {
                    // A wrong final answer goes straight to the result screen, so the correct
                    // answer for that question is not shown.
                    if (mQuestionNumber == mAnswerLibrary.gameLevel.length) {
                        Bundle lastScore = new Bundle();
                        Intent finalScore = new Intent(MultiplicationModule2.this, MultiplicationModule2Result.class);
                        lastScore.putInt("finalScore",mScore);
                        finalScore.putExtras(lastScore);
                        MultiplicationModule2.this.finish();
                        startActivity(finalScore);
                    } else {
                        // check_answer still holds the old question's answer here; it is shown
                        // before updateQuestion and expectedAnswer replace it.
                        display_Result.setText("Sorry, the Answer is "+ check_answer);
                        updateQuestion();
                        check_answer = expectedAnswer();
                    }
                }
            }

        });
    }

    /**
     * Returns the product of the two displayed factors as text; for example Box1 "6" and Box2 "7"
     * give "42". The largest possible product is 6 × 12 = 72, far below int overflow.
     */
    private String expectedAnswer() {
        mB1 = findViewById(R.id.Box1);
        mB2 = findViewById(R.id.Box2);
        mB3 = findViewById(R.id.Box3);
        int num1 = Integer.parseInt(mB1.getText().toString());
        int num2 = Integer.parseInt(mB2.getText().toString());

        int ans = num1 * num2;

        return Integer.toString(ans);
    }

    /**
     * Because the expected answer holds only digits, ignoring case does not change which answers
     * match.
     */
    public boolean isCorrect(String answer) {
        return answer.equalsIgnoreCase(check_answer);
    }

    /**
     * Draws a new question and puts its factors in Box1 and Box2. It also empties the answer box
     * and adds one to mQuestionNumber, so every call counts as one question of the round.
     */
    private void updateQuestion() {
        mB1 = findViewById(R.id.Box1);
        mB2 = findViewById(R.id.Box2);

        Random rand2 = new Random();
        // nextInt(2) gives 0 or 1, so the first factor is 3 or 6; for example 1 gives 3 × (1 + 1)
        // = 6. The second factor, from nextInt(13), runs from 0 to 12 inclusive.
        int num1 = 3*(1+rand2.nextInt(2));
        Random rand3 = new Random();
        int num2 = rand3.nextInt(13);
        String output1 = Integer.toString(num1);
        String output2 = Integer.toString(num2);

        mB1.setText(output1);
        mB2.setText(output2);
        // Clearing the box fires the watcher, which disables the select button until a new answer
        // is typed.
        mB4.setText("");
        mQuestionNumber = mQuestionNumber + 1;
    }

    private void updateScore(int score) {
        // The score argument is not used. The text comes from mScore and has the form score/total,
        // for example "5/20".
        mScoreView.setText(""+ mScore + "/" + mAnswerLibrary.gameLevel.length);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle gets the home button tap first; any other item falls through to the
        // default handling.
        if (mToggle.onOptionsItemSelected(item)){
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each section item starts its activity on top of this one without finishing the quiz,
        // which stays in the back stack.
        int id = item.getItemId();
        if (id == R.id.main_home)
        {
            Intent index = new Intent(MultiplicationModule2.this, MainActivity.class);
            startActivity(index);
        }
        else if (id == R.id.addition)
        {
            Intent index = new Intent(MultiplicationModule2.this, Addition.class);
            startActivity(index);
        }
        else if (id == R.id.subtraction)
        {
            Intent index = new Intent(MultiplicationModule2.this, Subtraction.class);
            startActivity(index);
        }
        else if (id == R.id.multiplication)
        {
            Intent index = new Intent(MultiplicationModule2.this, Multiplication.class);
            startActivity(index);
        }
        else if (id == R.id.division)
        {
            Intent index = new Intent(MultiplicationModule2.this, Division.class);
            startActivity(index);
        }
        else if (id == R.id.nav_rate){
            try {
                // The market scheme opens the store app; if no app handles it, the
                // ActivityNotFoundException branch opens the same page by web address.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            }
        }
        else if (id == R.id.nav_share) {
            // Sends a plain text message through a chooser, so the user picks the app to share
            // with.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT,"Check out this fun math game: Just Numbers from Sample Studio");
            sendIntent.putExtra(Intent.EXTRA_TEXT,"Check out this fun math game: Just Numbers! Math game to practice addition, subtraction, multiplication or division.\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=com.example.mathgame&hl=en\n");
            startActivity(Intent.createChooser(sendIntent,"Share using"));
        }
        else if (id == R.id.nav_apps){
            try {
                // Both branches open the same store page; the fallback wraps it in a chooser
                // titled Open with.
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(Intent.createChooser(goToMarket, "Open with"));
            }

        }
        // Returning true marks every selection as handled, including an id that no branch matches.
        return true;
    }

}
