/*
 * Gives typed access to the views of the answer-detail layout. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each required child by id and constructs the
 * binding only when every one is found. bind may also be given a root that is already inflated.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.numberprogressbar.NumberProgressBar;

import net.milazo.app.R;

/**
 * A view binding for the layout file {@code R.layout.activity_answer_detail}.
 */
public final class AnswerDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * The root frame itself.
   */
  @NonNull
  public final FrameLayout rootFrame;

  /**
   * Progress bar.
   */
  @NonNull
  public final NumberProgressBar progressbar;

  @NonNull
  public final FrameLayout webContainer;

  private AnswerDetailBinding(@NonNull FrameLayout root, @NonNull FrameLayout rootFrame,
      @NonNull NumberProgressBar progressbar, @NonNull FrameLayout webContainer) {
    this.root = root;
    this.rootFrame = rootFrame;
    this.progressbar = progressbar;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AnswerDetailBinding bind(@NonNull View view) {
    // Holds the id of the lookup in progress, so after a break it names the first child that was
    // not found.
    int id;
    missingId: {
      // The root itself serves as rootFrame, so rootFrame and root are the same object; a root
      // that is not a FrameLayout throws ClassCastException here.
      FrameLayout rootFrame = (FrameLayout) view;

      id = R.id.progressbar;
      NumberProgressBar progressbar = ViewBindings.findChildViewById(view, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(view, id);
      if (webContainer == null) {
        break missingId;
      }

      return new AnswerDetailBinding((FrameLayout) view, rootFrame, progressbar, webContainer);
    }
    // Reached only through a break; getResourceName turns the saved numeric id into its resource
    // name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AnswerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand, so parent only supplies
    // layout parameters; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_answer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
