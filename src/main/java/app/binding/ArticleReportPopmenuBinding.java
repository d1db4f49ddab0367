/*
 * Wraps the layout_article_report_popmenu layout, a RelativeLayout holding five TextView items, in
 * a typed holder whose fields are all set once and never null. Both inflate overloads build the
 * view tree and then route it through bind. bind finds each item by id and hands them all to the
 * private constructor, so an instance exists only when every item was found. bind can also be
 * called alone on a tree inflated elsewhere, provided its root is a RelativeLayout.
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

import net.milazo.app.R;

public final class ArticleReportPopmenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adjectItem;

  @NonNull
  public final TextView copyItem;

  @NonNull
  public final TextView deleteItem;

  @NonNull
  public final TextView eventItem;

  @NonNull
  public final TextView upItem;

  private ArticleReportPopmenuBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adjectItem, @NonNull TextView copyItem, @NonNull TextView deleteItem,
      @NonNull TextView eventItem, @NonNull TextView upItem) {
    this.rootView = rootView;
    this.adjectItem = adjectItem;
    this.copyItem = copyItem;
    this.deleteItem = deleteItem;
    this.eventItem = eventItem;
    this.upItem = upItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleReportPopmenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and no attach means the inflater has no parent to build the root's layout
    // params from, and the root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleReportPopmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params for the root;
    // attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_article_report_popmenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleReportPopmenuBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookups run in the order below, and the first null breaks out of this block and skips
    // the rest. If both menu_copy and menu_up are absent, only menu_copy is reported.
    missingId: {
      id = R.id.menu_adject;
      TextView adjectItem = ViewBindings.findChildViewById(rootView, id);
      if (adjectItem == null) {
        break missingId;
      }

      id = R.id.menu_copy;
      TextView copyItem = ViewBindings.findChildViewById(rootView, id);
      if (copyItem == null) {
        break missingId;
      }

      id = R.id.menu_delete;
      TextView deleteItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteItem == null) {
        break missingId;
      }

      id = R.id.menu_event;
      TextView eventItem = ViewBindings.findChildViewById(rootView, id);
      if (eventItem == null) {
        break missingId;
      }

      id = R.id.menu_up;
      TextView upItem = ViewBindings.findChildViewById(rootView, id);
      if (upItem == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException even though
      // every item was found.
      return new ArticleReportPopmenuBinding((RelativeLayout) rootView, adjectItem, copyItem,
          deleteItem, eventItem, upItem);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, with
    // package, type and entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
