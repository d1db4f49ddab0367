/*
 * Wraps the views of the article_scroll_showdetailinfo_head layout in typed final references.
 * Either inflate overload builds the layout and hands its top view to bind. bind looks up each
 * required child by id, then either builds the holder or throws naming the first id it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.CircleImageIconView;

import net.milazo.app.R;

public final class ArticleScrollShowDetailInfoHeadBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; bind casts rootView to RelativeLayout at the constructor call,
   * so a different top view type fails with ClassCastException after the lookups succeed.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CircleImageIconView civ;

  /**
   * Not a looked-up child: bind assigns the top view itself here, so container and getRoot refer
   * to the same object.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvPersonInfo;

  @NonNull
  public final TextView tvSubscribeCount;

  @NonNull
  public final TextView tvSubscribeOrNot;

  private ArticleScrollShowDetailInfoHeadBinding(@NonNull RelativeLayout root,
      @NonNull CircleImageIconView civ, @NonNull RelativeLayout container,
      @NonNull TextView tvPersonInfo, @NonNull TextView tvSubscribeCount,
      @NonNull TextView tvSubscribeOrNot) {
    this.root = root;
    this.civ = civ;
    this.container = container;
    this.tvPersonInfo = tvPersonInfo;
    this.tvSubscribeCount = tvSubscribeCount;
    this.tvSubscribeOrNot = tvSubscribeOrNot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ArticleScrollShowDetailInfoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleScrollShowDetailInfoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent without
    // attaching; attaching is done separately below, and when attachToParent is true parent must
    // be non-null.
    View root = inflater.inflate(R.layout.article_scroll_showdetailinfo_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleScrollShowDetailInfoHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that was missing;
    // with civ and tv_person_info both absent, civ is reported because it is checked first.
    missingId: {
      id = R.id.civ;
      CircleImageIconView civ = ViewBindings.findChildViewById(rootView, id);
      if (civ == null) {
        break missingId;
      }

      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_person_info;
      TextView tvPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonInfo == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_count;
      TextView tvSubscribeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeCount == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_ornot;
      TextView tvSubscribeOrNot = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeOrNot == null) {
        break missingId;
      }

      return new ArticleScrollShowDetailInfoHeadBinding((RelativeLayout) rootView, civ, container,
          tvPersonInfo, tvSubscribeCount, tvSubscribeOrNot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
