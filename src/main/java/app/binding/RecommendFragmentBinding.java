/*
 * Binds the fragment layout home_recommend_fragment, whose root is a SmartRefreshLayout holding a
 * MultiTypeRecyclerView list and an update-count TextView. inflate builds the tree and delegates
 * to bind. bind finds the list and the text by id and exposes the root twice, through getRoot and
 * as refreshLayout, which are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.MultiTypeRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.milazo.app.R;

public final class RecommendFragmentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final MultiTypeRecyclerView recommendList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView updateNum;

  private RecommendFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull MultiTypeRecyclerView recommendList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView updateNum) {
    this.rootView = rootView;
    this.recommendList = recommendList;
    this.refreshLayout = refreshLayout;
    this.updateNum = updateNum;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; the parent, if any, only supplies layout params. A
    // true attachToParent then adds the root to that parent.
    View root = inflater.inflate(R.layout.home_recommend_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mtrv_home_recommend;
      MultiTypeRecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so no id lookup or missing-id check is needed for
      // it. A root of another type throws ClassCastException here.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_home_recommend_update_num;
      TextView updateNum = ViewBindings.findChildViewById(rootView, id);
      if (updateNum == null) {
        break missingId;
      }

      return new RecommendFragmentBinding((SmartRefreshLayout) rootView, recommendList,
          refreshLayout, updateNum);
    }
    // Reached when mtrv_home_recommend or tv_home_recommend_update_num is absent; the message
    // names whichever id was searched last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
