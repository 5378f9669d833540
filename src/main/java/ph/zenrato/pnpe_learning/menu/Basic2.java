/*
 * Shows one of five basic lesson pages, picked by the "btnId" extra of the intent that started it,
 * each with its own title and layout. onCreate turns on the up arrow and calls menu. menu reads
 * the extra and installs the chosen layout through SwipeBack. The up arrow finishes the activity.
 */
package ph.zenrato.pnpe_learning.menu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.hannesdorfmann.swipeback.Position;
import com.hannesdorfmann.swipeback.SwipeBack;

import ph.zenrato.pnpe_learning.R;

public class Basic2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        menu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is consumed here, and it closes this screen; other items fall through
        // to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void menu() {

        Intent intent = getIntent();
        // With no extra the value is 0, so Customer Analysis is the default page. A value outside
        // 0 to 4 sets neither a title nor a layout.
        int btnId = intent.getIntExtra("btnId", 0);

        if(btnId == 0){
            this.setTitle("Customer Analysis");

            // The SwipeBack chain takes the place of setContentView and wraps the page in the
            // shared left-edge swipe view. Every branch repeats it with a different layout.
            SwipeBack.attach(this, Position.LEFT)
                    .setContentView(R.layout.basic_customer_analysis)
                    .setSwipeBackView(R.layout.swipeback_default);
        }
        else if(btnId == 1){
            this.setTitle("Environmental Scanning");
            SwipeBack.attach(this, Position.LEFT)
                    .setContentView(R.layout.basic_environmental_scanning)
                    .setSwipeBackView(R.layout.swipeback_default);
        }
        else if(btnId == 2){
            this.setTitle("Gap Analysis");
            SwipeBack.attach(this, Position.LEFT)
                    .setContentView(R.layout.basic_gap_analysis)
                    .setSwipeBackView(R.layout.swipeback_default);
        }
        else if(btnId == 3){
            this.setTitle("PGS Frequently Asked Question");
            SwipeBack.attach(this, Position.LEFT)
                    .setContentView(R.layout.basic_pgs_frequently_asked_questions)
                    .setSwipeBackView(R.layout.swipeback_default);
        }
        else if(btnId == 4){
            this.setTitle("SWOT Analysis");
            SwipeBack.attach(this, Position.LEFT)
                    .setContentView(R.layout.basic_swot_analysis)
                    .setSwipeBackView(R.layout.swipeback_default);
        }

    }
}
