/*
 * Lists the advanced tests as seven buttons, and each one launches TestGenerator with its own
 * "btnId" and a display name in "btnName". onCreate enables the up arrow and calls menu. menu must
 * set the layout through SwipeBack before it looks up the buttons, because findViewById searches
 * the content that call installs. The ids sent here run from 6 to 12, after the 0 to 5 that
 * BasicTest sends, so the two screens never send the same id for different tests.
 */
package ph.zenrato.pnpe_learning.menu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.hannesdorfmann.swipeback.Position;
import com.hannesdorfmann.swipeback.SwipeBack;

import ph.zenrato.pnpe_learning.R;

public class AdvanceTest extends AppCompatActivity {

    /**
     * Holds the seven buttons that menu looks up, one slot per listener. The size must match the
     * number of lookups, or writing btn[6] would overflow the array.
     */
    private Button[] btn = new Button[7];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        menu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this activity; any other item is left to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void menu() {


        this.setTitle("Advance Test");


        // Installs the layout that holds R.id.btn through R.id.btn6. The lookups below only find
        // those views if this call runs first.
        SwipeBack.attach(this, Position.LEFT)
                .setContentView(R.layout.advance_test)
                .setSwipeBackView(R.layout.swipeback_default);


        btn[0] = findViewById(R.id.btn);
        btn[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener builds a fresh intent on every click, and setFlags replaces any
                // earlier flags with FLAG_ACTIVITY_NEW_TASK. The id and name are fixed per button;
                // this first button sends 6 with the charter statement topic.
                Intent intent = new Intent(v.getContext(), TestGenerator.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("btnId", 6);
                intent.putExtra("btnName", "Developing Charter Statement and Strategy Map");
                AdvanceTest.this.startActivity(intent);
            }
        });


        // Same pattern as the first button, with id 7. Only the id and the name differ from one
        // listener to the next.
        btn[1] = findViewById(R.id.btn1);
        btn[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), TestGenerator.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("btnId", 7);
                intent.putExtra("btnName", "Operations Review Matrix");
                AdvanceTest.this.startActivity(intent);
            }
        });


        btn[2] = findViewById(R.id.btn2);
        btn[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), TestGenerator.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("btnId", 8);
                intent.putExtra("btnName", "Steps in Conducting Strategy and Operations Review");
                AdvanceTest.this.startActivity(intent);
            }
        });


        btn[3] = findViewById(R.id.btn3);
        btn[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), TestGenerator.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("btnId", 9);
                intent.putExtra("btnName", "Key Roles of TWG, CPSM/PSMU, and NAGPTD/AC  in the Implementation of the PNP P.A.T.R.O.L. PLAN 2030");
                AdvanceTest.this.startActivity(intent);
            }
        });


        btn[4] = findViewById(R.id.btn4);
        btn[4].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), TestGenerator.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("btnId", 10);
                intent.putExtra("btnName", "Scorecard and Dashboard Formulation");
                AdvanceTest.this.startActivity(intent);
            }
        });

        btn[5] = findViewById(R.id.btn5);
        btn[5].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), TestGenerator.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("btnId", 11);
                intent.putExtra("btnName", "Personal Charter Statement and Scorecard");
                AdvanceTest.this.startActivity(intent);
            }
        });

        // The last button sends id 12, the highest value that either test screen sends.
        btn[6] = findViewById(R.id.btn6);
        btn[6].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), TestGenerator.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("btnId", 12);
                intent.putExtra("btnName", "Personal Governance");
                AdvanceTest.this.startActivity(intent);
            }
        });


    }
}
