/*
 * Shows the end-of-game screen for the addition game. It reads the int extra "finalScore", prints
 * it against the length of AnswerLibrary.gameLevel, and picks a grade message from one of four
 * AnswerLibrary arrays by score band. It also loads a banner ad and an interstitial, and the
 * interstitial's listener shows that ad as soon as it has loaded. A navigation drawer, wired
 * through mToggle with this activity as item listener, and four public View handlers send the user
 * to other screens or the store without finishing this one, so it stays on the back stack.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;

public class AdditionModule8Result extends AppCompatActivity implements
                            NavigationView.OnNavigationItemSelectedListener {

    // Initialize objects
    TextView mFinalScore, mGrade;
    ImageButton mrateUs;
    Button mRetryButton;

    // Add Interstitial Ad
    private InterstitialAd mInterstitialAd;

    //Object from AnswerLibrary
    private AnswerLibrary mAnswerLibrary = new AnswerLibrary();

    // Variable holds question number
    private int mQuestionNumber = 0;

    private ActionBarDrawerToggle mToggle; //Button for main menu

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addition_module8_result);


        //Implementation of main menu
        DrawerLayout drawerLayout = findViewById(R.id.drawer);

        // The toggle ties the action bar's home button to the drawer, and syncState makes its icon
        // match the drawer's current open or closed state.
        mToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(mToggle);
        mToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        //Ad
        AdView mAdView = findViewById(R.id.adView);
        // One request is built and passed to both the banner load and the interstitial load.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        mInterstitialAd.loadAd(adRequest);

        // When loading completes, the listener calls displayInterstitial, so the full-screen ad
        // appears over the result without any user action.
        mInterstitialAd.setAdListener(new AdListener() {
                                          @Override
                                          public void onAdLoaded(){
                                              displayInterstitial();

                                          }
                                      });


        // links objects with layout view
        mGrade = findViewById(R.id.grade);
        mrateUs = findViewById(R.id.rate_us);
        mFinalScore= findViewById(R.id.outOf);
        mRetryButton = findViewById(R.id.retry);


        // grab Score from game activity
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Bundle.getInt returns 0 when the key is absent, so a missing score shows as 0 and takes
        // the last grade branch.
        int finalScore = extras.getInt("finalScore"); //final Score

        //update finalScore
        mFinalScore.setText("You scored " + finalScore + " out of " + mAnswerLibrary.gameLevel.length);

        // Conditions that give user a grade
        if(finalScore > 18 && finalScore <=20){
            // The bands include their upper bound: 19–20 use Rmessage, 17–18 Rmessage2 and 15–16
            // Rmessage3. Any other score, including one above 20, goes to Rmessage4. For example,
            // 17 fails the first test and passes the second.
            mGrade.setText(mAnswerLibrary.Rmessage[mQuestionNumber]);

        }else if(finalScore > 16 && finalScore <= 18){
            mGrade.setText(mAnswerLibrary.Rmessage2[mQuestionNumber]);

        }else if(finalScore > 14 && finalScore <= 16){
            mGrade.setText(mAnswerLibrary.Rmessage3[mQuestionNumber]);

        }else {
            mGrade.setText(mAnswerLibrary.Rmessage4[mQuestionNumber]);

        }

    }

    public void displayInterstitial() {
        // When the ad is not loaded yet, nothing is shown.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /*******************************************
     *
     * Methods below implement Main Menu
     *
     *******************************************/

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toggle handles the home button by opening or closing the drawer and returns true,
        // and other items fall through to the default handling.
        if (mToggle.onOptionsItemSelected(item))
        {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }



    //Method implements Items as activities
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {

        // Each matching branch starts a new activity on top of this one. Returning true at the end
        // marks the tapped item as selected, and an unmatched id does nothing.
        int id = menuItem.getItemId();

        //Send to main home
        if (id == R.id.main_home)
        {
            Intent Home = new Intent(this, MainActivity.class);
            startActivity(Home);
        }

        else if (id == R.id.addition) {
            Intent add = new Intent(this, Addition.class);
            startActivity(add);

        } else if (id == R.id.subtraction) {
            Intent sub = new Intent(this, Subtraction.class);
            startActivity(sub);

        } else if (id == R.id.multiplication) {
            Intent mult = new Intent(this, Multiplication.class);
            startActivity(mult);

        } else if (id == R.id.division) {
            Intent div = new Intent(this, Division.class);
            startActivity(div);

        } else if (id == R.id.nav_rate) {

            try {
                // The market: scheme needs an installed store app. If none handles it,
                // startActivity throws ActivityNotFoundException, and the catch opens the same
                // listing over http in whatever handles web links.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch (android.content.ActivityNotFoundException e) {
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            }

        } else if (id == R.id.nav_share) {

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            String text = "Check out this fun math game: Just Numbers! Math game to practice addition, subtraction, multiplication or division." +
                    "\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=com.example.mathgame&hl=en\n";
            share.putExtra(Intent.EXTRA_SUBJECT, "Check out this fun math game: Just Numbers from Example Studio");
            share.putExtra(Intent.EXTRA_TEXT, text);
            // The chooser lets the user pick which app receives the plain-text subject and
            // message.
            startActivity(Intent.createChooser(share, "Share using"));
        } else if (id == R.id.nav_apps) {
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // Wrapped in a chooser, the intent no longer throws when no app can open it,
                // because the system chooser reports that case itself.
                startActivity(Intent.createChooser(goToMarket, "Open with"));
            }
        }


        return true;
    }

    //method sends user to addition Game 8
    public void retry(View view) {
        // The new game instance starts with score 0 and question 0 from its field initialisers.
        // This screen is not finished, so Back returns to it.
        Intent Retry = new Intent(this, AdditionModule8.class);
        startActivity(Retry);
    }


    //method sends user to addition Game 9
    public void send_next(View view){
        Intent next = new Intent(this, AdditionModule9.class);
        startActivity(next);
    }

    //method sends user back to the addition menu
    public void send_home(View view){

        Intent next = new Intent(this, Addition.class);
        startActivity(next);
    }

    //Method sends user to google play store to rate application
    public void mRate(View view) {
        try {
            // Same fallback as the drawer's rate item: the store app first, then the http store
            // page.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goToMarket);
        }  catch (android.content.ActivityNotFoundException e) {
            Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goToMarket);
        }
    }
}
