// Generated-style view binding for layout fragment_xueya_tiplist.xml.
package com.meldedex.jishuqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldedex.jishuqi.R;

/**
 * Binds fragment_xueya_tiplist to its root LinearLayout only, since it exposes no child views.
 */
public final class FragmentXueyaTiplistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentXueyaTiplistBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXueyaTiplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent only on request; a null parent is allowed
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_xueya_tiplist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXueyaTiplistBinding bind(@NonNull View rootView) {
    // No ids are looked up; the whole binding is the root cast to LinearLayout.
    return new FragmentXueyaTiplistBinding((LinearLayout) rootView);
  }
}
