/*
 * Lets the user create a counting group or edit a stored one, with a name, an increase step, a
 * decrease step and a member list. The route argument dbId is filled by XRouter in
 * injectRouteArguments and picks the mode: 0 means a new group, and any other value loads that
 * group and its members through JishuDbUtil in loadData. loadData also binds items to the ListView
 * adapter, addItem grows that same list, and saveGroupCount checks the form and every member
 * before writing the group with its items. Saving also sets the list page's MMKV refresh flag, and
 * the page closes only when the save succeeds.
 */
package com.meldedex.jishuqi.fragment.jishu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.meldedex.jishuqi.R;
import com.meldedex.jishuqi.adapter.jishu.GroupCountItemListAdapter;
import com.meldedex.jishuqi.core.BaseFragment;
import com.meldedex.jishuqi.databinding.FragmentJishuGroupAddOrUpdateBinding;
import com.meldedex.jishuqi.model.jishu.GroupCount;
import com.meldedex.jishuqi.model.jishu.GroupCountItem;
import com.meldedex.jishuqi.utils.MMKVUtils;
import com.meldedex.jishuqi.utils.XToastUtils;
import com.meldedex.jishuqi.utils.sqlite.util.JishuDbUtil;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xrouter.annotation.AutoWired;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.actionbar.TitleUtils;

import java.util.ArrayList;
import java.util.List;

@Page(name = "分组计数编辑")
public class GroupCountAddOrUpdateFragment extends BaseFragment<FragmentJishuGroupAddOrUpdateBinding> {
    /**
     * Route argument filled by injectRouteArguments; 0 means create, and any other value is the
     * group to edit, passed as the id of the GroupCount built on save.
     */
    @AutoWired
    int dbId;
    GroupCountItemListAdapter adapter;
    /**
     * loadData reassigns this before building the adapter, so addItem and saveGroupCount work on
     * the same list the ListView shows.
     */
    List<GroupCountItem> items = new ArrayList<>();

    /**
     * 标题栏返回按钮点击
     */
    private void onBackClick(View view) {
        //返回上一级
        popToBack();
    }

    @Override
    protected TitleBar createTitleBar() {

        TitleBar titleBar = TitleUtils.addTitleBarDynamic(
                (ViewGroup) getRootView(),
                getPageTitle(),
                this::onBackClick
        );
        //设置titleBar的背景色
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        return titleBar;
    }


    /**
     * Appends a member with the same blank arguments loadData uses; adapter is set in loadData, so
     * this relies on the button firing only after loading.
     */
    public void addItem() {
        //“增加”按钮点击时调用的逻辑
        GroupCountItem item = new GroupCountItem(0, 0L, "", 0L);
        items.add(item);
        adapter.notifyDataSetChanged();
    }

