/*
 * Shows the outcome of an AdditionModule5 round. It reads the finalScore extra, prints it against
 * the question count from AnswerLibrary, and picks a grade message by score band. It also loads a
 * banner ad and an interstitial ad, and shows the interstitial as soon as it finishes loading.
 * Layout-bound handlers restart the quiz, move on to AdditionModule6, return to the Addition menu
 * or open the store listing. The drawer offers the same navigation as the quiz screen.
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

public class AdditionModule5Result extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private ActionBarDrawerToggle mToggle;

    /**
     * Interstitial from the Google Mobile Ads library; it is loaded in onCreate and shown by
     * displayInterstitial.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * A fresh instance is used only for gameLevel's length and the grade message arrays.
     */
    private AnswerLibrary mAnswerLibrary = new AnswerLibrary();
    /**
     * This field is never changed in this class, so it stays 0 and every grade lookup reads
     * element 0 of the chosen message array.
     */
    private int mQuestionNumber = 0;

    TextView mFinalScore;
    TextView mGrade;
    ImageButton mrateUs;
    Button mRetryButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addition_module5_result);

        DrawerLayout drawerLayout = findViewById(R.id.drawer);
        mToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(mToggle);
        mToggle.syncState();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        AdView mAdView = findViewById(R.id.adView);
        // The same request object is used for both the banner load and the interstitial load.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(adRequest);
        // Calling displayInterstitial from onAdLoaded shows the ad right after it loads, without
        // waiting for any user action.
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

        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is absent, which would land in the lowest grade
        // band.
        int finalScore = bundle.getInt("finalScore");

        // The denominator comes from gameLevel's length, the same value the quiz used to decide
        // when the round ends.
        mFinalScore.setText("You scored " + finalScore + " out of " + mAnswerLibrary.gameLevel.length);

        // Bands are checked from the top: 19–20, 17–18, 15–16, then everything else, including 0
        // and anything above 20. For example, 18 fails the first test and matches the second.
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
        // show is called only when isLoaded reports true, since this public method can be called
        // before loading has finished.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes taps on the home button to open or close the drawer; other items get
        // the default handling.
        if (mToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Same destinations as the quiz screen's drawer; the method returns true whichever item
        // was tapped.
        switch (item.getItemId()){

            case R.id.main_home:
                Intent MainScreen = new Intent(AdditionModule5Result.this, MainActivity.class);
                startActivity(MainScreen);
                break;
            case R.id.addition:
                Intent addition = new Intent(AdditionModule5Result.this, Addition.class);
                startActivity(addition);
                break;
            case R.id.subtraction:
                Intent subtraction = new Intent(AdditionModule5Result.this, Subtraction.class);
                startActivity(subtraction);
                break;
            case R.id.multiplication:
                Intent multiplication = new Intent(AdditionModule5Result.this, Multiplication.class);
                startActivity(multiplication);
                break;
            case R.id.division:
                Intent division = new Intent(AdditionModule5Result.this, Division.class);
                startActivity(division);
                break;
            case R.id.nav_rate:
                try {
                    // Tries the market: link first; if no app can handle it, the web store page
                    // for this package is opened instead.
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
                // Shares a fixed text message through a chooser of apps that accept plain text.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Check out this fun math game: Just Numbers from Sample Studio");
                intent.putExtra(Intent.EXTRA_TEXT, "Check out this fun math game: Just Numbers! Math game to practice addition, subtraction, multiplication or division.\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=com.example.justnumbers&hl=en\n");
                startActivity(Intent.createChooser(intent, "Share using"));
                break;
            case R.id.nav_apps:
                try {
                    // If the direct view intent throws ActivityNotFoundException, the same page is
                    // offered again through an "Open with" chooser.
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

    /**
     * Starts a new AdditionModule5, which begins at question 1 with a score of 0 because its
     * fields are set again on creation. This result screen is not finished, so it stays on the
     * back stack.
     */
    public void retry(View view) {
        Intent retry = new Intent(this, AdditionModule5.class);
        startActivity(retry);
    }

    /**
     * Takes a View so it can serve as a click handler; opens the next module, AdditionModule6.
     */
    public void send_next(View view) {

        Intent send_next = new Intent(this, AdditionModule6.class);
        startActivity(send_next);
    }

    /**
     * Returns to the Addition screen without finishing this one.
     */
    public void send_home(View view) {
        Intent modules = new Intent(this, Addition.class);
        startActivity(modules);
    }

    /**
     * Same store lookup as the drawer's rate item: the market: link first, then the web listing if
     * no app handles it.
     */
    public void mRate(View view) {
        try {
            Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
            startActivity(marketIntent);
        } catch (ActivityNotFoundException anfe) {
            Uri marketUri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
            startActivity(marketIntent);
        }

    }
}
