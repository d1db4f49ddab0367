/*
 * Binds a LinearLayout container whose three children are included sections, each with its own
 * binding type. bind finds each section's root view by id and passes it to that section's own
 * bind. It builds this binding only after all three sections are bound. A failure inside a nested
 * bind propagates out of this method unchanged.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ItemToolInsertViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the child under view_hotsearch. The same applies to interestColumn
   * (view_interest_column) and tools (view_tools).
   */
  @NonNull
  public final KeyfragHotsearchSectionBinding hotSearch;

  @NonNull
  public final KeyfragInterestColumnBinding interestColumn;

  @NonNull
  public final ItemKeyfragToosectionToolBinding tools;

  private ItemToolInsertViewBinding(@NonNull LinearLayout rootView,
      @NonNull KeyfragHotsearchSectionBinding hotSearch,
      @NonNull KeyfragInterestColumnBinding interestColumn,
      @NonNull ItemKeyfragToosectionToolBinding tools) {
    this.rootView = rootView;
    this.hotSearch = hotSearch;
    this.interestColumn = interestColumn;
    this.tools = tools;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolInsertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolInsertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent's layout params. Attaching happens below only when asked.
    View root = inflater.inflate(R.layout.item_tool_insert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolInsertViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.view_hotsearch;
      // Found as a plain View here. Its concrete type is left to the nested binding.
      View viewHotsearch = ViewBindings.findChildViewById(rootView, id);
      if (viewHotsearch == null) {
        break missingId;
      }
      // Any exception from this nested bind leaves the method directly, so the message below is
      // not used for it.
      KeyfragHotsearchSectionBinding hotSearch = KeyfragHotsearchSectionBinding.bind(viewHotsearch);

      // Sections are bound in order: hot search, then interest column, then tools. A failure in an
      // earlier one stops the later lookups.
      id = R.id.view_interest_column;
      View viewInterestColumn = ViewBindings.findChildViewById(rootView, id);
      if (viewInterestColumn == null) {
        break missingId;
      }
      KeyfragInterestColumnBinding interestColumn = KeyfragInterestColumnBinding.bind(viewInterestColumn);

      id = R.id.view_tools;
      View viewTools = ViewBindings.findChildViewById(rootView, id);
      if (viewTools == null) {
        break missingId;
      }
      ItemKeyfragToosectionToolBinding tools = ItemKeyfragToosectionToolBinding.bind(viewTools);

      // The root is cast only after all three nested bindings succeed. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new ItemToolInsertViewBinding((LinearLayout) rootView, hotSearch, interestColumn, tools
      );
    }
    // Reached only when one of the three section roots is missing. Its id is the one last
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
