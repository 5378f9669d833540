/*
 * Shows one of six advanced lesson pages, chosen by the integer "btnId" extra of the intent that
 * started it, with a title and layout to match. onCreate turns on the action bar's up arrow and
 * then calls menu. menu reads the extra and installs the page through the SwipeBack library.
 * Tapping the up arrow finishes the activity.
 */
package ph.zenrato.pnpe_learning.menu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.hannesdorfmann.swipeback.Position;
import com.hannesdorfmann.swipeback.SwipeBack;

import ph.zenrato.pnpe_learning.R;

public class Advance2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        menu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow (android.R.id.home) is handled here: it finishes this activity, which
        // returns to whichever screen started it. Every other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void menu() {

        Intent intent = getIntent();
        // A missing extra reads as 0, so the first page is the default. A value outside 0 to 5
        // matches no branch, which leaves the title unchanged and sets no content view.
        int btnId = intent.getIntExtra("btnId", 0);

        if(btnId == 0){
            this.setTitle("Developing Character Statement and Strategy Map");

            // SwipeBack wraps the page layout with a left-edge swipe view built from the shared
            // swipeback_default layout, and it takes the place of a direct setContentView. The
            // same call chain repeats in every branch; only the page layout changes.
            SwipeBack.attach(this, Position.LEFT)
                    .setContentView(R.layout.advance_developing_character_statement_and_strategy_map)
                    .setSwipeBackView(R.layout.swipeback_default);
        }
        else if(btnId == 1){
            this.setTitle("Key Roles of SMUS TWG Adv Councils for E-Learning");
            SwipeBack.attach(this, Position.LEFT)
                    .setContentView(R.layout.advance_key_roles_of_smus_twg_adv_councils_for_elearning)
                    .setSwipeBackView(R.layout.swipeback_default);
        }
        else if(btnId == 2){
            this.setTitle("Operations Review Matrix");
            SwipeBack.attach(this, Position.LEFT)
                    .setContentView(R.layout.advance_operations_review_matrix)
                    .setSwipeBackView(R.layout.swipeback_default);
        }
        else if(btnId == 3){
            this.setTitle("Personal Charter Statement and Score Card");
            SwipeBack.attach(this, Position.LEFT)
                    .setContentView(R.layout.advance_personal_charter_statement_and_scorecard)
                    .setSwipeBackView(R.layout.swipeback_default);
        }
        else if(btnId == 4){
            this.setTitle("Score Card Dashboard Formulation");
            SwipeBack.attach(this, Position.LEFT)
                    .setContentView(R.layout.advance_score_card_dashboard_formulation)
                    .setSwipeBackView(R.layout.swipeback_default);
        }
        else if(btnId == 5){
            this.setTitle("Steps in Conducting Strategy Ops Review");
            SwipeBack.attach(this, Position.LEFT)
                    .setContentView(R.layout.advance_steps_in_conducting_strategy_ops_review)
                    .setSwipeBackView(R.layout.swipeback_default);
        }


    }
}
