/*
 * Binds the activity_meeting layout: a root LinearLayout with an ImageView, a ListView and a
 * TitleView, all required. Both inflate paths end in bind, which looks each child up by id and
 * builds the binding only once all three are found. Callers therefore get either fully set fields
 * or an exception naming the first missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.TitleView;

import net.milazo.app.R;

public final class MeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TitleView titleCollect;

  private MeetingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imBack,
      @NonNull ListView listview, @NonNull TitleView titleCollect) {
    this.rootView = rootView;
    this.imBack = imBack;
    this.listview = listview;
    this.titleCollect = titleCollect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    missingId: {
      id = R.id.im_back;
      // A view under im_back that is not an ImageView throws ClassCastException at this assignment
      // instead of breaking out.
      ImageView imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.title_collect;
      TitleView titleCollect = ViewBindings.findChildViewById(rootView, id);
      if (titleCollect == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. The children are passed in constructor order:
      // imBack, listview, titleCollect.
      return new MeetingBinding((LinearLayout) rootView, imBack, listview, titleCollect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
