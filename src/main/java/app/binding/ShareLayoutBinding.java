/*
 * Wraps the share_layout layout, a RelativeLayout root, in a typed holder. Two of its children are
 * included sub-layouts, and this holder exposes them as SharePosterBinding and
 * ShareBottomButtonsBinding objects rather than as plain views. bind finds each child by id in
 * turn. For the two included ones it immediately calls the nested binding's bind, so their inner
 * views are checked as part of this bind. Both inflate overloads end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ShareLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SharePosterBinding layoutSharePoster;

  @NonNull
  public final LinearLayout llShareSection;

  @NonNull
  public final ShareBottomButtonsBinding shareBottomButtons;

  @NonNull
  public final TextView shareCancel;

  @NonNull
  public final TextView shareTitle;

  private ShareLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SharePosterBinding layoutSharePoster, @NonNull LinearLayout llShareSection,
      @NonNull ShareBottomButtonsBinding shareBottomButtons, @NonNull TextView shareCancel,
      @NonNull TextView shareTitle) {
    this.rootView = rootView;
    this.layoutSharePoster = layoutSharePoster;
    this.llShareSection = llShareSection;
    this.shareBottomButtons = shareBottomButtons;
    this.shareCancel = shareCancel;
    this.shareTitle = shareTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no layout params from a parent and the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; the add is manual, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first null among the outer lookups breaks out, and the exception names that outer id.
    missingId: {
      id = R.id.layout_share_poster;
      View layoutSharePoster = ViewBindings.findChildViewById(rootView, id);
      if (layoutSharePoster == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups. If a view inside the poster is missing, its
      // own exception is thrown, and a missing ll_share_section or share_title is never reached or
      // reported.
      SharePosterBinding binding_layoutSharePoster = SharePosterBinding.bind(layoutSharePoster);

      id = R.id.ll_share_section;
      LinearLayout llShareSection = ViewBindings.findChildViewById(rootView, id);
      if (llShareSection == null) {
        break missingId;
      }

      id = R.id.share_bottom_buttons;
      View shareBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (shareBottomButtons == null) {
        break missingId;
      }
      // The same applies here: a missing inner button stops binding before share_cancel and
      // share_title are looked up.
      ShareBottomButtonsBinding binding_shareBottomButtons = ShareBottomButtonsBinding.bind(shareBottomButtons);

      id = R.id.share_cancel;
      TextView shareCancel = ViewBindings.findChildViewById(rootView, id);
      if (shareCancel == null) {
        break missingId;
      }

      id = R.id.share_title;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      // The included parts are stored as their bindings, so callers reach their inner views
      // through these fields. The root cast runs only after all five outer lookups succeed.
      return new ShareLayoutBinding((RelativeLayout) rootView, binding_layoutSharePoster,
          llShareSection, binding_shareBottomButtons, shareCancel, shareTitle);
    }
    // Only breaks from the outer lookups reach here; failures inside the nested binds leave
    // through those binds instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
