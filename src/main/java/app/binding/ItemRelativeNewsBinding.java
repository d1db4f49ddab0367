/*
 * Binds a news row with a title, time, counters, tags, a recommend label and an image area under a
 * FrameLayout root. inflate inflates the layout and hands the root to bind, the single place where
 * children are resolved. bind looks up nine children in a fixed order and stores each in a final
 * field through the private constructor. The first missing child ends the process with a
 * NullPointerException naming its resource, so no binding is ever built with a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ItemRelativeNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every child field is final and filled only by the constructor, so the references never change
   * for the life of the binding.
   */
  @NonNull
  public final TextView collectTimeText;

  @NonNull
  public final FrameLayout rightLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView itemTitleText;

  @NonNull
  public final TextView commentNumText;

  @NonNull
  public final TextView readNumText;

  @NonNull
  public final TextView recommendText;

  @NonNull
  public final TextView tag1Text;

  @NonNull
  public final TextView tag2Text;

  /**
   * The constructor takes the views in the same order bind finds them. Adding a child means
   * extending the lookups, this parameter list and the call in bind together.
   */
  private ItemRelativeNewsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView collectTimeText, @NonNull FrameLayout rightLayout,
      @NonNull ImageView imageView, @NonNull TextView itemTitleText,
      @NonNull TextView commentNumText, @NonNull TextView readNumText,
      @NonNull TextView recommendText, @NonNull TextView tag1Text, @NonNull TextView tag2Text) {
    this.rootView = rootView;
    this.collectTimeText = collectTimeText;
    this.rightLayout = rightLayout;
    this.imageView = imageView;
    this.itemTitleText = itemTitleText;
    this.commentNumText = commentNumText;
    this.readNumText = readNumText;
    this.recommendText = recommendText;
    this.tag1Text = tag1Text;
    this.tag2Text = tag2Text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelativeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelativeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, with attachment left to addView. For example,
    // inflate(inflater, list, false) returns a detached row sized for list.
    View root = inflater.inflate(R.layout.item_relative_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelativeNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each lookup writes id first. If collect_time is present but fl_right is missing, the break
      // leaves id set to fl_right, and that name reaches the message.
      id = R.id.collect_time;
      TextView collectTimeText = ViewBindings.findChildViewById(rootView, id);
      if (collectTimeText == null) {
        break missingId;
      }

      id = R.id.fl_right;
      FrameLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // imageView holds the view whose id is imageview and is separate from the FrameLayout at
      // fl_right, since each comes from its own lookup.
      id = R.id.imageview;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitleText = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleText == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView commentNumText = ViewBindings.findChildViewById(rootView, id);
      if (commentNumText == null) {
        break missingId;
      }

      id = R.id.tv_read_num;
      TextView readNumText = ViewBindings.findChildViewById(rootView, id);
      if (readNumText == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView recommendText = ViewBindings.findChildViewById(rootView, id);
      if (recommendText == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tag1Text = ViewBindings.findChildViewById(rootView, id);
      if (tag1Text == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tag2Text = ViewBindings.findChildViewById(rootView, id);
      if (tag2Text == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root is cast to FrameLayout to match the
      // field type.
      return new ItemRelativeNewsBinding((FrameLayout) rootView, collectTimeText, rightLayout,
          imageView, itemTitleText, commentNumText, readNumText, recommendText, tag1Text,
          tag2Text);
    }
    // This path runs only through a break, so id always names a child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
