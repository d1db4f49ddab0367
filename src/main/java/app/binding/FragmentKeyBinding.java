/*
 * Wraps the fragment_key layout, a FrameLayout root with an image used as a progress indicator, a
 * SuperRecyclerView of articles and a text view for an update count, in typed fields. inflate
 * builds the tree and delegates to bind. bind resolves the three children and fails with the name
 * of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import net.milazo.app.R;

/**
 * A view binding class for the view {@code fragment_key.xml}. The identifier name is translated from
 * "fragment_key" to "FragmentKeyBinding".
 */
public final class FragmentKeyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Declared as ImageView although the id is progress_bar, so callers can use only ImageView
   * methods on it.
   */
  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final SuperRecyclerView articles;

  @NonNull
  public final TextView updateNum;

  private FragmentKeyBinding(@NonNull FrameLayout root, @NonNull ImageView progressBar,
      @NonNull SuperRecyclerView articles, @NonNull TextView updateNum) {
    this.root = root;
    this.progressBar = progressBar;
    this.articles = articles;
    this.updateNum = updateNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Creates the tree detached; a true attachToParent with a null parent fails on the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order progress_bar, rv_articles, tv_update_num; if several are absent,
    // only the first is reported.
    missingId: {
      id = R.id.progress_bar;
      ImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_articles;
      SuperRecyclerView articles = ViewBindings.findChildViewById(rootView, id);
      if (articles == null) {
        break missingId;
      }

      id = R.id.tv_update_num;
      TextView updateNum = ViewBindings.findChildViewById(rootView, id);
      if (updateNum == null) {
        break missingId;
      }

      // The root cast happens last, after every child is found; a root of another type throws
      // ClassCastException here.
      return new FragmentKeyBinding((FrameLayout) rootView, progressBar, articles, updateNum);
    }
    // Runs only after a break; getResourceName converts the failing numeric id into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
