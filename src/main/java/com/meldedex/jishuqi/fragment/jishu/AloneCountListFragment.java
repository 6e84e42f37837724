/*
 * Lists stored single counters in a ListView that loads them page by page from JishuDbUtil.
 * loadData fetches the first page into counts and hands that list to the adapter.
 * onScrollStateChanged appends the next page when scrolling stops on the last loaded row. Other
 * pages set NEED_REFRESH_KEY in MMKV after changing data, and onResume reloads from page 1 when
 * the flag is true, then clears it. Tapping a row opens the counting page, and the adapter
 * callback opens the edit form, confirms and performs deletes, or shows a remark.
 */
package com.meldedex.jishuqi.fragment.jishu;

import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.meldedex.jishuqi.R;
import com.meldedex.jishuqi.adapter.jishu.AloneCountListAdapter;
import com.meldedex.jishuqi.core.BaseFragment;
import com.meldedex.jishuqi.databinding.FragmentJishuAloneListBinding;
import com.meldedex.jishuqi.model.MyPage;
import com.meldedex.jishuqi.model.jishu.AloneCount;
import com.meldedex.jishuqi.model.jishu.AloneCountListCallback;
import com.meldedex.jishuqi.utils.MMKVUtils;
import com.meldedex.jishuqi.utils.XToastUtils;
import com.meldedex.jishuqi.utils.sqlite.util.JishuDbUtil;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 单体计数首页
 */
