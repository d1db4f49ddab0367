/*
 * Wraps the knowledge drawer header layout: an image, a menu RecyclerView and four text views,
 * each exposed as a final field. inflate creates the tree, and bind locates the six children under
 * the LinearLayout root in a fixed order. bind either returns a complete binding or throws when a
 * child is missing. Callers use getRoot() to place the header and the fields to fill it.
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

public final class DrawerKnowledgeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imHeader;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDrawerTitle;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvSubscribe;

  private DrawerKnowledgeHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imHeader,
      @NonNull RecyclerView rvMenu, @NonNull TextView tvCategory, @NonNull TextView tvDrawerTitle,
      @NonNull TextView tvHot, @NonNull TextView tvSubscribe) {
    this.rootView = rootView;
    this.imHeader = imHeader;
    this.rvMenu = rvMenu;
    this.tvCategory = tvCategory;
    this.tvDrawerTitle = tvDrawerTitle;
    this.tvHot = tvHot;
    this.tvSubscribe = tvSubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerKnowledgeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // In this detached form, the header root gets no layout params from a parent until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerKnowledgeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means inflate returns the header root itself. With attachToParent true, the root
    // is then added by addView, so parent must be non-null.
    View root = inflater.inflate(R.layout.drawer_knowledge_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerKnowledgeHeaderBinding bind(@NonNull View rootView) {
    // Breaks to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.im_header;
      ImageView imHeader = ViewBindings.findChildViewById(rootView, id);
      if (imHeader == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      // The four TextView lookups share one type, so only the id distinguishes them; swapping two
      // of these ids in the layout would still bind without error.
      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_drawer_title;
      TextView tvDrawerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerTitle == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      // Execution reaches this line only when all six lookups succeeded. The root must be a
      // LinearLayout, or the cast throws.
      return new DrawerKnowledgeHeaderBinding((LinearLayout) rootView, imHeader, rvMenu,
          tvCategory, tvDrawerTitle, tvHot, tvSubscribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
