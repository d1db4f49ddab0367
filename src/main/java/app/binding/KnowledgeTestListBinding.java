/*
 * Gives typed access to the knowledge test-list layout: a LinearLayout root with an expandable
 * list and a custom title view. inflate creates the root, and bind resolves both children by id.
 * If either is not found, bind throws with the name of the first missing id instead of returning a
 * partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.TitleView;

import net.milazo.app.R;

/**
 * A view binding for the layout file {@code R.layout.activty_knowledge_testlist_layout}.
 */
public final class KnowledgeTestListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * 测试列表
   */
  @NonNull
  public final ExpandableListView expandTestList;

  /**
   * 自定义标题栏
   */
  @NonNull
  public final TitleView homeTitle;

  private KnowledgeTestListBinding(@NonNull LinearLayout root,
      @NonNull ExpandableListView expandTestList, @NonNull TitleView homeTitle) {
    this.root = root;
    this.expandTestList = expandTestList;
    this.homeTitle = homeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static KnowledgeTestListBinding bind(@NonNull View view) {
    // Set before each of the two lookups, so after a break it still holds the id that failed:
    // expand_test_list if that view is absent, otherwise home_title.
    int id;
    missingId: {
      id = R.id.expand_test_list;
      ExpandableListView expandTestList = ViewBindings.findChildViewById(view, id);
      if (expandTestList == null) {
        break missingId;
      }

      id = R.id.home_title;
      TitleView homeTitle = ViewBindings.findChildViewById(view, id);
      if (homeTitle == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a LinearLayout throws ClassCastException even
      // when both children exist.
      return new KnowledgeTestListBinding((LinearLayout) view, expandTestList, homeTitle);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static KnowledgeTestListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeTestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activty_knowledge_testlist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
