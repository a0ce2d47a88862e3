/*
 * Runs one addition quiz level: each question shows a number from 10 to 90 and a digit from 0 to
 * 9, the user types their sum, and the Select button checks it. updateQuestion writes new operands
 * and counts the question. expectedAnswer then derives the answer string from those on-screen
 * operands into check_answer, and isCorrect compares the typed text against it, so the calls must
 * come in that order. Once the question counter equals the length of AnswerLibrary's gameLevel
 * array, the next answer hands mScore to AdditionModule1Result and this screen finishes.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.util.Random;

public class AdditionModule1 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private ActionBarDrawerToggle mToggle;

    private TextView mScoreView;
    private TextView mB1;
    private TextView mB2;
    /**
     * Count of correct answers. It is only ever incremented, and it is passed on as the final
     * score.
     */
    private int mScore = 0;
    /**
     * Questions shown so far, including the one on screen. updateQuestion raises it before the
     * user answers, so it is 1 while the first question is displayed.
     */
    private int mQuestionNumber = 0;

    /**
     * The expected sum as decimal text, recomputed after every updateQuestion; after a wrong
     * answer it is also shown to the user.
     */
    private String check_answer;
    /**
     * Only its gameLevel array's length is read here, as the number of questions per game and as
     * the score denominator.
     */
    private AnswerLibrary mAnswerLibrary = new AnswerLibrary();

    TextView display_Result;
    Button mselect;
    EditText mB3;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addition_module1);

        DrawerLayout drawer = findViewById(R.id.drawer);
        mToggle = new ActionBarDrawerToggle(this, drawer, R.string.open, R.string.close);
        drawer.addDrawerListener(mToggle);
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



        // Order matters: expectedAnswer reads the operands that updateQuestion just wrote into Box1
        // and Box2.
        updateQuestion();
        check_answer = expectedAnswer();
        // The text watcher is attached only after this point, so the setText("") in the first
        // updateQuestion never reaches it. The button is therefore disabled explicitly until
        // something is typed.
        mselect.setEnabled(false);

        mB3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {



            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field disables Select, so a blank answer cannot be submitted. This
                // includes the clearing that updateQuestion does for each later question.
                if (s.toString().equals(""))
                    mselect.setEnabled(false);
                else
                    mselect.setEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String user_answer = mB3.getText().toString();
                if (isCorrect(user_answer)){
                    display_Result.setText("Correct!");
                    // The score rises before the end check, so a correct last answer counts in the
                    // final score. Example: with 20 gameLevel entries, the counter is 1 after
                    // onCreate and reaches 20 after the nineteenth answer, so the twentieth answer
                    // ends the game here.
                    mScore++;
                    updateScore(mScore);
                    if(mQuestionNumber == mAnswerLibrary.gameLevel.length){
                        Intent displayResult = new Intent(AdditionModule1.this, AdditionModule1Result.class);

                        Bundle scoreInfo = new Bundle();
                        scoreInfo.putInt("finalScore", mScore);
                        displayResult.putExtras(scoreInfo);
                        // Finishing before starting the result screen removes the quiz from the
                        // back stack, so Back from the results does not return to a used-up game.
                        finish();

                        startActivity(displayResult);
                    } else {
                        updateQuestion();
                        check_answer = expectedAnswer();
                    }
                } else {
                    // A wrong last answer goes straight to the results without showing the correct
                    // sum.
                    if(mQuestionNumber == mAnswerLibrary.gameLevel.length){
                        Intent displayResult = new Intent(AdditionModule1.this, AdditionModule1Result.class);

                        Bundle scoreInfo = new Bundle();
                        scoreInfo.putInt("finalScore", mScore);
                        displayResult.putExtras(scoreInfo);
                        finish();

                        startActivity(displayResult);
                    } else {
                        // check_answer still holds this question's sum here. It is shown before
                        // updateQuestion and expectedAnswer replace it with the next one.
                        display_Result.setText("Sorry, the Answer is " +check_answer);
                        updateQuestion();
                        check_answer = expectedAnswer();

                    }
                }

            }
        });
    }

    /**
     * Re-reads the operands from the views instead of from fields. parseInt cannot fail here
     * because updateQuestion writes only decimal integers. Example: Box1 "42" and Box2 "7" give
     * "49".
     */
    private String expectedAnswer(){
        mB1 = findViewById(R.id.Box1);
        mB2 = findViewById(R.id.Box2);

        int num1 = Integer.parseInt(mB1.getText().toString());
        int num2 = Integer.parseInt(mB2.getText().toString());
        return Integer.toString(num1 + num2);

    }

    /**
     * For digits, equalsIgnoreCase acts as plain equality, and the match is on exact text, so
     * "049" or " 49" entered for 49 is marked wrong.
     */
    public boolean isCorrect(String answer){
        return answer.equalsIgnoreCase(check_answer);
    }

    private void updateQuestion(){
        Random rand = new Random();

        mB1 = findViewById(R.id.Box1);
        mB2 = findViewById(R.id.Box2);

        // nextInt(81) yields 0 to 80, so num1 runs from 10 to 90. num2 runs from 0 to 9, which
        // keeps every sum between 10 and 99.
        int num1 = rand.nextInt(80+1)+10;
        String num_1 = Integer.toString(num1);
        mB1.setText(num_1);

        int num2 = rand.nextInt(10);
        String num_2 = Integer.toString(num2);
        mB2.setText(num_2);

        // Once the watcher is attached, clearing the answer box fires it, which disables Select
        // for the new question.
        mB3.setText("");
        mQuestionNumber++;


    }

    private void updateScore(int score){
        // Builds "score/total" from the mScore field and the gameLevel length, so 3 correct shows
        // as 3/N. The score argument is not read.
        mScoreView.setText(""+ mScore+"/"+mAnswerLibrary.gameLevel.length);
    }

    public boolean onOptionsItemSelected(MenuItem item){
        if(mToggle.onOptionsItemSelected(item)){
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Same drawer dispatch as the other screens: each branch starts another activity or an outside
     * intent without finishing this one, and the method returns true in every case.
     */
    public boolean onNavigationItemSelected(@NonNull MenuItem item){

        int id = item.getItemId();

        if (id == R.id.main_home) {
            Intent home = new Intent(AdditionModule1.this, MainActivity.class);
            startActivity(home);
        } else if (id == R.id.addition) {
            Intent gohome = new Intent(AdditionModule1.this, Addition.class);
            startActivity(gohome);
        } else if (id == R.id.subtraction) {
            Intent subtraction = new Intent(AdditionModule1.this, Subtraction.class);
            startActivity(subtraction);
        } else if (id == R.id.multiplication) {
            Intent multi = new Intent(AdditionModule1.this, Multiplication.class);
            startActivity(multi);
        } else if (id == R.id.division) {
            Intent division = new Intent(AdditionModule1.this, Division.class);
            startActivity(division);
        } else if (id == R.id.nav_rate) {
            try {
                Uri loc = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, loc);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Uri loc = Uri.parse("http://play.google.com/store/apps/details?id="
                        + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, loc);
                startActivity(goToMarket);
            }
        } else if (id == R.id.nav_share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this fun math game: Just Numbers from Example Studio");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Check out this fun math game: Just Numbers! Math game to practice addition, subtraction, multiplication or division.\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=com.examplestudio.justnumbers&hl=en\n");
            startActivity(Intent.createChooser(shareIntent, "Share using"));
        } else if (id == R.id.nav_apps) {
            try{
                Uri loc = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, loc);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e){
                Uri loc = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW,loc);
                startActivity(Intent.createChooser(goToMarket, "Open with"));
            }
        }
        return true;
    }
}
