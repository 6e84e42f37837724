/*
 * Runs a saved counting group, letting each member's count go up by the group's increase step or
 * down by its decrease step, with optional vibration and sound. loadData reads the group and
 * members by the injected dbId, sets up the vibrator and a SoundPool, and routes the adapter's row
 * callbacks to increment and decrement. onResume rereads the sound, vibration, auto-increment and
 * reset-value settings from MMKV. onPause writes the group and its current members back through
 * JishuDbUtil and sets the list page's refresh flag, and onDestroyView releases the SoundPool.
 */
package com.meldedex.jishuqi.fragment.jishu;

import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.meldedex.jishuqi.R;
import com.meldedex.jishuqi.adapter.jishu.GroupCountItemRunListAdapter;
import com.meldedex.jishuqi.core.BaseFragment;
import com.meldedex.jishuqi.databinding.FragmentJishuGroupRunBinding;
import com.meldedex.jishuqi.model.jishu.GroupCount;
import com.meldedex.jishuqi.model.jishu.GroupCountItem;
import com.meldedex.jishuqi.model.jishu.GroupCountItemRunListCallback;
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

import java.util.ArrayList;
import java.util.List;

@Page(name = "分组计数开始")
public class GroupCountRunFragment extends BaseFragment<FragmentJishuGroupRunBinding>  {
    @AutoWired
    int dbId;

    //当前计数分组，用于全部重置与更新时间戳
    private GroupCount groupCount;

    //成员列表
    List<GroupCountItem> items = new ArrayList<>();
    //列表适配器
    GroupCountItemRunListAdapter adapter;
    //列表View
    ListView listView;

    //标题栏返回按钮点击
    private void onBackClick(View view) {
        //返回上一级
        popToBack();
    }

    //弹对话框确认后全部重置
    private void resetAllCounts(DialogInterface dialog, int which) {
        //列表中每个成员的计数设为重置值


        for (GroupCountItem item : items) {
            // Resets to the configured reset value read in onResume, not necessarily zero.
            item.setCurrent(resetValue);
        }

        //设置更新时间
        groupCount.setUpdateTime(System.currentTimeMillis());
        adapter.notifyDataSetChanged();
        XToastUtils.success("计数已重置！");

        dialog.dismiss();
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

        // 创建右侧按钮
        titleBar.addAction(new TitleBar.TextAction("计数设置") {
            @Override
            public void performAction(View v) {
                //打开计数设置页
                openNewPage(JishuSetFragment.class);
            }
        });
        return titleBar;
    }

    //增按钮事件处理函数
    public void increment(int index) {
        //列表中当前位置的数值按设置的步长增加
        GroupCountItem item =items.get(index);
        // Example: current 5 with an increase step of 2 gives 7.
        long value = item.getCurrent() + groupCount.getAddStep();
        //设置列表更新时间

        groupCount.setUpdateTime(System.currentTimeMillis());

        item.setCurrent(value);
        adapter.notifyDataSetChanged();

        //振动与声音提示
        if (vibrationEnabled) {
            vibrator.vibrate(100);
        }
        if (soundEnabled) {
            //增加与减少用不同音频文件
            soundPool.play(addSoundId, 1, 1, 0, 0, 1);
        }

    }

    //减按钮事件处理函数
    public void decrement(int index) {
        //列表中当前位置的数值按设置的步长减少
        GroupCountItem item =items.get(index);
        // Example: current 1 with a decrease step of 2 gives -1; no lower bound is applied.
        long value = item.getCurrent() - groupCount.getRmStep();
        //设置列表更新时间
        groupCount.setUpdateTime(System.currentTimeMillis());

        item.setCurrent(value);
        adapter.notifyDataSetChanged();

        //振动与声音提示
        if (vibrationEnabled) {
            vibrator.vibrate(100);
        }
        if (soundEnabled) {
            //增加与减少用不同音频文件
            soundPool.play(removeSoundId, 1, 1, 0, 0, 1);
        }
    }

