/*
 * Drives the TestGenerator screen for set 1 through Robolectric. The screen's table holds a
 * question row followed by a row whose radio group has four choices. Views are found by a
 * depth-first walk of the content, so choices() lists radio buttons in screen order, and choice
 * q*4+c is choice c of question q. correct() finds the bank's right answer among the shown
 * choices; answer() uses it to answer every question right, or only the first. snackbar() taps the
 * floating button and returns the newest snackbar, whose text and action carry counts, score,
 * Submit or Restart.
 */
package ph.zenrato.pnpe_learning.menu;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ph.zenrato.pnpe_learning.Screens.content;
import static ph.zenrato.pnpe_learning.Screens.find;
import static ph.zenrato.pnpe_learning.Screens.texts;

@RunWith(RobolectricTestRunner.class)
public class TestGeneratorTest {

    /** "Anti Illegal Drugs Campaign": five questions. */
    private static final int SET = 1;
    /**
     * Compared as ARGB ints with getCurrentTextColor after submit, so the screen's colours must
     * match these exactly.
     */
    private static final int GREY = 0xffbbbbbb;
    private static final int RED = 0xffbb0000;
    private static final int DARK = 0xff222222;

    /**
     * Each bank row is the question followed by its four choices, and the tests take the first
     * choice as right.
     */
    private final String[][] bank = new TestQuestions() {
    }.set1[SET];
    private ActivityController<TestGenerator> controller;

    @Test
    public void showsTheSetShuffledAndSavesTheChoice() {
        open();
        List<String> original = new ArrayList<>();
        List<String> questions = new ArrayList<>();
        for (String[] row : bank) {
            original.addAll(Arrays.asList(row));
            questions.add(row[0]);
        }
        List<String> shown = arrangement();
        assertNotEquals(original, shown);
        // Every question once, each with its own four choices.
        List<String> shownQuestions = new ArrayList<>();
        for (int q = 0; q < bank.length; q++) {
            // shown holds five strings per question, so question q starts at q*5, and its choices
            // sit at q*5+1 to q*5+4.
            String[] row = row(shown.get(q * 5));
            shownQuestions.add(row[0]);
            // Sorting compares which choices are shown rather than their order, since choices are
            // shuffled within a question.
            assertEquals(sorted(Arrays.asList(row).subList(1, 5)), sorted(shown.subList(q * 5 + 1, q * 5 + 5)));
        }
        assertEquals(sorted(questions), sorted(shownQuestions));

        // Index 6 = 1*4 + 2 is question 2's third choice, so the stored answer for question index
        // 1 must read 2.
        choices().get(6).performClick();
        assertEquals(2, new TestArrange(controller.get(), SET).getData(SET, 1));
    }

    @Test
    public void floatingButtonCountsAnswersAndOffersSubmitOnceAllAreAnswered() {
        open();
        choices().get(0).performClick();
        // Index 9 = 2*4 + 1 is question 3's second choice. Questions 1 and 3 are then answered,
        // and 2, 4, 5 are listed as unanswered, numbered from 1.
        choices().get(9).performClick();
        View bar = snackbar();
        assertEquals("Answered: 2/5\nUnanswered: 2, 4, 5", text(bar));
        // The action stays hidden until every question has an answer.
        assertEquals(View.GONE, action(bar).getVisibility());

        answer(false);
        bar = snackbar();
        // With nothing left unanswered, the text after "Unanswered: " is empty.
        assertEquals("Answered: 5/5\nUnanswered: ", text(bar));
        assertEquals("Submit", action(bar).getText().toString());
    }

    @Test
    public void submitLocksTheChoicesAndShowsTheScore() {
        open();
        // answer(false) leaves only question 1 right, so the expected score is 1/5.
        answer(false);
        submit();

        // The score is the second text of the table's first child once the set is submitted.
        assertEquals("Score: 1/5", texts(table().getChildAt(0)).get(1));
        List<RadioButton> choices = choices();
        for (int q = 0; q < bank.length; q++) {
            int correct = correct(q);
            for (int c = 0; c < 4; c++) {
                RadioButton choice = choices.get(q * 4 + c);
                assertFalse(choice.isEnabled());
                // Only question 1 was answered right; a missed right choice is red.
                int colour = c != correct ? GREY : q == 0 ? DARK : RED;
                assertEquals(colour, choice.getCurrentTextColor());
            }
        }
        View bar = snackbar();
        assertEquals("Score: 1/5\nMistake/s: 2, 3, 4, 5", text(bar));
        assertEquals("Restart", action(bar).getText().toString());
    }

