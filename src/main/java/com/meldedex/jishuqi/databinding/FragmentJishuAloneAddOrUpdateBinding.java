// Generated-style view binding for layout fragment_jishu_alone_add_or_update.xml.
package com.meldedex.jishuqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldedex.jishuqi.R;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

/**
 * Holds the root LinearLayout of fragment_jishu_alone_add_or_update and one field per view under
 * it: the save button, five EditText fields and the etRemark MultiLineEditText. The constructor is
 * private, so instances come only from inflate or bind.
 */
public final class FragmentJishuAloneAddOrUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etCurrent;

  @NonNull
  public final EditText etGoal;

  @NonNull
  public final MultiLineEditText etRemark;

  @NonNull
  public final EditText etStepDecrement;

  @NonNull
  public final EditText etStepIncrement;

  @NonNull
  public final EditText etTitle;

  private FragmentJishuAloneAddOrUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave, @NonNull EditText etCurrent, @NonNull EditText etGoal, @NonNull MultiLineEditText etRemark, @NonNull EditText etStepDecrement, @NonNull EditText etStepIncrement, @NonNull EditText etTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etCurrent = etCurrent;
    this.etGoal = etGoal;
    this.etRemark = etRemark;
    this.etStepDecrement = etStepDecrement;
    this.etStepIncrement = etStepIncrement;
    this.etTitle = etTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received; BaseFragment.onCreateView hands this root to the
    // framework.
    return rootView;
  }

  @NonNull
  public static FragmentJishuAloneAddOrUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so parent only supplies layout params. parent may
    // be null only when attachToParent is false, because the true branch calls parent.addView.
    View root = inflater.inflate(R.layout.fragment_jishu_alone_add_or_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJishuAloneAddOrUpdateBinding bind(@NonNull View rootView) {
    // Each view is looked up by its id under rootView, so the ids must sit inside this layout and
    // not in the activity.
    Button btnSave = rootView.findViewById(R.id.btn_save);
    EditText etCurrent = rootView.findViewById(R.id.et_current);
    EditText etGoal = rootView.findViewById(R.id.et_goal);
    MultiLineEditText etRemark = rootView.findViewById(R.id.et_remark);
    EditText etStepDecrement = rootView.findViewById(R.id.et_step_decrement);
    EditText etStepIncrement = rootView.findViewById(R.id.et_step_increment);
    EditText etTitle = rootView.findViewById(R.id.et_title);
    // The root is cast to LinearLayout, so a layout whose root is of another type throws
    // ClassCastException here.
    return new FragmentJishuAloneAddOrUpdateBinding((LinearLayout) rootView, btnSave, etCurrent, etGoal, etRemark, etStepDecrement, etStepIncrement, etTitle);
  }
}
