/*
 * Shows the end of a multiplication round. It reads the score that the launching Intent passes
 * under "finalScore" and shows it out of the length of AnswerLibrary's gameLevel array. It then
 * chooses a grade message from one of four AnswerLibrary arrays according to the score band. It
 * loads a banner ad and an interstitial that appears as soon as it has loaded, and it sets up a
 * navigation drawer that opens the other practice screens or the rate, share and developer pages.
 * Public handlers that take a View restart the round, move on to MultiplicationModule4, go back to
 * Multiplication, or open the store listing.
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

public class MultiplicationModule3Result extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {


    /**
     * A fresh AnswerLibrary supplies gameLevel, used here only for its length as the score
     * denominator, and the four grade-message arrays.
     */
    private AnswerLibrary mAnswerLibrary = new AnswerLibrary();
    private ActionBarDrawerToggle mToggle;
    private InterstitialAd mInterstitialAd;
    TextView mGrade;

    TextView mFinalScore;
    /**
     * Nothing in this class changes this value from 0, so each score band always shows element 0
     * of its message array.
     */
    private int mQuestionNumber = 0;
    ImageButton mrateUs;


    Button mRetryButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiplication_module3_result);


        //main drawer
        DrawerLayout drawer = findViewById(R.id.drawer);
        // The toggle connects the action bar's home icon to the drawer, and the two string
        // resources give its open and close descriptions.
        mToggle = new ActionBarDrawerToggle(this,drawer,R.string.open,R.string.close);
        drawer.addDrawerListener(mToggle);
        // The icon has to be synced after the listener is attached so that it matches the drawer's
        // current open or closed state.
        mToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //adds navigation to the app

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);//adds navigation listener


        //Ad
        AdView mAdView = findViewById(R.id.adView);
        // One request is built here and used for both the banner and the interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Ad
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Loading runs asynchronously, so nothing is shown at this point; the listener set below
        // decides when the interstitial appears.
        mInterstitialAd.loadAd(adRequest);

        //display imestitial as soon as it loads
        mInterstitialAd.setAdListener(new AdListener(){
            // Showing the interstitial as soon as it loads means it covers the result screen
            // without any user action.
            @Override
            public void onAdLoaded(){
                displayInterstitial();
            }
        });



        mGrade = findViewById(R.id.grade);

        mrateUs = findViewById(R.id.rate_us);

        mFinalScore = findViewById(R.id.outOf);
        mRetryButton = findViewById(R.id.retry);






        // The key has to match the one the quiz screen uses when it starts this activity; if the
        // key is missing, getInt returns 0 and the lowest band is chosen.
        Bundle bundle = getIntent().getExtras();
        int finalScore = bundle.getInt("finalScore");

        // For example, a score of 17 with a gameLevel of length N reads "You scored 17 out of N".
        mFinalScore.setText("You scored " + finalScore + " out of " + mAnswerLibrary.gameLevel.length );


        // The bands are 19 to 20, 17 to 18 and 15 to 16, and the final else catches everything
        // else, including 14 or lower and anything above 20. A score of 17, for example, fails the
        // first test because it is not above 18, and passes the second.
        if(finalScore > 18 && finalScore <= 20){
            mGrade.setText(mAnswerLibrary.Rmessage[mQuestionNumber]);
        }

        else if(finalScore > 16 && finalScore <= 18){
            // Scores of 17 and 18 land here.
            mGrade.setText(mAnswerLibrary.Rmessage2[mQuestionNumber]);

        }

        else if(finalScore > 14 && finalScore <= 16){
            // Scores of 15 and 16 land here.
            mGrade.setText(mAnswerLibrary.Rmessage3[mQuestionNumber]);

        }

        else{
            // This is the fallback message for any score outside the three bands above.
            mGrade.setText(mAnswerLibrary.Rmessage4[mQuestionNumber]);

        }






    }

    //AdMob
    public void displayInterstitial(){
        // The isLoaded check stops show() being called before an ad is ready.
        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }
    }

    //Navigation
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event

        if (mToggle.onOptionsItemSelected(item)) {
            // The toggle returns true when it has handled the home icon by opening or closing the
            // drawer, and the event then goes no further.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    //Navigation
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Each screen entry starts a new activity without finishing this one, so Back returns to
        // this result.
        switch (item.getItemId()){
            case R.id.main_home:
                Intent intent1 = new Intent(this, MainActivity.class);
                this.startActivity(intent1);
                break;
            case R.id.addition:
                Intent intent2 = new Intent(this, Addition.class);
                this.startActivity(intent2);
                break;
            case R.id.subtraction:
                Intent intent3 = new Intent(this, Subtraction.class);
                this.startActivity(intent3);
                break;
            case R.id.multiplication:
                Intent intent4 = new Intent(this, Multiplication.class);
                this.startActivity(intent4);

                break;
            case R.id.division:
                Intent intent5 = new Intent(this, Division.class);
                this.startActivity(intent5);
                break;

            case R.id.nav_rate:
                Uri uri2 = null;
                try {
                    // The market: scheme opens the installed store app directly. If no app can
                    // handle it, startActivity throws ActivityNotFoundException and the catch
                    // block uses a web address instead.
                    uri2 = Uri.parse("market://details?id=" + this.getPackageName());
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri2);
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    // The fallback opens the same listing over http in any app that can view web
                    // links.
                    uri2 = Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName());
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri2);
                    startActivity(myAppLinkToMarket);
                }
                break;

            case R.id.nav_share:
                // A plain-text ACTION_SEND goes through a chooser, so the user picks the app each
                // time instead of a default being applied.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, "Check out this fun math game: Just Numbers from Sample Studio");
                share.putExtra(Intent.EXTRA_TEXT, "Check out this fun math game: " + "Just Numbers" + "! Math game to practice addition, subtraction, multiplication or division." +
                        "\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=com.example.justnumbers&hl=en\n");
                startActivity(Intent.createChooser(share, "Share using"));
                break;

            case R.id.nav_apps:

                Uri developerLink = null;
                try {
                    // If no app can open the developer page directly, the catch block tries the
                    // same link again through an "Open with" chooser.
                    developerLink = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en");
                    Intent developerPageLink = new Intent(Intent.ACTION_VIEW, developerLink);
                    startActivity(developerPageLink);
                } catch (ActivityNotFoundException t) {
                    developerLink = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en");
                    Intent developerPageLink = new Intent(Intent.ACTION_VIEW, developerLink);
                    startActivity(Intent.createChooser(developerPageLink, "Open with"));
                }
                break;
        }

        // This returns true for every id, including ones not matched above, so the NavigationView
        // treats the tapped item as selected.
        return true;
    }//end navigation

    /**
     * Starts a new round of the quiz this score came from, MultiplicationModule3. The View
     * parameter is the form Android requires for click handlers named in a layout.
     */
    public void retry(View v){
        startActivity(new Intent(this,MultiplicationModule3.class));
    }
    /**
     * Moves on to the next module's quiz, MultiplicationModule4.
     */
    public void send_next(View v){
        startActivity(new Intent(this,MultiplicationModule4.class));
    }

    /**
     * Returns to the Multiplication screen and leaves this activity on the back stack.
     */
    public void send_home(View v){
        startActivity(new Intent(this,Multiplication.class));
    }
    /**
     * Uses the same store-app-first, web-fallback order as the drawer's rate item.
     */
    public void mRate(View v){
        Uri uri = null;
        try {
            uri = Uri.parse("market://details?id=" + this.getPackageName());
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            // This branch runs only when no installed app can handle market: links.
            uri = Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName());
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(myAppLinkToMarket);
        }

    }



}
