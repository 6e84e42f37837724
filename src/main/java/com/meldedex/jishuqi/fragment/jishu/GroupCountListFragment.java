/*
 * Lists saved counting groups page by page, each with its members loaded, and opens the create,
 * edit and run pages. loadData counts the records, builds a MyPage for page 1, fills groupCounts
 * and binds it to the adapter; when scrolling stops on the last row, the next page is appended to
 * the same list. onResume reloads from page 1 when another page has set the MMKV flag under
 * NEED_REFRESH_KEY, then clears the flag. Deletion asks for confirmation, removes the row and
 * appends the group that now follows the loaded ones.
 */
package com.meldedex.jishuqi.fragment.jishu;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.meldedex.jishuqi.R;
import com.meldedex.jishuqi.adapter.jishu.GroupCountListAdapter;
import com.meldedex.jishuqi.core.BaseFragment;
import com.meldedex.jishuqi.databinding.FragmentJishuGroupListBinding;
import com.meldedex.jishuqi.model.MyPage;
import com.meldedex.jishuqi.model.jishu.GroupCount;
import com.meldedex.jishuqi.model.jishu.GroupCountItem;
import com.meldedex.jishuqi.model.jishu.GroupCountListCallback;
import com.meldedex.jishuqi.utils.MMKVUtils;
import com.meldedex.jishuqi.utils.XToastUtils;
import com.meldedex.jishuqi.utils.sqlite.util.JishuDbUtil;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.DialogLoader;

import java.util.ArrayList;
import java.util.List;

