/*
 * Binds the item_doctor_worktab_tablist_header layout, a LinearLayout root with a TextView under
 * tv_tip and a MediumTextView under tv_title. The inflate overloads inflate that layout and pass
 * it to bind. bind looks up both IDs in order and returns them with the root, or throws a
 * NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.MediumTextView;

import net.milazo.app.R;

public final class ItemDoctorWorktabTablistHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final MediumTextView tvTitle;

  private ItemDoctorWorktabTablistHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTip, @NonNull MediumTextView tvTitle) {
    this.rootView = rootView;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorWorktabTablistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorWorktabTablistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only lends layout params, and attaching happens
    // below.
    View root = inflater.inflate(R.layout.item_doctor_worktab_tablist_header, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attaching is requested with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorWorktabTablistHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // A tv_title view of a type other than MediumTextView throws ClassCastException here instead
      // of reaching the null check.
      MediumTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, after both lookups.
      return new ItemDoctorWorktabTablistHeaderBinding((LinearLayout) rootView, tvTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
