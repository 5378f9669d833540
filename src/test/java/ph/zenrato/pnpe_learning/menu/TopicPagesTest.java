/*
 * Opens each topic screen on every page by btnId, with titles listed in the same order as the
 * launcher's buttons, so a btnId names the same page in both. Each page must show its title and
 * exactly one text, which equals the title. An intent without btnId must behave as page 0, and an
 * id past the last page must leave the content empty.
 */
package ph.zenrato.pnpe_learning.menu;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static ph.zenrato.pnpe_learning.Screens.content;
import static ph.zenrato.pnpe_learning.Screens.texts;

@RunWith(RobolectricTestRunner.class)
public class TopicPagesTest {

    @Test
    public void basicPages() {
        checkPages(Basic2.class, "Customer Analysis", "Environmental Scanning", "Gap Analysis",
                "PGS Frequently Asked Question", "SWOT Analysis");
    }

    @Test
    public void advancePages() {
        checkPages(Advance2.class, "Developing Character Statement and Strategy Map",
                "Key Roles of SMUS TWG Adv Councils for E-Learning", "Operations Review Matrix",
                "Personal Charter Statement and Score Card", "Score Card Dashboard Formulation",
                "Steps in Conducting Strategy Ops Review");
    }

    @Test
    public void pgsPrimerPages() {
        checkPages(PgsPrimer2.class, "About the PNP P.A.T.R.O.L. Plan 2030",
                "What is the Advisory Council?", "What is NAGPTD", "Roles and Functions of AC",
                "Terms of References");
    }

    /**
     * Each btnId shows its title and its own layout, which names the topic; no btnId gives page 0;
     * the id past the last page shows nothing.
     */
    private static void checkPages(Class<? extends Activity> screen, String... titles) {
        for (int btnId = 0; btnId < titles.length; btnId++) {
            // btnId counts from 0, so titles[btnId] is the expected page.
            checkPage(open(screen, new Intent().putExtra("btnId", btnId)), titles[btnId]);
        }
        // Without the extra, the screen must fall back to btnId 0.
        checkPage(open(screen, new Intent()), titles[0]);
        // titles.length is one past the last valid id, for example 5 for Basic2.
        Activity none = open(screen, new Intent().putExtra("btnId", titles.length));
        assertEquals(0, content(none).getChildCount());
    }

    private static Activity open(Class<? extends Activity> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void checkPage(Activity page, String title) {
        assertEquals(title, page.getTitle().toString());
        // texts collects every TextView under the content, so a page showing any other text fails.
        assertEquals(Collections.singletonList(title), texts(content(page)));
    }
}
