/*
 * Binds the activity_skill_introduction layout, exposing an EditText and a Toolbar under a
 * LinearLayout top view. inflate creates the tree, and bind resolves both children by id,
 * returning the holder or throwing with the first missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class SkillIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Editable text child found under the et_skill id.
   */
  @NonNull
  public final EditText skillEdit;

  @NonNull
  public final Toolbar toolbar;

  private SkillIntroductionBinding(@NonNull LinearLayout root, @NonNull EditText skillEdit,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.skillEdit = skillEdit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SkillIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkillIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the branch below attaches only on request and needs parent to be non-null
    // then.
    View root = inflater.inflate(R.layout.activity_skill_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkillIntroductionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // et_skill is checked before toolbar, so when both are missing the message names et_skill.
      id = R.id.et_skill;
      EditText skillEdit = ViewBindings.findChildViewById(rootView, id);
      if (skillEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SkillIntroductionBinding((LinearLayout) rootView, skillEdit, toolbar);
    }
    // id is the value set just before the failed lookup, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
