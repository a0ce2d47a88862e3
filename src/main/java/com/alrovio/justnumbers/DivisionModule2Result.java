/*
 * Shows the end of a division module 2 round. It reads the score from the intent, prints it
 * against gameLevel.length and sets one of four grade messages by score band. A banner ad loads at
 * once, and an interstitial is shown from its load callback. The drawer and the click handlers
 * lead back to the quiz, to the division menu, to the other sections or to the store page.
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
 * Shows the score from a division module 2 round with a grade message, banner and interstitial
 * ads, and buttons to retry or go home; the project has no division module 3 to move on to.
 */
public class DivisionModule2Result extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * A field because onOptionsItemSelected passes home-button taps to it.
     */
    private ActionBarDrawerToggle mToggle;

    ImageButton mrateUs;
    TextView mFinalScore;
    TextView mGrade;
    Button mRetryButton;
    /**
     * Used only for gameLevel's length and the grade message arrays.
     */
    private AnswerLibrary mAnswerLibrary = new AnswerLibrary();
    /**
     * Stays 0, so each band always shows the first message of its array.
     */
    private int mQuestionNumber = 0;
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_division_module2_result);

        DrawerLayout dl = findViewById(R.id.drawer);
        mToggle = new ActionBarDrawerToggle(this, dl, R.string.open, R.string.close);
        dl.addDrawerListener(mToggle);
        // Matches the drawer indicator to the drawer's current state.
        mToggle.syncState();
        // Shows the home button that the toggle turns into the drawer icon.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        NavigationView nv = findViewById(R.id.nav_view);
        nv.setNavigationItemSelectedListener(this);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The same request object is reused for the interstitial load below.
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(adRequest);

        // The callback shows the interstitial as soon as it has loaded, without waiting for a tap.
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


        // Expects the "finalScore" int put in by DivisionModule2. Missing extras leave extras
        // null, and a missing key reads as 0.
        Bundle extras = getIntent().getExtras();
        int finalScore = extras.getInt("finalScore");
        // The denominator is gameLevel.length, not a count sent by the quiz.
        mFinalScore.setText("You scored " + finalScore + " out of " + mAnswerLibrary.gameLevel.length);
        //This if loop is to provide comments and reward the user based on score
        if (finalScore > 18 && finalScore <= 20) {
            // Worked through the chain: 20 gives Rmessage; 18 gives Rmessage2, because 18 > 18 is
            // false; 15 gives Rmessage3; and 14, 0 or anything above 20 gives Rmessage4.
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
        // Shows the ad only once it is ready to show.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle takes home-button taps to open or close the drawer; other items use the
        // default handling.
        if (mToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // True is returned for every item; an id that no branch matches starts nothing.
        int id = menuItem.getItemId();
        if (id == R.id.main_home) {
            Intent main = new Intent(this, MainActivity.class);
            startActivity((main));
        } else if (id == R.id.addition) {
            Intent a = new Intent(this, Addition.class);
            startActivity((a));
        } else if (id == R.id.subtraction) {
            Intent s = new Intent(this, Subtraction.class);
            startActivity((s));
        } else if (id == R.id.multiplication) {
            Intent m = new Intent(this, Multiplication.class);
            startActivity((m));
        } else if (id == R.id.division) {
            // Starts a fresh division menu on top of this result screen.
            Intent d = new Intent(this, Division.class);
            startActivity((d));
        }
        else if (id == R.id.nav_rate) {
            try {
                // The app link is tried first, then the web page if no app handles the market:
                // scheme.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        } else if (id == R.id.nav_share) {
            // A plain-text share sent through a chooser, so the player picks the app.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this fun math game: Just Numbers from Example Studio");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Check out this fun math game: Just Numbers! Math game to practice addition, subtraction, multiplication or division.\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=com.alrovio.justnumbers&hl=en\n");
            startActivity(Intent.createChooser(shareIntent, "Share using"));
        } else if (id == R.id.nav_apps) {
            try {
                // If no app can view the address, the catch retries the same address through an
                // "Open with" chooser.
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en");
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, uri), "Open with"));
            }
        }
        return true;
    }

    /**
     * Starts a new DivisionModule2 with its score back at 0. This screen stays on the back stack.
     */
    public void retry(View view) {
        Intent retry = new Intent(this, DivisionModule2.class);
        startActivity(retry);
    }

    public void send_home(View view) {
        // Returns to the division menu as a new activity on top of this one.
        Intent home = new Intent(this, Division.class);
        startActivity(home);
    }

    public void mRate(View view) {
        // Same rate path as the drawer item: store app first, then the web link.
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }
}
