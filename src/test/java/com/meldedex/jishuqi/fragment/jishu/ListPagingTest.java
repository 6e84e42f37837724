/*
 * Checks that the single and group lists load more rows each time they are scrolled to the end,
 * with every row shown once, including after a row of the first page is deleted. Rows are stored
 * directly next to the two demo rows, so ids run from 1 up to the total and the list shows them
 * newest first. The first load shows 30 rows, and each scroll to the end adds up to 30 more.
 */
package com.meldedex.jishuqi.fragment.jishu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.ListView;

import com.meldedex.jishuqi.R;
import com.meldedex.jishuqi.TestPages;
import com.meldedex.jishuqi.model.jishu.AloneCount;
import com.meldedex.jishuqi.model.jishu.GroupCount;
import com.meldedex.jishuqi.model.jishu.GroupCountItem;
import com.meldedex.jishuqi.utils.sqlite.util.JishuDbUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Both lists, scrolled to their last row, load the next page until every row is shown once. */
@RunWith(RobolectricTestRunner.class)
public class ListPagingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Tells the page's scroll listener, as the list does, that scrolling stopped on the last row. */
    private void scrollToEnd(TestPages app) {
        ListView list = app.list();
        // The page fragment itself is the list's scroll listener.
        AbsListView.OnScrollListener listener = (AbsListView.OnScrollListener) app.page();
        int count = list.getAdapter().getCount();
        // With 30 rows this reports rows 22 to 29 visible, so the first visible row plus the
        // visible count equals the total, as at the bottom of the list.
        listener.onScroll(list, count - 8, 8, count);
        // The idle state comes after the scroll position, in the same order the list sends them.
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** The ids that the list shows, in order. */
    private List<Integer> shownIds(TestPages app) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < app.list().getAdapter().getCount(); i++) {
            Object item = app.list().getAdapter().getItem(i);
            ids.add(item instanceof AloneCount ? ((AloneCount) item).getNumber() : ((GroupCount) item).getNumber());
        }
        return ids;
    }

    private static List<Integer> newestFirst(int count) {
        List<Integer> ids = new ArrayList<>();
        // newestFirst(3) gives [3, 2, 1].
        for (int id = count; id >= 1; id--) {
            ids.add(id);
        }
        return ids;
    }

    @Test
    public void singleListShowsEachOf45CountersOnce() {
        long now = System.currentTimeMillis();
        // Ids 3 to 45 follow the two demos, so 45 counters in all.
        for (int i = 3; i <= 45; i++) {
            JishuDbUtil.saveAloneCount(context, new AloneCount(0, "计数" + i, 1, 1, 0, i, now, now, ""));
        }
        TestPages app = new TestPages();
        // 30 rows first and 45 after one scroll; a second scroll at the end adds and repeats
        // nothing.
        assertEquals(30, shownIds(app).size());
        scrollToEnd(app);
        assertEquals(newestFirst(45), shownIds(app));
        scrollToEnd(app);
        assertEquals(newestFirst(45), shownIds(app));
    }

    @Test
    public void groupListShowsEachOf75GroupsOnceWithItsMembers() {
        long now = System.currentTimeMillis();
        for (int i = 3; i <= 75; i++) {
            GroupCount group = new GroupCount(0, "分组" + i, 1, 1, now, now);
            group.setItems(Collections.singletonList(new GroupCountItem(0, 0, "成员" + i, i)));
            JishuDbUtil.saveGroupCount(context, group);
        }
        TestPages app = new TestPages();
        app.click(R.id.tab_group);
        // 30, then 60, then all 75; the last scroll finds nothing more to add.
        assertEquals(30, shownIds(app).size());
        scrollToEnd(app);
        assertEquals(60, shownIds(app).size());
        scrollToEnd(app);
        scrollToEnd(app);
        assertEquals(newestFirst(75), shownIds(app));
        for (int i = 0; i < 75; i++) {
            assertFalse(((GroupCount) app.list().getAdapter().getItem(i)).getItems().isEmpty());
        }
        // Index i holds id 75 − i, so index 72 is group 3 with its one member.
        assertEquals("分组3  成员3：3", app.rows().get(72).split("  更新时间")[0]);
    }

    @Test
    public void deletingARowOfTheFirstPageSkipsNoLaterRow() {
        long now = System.currentTimeMillis();
        // 43 of each are stored beside the demos, so each list holds 45 rows.
        for (int i = 3; i <= 45; i++) {
            JishuDbUtil.saveAloneCount(context, new AloneCount(0, "计数" + i, 1, 1, 0, i, now, now, ""));
            GroupCount group = new GroupCount(0, "分组" + i, 1, 1, now, now);
            group.setItems(Collections.singletonList(new GroupCountItem(0, 0, "成员" + i, i)));
            JishuDbUtil.saveGroupCount(context, group);
        }
        TestPages app = new TestPages();
        for (int tab : new int[]{R.id.tab_alone, R.id.tab_group}) {
            app.click(tab);
            // Deleting the top row (id 45) leaves 29 of the first 30 shown, so the next load has
            // to begin at id 15 for ids 44 to 1 to appear once each.
            app.clickRowPart(0, R.id.tv_del);
            app.answerDialog(true);
            scrollToEnd(app);
            assertEquals(newestFirst(44), shownIds(app));
        }
        // In the list of ids 44 down to 1, index 29 holds 44 − 29 = 15.
        assertEquals("分组15  成员15：15", app.rows().get(29).split("  更新时间")[0]);
    }
}
