/*
 * Shows the result of the first subtraction quiz. onCreate reads the integer extra "finalScore"
 * from the launching intent and prints it against the length of AnswerLibrary.gameLevel. It then
 * picks a grade message from one of four AnswerLibrary arrays according to the score band. It also
 * loads a banner ad and an interstitial that shows itself once loaded, and it sets up the
 * navigation drawer. Handlers restart the first quiz, move on to SubtractionModule2, return to the
 * Subtraction screen or open the store listing.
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

public class SubtractionModule1Result extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    TextView mFinalScore;
    TextView mGrade;
    ImageButton mrateUs;
    Button mRetryButton;
    private ActionBarDrawerToggle mToggle;
    private InterstitialAd mInterstitialAd;


    /**
     * Used only for the question count (gameLevel length) and the four arrays of grade messages.
     */
    private AnswerLibrary mAnswerLibrary = new AnswerLibrary();
    /**
     * Never changed in this class, so every grade lookup below reads element 0 of its message
     * array.
     */
    private int mQuestionNumber = 0;


    @Override


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subtraction_module1_result);
        DrawerLayout drawer = findViewById(R.id.drawer);
        // The toggle ties the action bar home button to the drawer, and syncState sets its icon to
        // match the drawer's current state. onOptionsItemSelected below forwards home button taps
        // to it.
        mToggle = new ActionBarDrawerToggle(this, drawer, R.string.open, R.string.close);
        drawer.addDrawerListener(mToggle);
        mToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // One AdRequest serves both the banner and the interstitial. The listener below calls
        // displayInterstitial as soon as loading finishes, so the full-screen ad covers the result
        // without any user action.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                displayInterstitial();
            }
        });

        mGrade = findViewById(R.id.grade);
        mrateUs = findViewById(R.id.rate_us);
        mFinalScore = findViewById(R.id.outOf);
        mRetryButton = findViewById(R.id.retry);

        // The launching intent must carry extras. getInt returns 0 when "finalScore" is absent,
        // and 0 lands in the lowest band.
        Bundle bundle = getIntent().getExtras();

        int finalScore;
        finalScore = bundle.getInt("finalScore");

        mFinalScore.setText("You scored " + finalScore + " out of " + mAnswerLibrary.gameLevel.length);
        // Each band is open at the bottom and closed at the top: 19–20 picks Rmessage, 17–18 picks
        // Rmessage2 and 15–16 picks Rmessage3. Anything else, including 14 or a score above 20,
        // falls to Rmessage4. Example: 17 fails the first test because 17 > 18 is false, passes
        // the second, and shows Rmessage2[0].
        if (finalScore > 18 && finalScore <= 20){
            mGrade.setText(mAnswerLibrary.Rmessage[mQuestionNumber]);
        } else if (finalScore > 16 && finalScore <= 18) {
            mGrade.setText(mAnswerLibrary.Rmessage2[mQuestionNumber]);
        } else if (finalScore > 14 && finalScore <= 16) {
            mGrade.setText(mAnswerLibrary.Rmessage3[mQuestionNumber]);
        } else {
            mGrade.setText(mAnswerLibrary.Rmessage4[mQuestionNumber]);
        }

    };

    public void displayInterstitial(){
        // Prevents show() from being called before loading has completed.
        if (mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true when the drawer toggle consumed the home button tap, which stops any
        // further handling.
        if (mToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each drawer entry starts a new activity and leaves this one on the back stack. An id
        // with no matching branch does nothing, and the method still returns true, so the tapped
        // item is displayed as selected.
        if (id == R.id.main_home) {
            startActivity(new Intent(this, MainActivity.class));
        } else if (id == R.id.addition) {
            startActivity(new Intent(this, Addition.class));
        } else if (id == R.id.subtraction) {
            startActivity(new Intent(this, Subtraction.class));
        } else if (id == R.id.multiplication) {
            startActivity(new Intent(this, Multiplication.class));
        } else if (id == R.id.division) {
            startActivity(new Intent(this, Division.class));
        } else if (id == R.id.nav_rate) {
            final String app_package = getPackageName();
            try {
                // Tries the market: scheme first. If no app handles it, startActivity throws
                // ActivityNotFoundException and the catch opens the same listing over http in a
                // browser.
                Uri uri = Uri.parse("market://details?id=" + app_package);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException anfe) {
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + app_package);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        } else if (id == R.id.nav_share) {
            // Hands a plain-text message to a chooser so the user picks the app that sends it.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this fun math game: Just Numbers from Sample Labs");
            sendIntent.putExtra(Intent.EXTRA_TEXT , "Check out this fun math game: Just Numbers! " +
                    "Math game to practice addition, subtraction, multiplication or division." +
                    "\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=com.alrovio.justnumbers&hl=en\n");
            startActivity(Intent.createChooser(sendIntent,"Share using"));

        } else if (id == R.id.nav_apps) {
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException anfe) {
                // The fallback opens the same link through a chooser instead of launching it
                // directly.
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, uri), "Open with"));
            }
        }
        return true;
    }

    /**
     * Starts a fresh SubtractionModule1 quiz. This result screen is not finished, so it stays on
     * the back stack.
     */
    public void retry (View view) {
        startActivity(new Intent(this, SubtractionModule1.class));
    }

    public void send_next (View view) {
        startActivity(new Intent(this, SubtractionModule2.class));
    }

    public void send_home (View view) {
        startActivity(new Intent(this, Subtraction.class));
    }

    /**
     * Uses the same market-then-http fallback as the drawer's rate entry.
     */
    public void mRate (View v){
        final String app_package = getPackageName();
        try {
            Uri uri = Uri.parse("market://details?id=" + app_package);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException anfe) {
            Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + app_package);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }
}
