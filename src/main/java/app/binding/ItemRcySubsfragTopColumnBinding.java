/*
 * Binds a top-column item whose LinearLayout root holds three required children. They are a
 * FrameLayout under fl_ivcontainer, a CircleImageIconView under iv, and a TextView under tv. bind
 * looks them up in that order and builds the instance only when all three exist. The inflate
 * overloads inflate the layout and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.CircleImageIconView;

import net.milazo.app.R;

public final class ItemRcySubsfragTopColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ivContainer;

  @NonNull
  public final CircleImageIconView iconView;

  @NonNull
  public final TextView titleText;

  private ItemRcySubsfragTopColumnBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout ivContainer, @NonNull CircleImageIconView iconView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.ivContainer = ivContainer;
    this.iconView = iconView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcySubsfragTopColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcySubsfragTopColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, and attached by hand below when requested. That step needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_rcy_subsfrag_top_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcySubsfragTopColumnBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      // The ids are short: iv becomes iconView and tv becomes titleText. Look up by these ids, not
      // by the field names.
      id = R.id.fl_ivcontainer;
      FrameLayout ivContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivContainer == null) {
        break missingId;
      }

      id = R.id.iv;
      // findChildViewById is generic, so its result is cast to the variable's type. A view under
      // iv that is not a CircleImageIconView throws ClassCastException here rather than returning
      // null.
      CircleImageIconView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // Searched only after the container and the icon have been found. If both tv and
      // fl_ivcontainer are absent, only fl_ivcontainer is reported.
      id = R.id.tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemRcySubsfragTopColumnBinding((LinearLayout) rootView, ivContainer, iconView,
          titleText);
    }
    // Names the first missing id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
