/*
 * Shows one tip chosen by the tipId route argument. BaseFragment calls injectRouteArguments before
 * loadData, so XRouter has filled tipId by the time the lookup runs. loadData scans
 * XueYaTiplistFragment.createTips for a matching id and copies that tip's title and content into
 * the bound views. If no tip matches, the views keep whatever the layout gives them.
 */
package com.meldedex.jishuqi.fragment.xueya;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.meldedex.jishuqi.R;
import com.meldedex.jishuqi.core.BaseFragment;
import com.meldedex.jishuqi.databinding.FragmentXueyaTipDetailBinding;
import com.meldedex.jishuqi.model.xueya.XueYaTip;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xrouter.annotation.AutoWired;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.actionbar.TitleUtils;

/**
 * Shows the title and text of the tip whose id the list passes as "tipId".
 */
@Page(name = "贴士详情")
public class XueYaTipDetailFragment extends BaseFragment<FragmentXueyaTipDetailBinding> {

    /**
     * Not private because the XRouter injector assigns it directly; a missing argument leaves 0.
     */
    @AutoWired
    int tipId;

    private void onBackClick(View view) {
        popToBack();
    }

    @Override
    @NonNull
    protected FragmentXueyaTipDetailBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentXueyaTipDetailBinding.inflate(inflater, container, false);
    }

    @Override
    protected void injectRouteArguments() {
        XRouter.getInstance().inject(this);
    }

    @Override
    protected TitleBar createTitleBar() {
        TitleBar titleBar = TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(), getPageTitle(), this::onBackClick);
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        return titleBar;
    }

    @Override
    protected void loadData() {
        for (XueYaTip tip : XueYaTiplistFragment.createTips()) {
            // The loop does not stop at a match, so if two tips shared an id, the last one would
            // be shown.
            if (tip.getId() == tipId) {
                binding.tvTitle.setText(tip.getTitle());
                binding.tvContent.setText(tip.getContent());
            }
        }
    }

    @Override
    protected void initListeners() {
    }
}
