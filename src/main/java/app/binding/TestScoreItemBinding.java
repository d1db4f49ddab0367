/*
 * Wraps the get_test_score_item_layout layout, exposing its root LinearLayout and three text views
 * for rank, score and title. The inflate overloads create the tree and pass it to bind. bind finds
 * text_rank, text_score and text_title in that order, and either returns the wrapper or throws
 * naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TestScoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textRank;

  @NonNull
  public final TextView textScore;

  @NonNull
  public final TextView textTitle;

  private TestScoreItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textRank,
      @NonNull TextView textScore, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textRank = textRank;
    this.textScore = textScore;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching, so root gets no parent-based
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.get_test_score_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestScoreItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_rank;
      TextView textRank = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRank == null) {
        break missingId;
      }

      id = R.id.text_score;
      TextView textScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textScore == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Returned from inside the labeled block. The code after it runs only when a lookup broke
      // out, for example when text_score is absent, and it then reports text_score even if
      // text_title is also missing.
      return new TestScoreItemBinding((LinearLayout) rootView, textRank, textScore, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
