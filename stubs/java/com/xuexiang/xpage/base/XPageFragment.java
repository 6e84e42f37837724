// Stand-in for XPage's XPageFragment (not served here): pages are android.app.Fragments that open
// each other in the same container, on the back stack, and read their title from @Page.
package com.xuexiang.xpage.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.xuexiang.xpage.annotation.Page;

import java.io.Serializable;

public class XPageFragment extends Fragment {

    public void openPage(Class<? extends XPageFragment> clazz) {
        openPage(clazz, new Bundle());
    }

    public void openPage(Class<? extends XPageFragment> clazz, String key, Object value) {
        Bundle args = new Bundle();
        if (value instanceof Integer) {
            args.putInt(key, (Integer) value);
        } else {
            args.putSerializable(key, (Serializable) value);
        }
        openPage(clazz, args);
    }

    public void openNewPage(Class<? extends XPageFragment> clazz) {
        openPage(clazz);
    }

    public void openNewPage(Class<? extends XPageFragment> clazz, String key, Object value) {
        openPage(clazz, key, value);
    }

    private void openPage(Class<? extends XPageFragment> clazz, Bundle args) {
        Fragment page = Fragment.instantiate(getActivity(), clazz.getName(), args);
        getFragmentManager().beginTransaction().replace(getId(), page).addToBackStack(null).commit();
        getFragmentManager().executePendingTransactions();
    }

    public void popToBack() {
        getFragmentManager().popBackStackImmediate();
    }

    public View getRootView() {
        return getView();
    }

    public String getPageTitle() {
        return getClass().getAnnotation(Page.class).name();
    }

    public View findViewById(int id) {
        return getView().findViewById(id);
    }
}
