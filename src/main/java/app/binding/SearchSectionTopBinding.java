/*
 * Gives typed access to the two views of the search_alltype_section_top layout, a text view and a
 * plain View, under a LinearLayout root. The inflate methods build the tree and pass it to bind,
 * which looks both up by id and builds the object only when both exist.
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

/**
 * 搜索界面每个分组的头部。
 */
public final class SearchSectionTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView secNameText;

  @NonNull
  public final View topDivideView;

  private SearchSectionTopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView secNameText, @NonNull View topDivideView) {
    this.rootView = rootView;
    this.secNameText = secNameText;
    this.topDivideView = topDivideView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSectionTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSectionTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; addView attaches the root only when asked and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.search_alltype_section_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSectionTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_sec_name;
      TextView secNameText = ViewBindings.findChildViewById(rootView, id);
      if (secNameText == null) {
        break missingId;
      }

      // Reached only after tv_sec_name was found, so a missing view_block_topdivide is the one
      // reported.
      id = R.id.view_block_topdivide;
      View topDivideView = ViewBindings.findChildViewById(rootView, id);
      if (topDivideView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout.
      return new SearchSectionTopBinding((LinearLayout) rootView, secNameText, topDivideView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
