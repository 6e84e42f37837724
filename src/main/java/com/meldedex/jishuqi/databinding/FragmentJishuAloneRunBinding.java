// Generated-style view binding for layout fragment_jishu_alone_run.xml.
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
 * Binds fragment_jishu_alone_run to its root LinearLayout and eight child views. These are three
 * buttons, the LinearLayout layoutTap and four TextViews, each a public final field set once by
 * the private constructor.
 */
public final class FragmentJishuAloneRunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final LinearLayout layoutTap;

  @NonNull
  public final TextView tvGoal;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private FragmentJishuAloneRunBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd, @NonNull Button btnRemove, @NonNull Button btnReset, @NonNull LinearLayout layoutTap, @NonNull TextView tvGoal, @NonNull TextView tvReset, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnRemove = btnRemove;
    this.btnReset = btnReset;
    this.layoutTap = layoutTap;
    this.tvGoal = tvGoal;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJishuAloneRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent is used only for layout params. When attachToParent is
    // true the view is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_jishu_alone_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJishuAloneRunBinding bind(@NonNull View rootView) {
    // Every view is looked up by id under rootView, so all eight ids must exist in this layout's
    // tree.
    Button btnAdd = rootView.findViewById(R.id.btn_add);
    Button btnRemove = rootView.findViewById(R.id.btn_remove);
    Button btnReset = rootView.findViewById(R.id.btn_reset);
    LinearLayout layoutTap = rootView.findViewById(R.id.layout_tap);
    TextView tvGoal = rootView.findViewById(R.id.tv_goal);
    TextView tvReset = rootView.findViewById(R.id.tv_reset);
    TextView tvTitle = rootView.findViewById(R.id.tv_title);
    TextView tvValue = rootView.findViewById(R.id.tv_value);
    // Casting rootView to LinearLayout ties this binding to a layout whose root element is a
    // LinearLayout; any other root throws ClassCastException.
    return new FragmentJishuAloneRunBinding((LinearLayout) rootView, btnAdd, btnRemove, btnReset, layoutTap, tvGoal, tvReset, tvTitle, tvValue);
  }
}
