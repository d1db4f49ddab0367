/*
 * Binds a drawer item whose LinearLayout root holds four FrameLayouts and four TextViews, each set
 * named forth, primary, secondary and third. bind looks up all eight by id and builds the instance
 * only when every one is found, so every public field is non-null on any instance. The four
 * layouts are searched before the four texts, and within each group forth comes first, ahead of
 * primary. Inflation follows the same path as the other bindings: inflate delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ItemKnowledgeDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * In each group the fields run forth, primary, secondary, third, matching the constructor
   * parameter order. Keep the two in step when adding a view.
   */
  @NonNull
  public final FrameLayout forthLayout;

  @NonNull
  public final FrameLayout primaryLayout;

  @NonNull
  public final FrameLayout secondaryLayout;

  @NonNull
  public final FrameLayout thirdLayout;

  @NonNull
  public final TextView forthText;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView thirdText;

  /**
   * Arguments are positional, and each group shares one type. Swapping two FrameLayout or two
   * TextView arguments still compiles but binds the wrong views.
   */
  private ItemKnowledgeDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout forthLayout, @NonNull FrameLayout primaryLayout,
      @NonNull FrameLayout secondaryLayout, @NonNull FrameLayout thirdLayout,
      @NonNull TextView forthText, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.forthLayout = forthLayout;
    this.primaryLayout = primaryLayout;
    this.secondaryLayout = secondaryLayout;
    this.thirdLayout = thirdLayout;
    this.forthText = forthText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgeDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgeDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params. Attaching happens in the
    // block below.
    View root = inflater.inflate(R.layout.item_knowledge_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeDrawerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    // If both fl_primary and tv_third are absent, the first break happens at fl_primary. The
    // message then names only that id, and tv_third is never looked up.
    missingId: {
      id = R.id.fl_forth;
      FrameLayout forthLayout = ViewBindings.findChildViewById(rootView, id);
      if (forthLayout == null) {
        break missingId;
      }

      id = R.id.fl_primary;
      FrameLayout primaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (primaryLayout == null) {
        break missingId;
      }

      id = R.id.fl_secondary;
      FrameLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLayout == null) {
        break missingId;
      }

      id = R.id.fl_third;
      FrameLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      // The TextViews are searched only after all four FrameLayouts have been found.
      id = R.id.tv_forth;
      TextView forthText = ViewBindings.findChildViewById(rootView, id);
      if (forthText == null) {
        break missingId;
      }

      id = R.id.tv_primary;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.tv_secondary;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.tv_third;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Argument order must match the constructor: the layouts forth to third, then the texts
      // forth to third.
      return new ItemKnowledgeDrawerBinding((LinearLayout) rootView, forthLayout, primaryLayout,
          secondaryLayout, thirdLayout, forthText, primaryText, secondaryText, thirdText);
    }
    // id holds the last id assigned before the break, which is the first of the eight that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
