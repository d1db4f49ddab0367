/*
 * Binds the header_banner layout, whose LinearLayout root carries a SliderLayout, a dismiss
 * ImageView, a pair of no and yes panels, and two parallel view sets suffixed One and Two (title,
 * tag, time, read and comment counts, portrait, and several FrameLayouts). Either inflate overload
 * builds the tree and hands its root to bind, which looks up twenty-five children one by one and
 * stops at the first missing one. Only when every lookup succeeds does bind call the private
 * constructor, passing the views in its exact parameter order. The root itself is also exposed as
 * contentLayout, so two references point at one view. All fields are final.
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

import com.daimajia.slider.library.SliderLayout;

import net.milazo.app.R;

public final class HeaderBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomOne;

  @NonNull
  public final FrameLayout bottomTwo;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final FrameLayout flRightTwo;

  /**
   * Same object as rootView; bind takes it from the root instead of by id, so it needs no entry in
   * the layout's id list.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final ImageView portraitOne;

  @NonNull
  public final ImageView portraitTwo;

  /**
   * Declared as a FrameLayout although its id starts with ll_, while subscribeYes under
   * ll_subscribe_yes is a LinearLayout; each declared type must match the layout's real element.
   */
  @NonNull
  public final FrameLayout subscribeNo;

  @NonNull
  public final LinearLayout subscribeYes;

  @NonNull
  public final SliderLayout slider;

  @NonNull
  public final FrameLayout subscribeOne;

  @NonNull
  public final FrameLayout subscribeTwo;

  @NonNull
  public final TextView commentNumOne;

  @NonNull
  public final TextView commentNumTwo;

  @NonNull
  public final TextView gotoSubscribe;

  @NonNull
  public final TextView nilSubscribe;

  @NonNull
  public final TextView readNumOne;

  @NonNull
  public final TextView readNumTwo;

  /**
   * Separate from tagOne and tagTwo; it is filled from the id tv_tag2.
   */
  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView tagOne;

  @NonNull
  public final TextView tagTwo;

  @NonNull
  public final TextView timeOne;

  /**
   * Filled from tv_time__two, with a double underscore, unlike the other ids ending in _two.
   */
  @NonNull
  public final TextView timeTwo;

  @NonNull
  public final TextView titleOne;

  @NonNull
  public final TextView titleTwo;

  /**
   * Parameter order differs from field order (dismiss and the portraits come before
   * contentLayout), and several parameters share a type, so reordering here without changing the
   * call in bind swaps views silently instead of failing to compile.
   */
  private HeaderBannerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bottomOne,
      @NonNull FrameLayout bottomTwo, @NonNull FrameLayout flRight,
      @NonNull FrameLayout flRightTwo, @NonNull ImageView dismiss,
      @NonNull ImageView portraitOne, @NonNull ImageView portraitTwo,
      @NonNull LinearLayout contentLayout, @NonNull FrameLayout subscribeNo,
      @NonNull LinearLayout subscribeYes, @NonNull SliderLayout slider,
      @NonNull FrameLayout subscribeOne, @NonNull FrameLayout subscribeTwo,
      @NonNull TextView commentNumOne, @NonNull TextView commentNumTwo,
      @NonNull TextView gotoSubscribe, @NonNull TextView nilSubscribe,
      @NonNull TextView readNumOne, @NonNull TextView readNumTwo, @NonNull TextView tag2,
      @NonNull TextView tagOne, @NonNull TextView tagTwo, @NonNull TextView timeOne,
      @NonNull TextView timeTwo, @NonNull TextView titleOne, @NonNull TextView titleTwo) {
    this.rootView = rootView;
    this.bottomOne = bottomOne;
    this.bottomTwo = bottomTwo;
    this.flRight = flRight;
    this.flRightTwo = flRightTwo;
    this.dismiss = dismiss;
    this.portraitOne = portraitOne;
    this.portraitTwo = portraitTwo;
    this.contentLayout = contentLayout;
    this.subscribeNo = subscribeNo;
    this.subscribeYes = subscribeYes;
    this.slider = slider;
    this.subscribeOne = subscribeOne;
    this.subscribeTwo = subscribeTwo;
    this.commentNumOne = commentNumOne;
    this.commentNumTwo = commentNumTwo;
    this.gotoSubscribe = gotoSubscribe;
    this.nilSubscribe = nilSubscribe;
    this.readNumOne = readNumOne;
    this.readNumTwo = readNumTwo;
    this.tag2 = tag2;
    this.tagOne = tagOne;
    this.tagTwo = tagTwo;
    this.timeOne = timeOne;
    this.timeTwo = timeTwo;
    this.titleOne = titleOne;
    this.titleTwo = titleTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated LinearLayout, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.header_banner, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBannerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report its resource name.
    int id;
    // Lookups run in the order below; with twenty-five required views, a layout missing several
    // reports only the earliest one.
    missingId: {
      id = R.id.bottom_one;
      // findChildViewById is generic, so a view of the wrong class is not reported as null; it
      // throws ClassCastException at this assignment.
      FrameLayout bottomOne = ViewBindings.findChildViewById(rootView, id);
      if (bottomOne == null) {
        break missingId;
      }

      id = R.id.bottom_two;
      FrameLayout bottomTwo = ViewBindings.findChildViewById(rootView, id);
      if (bottomTwo == null) {
        break missingId;
      }

      id = R.id.fl_right;
      FrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.fl_right_two;
      FrameLayout flRightTwo = ViewBindings.findChildViewById(rootView, id);
      if (flRightTwo == null) {
        break missingId;
      }

      id = R.id.im_dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.im_portrait_one;
      ImageView portraitOne = ViewBindings.findChildViewById(rootView, id);
      if (portraitOne == null) {
        break missingId;
      }

      id = R.id.im_portrait_two;
      ImageView portraitTwo = ViewBindings.findChildViewById(rootView, id);
      if (portraitTwo == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so this step cannot fail and leaves id
      // unchanged; a root that is not a LinearLayout throws ClassCastException here, before the
      // remaining lookups run.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.ll_subscribe_no;
      FrameLayout subscribeNo = ViewBindings.findChildViewById(rootView, id);
      if (subscribeNo == null) {
        break missingId;
      }

      id = R.id.ll_subscribe_yes;
      LinearLayout subscribeYes = ViewBindings.findChildViewById(rootView, id);
      if (subscribeYes == null) {
        break missingId;
      }

      id = R.id.slider;
      SliderLayout slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.subscribe_one;
      FrameLayout subscribeOne = ViewBindings.findChildViewById(rootView, id);
      if (subscribeOne == null) {
        break missingId;
      }

      id = R.id.subscribe_two;
      FrameLayout subscribeTwo = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTwo == null) {
        break missingId;
      }

      id = R.id.tv_comment_num_one;
      TextView commentNumOne = ViewBindings.findChildViewById(rootView, id);
      if (commentNumOne == null) {
        break missingId;
      }

      id = R.id.tv_comment_num_two;
      TextView commentNumTwo = ViewBindings.findChildViewById(rootView, id);
      if (commentNumTwo == null) {
        break missingId;
      }

      id = R.id.tv_goto_subscribe;
      TextView gotoSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (gotoSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_nil_subscribe;
      TextView nilSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (nilSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_read_num_one;
      TextView readNumOne = ViewBindings.findChildViewById(rootView, id);
      if (readNumOne == null) {
        break missingId;
      }

      id = R.id.tv_read_num_two;
      TextView readNumTwo = ViewBindings.findChildViewById(rootView, id);
      if (readNumTwo == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.tv_tag_one;
      TextView tagOne = ViewBindings.findChildViewById(rootView, id);
      if (tagOne == null) {
        break missingId;
      }

      id = R.id.tv_tag_two;
      TextView tagTwo = ViewBindings.findChildViewById(rootView, id);
      if (tagTwo == null) {
        break missingId;
      }

      id = R.id.tv_time_one;
      TextView timeOne = ViewBindings.findChildViewById(rootView, id);
      if (timeOne == null) {
        break missingId;
      }

      // The double underscore must match the layout's id exactly; renaming one side alone makes
      // this lookup fail.
      id = R.id.tv_time__two;
      TextView timeTwo = ViewBindings.findChildViewById(rootView, id);
      if (timeTwo == null) {
        break missingId;
      }

      id = R.id.tv_title_one;
      TextView titleOne = ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

      id = R.id.tv_title_two;
      TextView titleTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the field order; rootView and contentLayout
      // receive the same view.
      return new HeaderBannerBinding((LinearLayout) rootView, bottomOne, bottomTwo, flRight,
          flRightTwo, dismiss, portraitOne, portraitTwo, contentLayout, subscribeNo, subscribeYes,
          slider, subscribeOne, subscribeTwo, commentNumOne, commentNumTwo, gotoSubscribe,
          nilSubscribe, readNumOne, readNumTwo, tag2, tagOne, tagTwo, timeOne, timeTwo, titleOne,
          titleTwo);
    }
    // id still holds the failed lookup's value, since the contentLayout step never assigns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
