/*
 * Runs one drawer test for each screen named in the app manifest except MainActivity. screens()
 * scans the manifest text for activity names, and the runner builds one DrawerTest per name. The
 * test starts that screen, taps every drawer item in turn and checks the intent each tap starts.
 * Screens.started takes intents off the screen's started-activity queue one at a time, so each tap
 * must be followed by exactly one read before the next tap.
 */
package com.alrovio.justnumbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The drawer of every screen that the manifest declares, but the home screen, which has none. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class DrawerTest {

    @Parameters(name = "{0}")
    public static List<Object[]> screens() throws Exception {
        // The path is relative to the working directory, so these tests expect to run from the
        // module folder that holds src/main.
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
        List<Object[]> screens = new ArrayList<>();
        // Only entries written as <activity android:name=".Name", with the name attribute first
        // and a leading dot, match; an activity written any other way is skipped rather than
        // failed.
        Matcher activity = Pattern.compile("<activity android:name=\"\\.(\\w+)\"").matcher(manifest);
        while (activity.find()) {
            if (!activity.group(1).equals("MainActivity")) {
                screens.add(new Object[]{activity.group(1)});
            }
        }
        return screens;
    }

    private final String name;

    public DrawerTest(String name) {
        this.name = name;
    }

    @Test
    public void eachItemOpensWhatItNames() throws Exception {
        // Screens.start always sends a finalScore extra, here 20; none of the drawer checks below
        // look at it.
        Activity screen = Screens.start(Class.forName(Screens.PACKAGE + "." + name).asSubclass(Activity.class), 20);
        // Final so that the anonymous Runnable at the end can read it.
        final Menu drawer = ((NavigationView) screen.findViewById(R.id.nav_view)).getMenu();

        // performIdentifierAction with flags 0 runs the item's selection handler as a tap would.
        drawer.performIdentifierAction(R.id.main_home, 0);
        Screens.assertStarts(screen, MainActivity.class);
        drawer.performIdentifierAction(R.id.addition, 0);
        Screens.assertStarts(screen, Addition.class);
        drawer.performIdentifierAction(R.id.subtraction, 0);
        Screens.assertStarts(screen, Subtraction.class);
        drawer.performIdentifierAction(R.id.multiplication, 0);
        Screens.assertStarts(screen, Multiplication.class);
        drawer.performIdentifierAction(R.id.division, 0);
        Screens.assertStarts(screen, Division.class);

        drawer.performIdentifierAction(R.id.nav_share, 0);
        Intent chooser = Screens.started(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Check out this fun math game: Just Numbers!"));

        drawer.performIdentifierAction(R.id.nav_apps, 0);
        Intent apps = Screens.started(screen);
        assertEquals(Intent.ACTION_VIEW, apps.getAction());
        assertTrue(apps.getDataString().startsWith("https://play.google.com/store/apps/dev?id="));

        // With no browser, only the system's chooser can take the link, and it says that no app can.
        Screens.installs(screen, new Intent(Intent.ACTION_CHOOSER), "android");
        // checkActivities(true) makes startActivity throw when nothing resolves an intent, so the
        // tap below only succeeds if the app then starts a chooser, which the line above made
        // resolvable.
        shadowOf(screen.getApplication()).checkActivities(true);
        drawer.performIdentifierAction(R.id.nav_apps, 0);
        // Turned off again before assertRates, which switches it on and off itself.
        shadowOf(screen.getApplication()).checkActivities(false);
        Intent none = Screens.started(screen);
        assertEquals(Intent.ACTION_CHOOSER, none.getAction());
        // The chooser must wrap the same store link that the first apps tap opened.
        assertEquals(apps.getDataString(), none.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getDataString());

        Screens.assertRates(screen, new Runnable() {
            @Override
            public void run() {
                drawer.performIdentifierAction(R.id.nav_rate, 0);
            }
        });
    }
}
