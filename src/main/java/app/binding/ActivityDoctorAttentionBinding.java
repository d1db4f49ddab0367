/*
 * Binds the activity_doctor_attention layout, exposing its FrameLayout root, a SuperRecyclerView
 * and a Toolbar. Both inflate overloads go through bind. bind checks rv_attends and then toolbar,
 * and throws on the first one missing, so callers can use every field without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import net.milazo.app.R;

/**
 * {@link ViewBinding}
 */
public final class ActivityDoctorAttentionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * {@link FrameLayout}
   */
  @NonNull
  public final FrameLayout rootFrame;

  /**
   * {@link SuperRecyclerView}
   */
  @NonNull
  public final SuperRecyclerView attendList;

  /**
   * {@link Toolbar}
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, so each argument has already been found.
   */
  private ActivityDoctorAttentionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootFrame, @NonNull SuperRecyclerView attendList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
    this.attendList = attendList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment is done by hand below, so the method
    // binds and returns the inflated root rather than the parent, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_doctor_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorAttentionBinding bind(@NonNull View rootView) {
    int id;
    // Example: if rv_attends is present but toolbar is not, id is R.id.toolbar at the break, and
    // the exception names the toolbar resource in package:id/toolbar form.
    missingId: {
      id = R.id.rv_attends;
      SuperRecyclerView attendList = ViewBindings.findChildViewById(rootView, id);
      if (attendList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootFrame is the root itself under a second name, not a separate child. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout rootFrame = (FrameLayout) rootView;

      return new ActivityDoctorAttentionBinding((FrameLayout) rootView, rootFrame, attendList,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
