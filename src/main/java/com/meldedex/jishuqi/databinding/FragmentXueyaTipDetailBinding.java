// Generated-style view binding for layout fragment_xueya_tip_detail.xml.
package com.meldedex.jishuqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldedex.jishuqi.R;

/**
 * Binds fragment_xueya_tip_detail to its root LinearLayout and the tvTitle and tvContent
 * TextViews. XueYaTipDetailFragment fills these with the chosen tip.
 */
public final class FragmentXueyaTipDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set to the tip's content by XueYaTipDetailFragment.loadData when a tip with the requested id
   * is found.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private FragmentXueyaTipDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXueyaTipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. With attachToParent true the root is added to parent
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_xueya_tip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXueyaTipDetailBinding bind(@NonNull View rootView) {
    TextView tvContent = rootView.findViewById(R.id.tv_content);
    TextView tvTitle = rootView.findViewById(R.id.tv_title);
    // Both text views are looked up by id under the root, which must be a LinearLayout for the
    // cast to pass.
    return new FragmentXueyaTipDetailBinding((LinearLayout) rootView, tvContent, tvTitle);
  }
}
