/*
 * Builds the launcher screen in code as a vertical column of buttons inside a scroll view, one
 * button per topic page and one per test menu. addButtons numbers the titles it gets from 0, in
 * call order, and each button sends its number as the "btnId" extra to its target screen. The
 * order of titles must therefore match the order in which the target screen reads its pages. The
 * layout field must exist before any addButtons call, because each button is appended to it.
 */
package ph.zenrato.pnpe_learning;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import ph.zenrato.pnpe_learning.menu.Advance2;
import ph.zenrato.pnpe_learning.menu.AdvanceTest;
import ph.zenrato.pnpe_learning.menu.Basic2;
import ph.zenrato.pnpe_learning.menu.BasicTest;
import ph.zenrato.pnpe_learning.menu.PgsPrimer2;

/**
 * Launcher: one button for every topic page, each sending its "btnId", and one for each test menu.
 */
public class MainActivity extends AppCompatActivity {
    private LinearLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned before the addButtons calls, which append to it; calling them first would throw
        // a NullPointerException on layout.addView.
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        // Each page's title, in its btnId order.
        addButtons(Basic2.class, "Customer Analysis", "Environmental Scanning", "Gap Analysis",
                "PGS Frequently Asked Question", "SWOT Analysis");
        addButtons(Advance2.class, "Developing Character Statement and Strategy Map",
                "Key Roles of SMUS TWG Adv Councils for E-Learning", "Operations Review Matrix",
                "Personal Charter Statement and Score Card", "Score Card Dashboard Formulation",
                "Steps in Conducting Strategy Ops Review");
        addButtons(PgsPrimer2.class, "About the PNP P.A.T.R.O.L. Plan 2030",
                "What is the Advisory Council?", "What is NAGPTD", "Roles and Functions of AC",
                "Terms of References");
        // Each test menu gets a single title, so its one button always sends btnId 0.
        addButtons(BasicTest.class, "Basic Test");
        addButtons(AdvanceTest.class, "Advance Test");

        // The column goes inside a ScrollView so that all 18 buttons (5 + 6 + 5 + 1 + 1) stay
        // reachable on a short screen.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(layout);
        setContentView(scroll);
    }

    /**
     * With no names, the loop adds no buttons.
     */
    private void addButtons(final Class<?> screen, String... names) {
        for (int i = 0; i < names.length; i++) {
            // Copied into a final local so that each listener captures its own index; the
            // anonymous class cannot capture the changing loop variable i.
            final int btnId = i;
            Button button = new Button(this);
            button.setText(names[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button was created with this activity as its context, so v.getContext()
                    // is the activity, and screen is the class passed to addButtons.
                    Intent intent = new Intent(v.getContext(), screen);
                    intent.putExtra("btnId", btnId);
                    MainActivity.this.startActivity(intent);
                }
            });
            // Buttons appear in the order of the calls and titles above, which is the order that
            // MainActivityTest walks them.
            layout.addView(button);
        }
    }
}
