// Generated-style view binding for layout fragment_jishu_alone_list.xml.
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
 * Binds fragment_jishu_alone_list to its root LinearLayout and the two buttons btnAdd and
 * btnCreate. These are set once through the private constructor.
 */
public final class FragmentJishuAloneListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCreate;

  private FragmentJishuAloneListBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd, @NonNull Button btnCreate) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCreate = btnCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJishuAloneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand only when attachToParent is true. In that case
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_jishu_alone_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJishuAloneListBinding bind(@NonNull View rootView) {
    Button btnAdd = rootView.findViewById(R.id.btn_add);
    Button btnCreate = rootView.findViewById(R.id.btn_create);
    // Both buttons are found by id under the root, and the root must be a LinearLayout or the cast
    // throws ClassCastException.
    return new FragmentJishuAloneListBinding((LinearLayout) rootView, btnAdd, btnCreate);
  }
}