    @Test
    public void restartClearsTheAnswersAndShufflesAgain() {
        open();
        answer(true);
        submit();
        List<String> before = arrangement();

        action(snackbar()).performClick();
        // before is captured after submit, so a new shuffle must change the shown order.
        assertNotEquals(before, arrangement());
        // Exactly two rows per question (10 for five questions), so only question and choice rows
        // remain in the table.
        assertEquals(bank.length * 2, table().getChildCount());
        for (RadioButton choice : choices()) {
            assertTrue(choice.isEnabled());
            assertFalse(choice.isChecked());
        }
        assertEquals("Answered: 0/5\nUnanswered: 1, 2, 3, 4, 5", text(snackbar()));
    }

    @Test
    public void reopeningASetKeepsItsOrderAnswersAndSubmittedState() {
        open();
        // Index 2 is question 1's third choice.
        choices().get(2).performClick();
        List<String> before = arrangement();
        reopen();
        assertEquals(before, arrangement());
        assertTrue(choices().get(2).isChecked());

        answer(true);
        submit();
        // The submitted state must survive too: score 5/5, right choices checked, choices
        // disabled.
        reopen();
        assertEquals(before, arrangement());
        assertEquals("Score: 5/5", texts(table().getChildAt(0)).get(1));
        for (int q = 0; q < bank.length; q++) {
            assertTrue(choices().get(q * 4 + correct(q)).isChecked());
            // Only each question's first choice, at q*4, is checked for being disabled.
            assertFalse(choices().get(q * 4).isEnabled());
        }
    }

    @Test
    public void rotatingKeepsTheOrderAndChoices() {
        open();
        choices().get(2).performClick();
        List<String> before = arrangement();
        // recreate rebuilds the activity as a configuration change such as a rotation does, and
        // the order and checked choice must survive it.
        controller.recreate();
        assertEquals(before, arrangement());
        assertTrue(choices().get(2).isChecked());
    }

    private void open() {
        // btnId picks the set, and btnName is the title that the screen is expected to show.
        Intent intent = new Intent().putExtra("btnId", SET).putExtra("btnName", "Anti Illegal Drugs Campaign");
        controller = Robolectric.buildActivity(TestGenerator.class, intent).setup();
    }

    private void reopen() {
        // The new activity is built without the old one's saved state, so order and answers can
        // only come from what the screen stored.
        controller.pause().stop().destroy();
        open();
    }

    private TableLayout table() {
        return find(content(controller.get()), TableLayout.class).get(0);
    }

    private List<RadioButton> choices() {
        return find(table(), RadioButton.class);
    }

    /** Each question's text as shown, then its four choices as shown. */
    private List<String> arrangement() {
        List<String> shown = new ArrayList<>();
        for (RadioGroup group : find(table(), RadioGroup.class)) {
            View choiceRow = (View) group.getParent();
            // The question row is the table child just before the row holding the radio group; its
            // second child carries the question text.
            TableRow questionRow = (TableRow) table().getChildAt(table().indexOfChild(choiceRow) - 1);
            shown.add(((TextView) questionRow.getChildAt(1)).getText().toString());
            shown.addAll(texts(group));
        }
        return shown;
    }

    private String[] row(String question) {
        for (String[] row : bank) {
            if (row[0].equals(question)) {
                return row;
            }
        }
        throw new AssertionError("not in the set: " + question);
    }

    /** Where the shown question's right answer, the bank's first choice, is shown. */
    private int correct(int q) {
        List<String> shown = arrangement();
        // Position, from 0 to 3, of the bank row's first choice within the question's four shown
        // choices.
        return shown.subList(q * 5 + 1, q * 5 + 5).indexOf(row(shown.get(q * 5))[1]);
    }

    /** Answers every question: all right, or only the first right. */
    private void answer(boolean allRight) {
        for (int q = 0; q < bank.length; q++) {
            // A wrong answer takes the next choice, wrapping at 4; for example, right at 3 gives
            // (3 + 1) % 4 = 0.
            int choice = allRight || q == 0 ? correct(q) : (correct(q) + 1) % 4;
            choices().get(q * 4 + choice).performClick();
        }
    }

    private void submit() {
        Button submit = action(snackbar());
        // Only once every question is answered does the action read Submit, so this fails if any
        // question is left unanswered.
        assertEquals("Submit", submit.getText().toString());
        submit.performClick();
    }

    /** Taps the floating button and returns the snackbar that it shows. */
    private View snackbar() {
        find(content(controller.get()), FloatingActionButton.class).get(0).performClick();
        // Runs the main looper for a second so that the snackbar's showing is processed before the
        // view tree is searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<Snackbar.SnackbarLayout> bars = find(content(controller.get()), Snackbar.SnackbarLayout.class);
        // Earlier snackbars may still be in the tree, and the depth-first walk finds the newest
        // last.
        return bars.get(bars.size() - 1);
    }

    private static String text(View bar) {
        return ((TextView) bar.findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
    }

    private static Button action(View bar) {
        return (Button) bar.findViewById(android.support.design.R.id.snackbar_action);
    }

    private static List<String> sorted(List<String> list) {
        List<String> copy = new ArrayList<>(list);
        Collections.sort(copy);
        return copy;
    }
}
