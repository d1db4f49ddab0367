/*
 * Binds the foot_knowledge_layout layout, a LinearLayout root, to four TextView fields. inflate
 * creates the tree and passes its root to bind, which finds each view by id and throws
 * NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class FootKnowledgeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so callers reach this and the other three views through TextView methods
   * only.
   */
  @NonNull
  public final TextView commitTest;

  @NonNull
  public final TextView countryEdit;

  @NonNull
  public final TextView nameEdit;

  @NonNull
  public final TextView provinceEdit;

  private FootKnowledgeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commitTest, @NonNull TextView countryEdit, @NonNull TextView nameEdit,
      @NonNull TextView provinceEdit) {
    this.rootView = rootView;
    this.commitTest = commitTest;
    this.countryEdit = countryEdit;
    this.nameEdit = nameEdit;
    this.provinceEdit = provinceEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootKnowledgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootKnowledgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout's own root rather than parent, so bind can cast it;
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.foot_knowledge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootKnowledgeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go commit_test, country_edit, name_edit, province_edit. For example, with name_edit
    // absent, the first two succeed, the third breaks out and the message names name_edit.
    missingId: {
      id = R.id.commit_test;
      TextView commitTest = ViewBindings.findChildViewById(rootView, id);
      if (commitTest == null) {
        break missingId;
      }

      id = R.id.country_edit;
      TextView countryEdit = ViewBindings.findChildViewById(rootView, id);
      if (countryEdit == null) {
        break missingId;
      }

      id = R.id.name_edit;
      TextView nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.province_edit;
      TextView provinceEdit = ViewBindings.findChildViewById(rootView, id);
      if (provinceEdit == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new FootKnowledgeLayoutBinding((LinearLayout) rootView, commitTest, countryEdit,
          nameEdit, provinceEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
