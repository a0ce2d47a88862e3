/*
 * Shows the result of the second subtraction quiz. onCreate takes "finalScore" from the intent
 * extras, writes it out of AnswerLibrary.gameLevel's length, and selects one of four AnswerLibrary
 * grade arrays by score band. It also requests a banner and an interstitial, and the interstitial
 * displays itself as soon as it loads. Button handlers restart SubtractionModule2, advance to
 * SubtractionModule3, go back to the Subtraction screen or open the store listing. The drawer menu
 * routes to the same activities as the other quiz screens.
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

public class SubtractionModule2Result extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    TextView mFinalScore;
    TextView mGrade;
    ImageButton mrateUs;
    Button mRetryButton;
    private ActionBarDrawerToggle mToggle;
    private InterstitialAd mInterstitialAd;

    /**
     * Supplies the total question count and the grade message arrays. It is read only in onCreate.
     */
    private AnswerLibrary mAnswerLibrary = new AnswerLibrary();
    /**
     * Stays 0, so each grade array is indexed at its first element.
     */
    private int mQuestionNumber = 0;


    @Override


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subtraction_module2_result);
        DrawerLayout drawer = findViewById(R.id.drawer);
        // syncState makes the home button icon reflect the drawer's state. onOptionsItemSelected
        // passes taps to this toggle.
        mToggle = new ActionBarDrawerToggle(this, drawer, R.string.open, R.string.close);
        drawer.addDrawerListener(mToggle);
        mToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        //Banner
        AdView mAdView = findViewById(R.id.adView);
        // The banner and the interstitial share this request. Because the listener calls
        // displayInterstitial from onAdLoaded, the full-screen ad appears unprompted once loaded.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(adRequest);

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

        // The launching intent must carry extras. A missing "finalScore" reads as 0 and receives
        // the lowest grade.
        Bundle bundle = getIntent().getExtras();

        int finalScore;

        finalScore = bundle.getInt("finalScore");

        mFinalScore.setText("You scored " + finalScore + " out of " + mAnswerLibrary.gameLevel.length);
        // Example: a score of 19 passes 19 > 18 and 19 <= 20, so Rmessage[0] is shown. A score of
        // 15 reaches the third test and shows Rmessage3[0]. Any score of 14 or below, or above 20,
        // gets Rmessage4[0].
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
        // Calls show() only after the ad has loaded.
        if (mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A true result means the toggle opened or closed the drawer, so nothing else handles the
        // tap.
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

        // Starts the chosen activity over this one without finishing it. Any id outside these
        // branches is ignored, yet true is still returned, so the item displays as selected.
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
                // The market: link needs an app that handles it. Otherwise
                // ActivityNotFoundException leads to the http listing.
                Uri uri = Uri.parse("market://details?id=" + app_package);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException anfe) {
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + app_package);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        } else if (id == R.id.nav_share) {
            // Sends fixed text through a chooser rather than to a fixed app.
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
                // The fallback opens the same link through a chooser.
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, uri), "Open with"));
            }
        }
        return true;
    }

    /**
     * Starts a new SubtractionModule2 quiz with a fresh score. This screen remains on the back
     * stack.
     */
    public void retry (View view) {
        startActivity(new Intent(this, SubtractionModule2.class));
    }

    /**
     * Moves on to the third subtraction quiz.
     */
    public void send_next (View view) {
        startActivity(new Intent(this, SubtractionModule3.class));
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