    public void saveGroupCount() {
        //“保存”按钮点击时调用的逻辑

        //检查与获取分组名称
        String groupName = binding.etGroupName.getText().toString();
        // Whitespace-only names are rejected, but the untrimmed text is what gets stored.
        if (groupName == null || "".equals(groupName.trim())) {
            XToastUtils.error("请输入分组名称！");
            return;
        }
        //检查与获取增加步长数值
        String increaseStepStr = binding.etIncreaseStep.getText().toString();

        if (increaseStepStr == null || "".equals(increaseStepStr.trim())) {
            XToastUtils.error("请输入增加步长！");
            return;
        }
        int increaseStep = 0;
        try {
            // Parses the untrimmed text: "3" gives 3 and "-2" passes because only 0 is refused,
            // while " 3" or "3000000000" throws and shows the error.
            increaseStep = Integer.valueOf(increaseStepStr);
        } catch (NumberFormatException nfe) {
            XToastUtils.error("增加步长不是有效数字或超范围！");
            return;
        }
        if (increaseStep == 0) {
            XToastUtils.error("增加步长不能为0！");
            return;
        }

        //检查与获取减少步长数值
        String decreaseStepStr = binding.etDecreaseStep.getText().toString();

        if (decreaseStepStr == null || "".equals(decreaseStepStr.trim())) {
            XToastUtils.error("请输入减少步长！");
            return;
        }
        int decreaseStep = 0;
        try {
            decreaseStep = Integer.valueOf(decreaseStepStr);
        } catch (NumberFormatException nfe) {
            XToastUtils.error("减少步长不是有效数字或超范围！");
            return;
        }
        if (decreaseStep == 0) {
            XToastUtils.error("减少步长不能为0！");
            return;
        }

        //检查成员数量，以及list内是否有成员名称未填写或者计数未输入
        if (this.items == null || this.items.size() <= 1 ) {
            XToastUtils.error("请至少添加两个成员！");
            return;
        }
        for (GroupCountItem item : this.items) {
            String itemName = item.getName();
            if (itemName == null || "".equals(itemName.trim())) {
                XToastUtils.error("成员列表中有名称未输入！");
                return;
            }
            // A null count is reported as a value not entered or out of range.
            if (item.getCurrent() == null) {
                XToastUtils.error("成员列表中有数值未输入或超范围！");
                return;
            }
        }

        //保存分组及成员列表到数据库

        //创建新分组，创建时间与更新时间一致（更新时会更新此字段）
        Long createTime = System.currentTimeMillis();
        Long updateTime = createTime;
        //数据库中更新，则创建时间沿用原先记录的创建时间
        if (dbId != 0) {
            // Editing reads the stored record again so its add time is kept; only the update time
            // gets the current time.
            createTime = JishuDbUtil.getGroupCount(getContext(), dbId).getAddTime();
            updateTime = System.currentTimeMillis();
        }

        // dbId is passed through as the group id, 0 for a new one.
        GroupCount groupCount = new GroupCount(dbId,
                groupName, increaseStep, decreaseStep,
                createTime, updateTime);
        groupCount.setItems(items);
        //保存到数据库
        boolean success = JishuDbUtil.saveGroupCount(getContext(), groupCount);
        // The refresh flag below is set whether or not the save succeeded; the page closes only
        // after a successful save, so a failed one can be retried.
        if (success) {
            XToastUtils.success("数据已保存");
        } else {
            XToastUtils.error("数据保存失败");
        }


        //通知列表页面刷新记录
        MMKVUtils.put(GroupCountListFragment.NEED_REFRESH_KEY, true);

        //保存成功后返回上一级
        if (success) {
            popToBack();
        }
    }


    @Override
    @NonNull
    protected FragmentJishuGroupAddOrUpdateBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentJishuGroupAddOrUpdateBinding.inflate(inflater, container, false);
    }

    @Override
    protected void injectRouteArguments() {
        // Fills dbId from the arguments; loadData depends on it to choose between a blank form and
        // the stored group.
        XRouter.getInstance().inject(this);
    }

    @Override
    protected void initListeners() {
        //增加成员按钮事件
        binding.btnAddItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addItem();
            }
        });
        //保存按钮事件
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveGroupCount();
            }
        });

    }

    @Override
    protected void loadData() {
        //新建分组时先插入两个空白成员，编辑时从数据库加载

        if (dbId == 0) {
            // A fresh list with two blank members, the minimum saveGroupCount accepts.
            this.items = new ArrayList<>();
            GroupCountItem item1 = new GroupCountItem(0, 0L, "", 0L);
            GroupCountItem item2 = new GroupCountItem(0, 0L, "", 0L);
            items.add(item1);
            items.add(item2);
        } else {
            GroupCount groupCount = JishuDbUtil.getGroupCount(getContext(), dbId);
            binding.etGroupName.setText(groupCount.getTitle());
            //填入已保存的增加与减少步长
            binding.etIncreaseStep.setText(String.valueOf(groupCount.getAddStep()));
            binding.etDecreaseStep.setText(String.valueOf(groupCount.getRmStep()));
            // Replaces items with the stored members, which the adapter created next will hold.
            this.items = JishuDbUtil.listGroupCountItems(getContext(), dbId);
        }

        //列表适配器绑定到成员列表ListView视图
        adapter = new GroupCountItemListAdapter(getContext(), R.layout.layout_jishu_groupcountitem, items);
        ListView listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(adapter);

    }
}
