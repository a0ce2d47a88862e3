/*
 * Menu for the subtraction section. onCreate hooks a drawer toggle to the layout's drawer, makes
 * this activity the NavigationView listener and loads a banner ad. Drawer picks reach
 * onNavigationItemSelected, which starts a section screen, opens a store page or shares a text
 * link. The module_N click handlers start SubtractionModule1 to SubtractionModule3. mToggle,
 * created in onCreate, is what onOptionsItemSelected uses to handle the action-bar button.
 */
package com.alrovio.justnumbers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

/**
 * Menu screen for the subtraction modules; doubles as the navigation drawer host, so it listens for
 * drawer item picks itself.
 */
public class Subtraction extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{
    /**
     * Links the action-bar home button to the drawer. It is created in onCreate.
     */
    private ActionBarDrawerToggle mToggle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subtraction);

        // Adding the toggle as a drawer listener before syncState keeps its icon in step with the
        // drawer from the start.
        DrawerLayout drawer = findViewById(R.id.drawer);
        mToggle = new ActionBarDrawerToggle(this, drawer, R.string.open, R.string.close);
        drawer.addDrawerListener(mToggle);
        mToggle.syncState();

        // Enables the button the toggle drives. This throws if the theme gives no action bar, as
        // getSupportActionBar then returns null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
    }

    public boolean onOptionsItemSelected(MenuItem item){
        if(mToggle.onOptionsItemSelected(item)){
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * No branch finishes this screen, so each start adds to the back stack. True is returned for
     * all ids, matched or not.
     */
    public boolean onNavigationItemSelected(@NonNull MenuItem item){

        int id = item.getItemId();

        if (id == R.id.main_home) {
            Intent home = new Intent(Subtraction.this, MainActivity.class);
            startActivity(home);
        } else if (id == R.id.addition) {
            Intent addition = new Intent(Subtraction.this, Addition.class);
            startActivity(addition);
        } else if (id == R.id.subtraction) {
            // Picking the current section starts another Subtraction screen on top of this one.
            Intent subtraction = new Intent(Subtraction.this, Subtraction.class);
            startActivity(subtraction);
        } else if (id == R.id.multiplication) {
            Intent multi = new Intent(Subtraction.this, Multiplication.class);
            startActivity(multi);
        } else if (id == R.id.division) {
            Intent division = new Intent(Subtraction.this, Division.class);
            startActivity(division);
        } else if (id == R.id.nav_rate) {
            // The market: link needs the store app. ActivityNotFoundException sends it to the web
            // listing instead.
            try {
                Uri loc = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, loc);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Uri loc = Uri.parse("http://play.google.com/store/apps/details?id="
                        + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, loc);
                startActivity(goToMarket);
            }
        } else if (id == R.id.nav_share) {
            // createChooser makes the picker appear each time, so no saved default share app is
            // used.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this fun math game: Just Numbers from Example Studio");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Check out this fun math game: Just Numbers! Math game to practice addition, subtraction, multiplication or division.\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=com.examplestudio.justnumbers&hl=en\n");
            startActivity(Intent.createChooser(shareIntent, "Share using"));
        } else if (id == R.id.nav_apps) {
            // Where no app can open the web address, the catch hands it to the system
            // chooser, which says so instead of failing again.
            try{
                Uri loc = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, loc);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e){
                Uri loc = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW,loc);
                startActivity(Intent.createChooser(goToMarket, "Open with"));
            }
        }
        return true;
    }

    //Module button go to
    public void module_3(View view) {
        // Module handlers ignore their View argument and just start the matching module screen
        // over this menu.
        Intent nextModule = new Intent(Subtraction.this, SubtractionModule3.class);
        startActivity(nextModule);
    }

    public void module_2(View view) {
        Intent nextModule = new Intent(Subtraction.this, SubtractionModule2.class);
        startActivity(nextModule);
    }

    public void module_1(View view) {
        Intent nextModule = new Intent(Subtraction.this, SubtractionModule1.class);
        startActivity(nextModule);
    }
}
