/*
 * Runs a multiplication drill in which each question multiplies a random multiple of ten by ten,
 * checks the typed answer and keeps score. updateQuestion writes new factors into Box1 and Box2,
 * and expectedAnswer then reads those same views back to compute check_answer, which isCorrect
 * compares with the input; the two calls must run in that order. The submit button stays disabled
 * while the input is empty. Once the question counter reaches the length of the library's
 * gameLevel array, the activity closes and opens the result screen with the score in the
 * finalScore extra.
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
 * Acts as its own drawer listener; onCreate points the NavigationView at this instance, so
 * onNavigationItemSelected below receives every drawer tap.
 */
public class MultiplicationModule5 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{
    private ActionBarDrawerToggle mToggle;
    //Final Score variables
    private int mScore = 0;
    private TextView mScoreView;
    /**
     * Counts questions shown, not questions answered: updateQuestion raises it, so it is already 1
     * while the first question is on screen.
     */
    private int mQuestionNumber = 0;
    private TextView mFirstFactor;
    private TextView mSecondFactor;
    EditText mB4;
    Button mselect;
    private TextView mThirdFactor;
    TextView display_Result;
    /**
     * Only the length of its gameLevel array is read here, and that length sets how many questions
     * a round has.
     */
    private AnswerLibrary mAnswerLibrary = new AnswerLibrary();
    /**
     * Expected answer as text. Recompute it with expectedAnswer() each time updateQuestion writes
     * new factors, or answers are checked against the previous question.
     */
    private String check_answer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiplication_module5);

        //Navigation Drawer Code
        DrawerLayout drawerLayout = findViewById(R.id.drawer);
        // The toggle ties the action bar home icon to the drawer, and syncState sets the icon to
        // match the drawer's current open or closed state.
        mToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(mToggle);
        mToggle.syncState();
        // Assumes the theme supplies an action bar, since getSupportActionBar returns null when
        // there is none.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        NavigationView mNavigationView = findViewById(R.id.nav_view);
        mNavigationView.setNavigationItemSelectedListener(this);

        //Start of game code
        mScoreView = findViewById(R.id.Score);
        display_Result = findViewById(R.id.result);
        mB4 = findViewById(R.id.Box4);
        mselect = findViewById(R.id.select);
        mFirstFactor = findViewById(R.id.Box1);
        mSecondFactor = findViewById(R.id.Box2);
        mThirdFactor = findViewById(R.id.Box3);
        // Order matters: expectedAnswer() reads the factors from Box1 and Box2, so they must be
        // filled before it runs.
        updateQuestion();
        check_answer = expectedAnswer();
        // Set by hand because the watcher is added only after updateQuestion cleared the field, so
        // no text-change event has set the button state yet.
        mselect.setEnabled(false);

        //this part of the code make sure the user has entered a number before displaying a the result in the result text view
        mB4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
                // Any non-empty text enables the button, even text that is not a number;
                // updateQuestion clearing the field fires this too, which disables the button
                // again for each new question.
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

                // Both branches end the round once mQuestionNumber equals the gameLevel length, so
                // the question shown when the counter reached that value is the last one.
                if (isCorrect(user_answer)) {
                    display_Result.setText("Correct!");
                    mScore = mScore + 1;
                    updateScore(mScore);
                    if (mQuestionNumber == mAnswerLibrary.gameLevel.length) {
                        Intent results2 = new Intent(MultiplicationModule5.this, MultiplicationModule5Result.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("finalScore", mScore);
                        results2.putExtras(bundle);
                        // finish only marks this activity to close, so the result screen still
                        // starts on the next line, and pressing back from the results does not
                        // return to the finished round.
                        finish();
                        startActivity(results2);
                    } else {
                        updateQuestion();
                        check_answer = expectedAnswer();
                    }
                } else {
                    if (mQuestionNumber == mAnswerLibrary.gameLevel.length) {
                        Intent results3 = new Intent(MultiplicationModule5.this, MultiplicationModule5Result.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("finalScore", mScore);
                        results3.putExtras(bundle);
                        finish();
                        startActivity(results3);
                    }
                    else{
                        // check_answer still holds the answer to the question just missed, so this
                        // message must be built before updateQuestion and expectedAnswer replace
                        // it.
                        display_Result.setText("Sorry, the Answer is " + check_answer);
                        updateQuestion();
                        check_answer = expectedAnswer();
                    }
                }
            }
        });

    }

    /**
     * Parses both factors back from the on-screen text and returns their product as a string; for
     * example, Box1 370 and Box2 10 give "3700". parseInt throws NumberFormatException on
     * non-digit text, so this relies on updateQuestion having filled both boxes first.
     */
    private String expectedAnswer() {
        mFirstFactor = findViewById(R.id.Box1);
        mSecondFactor = findViewById(R.id.Box2);
        mThirdFactor = findViewById(R.id.Box3);
        int first = Integer.parseInt(mFirstFactor.getText().toString());
        int second = Integer.parseInt(mSecondFactor.getText().toString());
        int result = first * second;
        return Integer.toString(result);
    }

    /**
     * Compares the raw input with check_answer, so the answer must match character for character:
     * with "3700" expected, "3700" passes, but "03700" or "3700 " fails. Ignoring case changes
     * nothing for digit strings.
     */
    public boolean isCorrect(String answer) {
        return answer.equalsIgnoreCase(check_answer);
    }

    private void updateQuestion() {
        mFirstFactor = findViewById(R.id.Box1);
        mSecondFactor = findViewById(R.id.Box2);
        Random random = new Random();
        // nextInt(99) gives 0 to 98, so the first factor runs from 10 to 990 in steps of ten; a
        // draw of 36 gives (36 + 1) * 10 = 370.
        int factor = (random.nextInt(99) + 1) * 10;
        // nextInt(1) can only return 0, so the second factor is always 10 and the largest product
        // is 990 * 10 = 9900.
        int factor2 = (random.nextInt(1) + 1) * 10;
        String strInt1 = Integer.toString(factor);
        String strInt2 = Integer.toString(factor2);
        mFirstFactor.setText(strInt1);
        mSecondFactor.setText(strInt2);
        // Clearing the input also fires the text watcher, which disables the submit button until
        // the next answer is typed.
        mB4.setText("");
        mQuestionNumber = mQuestionNumber + 1;
    }

    private void updateScore(int score) {
        // Builds the label from the mScore field and the gameLevel length; a score of 7 against a
        // 20-entry gameLevel reads "7/20".
        mScoreView.setText(mScore+"/"+ mAnswerLibrary.gameLevel.length);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes taps on the home icon to open or close the drawer; other items go to
        // the default handling.
        if(mToggle.onOptionsItemSelected(item)){
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returns true for every item, including ids that match no branch and so do nothing.
        int id = item.getItemId();
        if (id == R.id.main_home) {
            Intent main = new Intent(MultiplicationModule5.this, MainActivity.class);
            startActivity(main);

        }
        else if (id == R.id.addition) {
            Intent add = new Intent(MultiplicationModule5.this, Addition.class);
            startActivity(add);
        }
        else if (id == R.id.subtraction) {
            Intent sub = new Intent(MultiplicationModule5.this, Subtraction.class);
            startActivity(sub);
        }
        else if (id == R.id.multiplication) {
            Intent mul = new Intent(MultiplicationModule5.this, Multiplication.class);
            startActivity(mul);
        }
        else if (id == R.id.division) {
            Intent div = new Intent(MultiplicationModule5.this, Division.class);
            startActivity(div);
        }
        else if (id == R.id.nav_rate){
            try {
                // The market scheme opens the installed store app at this package's page.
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
            // Sends plain text through the system chooser, so the user picks the app that shares
            // it.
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
                Uri link = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en");
                Intent app = new Intent( Intent.ACTION_VIEW,link);
                startActivity(Intent.createChooser(app, "Open with"));
            }
        }
        return true;
    }


}
