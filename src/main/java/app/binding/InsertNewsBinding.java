/*
 * Binds the views of the activity_inser_news layout, whose root is a FrameLayout, to ten typed
 * fields. inflate creates the layout and hands its root to bind, or a caller passes an inflated
 * root to bind directly. bind checks each ID in a fixed order and builds the object only when all
 * are present; otherwise it throws, naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.loadmore.LoadMoreListViewContainer;

import net.milazo.app.R;

/**
 * Every field is final and non-null once constructed, since bind returns an instance only after
 * each lookup succeeded.
 */
public final class InsertNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * The lookup result is assigned to this imported type, so the view under load_more_list must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LoadMoreListViewContainer loadMoreList;

  @NonNull
  public final ListView lvNews;

  @NonNull
  public final ListView lvSearchHistory;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCancalSearch;

  @NonNull
  public final TextView tvEmpty;

  private InsertNewsBinding(@NonNull FrameLayout root, @NonNull EditText etSearch,
      @NonNull ImageView ivClearText, @NonNull LinearLayout llSearch,
      @NonNull LoadMoreListViewContainer loadMoreList, @NonNull ListView lvNews,
      @NonNull ListView lvSearchHistory, @NonNull RelativeLayout rlSearch, @NonNull Toolbar toolbar,
      @NonNull TextView tvCancalSearch, @NonNull TextView tvEmpty) {
    this.root = root;
    this.etSearch = etSearch;
    this.ivClearText = ivClearText;
    this.llSearch = llSearch;
    this.loadMoreList = loadMoreList;
    this.lvNews = lvNews;
    this.lvSearchHistory = lvSearchHistory;
    this.rlSearch = rlSearch;
    this.toolbar = toolbar;
    this.tvCancalSearch = tvCancalSearch;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static InsertNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsertNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout's own FrameLayout root, with
    // parent used only for layout params. Attaching happens by hand below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_inser_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsertNewsBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id left at the failing ID; if lv_news is
    // absent, the walk stops there and lv_search_history, rl_search and the later IDs are never
    // checked.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear_text;
      ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.load_more_list;
      LoadMoreListViewContainer loadMoreList = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreList == null) {
        break missingId;
      }

      id = R.id.lv_news;
      ListView lvNews = ViewBindings.findChildViewById(rootView, id);
      if (lvNews == null) {
        break missingId;
      }

      id = R.id.lv_search_history;
      ListView lvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (lvSearchHistory == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancal_search;
      TextView tvCancalSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancalSearch == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout, matching the type of the root
      // field.
      return new InsertNewsBinding((FrameLayout) rootView, etSearch, ivClearText, llSearch,
          loadMoreList, lvNews, lvSearchHistory, rlSearch, toolbar, tvCancalSearch, tvEmpty);
    }
    // The failing integer ID is turned into its resource name so the exception message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
