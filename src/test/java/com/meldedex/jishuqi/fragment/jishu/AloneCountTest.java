/*
 * Checks the single counter pages through TestPages, reading the store directly through
 * JishuDbUtil to see what was saved. At start the app holds the two demo counters: the jump-rope
 * one with id 1 and the medicine one with id 2. The list shows the newest first, so a counter
 * stored before start gets id 3 and appears on top. The tests cover creating, refusing bad fields,
 * editing, deleting after a confirmation, showing a remark, and the run page's stepping, goal
 * text, reset and storing on leave.
 */
package com.meldedex.jishuqi.fragment.jishu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.meldedex.jishuqi.R;
import com.meldedex.jishuqi.TestPages;
import com.meldedex.jishuqi.model.jishu.AloneCount;
import com.meldedex.jishuqi.utils.sqlite.util.JishuDbUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AloneCountTest {
    /**
     * The same application context the app passes to its store, so the test and the app see the
     * same rows.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Stores a counter before the app starts; it gets id 3, after the two demo counters. */
    private void storeCounter(String title, int increase, int decrease, long goal, long current, String remark) {
        long now = System.currentTimeMillis();
        JishuDbUtil.saveAloneCount(context, new AloneCount(0, title, increase, decrease, goal, current, now, now, remark));
    }

    /**
     * The remark field is left as it is.
     */
    private void fillEditor(TestPages app, String title, String current, String increase, String decrease, String goal) {
        app.type(R.id.et_title, title);
        app.type(R.id.et_current, current);
        app.type(R.id.et_step_increment, increase);
        app.type(R.id.et_step_decrement, decrease);
        app.type(R.id.et_goal, goal);
    }

    @Test
    public void newCounterIsSavedAndShownOnTop() {
        TestPages app = new TestPages();
        // Both the create button and the add button open the editor; the first is only checked,
        // then left with back.
        app.click(R.id.btn_create);
        assertEquals("单体计数编辑", app.title());
        app.back();
        app.click(R.id.btn_add);
        fillEditor(app, "俯卧撑", "5", "2", "1", "20");
        app.type(R.id.et_remark, "记得热身");
        app.click(R.id.btn_save);

        assertEquals("数据已保存", app.toast());
        assertEquals("单体计数", app.title());
        assertEquals(3, app.rows().size());
        // The new row is on top and shows its goal as "目标：20".
        assertTrue(app.rows().get(0).startsWith("俯卧撑  当前数值：5， 增加步长：2，减少步长：1  目标：20  更新时间："));
        assertTrue(app.rows().get(0).endsWith("查看备注  编辑  删除"));
    }

    @Test
    public void editorRefusesEachInvalidFieldAndSavesNothing() {
        TestPages app = new TestPages();
        app.click(R.id.btn_add);
        // Each case makes one field bad and keeps the others valid, so the toast has to name that
        // field. An empty goal is allowed. A blank title counts as missing. 3000000000 is above
        // 2147483647, the largest int, so it is out of range.
        String[][] cases = {
                // title, current, increase, decrease, goal, expected error
                {" ", "5", "2", "1", "", "请输入计数标题！"},
                {"俯卧撑", "", "2", "1", "", "请输入当前数值！"},
                {"俯卧撑", "五", "2", "1", "", "当前数值不是有效数字或超范围！"},
                {"俯卧撑", "5", "", "1", "", "请输入增加步长！"},
                {"俯卧撑", "5", "3000000000", "1", "", "增加步长不是有效数字或超范围！"},
                {"俯卧撑", "5", "0", "1", "", "增加步长不能为0！"},
                {"俯卧撑", "5", "2", "", "", "请输入减少步长！"},
                {"俯卧撑", "5", "2", "x", "", "减少步长不是有效数字或超范围！"},
                {"俯卧撑", "5", "2", "0", "", "减少步长不能为0！"},
                {"俯卧撑", "5", "2", "1", "二十", "目标数值不是有效数字或超范围！"},
                {"俯卧撑", "5", "2", "1", "0", "目标数值不能为0！"},
        };
        // The editor stays open between cases, and each case overwrites all five fields.
        for (String[] c : cases) {
            fillEditor(app, c[0], c[1], c[2], c[3], c[4]);
            app.click(R.id.btn_save);
            assertEquals(c[5], app.toast());
            assertEquals("单体计数编辑", app.title());
        }
        // Only the two demo counters are stored, so no failed save wrote a row.
        assertEquals(2, JishuDbUtil.countAloneCounts(context));
    }

    @Test
    public void editOpensStoredValuesAndUpdatesThatRow() {
        TestPages app = new TestPages();
        // Row 1 is the jump-rope demo (id 1), opened through the edit icon; the text link at row 0
        // is checked later.
        app.clickRowPart(1, R.id.iv_edit);
        assertEquals("演示-跳绳计数", app.text(R.id.et_title));
        assertEquals("50", app.text(R.id.et_current));
        assertEquals("1", app.text(R.id.et_step_increment));
        assertEquals("100", app.text(R.id.et_goal));
        app.type(R.id.et_current, "60");
        app.click(R.id.btn_save);

        // Saving updates id 1 in place: its current value is 60 and the count stays 2.
        assertEquals(60, JishuDbUtil.getAloneCount(context, 1).getCurrent());
        assertEquals(2, JishuDbUtil.countAloneCounts(context));
        assertTrue(app.rows().get(1).startsWith("演示-跳绳计数  当前数值：60，"));

        app.clickRowPart(0, R.id.tv_edit);
        // The medicine demo has no goal, so its goal field opens empty.
        assertEquals("", app.text(R.id.et_goal));
    }

    @Test
    public void deleteAsksFirstAndRemovesOnlyOnConfirm() {
        TestPages app = new TestPages();
        // The text link and the icon both ask before deleting; declining keeps both rows.
        app.clickRowPart(0, R.id.tv_del);
        assertEquals("您确定要删除吗？", shadowOf(app.dialog()).getMessage().toString());
        app.answerDialog(false);
        assertEquals(2, app.rows().size());

        app.clickRowPart(0, R.id.iv_del);
        app.answerDialog(true);
        assertEquals("数据已删除！", app.toast());
        assertEquals(1, app.rows().size());
        assertTrue(app.rows().get(0).startsWith("演示-跳绳计数"));
        // Row 0 was the medicine demo, id 2, so that id is gone from the store.
        assertEquals(null, JishuDbUtil.getAloneCount(context, 2));
    }

    @Test
    public void remarkShowsInADialog() {
        // Stored before the app starts, so it is listed on top with id 3.
        storeCounter("喝水", 1, 1, 8, 3, "每天八杯");
        TestPages app = new TestPages();
        assertTrue(app.rows().get(0).endsWith("查看备注  编辑  删除"));
        app.clickRowPart(0, R.id.tv_beizhu);
        assertEquals("备注", shadowOf(app.dialog()).getTitle().toString());
        assertEquals("每天八杯", shadowOf(app.dialog()).getMessage().toString());
    }

    @Test
    public void runPageCountsBySteps_showsTheGoal_resets_andStoresOnLeave() {
        // Step up 2, step down 3, goal 8, current 6, so the page shows 8 − 6 = 2 left to the goal.
        storeCounter("深蹲", 2, 3, 8, 6, "");
        TestPages app = new TestPages();
        app.tapRow(0);
        assertEquals("单体计数开始", app.title());
        assertEquals("深蹲", app.text(R.id.tv_title));
        assertEquals("6", app.text(R.id.tv_value));
        assertEquals("距离目标：2", app.text(R.id.tv_goal));

        // 6 + 2 = 8 reaches the goal; one more step gives 10, which is 2 over the goal; stepping
        // down 3 gives 7.
        app.click(R.id.btn_add);
        assertEquals("目标已达成", app.text(R.id.tv_goal));
        app.click(R.id.btn_add);
        assertEquals("超过目标：2", app.text(R.id.tv_goal));
        app.click(R.id.btn_remove);
        assertEquals("7", app.text(R.id.tv_value));

        // Both reset controls ask first; declining keeps 7, and confirming sets the default reset
        // value of 0.
        app.click(R.id.tv_reset);
        app.answerDialog(false);
        assertEquals("7", app.text(R.id.tv_value));
        app.click(R.id.btn_reset);
        assertEquals("您确定要将当前计数重置吗？", shadowOf(app.dialog()).getMessage().toString());
        app.answerDialog(true);
        assertEquals("0", app.text(R.id.tv_value));
        app.click(R.id.btn_add);

        // Leaving the page stores the value 0 + 2 = 2 for id 3, and the list row shows it.
        app.back();
        assertEquals(2, JishuDbUtil.getAloneCount(context, 3).getCurrent());
        assertTrue(app.rows().get(0).startsWith("深蹲  当前数值：2，"));
    }
}
