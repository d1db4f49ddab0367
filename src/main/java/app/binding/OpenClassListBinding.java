/*
 * Binds key_type_openclasslist: a LinearLayout root holding a cancel image, a RecyclerView, two
 * TextViews and two divider views. inflate builds the tree, and bind resolves the six ids in field
 * order before the private constructor stores them. The binding sets no adapter on the
 * RecyclerView, so callers must supply one before any items appear. A missing view ends bind with
 * a NullPointerException naming its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * {@link ViewBinding} for {@code key_type_openclasslist.xml}
 */
public final class OpenClassListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imCancel;

  /**
   * The AndroidX RecyclerView; the view under rv_news must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View, so the dividers can be any view class; only their presence is checked.
   */
  @NonNull
  public final View viewDivide1;

  @NonNull
  public final View viewDivide2;

  private OpenClassListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imCancel,
      @NonNull RecyclerView rvNews, @NonNull TextView tvMore, @NonNull TextView tvName,
      @NonNull View viewDivide1, @NonNull View viewDivide2) {
    this.rootView = rootView;
    this.imCancel = imCancel;
    this.rvNews = rvNews;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.viewDivide1 = viewDivide1;
    this.viewDivide2 = viewDivide2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenClassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root even when parent is given;
    // addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.key_type_openclasslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.im_cancel;
      ImageView imCancel = ViewBindings.findChildViewById(rootView, id);
      if (imCancel == null) {
        break missingId;
      }

      id = R.id.rv_news;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_divide1;
      View viewDivide1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide1 == null) {
        break missingId;
      }

      id = R.id.view_divide2;
      View viewDivide2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide2 == null) {
        break missingId;
      }

      // All six lookups succeeded, so every field is non-null; the root is cast to LinearLayout,
      // which throws ClassCastException for any other root type.
      return new OpenClassListBinding((LinearLayout) rootView, imCancel, rvNews, tvMore, tvName,
          viewDivide1, viewDivide2);
    }
    // Reached only by a break; id holds the first of im_cancel, rv_news, tv_more, tv_name,
    // view_divide1 and view_divide2 that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
