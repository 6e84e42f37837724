// Generated-style view binding for layout fragment_jishu_group_run.xml.
package com.meldedex.jishuqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldedex.jishuqi.R;

/**
 * Binds fragment_jishu_group_run to its root LinearLayout, the buttons btnReset and btnReset2, and
 * the tvGroupName TextView. Each is a public final field set once.
 */
public final class FragmentJishuGroupRunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnReset2;

  @NonNull
  public final TextView tvGroupName;

  private FragmentJishuGroupRunBinding(@NonNull LinearLayout rootView, @NonNull Button btnReset, @NonNull Button btnReset2, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnReset2 = btnReset2;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJishuGroupRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and the root is added to parent afterwards only when
    // attachToParent is true. parent may be null only in the false case.
    View root = inflater.inflate(R.layout.fragment_jishu_group_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJishuGroupRunBinding bind(@NonNull View rootView) {
    // The three views are looked up by id under rootView, then passed with the root cast to
    // LinearLayout. A root of another type throws ClassCastException.
    Button btnReset = rootView.findViewById(R.id.btn_reset);
    Button btnReset2 = rootView.findViewById(R.id.btn_reset2);
    TextView tvGroupName = rootView.findViewById(R.id.tv_group_name);
    return new FragmentJishuGroupRunBinding((LinearLayout) rootView, btnReset, btnReset2, tvGroupName);
  }
}
