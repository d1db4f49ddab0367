/*
 * Binds an item_search_alllist_distrub tree: a LinearLayout with a plain View at R.id.divide and a
 * TextView at R.id.tv_title. Both inflate overloads end in bind, which looks the two up in that
 * order and throws NullPointerException naming the first one missing.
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

import net.milazo.app.R;

public final class SearchAllListDistribBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Plain View from R.id.divide; FindTabCircleItemBinding uses the same id, but each binding
   * searches only the tree handed to its own bind.
   */
  @NonNull
  public final View divide;

  @NonNull
  public final TextView title;

  private SearchAllListDistribBinding(@NonNull LinearLayout root, @NonNull View divide,
      @NonNull TextView title) {
    this.root = root;
    this.divide = divide;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchAllListDistribBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAllListDistribBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand so bind receives the LinearLayout root; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_search_alllist_distrub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAllListDistribBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // If both are missing, only divide is reported, because it is looked up first.
    missingId: {
      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a LinearLayout.
      return new SearchAllListDistribBinding((LinearLayout) rootView, divide, title);
    }
    // Reached only through the break; the message ends with the full resource name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
