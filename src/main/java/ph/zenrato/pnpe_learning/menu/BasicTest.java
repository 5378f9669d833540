/*
 * Lists the six basic tests as buttons, and each launches TestGenerator with a fixed "btnId" from
 * 0 to 5 and a topic name in "btnName". onCreate enables the up arrow and calls menu. menu sets
 * the layout through SwipeBack first, so that the button lookups find their views. AdvanceTest
 * uses the same scheme with ids 6 to 12, so the ids stay distinct across both screens.
 */
package ph.zenrato.pnpe_learning.menu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.hannesdorfmann.swipeback.Position;
import com.hannesdorfmann.swipeback.SwipeBack;

import ph.zenrato.pnpe_learning.R;

public class BasicTest extends AppCompatActivity {
    /**
     * One slot for each button wired in menu; the six lookups fill indexes 0 to 5.
     */
    private Button[] btn = new Button[6];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        menu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen; other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void menu() {

        this.setTitle("Basic Test");

        // Must run before the findViewById calls below, because they search the layout this call
        // installs.
        SwipeBack.attach(this, Position.LEFT)
                .setContentView(R.layout.basic_test)
                .setSwipeBackView(R.layout.swipeback_default);

        btn[0] = findViewById(R.id.btn);
        btn[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every click builds a new intent, and setFlags overwrites all earlier flags with
                // FLAG_ACTIVITY_NEW_TASK. The first button sends id 0 with the ITP-PGS name.
                Intent intent = new Intent(v.getContext(), TestGenerator.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("btnId", 0);
                intent.putExtra("btnName", "ITP-PGS");
                BasicTest.this.startActivity(intent);
            }
        });

        // Same pattern with id 1. The ids here follow button order, so btn[k] sends k.
        btn[1] = findViewById(R.id.btn1);
        btn[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), TestGenerator.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("btnId", 1);
                intent.putExtra("btnName", "Anti Illegal Drugs Campaign");
                BasicTest.this.startActivity(intent);
            }
        });
        btn[2] = findViewById(R.id.btn2);
        btn[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), TestGenerator.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("btnId", 2);
                intent.putExtra("btnName", "Environmental Scanning");
                BasicTest.this.startActivity(intent);
            }
        });
        btn[3] = findViewById(R.id.btn3);
        btn[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), TestGenerator.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("btnId", 3);
                intent.putExtra("btnName", "Gap Analysis");
                BasicTest.this.startActivity(intent);
            }
        });
        btn[4] = findViewById(R.id.btn4);
        btn[4].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), TestGenerator.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("btnId", 4);
                intent.putExtra("btnName", "SWOT Analysis");
                BasicTest.this.startActivity(intent);
            }
        });
        // The last button sends id 5, the highest id on this screen.
        btn[5] = findViewById(R.id.btn5);
        btn[5].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), TestGenerator.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("btnId", 5);
                intent.putExtra("btnName", "Customer Analysis");
                BasicTest.this.startActivity(intent);
            }
        });
    }
}
