/*
 * Runs a fixed-length doubling quiz: each round shows the same even number in two boxes, and the
 * player types their sum into the Box4 field. updateQuestion picks the number, clears the answer
 * and advances mQuestionNumber. After that, expectedAnswer recomputes check_answer from the boxes,
 * so this order must hold every round. The Next button scores the answer. When mQuestionNumber
 * equals gameLevel.length, it finishes this screen and opens AdditionModule6Result with the score
 * in the finalScore extra. A drawer provides navigation, store and share links.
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

public class AdditionModule6 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private ActionBarDrawerToggle mToggle;

    //declaring variable for finding correct answer
    private String check_answer;
    /**
     * Correct answers so far; sent as finalScore when the round ends.
     */
    private int mScore = 0;
    TextView display_Result;
    /**
     * Starts at 0 and becomes 1 when the first question is drawn; it reaches gameLevel.length on
     * the last question.
     */
    private int mQuestionNumber = 0;

    /**
     * Only gameLevel's length is used, as the question count and the score denominator.
     */
    private AnswerLibrary mAnswerLibrary = new AnswerLibrary();

    /**
     * Answer field, bound to R.id.Box4 in this layout; what the player types here is what
     * isCorrect compares.
     */
    EditText mB3;

    Button mselect;

    private TextView mB1;
    private TextView mB2;

    private TextView mScoreView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addition_module6);

        DrawerLayout drawerLayout = findViewById(R.id.drawer);
        // The toggle links the action bar's home button to the drawer, and syncState sets the icon
        // to the drawer's current state.
        mToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(mToggle);
        mToggle.syncState();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        mScoreView = findViewById(R.id.Score);
        display_Result = findViewById(R.id.result);
        mB3 = findViewById(R.id.Box4);
        mselect = findViewById(R.id.select);
        mB1 = findViewById(R.id.Box1);
        mB2 = findViewById(R.id.Box2);

        //for the first question
        updateQuestion();

        //variable check_answer has the correct value
        check_answer = expectedAnswer();

        //Dont enable the Next button until content has been entered
        mselect.setEnabled(false);

        //disable the Next button when no content has been entered in the answer
        mB3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Next is enabled for any non-empty text and disabled when the field is emptied.
                // updateQuestion empties it each round, so Next is off at the start of every
                // question. The watcher is added after the first question is drawn, so onCreate
                // disables Next itself.
                if(!charSequence.toString().equals("")){
                    mselect.setEnabled(true);
                }else{
                    mselect.setEnabled(false);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //moving from one question to another
        mselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The raw text is compared as a string, so leading zeros or spaces make an
                // otherwise right sum count as wrong.
                String user_answer = mB3.getText().toString();

                if (isCorrect(user_answer)) {
                    display_Result.setText("Correct!");
                    mScore++;
                    updateScore(mScore);
                    // The question counter was advanced when this question was drawn, so equality
                    // means the last question has just been answered.
                    if (mQuestionNumber == mAnswerLibrary.gameLevel.length) {
                        Intent endScore = new Intent(AdditionModule6.this, AdditionModule6Result.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("finalScore", mScore);
                        endScore.putExtras(bundle);
                        // Finishing first keeps the completed quiz off the back stack, so Back
                        // from the result screen skips it.
                        finish();
                        startActivity(endScore);
                    } else {

                        // updateQuestion must run before expectedAnswer, because the new sum is
                        // read from the refreshed boxes.
                        updateQuestion();
                        check_answer = expectedAnswer();
                    }
                } else {
                    // On the last question, a wrong answer ends the round without displaying the
                    // correct sum.
                    if (mQuestionNumber == mAnswerLibrary.gameLevel.length) {
                        Intent endScore = new Intent(AdditionModule6.this, AdditionModule6Result.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("finalScore", mScore);
                        endScore.putExtras(bundle);
                        finish();
                        startActivity(endScore);
                    } else {

                        // check_answer is still the previous question's sum at this point; the
                        // next two lines overwrite it.
                        display_Result.setText("Sorry, the Answer is " + check_answer);
                        updateQuestion();
                        check_answer = expectedAnswer();
                    }
                }
            }
        });
    }

    //adding the displayed numbers to get the answer
    private String expectedAnswer() {
        // Returns the two box values added together as a string, e.g. 26 and 26 give "52".
        // parseInt would throw NumberFormatException on an empty box, so the boxes must be filled
        // first.
        mB1 = findViewById(R.id.Box1);
        mB2 = findViewById(R.id.Box2);

        String b1_number = mB1.getText().toString();
        String b2_number = mB2.getText().toString();
        int b1_n = Integer.parseInt(b1_number);
        int b2_n = Integer.parseInt(b2_number);
        int answer = b1_n + b2_n;
        return Integer.toString(answer);

    }

    //checking for correct answers
    public boolean isCorrect(String answer) {
        // Ignoring case does not matter for digits; a null check_answer simply yields false.
        return answer.equalsIgnoreCase(check_answer);

    }

    //generating a random even number shown in both boxes and updating question
    private void updateQuestion() {

        mB1 = findViewById(R.id.Box1);
        mB2 = findViewById(R.id.Box2);
        // nextInt(26) + 1 gives 1 to 26, and doubling gives 2 to 52, so expected answers run from
        // 4 to 104. For example, a draw of 13 shows 26 in both boxes, and the answer is 52.
        String num1sny = Integer.toString(new Random().nextInt(26) + 1);
        // Parses back the string just built, to get the int for doubling.
        int n1 = Integer.parseInt(num1sny);
        n1 = n1 * 2;
        num1sny = Integer.toString(n1);
        mB1.setText(num1sny);
        // Both boxes get the same text, so each question adds a number to itself.
        mB2.setText(num1sny);

        // Emptying the answer triggers the TextWatcher, which turns Next off for the new question.
        mB3.setText("");

        // The click handler compares this count against gameLevel.length to end the round.
        mQuestionNumber++;
    }

    //updating score
    private void updateScore(int score) {
        // Produces text such as 5/20 for a score of 5 when gameLevel has 20 entries.
        mScoreView.setText(mScore + "/" + mAnswerLibrary.gameLevel.length);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Lets the toggle handle a tap on the home button to open or close the drawer before the
        // default menu handling runs.
        if (mToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Each item opens another activity or an external intent; returning true keeps the tapped
        // item highlighted.
        switch (item.getItemId()){

            case R.id.main_home:
                Intent MainScreen = new Intent(AdditionModule6.this, MainActivity.class);
                startActivity(MainScreen);
                break;
            case R.id.addition:
                Intent addition = new Intent(AdditionModule6.this, Addition.class);
                startActivity(addition);
                break;
            case R.id.subtraction:
                Intent subtraction = new Intent(AdditionModule6.this, Subtraction.class);
                startActivity(subtraction);
                break;
            case R.id.multiplication:
                Intent multiplication = new Intent(AdditionModule6.this, Multiplication.class);
                startActivity(multiplication);
                break;
            case R.id.division:
                Intent division = new Intent(AdditionModule6.this, Division.class);
                startActivity(division);
                break;
            case R.id.nav_rate:
                try {
                    // market: is tried first; if ActivityNotFoundException is thrown, the web
                    // listing for this package opens instead.
                    Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                    startActivity(marketIntent);
                } catch (ActivityNotFoundException anfe) {
                    Uri marketUri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                    startActivity(marketIntent);
                }
                break;
            case R.id.nav_share:
                // Plain-text share shown through a chooser so the user selects the target app.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Check out this fun math game: Just Numbers from Sample Studio");
                intent.putExtra(Intent.EXTRA_TEXT, "Check out this fun math game: Just Numbers! Math game to practice addition, subtraction, multiplication or division.\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=com.example.justnumbers&hl=en\n");
                startActivity(Intent.createChooser(intent, "Share using"));
                break;
            case R.id.nav_apps:
                try {
                    // On ActivityNotFoundException, the same developer page is offered again
                    // through an "Open with" chooser.
                    Uri marketPub = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                    Intent pubApps = new Intent(Intent.ACTION_VIEW, marketPub);
                    startActivity(pubApps);
                } catch (ActivityNotFoundException anfe) {
                    Uri marketPub = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                    Intent pubApps = new Intent(Intent.ACTION_VIEW, marketPub);
                    startActivity(Intent.createChooser(pubApps, "Open with"));
                }
                break;
        }
        return true;
    }
}
