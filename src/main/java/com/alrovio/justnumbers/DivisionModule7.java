/*
 * Runs a division quiz: each round shows a dividend and a divisor from two parallel question
 * arrays, computes their integer quotient as the expected answer, and compares it with what the
 * user typed. updateQuestion advances the shared mQuestionNumber counter and puts the operands on
 * screen, and expectedAnswer then reads them back, so the two are always called in that order. The
 * submit handler scores the answer, shows feedback, and then either loads the next pair or, once
 * the counter reaches gameLevel.length, closes this screen and opens DivisionModule7Result with
 * the score. A navigation drawer lets the user jump to other sections, rate the app or share it.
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
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public class DivisionModule7 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private ActionBarDrawerToggle mToggle;
    private int mScore = 0;
    /**
     * Index of the next question to load, not the one on screen. updateQuestion reads this index
     * and then increments it, so the value is 1 while the first question is shown.
     */
    private int mQuestionNumber = 0;
    private AnswerLibrary mAnswerLibrary = new AnswerLibrary();
    private TextView mScoreView,mB1,mB2;
    EditText mB3;
    TextView display_Result;
    Button mselect;
    /**
     * Expected answer for the question on screen, held as the decimal string of the integer
     * quotient; only expectedAnswer sets it.
     */
    private String check_answer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_division_module7);

        DrawerLayout drawerLayout= findViewById(R.id.drawer);
        // The toggle ties the action bar's home button to the drawer; syncState matches its icon
        // to the drawer's current open or closed state.
        mToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(mToggle);

        mToggle.syncState();
        ActionBar bar = getSupportActionBar();

        bar.setDisplayHomeAsUpEnabled(true);

        NavigationView navigationView=findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        mScoreView= findViewById(R.id.Score);

        display_Result= findViewById(R.id.result);
        mselect= findViewById(R.id.select);
        mB1= findViewById(R.id.Box1);
        mB2= findViewById(R.id.Box2);
        mB3= findViewById(R.id.Box3);
        // The boxes must be filled before expectedAnswer runs, because it parses their text;
        // reversing these two lines would parse whatever the layout holds.
        updateQuestion();
        check_answer=expectedAnswer();
        // Starts disabled because updateQuestion has just emptied the answer box.
        mselect.setEnabled(false);
        mB3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is enabled only while the answer box holds text. Each updateQuestion
                // clears the box, which fires this callback and disables the button again for the
                // new question.
                if(s.toString().equals("")){
                    mselect.setEnabled(false);
                }else{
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
                // The raw text is compared as is, with no trimming or number parsing, so "04" or "
                // 4" does not match "4".
                String user_answer=mB3.getText().toString();

                if(isCorrect(user_answer)){
                    display_Result.setText("Correct!");
                    mScore++;
                    updateScore(mScore);

                    // The counter already points past the question just answered, so equality
                    // means it was the last one. With three questions, the counter is 3 after the
                    // third is loaded, and answering that question ends the quiz.
                    if (mQuestionNumber == mAnswerLibrary.gameLevel.length) {
                        Intent intent = new Intent(DivisionModule7.this, DivisionModule7Result.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("finalScore", mScore);
                        intent.putExtras(bundle);
                        // finish drops this quiz from the back stack, so Back on the result screen
                        // does not return to a completed round.
                        finish();
                        startActivity(intent);


                    } else {
                        updateQuestion();
                        check_answer=expectedAnswer();
                    }
                }else{
                    // A wrong answer on the last question goes straight to the result screen,
                    // without the "Sorry" message.
                    if (mQuestionNumber == mAnswerLibrary.gameLevel.length) {
                        //by this point we are already at the last gameLevel
                        //this is the code to go to the next activity

                        Intent intent = new Intent(DivisionModule7.this, DivisionModule7Result.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("finalScore", mScore);
                        intent.putExtras(bundle);
                        finish();
                        startActivity(intent);

                    }
                    else{
                        // check_answer still holds the answer to the question just missed; it must
                        // be read before expectedAnswer replaces it.
                        display_Result.setText("Sorry, the Answer is " + check_answer);
                        updateQuestion();
                        check_answer=expectedAnswer();
                    }
                }
            }
        });

    }

    // Computes the expected quotient from the two displayed operands
    private String expectedAnswer(){
        // Reads back the text that updateQuestion just displayed; both boxes must hold integer
        // strings, or parseInt throws NumberFormatException.
        mB1= findViewById(R.id.Box1);
        mB2= findViewById(R.id.Box2);
        mB3= findViewById(R.id.Box3);
        int dividend= Integer.parseInt(mB1.getText().toString());
        int divisor= Integer.parseInt(mB2.getText().toString());
        // Integer division truncates toward zero: 17 / 5 gives 3, so the expected answer is "3"
        // and any remainder is dropped.
        int result= dividend / divisor;
        return Integer.toString(result);
    }

    public boolean isCorrect(String answer) {

        // Digits have no case, so for numeric answers this acts as an exact string match.
        return answer.equalsIgnoreCase(check_answer);
    }

    private void updateQuestion() {
        mB1= findViewById(R.id.Box1);
        mB2= findViewById(R.id.Box2);
        // Both arrays are indexed by the same counter, so entry i of DivQuestions7 pairs with
        // entry i of DivQuestions8, and each array needs at least gameLevel.length entries.
        mB1.setText(mAnswerLibrary.DivQuestions7[mQuestionNumber]);
        mB2.setText(mAnswerLibrary.DivQuestions8[mQuestionNumber]);
        mB3.setText("");
        mQuestionNumber++;
    }

    private void updateScore(int score) {
        // Shows the field mScore over the question count; for example, 3 correct out of 10
        // displays "3/10".
        mScoreView.setText(mScore + "/" + mAnswerLibrary.gameLevel.length);//display score out of total
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button press to open or close the drawer; any other item
        // falls through to the default handling.
        if(mToggle.onOptionsItemSelected(item)){
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // Each menu id maps to one action. Unmatched ids do nothing, and the method returns true
        // in every case, so the item counts as selected.
        int id=item.getItemId();

        if(id==R.id.main_home){
            Intent action= new Intent(this,MainActivity.class);
            startActivity(action);
        }else if(id==R.id.addition){
            Intent action= new Intent(this, Addition.class);
            startActivity(action);
        }else if(id==R.id.subtraction){
            Intent action= new Intent(this, Subtraction.class);
            startActivity(action);
        }else if(id==R.id.multiplication){
            Intent action= new Intent(this, Multiplication.class);
            startActivity(action);
        }else if(id == R.id.division) {
            Intent action= new Intent(this, Division.class);
            startActivity(action);
        }else if(id==R.id.nav_rate){
            try {
                // The market scheme targets an installed store app; if none can handle it,
                // startActivity throws ActivityNotFoundException and the store's web page for the
                // same package id opens instead.
                Uri uri =Uri.parse("market://details?id=" + getPackageName());
                Intent Open_browser = new Intent (Intent.ACTION_VIEW,uri);
                startActivity(Open_browser);
            } catch (ActivityNotFoundException e){
                Uri uri=Uri.parse("http://play.google.com/store/apps/details?id="+getPackageName());
                Intent Open_browser = new Intent (Intent.ACTION_VIEW,uri);
                startActivity(Open_browser);
            }
        } else if(id==R.id.nav_share){
            // The plain-text share goes through a chooser, so the user picks the target app.
            Intent share_intent= new Intent(Intent.ACTION_SEND);
            share_intent.setType("text/plain");
            share_intent.putExtra(Intent.EXTRA_SUBJECT,"Check out this fun math game: Just Numbers from Sample Studio");
            String shortDescription="Check out this fun math game: Just Numbers! Math game to practice addition, subtraction, multiplication or division.\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=APP_PACKAGE_ID&hl=en\n";
            share_intent.putExtra(Intent.EXTRA_TEXT,shortDescription);
            startActivity(Intent.createChooser(share_intent,"Share using"));

        }else if(id == R.id.nav_apps){
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en");
                Intent viewDeveloper = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(viewDeveloper);

            }catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en");
                Intent viewDeveloper = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(Intent.createChooser(viewDeveloper, "Open with"));
            }
        }

        return true;
    }
}
