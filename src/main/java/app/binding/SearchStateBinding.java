/*
 * Gives typed access to the views of the layout_search_state layout: a state image, a progress
 * bar, and a result tip and title. inflate builds the tree and calls bind. bind checks the four
 * children in order, takes the root itself as the container, and returns one object. If any child
 * is absent, bind throws with that child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.MediumTextView;

import net.milazo.app.R;

public final class SearchStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView stateImage;

  /**
   * This is the root view under a second name, so container and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resultTipText;

  @NonNull
  public final MediumTextView resultTitleText;

  private SearchStateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView stateImage,
      @NonNull ConstraintLayout container, @NonNull ProgressBar progressBar,
      @NonNull TextView resultTipText, @NonNull MediumTextView resultTitleText) {
    this.rootView = rootView;
    this.stateImage = stateImage;
    this.container = container;
    this.progressBar = progressBar;
    this.resultTipText = resultTipText;
    this.resultTitleText = resultTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_search_state;
      ImageView stateImage = ViewBindings.findChildViewById(rootView, id);
      if (stateImage == null) {
        break missingId;
      }

      // This line does not change id. If the progress bar lookup below fails, the reported id is
      // pb, not the earlier image id.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.pb;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_search_result_tip;
      TextView resultTipText = ViewBindings.findChildViewById(rootView, id);
      if (resultTipText == null) {
        break missingId;
      }

      id = R.id.tv_search_result_title;
      // The lookup returns whatever type the variable asks for. A view with this id that is not a
      // MediumTextView throws ClassCastException here instead of being reported as missing.
      MediumTextView resultTitleText = ViewBindings.findChildViewById(rootView, id);
      if (resultTitleText == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as the container, through separate
      // casts to ConstraintLayout.
      return new SearchStateBinding((ConstraintLayout) rootView, stateImage, container,
          progressBar, resultTipText, resultTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException that names the first absent view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
