/*
 * Checks that BatTextDbUtil saves, lists, updates and deletes BatText rows (an id, a time in
 * milliseconds, a template and a result), and that XRouter hands out the app's JSON service.
 */
package com.meldedex.jishuqi.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.meldedex.jishuqi.model.MyPage;
import com.meldedex.jishuqi.model.battext.BatText;
import com.meldedex.jishuqi.model.jishu.GroupCountItem;
import com.meldedex.jishuqi.utils.service.JsonSerializationService;
import com.meldedex.jishuqi.utils.sqlite.util.BatTextDbUtil;
import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xrouter.launcher.XRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BatTextAndJsonTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void batTextStoreSavesListsUpdatesAndDeletes() {
        // An id of 0 inserts a new row; the two inserts get ids 1 and 2.
        assertTrue(BatTextDbUtil.saveBatText(context, new BatText(0, 1000L, "模板A", "结果A")));
        assertTrue(BatTextDbUtil.saveBatText(context, new BatText(0, 2000L, "模板B", "结果B")));
        assertEquals(2, BatTextDbUtil.countBatTexts(context));
        List<BatText> texts = BatTextDbUtil.listBatTexts(context, new MyPage(1L, 10L, 2L, 5L));
        assertEquals(2, texts.size());
        // The list puts the row with id 2 and time 2000 first.
        assertEquals(2, texts.get(0).getId());
        assertEquals("模板B", texts.get(0).getTemplate());
        assertEquals("结果B", texts.get(0).getResult());
        assertEquals(2000L, texts.get(0).getTimemillis());
        assertEquals("模板A", texts.get(1).getTemplate());

        // A nonzero id that exists updates that row, and the count stays 2.
        assertTrue(BatTextDbUtil.saveBatText(context, new BatText(1, 3000L, "模板C", "结果C")));
        assertEquals("结果C", BatTextDbUtil.getBatText(context, 1).getResult());
        // A nonzero id with no row returns false and inserts nothing.
        assertFalse(BatTextDbUtil.saveBatText(context, new BatText(99, 3000L, "模板D", "结果D")));
        assertNull(BatTextDbUtil.getBatText(context, 99));
        assertEquals(2, BatTextDbUtil.countBatTexts(context));

        assertTrue(BatTextDbUtil.deleteBatText(context, 2));
        assertNull(BatTextDbUtil.getBatText(context, 2));
        assertEquals(1, BatTextDbUtil.countBatTexts(context));
        assertTrue(BatTextDbUtil.deleteAllBatTexts(context));
        assertEquals(0, BatTextDbUtil.countBatTexts(context));
    }

    @Test
    public void routerHandsOutTheAppJsonService() {
        SerializationService service = XRouter.getInstance().navigation(SerializationService.class);
        assertTrue(service instanceof JsonSerializationService);
        // The JSON holds number, name and current in that order; the second constructor argument,
        // 1, does not appear.
        assertEquals("{\"number\":5,\"name\":\"甲\",\"current\":3}", service.object2Json(new GroupCountItem(5, 1, "甲", 3)));
    }
}
