package com.meldedex.jishuqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The texts that each row of the shown list holds, a row a line. */
    static List<String> rows(MainActivity activity) {
        ListView list = activity.findViewById(R.id.list_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            StringBuilder row = new StringBuilder();
            collect(list.getAdapter().getView(i, null, list), row);
            rows.add(row.toString().trim());
        }
        return rows;
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append("  ");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void startsOnSingleCountersAndSwitchesAmongTheThreeLists() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> single = rows(activity);
        System.out.println("First screen (单体计数):");
        single.forEach(row -> System.out.println("  " + row));
        assertEquals(2, single.size());
        assertTrue(single.get(0).startsWith("演示-今日吃药次数"));
        assertTrue(single.get(1).startsWith("演示-跳绳计数"));

        activity.findViewById(R.id.tab_group).performClick();
        List<String> groups = rows(activity);
        assertEquals(2, groups.size());
        assertTrue(groups.get(0).contains("演示-斗地主比分  王五：22 | 赵六：18 | 孙七：11"));
        assertTrue(groups.get(1).contains("演示-羽毛球比赛  张三：16 | 李四：12"));

        activity.findViewById(R.id.tab_tips).performClick();
        List<String> tips = rows(activity);
        assertEquals(12, tips.size());
        assertTrue(tips.get(0).startsWith("生活中的降血压小贴士"));

        activity.findViewById(R.id.tab_alone).performClick();
        assertEquals(single, rows(activity));
    }
}
