/*
 * Shows the result of a finished DivisionModule5 round. onCreate reads the "finalScore" extra,
 * prints it against the length of AnswerLibrary.gameLevel, and picks one of four grade messages by
 * score band. It also loads a banner ad and an interstitial, which shows itself from its load
 * callback through displayInterstitial. mToggle is shared between onCreate and
 * onOptionsItemSelected so the action-bar button opens the drawer, whose items reach
 * onNavigationItemSelected. The retry, send_home and mRate click handlers start other screens or
 * the store page without finishing this one.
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

/**
 * Result screen for DivisionModule5: shows the final score, a grade message, banner and
 * interstitial ads, and links to retry or go home; the project has no division module 6 to go on
 * to.
 */
public class DivisionModule5Result extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    TextView mFinalScore;
    TextView mGrade;
    Button mRetryButton;
    /**
     * Created in onCreate and later read by displayInterstitial when the load callback fires.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Never changes from 0, so each grade band always shows the first entry of its message array.
     */
    private int mQuestionNumber = 0;
    /**
     * A fresh AnswerLibrary for this screen, read only for gameLevel.length and the four message
     * arrays.
     */
    private AnswerLibrary mAnswerLibrary = new AnswerLibrary();
    private ActionBarDrawerToggle mToggle;
    ImageButton mrateUs;

    /**
     * The layout must be set before any findViewById call. syncState runs after the toggle joins
     * the drawer so the action-bar icon matches the drawer's current state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_division_module5_result);

        DrawerLayout drawer = findViewById(R.id.drawer);
        mToggle = new ActionBarDrawerToggle(this, drawer, R.string.open, R.string.close);
        drawer.addDrawerListener(mToggle);
        mToggle.syncState();
        // Shows the button the toggle drives. getSupportActionBar returns null when the theme
        // gives no action bar, and this line would then throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        //AdView
        AdView mAdView = findViewById(R.id.adView);
        // One request object serves both the banner load here and the interstitial load below.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Admob Interstitial
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        mInterstitialAd.loadAd(adRequest);
        // The callback runs when loading ends, so the interstitial appears over the result screen
        // without any user action.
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

        // Expects the "finalScore" extra set by DivisionModule5; if the extras are missing, getInt
        // on a null bundle throws.
        Bundle bundle = getIntent().getExtras();
        int finalScore = bundle.getInt("finalScore");
        // Example: a finalScore of 17 with a 20-entry gameLevel prints "You scored 17 out of 20".
        mFinalScore.setText("You scored " + finalScore + " out of " + mAnswerLibrary.gameLevel.length);

        // Bands are tested from the top. 19 or 20 picks Rmessage, 17 or 18 picks Rmessage2, and 15
        // or 16 picks Rmessage3. Anything else, including 0, negatives or scores above 20, falls
        // to Rmessage4. Example: 16 fails the first two tests and matches the third.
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

    /**
     * Called from the AdListener's onAdLoaded. It only shows the ad, since the load itself starts
     * in onCreate.
     */
    public void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * The drawer toggle claims the action-bar home button first and opens or closes the drawer.
     * Any other item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (mToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The four section items and main_home start their screens, nav_rate opens the store listing,
     * nav_share offers a text share, and nav_apps opens a store developer page. Every id, matched
     * or not, returns true, marking the item as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.main_home) {
            Intent home = new Intent(this, MainActivity.class);
            startActivity(home);
        } else if (id == R.id.addition) {
            Intent addition = new Intent(this, Addition.class);
            startActivity(addition);
        } else if (id == R.id.subtraction) {
            Intent subtraction = new Intent(this, Subtraction.class);
            startActivity(subtraction);
        } else if (id == R.id.multiplication) {
            Intent multiplication = new Intent(this, Multiplication.class);
            startActivity(multiplication);
        } else if (id == R.id.division) {
            Intent division = new Intent(this, Division.class);
            startActivity(division);
        } else if (id == R.id.nav_rate) {

            try {
                // The market: scheme opens the store app. Without one, startActivity throws
                // ActivityNotFoundException and the catch opens the same listing as a web page.
                Uri markettUri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, markettUri);
                startActivity(myAppLinkToMarket);
            } catch (ActivityNotFoundException e) {
                Uri marketUri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, marketUri);
                startActivity(myAppLinkToMarket);
            }

        } else if (id == R.id.nav_share) {
            // ACTION_SEND with text/plain lets any text-sharing app take the subject and body.
            // createChooser shows the picker every time rather than a saved default.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this fun math game: Just Numbers from Example Studio");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out this fun math game: Just Numbers! Math game to practice addition, subtraction, multiplication or division." + "\n\n" + "Google Play store:" + "\n" + "https://play.google.com/store/apps/details?id=com.alrovio.justnumbers&hl=en" + "\n");
            startActivity(Intent.createChooser(sendIntent, "Share using"));
        } else if (id == R.id.nav_apps) {
            // If no app opens the web address directly, the fallback wraps the same intent in a
            // chooser titled "Open with".
            try {
                Uri marketUri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, marketUri);
                startActivity(myAppLinkToMarket);
            } catch (ActivityNotFoundException e) {
                Uri marketUri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, marketUri);
                startActivity(Intent.createChooser(myAppLinkToMarket, "Open with"));
            }
        }

        return true;
    }

    /**
     * Starts a new DivisionModule5 round on top of this screen, which is not finished and stays in
     * the back stack.
     */
    public void retry(View view) {
        Intent retry = new Intent(this, DivisionModule5.class);
        startActivity(retry);
    }

    /**
     * Returns to the Division section menu by starting it anew rather than by going back.
     */
    public void send_home(View view) {
        Intent d3 = new Intent(this, Division.class);
        startActivity(d3);
    }


    /**
     * Opens this app's store listing, trying the store app first and the web page if that fails,
     * as the nav_rate drawer item does.
     */
    public void mRate(View view) {
        try {
            Uri markettUri = Uri.parse("market://details?id=" + getPackageName());
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, markettUri);
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Uri marketUri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, marketUri);
            startActivity(myAppLinkToMarket);
        }
    }
}
