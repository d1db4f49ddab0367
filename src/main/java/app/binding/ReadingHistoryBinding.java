/*
 * Binds the reading-history screen: a LinearLayout root holding a SuperRecyclerView of articles
 * and a TextView with the id tv_update_num. The inflate overloads build the tree and pass it to
 * bind. bind resolves both children in order and throws with the name of the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReadingHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The field name differs from the layout id rv_artivles it is bound from, so code that looks the
   * view up by id must use that spelling.
   */
  @NonNull
  public final SuperRecyclerView rvArticles;

  @NonNull
  public final TextView tvUpdateNum;

  private ReadingHistoryBinding(@NonNull LinearLayout root,
      @NonNull SuperRecyclerView rvArticles, @NonNull TextView tvUpdateNum) {
    this.root = root;
    this.rvArticles = rvArticles;
    this.tvUpdateNum = tvUpdateNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReadingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens through
    // addView when requested, and a null parent fails at that point.
    View root = inflater.inflate(R.layout.activity_reading_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadingHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // If both children are missing, the exception names rv_artivles, because it is checked
      // first.
      id = R.id.rv_artivles;
      SuperRecyclerView rvArticles = (SuperRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvArticles == null) {
        break missingId;
      }

      id = R.id.tv_update_num;
      TextView tvUpdateNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNum == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed.
      return new ReadingHistoryBinding((LinearLayout) rootView, rvArticles, tvUpdateNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
