/*
 * Binds the activity_knowledge_detail layout, whose top view is a DrawerLayout, to typed fields
 * for its app bar, header image, title texts, navigation view, toolbar and list. Both inflate
 * overloads create the tree and hand its root to bind. bind looks up nine child views one by one
 * and takes the drawer from the root itself. If any lookup returns null it stops and throws with
 * that view's resource name, so an instance exists only when every field is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import net.milazo.app.R;

public final class KnowledgeDetailBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout content;

  /**
   * Refers to the same object as rootView, because bind takes it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flKnowledgeHeader;

  @NonNull
  public final ImageView imKnowledgeHeader;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final SuperRecyclerView rvKnowledge;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvKnowledgeTitle;

  @NonNull
  public final TextView tvPath;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private KnowledgeDetailBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout content,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout flKnowledgeHeader,
      @NonNull ImageView imKnowledgeHeader, @NonNull NavigationView navigationView,
      @NonNull SuperRecyclerView rvKnowledge, @NonNull Toolbar toolbar,
      @NonNull TextView tvKnowledgeTitle, @NonNull TextView tvPath) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.flKnowledgeHeader = flKnowledgeHeader;
    this.imKnowledgeHeader = imKnowledgeHeader;
    this.navigationView = navigationView;
    this.rvKnowledge = rvKnowledge;
    this.toolbar = toolbar;
    this.tvKnowledgeTitle = tvKnowledgeTitle;
    this.tvPath = tvPath;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a tree with no parent and no attaching; the caller places getRoot() in the hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root instead of parent, so bind
    // receives the DrawerLayout. A true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_knowledge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first null leaves the block, so only one missing id
      // is reported even when several are absent.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = com.yalantis.ucrop.R.id.content;
      CoordinatorLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // No lookup is needed because the root is the drawer. A root of another type fails this cast
      // with ClassCastException before the remaining lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fl_knowledge_header;
      FrameLayout flKnowledgeHeader = ViewBindings.findChildViewById(rootView, id);
      if (flKnowledgeHeader == null) {
        break missingId;
      }

      id = R.id.im_knowledge_header;
      ImageView imKnowledgeHeader = ViewBindings.findChildViewById(rootView, id);
      if (imKnowledgeHeader == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.rv_knowledge;
      SuperRecyclerView rvKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (rvKnowledge == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_title;
      TextView tvKnowledgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledgeTitle == null) {
        break missingId;
      }

      id = R.id.tv_path;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      // Every local here has passed its null check. The root is cast a second time for the private
      // rootView field.
      return new KnowledgeDetailBinding((DrawerLayout) rootView, appBarLayout, content,
          drawerLayout, flKnowledgeHeader, imKnowledgeHeader, navigationView,
          rvKnowledge, toolbar, tvKnowledgeTitle, tvPath);
    }
    // getResourceName turns the failed id into its full resource name for the message. For
    // example, if only tv_path is absent, all earlier checks pass and the message names tv_path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
