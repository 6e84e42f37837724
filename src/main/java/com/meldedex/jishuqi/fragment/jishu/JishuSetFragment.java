/*
 * Lets the user edit four counting settings stored in MMKV. On view creation, loadData copies the
 * stored values, or the defaults, into three switches and a text field. initListeners then wires
 * the save button to saveSettings, which validates the reset value before writing anything. After
 * a successful save the page pops back. The keys and defaults are public so other pages can read
 * the same settings with the same fallback.
 */
package com.meldedex.jishuqi.fragment.jishu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.meldedex.jishuqi.R;
import com.meldedex.jishuqi.core.BaseFragment;
import com.meldedex.jishuqi.databinding.FragmentJishuSetBinding;
import com.meldedex.jishuqi.utils.MMKVUtils;
import com.meldedex.jishuqi.utils.XToastUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.actionbar.TitleUtils;

/**
 * Settings shared by both run pages, which read them in onResume: sound, vibration, counting up by
 * tapping the number, and the value that a reset sets.
 */
@Page(name = "计数设置")
public class JishuSetFragment extends BaseFragment<FragmentJishuSetBinding> {

    /**
     * Every reader should pass these same defaults, so that a setting never saved looks the same
     * on every page that reads it.
     */
    public static final String SOUND_KEY = "jishu_set_sound";
    public static final boolean SOUND_DEFAULT = true;
    public static final String VIBRATE_KEY = "jishu_set_vibrate";
    public static final boolean VIBRATE_DEFAULT = true;
    public static final String AUTO_INCREMENT_KEY = "jishu_set_auto_increment";
    public static final boolean AUTO_INCREMENT_DEFAULT = false;
    public static final String RESET_VALUE_KEY = "jishu_set_reset_value";
    public static final long RESET_VALUE_DEFAULT = 0L;

    //标题栏返回按钮点击
    private void onBackClick(View view) {
        // Leaves the page without saving, so edits made on screen are dropped.
        popToBack();
    }

    /**
     * The reset value must be a whole number; otherwise an error shows and nothing is stored.
     */
    public void saveSettings() {
        // The empty check trims, so "  " is refused with the first message. Long.valueOf parses
        // the untrimmed text, so " 5" passes the empty check but fails parsing and shows the
        // second message. "-3" parses, while "9223372036854775808" is out of long range and also
        // fails.
        String resetValueStr = binding.etResetValue.getText().toString();
        if ("".equals(resetValueStr.trim())) {
            XToastUtils.error("请输入重置数值！");
            return;
        }
        long resetValue = 0;
        try {
            resetValue = Long.valueOf(resetValueStr);
        } catch (NumberFormatException nfe) {
            XToastUtils.error("重置数值不是有效数字或超范围！");
            return;
        }

        // All four values are written only after the reset value has parsed, so a rejected value
        // leaves every stored setting unchanged.
        MMKVUtils.put(SOUND_KEY, binding.swSound.isChecked());
        MMKVUtils.put(VIBRATE_KEY, binding.swVibrate.isChecked());
        MMKVUtils.put(AUTO_INCREMENT_KEY, binding.swAutoIncrement.isChecked());
        MMKVUtils.put(RESET_VALUE_KEY, resetValue);
        XToastUtils.success("设置已保存");

        //返回上一级
        popToBack();
    }

    @Override
    @NonNull
    protected FragmentJishuSetBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentJishuSetBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar createTitleBar() {
        // Adds the title bar to the page's root view, using the page name from @Page as its title.
        // The back arrow runs onBackClick, which leaves without saving.
        TitleBar titleBar = TitleUtils.addTitleBarDynamic(
                (ViewGroup) getRootView(),
                getPageTitle(),
                this::onBackClick
        );
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        return titleBar;
    }

    @Override
    protected void initListeners() {
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSettings();
            }
        });
    }

    @Override
    protected void loadData() {
        //填入已保存的设置
        binding.swSound.setChecked(MMKVUtils.getBoolean(SOUND_KEY, SOUND_DEFAULT));
        binding.swVibrate.setChecked(MMKVUtils.getBoolean(VIBRATE_KEY, VIBRATE_DEFAULT));
        binding.swAutoIncrement.setChecked(MMKVUtils.getBoolean(AUTO_INCREMENT_KEY, AUTO_INCREMENT_DEFAULT));
        // The stored long is shown through String.valueOf, so the default shows as "0", and saving
        // without edits stores the same value again.
        binding.etResetValue.setText(String.valueOf(MMKVUtils.getLong(RESET_VALUE_KEY, RESET_VALUE_DEFAULT)));
    }
}
