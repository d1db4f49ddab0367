/*
 * Binds the item_keyfrag_toosection_tool layout, a LinearLayout root with a RecyclerView and a
 * TextView child. inflate builds the tree and passes its root to bind, which looks up both
 * children in order and constructs the binding only if both exist. The first missing id stops
 * binding and is named in a NullPointerException.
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

public final class ItemKeyfragToosectionToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the rv_tool id, so the field name and the layout id differ.
   */
  @NonNull
  public final RecyclerView tools;

  /**
   * Filled from the tv_find_more id; the field name drops the tv_ prefix.
   */
  @NonNull
  public final TextView findMore;

  /**
   * Only bind calls this, after both lookups returned views.
   */
  private ItemKeyfragToosectionToolBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView tools, @NonNull TextView findMore) {
    this.rootView = rootView;
    this.tools = tools;
    this.findMore = findMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyfragToosectionToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyfragToosectionToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attaching is done by the addView below, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_keyfrag_toosection_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root; any other class makes the final cast throw.
   */
  @NonNull
  public static ItemKeyfragToosectionToolBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id as the id that was not found: if rv_tool is missing, tv_find_more is never
    // looked up and the message names rv_tool.
    missingId: {
      id = R.id.rv_tool;
      RecyclerView tools = ViewBindings.findChildViewById(rootView, id);
      if (tools == null) {
        break missingId;
      }

      id = R.id.tv_find_more;
      TextView findMore = ViewBindings.findChildViewById(rootView, id);
      if (findMore == null) {
        break missingId;
      }

      return new ItemKeyfragToosectionToolBinding((LinearLayout) rootView, tools, findMore);
    }
    // Reached only through a break; getResourceName turns the id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
