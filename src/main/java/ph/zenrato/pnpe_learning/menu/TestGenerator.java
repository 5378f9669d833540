/*
 * Builds a multiple-choice test screen entirely in code for the question set named by the
 * launching intent, reading questions, four choices each, stored answers and correct answers from
 * a TestArrange object. onCreate builds the fixed view tree, then content sizes the view arrays,
 * wires the floating button and fills the table through createQ. Each radio group's listener
 * writes the picked choice back to TestArrange by decoding the button id. TestArrange's per-set
 * disable and continue flags are the shared state: createQ reads them to choose the score row,
 * choice colours and prechecked answers, and the button's Submit and Restart actions flip them
 * before rebuilding the table.
 */
package ph.zenrato.pnpe_learning.menu;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.hannesdorfmann.swipeback.Position;
import com.hannesdorfmann.swipeback.SwipeBack;

import ph.zenrato.pnpe_learning.R;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Holds the rebuilt view arrays as fields so content, createQ and the button actions all reach the
 * same current views; createQ replaces their entries on every rebuild.
 */
public class TestGenerator extends AppCompatActivity {
    private CoordinatorLayout mainLayout;
    private FloatingActionButton fab;
    private LinearLayout layout;
    private ScrollView scroll;
    private TableLayout table;
    private TableRow[] row;
    private TextView[] q;
    private RadioGroup[] radioGroup;
    private RadioButton[] radioButtons;
    private Context context;
    /**
     * Snackbar message, rebuilt on each button press.
     */
    private String snack = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must be set before createLayout, which loads the button icon through context.
        context = this;

