/*
 * Exercises TestArrange directly against the Robolectric application context. getQ slot 0 holds a
 * question's text and slots 1 to 4 hold its choices, so getAnswer is read one slot further on.
 * Stored answers read -1 when unset and must be visible to a new TestArrange built for the same
 * set. Turning continue off must clear the answers, but a new instance must still see the same
 * shuffle.
 */
package ph.zenrato.pnpe_learning.menu;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TestArrangeTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void answerPositionPointsAtTheFirstChoiceAfterTheShuffle() {
        // An empty anonymous subclass gives access to set1, the question bank, whose row[1] the
        // test treats as each question's right answer.
        String[][][] bank = new TestQuestions() {
        }.set1;
        for (int set = 0; set < bank.length; set++) {
            TestArrange arrange = new TestArrange(context, set);
            for (int q = 0; q < arrange.getTotal(set); q++) {
                String question = arrange.getQ(set, q, 0);
                // The +1 skips slot 0, the question; for example, getAnswer 2 reads slot 3.
                String right = arrange.getQ(set, q, arrange.getAnswer(set, q) + 1);
                boolean found = false;
                for (String[] row : bank[set]) {
                    // Matching question and right choice together fails if the shuffle paired a
                    // question with another question's answer.
                    found |= row[0].equals(question) && row[1].equals(right);
                }
                assertTrue(question, found);
            }
        }
    }

    @Test
    public void storedAnswersAreOffsetSoThatTheFirstChoiceIsNotUnanswered() {
        TestArrange arrange = new TestArrange(context, 0);
        // A fresh set reads -1. Storing choice 0 must read back 0 from a new instance, so choice 0
        // stays distinct from unanswered.
        assertEquals(-1, arrange.getData(0, 0));
        arrange.setData(0, 0, 0);

        TestArrange reopened = new TestArrange(context, 0);
        assertEquals(0, reopened.getData(0, 0));
        assertEquals(-1, reopened.getData(0, 1));
    }

    @Test
    public void noContinueClearsTheAnswersAndSavesTheNewShuffle() {
        TestArrange arrange = new TestArrange(context, 0);
        arrange.setData(0, 0, 2);
        arrange.setContinue(0, false);
        assertFalse(arrange.getContinue(0));
        assertEquals(-1, arrange.getData(0, 0));
        // Answering again resumes the set, without the cleared answer.
        arrange.setData(0, 1, 3);
        // The answer cleared above must not come back once answering resumes.
        assertEquals(-1, arrange.getData(0, 0));

        TestArrange reopened = new TestArrange(context, 0);
        assertEquals(3, reopened.getData(0, 1));
        // The new instance must show the same text in all five slots of every question, so the
        // shuffle made when continue was turned off was stored.
        for (int q = 0; q < arrange.getTotal(0); q++) {
            for (int slot = 0; slot < 5; slot++) {
                assertEquals(arrange.getQ(0, q, slot), reopened.getQ(0, q, slot));
            }
        }
    }
}
