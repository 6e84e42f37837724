// Generated-style view binding for layout fragment_jishu_set.xml.
package com.meldedex.jishuqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldedex.jishuqi.R;

/**
 * Binds fragment_jishu_set to its root LinearLayout, the save button, the reset-value field and
 * three switches. JishuSetFragment fills and reads these views to load and store its settings.
 */
public final class FragmentJishuSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * JishuSetFragment parses this text as a long before saving and shows the stored reset value
   * here on load.
   */
  @NonNull
  public final EditText etResetValue;

  /**
   * The three switches map to the auto-increment, sound and vibrate keys in JishuSetFragment,
   * which writes each isChecked result to MMKV.
   */
  @NonNull
  public final Switch swAutoIncrement;

  @NonNull
  public final Switch swSound;

  @NonNull
  public final Switch swVibrate;

  private FragmentJishuSetBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave, @NonNull EditText etResetValue, @NonNull Switch swAutoIncrement, @NonNull Switch swSound, @NonNull Switch swVibrate) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etResetValue = etResetValue;
    this.swAutoIncrement = swAutoIncrement;
    this.swSound = swSound;
    this.swVibrate = swVibrate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJishuSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root keeps the params that parent produces, then added by hand
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_jishu_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJishuSetBinding bind(@NonNull View rootView) {
    Button btnSave = rootView.findViewById(R.id.btn_save);
    EditText etResetValue = rootView.findViewById(R.id.et_reset_value);
    Switch swAutoIncrement = rootView.findViewById(R.id.sw_auto_increment);
    Switch swSound = rootView.findViewById(R.id.sw_sound);
    Switch swVibrate = rootView.findViewById(R.id.sw_vibrate);
    // The root is cast to LinearLayout, so the layout's root element must be one.
    return new FragmentJishuSetBinding((LinearLayout) rootView, btnSave, etResetValue, swAutoIncrement, swSound, swVibrate);
  }
}
