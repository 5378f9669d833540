/*
 * Keeps the progress of one question set between sessions in the private "sv" SharedPreferences: a
 * disable flag, a continue flag, each question's chosen answer and the shuffled order of rows and
 * choices. The constructor loads these for one setNo. When the set is not being continued, it
 * reshuffles and saves through setContinue. Callers then read text with getQ, find the right slot
 * with getAnswer, and store choices with setData, which also marks the set as continued. Only the
 * slots for the constructor's setNo are filled, so every method needs that same setNo.
 */
package ph.zenrato.pnpe_learning.menu;

import android.content.Context;
import android.content.SharedPreferences;

public class TestArrange extends TestQuestions {

    private static final String sv = "sv";

    private SharedPreferences sp;
    private SharedPreferences.Editor edit;

    private int setTotal = set1.length;

    private String[] dbContinue1 = new String[setTotal];
    private boolean[] continue1 = new boolean[setTotal];

    private String[] dbDisable1 = new String[setTotal];
    private boolean[] disable1 = new boolean[setTotal];

    private String[][][] dbShuffle1;
    private int[][][] shuffle1;

    private String[][] dbData1;
    private int[][] data1;

    public TestArrange(Context context, int setNo) {
        super();

        sp = context.getSharedPreferences(sv, Context.MODE_PRIVATE);
        edit = sp.edit();


        dbShuffle1 = new String[setTotal][set1[setNo].length][5];
        shuffle1 = new int[setTotal][set1[setNo].length][5];

        dbData1 = new String[setTotal][set1[setNo].length];
        data1 = new int[setTotal][set1[setNo].length];


        dbDisable1[setNo] = "dbDisable1" + setNo;
        disable1[setNo] = sp.getBoolean(dbDisable1[setNo], false);

        dbContinue1[setNo] = "dbContinue1" + setNo;
        continue1[setNo] = sp.getBoolean(dbContinue1[setNo], false);

        for (int j = 0; j < set1[setNo].length; j++) {

            // Keys combine set and question; for example, set 3, question 7 gives "dbData13,7".
            dbData1[setNo][j] = "dbData1" + setNo + "," + j;
            if (continue1[setNo]) {
                data1[setNo][j] = sp.getInt(dbData1[setNo][j], 0);
            }

            // index 0 holds the question row, 1..4 hold the answer order
            dbShuffle1[setNo][j][0] = "dbShuffle1" + setNo + "," + j + "," + 0;
            // The defaults give an unshuffled order; for example, j = 2 yields the row [2, 0, 1,
            // 2, 3].
            shuffle1[setNo][j][0] = sp.getInt(dbShuffle1[setNo][j][0], j);
            for (int i = 1; i < 5; i++) {
                dbShuffle1[setNo][j][i] = "dbShuffle1" + setNo + "," + j + "," + i;
                shuffle1[setNo][j][i] = sp.getInt(dbShuffle1[setNo][j][i], i - 1);
            }
        }

        // A fresh set is shuffled and its shuffle saved, so that resuming it keeps the order.
        if (!continue1[setNo]) {
            setContinue(setNo, false);
        }
    }

    public void shuffleArray(int[][] ar) {
        // Takes the row count from ar and the column count from ar[0], so ar needs at least one
        // row. Swapping whole rows moves each row's choice order along with its set1 row index.
        // The second pass swaps only columns 1 onward, so column 0 stays with its row.
        int mainRow = ar.length;
        int mainCol = ar[0].length;
        for (int i = 0; i < mainRow; i++) {
            int[] a = ar[i];
            int sRow = (int) (Math.random() * mainRow);
            ar[i] = ar[sRow];
            ar[sRow] = a;
        }

        for (int i = 0; i < mainRow; i++) {
            for (int j = 1; j < mainCol; j++) {
                int a = ar[i][j];
                int sCol = (int) (Math.random() * (mainCol - 1)) + 1;
                ar[i][j] = ar[i][sCol];
                ar[i][sCol] = a;
            }
        }
    }

    public int getTotal(int setNo) {
        return set1[setNo].length;
    }

    public boolean getDisable(int setNo){
        return disable1[setNo];
    }

    public void setDisable(int setNo, boolean disable){
        disable1[setNo] = disable;
        edit.putBoolean(dbDisable1[setNo],disable1[setNo]);
        edit.apply();
    }

    public int getData(int setNo, int qNo) {
        if (continue1[setNo]) {
            // Answers are stored one higher, so 0 means unanswered. Subtracting 1 turns that into
            // -1, the same value returned when the set is not continued.
            return data1[setNo][qNo] - 1;
        }
        return -1;
    }

    public void setData(int setNo, int qNo, int val) {
        data1[setNo][qNo] = val + 1;
        edit.putInt(dbData1[setNo][qNo], data1[setNo][qNo]);
        // There is no apply here. setContinue(setNo, true) applies the edit, so the answer and the
        // flag are saved together.
        setContinue(setNo, true);
    }

    public boolean getContinue(int setNo) {
        return continue1[setNo];
    }

    public void setContinue(int setNo, boolean continue1) {
        this.continue1[setNo] = continue1;
        edit.putBoolean(dbContinue1[setNo], this.continue1[setNo]);
        // A reset reshuffles, clears every stored answer to 0, and writes all five shuffle entries
        // for each question.
        if (!continue1) {
            shuffleArray(shuffle1[setNo]);
            for (int i = 0; i < set1[setNo].length; i++) {
                data1[setNo][i] = 0;
                edit.putInt(dbData1[setNo][i], data1[setNo][i]);
                for (int j = 0; j < 5; j++) {
                    edit.putInt(dbShuffle1[setNo][i][j], shuffle1[setNo][i][j]);
                    if (j == 0)
                        System.out.println("ppppppppppp####: " + i + "///" + shuffle1[setNo][i][j]);
                    else
                        System.out.println("ppppppppppp: " + i + "///" + shuffle1[setNo][i][j]);
                }

            }

        }
        edit.apply();
    }

    public String getQ(int setNo, int qNo, int ans) {

        if (ans == 0) {
            return set1[setNo][shuffle1[setNo][qNo][0]][0];
        } else
            return set1[setNo][shuffle1[setNo][qNo][0]][shuffle1[setNo][qNo][ans] + 1];

    }

    public int getAnswer(int setNo, int qNo) {
        // Returns the slot that holds original choice 0 (set1 column 1), minus one. For example,
        // entry 0 in slot 3 gives 2, and -1 means no slot holds 0.
        for (int i = 1; i < 5; i++) {
            if (shuffle1[setNo][qNo][i] == 0) {
                return i - 1;
            }
        }
        return -1;
    }

}
