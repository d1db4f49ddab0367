/*
 * Binds the fragment_question layout: a LinearLayout root holding two FrameLayout containers, two
 * icons, two texts and a SuperRecyclerView list. bind casts the root first, then resolves seven
 * child ids in a fixed order. It stops at the first null and throws with that id's resource name.
 * The root reaches callers both through getRoot and through the public rootLayout field, which
 * hold the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import net.milazo.app.R;

public final class FragmentQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, exposed as a public field.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout timeOrderContainer;

  @NonNull
  public final FrameLayout typeOrderContainer;

  @NonNull
  public final ImageView timeOrderIcon;

  @NonNull
  public final ImageView typeIcon;

  /**
   * Filled from the view with id rv_artivles. The field name does not match that id, so searches
   * in the layout must use the id as written.
   */
  @NonNull
  public final SuperRecyclerView articlesList;

  @NonNull
  public final TextView timeOrderText;

  @NonNull
  public final TextView typeText;

  /**
   * The two FrameLayouts, two ImageViews and two TextViews share types, so only the argument order
   * in bind pairs each view with its field.
   */
  private FragmentQuestionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull FrameLayout timeOrderContainer, @NonNull FrameLayout typeOrderContainer,
      @NonNull ImageView timeOrderIcon, @NonNull ImageView typeIcon,
      @NonNull SuperRecyclerView articlesList, @NonNull TextView timeOrderText,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.timeOrderContainer = timeOrderContainer;
    this.typeOrderContainer = typeOrderContainer;
    this.timeOrderIcon = timeOrderIcon;
    this.typeIcon = typeIcon;
    this.articlesList = articlesList;
    this.timeOrderText = timeOrderText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached and the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null,
    // and the root is appended to it.
    View root = inflater.inflate(R.layout.fragment_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The cast precedes all lookups, so a wrong root type fails with a ClassCastException before
      // any id is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.fl_time_order;
      FrameLayout timeOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeOrderContainer == null) {
        break missingId;
      }

      id = R.id.fl_type_order;
      FrameLayout typeOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeOrderContainer == null) {
        break missingId;
      }

      id = R.id.im_time_order;
      ImageView timeOrderIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeOrderIcon == null) {
        break missingId;
      }

      id = R.id.im_type;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.rv_artivles;
      SuperRecyclerView articlesList = ViewBindings.findChildViewById(rootView, id);
      if (articlesList == null) {
        break missingId;
      }

      id = R.id.tv_time_order;
      TextView timeOrderText = ViewBindings.findChildViewById(rootView, id);
      if (timeOrderText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; both casts give the same object already
      // stored as rootLayout.
      return new FragmentQuestionBinding((LinearLayout) rootView, rootLayout, timeOrderContainer,
          typeOrderContainer, timeOrderIcon, typeIcon, articlesList, timeOrderText, typeText);
    }
    // For example, if only tv_type is missing, the six earlier lookups succeed and id is left at
    // R.id.tv_type, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
