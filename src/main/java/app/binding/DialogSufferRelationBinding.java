/*
 * Binds the dialog_suffer_relation layout, a LinearLayout root holding six relation choices, each
 * made of a RadioButton and a RelativeLayout. inflate builds the tree and passes its root to bind,
 * which resolves all twelve children by id in a fixed order: the six radio buttons first, then the
 * six layouts. The fields keep each radio and its layout as separate references; this class adds
 * no listener or grouping between them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class DialogSufferRelationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six radio fields pair by name with the six layout fields below, for example marriedRadio
   * with marriedLayout.
   */
  @NonNull
  public final RadioButton brothersSistersRadio;

  @NonNull
  public final RadioButton dadyChildRadio;

  @NonNull
  public final RadioButton grandChildRadio;

  @NonNull
  public final RadioButton marriedRadio;

  @NonNull
  public final RadioButton motherChildRadio;

  @NonNull
  public final RadioButton otherRadio;

  @NonNull
  public final RelativeLayout brothersSistersLayout;

  @NonNull
  public final RelativeLayout dadyChildLayout;

  @NonNull
  public final RelativeLayout grandChildLayout;

  @NonNull
  public final RelativeLayout marriedLayout;

  @NonNull
  public final RelativeLayout motherChildLayout;

  @NonNull
  public final RelativeLayout otherLayout;

  /**
   * Takes the twelve children in the same order that bind finds them; the constructor is private,
   * so instances come only through bind.
   */
  private DialogSufferRelationBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton brothersSistersRadio, @NonNull RadioButton dadyChildRadio,
      @NonNull RadioButton grandChildRadio, @NonNull RadioButton marriedRadio,
      @NonNull RadioButton motherChildRadio, @NonNull RadioButton otherRadio,
      @NonNull RelativeLayout brothersSistersLayout, @NonNull RelativeLayout dadyChildLayout,
      @NonNull RelativeLayout grandChildLayout, @NonNull RelativeLayout marriedLayout,
      @NonNull RelativeLayout motherChildLayout, @NonNull RelativeLayout otherLayout) {
    this.rootView = rootView;
    this.brothersSistersRadio = brothersSistersRadio;
    this.dadyChildRadio = dadyChildRadio;
    this.grandChildRadio = grandChildRadio;
    this.marriedRadio = marriedRadio;
    this.motherChildRadio = motherChildRadio;
    this.otherRadio = otherRadio;
    this.brothersSistersLayout = brothersSistersLayout;
    this.dadyChildLayout = dadyChildLayout;
    this.grandChildLayout = grandChildLayout;
    this.marriedLayout = marriedLayout;
    this.motherChildLayout = motherChildLayout;
    this.otherLayout = otherLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSufferRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSufferRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout's own root rather than parent, so bind gets the
    // LinearLayout it casts; parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_suffer_relation, parent, false);
    // attachToParent true requires a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSufferRelationBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the listed order and stop at the first null, so when several views are absent
    // only the earliest one is reported, such as rb_brothers_sisters ahead of rl_other.
    missingId: {
      id = R.id.rb_brothers_sisters;
      RadioButton brothersSistersRadio = ViewBindings.findChildViewById(rootView, id);
      if (brothersSistersRadio == null) {
        break missingId;
      }

      id = R.id.rb_dady_child;
      RadioButton dadyChildRadio = ViewBindings.findChildViewById(rootView, id);
      if (dadyChildRadio == null) {
        break missingId;
      }

      id = R.id.rb_grand_child;
      RadioButton grandChildRadio = ViewBindings.findChildViewById(rootView, id);
      if (grandChildRadio == null) {
        break missingId;
      }

      id = R.id.rb_married;
      RadioButton marriedRadio = ViewBindings.findChildViewById(rootView, id);
      if (marriedRadio == null) {
        break missingId;
      }

      id = R.id.rb_mother_child;
      RadioButton motherChildRadio = ViewBindings.findChildViewById(rootView, id);
      if (motherChildRadio == null) {
        break missingId;
      }

      // Reaching this lookup means the five radio buttons before it were found; a null here still
      // aborts before any RelativeLayout is looked up.
      id = R.id.rb_rl_other;
      RadioButton otherRadio = ViewBindings.findChildViewById(rootView, id);
      if (otherRadio == null) {
        break missingId;
      }

      // Layout lookups start only after all six radio buttons are found, so a missing radio is
      // reported even if layouts are also missing.
      id = R.id.rl_brothers_sisters;
      RelativeLayout brothersSistersLayout = ViewBindings.findChildViewById(rootView, id);
      if (brothersSistersLayout == null) {
        break missingId;
      }

      id = R.id.rl_dady_child;
      RelativeLayout dadyChildLayout = ViewBindings.findChildViewById(rootView, id);
      if (dadyChildLayout == null) {
        break missingId;
      }

      id = R.id.rl_grand_child;
      RelativeLayout grandChildLayout = ViewBindings.findChildViewById(rootView, id);
      if (grandChildLayout == null) {
        break missingId;
      }

      id = R.id.rl_married;
      RelativeLayout marriedLayout = ViewBindings.findChildViewById(rootView, id);
      if (marriedLayout == null) {
        break missingId;
      }

      id = R.id.rl_mother_child;
      RelativeLayout motherChildLayout = ViewBindings.findChildViewById(rootView, id);
      if (motherChildLayout == null) {
        break missingId;
      }

      id = R.id.rl_other;
      RelativeLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException, and
      // only after all twelve lookups have succeeded.
      return new DialogSufferRelationBinding((LinearLayout) rootView, brothersSistersRadio,
          dadyChildRadio, grandChildRadio, marriedRadio, motherChildRadio, otherRadio,
          brothersSistersLayout, dadyChildLayout, grandChildLayout, marriedLayout,
          motherChildLayout, otherLayout);
    }
    // id still holds the failed lookup's id, so the message names exactly which required view the
    // layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
