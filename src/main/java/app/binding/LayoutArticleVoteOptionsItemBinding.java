/*
 * Binds one vote-option row with selection controls (a check box and a radio button), a title, and
 * a result section of a bar, a percentage and a value. The root is a LinearLayout. inflate builds
 * the view tree and hands it to bind. bind finds nine children in a fixed order and passes them to
 * the private constructor, so a binding exists only with every field set. The first missing child
 * stops bind with a NullPointerException naming that id. Both selection controls are always bound,
 * whichever one a caller shows.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class LayoutArticleVoteOptionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout optionLayout;

  @NonNull
  public final CheckBox optionCheckBox;

  /**
   * finLayout and the three fields after it all come from ids beginning article_vote_option_fin,
   * and are found by separate lookups.
   */
  @NonNull
  public final LinearLayout finLayout;

  @NonNull
  public final ProgressBar finBar;

  @NonNull
  public final TextView finPercentText;

  @NonNull
  public final TextView finValText;

  /**
   * A second LinearLayout distinct from rootView, because the lookup searches only the root's
   * descendants and never matches the root itself.
   */
  @NonNull
  public final LinearLayout optionContainer;

  @NonNull
  public final RadioButton optionRadioButton;

  @NonNull
  public final TextView optionTitleText;

  private LayoutArticleVoteOptionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout optionLayout, @NonNull CheckBox optionCheckBox,
      @NonNull LinearLayout finLayout, @NonNull ProgressBar finBar,
      @NonNull TextView finPercentText, @NonNull TextView finValText,
      @NonNull LinearLayout optionContainer, @NonNull RadioButton optionRadioButton,
      @NonNull TextView optionTitleText) {
    this.rootView = rootView;
    this.optionLayout = optionLayout;
    this.optionCheckBox = optionCheckBox;
    this.finLayout = finLayout;
    this.finBar = finBar;
    this.finPercentText = finPercentText;
    this.finValText = finValText;
    this.optionContainer = optionContainer;
    this.optionRadioButton = optionRadioButton;
    this.optionTitleText = optionTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArticleVoteOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArticleVoteOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_article_vote_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArticleVoteOptionsItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // optionLayout is looked up first. A layout lacking several children reports
      // article_vote_option before any other.
      id = R.id.article_vote_option;
      RelativeLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.article_vote_option_cb;
      CheckBox optionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (optionCheckBox == null) {
        break missingId;
      }

      // Each of the four lookups that follow stores its id before searching, so a break within
      // that run reports which of them was absent.
      id = R.id.article_vote_option_fin;
      LinearLayout finLayout = ViewBindings.findChildViewById(rootView, id);
      if (finLayout == null) {
        break missingId;
      }

      id = R.id.article_vote_option_fin_bar;
      ProgressBar finBar = ViewBindings.findChildViewById(rootView, id);
      if (finBar == null) {
        break missingId;
      }

      id = R.id.article_vote_option_fin_percent;
      TextView finPercentText = ViewBindings.findChildViewById(rootView, id);
      if (finPercentText == null) {
        break missingId;
      }

      id = R.id.article_vote_option_fin_val;
      TextView finValText = ViewBindings.findChildViewById(rootView, id);
      if (finValText == null) {
        break missingId;
      }

      // The view at article_vote_option_layout is typed as LinearLayout here, while the one at
      // article_vote_option is typed as RelativeLayout. Each view must be of its declared class
      // for the assignment to succeed.
      id = R.id.article_vote_option_layout;
      LinearLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionContainer == null) {
        break missingId;
      }

      id = R.id.article_vote_option_rb;
      RadioButton optionRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (optionRadioButton == null) {
        break missingId;
      }

      id = R.id.article_vote_option_title;
      TextView optionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (optionTitleText == null) {
        break missingId;
      }

      // All nine children are non-null here. The root is cast to LinearLayout, and a root of
      // another type throws ClassCastException at this point.
      return new LayoutArticleVoteOptionsItemBinding((LinearLayout) rootView, optionLayout,
          optionCheckBox, finLayout, finBar, finPercentText, finValText, optionContainer,
          optionRadioButton, optionTitleText);
    }
    // Resolves the id left by the last assignment to its resource name, e.g. a missing
    // article_vote_option_rb is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