@Page(name = "单体计数")
public class AloneCountListFragment extends BaseFragment<FragmentJishuAloneListBinding> implements
        AbsListView.OnScrollListener {

    public static String NEED_REFRESH_KEY = "alonecount_list_is_need_refresh";
    /**
     * Never assigned, so it is false: when no flag has been stored, resuming does not reload the
     * list.
     */
    public static boolean NEED_REFRESH_DEFAULT;

    AloneCountListAdapter adapter;

    ListView listView;

    /**
     * loadData replaces this list with the first page and gives it to the adapter. Later changes
     * are made to it in place and followed by notifyDataSetChanged.
     */
    List<AloneCount> counts = new ArrayList<>();

    /**
     * Holds the paging state: current page, page size, total and page count. reload and loadData
     * create it, and scrolling advances it.
     */
    private MyPage page;
    /**
     * Index of the last row on screen, written by onScroll and compared with the last loaded index
     * when scrolling stops.
     */
    private int lastVisiblePosition = 0;
    /**
     * Every page loads 30 rows. For example, 45 rows load as 30 and then 15.
     */
    private long pageSize = 30L;
    private long windowSize = 20L;
    /**
     * Enables the load-more log line in onScrollStateChanged.
     */
    private Boolean debug = Boolean.FALSE;

    private void showRemarkDialog(String remark) {
        MaterialDialog.Builder b = new MaterialDialog.Builder(getContext());
        b.iconRes(R.drawable.ic_menu_about);
        b.title("备注");
        b.content(remark);
        b.positiveText("关闭");
        b.show();
    }

    /**
     * Recounts the rows and restarts at page 1, so pages loaded earlier are dropped and rows added
     * or deleted elsewhere appear. The list then jumps to the top.
     */
    public void reload() {
        counts.clear();
        long total = JishuDbUtil.countAloneCounts(getContext());
        page = new MyPage(1L, pageSize, total, windowSize);
        counts.addAll(JishuDbUtil.listAloneCounts(getContext(), page));
        adapter.notifyDataSetChanged();
        listView.setSelection(0);
    }

    @Override
    @NonNull
    protected FragmentJishuAloneListBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentJishuAloneListBinding.inflate(inflater, container, false);
    }

    @Override
    public void onResume() {
        // The flag is cleared only after a reload, so a later resume with no changes keeps the
        // loaded pages and scroll position.
        boolean isNeedRefresh = MMKVUtils.getBoolean(NEED_REFRESH_KEY, NEED_REFRESH_DEFAULT);
        if (isNeedRefresh) {
            reload();
            MMKVUtils.put(NEED_REFRESH_KEY, Boolean.FALSE);
        }
        super.onResume();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, first visible row 10 with 8 rows visible gives 17.
        lastVisiblePosition = firstVisibleItem + visibleItemCount - 1;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // With 30 rows loaded the last index is 29. If row 29 is on screen when the list comes to
        // rest, and the page count exceeds the current page, one more page is appended.
        int itemsLastIndex = adapter.getCount() - 1;
        if (SCROLL_STATE_IDLE == scrollState) {
            if (lastVisiblePosition == itemsLastIndex) {
                // Another page loads only when scrolling stops on the final row and unread pages
                // remain.
                if (page.getPageCount() > page.getPage()) {
                    // 加载更多
                    if (debug) {
                        Log.e("AloneCountListFragment", "loading more...");
                    }
                    // The page is advanced and recalculated before the query, so the query
                    // receives the next page rather than the one already shown.
                    page.setPage(page.getNextPage());
                    page.calculate();
                    counts.addAll(JishuDbUtil.listAloneCounts(getContext(), page));
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void initListeners() {
        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the form with no dbId argument, so dbId is 0 and a new counter is created.
                openPage(AloneCountAddOrUpdateFragment.class);
            }
        });
        binding.btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPage(AloneCountAddOrUpdateFragment.class);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表项的 id 即数据库 id
                int dbId = view.getId();
                // A row tap opens the counting screen, not the form; editing goes through the
                // adapter callback.
                openPage(AloneCountRunFragment.class, "dbId", dbId);
            }
        });
    }

    @Override
    protected void loadData() {
        long total = JishuDbUtil.countAloneCounts(getContext());
        page = new MyPage(1L, pageSize, total, windowSize);
        // The total is taken before the first page is listed, so MyPage can derive the page count
        // that onScrollStateChanged checks.
        counts = JishuDbUtil.listAloneCounts(getContext(), page);
        adapter = new AloneCountListAdapter(getContext(), R.layout.layout_jishu_alone_list_item, counts);
        listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        AloneCountListCallback callback = new AloneCountListCallback() {

            // The row is deleted from the database first, and the loaded list changes only if that
            // succeeded. The dialog closes either way.
            private void deleteItem(int dbId, int position, DialogInterface dialog, int which) {
                boolean result = JishuDbUtil.deleteAloneCount(getContext(), dbId);
                if (result) {
                    counts.remove(position);
                    // The rows below move up by one, so the row that now follows the list is added
                    // (a one-row page at that place) and the next page starts right after it.
                    counts.addAll(JishuDbUtil.listAloneCounts(getContext(), new MyPage(counts.size() + 1, 1L, 1L, 1L)));
                    adapter.notifyDataSetChanged();
                    XToastUtils.success("数据已删除！");
                }
                // Closes the confirmation dialog on success and on failure alike.
                dialog.dismiss();
            }

            @Override
            public void onEditClick(int dbId) {
                // 打开计次编辑页面
                openPage(AloneCountAddOrUpdateFragment.class, "dbId", dbId);
            }

            @Override
            public void onDeleteClick(int dbId, int position) {
                // 弹窗确认是否删除
                DialogLoader.getInstance().showConfirmDialog(
                        getContext(),
                        "提示",
                        "您确定要删除吗？",
                        "确定",
                        (dialog, which) -> deleteItem(dbId, position, dialog, which),
                        "取消",
                        (dialog, which) -> {
                            dialog.dismiss();
                        }
                );
            }

            @Override
            public void onRemarkClick(int dbId) {
                // 查询备注并弹窗显示
                AloneCount count = JishuDbUtil.getAloneCount(getContext(), dbId);
                // The remark is read fresh from the database, not from the loaded row object.
                showRemarkDialog(count.getRemark());
            }
        };
        adapter.setCallback(callback);
    }

    @Override
    protected TitleBar createTitleBar() {
        // Returns null, so this page shows no title bar.
        return null;
    }

}
