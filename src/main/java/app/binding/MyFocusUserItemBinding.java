/*
 * Binds the item_myfocususer_normal layout to five required children, one of them a
 * CircleImageIconView. Views come either from inflate or from a tree passed straight to bind. bind
 * looks up each child by ID and throws a NullPointerException naming the first one missing. Only
 * when all five are found does it build the instance through the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.CircleImageIconView;

import net.milazo.app.R;

public final class MyFocusUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CircleImageIconView, so the view carrying iv_avator in the layout must be of that
   * class. A view of another class makes the assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final CircleImageIconView ivAvator;

  @NonNull
  public final ImageView ivCheckOrnot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorkinfo;

  private MyFocusUserItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageIconView ivAvator, @NonNull ImageView ivCheckOrnot,
      @NonNull TextView tvName, @NonNull TextView tvTitle, @NonNull TextView tvWorkinfo) {
    this.rootView = rootView;
    this.ivAvator = ivAvator;
    this.ivCheckOrnot = ivCheckOrnot;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvWorkinfo = tvWorkinfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFocusUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFocusUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only as a source of layout params here. Adding the root to parent happens on
    // the next lines and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_myfocususer_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFocusUserItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The id variable is updated before each lookup so that, once a break exits this block, the
    // error path can name the child that failed.
    missingId: {
      id = R.id.iv_avator;
      CircleImageIconView ivAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.iv_check_ornot;
      ImageView ivCheckOrnot = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckOrnot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_workinfo;
      TextView tvWorkinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkinfo == null) {
        break missingId;
      }

      return new MyFocusUserItemBinding((LinearLayout) rootView, ivAvator, ivCheckOrnot, tvName,
          tvTitle, tvWorkinfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
