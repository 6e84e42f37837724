/*
 * Starts the app through TestPages and checks the starting lists. The first page shows the two
 * demo single counters. The group tab shows two demo groups under its title. The tips tab shows
 * twelve rows. Switching back to the single tab gives the same row texts as before.
 */
package com.meldedex.jishuqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnSingleCountersAndSwitchesAmongTheThreeLists() {
        TestPages app = new TestPages();
        List<String> single = app.rows();
        System.out.println("First screen (" + app.title() + "):");
        single.forEach(row -> System.out.println("  " + row));
        assertEquals(2, single.size());
        // Rows are matched by prefix because each row ends with an update time that differs from
        // run to run; a counter with no goal reads "目标未设置".
        assertTrue(single.get(0).startsWith("演示-今日吃药次数  当前数值：1， 增加步长：1，减少步长：1  目标未设置  更新时间："));
        assertTrue(single.get(1).startsWith("演示-跳绳计数  当前数值：50， 增加步长：1，减少步长：1  目标：100  更新时间："));

        app.click(R.id.tab_group);
        assertEquals("分组计数", app.title());
        List<String> groups = app.rows();
        assertEquals(2, groups.size());
        assertTrue(groups.get(0).startsWith("演示-斗地主比分  王五：22 | 赵六：18 | 孙七：11  更新时间："));
        assertTrue(groups.get(1).startsWith("演示-羽毛球比赛  张三：16 | 李四：12  更新时间："));

        app.click(R.id.tab_tips);
        assertEquals(12, app.rows().size());

        app.click(R.id.tab_alone);
        assertEquals(single, app.rows());
    }
}
