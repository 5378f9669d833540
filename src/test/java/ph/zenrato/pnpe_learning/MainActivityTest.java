/*
 * Under Robolectric, checks that the app's launch intent names MainActivity and that its buttons,
 * walked in on-screen order, each start the expected screen with the expected btnId. It also
 * checks that the opened screen takes the button's label as its title. The screens and pages
 * arrays together describe the layout: pages[s] consecutive buttons lead to screens[s], with
 * btnIds counting from 0.
 */
package ph.zenrato.pnpe_learning;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ph.zenrato.pnpe_learning.menu.Advance2;
import ph.zenrato.pnpe_learning.menu.AdvanceTest;
import ph.zenrato.pnpe_learning.menu.Basic2;
import ph.zenrato.pnpe_learning.menu.BasicTest;
import ph.zenrato.pnpe_learning.menu.PgsPrimer2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static ph.zenrato.pnpe_learning.Screens.content;
import static ph.zenrato.pnpe_learning.Screens.find;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensEveryPageAndBothTestMenus() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("ph.zenrato.pnpe_learning");
        // Read from the package manager, so the manifest's launcher entry must name MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Class<?>[] screens = {Basic2.class, Advance2.class, PgsPrimer2.class, BasicTest.class, AdvanceTest.class};
        // These sum to the 18 asserted below; for example, buttons 5 to 10 go to Advance2 with
        // btnIds 0 to 5.
        int[] pages = {5, 6, 5, 1, 1};

        List<Button> buttons = find(content(main), Button.class);
        assertEquals(18, buttons.size());
        // next runs on across all screens, so the on-screen button order must follow the order of
        // the screens array.
        int next = 0;
        for (int s = 0; s < screens.length; s++) {
            for (int btnId = 0; btnId < pages[s]; btnId++) {
                Button button = buttons.get(next++);
                button.performClick();
                // The click only records the intent; the test then builds the target screen itself
                // from that intent.
                Intent intent = shadowOf(main).getNextStartedActivity();
                assertEquals(screens[s].getName(), intent.getComponent().getClassName());
                assertEquals(btnId, intent.getIntExtra("btnId", -1));
                // The screen that opens is titled as its button is labelled.
                Activity screen = Robolectric.buildActivity(
                        screens[s].asSubclass(Activity.class), intent).setup().get();
                assertEquals(button.getText().toString(), screen.getTitle().toString());
            }
        }
    }
}
