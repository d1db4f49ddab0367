/*
 * Binds search_alltype_section_column, a LinearLayout root with a CardView, an ImageView and five
 * TextViews. The inflate overloads inflate that layout and pass the root to bind. bind resolves
 * the seven ids in the order card_pic, iv_avator, tv_article_count, tv_concern, tv_content,
 * tv_subscribe_count, tv_title. It builds the binding only when every one is found, and otherwise
 * throws naming the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class SearchSectionColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by a search of the root's descendants, so card_pic need not be a direct child of the
   * LinearLayout root.
   */
  @NonNull
  public final CardView cardPic;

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

  private SearchSectionColumnBinding(@NonNull LinearLayout rootView, @NonNull CardView cardPic,
      @NonNull ImageView ivAvator, @NonNull TextView tvArticleCount, @NonNull TextView tvConcern,
      @NonNull TextView tvContent, @NonNull TextView tvSubscribeCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardPic = cardPic;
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
  public static SearchSectionColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSectionColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params here; the root stays detached until addView below,
    // and that call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_alltype_section_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSectionColumnBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_pic;
      // Each lookup overwrites id before it searches, so at a break id names the view that was not
      // found.
      CardView cardPic = ViewBindings.findChildViewById(rootView, id);
      if (cardPic == null) {
        break missingId;
      }

      id = R.id.iv_avator;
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

      // Seven lookups precede this line, and a single missing id among them keeps this constructor
      // from running, so no instance holds a null field.
      return new SearchSectionColumnBinding((LinearLayout) rootView, cardPic, ivAvator,
          tvArticleCount, tvConcern, tvContent, tvSubscribeCount, tvTitle);
    }
    // Example: a layout without tv_concern passes card_pic, iv_avator and tv_article_count, breaks
    // at tv_concern, and the message reads "Missing required view with ID:
    // <package>:id/tv_concern".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
