/*
 * Binds the activity_user_columns layout under a FrameLayout root: a LoadMoreListViewContainer, a
 * ListView and an AppCompat Toolbar. Both inflate methods inflate without attaching, attach by
 * hand when asked, then call bind. bind finds the three views in order and throws naming the first
 * missing id, so a returned binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.loadmore.LoadMoreListViewContainer;

import net.milazo.app.R;

public final class UserColumnsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id anywhere below the root, so its nesting relative to lvSubscribe in the layout does
   * not affect the lookup.
   */
  @NonNull
  public final LoadMoreListViewContainer loadMoreListViewContainer;

  @NonNull
  public final ListView lvSubscribe;

  @NonNull
  public final Toolbar toolbar;

  private UserColumnsBinding(@NonNull FrameLayout rootView,
      @NonNull LoadMoreListViewContainer loadMoreListViewContainer, @NonNull ListView lvSubscribe,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.loadMoreListViewContainer = loadMoreListViewContainer;
    this.lvSubscribe = lvSubscribe;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserColumnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.activity_user_columns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserColumnsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.load_more_list_view_container;
      // The lookup's generic result is assigned without a type check; a different view type under
      // this id throws ClassCastException instead of the missing-view error.
      LoadMoreListViewContainer loadMoreListViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreListViewContainer == null) {
        break missingId;
      }

      id = R.id.lv_subscribe;
      ListView lvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (lvSubscribe == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the androidx.appcompat Toolbar; a framework android.widget.Toolbar under this id
      // would fail the assignment with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout unchecked and fails for any other root type.
      return new UserColumnsBinding((FrameLayout) rootView, loadMoreListViewContainer, lvSubscribe,
          toolbar);
    }
    // The message uses the id's full package:type/entry name, for example ending in id/toolbar
    // when only the toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
