/*
 * Binds the knowledge_group_layout resource. Its root LinearLayout also serves as the groupLayout
 * field, alongside two text views for the group time and title. inflate creates the tree, and bind
 * checks both text views by ID before building the holder.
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

public final class KnowledgeGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final TextView groupTime;

  @NonNull
  public final TextView groupTitle;

  private KnowledgeGroupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupLayout, @NonNull TextView groupTime,
      @NonNull TextView groupTitle) {
    this.rootView = rootView;
    this.groupLayout = groupLayout;
    this.groupTime = groupTime;
    this.groupTitle = groupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the returned view is this layout's root. Parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.knowledge_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeGroupLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // groupLayout is the root itself, not a child lookup, so it and getRoot return the same
      // object. This cast runs before any lookup, so a root of another type fails with
      // ClassCastException before a missing text view could be reported.
      LinearLayout groupLayout = (LinearLayout) rootView;

      id = R.id.group_time;
      TextView groupTime = ViewBindings.findChildViewById(rootView, id);
      if (groupTime == null) {
        break missingId;
      }

      id = R.id.group_title;
      TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      return new KnowledgeGroupLayoutBinding((LinearLayout) rootView, groupLayout, groupTime,
          groupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
