/*
 * Binds the activity_doctor_followers layout, whose FrameLayout root holds a SuperRecyclerView
 * list and a Toolbar. Inflating always goes through bind, which checks the list first and then the
 * toolbar. When both are absent, the error names rv_attends. A binding object exists only when
 * both views were found.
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
 * A view binding for activity_doctor_followers.xml.
 *
 * @see ViewBinding
 */
public final class DoctorFollowersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Refers to the root FrameLayout itself, not to a separate child view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SuperRecyclerView attendsList;

  @NonNull
  public final Toolbar toolbar;

  private DoctorFollowersBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
      @NonNull SuperRecyclerView attendsList, @NonNull Toolbar toolbar) {
    this.root = root;
    this.container = container;
    this.attendsList = attendsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DoctorFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoctorFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params for the root.
    // Attaching happens afterward with addView, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_doctor_followers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoctorFollowersBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.rv_attends;
      SuperRecyclerView attendsList = ViewBindings.findChildViewById(rootView, id);
      if (attendsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DoctorFollowersBinding((FrameLayout) rootView, container, attendsList, toolbar);
    }
    // getResourceName gives the full "package:type/entry" form. For example, the name ends in
    // id/toolbar when only the toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
