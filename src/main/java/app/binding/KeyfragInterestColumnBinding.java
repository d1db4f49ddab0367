/*
 * Binds an already inflated followed-columns panel by finding its list and its "more" text by id.
 * A missing view makes bind throw with that id's name. With both present, it keeps them together
 * with the root, which must be a LinearLayout. The fields are final, so the binding always refers
 * to the views found at bind time.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * Holds the views of R.layout.keyfrag_interest_column, the followed-columns panel that
 * item_tool_insert_view includes as view_interest_column: the column list and its "more" text.
 */
public final class KeyfragInterestColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvColumns;

  @NonNull
  public final TextView tvInterestcolumnMore;

  private KeyfragInterestColumnBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvColumns, @NonNull TextView tvInterestcolumnMore) {
    this.rootView = rootView;
    this.rvColumns = rvColumns;
    this.tvInterestcolumnMore = tvInterestcolumnMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyfragInterestColumnBinding bind(@NonNull View rootView) {
    // Records the id being searched, so the error message after the block can name it.
    int id;
    missingId: {
      // The list is checked first; if it is absent, the "more" text is never looked up.
      id = R.id.rv_columns;
      RecyclerView rvColumns = ViewBindings.findChildViewById(rootView, id);
      if (rvColumns == null) {
        break missingId;
      }

      id = R.id.tv_interestcolumn_more;
      TextView tvInterestcolumnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestcolumnMore == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast fails if the root is not a
      // LinearLayout.
      return new KeyfragInterestColumnBinding((LinearLayout) rootView, rvColumns,
          tvInterestcolumnMore);
    }
    // Resolves the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
