/*
 * Binds the fragment_suffer_manage layout, whose RelativeLayout root holds an empty-state
 * FrameLayout and ImageView, two ListViews, a LinearLayout, and two TextViews. Callers go through
 * an inflate overload or bind an existing tree. bind looks the seven views up in fixed order and
 * builds the binding only when none is missing. The class itself sets no adapters, text or
 * visibility; it only stores the references it found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class SufferManageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final ImageView emptyImage;

  /**
   * readList and unreadList share the ListView type, so swapping their ids or constructor
   * arguments compiles and binds without error but puts each list in the other's field.
   */
  @NonNull
  public final ListView readList;

  @NonNull
  public final ListView unreadList;

  @NonNull
  public final LinearLayout othersLayout;

  @NonNull
  public final TextView otherContent;

  @NonNull
  public final TextView unreadNum;

  /**
   * Both ListViews and both TextViews share types, so argument order alone keeps them apart; bind
   * must pass them in this exact order.
   */
  private SufferManageBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout emptyLayout,
      @NonNull ImageView emptyImage, @NonNull ListView readList, @NonNull ListView unreadList,
      @NonNull LinearLayout othersLayout, @NonNull TextView otherContent,
      @NonNull TextView unreadNum) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyImage = emptyImage;
    this.readList = readList;
    this.unreadList = unreadList;
    this.othersLayout = othersLayout;
    this.otherContent = otherContent;
    this.unreadNum = unreadNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SufferManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SufferManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the RelativeLayout root, which bind casts, instead
    // of the parent.
    View root = inflater.inflate(R.layout.fragment_suffer_manage, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SufferManageBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report its resource name.
    int id;
    // Lookup order is fl_empty, im_empty, list_read, list_unread, ll_others, tv_other_content,
    // tv_unread_num; for example, a layout lacking both list_read and tv_unread_num fails naming
    // list_read.
    missingId: {
      id = R.id.fl_empty;
      FrameLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.im_empty;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.list_read;
      ListView readList = ViewBindings.findChildViewById(rootView, id);
      if (readList == null) {
        break missingId;
      }

      id = R.id.list_unread;
      ListView unreadList = ViewBindings.findChildViewById(rootView, id);
      if (unreadList == null) {
        break missingId;
      }

      id = R.id.ll_others;
      LinearLayout othersLayout = ViewBindings.findChildViewById(rootView, id);
      if (othersLayout == null) {
        break missingId;
      }

      id = R.id.tv_other_content;
      TextView otherContent = ViewBindings.findChildViewById(rootView, id);
      if (otherContent == null) {
        break missingId;
      }

      id = R.id.tv_unread_num;
      TextView unreadNum = ViewBindings.findChildViewById(rootView, id);
      if (unreadNum == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null; the root must still be a
      // RelativeLayout for this cast to succeed.
      return new SufferManageBinding((RelativeLayout) rootView, emptyLayout, emptyImage, readList,
          unreadList, othersLayout, otherContent, unreadNum);
    }
    // getResourceName turns the numeric id into a package:type/entry string so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
