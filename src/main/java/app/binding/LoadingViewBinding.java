/*
 * Gives typed access to the views of the loading_view layout, whose root is a FrameLayout. The
 * inflate methods build the tree and pass it to bind. bind finds the four required children by id
 * and reuses the root itself as the loading container before calling the private constructor. The
 * object holds fixed references only.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * 加载进度、搜索为空等文字提示布局的绑定类。
 */
public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyTipLayout;

  /**
   * Same object as the root view, so changing it changes what getRoot returns.
   */
  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView searchResultTipText;

  private LoadingViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyTipLayout, @NonNull FrameLayout loadingContainer,
      @NonNull ProgressBar progressBar, @NonNull TextView emptyText,
      @NonNull TextView searchResultTipText) {
    this.rootView = rootView;
    this.emptyTipLayout = emptyTipLayout;
    this.loadingContainer = loadingContainer;
    this.progressBar = progressBar;
    this.emptyText = emptyText;
    this.searchResultTipText = searchResultTipText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; addView attaches the root only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_empty_tip;
      LinearLayout emptyTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyTipLayout == null) {
        break missingId;
      }

      // Not a lookup: the root is cast directly, so id is not updated here. A root that is not a
      // FrameLayout throws ClassCastException rather than the missing-view exception.
      FrameLayout loadingContainer = (FrameLayout) rootView;

      id = R.id.pb;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tv_search_result_tip;
      TextView searchResultTipText = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTipText == null) {
        break missingId;
      }

      return new LoadingViewBinding((FrameLayout) rootView, emptyTipLayout, loadingContainer,
          progressBar, emptyText, searchResultTipText);
    }
    // id holds the first lookup that failed, in the order above. For example, a missing pb with
    // ll_empty_tip present reports the pb resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
