/*
 * Checks each section menu's level buttons. Every parameter row names a menu screen and the level
 * numbers it must show, and the test taps each "Level n" button and expects the quiz class named
 * after the menu, plus "Module", plus n.
 */
package com.alrovio.justnumbers;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.List;

/** Each level button of a section menu opens that level's quiz. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class MenuTest {

    @Parameters(name = "{0}")
    public static List<Object[]> menus() {
        // The level lists have gaps, such as Division without 3 and 6; withText fails the test if
        // a listed button is missing.
        return Arrays.asList(new Object[][]{
                {Addition.class, new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9}},
                {Subtraction.class, new int[]{1, 2, 3}},
                {Multiplication.class, new int[]{2, 3, 4, 5, 6}},
                {Division.class, new int[]{1, 2, 4, 5, 7, 8, 9}},
        });
    }

    private final Class<? extends Activity> menu;
    private final int[] levels;

    public MenuTest(Class<? extends Activity> menu, int[] levels) {
        this.menu = menu;
        this.levels = levels;
    }

    @Test
    public void eachLevelButtonOpensItsQuiz() {
        Activity screen = Screens.start(menu, 0);
        for (int level : levels) {
            Screens.withText(screen, "Level " + level).performClick();
            // For Division and level 7 this expects com.alrovio.justnumbers.DivisionModule7.
            assertEquals(menu.getName() + "Module" + level, Screens.started(screen).getComponent().getClassName());
        }
    }
}
