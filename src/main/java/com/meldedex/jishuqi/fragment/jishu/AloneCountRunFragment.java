/*
 * A counting screen for one stored single counter. loadData reads the record named by dbId, and
 * the add, remove, tap-area and reset controls change its current value in memory. Each change
 * also updates the large number and the goal line. The record is written back through JishuDbUtil
 * only in onPause, which also sets the list's refresh flag. Sound, vibration, tap counting and the
 * reset value come from MMKV settings read in each onResume. The title bar action opens
 * JishuSetFragment to change those settings.
 */
package com.meldedex.jishuqi.fragment.jishu;

import android.app.Service;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.meldedex.jishuqi.R;
import com.meldedex.jishuqi.core.BaseFragment;
import com.meldedex.jishuqi.databinding.FragmentJishuAloneRunBinding;
import com.meldedex.jishuqi.model.jishu.AloneCount;
import com.meldedex.jishuqi.utils.MMKVUtils;
import com.meldedex.jishuqi.utils.MyUtil;
import com.meldedex.jishuqi.utils.XToastUtils;
import com.meldedex.jishuqi.utils.sqlite.util.JishuDbUtil;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xrouter.annotation.AutoWired;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.actionbar.TitleUtils;
import com.xuexiang.xui.widget.dialog.DialogLoader;

/**
 * 单体计数开始
 */
@Page(name = "单体计数开始")
public class AloneCountRunFragment extends BaseFragment<FragmentJishuAloneRunBinding> {

    @AutoWired
    int dbId;

    /**
     * The record being counted, loaded in loadData and changed in memory until onPause saves it.
     */
    private AloneCount count;
    private Vibrator vibrator;
    private SoundPool soundPool;
    private int addSoundId;
    private int removeSoundId;
    private boolean soundEnabled;
    private boolean vibrateEnabled;
    private boolean tapCountEnabled;
    private long resetValue;


    private void onTitleBackClick(View v) {
        popToBack();
    }

    /**
     * Resetting sets current to the value from the settings, not necessarily 0. Like the other
     * changes, it reaches the database only in onPause.
     */
    private void resetCount(DialogInterface dialog, int which) {
        showValue(resetValue);
        updateGoalText(resetValue);
        count.setCurrent(resetValue);
        count.setUpdateTime(System.currentTimeMillis());
        XToastUtils.success("计数已重置！");
        dialog.dismiss();
    }

