/*
 * Runs a fixed-length addition quiz: each round shows three random numbers in read-only boxes, the
 * player types their sum, and the Next button checks it. updateQuestion fills the boxes and
 * advances mQuestionNumber, and expectedAnswer then derives check_answer from the boxes, so the
 * two must run in that order every round. The click handler compares the input with check_answer
 * and updates mScore. Once mQuestionNumber reaches gameLevel.length, it finishes this screen and
 * opens AdditionModule5Result with the score in the finalScore extra. A navigation drawer links to
 * the other activities, the store listing and a share sheet.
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

public class AdditionModule5 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private ActionBarDrawerToggle mToggle;

    //declaring variable for finding correct answer
    private String check_answer;
    /**
     * Count of correct answers in this round; passed on as finalScore when the quiz ends and shown
     * in the score text.
     */
    private int mScore = 0;
    TextView display_Result;
    /**
     * Number of the question on screen: 1 after the first updateQuestion call, and equal to
     * gameLevel.length while the last question is shown.
     */
    private int mQuestionNumber = 0;

    /**
     * Only the length of gameLevel is read here; it fixes how many questions a round has and the
     * denominator of the score text.
     */
    private AnswerLibrary mAnswerLibrary = new AnswerLibrary();

    /**
     * Editable answer field; whether its text is empty decides whether Next is enabled.
     */
    EditText mB5;

    Button mselect;

    private TextView mB1;
    private TextView mB2;

    private TextView mB3;
    private TextView mB4;
    private TextView mScoreView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addition_module5);

        DrawerLayout drawerLayout = findViewById(R.id.drawer);
        // The toggle ties the action bar home button to the drawer; syncState makes the icon match
        // the drawer's current state.
        mToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(mToggle);
        mToggle.syncState();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        mScoreView = findViewById(R.id.Score);
        display_Result = findViewById(R.id.result);
        mB5 = findViewById(R.id.Box5);
        mselect = findViewById(R.id.select);
        mB1 = findViewById(R.id.Box1);
        mB2 = findViewById(R.id.Box2);
        mB3 = findViewById(R.id.Box3);


        //for the first question
        updateQuestion();

        //variable check_answer has the correct value
        check_answer = expectedAnswer();

        //Dont enable the Next button until content has been entered
        mselect.setEnabled(false);

        //disable the Next button when no content has been entered in the answer
        mB5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Any non-empty text enables Next, even if it is not a number. Clearing the field,
                // including updateQuestion's setText(""), disables it again, so each new question
                // starts with Next off. The watcher is attached after the first question is drawn,
                // which is why onCreate disables Next explicitly.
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

                // The text is used exactly as typed and compared as a string, so "07" or " 7" does
                // not match "7".
                String user_answer = mB5.getText().toString();

                if (isCorrect(user_answer)) {
                    display_Result.setText("Correct!");
                    mScore++;
                    updateScore(mScore);
                    // mQuestionNumber was already advanced when this question was shown, so
                    // equality means the question just answered was the last one.
                    if (mQuestionNumber == mAnswerLibrary.gameLevel.length) {
                        Intent endScore = new Intent(AdditionModule5.this, AdditionModule5Result.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("finalScore", mScore);
                        endScore.putExtras(bundle);
                        // Finishing before the result screen starts removes the quiz from the back
                        // stack, so Back from the result does not return to a completed round.
                        finish();
                        startActivity(endScore);
                    } else {

                        // Order matters: the new numbers must be in the boxes before
                        // expectedAnswer reads them.
                        updateQuestion();
                        check_answer = expectedAnswer();
                    }
                } else {
                    // A wrong answer on the last question goes straight to the result screen,
                    // without showing the correct sum.
                    if (mQuestionNumber == mAnswerLibrary.gameLevel.length) {
                        Intent endScore = new Intent(AdditionModule5.this, AdditionModule5Result.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("finalScore", mScore);
                        endScore.putExtras(bundle);
                        finish();
                        startActivity(endScore);
                    } else {

                        // check_answer still holds the sum for the question just answered; it is
                        // read before the next two lines replace it.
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
        // Adds the three box values and returns the total as a decimal string, e.g. boxes 12, 3
        // and 9 give "24". Integer.parseInt throws NumberFormatException on an empty box, so
        // updateQuestion must have filled the boxes first.
        mB1 = findViewById(R.id.Box1);
        mB2 = findViewById(R.id.Box2);
        mB3 = findViewById(R.id.Box3);

        String b1_number = mB1.getText().toString();
        String b2_number = mB2.getText().toString();
        String b3_number = mB3.getText().toString();
        int b1_n = Integer.parseInt(b1_number);
        int b2_n = Integer.parseInt(b2_number);
        int b3_n = Integer.parseInt(b3_number);
        int answer = b1_n + b2_n + b3_n;
        return Integer.toString(answer);

    }

    //checking for correct answers
    public boolean isCorrect(String answer) {
        // Ignoring case has no effect on digit strings. If check_answer is null, equalsIgnoreCase
        // returns false.
        return answer.equalsIgnoreCase(check_answer);

    }

    //generating random numbers and updating question
    private void updateQuestion() {

        mB1 = findViewById(R.id.Box1);
        mB2 = findViewById(R.id.Box2);
        mB3 = findViewById(R.id.Box3);
        // nextInt(21) + 1 gives 1 to 21, and the other two boxes get 0 to 9, so expected sums
        // range from 1 to 39.
        String num1sky = Integer.toString(new Random().nextInt(21) + 1);
        mB1.setText(num1sky);
        String num2sky = Integer.toString(new Random().nextInt(10));
        mB2.setText(num2sky);
        String num3sky = Integer.toString(new Random().nextInt(10));
        mB3.setText(num3sky);

        // Clearing the answer also fires the TextWatcher, which disables Next until the player
        // types again.
        mB5.setText("");

        // Counts the question now shown; the click handler compares this count with
        // gameLevel.length to detect the end of the round.
        mQuestionNumber++;
    }

    //updating score
    private void updateScore(int score) {
        // Builds text such as 7/20 when mScore is 7 and gameLevel has 20 entries.
        mScoreView.setText(mScore + "/" + mAnswerLibrary.gameLevel.length);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes a tap on the home button to open or close the drawer; any other item
        // falls through to the default handling.
        if (mToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Each case starts an activity or an external intent. Returning true marks the tapped item
        // as selected, including for ids that match no case.
        switch (item.getItemId()){

            case R.id.main_home:
                Intent MainScreen = new Intent(AdditionModule5.this, MainActivity.class);
                startActivity(MainScreen);
                break;
            case R.id.addition:
                Intent addition = new Intent(AdditionModule5.this, Addition.class);
                startActivity(addition);
                break;
            case R.id.subtraction:
                Intent subtraction = new Intent(AdditionModule5.this, Subtraction.class);
                startActivity(subtraction);
                break;
            case R.id.multiplication:
                Intent multiplication = new Intent(AdditionModule5.this, Multiplication.class);
                startActivity(multiplication);
                break;
            case R.id.division:
                Intent division = new Intent(AdditionModule5.this, Division.class);
                startActivity(division);
                break;
            case R.id.nav_rate:
                try {
                    // Tries the store app's market: scheme first. If no activity handles it, the
                    // ActivityNotFoundException branch opens the web listing for the same package.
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
                // A plain-text ACTION_SEND is wrapped in a chooser so the user picks the sharing
                // app.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Check out this fun math game: Just Numbers from Sample Studio");
                intent.putExtra(Intent.EXTRA_TEXT, "Check out this fun math game: Just Numbers! Math game to practice addition, subtraction, multiplication or division.\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=com.example.justnumbers&hl=en\n");
                startActivity(Intent.createChooser(intent, "Share using"));
                break;
            case R.id.nav_apps:
                try {
                    // Opens the developer page directly. If that throws ActivityNotFoundException,
                    // the same link is retried through an "Open with" chooser.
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
