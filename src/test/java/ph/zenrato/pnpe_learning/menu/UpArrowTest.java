/*
 * Opens each screen other than the launcher, with no intent extras, taps the action bar's home
 * item, and expects the screen to start finishing. The click must also be reported as handled.
 */
package ph.zenrato.pnpe_learning.menu;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpArrowTest {

    @Test
    public void upArrowClosesEveryScreenButTheLauncher() {
        Class<?>[] screens = {Basic2.class, Advance2.class, PgsPrimer2.class, BasicTest.class,
                AdvanceTest.class, TestGenerator.class};
        for (Class<?> screen : screens) {
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            assertFalse(activity.isFinishing());
            assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
            // The class name is the assertion message, so a failure names the screen that stayed
            // open.
            assertTrue(screen.getName(), activity.isFinishing());
        }
    }
}