    //“重置”按钮事件处理函数：确认后重置该分组的计数
    public void confirmReset() {
        // Only the OK button resets; cancel just closes the dialog.
        DialogLoader.getInstance().showConfirmDialog(
                getContext(),
                "提示",
                "您确定要将当前分组下的计数全部重置吗？",
                "确定",
                (dialog, which) -> {

                    resetAllCounts(dialog, which);
                },
                "取消",
                (dialog, which) -> {
                    dialog.dismiss();
                }
        );
    }

    @Override
    @NonNull
    protected FragmentJishuGroupRunBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentJishuGroupRunBinding.inflate(inflater, container, false);
    }

    //计数设置：声音、振动、自动增加
    private boolean soundEnabled;
    private boolean vibrationEnabled;
    private boolean autoIncrementEnabled;
    /**
     * Set in loadData from the system vibrator service.
     */
    private Vibrator vibrator;
    private SoundPool soundPool;
    /**
     * Ids returned by SoundPool.load in loadData, passed to play for the add and decrease sounds.
     */
    private int addSoundId;
    private int removeSoundId;

    //重置时设置的计数值
    private long resetValue ;

    @Override
    public void onPause() {
        //更新数据库中分组的成员列表
        groupCount.setItems(items);
        JishuDbUtil.saveGroupCount(getContext(), groupCount);
        //通知分组计数列表fragment需要刷新
        MMKVUtils.put(GroupCountListFragment.NEED_REFRESH_KEY, true);

        super.onPause();
    }

    //每次创建视图时 loadData 都会新建声音池，视图销毁时释放
    @Override
    public void onDestroyView() {
        soundPool.release();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // Read on every resume, picking up changes from the settings page.
        soundEnabled = MMKVUtils.getBoolean(JishuSetFragment.SOUND_KEY, JishuSetFragment.SOUND_DEFAULT);
        vibrationEnabled = MMKVUtils.getBoolean(JishuSetFragment.VIBRATE_KEY, JishuSetFragment.VIBRATE_DEFAULT);
        autoIncrementEnabled = MMKVUtils.getBoolean(JishuSetFragment.AUTO_INCREMENT_KEY, JishuSetFragment.AUTO_INCREMENT_DEFAULT);
        resetValue = MMKVUtils.getLong(JishuSetFragment.RESET_VALUE_KEY, JishuSetFragment.RESET_VALUE_DEFAULT);

        super.onResume();
    }

    @Override
    protected void injectRouteArguments() {
        // Fills dbId from the arguments before loadData uses it to read the group.
        XRouter.getInstance().inject(this);
    }

    @Override
    protected void initListeners() {
        //两个重置按钮点击响应
        binding.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmReset();
            }
        });
        binding.btnReset2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmReset();
            }
        });

    }

    @Override
    protected void loadData() {
        //加载声音与振动，以便在发生加减时根据配置触发
        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

        // Up to 10 sounds can play at once on the system audio stream.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        addSoundId = soundPool.load(getContext(), R.raw.btn_add, 1);
        removeSoundId = soundPool.load(getContext(), R.raw.btn_rm, 1);

        //根据dbId从数据库加载分组及成员
        groupCount = JishuDbUtil.getGroupCount(getContext(), dbId);
        items = JishuDbUtil.listGroupCountItems(getContext(), dbId);

        //设置组名
        binding.tvGroupName.setText(MyUtil.ellipsize(groupCount.getTitle(), 15));

        //列表适配器绑定到成员列表ListView视图
        adapter = new GroupCountItemRunListAdapter(getContext(), R.layout.layout_jishu_group_run_list_item, items);
        listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(adapter);

        // Only position is passed on; dbId is ignored.
        GroupCountItemRunListCallback callback = new GroupCountItemRunListCallback() {
            @Override
            public void onRemoveClick(int dbId, int position) {
                //减少当前行的计数
                decrement(position);

            }
            @Override
            public void onAddClick(int dbId, int position) {
                //增加当前行的计数
                increment(position);

            }
            @Override
            public void onCurrentClick(int dbId, int position) {
                //开启了自动增加时，和增加按钮一样处理
                if (autoIncrementEnabled) {
                    increment(position);
                }
            }

        };
        // Connects the row buttons to increment and decrement by position.
        adapter.setCallback(callback);

    }

}
