// Generated-style view binding for layout fragment_jishu_group_list.xml.
package com.meldedex.jishuqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldedex.jishuqi.R;

/**
 * Binds fragment_jishu_group_list to its root LinearLayout and the two buttons btnAdd and btnAdd2.
 * These are fixed when the private constructor runs.
 */
public final class FragmentJishuGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnAdd2;

  private FragmentJishuGroupListBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd, @NonNull Button btnAdd2) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnAdd2 = btnAdd2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJishuGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so parent only shapes the layout params. The later addView runs
    // only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_jishu_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJishuGroupListBinding bind(@NonNull View rootView) {
    Button btnAdd = rootView.findViewById(R.id.btn_add);
    Button btnAdd2 = rootView.findViewById(R.id.btn_add2);
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new FragmentJishuGroupListBinding((LinearLayout) rootView, btnAdd, btnAdd2);
  }
}