        createLayout();
        content();
    }

    public void content(){
        // The intent supplies the set index (0 if absent) and the screen title; every TestArrange
        // call below takes this set.
        final int set = getIntent().getIntExtra("btnId", 0);
        String name = getIntent().getStringExtra("btnName");
        final TestArrange testArrange = new TestArrange(context, set);

        //Creating the arrays for the question rows, texts, groups and choices
        row = new TableRow[(testArrange.getTotal(set)*2)];
        // Sized for three views per question, but createQ only writes indices (i*2) and (i*2)+1,
        // and the answer row reuses the same two slots as the question row.
        q = new TextView[(testArrange.getTotal(set)*2)+testArrange.getTotal(set)];
        radioGroup = new RadioGroup[testArrange.getTotal(set)];
        // Four choices per question; button i*4+l is choice l of question i, the layout the id
        // decoding in createQ relies on.
        radioButtons = new RadioButton[(testArrange.getTotal(set)*4)];

        //Setting the OnClickListener to the fab
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Holds the number of failures for colouring: unanswered questions before
                // submission, wrong answers after.
                int temp = 0;
                int score = testArrange.getTotal(set);
                String mistake = "";

                //Check if test is disable (Submitted) or enable (Not Submitted)
                if(!testArrange.getDisable(set)) {
                    String unanswered = "";
                    int missed = 0;
                    for (int i = 0; i < testArrange.getTotal(set); i++) {
                        // A stored choice of -1 marks an unanswered question.
                        if (testArrange.getData(set, i) == -1) {
                            // The list starts as the interned empty literal, so only the first
                            // number is appended without a leading comma, giving for example "2,
                            // 5, 9".
                            if (unanswered == "") {
                                unanswered += (i + 1);
                            } else {
                                unanswered += ", " + (i + 1);
                            }
                            missed++;
                        }
                    }
                    temp = missed;
                    // Before submission the shown figure is the answered count, e.g. 10 questions
                    // with 3 blank gives "Answered: 7/10".
                    score = testArrange.getTotal(set) - missed;
                    snack = "Answered: " + score + "/" + testArrange.getTotal(set) + "\nUnanswered: " + unanswered;
                } else {
                    for (int i = 0; i < testArrange.getTotal(set); i++){
                        // After submission score starts at the total and drops once per mismatch,
                        // so 10 questions with 3 wrong gives "Score: 7/10".
                        if(testArrange.getData(set, i) != testArrange.getAnswer(set, i)){
                            if (mistake == "") {
                                mistake += (i + 1);
                            } else {
                                mistake += ", " + (i + 1);
                            }
                            score--;
                        }
                    }
                    temp = testArrange.getTotal(set)-score;
                    snack = "Score: " + score + "/" + testArrange.getTotal(set) + "\nMistake/s: " + mistake;
                }

                Snackbar snackbar = Snackbar
                    .make(v, snack, Snackbar.LENGTH_LONG);

                //Set to color snackbar depending to the result
                if(!testArrange.getDisable(set)){
                    // Yellow when nothing is blank, white when at most half are blank (total 10
                    // with 5 blank: 10 <= 10), red otherwise.
                    if(temp == 0){
                        snackbar.setActionTextColor(Color.YELLOW);
                    } else if(temp*2 <= testArrange.getTotal(set)) {
                        snackbar.setActionTextColor(Color.WHITE);
                    } else {
                        snackbar.setActionTextColor(Color.RED);
                    }
                } else {
                    // Same bands for the final score: total 10 with score 5 gives 10 >= 10, white;
                    // score 4 gives 8, red.
                    if(score == testArrange.getTotal(set)){
                        snackbar.setActionTextColor(Color.YELLOW);
                    } else if(score*2 >= testArrange.getTotal(set)){
                        snackbar.setActionTextColor(Color.WHITE);
                    } else {
                        snackbar.setActionTextColor(Color.RED);
                    }
                }

                View sbView = snackbar.getView();
                TextView textView = sbView.findViewById(android.support.design.R.id.snackbar_text);
                // Message text stays white whatever action colour was chosen.
                textView.setTextColor(Color.WHITE);

                //Submit the test
                if(!testArrange.getDisable(set) && temp == 0) {
                    snackbar.setAction("Submit", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(context, "Submitted", Toast.LENGTH_LONG).show();
                            submit();
                        }
                    });
                } else if(testArrange.getDisable(set)) {
                    //Restarting the test
                    snackbar.setAction("Restart", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(context, "Restarted", Toast.LENGTH_LONG).show();
                            restart();
                        }
                    });
                }
                snackbar.show();
            }

            //Detach the test and disable it you will still see your answers but unable to change it
            public void submit(){
                // The guard makes a repeat Submit on an already submitted set do nothing.
                if(!testArrange.getDisable(set)) {
                    scroll.scrollTo(0, 0);
                    // The flag must be set before createQ so the rebuild adds the score row and
                    // colours choices against the answers.
                    testArrange.setDisable(set, true);
                    table.removeAllViews();
                    createQ(testArrange, set);
                    // Runs after createQ because the rebuild replaces every RadioButton in the
                    // array; disabling earlier would hit the discarded views.
                    for(int i = 0; i < radioButtons.length; i++){
                        radioButtons[i].setEnabled(false);
                    }

                }
            }

            //Rebuilds the test without the previous answers so it can be retaken
            public void restart(){
                // The guard ignores Restart unless the set was submitted.
                if(testArrange.getDisable(set)) {
                    scroll.scrollTo(0, 0);
                    // Clearing continue stops createQ from rechecking stored choices, so the
                    // rebuilt groups start with nothing selected.
                    testArrange.setContinue(set, false);
                    testArrange.setDisable(set, false);
                    System.out.println("ppppppppp::::" + testArrange.getContinue(set));
                    table.removeAllViews();
                    createQ(testArrange, set);
                }
            }
        });

        createQ(testArrange, set);
        setTitle(name);
        // A set already submitted earlier opens read-only, with its buttons disabled after the
        // first build.
        if(testArrange.getDisable(set)){
            for(int i = 0; i < radioButtons.length; i++){
                radioButtons[i].setEnabled(false);
            }
        }

        // SwipeBack supplies the activity's content view, wrapping mainLayout so a swipe from the
        // left edge can leave the screen.
        SwipeBack.attach(this, Position.LEFT)
           .setContentView(mainLayout)
           .setSwipeBackView(R.layout.swipeback_default)
        ;
    }

    /**
     * Adds a summary row above the questions; the empty weight-0 cell lines up with the number
     * column and the weight-1 cell takes the rest of the width.
     */
    public void createScore(TestArrange testArrange, int set){
        //Set the space in left
        TextView num = new TextView(context);
        num.setLayoutParams(new TableRow.LayoutParams(WRAP_CONTENT, MATCH_PARENT, (float)0.0));
        num.setText("");

        //Set the right space for the score
        TextView content = new TextView(context);
        content.setLayoutParams(new TableRow.LayoutParams(WRAP_CONTENT, MATCH_PARENT, (float)1.0));
        int score = 0;
        // Recounts the score from stored data rather than reusing the button's figure, counting
        // only exact matches with the answer key.
        for(int i = 0; i < testArrange.getTotal(set); i++){
            if(testArrange.getData(set, i) == testArrange.getAnswer(set, i)){
                score++;
            }
        }
        if(score == testArrange.getTotal(set)){
            content.setTextColor(Color.YELLOW);
        } else if(score*2 >= testArrange.getTotal(set)){
            content.setTextColor(Color.WHITE);
        } else {
            content.setTextColor(Color.RED);
        }
        content.setTextSize(16);
        content.setText("Score: "+score+"/"+testArrange.getTotal(set));

        //Building the row
        TableRow scr = new TableRow(context);
        scr.setLayoutParams(new TableLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
        scr.setPadding(16,16,16,16);
        scr.setBackgroundColor(Color.parseColor("#323232"));
        scr.addView(num);
        scr.addView(content);

        //Add the row to the table
        table.addView(scr);
    }

    /**
     * Each question becomes two table rows, question text then choices, at row indices i*2 and
     * i*2+1; the caller must clear the table first when rebuilding.
     */
    public void createQ(final TestArrange testArrange, final int set){
        for (int i = 0; i < testArrange.getTotal(set); i++) {
            // The score row is added once, before the first question, and only for a submitted
            // set.
            if(i == 0 && testArrange.getDisable(set)) {
                createScore(testArrange, set);
            }
            for (int j = 0; j < 2; j++) {
                row[(i*2)+j] = new TableRow(context);
                row[(i*2)+j].setLayoutParams(new TableLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));

                // Top padding on the first row and bottom padding on the second make the pair read
                // as one block.
                if(j==0){
                    row[(i*2)+j].setPadding(16, 16, 16, 0);
                } else {
                    row[(i*2)+j].setPadding(16,0,16,16);
                }
                // Odd-indexed questions get a light background on both rows, striping the table by
                // question.
                if (i % 2 == 1) {
                    row[(i * 2) + j].setBackgroundColor(Color.parseColor("#dddddd"));
                }
                if(j==0) {
                    for (int k = 0; k < 2; k++) {
                        q[(i * 2) + k] = new TextView(context);
                        if (k == 0) {
                            q[(i * 2) + k].setText((i + 1) + ". ");
                            q[(i * 2) + k].setLayoutParams(new TableRow.LayoutParams(WRAP_CONTENT, MATCH_PARENT, (float) 0.0));
                        } else {
                            q[(i * 2) + k].setText(testArrange.getQ(set, i, 0));
                            q[(i * 2) + k].setLayoutParams(new TableRow.LayoutParams(WRAP_CONTENT, MATCH_PARENT, (float) 1.0));
                        }
                        row[(i * 2) + j].addView(q[(i * 2) + k]);
                    }
                } else {
                    for (int k = 0; k < 2; k++) {
                        q[(i * 2) + k] = new TextView(context);
                        if (k == 0) {
                            q[(i * 2) + k].setText("");
                            q[(i * 2) + k].setLayoutParams(new TableRow.LayoutParams(WRAP_CONTENT, MATCH_PARENT, (float) 0.0));
                            row[(i * 2) + j].addView(q[(i * 2) + k]);
                        } else {
                            radioGroup[i] = new RadioGroup(context);
                            // Group ids follow the button ids, as an id shared with a button
                            // makes a rotation restore the group's state into that button.
                            radioGroup[i].setId((testArrange.getTotal(set) * 4) + i + 1);
                            radioGroup[i].setOrientation(RadioGroup.VERTICAL);
                            radioGroup[i].setLayoutParams(new TableRow.LayoutParams(WRAP_CONTENT, MATCH_PARENT, (float) 1.0));
                            for (int l = 0; l < 4; l++) {
                                radioButtons[(i * 4) + l] = new RadioButton(context);
                                // Ids run from 1 to total*4, so id minus one gives back the array
                                // index; e.g. question 2, choice 3 gets id 2*4+3+1 = 12.
                                radioButtons[(i * 4) + l].setId(((i * 4) + l) + 1);
                                // After submission, every choice but the correct one is greyed;
                                // the correct one is red when the stored answer differs and dark
                                // when it matches. Before submission all choices are dark.
                                if (testArrange.getDisable(set) && l != testArrange.getAnswer(set, i)) {
                                    radioButtons[(i * 4) + l].setTextColor(Color.parseColor("#bbbbbb"));
                                } else if (testArrange.getDisable(set) && testArrange.getAnswer(set, i) != testArrange.getData(set, i)) {
                                    radioButtons[(i * 4) + l].setTextColor(Color.parseColor("#bb0000"));
                                } else {
                                    radioButtons[(i * 4) + l].setTextColor(Color.parseColor("#222222"));
                                }
                                radioButtons[(i * 4) + l].setPadding(0, 8, 0, 8);
                                radioButtons[(i * 4) + l].setText(testArrange.getQ(set, i, l + 1));
                                radioButtons[(i * 4) + l].setLayoutParams(new RadioGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
                                radioGroup[i].addView(radioButtons[(i * 4) + l]);
                            }

                            // Restores a stored choice only in continue mode and only when one was
                            // made (index 0 to 3).
                            if (testArrange.getContinue(set) && testArrange.getData(set, i) >= 0) {
                                radioButtons[(i * 4) + testArrange.getData(set, i)].setChecked(true);
                            }

                            // The listener is attached after the restore above, so rechecking a
                            // stored choice does not write it back.
                            radioGroup[i].setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup group, int checkedId) {
                                    // Ignores changes on a submitted set so stored answers stay
                                    // fixed.
                                    if (!testArrange.getDisable(set)) {
                                        // Decodes the id from the numbering above: id 12 gives 11,
                                        // question 11 / 4 = 2, choice 11 % 4 = 3.
                                        int temp = checkedId - 1;
                                        int num = temp % 4;
                                        testArrange.setData(set, temp / 4, num);

                                    }
                                }
                            });
                            row[(i * 2) + j].addView(radioGroup[i]);
                        }
                    }
                }
                table.addView(row[(i * 2) + j]);
            }
        }
    }

    public void createLayout(){
        //Setting the main coordinator
        mainLayout = new CoordinatorLayout(this);
        // View tree is coordinator, then scroll, then vertical linear layout, then table, with the
        // button as a second coordinator child floating above the scroll.
        mainLayout.setLayoutParams(new CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));

        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));

        table = new TableLayout(this);
        // Adds 200 px of empty space below the last row, under the area where the bottom-end
        // button sits.
        table.setPadding(0,0,0,200);
        table.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT,MATCH_PARENT));
        layout.addView(table);

        //Setting of the scroll
        scroll = new ScrollView(this);
        scroll.setLayoutParams(new CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        mainLayout.addView(scroll);
        scroll.addView(layout);

        //Setting the fab
        fab = new FloatingActionButton(this);
        fab.setLayoutParams(new CoordinatorLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
        ((CoordinatorLayout.LayoutParams) fab.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.END;
        ((CoordinatorLayout.LayoutParams) fab.getLayoutParams()).setMargins(16, 16, 16, 16);
        // The icon load goes through context, so createLayout must run after context is assigned.
        fab.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.submit));
        mainLayout.addView(fab);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The action bar's up arrow, enabled in onCreate, closes the screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
