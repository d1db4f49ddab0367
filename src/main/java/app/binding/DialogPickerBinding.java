/*
 * Binds a picker dialog layout: a LinearLayout root with close and select buttons, a PickerView
 * and a title text view. Views come from bind, either directly on an existing root or after
 * inflate builds one. bind needs all four ids and throws a NullPointerException naming the first
 * one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.PickerView;

import net.milazo.app.R;

public final class DialogPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button selectButton;

  @NonNull
  public final PickerView picker;

  @NonNull
  public final TextView selectTitleText;

  private DialogPickerBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton,
      @NonNull Button selectButton, @NonNull PickerView picker,
      @NonNull TextView selectTitleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.selectButton = selectButton;
    this.picker = picker;
    this.selectTitleText = selectTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root rather than parent, and the manual addView below attaches it
    // only on request; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      // closeBtn is checked first, so a layout missing every one of these views reports closeBtn.
      id = R.id.closeBtn;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.selectBtn;
      Button selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.selectPv;
      // The result is cast to PickerView on assignment; a view of another class under selectPv
      // throws ClassCastException rather than breaking out.
      PickerView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.selectTitleTxt;
      TextView selectTitleText = ViewBindings.findChildViewById(rootView, id);
      if (selectTitleText == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new DialogPickerBinding((LinearLayout) rootView, closeButton, selectButton, picker,
          selectTitleText);
    }
    // id holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
