/*
 * Shows the end-of-round result screen: it reads the score passed in the launching Intent, prints
 * it against the AnswerLibrary level count and picks one of four grade messages by score band. It
 * also sets up a navigation drawer whose items open the other activities, the Play Store listing
 * or a share sheet. It loads a banner and an interstitial ad, and the interstitial shows itself as
 * soon as it finishes loading. The public methods taking a View have the signature Android
 * requires for layout onClick handlers.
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

public class AdditionModule9Result extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Supplies the level count for the "out of" text and the one-line grade messages; each
     * activity instance builds its own copy.
     */
    private AnswerLibrary mAnswerLibrary = new AnswerLibrary();

    /**
     * Never changed, so every grade lookup reads index 0, the only entry in each one-element
     * Rmessage array.
     */
    private int mQuestionNumber = 0;
    private InterstitialAd mInterstitialAd;
    private ActionBarDrawerToggle mToggle;

    TextView mGrade;
    ImageButton mrateUs;
    TextView mFinalScore;
    Button mRetryButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addition_module9_result);

        //navigation drawer
        DrawerLayout drawerLayout = findViewById(R.id.drawer);
        // The toggle ties the action bar icon to the drawer; calling syncState after registering
        // it draws the icon to match the drawer's current open or closed state.
        mToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(mToggle);
        mToggle.syncState();

        //back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        NavigationView nav = findViewById(R.id.nav_view);
        nav.setNavigationItemSelectedListener(this);

        //start add banner
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //end add banner

        //start interstitial ad
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(adRequest);
        // Ad loading completes asynchronously, so this listener, though attached after loadAd,
        // still receives onAdLoaded and shows the ad the moment it is ready.
        mInterstitialAd.setAdListener(new AdListener(){

            @Override
            public void onAdLoaded(){
                AdditionModule9Result.this.displayInterstitial();
            }
        });
        //end interstitial ad

        mGrade = findViewById(R.id.grade);
        mrateUs = findViewById(R.id.rate_us);
        mFinalScore = findViewById(R.id.outOf);
        mRetryButton = findViewById(R.id.retry);

        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 when the key is absent, and a score of 0 falls through to the last
        // grade branch.
        int finalScore = bundle.getInt("finalScore");
        mFinalScore.setText("You scored " + finalScore + " out of " +
                mAnswerLibrary.gameLevel.length);
        // Score bands are 19–20 for Rmessage, 17–18 for Rmessage2, 15–16 for Rmessage3, and
        // Rmessage4 for any other score; for example, 17 fails the first test because it is not
        // above 18, then matches the second.
        if (finalScore > 18 && finalScore <= 20)
            mGrade.setText(mAnswerLibrary.Rmessage[mQuestionNumber]);
        else if (finalScore > 16 && finalScore <= 18)
            mGrade.setText(mAnswerLibrary.Rmessage2[mQuestionNumber]);
        else if (finalScore > 14 && finalScore <= 16)
            mGrade.setText(mAnswerLibrary.Rmessage3[mQuestionNumber]);
        else mGrade.setText(mAnswerLibrary.Rmessage4[mQuestionNumber]);
    }

    //interstitial ad
    public void displayInterstitial() {
        // show() needs a loaded ad, and this check keeps it from being called before then; when
        // reached from onAdLoaded the check passes.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

        }
    }

    //For navigation icon
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Lets the toggle consume taps on the home icon to open or close the drawer before normal
        // menu handling runs.
        if (mToggle.onOptionsItemSelected(item)){
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item){

        int id = item.getItemId();

        if (id == R.id.main_home){
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        else if (id == R.id.addition) {
            Intent intent2 = new Intent(this, Addition.class);
            startActivity(intent2);
        }
        else if (id == R.id.subtraction) {
            Intent intent3 = new Intent(this, Subtraction.class);
            startActivity(intent3);
        }
        else if (id == R.id.multiplication) {
            Intent intent4 = new Intent(this, Multiplication.class);
            startActivity(intent4);
        }
        else if (id == R.id.division) {
            Intent intent5 = new Intent(this, Division.class);
            startActivity(intent5);
        }
        else if (id == R.id.nav_rate) {
            // Tries the Play Store app's market URI first; if no installed app handles it,
            // startActivity throws ActivityNotFoundException and the catch opens the same listing
            // over http instead.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent j = new Intent(Intent.ACTION_VIEW,uri);
            try{
                startActivity(j);
            }
            catch(ActivityNotFoundException i){
                uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                j = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(j);
            }
        }
        else if (id == R.id.nav_share) {
            Intent intentS = new Intent(Intent.ACTION_SEND);
            intentS.setType("text/plain");
            String subject = "Check out this fun math game: Just Numbers from Example Studio";
            String body = "Check out this fun math game: Just Numbers! Math game to practice addition, subtraction, multiplication or division.\n\nGoogle Play store:\n" +
                    "https://play.google.com/store/apps/details?id=com.alrovio.justnumbers&hl=en\n";
            intentS.putExtra(Intent.EXTRA_SUBJECT, subject);
            intentS.putExtra(Intent.EXTRA_TEXT, body);
            // Wrapping the intent in a chooser makes the user pick the receiving app each time,
            // with the given title.
            startActivity(Intent.createChooser(intentS, "Share using"));
        }
        else if (id == R.id.nav_apps) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en");
            Intent j2 = new Intent(Intent.ACTION_VIEW,uri);
            try{
                startActivity(j2);
            }
            catch(ActivityNotFoundException i){
                // The fallback reuses the same https link but wraps it in a chooser.
                uri = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en");
                j2 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(Intent.createChooser(j2, "Open with"));
            }
        }

        // Returning true for every id, including ids that match no branch, reports the tapped item
        // as handled.
        return true;
    }

    /**
     * Launches AdditionModule9 to replay the quiz; finish is not called, so this screen stays on
     * the back stack.
     */
    public void retry(View view){
        Intent start_addition = new Intent(AdditionModule9Result.this, AdditionModule9.class);
        AdditionModule9Result.this.startActivity(start_addition);
    }

    public void send_home(View view){
        Intent start_addition = new Intent(AdditionModule9Result.this, Addition.class);
        AdditionModule9Result.this.startActivity(start_addition);
    }

    /**
     * Uses the same store-then-web fallback as the drawer's rate item.
     */
    public void mRate(View view) {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent i = new Intent(Intent.ACTION_VIEW,uri);
        try{
            startActivity(i);
        }
        catch(ActivityNotFoundException e){
            uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
            i = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(i);
        }
    }

}
