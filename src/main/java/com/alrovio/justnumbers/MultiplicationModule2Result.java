/*
 * Shows the end of a multiplication round. It reads the finalScore extra that the quiz put in its
 * Intent, prints it out of the length of mAnswerLibrary.gameLevel, and picks a grade message by
 * score band. On creation it loads a banner ad and an interstitial ad, and shows the interstitial
 * as soon as it has loaded. Buttons lead to a retry, the next module, the multiplication menu or
 * the store page. A navigation drawer offers the same section links as the quiz screens.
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

public class MultiplicationModule2Result extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{

    Button mRetryButton;
    TextView mFinalScore;
    TextView mGrade;
    ImageButton mrateUs;
    /**
     * Supplies gameLevel, whose length is the total shown next to the score, and the four grade
     * message arrays.
     */
    private AnswerLibrary mAnswerLibrary = new AnswerLibrary();
    private InterstitialAd mInterstitialAd;
    /**
     * Never changed in this class, so each grade lookup reads index 0 of its array.
     */
    private int mQuestionNumber = 0;

    private ActionBarDrawerToggle mToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiplication_module2_result);

        DrawerLayout drawerLayout = findViewById(R.id.drawer);
        // The toggle ties the action bar's home button to the drawer; syncState sets the indicator
        // to the drawer's current state.
        mToggle = new ActionBarDrawerToggle(this,drawerLayout,R.string.open,R.string.close);
        drawerLayout.addDrawerListener(mToggle);
        mToggle.syncState();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        AdView mAdView = findViewById(R.id.adView);
        // One request object is used for both the banner and the interstitial load.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(adRequest);
        // Shows the interstitial as soon as a load completes, without waiting for any user action.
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
        Intent intent = getIntent();
        // The quiz puts finalScore into these extras before starting this screen. getInt returns 0
        // for a missing key, which lands in the last grade band.
        Bundle bundle = intent.getExtras();

        int finalScore = bundle.getInt("finalScore");
        mFinalScore.setText("You scored " + finalScore + " out of " + mAnswerLibrary.gameLevel.length);

        // Score bands: 19 or 20 use Rmessage, 17 or 18 use Rmessage2, 15 or 16 use Rmessage3, and
        // everything else uses Rmessage4, including any score above 20. For example, 17 fails the
        // first test and matches the second.
        if (finalScore >18 && finalScore <=20){
            mGrade.setText(mAnswerLibrary.Rmessage[mQuestionNumber]);
        }

        else if (finalScore >16 && finalScore <=18){
            mGrade.setText(mAnswerLibrary.Rmessage2[mQuestionNumber]);
        }

        else if (finalScore >14 && finalScore <=16){
            mGrade.setText(mAnswerLibrary.Rmessage3[mQuestionNumber]);
        }

        else{
            mGrade.setText(mAnswerLibrary.Rmessage4[mQuestionNumber]);
        }
    }

    /**
     * The isLoaded check keeps show from being called before an ad has arrived.
     */
    public void displayInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle gets the home button tap first; any other item falls through to the
        // default handling.
        if (mToggle.onOptionsItemSelected(item)){
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each section item starts its activity on top of this screen, which stays in the back
        // stack.
        int id = item.getItemId();
        if (id == R.id.main_home)
        {
            Intent index = new Intent(MultiplicationModule2Result.this, MainActivity.class);
            startActivity(index);
        }
        else if (id == R.id.addition)
        {
            Intent index = new Intent(MultiplicationModule2Result.this, Addition.class);
            startActivity(index);
        }
        else if (id == R.id.subtraction)
        {
            Intent index = new Intent(MultiplicationModule2Result.this, Subtraction.class);
            startActivity(index);
        }
        else if (id == R.id.multiplication)
        {
            Intent index = new Intent(MultiplicationModule2Result.this, Multiplication.class);
            startActivity(index);
        }
        else if (id == R.id.division)
        {
            Intent index = new Intent(MultiplicationModule2Result.this, Division.class);
            startActivity(index);
        }
        else if (id == R.id.nav_rate){
            // Tries the store app through the market scheme; if no app handles it, the
            // ActivityNotFoundException branch opens the same page by web address.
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
        else if (id == R.id.nav_share) {
            // Sends a plain text message through a chooser, so the user picks the app to share
            // with.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT,"Check out this fun math game: Just Numbers from Sample Studio");
            sendIntent.putExtra(Intent.EXTRA_TEXT,"Check out this fun math game: Just Numbers! Math game to practice addition, subtraction, multiplication or division.\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=com.example.mathgame&hl=en\n");
            startActivity(Intent.createChooser(sendIntent,"Share using"));
        }
        else if (id == R.id.nav_apps){
            try {
                // Both branches open the same store page; the fallback wraps it in a chooser
                // titled Open with.
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(Intent.createChooser(goToMarket, "Open with"));
            }

        }
        // Returning true marks every selection as handled, including an id that no branch matches.
        return true;
    }

    /**
     * Starts a new quiz whose score and question count begin at zero. This result screen is not
     * finished, so it stays beneath the new quiz.
     */
    public void retry(View v){
        Intent retry = new Intent(MultiplicationModule2Result.this, MultiplicationModule2.class);
        startActivity(retry);
    }

    /**
     * Moves on to MultiplicationModule3, the quiz whose first factor is 5 or 10.
     */
    public void send_next(View v){
        Intent next = new Intent(MultiplicationModule2Result.this, MultiplicationModule3.class);
        startActivity(next);
    }

    /**
     * Goes back to the Multiplication section screen, leaving this screen in the back stack.
     */
    public void send_home(View v){
        Intent next = new Intent(MultiplicationModule2Result.this, Multiplication.class);
        startActivity(next);
    }

    /**
     * Takes a View so it can act as a click handler. It uses the same store fallback as the
     * drawer's rate item: the market scheme first, then the web page if no app can open it.
     */
    public void mRate(View v){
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
