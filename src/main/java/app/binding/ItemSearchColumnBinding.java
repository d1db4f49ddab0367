/*
 * Holds typed references for the item_search_column layout, a LinearLayout root with seven
 * children: an ImageView, five TextViews and one plain View bound from the divide ID. inflate
 * builds the tree and hands it to bind. bind resolves the seven in declaration order and throws on
 * the first absent one, so a returned instance has every field set.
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

public final class ItemSearchColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so its lookup accepts any view class with the divide ID.
   */
  @NonNull
  public final View divide;

  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final TextView tvArticleCount;

  @NonNull
  public final TextView tvConcern;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubscribeCount;

  @NonNull
  public final TextView tvTitle;

  private ItemSearchColumnBinding(@NonNull LinearLayout rootView, @NonNull View divide,
      @NonNull ImageView ivAvator, @NonNull TextView tvArticleCount, @NonNull TextView tvConcern,
      @NonNull TextView tvContent, @NonNull TextView tvSubscribeCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divide = divide;
    this.ivAvator = ivAvator;
    this.tvArticleCount = tvArticleCount;
    this.tvConcern = tvConcern;
    this.tvContent = tvContent;
    this.tvSubscribeCount = tvSubscribeCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. The addView below does the attaching and needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchColumnBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves the failed ID for the message. If tv_concern
    // and tv_content were both absent, tv_concern is reported.
    missingId: {
      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.iv_avator;
      // Because of the ImageView type, a view with iv_avator but of another class throws
      // ClassCastException instead of the missing-view error.
      ImageView ivAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.tv_article_count;
      TextView tvArticleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleCount == null) {
        break missingId;
      }

      id = R.id.tv_concern;
      TextView tvConcern = ViewBindings.findChildViewById(rootView, id);
      if (tvConcern == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_count;
      TextView tvSubscribeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all seven children are found.
      return new ItemSearchColumnBinding((LinearLayout) rootView, divide, ivAvator, tvArticleCount,
          tvConcern, tvContent, tvSubscribeCount, tvTitle);
    }
    // getResourceName converts the int ID to text such as package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
