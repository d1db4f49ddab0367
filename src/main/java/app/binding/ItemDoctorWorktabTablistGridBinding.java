/*
 * Wraps the item_doctor_worktab_tablist_grid layout, whose root is itself a RecyclerView with no
 * bound children. getRoot and recyclerView both return that one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.milazo.app.R;

public final class ItemDoctorWorktabTablistGridBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemDoctorWorktabTablistGridBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorWorktabTablistGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorWorktabTablistGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here. Attaching is manual, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_doctor_worktab_tablist_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorWorktabTablistGridBinding bind(@NonNull View rootView) {
    // There are no child lookups that could fail, so this explicit null guard on the argument is
    // the only check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ItemDoctorWorktabTablistGridBinding((RecyclerView) rootView, recyclerView);
  }
}