    @Override
    protected TitleBar createTitleBar() {
        TitleBar tb =  TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(), getPageTitle(), this::onTitleBackClick);
        tb.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tb.addAction(new TitleBar.TextAction("计数设置") {
            @Override
            public void performAction(View view) {
                openPage(JishuSetFragment.class);
            }
        });
        return tb;
    }

    /**
     * The int step is added to a long current value. For example, current 98 with step 5 gives
     * 103. The display is updated before the model, and feedback follows only if enabled.
     */
    public void increment() {
        int step = count.getAddStep();
        long result = count.getCurrent() + step;
        showValue(result);
        updateGoalText(result);

        count.setCurrent(result);
        count.setUpdateTime(System.currentTimeMillis());
        if (vibrateEnabled) {
            vibrator.vibrate(100);
        }
        if (soundEnabled) {
            // 播放提示音
            soundPool.play(addSoundId, 1, 1, 0, 0, 1);
        }
    }

    /**
     * Font size shrinks with digit count, and a minus sign counts as a character. For example,
     * "12345" gets 90, "-1" gets 180, and anything over six characters gets 50.
     */
    public int textSizeFor(String str) {
        int textSize = 0;
        switch (str.length()) {
            case 1: { textSize = 200; break; }
            case 2: { textSize = 180; break; }
            case 3: { textSize = 150; break; }
            case 4: { textSize = 120; break; }
            case 5: { textSize = 90; break; }
            case 6: { textSize = 80; break; }
            default: { textSize = 50; break; }
        }
        return textSize;
    }

    /**
     * Subtracts the remove step, which may take the value below 0 or below the reset value.
     */
    public void decrement() {
        int step = count.getRmStep();
        long result = count.getCurrent() - step;
        showValue(result);
        updateGoalText(result);

        count.setCurrent(result);
        count.setUpdateTime(System.currentTimeMillis());
        if (vibrateEnabled) {
            vibrator.vibrate(100);
        }
        if (soundEnabled) {
            soundPool.play(removeSoundId, 1, 1, 0, 0, 1);
        }
    }

    /**
     * Sets the text and then resizes it for the new length, so growing from 99 to 100 drops the
     * size from 180 to 150.
     */
    public void showValue(long result) {
        String value = String.valueOf(result);
        binding.tvValue.setText(value);
        int textSize = this.textSizeFor(value);
        binding.tvValue.setTextSize(textSize);
    }

    /**
     * A goal of 0 means no goal was set. Otherwise, for a goal of 100, a result of 70 shows 30
     * remaining, 100 shows the goal reached, and 130 shows 30 over.
     */
    public void updateGoalText(long result) {
        long goal = count.getTarget();
        if(0 == goal) {
            binding.tvGoal.setText("目标未设置");
        } else if(result < goal) {
            binding.tvGoal.setText("距离目标：" + (goal - result));
        } else if(result == goal) {
            binding.tvGoal.setText("目标已达成");
        } else if(result > goal) {
            binding.tvGoal.setText("超过目标：" + (result - goal));
        }
    }

    /**
     * Reset happens only after the dialog's confirm button; cancel just closes the dialog.
     */
    public void confirmReset() {
        // 弹窗确认是否重置
        DialogLoader.getInstance().showConfirmDialog(
                getContext(),
                "提示",
                "您确定要将当前计数重置吗？",
                "确定",
                (dialog, which) -> resetCount(dialog, which),
                "取消",
                (dialog, which) -> {
                    dialog.dismiss();
                }
        );
    }

    @Override
    @NonNull
    protected FragmentJishuAloneRunBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentJishuAloneRunBinding.inflate(inflater, container, false);
    }

    @Override
    public void onPause() {
        // This is the only place the counted value is written to the database, so leaving the page
        // or opening the settings page saves it.
        JishuDbUtil.saveAloneCount(getContext(), count);
        // 返回列表要更新
        MMKVUtils.put(AloneCountListFragment.NEED_REFRESH_KEY, Boolean.TRUE);
        super.onPause();
    }

    /**
     * loadData makes a new sound pool each time the view is made, so each view releases its own.
     */
    @Override
    public void onDestroyView() {
        soundPool.release();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // Settings are read here rather than in loadData so that returning from the settings page
        // picks up new values.
        soundEnabled = MMKVUtils.getBoolean(JishuSetFragment.SOUND_KEY, JishuSetFragment.SOUND_DEFAULT);
        // vibrateEnabled controls the vibration in increment and decrement.
        vibrateEnabled = MMKVUtils.getBoolean(JishuSetFragment.VIBRATE_KEY, JishuSetFragment.VIBRATE_DEFAULT);
        // When this setting is off, taps on the tap area are ignored.
        tapCountEnabled = MMKVUtils.getBoolean(JishuSetFragment.AUTO_INCREMENT_KEY, JishuSetFragment.AUTO_INCREMENT_DEFAULT);
        // The value that the reset dialog puts into the counter.
        resetValue = MMKVUtils.getLong(JishuSetFragment.RESET_VALUE_KEY, JishuSetFragment.RESET_VALUE_DEFAULT);
        super.onResume();
    }

    @Override
    protected void injectRouteArguments() {
        XRouter.getInstance().inject(this);
    }

    /**
     * 初始化监听器。
     */
    @Override
    protected void initListeners() {
        binding.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmReset();
            }
        });
        binding.tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmReset();
            }
        });
        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                increment();
            }
        });
        binding.btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decrement();
            }
        });
        // The tap area counts only through increment, using the add step.
        binding.layoutTap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tapCountEnabled) {
                    increment();
                }
            }
        });
    }

    /**
     * 初始化控件
     */
    @Override
    protected void loadData() {
        // The vibrator is used only when vibration is enabled in the settings.
        vibrator = (Vibrator) getContext().getSystemService(Service.VIBRATOR_SERVICE);
        // Allows at most 10 sounds at once on the system stream. A new pool is created each time
        // the view is made and released in onDestroyView.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM,5);
        // Loading is asynchronous; the returned ids are kept for play calls in increment and
        // decrement.
        addSoundId = soundPool.load(getContext(), R.raw.btn_add, 1);
        removeSoundId = soundPool.load(getContext(), R.raw.btn_rm, 1);
        // dbId comes from the list row tapped, so the record is expected to exist.
        count = JishuDbUtil.getAloneCount(getContext(), dbId);
        // Titles are shortened to 15 characters for the header.
        binding.tvTitle.setText(MyUtil.ellipsize(count.getTitle(), 15));
        updateGoalText(count.getCurrent());
        showValue(count.getCurrent());
    }

}
