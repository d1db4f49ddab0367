/*
 * Binds the findtab_hot_conference layout, a LinearLayout root holding a RecyclerView and a
 * TextView, into final fields. inflate creates the layout and passes its root to bind. bind finds
 * rv_hot_conference, then tv_more_conference, and throws on the first absent one. The RecyclerView
 * is only exposed; nothing here sets its adapter or layout manager.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class FindtabHotConferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView hotConferenceList;

  @NonNull
  public final TextView moreConferenceText;

  /**
   * Private; only bind constructs it, after both lookups have returned non-null views.
   */
  private FindtabHotConferenceBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView rvHotConference, @NonNull TextView tvMoreConference) {
    this.root = root;
    this.hotConferenceList = rvHotConference;
    this.moreConferenceText = tvMoreConference;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FindtabHotConferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindtabHotConferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind.
    View root = inflater.inflate(R.layout.findtab_hot_conference, parent, false);
    // parent is required only when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindtabHotConferenceBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error names the missing view.
    int id;
    // If rv_hot_conference is missing, the second lookup never runs, and the message names
    // rv_hot_conference even when tv_more_conference is missing too.
    missingId: {
      id = R.id.rv_hot_conference;
      RecyclerView rvHotConference = ViewBindings.findChildViewById(rootView, id);
      if (rvHotConference == null) {
        break missingId;
      }

      id = R.id.tv_more_conference;
      TextView tvMoreConference = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreConference == null) {
        break missingId;
      }

      // Root cast to LinearLayout; a different root type throws ClassCastException.
      return new FindtabHotConferenceBinding((LinearLayout) rootView, rvHotConference,
          tvMoreConference);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
