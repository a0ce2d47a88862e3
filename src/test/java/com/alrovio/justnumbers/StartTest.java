/*
 * Starts the app the way a launcher does. The test resolves the MAIN/LAUNCHER intent for this
 * package through the package manager and checks that it lands on MainActivity. It then builds
 * that screen with the launch intent and taps each section button by its label.
 */
package com.alrovio.justnumbers;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts as a launcher starts it: the manifest's launcher screen, then a section. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensHomeWhoseButtonsOpenTheSections() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(Screens.PACKAGE);
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        assertEquals(MainActivity.class.getName(), launcher.activityInfo.name);

        // The class is loaded from the resolved name, so the screen that starts is the one the
        // manifest declares.
        Activity home = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch)
                .setup().get();
        String[] sections = {"Addition", "Subtraction", "Multiplication", "Division"};
        for (String section : sections) {
            Screens.withText(home, section).performClick();
            // Each label must equal the section's class name; for example, Addition must open
            // com.alrovio.justnumbers.Addition.
            assertEquals(Screens.PACKAGE + "." + section, Screens.started(home).getComponent().getClassName());
        }
    }
}
