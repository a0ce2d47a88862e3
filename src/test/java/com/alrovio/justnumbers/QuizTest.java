/*
 * Plays every quiz level through its full round of 20 questions. Each parameter row gives the
 * level, its operation, the ids of the views whose numbers are the operands in order, and the id
 * of the box the answer is typed into. answer() reads those numbers from the screen and folds them
 * left to right with the operation. answer(String) types into the box and taps submit.
 * assertEndsWithScore then checks the result screen that the last submit starts.
 */
package com.alrovio.justnumbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.List;

/**
 * Every quiz level played as a child plays it: each answer worked out from the numbers on screen
 * with the level's operation, 20 questions, then the level's own result screen with the score.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class QuizTest {

    @Parameters(name = "{0}")
    public static List<Object[]> levels() {
        // Addition and division level 9 read their operands from the number_Label views instead of
        // from boxes.
        int[] twoBoxes = {R.id.Box1, R.id.Box2};
        int[] story = {R.id.number_Label_1, R.id.number_Label_2};
        return Arrays.asList(new Object[][]{
                {AdditionModule1.class, "+", twoBoxes, R.id.Box3},
                {AdditionModule2.class, "+", twoBoxes, R.id.Box3},
                {AdditionModule3.class, "+", twoBoxes, R.id.Box3},
                {AdditionModule4.class, "+", twoBoxes, R.id.Box3},
                {AdditionModule5.class, "+", new int[]{R.id.Box1, R.id.Box2, R.id.Box3}, R.id.Box5},
                {AdditionModule6.class, "+", twoBoxes, R.id.Box4},
                {AdditionModule7.class, "+", twoBoxes, R.id.Box4},
                {AdditionModule8.class, "+", new int[]{R.id.Box1, R.id.Box4}, R.id.Box7},
                {AdditionModule9.class, "+", story, R.id.Box7},
                {SubtractionModule1.class, "-", twoBoxes, R.id.Box3},
                {SubtractionModule2.class, "-", twoBoxes, R.id.Box3},
                {SubtractionModule3.class, "-", twoBoxes, R.id.Box3},
                {MultiplicationModule2.class, "*", twoBoxes, R.id.Box4},
                {MultiplicationModule3.class, "*", twoBoxes, R.id.Box4},
                {MultiplicationModule4.class, "*", twoBoxes, R.id.Box4},
                {MultiplicationModule5.class, "*", twoBoxes, R.id.Box4},
                {MultiplicationModule6.class, "*", new int[]{R.id.Box1, R.id.Box2, R.id.Box3}, R.id.Box5},
                {DivisionModule1.class, "/", twoBoxes, R.id.Box4},
                {DivisionModule2.class, "/", twoBoxes, R.id.Box4},
                {DivisionModule4.class, "/", twoBoxes, R.id.Box4},
                {DivisionModule5.class, "/", twoBoxes, R.id.Box4},
                {DivisionModule7.class, "/", twoBoxes, R.id.Box3},
                {DivisionModule8.class, "/", twoBoxes, R.id.Box3},
                {DivisionModule9.class, "/", story, R.id.Box7},
        });
    }

    private final Class<? extends Activity> level;
    private final String operation;
    private final int[] operands;
    private final int answerBox;
    /**
     * Set at the start of each test; JUnit makes a new instance for each test method, so no quiz
     * carries over.
     */
    private Activity quiz;

    public QuizTest(Class<? extends Activity> level, String operation, int[] operands, int answerBox) {
        this.level = level;
        this.operation = operation;
        this.operands = operands;
        this.answerBox = answerBox;
    }

    @Test
    public void aRoundWithOneWrongAnswerScores19() {
        quiz = Screens.start(level, 0);
        Button submit = quiz.findViewById(R.id.select);
        EditText box = quiz.findViewById(answerBox);
        assertFalse("submit is off while the answer box is empty", submit.isEnabled());
        // Any text turns submit on; 7 need not be the answer, because nothing is submitted yet.
        box.setText("7");
        assertTrue(submit.isEnabled());
        box.setText("");
        assertFalse(submit.isEnabled());

        int missed = answer();
        // One more than the right answer is always wrong, so the first question is the missed one.
        answer(String.valueOf(missed + 1));
        assertEquals("Sorry, the Answer is " + missed, Screens.text(quiz, R.id.result));
        // Submit being off again shows that the box was cleared for the next question.
        assertFalse("each question starts with an empty box", submit.isEnabled());
        // Questions 2 to 20 give 19 right answers after the one miss, hence 19/20.
        for (int question = 2; question <= 20; question++) {
            // The argument is worked out first, so the numbers are read before the click moves on
            // to the next question.
            answer(String.valueOf(answer()));
            assertEquals("Correct!", Screens.text(quiz, R.id.result));
        }
        assertEquals("19/20", Screens.text(quiz, R.id.Score));
        assertEndsWithScore(19);
    }

    @Test
    public void aWrongLastAnswerStillEndsTheRound() {
        quiz = Screens.start(level, 0);
        for (int question = 1; question <= 20; question++) {
            // Every answer, the twentieth included, is wrong; the result screen must still start,
            // with score 0.
            answer(String.valueOf(answer() + 1));
        }
        assertEndsWithScore(0);
    }

    private void assertEndsWithScore(int score) {
        Intent result = Screens.started(quiz);
        // The result class is the level's name plus Result; for example, AdditionModule1 gives
        // AdditionModule1Result.
        assertEquals(level.getName() + "Result", result.getComponent().getClassName());
        assertEquals(score, result.getExtras().getInt("finalScore"));
        assertTrue("the finished round leaves the back stack", quiz.isFinishing());
    }

    private void answer(String typed) {
        ((EditText) quiz.findViewById(answerBox)).setText(typed);
        quiz.findViewById(R.id.select).performClick();
    }

    /** The answer to the question on screen, worked out from the numbers it shows. */
    private int answer() {
        // Folds left to right, so operand order matters for - and /: with boxes showing 12 and 3,
        // division checks 12 % 3 == 0 and gives 12 / 3 = 4.
        int answer = number(operands[0]);
        for (int i = 1; i < operands.length; i++) {
            int number = number(operands[i]);
            switch (operation) {
                case "+":
                    answer += number;
                    break;
                case "-":
                    assertTrue("no question has a negative answer", answer >= number);
                    answer -= number;
                    break;
                case "*":
                    answer *= number;
                    break;
                // Of the listed operations, only "/" reaches this branch.
                default:
                    assertEquals("every division comes out whole", 0, answer % number);
                    answer /= number;
            }
        }
        return answer;
    }

    private int number(int id) {
        // Fails with NumberFormatException if the view does not hold a plain integer.
        return Integer.parseInt(Screens.text(quiz, id));
    }
}
