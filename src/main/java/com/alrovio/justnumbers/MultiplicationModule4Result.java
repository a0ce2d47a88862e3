/*
 * Shows the end of the quiz round that MultiplicationModule4 runs. It reads the "finalScore"
 * extra, shows it out of the length of AnswerLibrary's gameLevel array, and chooses a grade
 * message from four AnswerLibrary arrays by score band. It loads a banner ad and an interstitial
 * that appears as soon as it has loaded, and it sets up the shared navigation drawer. Public
 * handlers that take a View restart MultiplicationModule4, move on to MultiplicationModule5, go
 * back to Multiplication, or open the app's store listing.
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

public class MultiplicationModule4Result extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Supplies gameLevel, whose length is the score denominator, and the four grade-message arrays
     * indexed below.
     */
    private AnswerLibrary mAnswerLibrary = new AnswerLibrary();

    private ActionBarDrawerToggle mToggle;
    private InterstitialAd mInterstitialAd;

    TextView mGrade;

    TextView mFinalScore;
    /**
     * Stays 0 throughout this class, so each band shows the first element of its array.
     */
    private int mQuestionNumber = 0;

    Button mRetryButton;

    ImageButton mrateUs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiplication_module4_result);


        //main drawer
        DrawerLayout drawer = findViewById(R.id.drawer);
        mToggle = new ActionBarDrawerToggle(this,drawer,R.string.open,R.string.close);
        drawer.addDrawerListener(mToggle);
        // The sync has to come after the listener is attached so that the home icon matches the
        // drawer's actual state.
        mToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //adds navigation to the app

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);//adds navigation listener


        //Ad
        AdView mAdView = findViewById(R.id.adView);
        // The banner and the interstitial share this single request.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Ad
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // The load is asynchronous; the listener registered below shows the ad once it arrives.
        mInterstitialAd.loadAd(adRequest);

        //display imestitial as soon as it loads
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                // Called from the load callback, so the interstitial appears over the result with
                // no user action.
                displayInterstitial();
            }
        });



        mGrade = findViewById(R.id.grade);

        mrateUs = findViewById(R.id.rate_us);

        mFinalScore = findViewById(R.id.outOf);
        mRetryButton = findViewById(R.id.retry);






        Bundle bundle = getIntent().getExtras();
        // MultiplicationModule4 puts mScore under this same key before starting this screen; a
        // missing key would read as 0.
        int finalScore = bundle.getInt("finalScore");

        // With the quiz's score counted against the same gameLevel length, this reads for example
        // "You scored 17 out of N".
        mFinalScore.setText("You scored " + finalScore + " out of " + mAnswerLibrary.gameLevel.length );


        // The bands are 19 to 20, 17 to 18 and 15 to 16, and everything else falls to the last
        // branch. A score of 19 passes the first test because it is above 18 and at most 20.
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
            // Any score of 14 or less, or above 20, gets this message.
            mGrade.setText(mAnswerLibrary.Rmessage4[mQuestionNumber]);

        }






    }

    //AdMob
    public void displayInterstitial(){
        // Without this check, show() could run before any ad is ready.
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
            // True means the toggle handled the home icon by opening or closing the drawer.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    //Navigation
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Screen entries start new activities and keep this result in the back stack underneath.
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
                    // The store app is opened through market: when installed; otherwise the
                    // ActivityNotFoundException leads to the web listing.
                    uri2 = Uri.parse("market://details?id=" + this.getPackageName());
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri2);
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    uri2 = Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName());
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri2);
                    startActivity(myAppLinkToMarket);
                }
                break;

            case R.id.nav_share:
                // Sharing goes through a chooser, so no default app is applied without the user
                // picking one.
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
                    developerLink = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en");
                    Intent developerPageLink = new Intent(Intent.ACTION_VIEW, developerLink);
                    startActivity(developerPageLink);
                } catch (ActivityNotFoundException t) {
                    // This second attempt with the same link uses an "Open with" chooser in case a
                    // direct start finds no handler.
                    developerLink = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en");
                    Intent developerPageLink = new Intent(Intent.ACTION_VIEW, developerLink);
                    startActivity(Intent.createChooser(developerPageLink, "Open with"));
                }
                break;
        }

        // Returns true for every id, so the tapped item is shown as selected.
        return true;
    }//end navigation


    /**
     * Starts MultiplicationModule4 again, which resets its score and counter because a new
     * activity instance is created.
     */
    public void retry(View v){
        startActivity(new Intent(this,MultiplicationModule4.class));
    }
    /**
     * Moves on to the next module's quiz, MultiplicationModule5.
     */
    public void send_next(View v){
        startActivity(new Intent(this,MultiplicationModule5.class));
    }

    /**
     * Opens the Multiplication screen on top of this one.
     */
    public void send_home(View v){
        startActivity(new Intent(this,Multiplication.class));
    }
    /**
     * Tries the store app first and falls back to the web listing, like the drawer's rate item.
     */
    public void mRate(View v){
        Uri uri = null;
        try {
            uri = Uri.parse("market://details?id=" + this.getPackageName());
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            uri = Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName());
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(myAppLinkToMarket);
        }

    }




}
