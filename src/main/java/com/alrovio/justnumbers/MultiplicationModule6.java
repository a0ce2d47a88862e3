/*
 * Runs a drill in which each question multiplies three small random factors, checks the typed
 * answer against the product and keeps score. updateQuestion fills Box1, Box2 and Box3 and clears
 * the input, expectedAnswer then reads those views back to set check_answer, and the submit
 * handler compares, scores and advances in that order. The submit button is enabled only while the
 * Box5 field holds text. When the question counter reaches the gameLevel length, the activity
 * finishes and passes the score to MultiplicationModule6Result in the finalScore extra.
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

/**
 * Receives drawer taps itself; onCreate registers this instance on the NavigationView.
 */
public class MultiplicationModule6 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{
    private ActionBarDrawerToggle mToggle;
    //Final Score variables
    private int mScore = 0;
    private TextView mScoreView;
    /**
     * Raised by updateQuestion, so it already reads 1 while the first question is shown, and it
     * counts questions shown rather than answered.
     */
    private int mQuestionNumber = 0;
    private TextView mFirstFactor;
    private TextView mSecondFactor;
    EditText mB4;
    Button mselect;
    private TextView mThirdFactor;
    TextView display_Result;
    /**
     * Only the length of gameLevel is used, as the number of questions per round and the
     * denominator of the score label.
     */
    private AnswerLibrary mAnswerLibrary = new AnswerLibrary();
    /**
     * Text of the product for the question on screen; it still holds the previous answer while the
     * "Sorry" message is built, because it is replaced only after that.
     */
    private String check_answer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiplication_module6);

        //Navigation Drawer Code
        DrawerLayout drawerLayout = findViewById(R.id.drawer);
        // syncState makes the home icon match the drawer's current open or closed state.
        mToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(mToggle);
        mToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        NavigationView mNavigationView = findViewById(R.id.nav_view);
        mNavigationView.setNavigationItemSelectedListener(this);

        //Start of game code
        mScoreView = findViewById(R.id.Score);
        display_Result = findViewById(R.id.result);
        // mB4 holds the Box5 input field in this layout.
        mB4 = findViewById(R.id.Box5);
        mselect = findViewById(R.id.select);
        mFirstFactor = findViewById(R.id.Box1);
        mSecondFactor = findViewById(R.id.Box2);
        mThirdFactor = findViewById(R.id.Box3);
        // Factors must be on screen before expectedAnswer() reads them back to build the answer.
        updateQuestion();
        check_answer = expectedAnswer();
        // Set by hand because the watcher is attached only after updateQuestion cleared the field,
        // so no text event has set the state yet.
        mselect.setEnabled(false);

        //this part of the code make sure the user has entered a number before displaying a the result in the result text view
        mB4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
                // Any non-empty text enables submit, digits or not; the field clearing in
                // updateQuestion disables it again for each new question.
                if (s.toString().equals("")) {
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

        mselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String user_answer = mB4.getText().toString();

                if (isCorrect(user_answer)) {

                    display_Result.setText("Correct!");
                    mScore=mScore+1;
                    updateScore(mScore);
                    // The round ends when the counter equals the gameLevel length, checked after
                    // scoring so the last correct answer is counted in the extra.
                    if (mQuestionNumber == mAnswerLibrary.gameLevel.length) {
                        Intent results2 = new Intent(MultiplicationModule6.this, MultiplicationModule6Result.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("finalScore", mScore);
                        results2.putExtras(bundle);
                        // finish only marks this activity to close, so startActivity on the next
                        // line still runs, and back from the results skips the finished round.
                        finish();
                        startActivity(results2);
                    } else {
                        updateQuestion();
                        check_answer = expectedAnswer();
                    }

                } else {
                    // On a wrong last answer the round ends at once, and the score passed is the
                    // total so far.
                    if (mQuestionNumber == mAnswerLibrary.gameLevel.length) {
                        Intent results3 = new Intent(MultiplicationModule6.this, MultiplicationModule6Result.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("finalScore", mScore);
                        results3.putExtras(bundle);
                        finish();
                        startActivity(results3);
                    }
                    else{
                        // Reads check_answer before the two calls below overwrite it with the next
                        // question's answer.
                        display_Result.setText("Sorry, the Answer is " + check_answer);
                        updateQuestion();
                        check_answer = expectedAnswer();
                    }
                }
            }
        });

    }

    /**
     * Parses all three boxes and returns their product as text. parseInt throws
     * NumberFormatException on non-digit text, so updateQuestion must have filled every box first.
     */
    private String expectedAnswer() {
        mFirstFactor = findViewById(R.id.Box1);
        mSecondFactor = findViewById(R.id.Box2);
        mThirdFactor = findViewById(R.id.Box3);
        int first = Integer.parseInt(mFirstFactor.getText().toString());
        int second = Integer.parseInt(mSecondFactor.getText().toString());
        int third = Integer.parseInt(mThirdFactor.getText().toString());
        // The factors stay within 1–10, 1–3 and 2–5, so the product runs from 2 (1 * 1 * 2) to 150
        // (10 * 3 * 5); for example, 4, 2 and 3 give 24.
        int result = (first * second) * third;
        return Integer.toString(result);
    }

    public boolean isCorrect(String answer) {
        // An exact text match is needed: with "24" expected, "024" or "24 " fails. Ignoring case
        // has no effect on digits.
        return answer.equalsIgnoreCase(check_answer);
    }

    private void updateQuestion() {
        mFirstFactor = findViewById(R.id.Box1);
        mSecondFactor = findViewById(R.id.Box2);
        mThirdFactor = findViewById(R.id.Box3);
        // A separate Random is created for each factor; each draw is independent.
        Random random1 = new Random();
        // nextInt(10) gives 0 to 9, so the first factor is 1 to 10.
        int factor1 = random1.nextInt(10)+1;
        String strInt1 = Integer.toString(factor1);
        mFirstFactor.setText(strInt1);
        Random random2 = new Random();
        // nextInt(3) gives 0 to 2, so the second factor is 1 to 3.
        int factor2 = random2.nextInt(3)+1;
        String strInt2 = Integer.toString(factor2);
        mSecondFactor.setText(strInt2);
        Random random3 = new Random();
        // nextInt(4) gives 0 to 3, so adding 2 puts the third factor between 2 and 5.
        int factor3 = random3.nextInt(4)+2;
        String strInt3 = Integer.toString(factor3);
        mThirdFactor.setText(strInt3);
        // Clearing the input fires the text watcher, which disables submit until a new answer is
        // typed.
        mB4.setText("");
        mQuestionNumber++;
    }

    private void updateScore(int score) {
        // Builds the label from the mScore field and the gameLevel length; 12 correct against a
        // 20-entry gameLevel reads "12/20".
        mScoreView.setText(mScore+"/"+ mAnswerLibrary.gameLevel.length);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home icon taps go to the toggle to open or close the drawer; other items fall through to
        // the default handling.
        if(mToggle.onOptionsItemSelected(item)){
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returns true for every item; an id that matches no branch starts nothing.
        int id = item.getItemId();
        if (id == R.id.main_home) {
            Intent main = new Intent(MultiplicationModule6.this, MainActivity.class);
            startActivity(main);

        }
        else if (id == R.id.addition) {
            Intent add = new Intent(MultiplicationModule6.this, Addition.class);
            startActivity(add);
        }
        else if (id == R.id.subtraction) {
            Intent sub = new Intent(MultiplicationModule6.this, Subtraction.class);
            startActivity(sub);
        }
        else if (id == R.id.multiplication) {
            Intent mul = new Intent(MultiplicationModule6.this, Multiplication.class);
            startActivity(mul);
        }
        else if (id == R.id.division) {
            Intent div = new Intent(MultiplicationModule6.this, Division.class);
            startActivity(div);
        }
        else if (id == R.id.nav_rate){
            try {
                // The market scheme targets the installed store app.
                Uri take = Uri.parse("market://details?id=" + this.getPackageName());
                Intent rate = new Intent(Intent.ACTION_VIEW, take);
                startActivity(rate);
            }
            catch (ActivityNotFoundException ex){
                Uri take = Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName());
                Intent rate = new Intent(Intent.ACTION_VIEW, take);
                startActivity(rate);
            }
        }
        else if (id == R.id.nav_share){
            // Plain-text share offered through the system chooser.
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");

            send.putExtra(Intent.EXTRA_SUBJECT, "Check out this fun math game: Just Numbers from Example Studio");
            send.putExtra(Intent.EXTRA_TEXT, "Check out this fun math game: Just Numbers! Math game to practice addition, subtraction, multiplication or division.\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=com.example.numbers&hl=en\n");
            startActivity(Intent.createChooser(send,"Share using"));
        }
        else if (id == R.id.nav_apps){
            try{
                Uri link = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en");
                Intent app = new Intent( Intent.ACTION_VIEW,link);
                startActivity(app);
            }
            catch (ActivityNotFoundException ex){
                // Same link as the try block; only the chooser wrapper differs.
                Uri link = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en");
                Intent app = new Intent( Intent.ACTION_VIEW,link);
                startActivity(Intent.createChooser(app, "Open with"));
            }
        }
        return true;
    }
}
