/*
 * Shows the outcome of an AdditionModule2 round. It reads the finalScore extra from the starting
 * intent, prints it out of the length of gameLevel, and picks a grade message from one of four
 * AnswerLibrary arrays by score band. It also loads a banner ad and an interstitial ad, and shows
 * the interstitial as soon as it has loaded. The View-taking handlers retry, send_next, send_home
 * and mRate restart this module, move on to AdditionModule3, go to Addition or open the store
 * page. The drawer offers the same destinations as the game screens.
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

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;

public class AdditionModule2Result extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    TextView mGrade;
    ImageButton mrateUs;

    TextView mFinalScore;
    Button mRetryButton;

    //The created object for my reference AnswerLibrary class
    private AnswerLibrary mAnswerLibrary = new AnswerLibrary();

    /**
     * Never changed in this class, so every grade lookup below reads index 0 of the chosen message
     * array.
     */
    private int mQuestionNumber = 0;

    /**
     * Full-screen ad, loaded in onCreate and shown through displayInterstitial when its listener
     * reports a load.
     */
    private InterstitialAd mInterstitialAd;

    //toggle for the navigation drawer
    private ActionBarDrawerToggle mToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addition_module2_result);

        DrawerLayout drawerLayout = findViewById(R.id.drawer);
        mToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(mToggle);
        mToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        AdView mAdView;
        mAdView = findViewById(R.id.adView);
        // One request object serves both the banner load and the interstitial load.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");// The main ad unit
        mInterstitialAd.loadAd(adRequest);
        // Showing from onAdLoaded puts the interstitial over this screen as soon as it is ready.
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


        Intent myintent = getIntent();
        Bundle bundle = myintent.getExtras();
        // getInt returns 0 when the key is absent, which falls into the lowest band. getExtras
        // returns null when the intent carries no extras at all, so this screen depends on being
        // started with the score bundle.
        int finalScore = bundle.getInt("finalScore");
        mFinalScore.setText("You scored " + finalScore + " out of " + mAnswerLibrary.gameLevel.length);
        // Score bands: 19 or 20 picks Rmessage, 17 or 18 picks Rmessage2, 15 or 16 picks
        // Rmessage3, and anything else, including scores above 20, picks Rmessage4. Example: a
        // score of 17 fails the first test and passes the second.
        if (finalScore > 18 && finalScore <= 20) {
            mGrade.setText(mAnswerLibrary.Rmessage[mQuestionNumber]);
        } else if (finalScore > 16 && finalScore <= 18) {
            mGrade.setText(mAnswerLibrary.Rmessage2[mQuestionNumber]);
        } else if (finalScore > 14 && finalScore <= 16) {
            mGrade.setText(mAnswerLibrary.Rmessage3[mQuestionNumber]);
        } else {
            mGrade.setText(mAnswerLibrary.Rmessage4[mQuestionNumber]);
        }
    }

    public void displayInterstitial() {
        // The check means nothing is shown if the ad is not ready yet.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle handles the home button first; other items get the default handling.
        if (mToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Each item starts its target on top of this screen without finishing it. Returning true
        // shows the item as selected.
        if (id == R.id.main_home) {
            Intent main_home = new Intent(AdditionModule2Result.this, MainActivity.class);
            startActivity(main_home);

        } else if (id == R.id.addition) {
            Intent addition = new Intent(AdditionModule2Result.this, Addition.class);
            startActivity(addition);

        } else if (id == R.id.subtraction) {
            Intent subtraction = new Intent(AdditionModule2Result.this, Subtraction.class);
            startActivity(subtraction);

        } else if (id == R.id.multiplication) {
            Intent multiplication = new Intent(AdditionModule2Result.this, Multiplication.class);
            startActivity(multiplication);

        } else if (id == R.id.division) {
            Intent division = new Intent(AdditionModule2Result.this, Division.class);
            startActivity(division);

        } else if (id == R.id.nav_rate) {
            try {
                // Tries the store app's market scheme first, then falls back to the web page when
                // no app can handle it.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);

            }
        } else if (id == R.id.nav_share) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, "Check out this fun math game: Just Numbers from Sample Studio");
            share.putExtra(Intent.EXTRA_TEXT, "Check out this fun math game: Just Numbers! Math game to practice addition, subtraction, multiplication or division.\n" +
                    "\n" +
                    "Google Play store:\n" +
                    "https://play.google.com/store/apps/details?id=YOUR_APP_PACKAGE&hl=en\n");
            startActivity(Intent.createChooser(share, "Share using"));

        } else if (id == R.id.nav_apps) {
            try {
                // The fallback opens the same address, but through a chooser.
                Uri uriplay = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uriplay);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Uri uriplay = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uriplay);
                startActivity(Intent.createChooser(goToMarket, "Open with"));
            }

        }
        return true;
    }


    //retry this module
    public void retry(View view) {
        // Starts a fresh AdditionModule2, whose onCreate begins again with a score of zero and one
        // question shown. This screen is not finished, so it stays below the new round in the back
        // stack.
        Intent retry = new Intent(AdditionModule2Result.this, AdditionModule2.class);
        startActivity(retry);

    }

    //go to the next module
    public void send_next(View view) {
        // Opens AdditionModule3 without passing any extras.
        Intent retry_next = new Intent(AdditionModule2Result.this, AdditionModule3.class);
        startActivity(retry_next);

    }

    //direct to addition home
    public void send_home(View view) {
        Intent retry_home = new Intent(AdditionModule2Result.this, Addition.class);
        startActivity(retry_home);

    }

    //button to take user to play store
    public void mRate(View view) {
        // Same store link as the drawer's rate item: the market scheme first, then the web page if
        // no app handles it.
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goToMarket);

        }
    }
}
