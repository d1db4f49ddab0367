/*
 * Gives typed access to the views of the item_report layout, whose root is a
 * CheckableLinearLayout. bind exposes the root twice, through getRoot and through the layout
 * field, and looks up only the title text by id. The inflate methods build the tree and pass it to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.CheckableLinearLayout;

import net.milazo.app.R;

/**
 * 条目布局 item_report 的绑定类。
 */
public final class ReportItemBinding implements ViewBinding {
  @NonNull
  private final CheckableLinearLayout rootView;

  /**
   * Same object as rootView, assigned from a cast rather than a lookup.
   */
  @NonNull
  public final CheckableLinearLayout layout;

  @NonNull
  public final TextView titleText;

  private ReportItemBinding(@NonNull CheckableLinearLayout rootView,
      @NonNull CheckableLinearLayout layout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.layout = layout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CheckableLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; addView attaches the root only when asked and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Not a lookup, so id is not set here; a root of another type throws ClassCastException.
      CheckableLinearLayout layout = (CheckableLinearLayout) rootView;

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ReportItemBinding((CheckableLinearLayout) rootView, layout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
