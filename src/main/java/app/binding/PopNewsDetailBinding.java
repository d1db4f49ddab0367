/*
 * Binds the news detail popup layout: a LinearLayout root holding four FrameLayout actions
 * (collect, comment, correction, share), a share label and a plain view. The inflate overloads
 * build the tree and pass it to bind, which looks up the six children in declaration order. It
 * builds the binding only when all of them exist; otherwise the first absent id goes into a
 * NullPointerException message.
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

public final class PopNewsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCollect;

  @NonNull
  public final FrameLayout flComment;

  @NonNull
  public final FrameLayout flCorrection;

  @NonNull
  public final FrameLayout flShare;

  @NonNull
  public final TextView tvShare;

  /**
   * Typed as plain View, so a view of any class with the view_line id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private PopNewsDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCollect,
      @NonNull FrameLayout flComment, @NonNull FrameLayout flCorrection,
      @NonNull FrameLayout flShare, @NonNull TextView tvShare, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flCollect = flCollect;
    this.flComment = flComment;
    this.flCorrection = flCorrection;
    this.flShare = flShare;
    this.tvShare = tvShare;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view joins parent solely through the addView
    // call when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNewsDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Lookups run in a fixed order. If both fl_comment and fl_share are absent, the error names
      // fl_comment because it is checked first.
      id = R.id.fl_collect;
      FrameLayout flCollect = ViewBindings.findChildViewById(rootView, id);
      if (flCollect == null) {
        break missingId;
      }

      id = R.id.fl_comment;
      FrameLayout flComment = ViewBindings.findChildViewById(rootView, id);
      if (flComment == null) {
        break missingId;
      }

      id = R.id.fl_correction;
      FrameLayout flCorrection = ViewBindings.findChildViewById(rootView, id);
      if (flCorrection == null) {
        break missingId;
      }

      id = R.id.fl_share;
      FrameLayout flShare = ViewBindings.findChildViewById(rootView, id);
      if (flShare == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups succeed, so a root of another ViewGroup
      // type fails with ClassCastException at this point.
      return new PopNewsDetailBinding((LinearLayout) rootView, flCollect, flComment, flCorrection,
          flShare, tvShare, viewLine);
    }
    // id holds the id of the failed lookup, since each break follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