@Page(name = "分组计数")
public class GroupCountListFragment extends BaseFragment<FragmentJishuGroupListBinding>
        implements AbsListView.OnScrollListener {
    //数据模型list
    List<GroupCount> groupCounts = new ArrayList<>();

    //切换到此fragment时是否刷新列表的默认值
    public static boolean NEED_REFRESH_DEFAULT = false;
    /**
     * MMKV key that the edit and run pages set to true; onResume reloads when it is set and then
     * writes false.
     */
    public static String NEED_REFRESH_KEY = "groupcount_list_is_need_refresh";
    //列表适配器
    GroupCountListAdapter adapter;

    //最后一个可见的position
    private int lastVisibleIndex = 0;

    private long pageSize = 30; //分页大小

    //分页信息，用于滚动到底部时加载更多数据
    private MyPage page;

    //列表组件
    ListView listView;
    /**
     * Passed to MyPage together with pageSize when page 1 is set up.
     */
    private long windowSize = 20;

    /**
     * Only gates the load-more log message.
     */
    private Boolean  isDebug = false;

    public void reloadFirstPage () {
        //清空原先数据
        groupCounts.clear();

        // Recounted each time so the paging reflects groups added or deleted elsewhere.
        long totalRecords = JishuDbUtil.countGroupCounts(getContext());
        page = new MyPage(1L, pageSize, totalRecords, windowSize);
        //从数据库加载记录到内存
        groupCounts.addAll(JishuDbUtil.listGroupCounts(getContext(), page));
        //循环取出每条分组记录的成员List
        for (GroupCount gc : groupCounts){
            // One member query per group, each keyed by the group's number.
            List<GroupCountItem> items = JishuDbUtil.listGroupCountItems(getContext(), gc.getNumber());
            gc.setItems(items);

        }
        //更新一下列表界面
        adapter.notifyDataSetChanged();
        //列表回到第一项
        listView.setSelection(0);
    }


    @Override
    @NonNull
    protected FragmentJishuGroupListBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentJishuGroupListBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar createTitleBar() {
        return null;
    }

    @Override
    public void onResume() {
        //判断是否切换前通知过需要刷新列表
        boolean isNeedRefresh = MMKVUtils.getBoolean(NEED_REFRESH_KEY, NEED_REFRESH_DEFAULT);
        if (isNeedRefresh){
            //从数据库中重新获取记录列表，并更新列表
            reloadFirstPage();
            //刷新后重置一下刷新标志
            MMKVUtils.put(NEED_REFRESH_KEY, false);
        }
        super.onResume();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: first visible row 10 with 8 rows shown gives 17.
        lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        int lastIndex = adapter.getCount() - 1;

        // Loads more only once scrolling stops with the last loaded row visible; with 30 rows
        // loaded that means lastVisibleIndex 29.
        if (scrollState == SCROLL_STATE_IDLE && lastVisibleIndex == lastIndex) {
            //到最底部啦,并判断是否还有记录可以加载

            if (page.getPageCount() <= page.getPage()) {
                //记录已全部加载过，不处理
            } else {
                if (isDebug) {
                    Log.e("GroupCountListFragment", "loading more...");
                }
                //已加载条数还没有到最后一条记录
                //翻到下一页，取出一批记录并入内存与列表
                page.setPage(page.getNextPage());
                // Runs after setPage and before the query, which reads the updated page.
                page.calculate();

                groupCounts.addAll(JishuDbUtil.listGroupCounts(getContext(), page));
                //循环取出每条分组记录的成员List
                for (GroupCount gc : groupCounts){
                    List<GroupCountItem> items = JishuDbUtil.listGroupCountItems(getContext(), gc.getNumber());
                    gc.setItems(items);

                }
                adapter.notifyDataSetChanged();
            }


        }
    }

    @Override
    protected void initListeners() {
        //两个新建按钮点击响应
        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No dbId is passed, so the edit page gets 0 and opens as a new group.
                openNewPage(GroupCountAddOrUpdateFragment.class);
            }
        });
        binding.btnAdd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNewPage(GroupCountAddOrUpdateFragment.class);
            }
        });
        //列表item点击事件响应
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openRunPage(view);
            }
        });
    }

    //打开计数页，item视图的id即分组的数据库id
    private void openRunPage(View view) {
        // The row view's id is used as the group's database id for the run page.
        openNewPage(GroupCountRunFragment.class, "dbId", view.getId());
    }

    @Override
    protected void loadData() {

        //从数据库加载数据到列表

        //先创建MyPage对象
        long totalRecords = JishuDbUtil.countGroupCounts(getContext());
        page = new MyPage(1L, pageSize, totalRecords, windowSize);
        //从数据库加载记录到内存
        groupCounts = JishuDbUtil.listGroupCounts(getContext(), page);
        //循环取出每条分组记录的成员List
        for (GroupCount gc : groupCounts){
            List<GroupCountItem> items = JishuDbUtil.listGroupCountItems(getContext(), gc.getNumber());
            gc.setItems(items);

        }

        adapter = new GroupCountListAdapter(getContext(), R.layout.layout_jishu_group_list_item, groupCounts);
        //获取ListView视图并绑定相应适配器模型数据
        listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        //注册滚动事件监听
        listView.setOnScrollListener(this);
        GroupCountListCallback  callback = new GroupCountListCallback() {
            @Override
            public void onEditClick(int dbId) {
                //编辑按钮点击事件
                openNewPage(GroupCountAddOrUpdateFragment.class, "dbId", dbId);
            }

            @Override
            public void onDeleteClick(int dbId, int index) {
                //删除按钮点击事件
                //弹出确认删除对话框，确认后删除并再刷新列表
                DialogLoader.getInstance().showConfirmDialog(
                        getContext(),
                        "提示",
                        "您确定要删除吗？",
                        "确定",
                        (dialog, which) -> {
                            // On failure nothing in the list changes and the dialog still closes.
                            boolean success = JishuDbUtil.deleteGroupCount(getContext(), dbId);
                            if (success) {

                                //从内存集合中删除对应索引的元素成功后再更新下列表视图
                                groupCounts.remove(index);
                                // The groups below move up by one, so the group that now follows
                                // the list is added with its members, and the next page starts
                                // right after it.
                                for (GroupCount gc : JishuDbUtil.listGroupCounts(getContext(), new MyPage(groupCounts.size() + 1, 1L, 1L, 1L))) {
                                    gc.setItems(JishuDbUtil.listGroupCountItems(getContext(), gc.getNumber()));
                                    groupCounts.add(gc);
                                }
                                adapter.notifyDataSetChanged();
                                XToastUtils.success("数据已删除！");

                            }
                            dialog.dismiss();
                        },
                        "取消",
                        (dialog, which) -> {
                            dialog.dismiss();
                        }
                );
            }
        };
        adapter.setCallback(callback);
    }
}
