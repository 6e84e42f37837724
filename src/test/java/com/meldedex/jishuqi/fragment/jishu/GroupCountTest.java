/*
 * Checks the group counter pages through TestPages: creating a group with its member rows,
 * refusing bad input, editing, deleting, and the run page. A group holds a name, an increase step,
 * a decrease step and members, each with a name and a count. JishuDbUtil is read directly to see
 * the stored groups and members. At start the card-game score demo (id 2, three members) is on top
 * and the badminton demo (id 1) is below it.
 */
package com.meldedex.jishuqi.fragment.jishu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.meldedex.jishuqi.R;
import com.meldedex.jishuqi.TestPages;
import com.meldedex.jishuqi.model.jishu.GroupCount;
import com.meldedex.jishuqi.model.jishu.GroupCountItem;
import com.meldedex.jishuqi.utils.sqlite.util.JishuDbUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GroupCountTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private TestPages openGroups() {
        TestPages app = new TestPages();
        app.click(R.id.tab_group);
        return app;
    }

    /**
     * Member fields sit inside the editor's list, so they are filled through the row views of its
     * adapter.
     */
    private void fillMember(TestPages app, int position, String name, String count) {
        app.typeInRow(position, R.id.item_name_edittext, name);
        app.typeInRow(position, R.id.item_num_edittext, count);
    }

    @Test
    public void newGroupIsSavedWithItsMembers() {
        TestPages app = openGroups();
        app.click(R.id.btn_add);
        assertEquals("分组计数编辑", app.title());
        app.back();
        // The second add button opens the same editor.
        app.click(R.id.btn_add2);
        // A new group starts with two blank members; an empty name adds nothing to the row text,
        // so a row reads "1.  0  删除".
        assertEquals(Arrays.asList("1.  0  删除", "2.  0  删除"), app.rows());
        // Two adds make four rows, and deleting the last one leaves three.
        app.click(R.id.btn_add_item);
        app.click(R.id.btn_add_item);
        app.clickRowPart(3, R.id.btn_del);
        assertEquals(3, app.rows().size());

        app.type(R.id.et_group_name, "接力赛");
        app.type(R.id.et_increase_step, "1");
        app.type(R.id.et_decrease_step, "1");
        fillMember(app, 0, "甲", "3");
        fillMember(app, 1, "乙", "4");
        // A member count of 0 is accepted.
        fillMember(app, 2, "丙", "0");
        app.click(R.id.btn_save);

        assertEquals("数据已保存", app.toast());
        assertEquals("分组计数", app.title());
        assertTrue(app.rows().get(0).startsWith("接力赛  甲：3 | 乙：4 | 丙：0  更新时间："));
    }

    @Test
    public void editorRefusesEachInvalidGroupAndSavesNothing() {
        TestPages app = openGroups();
        app.click(R.id.btn_add);
        // The members stay blank through these cases, so once the name and both steps are valid,
        // the empty member names give the last error.
        String[][] cases = {
                // name, increase, decrease, expected error; the two members start blank
                {"", "1", "1", "请输入分组名称！"},
                {"接力赛", "", "1", "请输入增加步长！"},
                {"接力赛", "一", "1", "增加步长不是有效数字或超范围！"},
                {"接力赛", "0", "1", "增加步长不能为0！"},
                {"接力赛", "1", "", "请输入减少步长！"},
                {"接力赛", "1", "一", "减少步长不是有效数字或超范围！"},
                {"接力赛", "1", "0", "减少步长不能为0！"},
                {"接力赛", "1", "1", "成员列表中有名称未输入！"},
        };
        for (String[] c : cases) {
            app.type(R.id.et_group_name, c[0]);
            app.type(R.id.et_increase_step, c[1]);
            app.type(R.id.et_decrease_step, c[2]);
            app.click(R.id.btn_save);
            assertEquals(c[3], app.toast());
        }
        // A member with a name but no count gives the value error.
        fillMember(app, 0, "甲", "");
        fillMember(app, 1, "乙", "4");
        app.click(R.id.btn_save);
        assertEquals("成员列表中有数值未输入或超范围！", app.toast());
        // Deleting one of the two members leaves one, which is below the minimum of two.
        app.clickRowPart(0, R.id.btn_del);
        app.click(R.id.btn_save);
        assertEquals("请至少添加两个成员！", app.toast());

        assertEquals("分组计数编辑", app.title());
        assertEquals(2, JishuDbUtil.countGroupCounts(context));
    }

    @Test
    public void editShowsTheGroupAndReplacesItsMembers() {
        TestPages app = openGroups();
        app.clickRowPart(0, R.id.iv_edit);
        assertEquals("演示-斗地主比分", app.text(R.id.et_group_name));
        assertEquals("1", app.text(R.id.et_increase_step));
        // The editor lists the stored members in order, each numbered.
        assertEquals(Arrays.asList("1.  王五  22  删除", "2.  赵六  18  删除", "3.  孙七  11  删除"), app.rows());
        // Dropping the third member and setting the first to 25 before saving leaves id 2 with
        // exactly two stored members.
        app.clickRowPart(2, R.id.btn_del);
        app.typeInRow(0, R.id.item_num_edittext, "25");
        app.click(R.id.btn_save);

        assertEquals(2, JishuDbUtil.countGroupCounts(context));
        assertEquals(2, JishuDbUtil.listGroupCountItems(context, 2).size());
        assertTrue(app.rows().get(0).startsWith("演示-斗地主比分  王五：25 | 赵六：18  更新时间："));
    }

    @Test
    public void deleteAsksFirstAndRemovesTheGroupWithItsMembers() {
        TestPages app = openGroups();
        app.clickRowPart(0, R.id.tv_del);
        assertEquals("您确定要删除吗？", shadowOf(app.dialog()).getMessage().toString());
        app.answerDialog(false);
        assertEquals(2, app.rows().size());

        app.clickRowPart(0, R.id.iv_del);
        app.answerDialog(true);
        assertEquals("数据已删除！", app.toast());
        assertEquals(1, app.rows().size());
        assertNull(JishuDbUtil.getGroupCount(context, 2));
        // Deleting a group also removes its members from the store.
        assertTrue(JishuDbUtil.listGroupCountItems(context, 2).isEmpty());
    }

    @Test
    public void runPageCountsOnlyTheTappedMemberByTheGroupSteps() {
        long now = System.currentTimeMillis();
        // Increase step 2 and decrease step 3; members start at 3 and 4.
        GroupCount relay = new GroupCount(0, "接力赛", 2, 3, now, now);
        relay.setItems(Arrays.asList(new GroupCountItem(0, 0, "甲", 3), new GroupCountItem(0, 0, "乙", 4)));
        JishuDbUtil.saveGroupCount(context, relay);
        TestPages app = openGroups();
        app.tapRow(0);
        assertEquals("分组计数开始", app.title());
        assertEquals("接力赛", app.text(R.id.tv_group_name));
        // Each run row reads name, minus button, count, plus button.
        assertEquals(Arrays.asList("甲  −  3  +", "乙  −  4  +"), app.rows());

        // 甲 goes from 3 + 2 to 5 and 乙 from 4 − 3 to 1. Tapping the count changes nothing, because
        // auto-increment is off by default.
        app.clickRowPart(0, R.id.btn_add);
        app.clickRowPart(1, R.id.btn_rm);
        app.clickRowPart(0, R.id.tv_current);
        assertEquals(Arrays.asList("甲  −  5  +", "乙  −  1  +"), app.rows());

        // The second reset button is declined. Confirming the first one puts every member at 0,
        // and one plus step then gives 甲 2 while 乙 stays 0.
        app.click(R.id.btn_reset2);
        app.answerDialog(false);
        app.click(R.id.btn_reset);
        assertEquals("您确定要将当前分组下的计数全部重置吗？", shadowOf(app.dialog()).getMessage().toString());
        app.answerDialog(true);
        app.clickRowPart(0, R.id.btn_add);
        assertEquals(Arrays.asList("甲  −  2  +", "乙  −  0  +"), app.rows());

        // Leaving the run page stores the counts, which the group list then shows.
        app.back();
        assertTrue(app.rows().get(0).startsWith("接力赛  甲：2 | 乙：0  更新时间："));
    }
}
