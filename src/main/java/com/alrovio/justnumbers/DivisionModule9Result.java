/*
 * Shows the results screen reached from DivisionModule9, which finishes itself and passes its
 * correct-answer count under "finalScore". That count is shown against the length of
 * AnswerLibrary.gameLevel, and the score band picks which grade message appears. onCreate also
 * sets up the drawer toggle and both ads, and the interstitial shows itself from its load
 * callback. Drawer items and the button handlers start other activities or external intents;
 * unlike the module 8 results screen, this one has no handler that moves on to a further module.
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

public class DivisionModule9Result extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Source of gameLevel, used for the total in the score line, and of the grade message arrays
     * Rmessage through Rmessage4.
     */
    private AnswerLibrary mAnswerLibrary = new AnswerLibrary();
    /**
     * Stays 0 throughout this class, so each message array is read only at its first entry.
     */
    private int mQuestionNumber = 0;
    /**
     * Stored so displayInterstitial can reach it from the listener.
     */
    private InterstitialAd mInterstitialAd;
    private ActionBarDrawerToggle mToggle;


    TextView mGrade;
    ImageButton mrateUs;
    Button mRetryButton;
    TextView mFinalScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_division_module9_result);

        // Navigation Bar code
        DrawerLayout drawer = findViewById(R.id.drawer);
        // Connects the home icon to the drawer; the open and close strings are its state
        // descriptions.
        mToggle = new ActionBarDrawerToggle(this, drawer, R.string.open, R.string.close);
        drawer.addDrawerListener(mToggle);
        // Brings the icon in line with whether the drawer is currently open.
        mToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Banner ad code
        AdView adView = this.findViewById(R.id.adView);
        // A single AdRequest is shared by the banner load here and the interstitial load below.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Interstitial ad code -- shown as soon as the ad is loaded (see function below)
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(adRequest);

        // When loading completes, onAdLoaded routes to displayInterstitial, which shows the ad
        // over this screen.
        mInterstitialAd.setAdListener(new AdListener(){
            public void onAdLoaded() {
                displayInterstitial();
            }
        });

        // Findviewbyid
        mGrade = findViewById(R.id.grade);
        mrateUs = findViewById(R.id.rate_us);
        mFinalScore = findViewById(R.id.outOf);
        mRetryButton = findViewById(R.id.retry);

        // Data pull from previous screen
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        // Grade the final score
        int finalScore = bundle.getInt("finalScore");
        // The total is the length of gameLevel, the same value DivisionModule9 compares its
        // question counter against to end the round.
        mFinalScore.setText("You scored " + finalScore + " out of " + mAnswerLibrary.gameLevel.length); // show score on results screen

        // Example: a score of 20 selects Rmessage, 18 selects Rmessage2 and 15 selects Rmessage3.
        // Scores of 14 or less, or above 20, fall through to Rmessage4.
        if ((finalScore > 18) && (finalScore <= 20)) {
            mGrade.setText(mAnswerLibrary.Rmessage[mQuestionNumber]);
        } else if ((finalScore > 16) && (finalScore <= 18)) {
            mGrade.setText(mAnswerLibrary.Rmessage2[mQuestionNumber]);
        } else if ((finalScore > 14) && (finalScore <= 16)) {
            mGrade.setText(mAnswerLibrary.Rmessage3[mQuestionNumber]);
        } else {
            mGrade.setText(mAnswerLibrary.Rmessage4[mQuestionNumber]);
        }

    }

    // Interstitial ad codes:
    public void displayInterstitial() {
        // show runs only if isLoaded is true.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    // Navigation Bar code
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns early when the drawer toggle consumed the home icon tap; otherwise the
        // superclass handles the item.
        if (mToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Navigation Bar code
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle left navigation view item clicks here.
        int id = item.getItemId();

        // Every page item stacks a new activity over this screen; this one is not finished.
        if (id == R.id.main_home) {
            Intent mainIntent = new Intent(DivisionModule9Result.this, MainActivity.class);
            startActivity(mainIntent);
        } else if (id == R.id.addition) {
            Intent ADDITION = new Intent(DivisionModule9Result.this, Addition.class);
            startActivity(ADDITION);
        } else if (id == R.id.subtraction) {
            Intent SUBTRACTION = new Intent(DivisionModule9Result.this, Subtraction.class);
            startActivity(SUBTRACTION);
        } else if (id == R.id.multiplication) {
            Intent MULTIPLICATION = new Intent(DivisionModule9Result.this, Multiplication.class);
            startActivity(MULTIPLICATION);
        } else if (id == R.id.division) {
            Intent DIVISION = new Intent(DivisionModule9Result.this, Division.class);
            startActivity(DIVISION);
        } else if (id == R.id.nav_rate) {
            // intent to open Google store
            try {
                // Tries the store app first; an ActivityNotFoundException switches to the web page
                // for the same package.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent openPlayStore = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(openPlayStore);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                Intent openPlayStore = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(openPlayStore);
            }
        } else if (id == R.id.nav_share) {
            // share the app
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareBody = "Check out this fun math game: Just Numbers from Example Studio";
            String shareSubBody = "Check out this fun math game: Just Numbers! Math game to practice addition, subtraction, multiplication or division.\n" +
                    "\n" +
                    "Google Play store:\n" +
                    "https://play.google.com/store/apps/details?id=com.example.mathgame&hl=en\n";
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareSubBody);
            // Sends plain text with a subject line through a chooser of sharing apps.
            startActivity(Intent.createChooser(shareIntent, "Share using"));
        } else if (id == R.id.nav_apps) {
            // intent to open Google store
            try {
                // The fallback repeats this URL but wraps the intent in a chooser.
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en");
                Intent openPlayStore = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(openPlayStore);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en");
                Intent openPlayStore = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(Intent.createChooser(openPlayStore, "Open with"));
            }
        }

        // True for all ids, so the tapped item is shown as selected even when no branch matched.
        return true;
    }

    /**
     * A layout onClick target that starts a new DivisionModule9 round; this results screen stays
     * on the back stack beneath it.
     */
    public void retry (View view) {
        Intent myIntent = new Intent(DivisionModule9Result.this, DivisionModule9.class);
        DivisionModule9Result.this.startActivity(myIntent);
    }

    /**
     * Opens the Division menu activity.
     */
    public void send_home(View view) {
        Intent myIntent = new Intent(DivisionModule9Result.this, Division.class);
        DivisionModule9Result.this.startActivity(myIntent);
    }

    /**
     * Store app first, web URL if no app handles the market scheme.
     */
    public void mRate(View view) {
        // intent to open Google store
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent openPlayStore = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(openPlayStore);
        } catch (ActivityNotFoundException e) {
            Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
            Intent openPlayStore = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(openPlayStore);
        }
    }
}
