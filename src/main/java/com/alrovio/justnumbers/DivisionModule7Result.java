/*
 * Shows the outcome of a DivisionModule7 round: it reads the finalScore extra from the launching
 * intent, prints it against gameLevel.length and picks a grade message by score band. On creation
 * it also requests a banner ad and an interstitial, and the interstitial is shown as soon as its
 * load finishes. Public methods that take a View start the retry, next-module or division-home
 * screens or open the store page. The drawer menu offers the same navigation as the quiz screens.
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
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;

public class DivisionModule7Result extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private ActionBarDrawerToggle mToggle;
    TextView mFinalScore;
    TextView mGrade;
    ImageButton mrateUs;
    Button mRetryButton;
    private AnswerLibrary mAnswerLibrary = new AnswerLibrary();
    /**
     * Never changed in this class, so every grade lookup below reads index 0 of its message array.
     */
    private int mQuestionNumber = 0;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_division_module7_result);

        DrawerLayout drawerLayout= findViewById(R.id.drawer);
        mToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(mToggle);

        mToggle.syncState();
        ActionBar bar = getSupportActionBar();

        bar.setDisplayHomeAsUpEnabled(true);

        NavigationView navigationView=findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        AdView mAdView = findViewById(R.id.adView);
        // The same request object serves both the banner load and the interstitial load.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        //Interstitial
        // Create the InterstitialAd and set the adUnitId.
        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

        mInterstitialAd.loadAd(adRequest);

        // Showing from the load callback makes the interstitial appear as soon as loading
        // completes, not on any user action.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });
        //Interstitial End


        mGrade= findViewById(R.id.grade);
        mrateUs= findViewById(R.id.rate_us);
        mFinalScore = findViewById(R.id.outOf);
        mRetryButton= findViewById(R.id.retry);

        // Reads the bundle the quiz screen attached; getInt returns 0 if the finalScore key is
        // absent.
        Bundle bundle=getIntent().getExtras();
        int finalScore=bundle.getInt("finalScore");
        // The total comes from gameLevel.length, the same value the quiz uses to decide when to
        // stop.
        mFinalScore.setText("You scored " + finalScore + " out of " + mAnswerLibrary.gameLevel.length);


        // Score bands: 19 or 20 selects Rmessage, 17 to 18 Rmessage2, and 15 to 16 Rmessage3. Any
        // other score, including anything above 20 or 14 and below, falls to Rmessage4. For
        // example, 17 fails the first test and passes the second.
        if(finalScore>18 && finalScore<=20){
            mGrade.setText(mAnswerLibrary.Rmessage[mQuestionNumber]);
        }else if(finalScore>16 && finalScore<=18){
            mGrade.setText(mAnswerLibrary.Rmessage2[mQuestionNumber]);
        }else if(finalScore>14 && finalScore<=16){
            mGrade.setText(mAnswerLibrary.Rmessage3[mQuestionNumber]);
        }else{
            mGrade.setText(mAnswerLibrary.Rmessage4[mQuestionNumber]);
        }


    }
    public void displayInterstitial() {
        // show runs only after isLoaded reports a finished load; otherwise the call does nothing.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Lets the drawer toggle handle the home button before default menu handling.
        if(mToggle.onOptionsItemSelected(item)){
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // Same drawer routing as the quiz screens: one action per id, nothing for unknown ids, and
        // true is returned regardless.
        int id=item.getItemId();

        if(id==R.id.main_home){
            Intent action= new Intent(this,MainActivity.class);
            startActivity(action);
        }else if(id==R.id.addition){
            Intent action= new Intent(this, Addition.class);
            startActivity(action);
        }else if(id==R.id.subtraction){
            Intent action= new Intent(this, Subtraction.class);
            startActivity(action);
        }else if(id==R.id.multiplication){
            Intent action= new Intent(this, Multiplication.class);
            startActivity(action);
        }else if(id == R.id.division) {
            Intent action= new Intent(this, Division.class);
            startActivity(action);
        }else if(id==R.id.nav_rate){
            try {
                // Tries the store app first and falls back to the store's web page when no
                // activity can handle the market scheme.
                Uri uri =Uri.parse("market://details?id=" + getPackageName());
                Intent Open_browser = new Intent (Intent.ACTION_VIEW,uri);
                startActivity(Open_browser);
            } catch (ActivityNotFoundException e){
                Uri uri=Uri.parse("http://play.google.com/store/apps/details?id="+getPackageName());
                Intent Open_browser = new Intent (Intent.ACTION_VIEW,uri);
                startActivity(Open_browser);
            }
        } else if(id==R.id.nav_share){
            Intent share_intent= new Intent(Intent.ACTION_SEND);
            share_intent.setType("text/plain");
            share_intent.putExtra(Intent.EXTRA_SUBJECT,"Check out this fun math game: Just Numbers from Sample Studio");
            String shortDescription="Check out this fun math game: Just Numbers! Math game to practice addition, subtraction, multiplication or division.\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=APP_PACKAGE_ID&hl=en\n";
            share_intent.putExtra(Intent.EXTRA_TEXT,shortDescription);
            // The share text is offered through a chooser, so the user selects the app.
            startActivity(Intent.createChooser(share_intent,"Share using"));

        }else if(id == R.id.nav_apps){
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en");
                Intent viewDeveloper = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(viewDeveloper);

            }catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en");
                Intent viewDeveloper = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(Intent.createChooser(viewDeveloper, "Open with"));
            }
        }

        return true;
    }
    /**
     * Starts a fresh DivisionModule7 instance, so the score and question counter begin again at
     * zero. This result screen is not finished and stays on the back stack beneath it.
     */
    public void retry(View v){
        Intent Retry_module = new Intent(this,DivisionModule7.class);
        startActivity(Retry_module);
    }
    public void send_next(View v){
        // Moves on to the next module in the division sequence.
        Intent Next_module=new Intent(this, DivisionModule8.class);
        startActivity(Next_module);
    }
    public void send_home(View v){
        // Returns to the division section screen, not the app's main screen.
        Intent back_home=new Intent(this, Division.class);
        startActivity(back_home);
    }
    /**
     * Same store-app-then-web-page fallback as the drawer's rate item.
     */
    public void mRate(View v){
        try {
            Uri uri =Uri.parse("market://details?id=" + getPackageName());
            Intent view_store = new Intent (Intent.ACTION_VIEW,uri);
            startActivity(view_store);
        } catch (ActivityNotFoundException e){
            Uri uri=Uri.parse("http://play.google.com/store/apps/details?id="+getPackageName());
            Intent Open_browser = new Intent (Intent.ACTION_VIEW,uri);
            startActivity(Open_browser);
        }
    }
}
