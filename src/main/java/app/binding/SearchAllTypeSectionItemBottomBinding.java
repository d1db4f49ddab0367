/*
 * Binds the search_alltype_sectionitem_bottom layout, whose ConstraintLayout root holds an
 * ImageView, two TextViews and a plain View. The root is exposed twice, as the private rootView
 * returned by getRoot and as the public rootLayout, so both reference one object. bind finds
 * iv_right_placeholder, tv_search_more_tip, tv_sec_name and view_block_topdivide in that order and
 * throws on the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class SearchAllTypeSectionItemBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRightPlaceholder;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvSearchMoreTip;

  @NonNull
  public final TextView tvSecName;

  /**
   * Declared as plain View, so whatever widget carries view_block_topdivide is accepted without a
   * type check.
   */
  @NonNull
  public final View viewBlockTopDivide;

  private SearchAllTypeSectionItemBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRightPlaceholder, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvSearchMoreTip, @NonNull TextView tvSecName,
      @NonNull View viewBlockTopDivide) {
    this.rootView = rootView;
    this.ivRightPlaceholder = ivRightPlaceholder;
    this.rootLayout = rootLayout;
    this.tvSearchMoreTip = tvSearchMoreTip;
    this.tvSecName = tvSecName;
    this.viewBlockTopDivide = viewBlockTopDivide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAllTypeSectionItemBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAllTypeSectionItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. The view is added to it below just when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.search_alltype_sectionitem_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAllTypeSectionItemBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_right_placeholder;
      ImageView ivRightPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivRightPlaceholder == null) {
        break missingId;
      }

      // rootLayout needs no lookup because it is the root itself. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the first child has already been
      // found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_search_more_tip;
      TextView tvSearchMoreTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchMoreTip == null) {
        break missingId;
      }

      id = R.id.tv_sec_name;
      TextView tvSecName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecName == null) {
        break missingId;
      }

      id = R.id.view_block_topdivide;
      View viewBlockTopdivide = ViewBindings.findChildViewById(rootView, id);
      if (viewBlockTopdivide == null) {
        break missingId;
      }

      return new SearchAllTypeSectionItemBottomBinding((ConstraintLayout) rootView,
          ivRightPlaceholder, rootLayout, tvSearchMoreTip, tvSecName, viewBlockTopdivide);
    }
    // On a break, id holds the first of the four child ids not found. For example, it is
    // R.id.tv_sec_name when the first two lookups succeed and that one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
