/*
 * Checks every result screen against its level. Each parameter row names the result screen, the
 * level that Retry opens, the level that Next level opens or null where none is offered, and the
 * section menu that Home opens. One test starts the screen at scores 14 through 20 and checks the
 * score line and the grade. The other test taps Retry, Next level, Home and rate in turn, reading
 * each started intent before the next tap.
 */
package com.alrovio.justnumbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.List;

/** Every result screen: the score and its grade, and where each of its buttons goes. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ResultTest {

    @Parameters(name = "{0}")
    public static List<Object[]> results() {
        // A null next level means that result screen must show no Next level button; in Division
        // this holds after levels 2, 5 and 9.
        return Arrays.asList(new Object[][]{
                {AdditionModule1Result.class, AdditionModule1.class, AdditionModule2.class, Addition.class},
                {AdditionModule2Result.class, AdditionModule2.class, AdditionModule3.class, Addition.class},
                {AdditionModule3Result.class, AdditionModule3.class, AdditionModule4.class, Addition.class},
                {AdditionModule4Result.class, AdditionModule4.class, AdditionModule5.class, Addition.class},
                {AdditionModule5Result.class, AdditionModule5.class, AdditionModule6.class, Addition.class},
                {AdditionModule6Result.class, AdditionModule6.class, AdditionModule7.class, Addition.class},
                {AdditionModule7Result.class, AdditionModule7.class, AdditionModule8.class, Addition.class},
                {AdditionModule8Result.class, AdditionModule8.class, AdditionModule9.class, Addition.class},
                {AdditionModule9Result.class, AdditionModule9.class, null, Addition.class},
                {SubtractionModule1Result.class, SubtractionModule1.class, SubtractionModule2.class, Subtraction.class},
                {SubtractionModule2Result.class, SubtractionModule2.class, SubtractionModule3.class, Subtraction.class},
                {SubtractionModule3Result.class, SubtractionModule3.class, null, Subtraction.class},
                {MultiplicationModule2Result.class, MultiplicationModule2.class, MultiplicationModule3.class, Multiplication.class},
                {MultiplicationModule3Result.class, MultiplicationModule3.class, MultiplicationModule4.class, Multiplication.class},
                {MultiplicationModule4Result.class, MultiplicationModule4.class, MultiplicationModule5.class, Multiplication.class},
                {MultiplicationModule5Result.class, MultiplicationModule5.class, MultiplicationModule6.class, Multiplication.class},
                {MultiplicationModule6Result.class, MultiplicationModule6.class, null, Multiplication.class},
                {DivisionModule1Result.class, DivisionModule1.class, DivisionModule2.class, Division.class},
                {DivisionModule2Result.class, DivisionModule2.class, null, Division.class},
                {DivisionModule4Result.class, DivisionModule4.class, DivisionModule5.class, Division.class},
                {DivisionModule5Result.class, DivisionModule5.class, null, Division.class},
                {DivisionModule7Result.class, DivisionModule7.class, DivisionModule8.class, Division.class},
                {DivisionModule8Result.class, DivisionModule8.class, DivisionModule9.class, Division.class},
                {DivisionModule9Result.class, DivisionModule9.class, null, Division.class},
        });
    }

    private final Class<? extends Activity> result;
    private final Class<? extends Activity> level;
    private final Class<? extends Activity> nextLevel;
    private final Class<? extends Activity> section;

    public ResultTest(Class<? extends Activity> result, Class<? extends Activity> level,
                      Class<? extends Activity> nextLevel, Class<? extends Activity> section) {
        this.result = result;
        this.level = level;
        this.nextLevel = nextLevel;
        this.section = section;
    }

    @Test
    public void showsTheScoreAndTheGradeAtEachBandsEdges() {
        // Grades are indexed by score - 14: 14 gives Try Again!, 15 and 16 give Good Work!, 17 and
        // 18 give Excellent!, and 19 and 20 give Awesome!!!, so each band edge is tested on both
        // sides.
        String[] grades = {"Try Again!", "Good Work!", "Good Work!", "Excellent!", "Excellent!", "Awesome!!!", "Awesome!!!"};
        for (int score = 14; score <= 20; score++) {
            // A fresh screen for each score, because the score arrives only as the finalScore
            // extra at start.
            Activity screen = Screens.start(result, score);
            assertEquals("You scored " + score + " out of 20", Screens.text(screen, R.id.outOf));
            assertEquals("grade for " + score, grades[score - 14], Screens.text(screen, R.id.grade));
        }
    }

    @Test
    public void retryNextHomeAndRateOpenWhatTheyName() {
        // Final so that the anonymous Runnable below can use it; the score 12 plays no part in the
        // checks.
        final Activity screen = Screens.start(result, 12);
        Screens.withText(screen, "Retry").performClick();
        Screens.assertStarts(screen, level);
        if (nextLevel == null) {
            // find is used, not withText, because withText fails when nothing matches; the whole
            // view tree is searched for the text.
            assertNull("the last level has no next one", Screens.find(screen.getWindow().getDecorView(), "Next level"));
        } else {
            Screens.withText(screen, "Next level").performClick();
            Screens.assertStarts(screen, nextLevel);
        }
        // The intent of each earlier tap was already read, so assertStarts sees only the one from
        // Home.
        Screens.withText(screen, "Home").performClick();
        Screens.assertStarts(screen, section);
        Screens.assertRates(screen, new Runnable() {
            @Override
            public void run() {
                // assertRates taps this twice: first it expects the market link, then, with only a
                // browser able to open links and unresolved intents throwing, it expects the web
                // link.
                screen.findViewById(R.id.rate_us).performClick();
            }
        });
    }
}
