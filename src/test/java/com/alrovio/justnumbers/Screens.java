package com.alrovio.justnumbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app's screens and reads what a tap on them starts, as a person would see it. */
final class Screens {
    static final String PACKAGE = "com.alrovio.justnumbers";

    private Screens() {
    }

    /** Starts a screen as the app does, with the score that the result screens are handed. */
    static <T extends Activity> T start(Class<T> screen, int finalScore) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("finalScore", finalScore);
        // setup() runs create, start, post-create, resume and visible, so views and their
        // listeners exist before the test taps.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The view that shows this word, as a person finds a button. */
    static View withText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("nothing on screen reads " + text, view);
        return view;
    }

    /**
     * This searches depth first and returns the first match in child order, or null when no view
     * reads the text. Visibility is not checked.
     */
    static View find(View view, String text) {
        // contentEquals compares styled text by its characters, so spans do not stop a match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        // An id on no view throws NullPointerException, and a view that is not a TextView throws
        // ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Intent started(Activity activity) {
        // This takes the oldest start not yet read and removes it, so each call sees the next
        // start in order.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        return next;
    }

    static void assertStarts(Activity activity, Class<? extends Activity> screen) {
        assertEquals(screen.getName(), started(activity).getComponent().getClassName());
    }

    /** Rating opens the store app's page, and the web page where no store app is installed. */
    static void assertRates(Activity activity, Runnable rate) {
        rate.run();
        // Checks are off here, so the market link is recorded even though no store app is
        // installed.
        assertEquals("market://details?id=" + PACKAGE, started(activity).getDataString());

        String web = "http://play.google.com/store/apps/details?id=" + PACKAGE;
        installs(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(web)), "browser");
        // With checks on, nothing opens the market link, so the screen must fall back to the web
        // page, which the installed browser can open.
        shadowOf(activity.getApplication()).checkActivities(true);
        rate.run();
        shadowOf(activity.getApplication()).checkActivities(false);
        assertEquals(web, started(activity).getDataString());
    }

    /** Gives the device an app, in this package, that opens this intent. */
    static void installs(Activity activity, Intent intent, String packageName) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = packageName;
        app.activityInfo.name = packageName + ".Page";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, app);
    }
}
