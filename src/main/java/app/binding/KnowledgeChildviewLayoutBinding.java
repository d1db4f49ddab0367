/*
 * Binds a knowledge child row: a LinearLayout root with a required RadioButton under
 * childe_checkbox and a required TextView under childe_text_content. bind finds the radio button
 * first and the text second, and builds the instance only when both are present. Each inflate
 * overload inflates the layout and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class KnowledgeChildviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its type is RadioButton even though the field and id say checkbox.
   */
  @NonNull
  public final RadioButton checkbox;

  @NonNull
  public final TextView contentText;

  private KnowledgeChildviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton checkbox, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeChildviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeChildviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater. The block below does it and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.knowledge_childview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeChildviewLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.childe_checkbox;
      // A view under childe_checkbox that is not a RadioButton throws ClassCastException here,
      // because the generic result is cast to the variable's type.
      RadioButton checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // Looked up only after the radio button has been found, so a missing checkbox is reported
      // first.
      id = R.id.childe_text_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The cast of the root comes last, after both children have been found.
      return new KnowledgeChildviewLayoutBinding((LinearLayout) rootView, checkbox, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
