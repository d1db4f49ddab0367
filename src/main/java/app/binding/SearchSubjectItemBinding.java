/*
 * Inflates or wraps the item_search_alllist_subject layout and holds its root LinearLayout, an
 * image view, six text views and two plain views as final fields. The one-argument inflate
 * delegates to the three-argument form. That form inflates without attaching, adds the root to
 * parent only on request, and hands it to bind. bind resolves the nine children in a fixed order
 * and either returns them all or throws, naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * A view binding class for the layout file R.layout.item_search_alllist_subject
 */
public final class SearchSubjectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSignUpStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so view_line and view_line2 may be any view class in the layout and offer
   * only View methods here.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  private SearchSubjectItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imDesc,
      @NonNull TextView tvPrice, @NonNull TextView tvSignUpStatus, @NonNull TextView tvStatus,
      @NonNull TextView tvTag, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.imDesc = imDesc;
    this.tvPrice = tvPrice;
    this.tvSignUpStatus = tvSignUpStatus;
    this.tvStatus = tvStatus;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached, without layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the layout root instead of parent,
    // which bind needs. Attaching with a null parent would fail in addView.
    View root = inflater.inflate(R.layout.item_search_alllist_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSubjectItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The order is im_desc, tv_price, tv_sign_up_status, tv_status, tv_tag, tv_time, tv_title,
      // view_line, view_line2. A layout missing tv_status and view_line reports tv_status.
      id = R.id.im_desc;
      ImageView imDesc = ViewBindings.findChildViewById(rootView, id);
      if (imDesc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_status;
      TextView tvSignUpStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // The lookup is typed as View, so any view carrying this id passes.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException only after all nine
      // lookups succeeded.
      return new SearchSubjectItemBinding((LinearLayout) rootView, imDesc, tvPrice, tvSignUpStatus,
          tvStatus, tvTag, tvTime, tvTitle, viewLine, viewLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
