/*
 * Binds the activity_subscriber layout, whose root is a FrameLayout, to typed fields for a
 * LoadMoreListViewContainer, a ListView, a Toolbar and a TextView. inflate builds the tree and
 * hands it to bind. bind finds the four children by id, in the order the fields are declared, and
 * creates the binding only when none is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.loadmore.LoadMoreListViewContainer;

import net.milazo.app.R;

public final class ActivitySubscriberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from the view with id load_more_list_view_container.
   */
  @NonNull
  public final LoadMoreListViewContainer loadMoreContainer;

  @NonNull
  public final ListView lvSubscribe;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBegin;

  private ActivitySubscriberBinding(@NonNull FrameLayout rootView,
      @NonNull LoadMoreListViewContainer loadMoreContainer, @NonNull ListView lvSubscribe,
      @NonNull Toolbar toolbar, @NonNull TextView tvBegin) {
    this.rootView = rootView;
    this.loadMoreContainer = loadMoreContainer;
    this.lvSubscribe = lvSubscribe;
    this.toolbar = toolbar;
    this.tvBegin = tvBegin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching is done below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_subscriber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriberBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If the container and the list are found but the toolbar is not, the break leaves id at
      // R.id.toolbar. The exception then names id/toolbar, and tv_begin is never searched.
      id = R.id.load_more_list_view_container;
      LoadMoreListViewContainer loadMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreContainer == null) {
        break missingId;
      }

      id = R.id.lv_subscribe;
      ListView lvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (lvSubscribe == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_begin;
      TextView tvBegin = ViewBindings.findChildViewById(rootView, id);
      if (tvBegin == null) {
        break missingId;
      }

      // Here the root is cast to FrameLayout, not LinearLayout. A layout whose root type changes
      // makes this line throw ClassCastException after all four lookups succeed.
      return new ActivitySubscriberBinding((FrameLayout) rootView, loadMoreContainer, lvSubscribe,
          toolbar, tvBegin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
