// Stand-in for XPage's XPageFragment (not served here): pages are android.app.Fragments that open
// each other in the same container and read their title from @Page. Going back replaces a page with
// the one that opened it. The leaving page is removed before the next one is added, so that it
// pauses (and saves) before the next one resumes.
package com.xuexiang.xpage.base;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;

import com.xuexiang.xpage.annotation.Page;

public class XPageFragment extends Fragment {
    private XPageFragment previousPage;

    public void openPage(Class<? extends XPageFragment> clazz) {
        openPage(clazz, new Bundle());
    }

    public void openPage(Class<? extends XPageFragment> clazz, String key, Object value) {
        Bundle args = new Bundle();
        args.putInt(key, (Integer) value);
        openPage(clazz, args);
    }

    public void openNewPage(Class<? extends XPageFragment> clazz) {
        openPage(clazz);
    }

    public void openNewPage(Class<? extends XPageFragment> clazz, String key, Object value) {
        openPage(clazz, key, value);
    }

    private void openPage(Class<? extends XPageFragment> clazz, Bundle args) {
        XPageFragment page = (XPageFragment) Fragment.instantiate(getActivity(), clazz.getName(), args);
        page.previousPage = this;
        show(page);
    }

    private void show(XPageFragment page) {
        FragmentManager manager = getFragmentManager();
        int containerId = getId();
        manager.beginTransaction().remove(this).commit();
        manager.executePendingTransactions();
        manager.beginTransaction().add(containerId, page).commit();
        manager.executePendingTransactions();
    }

    /**
     * Returns to the page that opened this one; false when there is none.
     */
    public boolean popToBack() {
        if (previousPage == null) {
            return false;
        }
        show(previousPage);
        return true;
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
