/*
 * Drives the next division quiz stage, which draws its operand pairs from DivQuestions9 and
 * DivQuestions10. Each round puts a pair on screen, derives the integer quotient from the
 * displayed text, and waits for a typed answer. updateQuestion both displays a pair and advances
 * mQuestionNumber, so expectedAnswer must follow it to stay in step. On each submit the handler
 * updates the score, then either loads the next pair or, once every gameLevel entry has been
 * asked, finishes and opens DivisionModule8Result with finalScore. Drawer navigation, rating and
 * sharing work the same as on the other quiz screens.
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

public class DivisionModule8 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private ActionBarDrawerToggle mToggle;
    private int mScore = 0;
    /**
     * Points one past the question on screen, because updateQuestion increments it right after
     * loading.
     */
    private int mQuestionNumber = 0;
    private AnswerLibrary mAnswerLibrary = new AnswerLibrary();
    private TextView mScoreView,mB1,mB2;
    EditText mB3;
    TextView display_Result;
    Button mselect;
    /**
     * Holds the quotient for the current pair as a decimal string; only expectedAnswer refreshes
     * it.
     */
    private String check_answer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_division_module8);

        DrawerLayout drawerLayout= findViewById(R.id.drawer);
        // Connects the action bar button to the drawer; syncState sets the icon to match the
        // drawer's state.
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
        // Operands must be on screen before expectedAnswer parses them to compute the expected
        // answer.
        updateQuestion();
        check_answer=expectedAnswer();
        // Disabled at first, since the answer box was just cleared.
        mselect.setEnabled(false);
        mB3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables submit. Clearing the box in updateQuestion disables
                // it again before each new question.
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
                // Taken verbatim: leading zeros or spaces make an otherwise right answer fail.
                String user_answer=mB3.getText().toString();

                if(isCorrect(user_answer)){
                    display_Result.setText("Correct!");
                    mScore++;
                    updateScore(mScore);

                    // Equality means the question just answered was the last; with five questions,
                    // the counter reads 5 while the fifth is shown.
                    if (mQuestionNumber == mAnswerLibrary.gameLevel.length) {
                        Intent intent = new Intent(DivisionModule8.this, DivisionModule8Result.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("finalScore", mScore);
                        intent.putExtras(bundle);
                        // Finishing first keeps the completed quiz off the back stack, so Back
                        // does not return to it.
                        finish();
                        startActivity(intent);


                    } else {
                        updateQuestion();
                        check_answer=expectedAnswer();
                    }
                }else{
                    // Missing the final question skips the "Sorry" message and shows the result
                    // screen directly.
                    if (mQuestionNumber == mAnswerLibrary.gameLevel.length) {
                        //by this point we are already at the last gameLevel
                        //this is the code to go to the next activity

                        Intent intent = new Intent(DivisionModule8.this, DivisionModule8Result.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("finalScore", mScore);
                        intent.putExtras(bundle);
                        finish();
                        startActivity(intent);

                    }
                    else{
                        // Must read check_answer before expectedAnswer overwrites it with the next
                        // question's answer.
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
        // Parses the operands as displayed, so non-integer entries in the question arrays throw
        // NumberFormatException here.
        mB1= findViewById(R.id.Box1);
        mB2= findViewById(R.id.Box2);
        mB3= findViewById(R.id.Box3);
        int dividend= Integer.parseInt(mB1.getText().toString());
        int divisor= Integer.parseInt(mB2.getText().toString());
        // Truncating division: 23 / 4 yields 5, so "5" is the expected answer.
        int result= dividend / divisor;
        return Integer.toString(result);
    }

    public boolean isCorrect(String answer) {

        // Ignoring case has no effect on digit strings, so this is effectively an exact
        // comparison.
        return answer.equalsIgnoreCase(check_answer);
    }

    private void updateQuestion() {
        mB1= findViewById(R.id.Box1);
        mB2= findViewById(R.id.Box2);
        // One counter indexes both arrays, so DivQuestions9 and DivQuestions10 must be aligned and
        // each hold at least gameLevel.length items.
        mB1.setText(mAnswerLibrary.DivQuestions9[mQuestionNumber]);
        mB2.setText(mAnswerLibrary.DivQuestions10[mQuestionNumber]);
        mB3.setText("");
        mQuestionNumber++;
    }

    private void updateScore(int score) {
        // Displays the mScore field against the total; for example, 7 right out of 10 reads
        // "7/10".
        mScoreView.setText(mScore + "/" + mAnswerLibrary.gameLevel.length);//display score out of total
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle gets the first chance at the home button press.
        if(mToggle.onOptionsItemSelected(item)){
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // Dispatches by menu id; ids with no branch are ignored, and the method always reports the
        // item as handled.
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
                // When no store app resolves the market scheme, the resulting
                // ActivityNotFoundException switches the request to the store's web page.
                Uri uri =Uri.parse("market://details?id=" + getPackageName());
                Intent Open_browser = new Intent (Intent.ACTION_VIEW,uri);
                startActivity(Open_browser);
            } catch (ActivityNotFoundException e){
                Uri uri=Uri.parse("http://play.google.com/store/apps/details?id="+getPackageName());
                Intent Open_browser = new Intent (Intent.ACTION_VIEW,uri);
                startActivity(Open_browser);
            }
        } else if(id==R.id.nav_share){
            // Sends plain text via a chooser, so the user picks the receiving app.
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
