/*
 * Checks the counting settings page and how the run pages follow it. The settings are four values,
 * read and written with MMKVUtils under JishuSetFragment's keys: sound and vibrate are on by
 * default, auto-increment is off, and the reset value is 0. The page is reached from a single run
 * page through its title action and returns there after a valid save.
 */
package com.meldedex.jishuqi.fragment.jishu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.SoundPool;
import android.os.Vibrator;
import android.widget.Switch;

import com.meldedex.jishuqi.R;
import com.meldedex.jishuqi.TestPages;
import com.meldedex.jishuqi.utils.MMKVUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class JishuSetTest {

    private boolean checked(TestPages app, int id) {
        return ((Switch) app.activity.findViewById(id)).isChecked();
    }

    @Test
    public void settingsPageShowsStoredValuesAndSavesOnlyAWholeNumber() {
        TestPages app = new TestPages();
        app.tapRow(1);
        app.clickText("计数设置");
        assertEquals("计数设置", app.title());
        assertTrue(checked(app, R.id.sw_sound));
        assertTrue(checked(app, R.id.sw_vibrate));
        assertFalse(checked(app, R.id.sw_auto_increment));
        assertEquals("0", app.text(R.id.et_reset_value));

        // Toggling switches does nothing to the store until a save succeeds, as the auto-increment
        // check after the failed saves shows.
        app.click(R.id.sw_auto_increment);
        app.click(R.id.sw_sound);
        // A blank value counts as not entered.
        app.type(R.id.et_reset_value, " ");
        app.click(R.id.btn_save);
        assertEquals("请输入重置数值！", app.toast());
        app.type(R.id.et_reset_value, "十");
        app.click(R.id.btn_save);
        assertEquals("重置数值不是有效数字或超范围！", app.toast());
        assertEquals("计数设置", app.title());
        assertFalse(MMKVUtils.getBoolean(JishuSetFragment.AUTO_INCREMENT_KEY, false));

        app.type(R.id.et_reset_value, "10");
        app.click(R.id.btn_save);
        assertEquals("单体计数开始", app.title());
        assertTrue(MMKVUtils.getBoolean(JishuSetFragment.AUTO_INCREMENT_KEY, false));
        assertFalse(MMKVUtils.getBoolean(JishuSetFragment.SOUND_KEY, true));
        assertTrue(MMKVUtils.getBoolean(JishuSetFragment.VIBRATE_KEY, false));
        assertEquals(10, MMKVUtils.getLong(JishuSetFragment.RESET_VALUE_KEY, 0));
    }

    /**
     * Reads the run page's private sound pool by reflection; app.page() has to be an
     * AloneCountRunFragment at that moment.
     */
    private boolean addSoundPlayed(TestPages app) throws ReflectiveOperationException {
        java.lang.reflect.Field field = AloneCountRunFragment.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        return shadowOf((SoundPool) field.get(app.page())).wasResourcePlayed(R.raw.btn_add);
    }

    private long vibratedMillis(TestPages app) {
        // Robolectric's shadow vibrator records the length of the last vibration; 0 means the
        // phone has not vibrated.
        return shadowOf((Vibrator) app.activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    @Test
    public void runPagesObeyTheStoredSettings() throws ReflectiveOperationException {
        // Stored before the app starts, so the run pages read these values when they open.
        MMKVUtils.put(JishuSetFragment.AUTO_INCREMENT_KEY, true);
        MMKVUtils.put(JishuSetFragment.RESET_VALUE_KEY, 10L);
        MMKVUtils.put(JishuSetFragment.SOUND_KEY, false);
        MMKVUtils.put(JishuSetFragment.VIBRATE_KEY, false);
        TestPages app = new TestPages();
        app.tapRow(1);
        // With auto-increment on, tapping the area adds one step to the jump-rope demo: 50 + 1 =
        // 51.
        app.click(R.id.layout_tap);
        assertEquals("51", app.text(R.id.tv_value));
        app.click(R.id.btn_reset);
        app.answerDialog(true);
        // The reset uses the stored value 10 instead of 0.
        assertEquals("10", app.text(R.id.tv_value));
        // 10 + 1 = 11 with sound and vibration off, so neither happens.
        app.click(R.id.btn_add);
        assertFalse(addSoundPlayed(app));
        assertEquals(0, vibratedMillis(app));

        app.clickText("计数设置");
        app.click(R.id.sw_sound);
        app.click(R.id.sw_vibrate);
        app.click(R.id.btn_save);
        // After saving, the page is the run page again: 11 + 1 = 12, with the add sound played and
        // a 100 ms vibration.
        app.click(R.id.btn_add);
        assertEquals("12", app.text(R.id.tv_value));
        assertTrue(addSoundPlayed(app));
        assertEquals(100, vibratedMillis(app));

        app.click(R.id.tab_group);
        app.tapRow(0);
        // The group run page follows the same settings: tapping the count raises 王五 from 22 to 23,
        // and the reset puts every member at 10.
        app.clickRowPart(0, R.id.tv_current);
        assertEquals("王五  −  23  +", app.rows().get(0));
        app.click(R.id.btn_reset);
        app.answerDialog(true);
        assertEquals(Arrays.asList("王五  −  10  +", "赵六  −  10  +", "孙七  −  10  +"), app.rows());
    }
}
