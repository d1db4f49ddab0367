/*
 * Binds view_quick_navi_guide, a ConstraintLayout root with an ImageView (iv_guide) and two
 * TextViews (tv_next, tv_tip). Callers either inflate the layout, optionally adding it to a
 * parent, or pass an existing root to bind. Either way, bind resolves the three children in
 * declaration order and returns a binding holding them, or throws on the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuickNaviGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTip;

  private QuickNaviGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGuide,
      @NonNull TextView tvNext, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
    this.tvNext = tvNext;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickNaviGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickNaviGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_quick_navi_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickNaviGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. For example, with
    // iv_guide and tv_next present but tv_tip absent, id ends as R.id.tv_tip and the message
    // reports its resource name.
    missingId: {
      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // rootView must really be a ConstraintLayout; any other type fails this cast with a
      // ClassCastException.
      return new QuickNaviGuideBinding((ConstraintLayout) rootView, ivGuide, tvNext, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
