/*
 * Gives typed access to the views of the event-list detail layout, whose root is a LinearLayout
 * holding a list, five RelativeLayout rows and a toolbar. inflate produces the root and passes it
 * to bind. bind finds every child by id before it builds the binding, so a binding exists only
 * when all seven children are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * A view binding for the layout file {@code R.layout.eventlist_detail_activity}.
 */
public final class EventListDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ListView list;

  @NonNull
  public final RelativeLayout rlExpertInterview;

  @NonNull
  public final RelativeLayout rlNotify;

  @NonNull
  public final RelativeLayout rlSignup;

  @NonNull
  public final RelativeLayout rlTalk;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final Toolbar toolbar;

  private EventListDetailBinding(@NonNull LinearLayout root, @NonNull ListView list,
      @NonNull RelativeLayout rlExpertInterview, @NonNull RelativeLayout rlNotify,
      @NonNull RelativeLayout rlSignup, @NonNull RelativeLayout rlTalk,
      @NonNull RelativeLayout rlTime, @NonNull Toolbar toolbar) {
    this.root = root;
    this.list = list;
    this.rlExpertInterview = rlExpertInterview;
    this.rlNotify = rlNotify;
    this.rlSignup = rlSignup;
    this.rlTalk = rlTalk;
    this.rlTime = rlTime;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EventListDetailBinding bind(@NonNull View view) {
    // Tracks the id of the current lookup. Lookups run in the order list, rl_expert_interview,
    // rl_notify, rl_signup, rl_talk, rl_time, toolbar, so the exception names the earliest missing
    // one. For example, if both rl_talk and toolbar are absent, only rl_talk is reported.
    int id;
    missingId: {
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(view, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.rl_expert_interview;
      RelativeLayout rlExpertInterview = ViewBindings.findChildViewById(view, id);
      if (rlExpertInterview == null) {
        break missingId;
      }

      id = R.id.rl_notify;
      RelativeLayout rlNotify = ViewBindings.findChildViewById(view, id);
      if (rlNotify == null) {
        break missingId;
      }

      id = R.id.rl_signup;
      RelativeLayout rlSignup = ViewBindings.findChildViewById(view, id);
      if (rlSignup == null) {
        break missingId;
      }

      id = R.id.rl_talk;
      RelativeLayout rlTalk = ViewBindings.findChildViewById(view, id);
      if (rlTalk == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = ViewBindings.findChildViewById(view, id);
      if (rlTime == null) {
        break missingId;
      }

      // Here the toolbar is a child found by id, not the root, so it goes through the same
      // missing-view check as the others.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups succeed, so a missing child is
      // reported before a wrongly typed root would be.
      return new EventListDetailBinding((LinearLayout) view, list, rlExpertInterview, rlNotify,
          rlSignup, rlTalk, rlTime, toolbar);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EventListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent; attaching, when asked, is done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.eventlist_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
