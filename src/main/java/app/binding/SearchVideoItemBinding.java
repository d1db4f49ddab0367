/*
 * Binds the search_vedio_item layout, a head ImageView and three TextViews inside a RelativeLayout
 * root. The inflate overloads inflate the layout unattached and pass its root to bind, which looks
 * up the four ids in order and throws on the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class SearchVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSearchHead;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvVideoTitle;

  private SearchVideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSearchHead, @NonNull TextView tvHospital, @NonNull TextView tvPosition,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.ivSearchHead = ivSearchHead;
    this.tvHospital = tvHospital;
    this.tvPosition = tvPosition;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and no attach, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name is spelled vedio while the class is spelled video; this reference must match
    // the resource file name exactly.
    View root = inflater.inflate(R.layout.search_vedio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchVideoItemBinding bind(@NonNull View rootView) {
    // On a missing child, break out with id set to that child's id.
    int id;
    missingId: {
      id = R.id.iv_search_head;
      ImageView ivSearchHead = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchHead == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // Last check; if only this child is missing, the three earlier lookups have already run and
      // the message names tv_video_title.
      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the layout's root is of another type.
      return new SearchVideoItemBinding((RelativeLayout) rootView, ivSearchHead, tvHospital,
          tvPosition, tvVideoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
