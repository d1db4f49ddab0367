/*
 * Wraps one RelativeLayout-rooted view tree so callers reach its RecyclerView, publish label and
 * NestedScrollView through typed fields instead of repeated lookups. Both inflate overloads lead
 * to bind, which resolves each required child by ID and passes them to the private constructor.
 * getRoot hands back the top view for attaching or display.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.MediumTextView;

import net.milazo.app.R;

public final class FindtabCircleTab1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcy;

  /**
   * Not a separate child: bind fills it with the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rltLayout;

  @NonNull
  public final MediumTextView tvPublish;

  @NonNull
  public final NestedScrollView viewCover;

  private FindtabCircleTab1Binding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rcy,
      @NonNull RelativeLayout rltLayout, @NonNull MediumTextView tvPublish,
      @NonNull NestedScrollView viewCover) {
    this.rootView = rootView;
    this.rcy = rcy;
    this.rltLayout = rltLayout;
    this.tvPublish = tvPublish;
    this.viewCover = viewCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindtabCircleTab1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindtabCircleTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters and attaching happens
    // explicitly below.
    View root = inflater.inflate(R.layout.fragment_findtab_circle_tab1, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindtabCircleTab1Binding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rcy;
      RecyclerView rcy = ViewBindings.findChildViewById(rootView, id);
      if (rcy == null) {
        break missingId;
      }

      // The root cast falls between lookups and throws ClassCastException if the layout root is
      // not a RelativeLayout.
      RelativeLayout rltLayout = (RelativeLayout) rootView;

      id = R.id.tv_publish;
      MediumTextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.view_cover;
      NestedScrollView viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      return new FindtabCircleTab1Binding((RelativeLayout) rootView, rcy, rltLayout, tvPublish,
          viewCover);
    }
    // E.g. rcy found but tv_publish absent: id still holds R.id.tv_publish, so the message ends
    // with a name of the form package:id/tv_publish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
