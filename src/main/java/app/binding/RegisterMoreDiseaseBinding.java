/*
 * Inflates the activity_register_moredisease layout and holds its LinearLayout root, a
 * RecyclerView and a TextView. Both inflate overloads pass the view to bind. bind finds each child
 * by ID and builds the holder only if both lookups return a view; otherwise it throws with the
 * missing ID's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class RegisterMoreDiseaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTypes;

  @NonNull
  public final TextView tvSave;

  private RegisterMoreDiseaseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTypes, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.rvTypes = rvTypes;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterMoreDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterMoreDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with a false attach flag so that the root itself is returned. When attachToParent
    // is true the caller must supply a parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_register_moredisease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterMoreDiseaseBinding bind(@NonNull View rootView) {
    int id;
    // id holds rv_types and then tv_save while each is looked up. Whichever lookup first returns
    // null is the one named in the exception below.
    missingId: {
      id = R.id.rv_types;
      RecyclerView rvTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvTypes == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when both views were found. The cast assumes the layout root is a
      // LinearLayout.
      return new RegisterMoreDiseaseBinding((LinearLayout) rootView, rvTypes, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
