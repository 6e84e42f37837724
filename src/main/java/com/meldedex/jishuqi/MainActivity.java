/*
 * Keeps one page at a time in the container view. Each of the three tabs builds a new list
 * fragment and passes it to showList, which swaps out whatever page is there and runs each
 * transaction at once. Pages opened from a list go through XPage. The back key first asks the
 * shown page to go back, and the activity's own handling runs only when the page does not.
 */
package com.meldedex.jishuqi;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

import com.meldedex.jishuqi.fragment.jishu.AloneCountListFragment;
import com.meldedex.jishuqi.fragment.jishu.GroupCountListFragment;
import com.meldedex.jishuqi.fragment.xueya.XueYaTiplistFragment;
import com.xuexiang.xpage.base.XPageFragment;

/**
 * 主界面：底部三个入口切换单体计数、分组计数与贴士列表，从列表打开的页面叠在其上，返回键回到上一页
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.tab_alone).setOnClickListener(v -> showList(new AloneCountListFragment()));
        findViewById(R.id.tab_group).setOnClickListener(v -> showList(new GroupCountListFragment()));
        findViewById(R.id.tab_tips).setOnClickListener(v -> showList(new XueYaTiplistFragment()));
        // After the activity is recreated, the fragment manager puts back the page that was in the
        // container. So the first list is added only on a fresh start; adding it again would stack
        // a second page on the restored one.
        if (savedInstanceState == null) {
            showList(new AloneCountListFragment());
        }
    }

    @Override
    public void onBackPressed() {
        XPageFragment page = (XPageFragment) getFragmentManager().findFragmentById(R.id.container);
        // A false result means the page did not go back, so the default handling runs, which
        // finishes the activity.
        if (!page.popToBack()) {
            super.onBackPressed();
        }
    }

    /**
     * The shown page is removed first, so that it pauses (and saves) before the list loads.
     */
    private void showList(Fragment list) {
        // The removal and the add are two separate commits, each run by executePendingTransactions
        // before the next step. When showList returns, the new list is already attached, and at
        // most one page sits in the container.
        FragmentManager manager = getFragmentManager();
        Fragment shown = manager.findFragmentById(R.id.container);
        if (shown != null) {
            manager.beginTransaction().remove(shown).commit();
            manager.executePendingTransactions();
        }
        manager.beginTransaction().add(R.id.container, list).commit();
        manager.executePendingTransactions();
    }
}
