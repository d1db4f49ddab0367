/*
 * Binds the profession_dialog layout, six TextViews under a LinearLayout root. The inflate
 * overloads inflate unattached and optionally add the root to a parent, then bind resolves each
 * TextView by id in a fixed order. The first id with no matching child ends the block and is named
 * in a NullPointerException, so a caller gets either all six views or none.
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

public final class ProfessionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names differ from their ids: devText is bound from R.id.tv_dev, and likewise manText,
   * otherText, stdText, sufferText and womenText from tv_man, tv_other, tv_std, tv_suffer and
   * tv_women.
   */
  @NonNull
  public final TextView devText;

  @NonNull
  public final TextView manText;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final TextView stdText;

  @NonNull
  public final TextView sufferText;

  @NonNull
  public final TextView womenText;

  private ProfessionDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView devText,
      @NonNull TextView manText, @NonNull TextView otherText, @NonNull TextView stdText,
      @NonNull TextView sufferText, @NonNull TextView womenText) {
    this.rootView = rootView;
    this.devText = devText;
    this.manText = manText;
    this.otherText = otherText;
    this.stdText = stdText;
    this.sufferText = sufferText;
    this.womenText = womenText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfessionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfessionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profession_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfessionDialogBinding bind(@NonNull View rootView) {
    // On a missing child, break out with id set to that child's id.
    int id;
    // The labeled block lets six checks share one error path, and the return inside it means its
    // end is reached only on failure. With tv_std and tv_women both missing, the break at tv_std
    // fires first and that id is reported.
    missingId: {
      id = R.id.tv_dev;
      TextView devText = ViewBindings.findChildViewById(rootView, id);
      if (devText == null) {
        break missingId;
      }

      id = R.id.tv_man;
      TextView manText = ViewBindings.findChildViewById(rootView, id);
      if (manText == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView otherText = ViewBindings.findChildViewById(rootView, id);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.tv_std;
      TextView stdText = ViewBindings.findChildViewById(rootView, id);
      if (stdText == null) {
        break missingId;
      }

      id = R.id.tv_suffer;
      TextView sufferText = ViewBindings.findChildViewById(rootView, id);
      if (sufferText == null) {
        break missingId;
      }

      id = R.id.tv_women;
      TextView womenText = ViewBindings.findChildViewById(rootView, id);
      if (womenText == null) {
        break missingId;
      }

      return new ProfessionDialogBinding((LinearLayout) rootView, devText, manText, otherText,
          stdText, sufferText, womenText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is constructed before this throw, so no binding with a null field can be returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
