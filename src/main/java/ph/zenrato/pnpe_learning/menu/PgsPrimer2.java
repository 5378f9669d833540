/*
 * Shows one of five primer pages, chosen by the "btnId" extra of the intent that started it, and
 * sets a matching title and layout. onCreate enables the up arrow and calls menu. menu reads the
 * extra and installs the layout through SwipeBack. The up arrow finishes the activity.
 */
package ph.zenrato.pnpe_learning.menu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.hannesdorfmann.swipeback.Position;
import com.hannesdorfmann.swipeback.SwipeBack;

import ph.zenrato.pnpe_learning.R;

public class PgsPrimer2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        menu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled, and it finishes this activity; any other item goes to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void menu() {

        Intent intent = getIntent();
        // A missing extra gives 0, so the plan overview is the default page. Values outside 0 to 4
        // match no branch and leave the screen without content.
        int btnId = intent.getIntExtra("btnId", 0);


        if(btnId == 0){
            this.setTitle("About the PNP P.A.T.R.O.L. Plan 2030");


            // SwipeBack takes the place of setContentView here and wraps the page in the shared
            // swipeback_default left-edge view.
            SwipeBack.attach(this, Position.LEFT)
                    .setContentView(R.layout.pgs_about_the_pnp_patrol_plan_2030)
                    .setSwipeBackView(R.layout.swipeback_default);
        }
        else if(btnId == 1){
            this.setTitle("What is the Advisory Council?");

            SwipeBack.attach(this, Position.LEFT)
                    .setContentView(R.layout.pgs_what_is_the_advisory_council)
                    .setSwipeBackView(R.layout.swipeback_default);
        }
        else if(btnId == 2){
            this.setTitle("What is NAGPTD");


            SwipeBack.attach(this, Position.LEFT)
                    .setContentView(R.layout.pgs_what_is_nagptd)
                    .setSwipeBackView(R.layout.swipeback_default);
        }
        else if(btnId == 3){
            this.setTitle("Roles and Functions of AC");

            SwipeBack.attach(this, Position.LEFT)
                    .setContentView(R.layout.pgs_roles_and_functions_of_ac)
                    .setSwipeBackView(R.layout.swipeback_default);
        }
        else if(btnId == 4){
            this.setTitle("Terms of References");

            SwipeBack.attach(this, Position.LEFT)
                    .setContentView(R.layout.pgs_terms_of_reference)
                    .setSwipeBackView(R.layout.swipeback_default);
        }


    }
}
