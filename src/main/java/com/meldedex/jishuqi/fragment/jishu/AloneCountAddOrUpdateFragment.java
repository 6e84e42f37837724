/*
 * A form for creating or editing one single counter. When dbId is non-zero, loadData fills the
 * fields from the stored record. The save button runs save, which validates the fields, builds an
 * AloneCount and writes it through JishuDbUtil. After each write attempt, save sets the list's
 * refresh flag in MMKV and pops back, so AloneCountListFragment reloads in its onResume. XRouter
 * injects dbId from the route arguments through injectRouteArguments.
 */
package com.meldedex.jishuqi.fragment.jishu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.meldedex.jishuqi.R;
import com.meldedex.jishuqi.core.BaseFragment;
import com.meldedex.jishuqi.databinding.FragmentJishuAloneAddOrUpdateBinding;
import com.meldedex.jishuqi.model.jishu.AloneCount;
import com.meldedex.jishuqi.utils.MMKVUtils;
import com.meldedex.jishuqi.utils.XToastUtils;
import com.meldedex.jishuqi.utils.sqlite.util.JishuDbUtil;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xrouter.annotation.AutoWired;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.actionbar.TitleUtils;

/**
 * 单体计数编辑
 */
@Page(name = "单体计数编辑")
public class AloneCountAddOrUpdateFragment extends BaseFragment<FragmentJishuAloneAddOrUpdateBinding> {

    /**
     * dbId is 0 when no "dbId" argument was given. loadData and save both treat 0 as a new record
     * and any other value as the id of the record being edited.
     */
    @AutoWired
    int dbId;

    /**
     * Fields are checked in screen order and the first bad one stops the save with an error toast.
     * Nothing is written unless title, current value and both steps are present and parse, neither
     * step is 0, and a goal, if given, parses and is non-zero.
     */
    public void save() {
        String title = binding.etTitle.getText().toString();
        if(title == null || "".equals(title.trim())) {
            XToastUtils.error("请输入计数标题！");
            return;
        }
        String current = binding.etCurrent.getText().toString();
        long longCurrent = 0;
        if(current == null || "".equals(current.trim())) {
            XToastUtils.error("请输入当前数值！");
            return;
        } else {
            try {
                // The untrimmed text is parsed, so a leading sign is accepted and negative values
                // pass. Text outside the long range, or text such as " 5", throws and shows the
                // range error.
                longCurrent = Long.valueOf(current);
            } catch (NumberFormatException e) {
                XToastUtils.error("当前数值不是有效数字或超范围！");
                return;
            }
        }

        String stepIncrement = binding.etStepIncrement.getText().toString();
        int intStepIncrement = 0;
        if(stepIncrement == null || "".equals(stepIncrement.trim())) {
            XToastUtils.error("请输入增加步长！");
            return;
        } else {
            try {
                // Steps are int while current and goal are long, so a value like 3000000000 is
                // valid as a current value but fails here.
                intStepIncrement = Integer.valueOf(stepIncrement);
            } catch (NumberFormatException e) {
                XToastUtils.error("增加步长不是有效数字或超范围！");
                return;
            }
        }
        if(0 == intStepIncrement) {
            XToastUtils.error("增加步长不能为0！");
            return;
        }

        String stepDecrement = binding.etStepDecrement.getText().toString();
        int intStepDecrement = 0;
        if(stepDecrement == null || "".equals(stepDecrement.trim())) {
            XToastUtils.error("请输入减少步长！");
            return;
        } else {
            try {
                intStepDecrement = Integer.valueOf(stepDecrement);
            } catch (NumberFormatException e) {
                XToastUtils.error("减少步长不是有效数字或超范围！");
                return;
            }
        }
        if(0 == intStepDecrement) {
            XToastUtils.error("减少步长不能为0！");
            return;
        }

        String goal = binding.etGoal.getText().toString();
        long longGoal = 0;
        // The goal is optional, and an empty field leaves longGoal at 0. The run screen shows 0 as
        // "goal not set", and an explicit 0 is rejected below, so 0 only ever means unset.
        if(goal == null || "".equals(goal.trim())) {

        } else {
            try {
                longGoal = Long.valueOf(goal);
            } catch (NumberFormatException e) {
                XToastUtils.error("目标数值不是有效数字或超范围！");
                return;
            }
            if(0 == longGoal) {
                XToastUtils.error("目标数值不能为0！");
                return;
            }
        }

        String remark = binding.etRemark.getContentText();

        // A new record gets the same timestamp for addTime and updateTime. An edit keeps the
        // stored addTime and refreshes only updateTime.
        Long addTime = System.currentTimeMillis();
        Long updateTime = addTime;
        if (0 != dbId) {
            // The stored record is read again only to keep its original addTime.
            addTime = JishuDbUtil.getAloneCount(getContext(), dbId).getAddTime();
            updateTime = System.currentTimeMillis();
        }
        AloneCount count = new AloneCount(dbId, title,
            intStepIncrement, intStepDecrement, longGoal, longCurrent, addTime, updateTime, remark);
        boolean result = JishuDbUtil.saveAloneCount(getContext(), count);
        if(result) {
            XToastUtils.success("数据已保存");
        } else {
            XToastUtils.error("数据保存失败");
        }
        // The flag is set even when the save failed, so the list reloads from the database on its
        // next onResume in either case.
        MMKVUtils.put(AloneCountListFragment.NEED_REFRESH_KEY, Boolean.TRUE);
        popToBack();
    }

    private void onTitleBackClick(View v) {
        popToBack();
    }

    @Override
    protected TitleBar createTitleBar() {
        // The back arrow pops the page without saving.
        TitleBar titleBar = TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(), getPageTitle(), this::onTitleBackClick);
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        return titleBar;
    }

    @Override
    @NonNull
    protected FragmentJishuAloneAddOrUpdateBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentJishuAloneAddOrUpdateBinding.inflate(inflater, container, false);
    }

    @Override
    protected void injectRouteArguments() {
        // Fills dbId from the route arguments; both loadData and save branch on it.
        XRouter.getInstance().inject(this);
    }

    /**
     * 初始化监听器。
     */
    @Override
    protected void initListeners() {
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * 初始化控件
     */
    @Override
    protected void loadData() {
        // dbId 0 leaves every field empty for a new counter.
        if(0 == dbId) {

        } else {
            AloneCount count = JishuDbUtil.getAloneCount(getContext(), dbId);
            binding.etTitle.setText(count.getTitle());
            binding.etCurrent.setText(String.valueOf(count.getCurrent()));
            binding.etStepIncrement.setText(String.valueOf(count.getAddStep()));
            binding.etStepDecrement.setText(String.valueOf(count.getRmStep()));
            // A stored goal of 0 is shown as an empty field, so saving again keeps it unset
            // instead of failing the non-zero goal check.
            binding.etGoal.setText(0 == count.getTarget() ? "" : String.valueOf(count.getTarget()));
            binding.etRemark.setContentText(count.getRemark());
        }
    }
}
