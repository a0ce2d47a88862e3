/*
 * Shows the end-of-round screen for the module 5 drill: it reads the finalScore extra, prints it
 * against the gameLevel length and picks a grade message by score band. A banner ad and an
 * interstitial are requested with one AdRequest, and the interstitial is shown as soon as its
 * listener reports that it has loaded. Buttons and the drawer start other screens: a new module 5
 * round, module 6, the multiplication menu or the store.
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
 * Acts as its own drawer listener, registered on the NavigationView in onCreate.
 */
public class MultiplicationModule5Result extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    TextView mGrade;
    TextView mFinalScore;
    private ActionBarDrawerToggle mToggle;
    private AnswerLibrary mAnswerLibrary = new AnswerLibrary();
    /**
     * Nothing changes this from 0, so each grade line below reads the first entry of its message
     * array.
     */
    private int mQuestionNumber = 0;
    private InterstitialAd mInterstitialAd;
    Button mRetryButton;
    ImageButton mrateUs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiplication_module5_result);
        DrawerLayout drawerLayout = findViewById(R.id.drawer);
        mToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(mToggle);
        mToggle.syncState();
        // Assumes the theme supplies an action bar, since getSupportActionBar returns null without
        // one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        NavigationView mNavigationView = findViewById(R.id.nav_view);
        mNavigationView.setNavigationItemSelectedListener(this);

        //Ads
        AdView mAdView = findViewById(R.id.adView);
        // One request object serves both the banner and the interstitial load.
        AdRequest adreq = new AdRequest.Builder().build();
        mAdView.loadAd(adreq);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(adreq);

        // displayInterstitial runs when the load finishes, so the interstitial appears over this
        // screen as soon as it is ready.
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

        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 when the finalScore key is absent, and a score of 0 falls into the last
        // band.
        int finalScore = bundle.getInt("finalScore");
        mFinalScore.setText("You scored " + finalScore + " out of " + mAnswerLibrary.gameLevel.length);
        // The bands are 19–20, 17–18 and 15–16; every other score, including anything below 15 or
        // above 20, gets Rmessage4. For example, 17 fails the first test because it is not above
        // 18, and it matches the second.
        if(finalScore > 18 && finalScore <= 20){
            mGrade.setText(mAnswerLibrary.Rmessage[mQuestionNumber]);
        }
        else if (finalScore > 16 && finalScore <= 18){
            mGrade.setText(mAnswerLibrary.Rmessage2[mQuestionNumber]);
        }
        else if (finalScore > 14 && finalScore <= 16){
            mGrade.setText(mAnswerLibrary.Rmessage3[mQuestionNumber]);
        }
        else {
            mGrade.setText(mAnswerLibrary.Rmessage4[mQuestionNumber]);
        }
    }
    /**
     * Shows the ad only when isLoaded reports one ready.
     */
    public void displayInterstitial(){
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Taps on the home icon go to the toggle, which opens or closes the drawer.
        if(mToggle.onOptionsItemSelected(item)){
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returns true for every item; ids that match no branch do nothing.
        int id = item.getItemId();
        if (id == R.id.main_home) {
            Intent main = new Intent(MultiplicationModule5Result.this, MainActivity.class);
            startActivity(main);

        }
        else if (id == R.id.addition) {
            Intent add = new Intent(MultiplicationModule5Result.this, Addition.class);
            startActivity(add);
        }
        else if (id == R.id.subtraction) {
            Intent sub = new Intent(MultiplicationModule5Result.this, Subtraction.class);
            startActivity(sub);
        }
        else if (id == R.id.multiplication) {
            Intent mul = new Intent(MultiplicationModule5Result.this, Multiplication.class);
            startActivity(mul);
        }
        else if (id == R.id.division) {
            Intent div = new Intent(MultiplicationModule5Result.this, Division.class);
            startActivity(div);
        }
        else if (id == R.id.nav_rate){
            try {
                // Tries the store app through the market scheme first.
                Uri take = Uri.parse("market://details?id=" + this.getPackageName());
                Intent rate = new Intent(Intent.ACTION_VIEW, take);
                startActivity(rate);
            }
            catch (ActivityNotFoundException ex){
                Uri take = Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName());
                Intent rate = new Intent(Intent.ACTION_VIEW, take);
                startActivity(rate);
            }
        }
        else if (id == R.id.nav_share){
            // Plain-text share sent through the system chooser.
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");

            send.putExtra(Intent.EXTRA_SUBJECT, "Check out this fun math game: Just Numbers from Example Studio");
            send.putExtra(Intent.EXTRA_TEXT, "Check out this fun math game: Just Numbers! Math game to practice addition, subtraction, multiplication or division.\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=com.example.numbers&hl=en\n");
            startActivity(Intent.createChooser(send,"Share using"));
        }
        else if (id == R.id.nav_apps){
            try{
                Uri link = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en");
                Intent app = new Intent( Intent.ACTION_VIEW,link);
                startActivity(app);
            }
            catch (ActivityNotFoundException ex){
                Uri link = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en");
                Intent app = new Intent( Intent.ACTION_VIEW,link);
                startActivity(Intent.createChooser(app, "Open with"));
            }
        }
        return true;
    }

    /**
     * Starts a fresh MultiplicationModule5 whose fields begin at their initial values, so score
     * and counter restart at zero. This screen stays in the back stack because finish is not
     * called. The View parameter matches the signature Android needs for click handlers named in a
     * layout.
     */
    public void retry(View v){
        Intent retry = new Intent(MultiplicationModule5Result.this, MultiplicationModule5.class);
        startActivity(retry);
    }


    /**
     * Opens MultiplicationModule6, the next drill, leaving this screen in the back stack.
     */
    public void send_next(View v){
        Intent restart = new Intent(MultiplicationModule5Result.this, MultiplicationModule6.class);
        startActivity(restart);
    }

    public void send_home(View v){
        // Returns to the multiplication menu screen.
        Intent home = new Intent(MultiplicationModule5Result.this, Multiplication.class);
        startActivity(home);
    }

    /**
     * Same two-step store launch as the drawer's rate item: the market scheme first, then the web
     * page if no app handles it.
     */
    public void mRate(View v){
        try {
            Uri take = Uri.parse("market://details?id=" + this.getPackageName());
            Intent rate = new Intent(Intent.ACTION_VIEW, take);
            startActivity(rate);
        }
        catch (ActivityNotFoundException ex){
            Uri take = Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName());
            Intent rate = new Intent(Intent.ACTION_VIEW, take);
            startActivity(rate);
        }
    }
}
