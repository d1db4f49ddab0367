/*
 * Binds item_question_paper, a FrameLayout holding two required TextViews, tv_paper_title and
 * tv_preview. inflate builds the tree and hands the root to bind. bind looks up both ids in that
 * order and only then builds the holder. getRoot returns the FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class QuestionPaperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvPaperTitle;

  @NonNull
  public final TextView tvPreview;

  private QuestionPaperBinding(@NonNull FrameLayout rootView, @NonNull TextView tvPaperTitle,
      @NonNull TextView tvPreview) {
    this.rootView = rootView;
    this.tvPaperTitle = tvPaperTitle;
    this.tvPreview = tvPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout params; the addView below
    // attaches only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_question_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionPaperBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // If both views are absent, tv_paper_title is the one reported, since its lookup runs first
    // and breaks out of the block.
    missingId: {
      id = R.id.tv_paper_title;
      TextView tvPaperTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperTitle == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      // The cast to FrameLayout comes after both lookups, so a wrong root type throws
      // ClassCastException here.
      return new QuestionPaperBinding((FrameLayout) rootView, tvPaperTitle, tvPreview);
    }
    // The id left from the failed lookup becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
