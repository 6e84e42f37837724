// Generated-style view binding for layout fragment_jishu_group_add_or_update.xml.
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

/**
 * Binds fragment_jishu_group_add_or_update to its root LinearLayout, two buttons (btnAddItem,
 * btnSave) and three EditText fields. All of them are public final fields filled once by the
 * private constructor.
 */
public final class FragmentJishuGroupAddOrUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddItem;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etDecreaseStep;

  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final EditText etIncreaseStep;

  private FragmentJishuGroupAddOrUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddItem, @NonNull Button btnSave, @NonNull EditText etDecreaseStep, @NonNull EditText etGroupName, @NonNull EditText etIncreaseStep) {
    this.rootView = rootView;
    this.btnAddItem = btnAddItem;
    this.btnSave = btnSave;
    this.etDecreaseStep = etDecreaseStep;
    this.etGroupName = etGroupName;
    this.etIncreaseStep = etIncreaseStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJishuGroupAddOrUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only if asked. Passing a null
    // parent with attachToParent true fails at parent.addView.
    View root = inflater.inflate(R.layout.fragment_jishu_group_add_or_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJishuGroupAddOrUpdateBinding bind(@NonNull View rootView) {
    // The five views are found by id beneath rootView. A binding built from another layout's root
    // would look them up in that tree instead.
    Button btnAddItem = rootView.findViewById(R.id.btn_add_item);
    Button btnSave = rootView.findViewById(R.id.btn_save);
    EditText etDecreaseStep = rootView.findViewById(R.id.et_decrease_step);
    EditText etGroupName = rootView.findViewById(R.id.et_group_name);
    EditText etIncreaseStep = rootView.findViewById(R.id.et_increase_step);
    // The cast requires the root to be a LinearLayout; getRoot later returns that same instance.
    return new FragmentJishuGroupAddOrUpdateBinding((LinearLayout) rootView, btnAddItem, btnSave, etDecreaseStep, etGroupName, etIncreaseStep);
  }
}
