/*
 * Checks both test menus: each shows its title and a fixed number of buttons. Button i starts
 * TestGenerator with btnId firstSet + i and with its own label as btnName. The screen opened from
 * that intent must take btnName as its title, so the menus and TestGenerator agree on set
 * numbering.
 */
package ph.zenrato.pnpe_learning.menu;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static ph.zenrato.pnpe_learning.Screens.content;
import static ph.zenrato.pnpe_learning.Screens.find;

@RunWith(RobolectricTestRunner.class)
public class TestMenusTest {

    @Test
    public void basicTestOpensSetsZeroToFive() {
        // Six sets, 0 to 5; the Advance menu continues at 6 with seven sets, 6 to 12, so the two
        // ranges meet without overlap.
        checkMenu(BasicTest.class, "Basic Test", 0, 6);
    }

    @Test
    public void advanceTestOpensSetsSixToTwelve() {
        checkMenu(AdvanceTest.class, "Advance Test", 6, 7);
    }

    /** Each button opens TestGenerator on its own set, titled with the button's name. */
    private static void checkMenu(Class<? extends Activity> screen, String title, int firstSet, int sets) {
        // Built with no intent extras, so each menu must open on its own.
        Activity menu = Robolectric.buildActivity(screen).setup().get();
        assertEquals(title, menu.getTitle().toString());
        List<Button> buttons = find(content(menu), Button.class);
        // A count mismatch fails here, before any clicks, since the loop indexes up to sets.
        assertEquals(sets, buttons.size());
        for (int i = 0; i < sets; i++) {
            buttons.get(i).performClick();
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(TestGenerator.class.getName(), intent.getComponent().getClassName());
            assertEquals(firstSet + i, intent.getIntExtra("btnId", -1));
            assertEquals(buttons.get(i).getText().toString(), intent.getStringExtra("btnName"));
            // Building TestGenerator from the recorded intent shows that these extras alone are
            // enough to open the set.
            TestGenerator test = Robolectric.buildActivity(TestGenerator.class, intent).setup().get();
            assertEquals(intent.getStringExtra("btnName"), test.getTitle().toString());
        }
    }
}
