/*
 * Binds the list row item_my_attend, giving typed access to four TextViews and one plain View
 * inside a FrameLayout root. inflate turns the layout into views and passes the root to bind. bind
 * resolves the five children in a fixed order (answer_num, tag, tv_good_num, tv_title, view) and
 * stops at the first one that is absent, throwing with that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class MyAttendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView answerNum;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView goodNum;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  private MyAttendBinding(@NonNull FrameLayout rootView, @NonNull TextView answerNum,
      @NonNull TextView tag, @NonNull TextView goodNum, @NonNull TextView title,
      @NonNull View view) {
    this.rootView = rootView;
    this.answerNum = answerNum;
    this.tag = tag;
    this.goodNum = goodNum;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAttendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAttendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; a true attachToParent then adds the root, which
    // assumes parent is non-null.
    View root = inflater.inflate(R.layout.item_my_attend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAttendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.answer_num;
      TextView answerNum = ViewBindings.findChildViewById(rootView, id);
      if (answerNum == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_good_num;
      TextView goodNum = ViewBindings.findChildViewById(rootView, id);
      if (goodNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The id view is typed only as View, so any view class under that id satisfies the lookup.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All five children were found at this point; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new MyAttendBinding((FrameLayout) rootView, answerNum, tag, goodNum, title, view);
    }
    // Here id holds whichever lookup failed. For example, when tv_good_num is absent, id equals
    // R.id.tv_good_num and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
