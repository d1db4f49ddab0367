/*
 * Holds typed references to the video live vote layout: a ScrollView root, a LinearLayout, a
 * TextView and a VoteResultview. inflate builds the tree from the layout resource, optionally adds
 * it to a parent, and hands the root to bind. bind finds the three children by id in a fixed
 * order. It returns the binding only if all exist; otherwise it throws, naming the first missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.VoteResultview;

import net.milazo.app.R;

public final class VideoLiveVoteBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final TextView tvActivity;

  /**
   * Typed as VoteResultview, so a view of another class under vote_result fails the lookup with
   * ClassCastException, not the missing-id exception.
   */
  @NonNull
  public final VoteResultview voteResult;

  private VideoLiveVoteBinding(@NonNull ScrollView rootView, @NonNull LinearLayout llActivity,
      @NonNull TextView tvActivity, @NonNull VoteResultview voteResult) {
    this.rootView = rootView;
    this.llActivity = llActivity;
    this.tvActivity = tvActivity;
    this.voteResult = voteResult;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLiveVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLiveVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params;
    // addView attaches it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video_live_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLiveVoteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_activity;
      LinearLayout llActivity = ViewBindings.findChildViewById(rootView, id);
      if (llActivity == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.vote_result;
      VoteResultview voteResult = ViewBindings.findChildViewById(rootView, id);
      if (voteResult == null) {
        break missingId;
      }

      // The root is cast after all lookups succeed; a root that is not a ScrollView throws
      // ClassCastException here.
      return new VideoLiveVoteBinding((ScrollView) rootView, llActivity, tvActivity, voteResult);
    }
    // Example: if ll_activity is found but tv_activity is not, id is R.id.tv_activity, and
    // vote_result is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
