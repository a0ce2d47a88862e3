/*
 * Reads the score handed over by the addition module 3 quiz, states it against the question count
 * from AnswerLibrary.gameLevel, and maps it to one of four message arrays by score band. All of
 * this happens once in onCreate, which inflates the layout and wires the drawer before it looks up
 * the views it fills. After that the screen holds no changing state. The drawer handler and the
 * public View handlers only launch other activities or store and share intents.
 */
package com.alrovio.justnumbers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;

/**
 * Results screen for addition module 3; shows the score passed in as "finalScore", a grade
 * message, a banner and an interstitial ad.
 */
public class AdditionModule3Result extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Links the drawer to the action bar home button. onOptionsItemSelected relies on it being set
     * in onCreate before any menu tap arrives.
     */
    private ActionBarDrawerToggle mToggle;

    TextView mGrade;
    Button mRetryButton;
    ImageButton mrateUs;
    TextView mFinalScore;
    private InterstitialAd mInterstitialAd;


    /**
     * Supplies gameLevel, whose length is printed as the question total, and the four grade
     * message arrays Rmessage to Rmessage4.
     */
    private AnswerLibrary mAnswerLibrary = new AnswerLibrary();
    /**
     * Nothing here changes it, so each grade lookup reads index 0 of its array.
     */
    private int mQuestionNumber = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addition_module3_result);

        DrawerLayout drawer = findViewById(R.id.drawer);
        mToggle = new ActionBarDrawerToggle(this, drawer, R.string.open, R.string.close);
        drawer.addDrawerListener(mToggle);
        // Makes the home icon match the drawer's current open or closed state.
        mToggle.syncState();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        AdView mAdView = findViewById(R.id.adView);
        // One request object serves both the banner load and the interstitial load.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(adRequest);
        // The listener shows the interstitial as soon as it finishes loading, so it appears over
        // this screen without any user action.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });

        mGrade = findViewById(R.id.grade);
        mrateUs = findViewById(R.id.rate_us);

        mFinalScore = findViewById(R.id.outOf);
        mRetryButton = findViewById(R.id.retry);


        // The launching intent must carry extras, because the next line reads from this bundle
        // without a null check.
        Bundle bundle = getIntent().getExtras();

        // getInt returns 0 when the key is absent, and 0 falls into the last grade band.
        int finalScore = bundle.getInt("finalScore");

        mFinalScore.setText("You scored " + finalScore +" out of " + mAnswerLibrary.gameLevel.length);

        // Score bands: 19 or 20 picks Rmessage, 17 or 18 picks Rmessage2, 15 or 16 picks
        // Rmessage3, and anything else, including 0 or a value above 20, picks Rmessage4. Example:
        // 17 fails the first test, then passes 16 < 17 <= 18 and shows Rmessage2[0].
        if (finalScore >18 && finalScore <= 20){
            mGrade.setText(mAnswerLibrary.Rmessage[mQuestionNumber]);
        } else if (finalScore >16 && finalScore <=18){
            mGrade.setText(mAnswerLibrary.Rmessage2[mQuestionNumber]);
        } else if (finalScore >14 && finalScore <=16){
            mGrade.setText(mAnswerLibrary.Rmessage3[mQuestionNumber]);
        } else
            mGrade.setText(mAnswerLibrary.Rmessage4[mQuestionNumber]);


    }

    /**
     * Called from the ad listener. The isLoaded check keeps show from running on an ad that is not
     * ready.
     */
    public void displayInterstitial(){
        if (mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }
    }

    /**
     * Lets the toggle turn a home-button tap into opening or closing the drawer. Every other item
     * gets the default handling.
     */
    public boolean onOptionsItemSelected(MenuItem item){
        if(mToggle.onOptionsItemSelected(item)){
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Each matched id starts a new activity or an outside intent without finishing this screen.
     * True is returned for every item, whether or not its id matched.
     */
    public boolean onNavigationItemSelected(@NonNull MenuItem item){

        int id = item.getItemId();

        if (id == R.id.main_home) {
            Intent home = new Intent(AdditionModule3Result.this, MainActivity.class);
            startActivity(home);
        } else if (id == R.id.addition) {
            Intent gohome = new Intent(AdditionModule3Result.this, Addition.class);
            startActivity(gohome);
        } else if (id == R.id.subtraction) {
            Intent subtraction = new Intent(AdditionModule3Result.this, Subtraction.class);
            startActivity(subtraction);
        } else if (id == R.id.multiplication) {
            Intent multi = new Intent(AdditionModule3Result.this, Multiplication.class);
            startActivity(multi);
        } else if (id == R.id.division) {
            Intent division = new Intent(AdditionModule3Result.this, Division.class);
            startActivity(division);
        } else if (id == R.id.nav_rate) {
            // Tries the store app's market scheme first. If no app handles it, the
            // ActivityNotFoundException branch opens the web store page for the same package id.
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
            // Sends plain text through a chooser, so the user picks the app that shares it.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this fun math game: Just Numbers from Example Studio");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Check out this fun math game: Just Numbers! Math game to practice addition, subtraction, multiplication or division.\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=com.alrovio.justnumbers&hl=en\n");
            startActivity(Intent.createChooser(shareIntent, "Share using"));
        } else if (id == R.id.nav_apps) {
            // Both branches open the same page. The fallback wraps it in a chooser when no default
            // viewer was found.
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


    //This sends the user back to the activity
    public void retry(View view) {
        // Starts a fresh quiz instance, whose score and question count start again at 0. This
        // screen stays on the back stack.
        Intent retry = new Intent(AdditionModule3Result.this, AdditionModule3.class);
        startActivity(retry);
    }

    //This sends the user to the next level
    public void send_next(View view) {
        // Moves on to AdditionModule4, whose round ends on AdditionModule4Result.
        Intent next = new Intent(AdditionModule3Result.this, AdditionModule4.class);
        startActivity(next);
    }

    //This sends the user back to the home page
    public void send_home(View view) {
        Intent home = new Intent(AdditionModule3Result.this, Addition.class);
        startActivity(home);
    }

    /**
     * Uses the same market-then-web fallback as the drawer's rate item, here as a View handler.
     */
    public void mRate(View view) {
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
    }


}
