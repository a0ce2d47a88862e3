package com.alrovio.justnumbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The story levels read four text arrays by question number. */
public class AnswerLibraryTest {
    private final AnswerLibrary library = new AnswerLibrary();

    @Test
    public void eachStoryArrayHoldsOneEntryPerQuestion() {
        // Each array is read at the same index as gameLevel, so all of them must be exactly its
        // length.
        String[][] stories = {library.GameQuestion1, library.GameQuestion2, library.GameQuestion3, library.GameQuestion4,
                library.DivisionGameQuestion1, library.DivisionGameQuestion2, library.DivisionGameQuestion3,
                library.DivisionGameQuestion4};
        for (String[] story : stories) {
            assertEquals(library.gameLevel.length, story.length);
        }
    }

    /** Division level 9 divides the first number by the second, so the first counts what is shared. */
    @Test
    public void theLastDivisionStorySharesTheFirstNumberAmongTheSecond() {
        // The last index is level 9's story: its second text names what is shared and its third
        // who shares it.
        int last = library.gameLevel.length - 1;
        assertTrue(library.DivisionGameQuestion2[last].startsWith("candies"));
        assertTrue(library.DivisionGameQuestion3[last].startsWith("people"));
    }
}
