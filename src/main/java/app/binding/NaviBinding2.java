/*
 * Binds the fragment_navi layout, a ConstraintLayout root holding fourteen required children: five
 * ImageViews, two TextViews, two RelativeLayouts, a LinearLayout, a MarqueeView, a TabLayout, a
 * ViewPager2 and a plain View. inflate creates the tree and passes it to bind, which resolves each
 * child in a fixed order and throws on the first one absent. Once built, the binding only hands
 * out these references. It holds no other state and does no setup of the tabs, pager or marquee.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import net.milazo.android.ui.widget.textview.marqueen.MarqueeView;
import net.milazo.app.R;

public final class NaviBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ImageView closeMusicImage;

  @NonNull
  public final ImageView editChannelImage;

  @NonNull
  public final ImageView musicPlayRotateImage;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final RelativeLayout channelRootLayout;

  @NonNull
  public final RelativeLayout musicPlayLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView headPlayTipView;

  @NonNull
  public final TextView searchTextView;

  /**
   * Typed as plain View, so any widget with id view_sign_anchor satisfies the lookup.
   */
  @NonNull
  public final View signAnchorView;

  /**
   * Bound from id view_task; the element there must be an ImageView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView taskImage;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private NaviBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView searchImage,
      @NonNull ImageView closeMusicImage, @NonNull ImageView editChannelImage,
      @NonNull ImageView musicPlayRotateImage, @NonNull LinearLayout headerLayout,
      @NonNull MarqueeView marqueeView, @NonNull RelativeLayout channelRootLayout,
      @NonNull RelativeLayout musicPlayLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView headPlayTipView, @NonNull TextView searchTextView,
      @NonNull View signAnchorView, @NonNull ImageView taskImage, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.searchImage = searchImage;
    this.closeMusicImage = closeMusicImage;
    this.editChannelImage = editChannelImage;
    this.musicPlayRotateImage = musicPlayRotateImage;
    this.headerLayout = headerLayout;
    this.marqueeView = marqueeView;
    this.channelRootLayout = channelRootLayout;
    this.musicPlayLayout = musicPlayLayout;
    this.tabLayout = tabLayout;
    this.headPlayTipView = headPlayTipView;
    this.searchTextView = searchTextView;
    this.signAnchorView = signAnchorView;
    this.taskImage = taskImage;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NaviBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches manually; when attachToParent is true the parent must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static NaviBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_navi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The fourteen lookups run in field order from im_search to vp, and the error names the first
   * missing id. A root lacking both tab_layout and vp therefore reports tab_layout, which is
   * checked ninth, while vp is checked fourteenth.
   */
  @NonNull
  public static NaviBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView searchImage = ViewBindings.findChildViewById(rootView, R.id.im_search);
      if (searchImage == null) {
        id = R.id.im_search;
        break missingId;
      }

      ImageView closeMusicImage = ViewBindings.findChildViewById(rootView, R.id.iv_close_musicplay);
      if (closeMusicImage == null) {
        id = R.id.iv_close_musicplay;
        break missingId;
      }

      ImageView editChannelImage = ViewBindings.findChildViewById(rootView, R.id.iv_edit_channel);
      if (editChannelImage == null) {
        id = R.id.iv_edit_channel;
        break missingId;
      }

      ImageView musicPlayRotateImage = ViewBindings.findChildViewById(rootView, R.id.iv_music_play_rotate);
      if (musicPlayRotateImage == null) {
        id = R.id.iv_music_play_rotate;
        break missingId;
      }

      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, R.id.ll_header);
      if (headerLayout == null) {
        id = R.id.ll_header;
        break missingId;
      }

      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, R.id.marqueeView);
      if (marqueeView == null) {
        id = R.id.marqueeView;
        break missingId;
      }

      RelativeLayout channelRootLayout = ViewBindings.findChildViewById(rootView, R.id.rl_channel_root_layout);
      if (channelRootLayout == null) {
        id = R.id.rl_channel_root_layout;
        break missingId;
      }

      RelativeLayout musicPlayLayout = ViewBindings.findChildViewById(rootView, R.id.rl_music_play);
      if (musicPlayLayout == null) {
        id = R.id.rl_music_play;
        break missingId;
      }

      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
      if (tabLayout == null) {
        id = R.id.tab_layout;
        break missingId;
      }

      TextView headPlayTipView = ViewBindings.findChildViewById(rootView, R.id.tv_head_play_tip);
      if (headPlayTipView == null) {
        id = R.id.tv_head_play_tip;
        break missingId;
      }

      TextView searchTextView = ViewBindings.findChildViewById(rootView, R.id.tv_search);
      if (searchTextView == null) {
        id = R.id.tv_search;
        break missingId;
      }

      View signAnchorView = ViewBindings.findChildViewById(rootView, R.id.view_sign_anchor);
      if (signAnchorView == null) {
        id = R.id.view_sign_anchor;
        break missingId;
      }

      ImageView taskImage = ViewBindings.findChildViewById(rootView, R.id.view_task);
      if (taskImage == null) {
        id = R.id.view_task;
        break missingId;
      }

      // vp is checked last, so a layout missing only the pager still runs all thirteen earlier
      // lookups before it throws.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.vp);
      if (viewPager == null) {
        id = R.id.vp;
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order;
      // swapping two of the same type, such as two ImageViews, would still compile but bind the
      // wrong views.
      return new NaviBinding2((ConstraintLayout) rootView, searchImage, closeMusicImage,
          editChannelImage, musicPlayRotateImage, headerLayout, marqueeView, channelRootLayout,
          musicPlayLayout, tabLayout, headPlayTipView, searchTextView, signAnchorView, taskImage,
          viewPager);
    }
    // Reached only by a break above, when id holds the first missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
