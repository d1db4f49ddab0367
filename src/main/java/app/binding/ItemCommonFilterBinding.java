/*
 * Binds the item_common_filter layout to typed fields. inflate creates the view tree under an
 * optional parent, and bind resolves a SwitchView, two Space views and two text views by id. The
 * ConstraintLayout root is stored twice, as the private root returned by getRoot and as the public
 * constraintContainer field, so both refer to one object. Binding stops with a
 * NullPointerException naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.android.ui.widget.switchview.SwitchView;
import net.milazo.app.R;

public final class ItemCommonFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the generic id group; ItemNewsFileBinding uses the same id for a constraint
   * Group, so the id alone does not tell which view type a layout holds there.
   */
  @NonNull
  public final SwitchView groupSwitch;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView docTypeText;

  @NonNull
  public final TextView timeTypeText;

  private ItemCommonFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchView groupSwitch, @NonNull ConstraintLayout constraintContainer,
      @NonNull Space bottomSpace, @NonNull Space topSpace, @NonNull TextView docTypeText,
      @NonNull TextView timeTypeText) {
    this.rootView = rootView;
    this.groupSwitch = groupSwitch;
    this.constraintContainer = constraintContainer;
    this.bottomSpace = bottomSpace;
    this.topSpace = topSpace;
    this.docTypeText = docTypeText;
    this.timeTypeText = timeTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_filter, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonFilterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.group;
      SwitchView groupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (groupSwitch == null) {
        break missingId;
      }

      // No lookup is needed: the root itself is the container, so this step cannot fail the
      // missing-view check.
      ConstraintLayout constraintContainer = (ConstraintLayout) rootView;

      id = R.id.space_bottom;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tv_doc_type;
      TextView docTypeText = ViewBindings.findChildViewById(rootView, id);
      if (docTypeText == null) {
        break missingId;
      }

      id = R.id.tv_time_type;
      TextView timeTypeText = ViewBindings.findChildViewById(rootView, id);
      if (timeTypeText == null) {
        break missingId;
      }

      return new ItemCommonFilterBinding((ConstraintLayout) rootView, groupSwitch,
          constraintContainer, bottomSpace, topSpace, docTypeText, timeTypeText);
    }
    // Resolves the id left by the failed lookup into its full resource name for the message; for
    // example, R.id.space_top when only that Space is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
