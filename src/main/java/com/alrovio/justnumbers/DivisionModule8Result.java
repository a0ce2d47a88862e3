/*
 * Shows the results screen for the eighth division module. It reads the score passed in the
 * launching intent, shows it against the question count from AnswerLibrary, and picks a grade
 * message by score band. On creation it also wires the navigation drawer, loads a banner ad, and
 * requests an interstitial that shows itself once loaded. Drawer items and button handlers each
 * start another activity or an external intent: retrying module 8, moving on to module 9,
 * returning to the division menu, rating, sharing or listing apps.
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

public class DivisionModule8Result extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Supplies gameLevel, whose length is the total in the score line, and the four grade message
     * arrays.
     */
    private AnswerLibrary mAnswerLibrary = new AnswerLibrary();
    /**
     * Nothing in this class changes this value, so every grade lookup reads index 0 of the chosen
     * message array.
     */
    private int mQuestionNumber = 0;
    /**
     * Kept in a field so displayInterstitial can check and show it when the load callback fires.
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
        setContentView(R.layout.activity_division_module8_result);

        // Navigation Bar code
        DrawerLayout drawer = findViewById(R.id.drawer);
        // The toggle ties the action bar home icon to the drawer; the two string resources
        // describe its open and closed states.
        mToggle = new ActionBarDrawerToggle(this, drawer, R.string.open, R.string.close);
        drawer.addDrawerListener(mToggle);
        // syncState sets the icon to match the drawer's current state; without it the icon can
        // show the wrong state on first display.
        mToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Banner ad code
        AdView adView = this.findViewById(R.id.adView);
        // The same request object is reused for both the banner and the interstitial load.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Interstitial ad code -- shown as soon as the ad is loaded (see function below)
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(adRequest);

        // onAdLoaded calls displayInterstitial, so the full-screen ad covers this screen as soon
        // as loading finishes.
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
        // The denominator comes from gameLevel's length, not from the intent.
        mFinalScore.setText("You scored " + finalScore + " out of " + mAnswerLibrary.gameLevel.length); // show score on results screen

        // Bands: 19 or 20 picks Rmessage, 17 or 18 Rmessage2, 15 or 16 Rmessage3, and anything
        // else picks Rmessage4, including 14, 0 or any value above 20. Example: 17 fails 17 > 18
        // and then passes 17 > 16 and 17 <= 18.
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
        // Calls show only after the ad reports it has loaded.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    // Navigation Bar code
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // True means the toggle handled a tap on the home icon by opening or closing the drawer;
        // any other item goes to the default handling.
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

        // Each page item starts a new activity on top of this one without finishing it, so Back
        // returns here.
        if (id == R.id.main_home) {
            Intent mainIntent = new Intent(DivisionModule8Result.this, MainActivity.class);
            startActivity(mainIntent);
        } else if (id == R.id.addition) {
            Intent ADDITION = new Intent(DivisionModule8Result.this, Addition.class);
            startActivity(ADDITION);
        } else if (id == R.id.subtraction) {
            Intent SUBTRACTION = new Intent(DivisionModule8Result.this, Subtraction.class);
            startActivity(SUBTRACTION);
        } else if (id == R.id.multiplication) {
            Intent MULTIPLICATION = new Intent(DivisionModule8Result.this, Multiplication.class);
            startActivity(MULTIPLICATION);
        } else if (id == R.id.division) {
            Intent DIVISION = new Intent(DivisionModule8Result.this, Division.class);
            startActivity(DIVISION);
        } else if (id == R.id.nav_rate) {
            // intent to open Google store
            try {
                // The market scheme opens the store app directly. If no app handles it,
                // startActivity throws ActivityNotFoundException and the catch retries with a web
                // URL for the same package name.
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
            // The chooser lets the user pick a target app each time instead of a stored default.
            startActivity(Intent.createChooser(shareIntent, "Share using"));
        } else if (id == R.id.nav_apps) {
            // intent to open Google store
            try {
                // Both branches use the same web URL; the fallback differs only by wrapping the
                // intent in a chooser.
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en");
                Intent openPlayStore = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(openPlayStore);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en");
                Intent openPlayStore = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(Intent.createChooser(openPlayStore, "Open with"));
            }
        }

        // Returning true for every id, matched or not, tells NavigationView to show the tapped
        // item as selected.
        return true;
    }

    /**
     * Public with a single View parameter, the signature a layout's android:onClick handler needs.
     * Starts a fresh DivisionModule8 round and leaves this screen on the back stack.
     */
    public void retry (View view) {
        Intent myIntent = new Intent(DivisionModule8Result.this, DivisionModule8.class);
        DivisionModule8Result.this.startActivity(myIntent);
    }

    /**
     * Starts the next module, DivisionModule9.
     */
    public void send_next (View view) {
        Intent nextIntent = new Intent(DivisionModule8Result.this, DivisionModule9.class);
        DivisionModule8Result.this.startActivity(nextIntent);
    }

    /**
     * Goes back to the Division menu activity.
     */
    public void send_home(View view) {
        Intent myIntent = new Intent(DivisionModule8Result.this, Division.class);
        DivisionModule8Result.this.startActivity(myIntent);
    }

    /**
     * Uses the same store-app-then-web fallback as the drawer's rate item.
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
