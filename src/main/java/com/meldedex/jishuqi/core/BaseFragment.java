/*
 * Base for every page. onCreateView builds the view binding and returns its root, and
 * onViewCreated then calls four steps in a fixed order. Because route arguments are injected
 * before loadData, a page such as the tip detail can use its injected id while loading. Subclasses
 * supply the binding, title bar, data and listeners. Overriding injectRouteArguments is needed
 * only when the page takes route arguments.
 */
package com.meldedex.jishuqi.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * 页面基类：持有视图绑定，视图创建后依次调用注入路由参数、创建标题栏、加载数据、绑定监听
 */
public abstract class BaseFragment<Binding extends ViewBinding> extends XPageFragment {

    protected Binding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses must build the binding without attaching it to container, because the
        // framework adds the returned root itself. Attaching it as well would give the view two
        // parents.
        binding = createViewBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injectRouteArguments();
        createTitleBar();
        loadData();
        initListeners();
    }

    @NonNull
    protected abstract Binding createViewBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * Empty by default, so a page without route arguments keeps its fields as they are.
     */
    protected void injectRouteArguments() {
    }

    protected abstract TitleBar createTitleBar();

    protected abstract void loadData();

    protected abstract void initListeners();
}
