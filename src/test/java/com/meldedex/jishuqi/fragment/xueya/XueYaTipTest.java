/*
 * Checks the tips tab: twelve rows in a fixed order, each row showing a title and a summary.
 * Tapping a row opens a detail page with that tip's title and content, and the "< 返回" title action
 * leads back to the tips list.
 */
package com.meldedex.jishuqi.fragment.xueya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meldedex.jishuqi.R;
import com.meldedex.jishuqi.TestPages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XueYaTipTest {

    @Test
    public void listShowsTheTwelveTipsInOrder() {
        TestPages app = new TestPages();
        app.click(R.id.tab_tips);
        List<String> tips = app.rows();
        assertEquals(12, tips.size());
        assertEquals("生活中的降血压小贴士  以下是几个包含运动、饮食、生活方式在内的全面指南。", tips.get(0));
        assertEquals("高血压标准10条  1.理想血压值应该小于120/80mmHg。", tips.get(11));
    }

    @Test
    public void tappingATipOpensItsDetailAndBackReturns() {
        TestPages app = new TestPages();
        app.click(R.id.tab_tips);
        app.tapRow(2);
        assertEquals("贴士详情", app.title());
        assertEquals("血压高怎么才能尽快降下来", app.text(R.id.tv_title));
        assertTrue(app.text(R.id.tv_content).startsWith(" 血压高可以通过调整饮食"));

        app.clickText("< 返回");
        assertEquals("贴士", app.title());
        // After going back, the last row opens its own tip.
        app.tapRow(11);
        assertEquals("高血压标准10条", app.text(R.id.tv_title));
    }
}
