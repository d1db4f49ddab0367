/*
 * Binds R.layout.doc_weektop_list_big_img_recycle_item, which exposes no child views, so the
 * binding holds only its LinearLayout root. inflate builds the tree and passes it to bind. bind
 * rejects a null root and casts the rest to LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.milazo.app.R;

public final class DoctorWeekTopListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DoctorWeekTopListItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoctorWeekTopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoctorWeekTopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.doc_weektop_list_big_img_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoctorWeekTopListItemBinding bind(@NonNull View rootView) {
    // There are no child lookups that could fail, so this check is the only guard. A null root
    // throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DoctorWeekTopListItemBinding((LinearLayout) rootView);
  }
}
