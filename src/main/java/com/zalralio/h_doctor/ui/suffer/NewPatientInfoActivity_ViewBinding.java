/*
 * Binds NewPatientInfoActivity's six radio button and row pairs from its layout and routes a click
 * on any of the six rows to the activity's onViewClicked, passing the clicked row. The constructor
 * looks up each view under the given root and fails at once if one is missing or has the wrong
 * type. unbind later clears every field the constructor set and detaches the six listeners, and it
 * may run only once.
 */
package com.zalralio.h_doctor.ui.suffer;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.milazo.app.R;

public class NewPatientInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private NewPatientInfoActivity target;

  /**
   * Each viewRl field keeps a clickable row so that unbind can still remove its listener after the
   * activity field pointing at the same view has been nulled.
   */
  private View viewRlBrothersSisters;

  private View viewRlDadyChild;

  private View viewRlOther;

  private View viewRlGrandChild;

  private View viewRlMarried;

  private View viewRlMotherChild;

  /**
   * Uses the window's decor view as the search root. It must therefore run after setContentView;
   * otherwise the ids are not found and the required lookups throw.
   */
  @UiThread
  public NewPatientInfoActivity_ViewBinding(NewPatientInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPatientInfoActivity_ViewBinding(final NewPatientInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable row: the row is found once, cast into the activity field, kept in
    // its viewRl field, and then given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException quoting the field name if the id is
    // absent or the view is not a RadioButton, so a layout change fails here rather than as a
    // later null.
    target.rbMarried = Utils.findRequiredViewAsType(source, R.id.rb_married, "field 'rbMarried'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_married, "field 'rlMarried' and method 'onViewClicked'");
    target.rlMarried = Utils.castView(view, R.id.rl_married, "field 'rlMarried'", RelativeLayout.class);
    viewRlMarried = view;
    // DebouncingOnClickListener ignores further clicks on bound views until its reset has run on
    // the main thread, so a fast double tap on a row yields a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six rows call the same method with the row itself as v, so v is the only thing that
        // tells the activity which row was tapped.
        target.onViewClicked(v);
      }
    });
    target.rbDadyChild = Utils.findRequiredViewAsType(source, R.id.rb_dady_child, "field 'rbDadyChild'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_dady_child, "field 'rlDadyChild' and method 'onViewClicked'");
    target.rlDadyChild = Utils.castView(view, R.id.rl_dady_child, "field 'rlDadyChild'", RelativeLayout.class);
    viewRlDadyChild = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rbMotherChild = Utils.findRequiredViewAsType(source, R.id.rb_mother_child, "field 'rbMotherChild'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_mother_child, "field 'rlMotherChild' and method 'onViewClicked'");
    target.rlMotherChild = Utils.castView(view, R.id.rl_mother_child, "field 'rlMotherChild'", RelativeLayout.class);
    viewRlMotherChild = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rbGrandChild = Utils.findRequiredViewAsType(source, R.id.rb_grand_child, "field 'rbGrandChild'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_grand_child, "field 'rlGrandChild' and method 'onViewClicked'");
    target.rlGrandChild = Utils.castView(view, R.id.rl_grand_child, "field 'rlGrandChild'", RelativeLayout.class);
    viewRlGrandChild = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rbBrothersSisters = Utils.findRequiredViewAsType(source, R.id.rb_brothers_sisters, "field 'rbBrothersSisters'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_brothers_sisters, "field 'rlBrothersSisters' and method 'onViewClicked'");
    target.rlBrothersSisters = Utils.castView(view, R.id.rl_brothers_sisters, "field 'rlBrothersSisters'", RelativeLayout.class);
    viewRlBrothersSisters = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rbRlOther = Utils.findRequiredViewAsType(source, R.id.rb_rl_other, "field 'rbRlOther'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_other, "field 'rlOther' and method 'onViewClicked'");
    target.rlOther = Utils.castView(view, R.id.rl_other, "field 'rlOther'", RelativeLayout.class);
    viewRlOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPatientInfoActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views so that after unbinding its fields no
    // longer point into the layout.
    target.rbMarried = null;
    target.rlMarried = null;
    target.rbDadyChild = null;
    target.rlDadyChild = null;
    target.rbMotherChild = null;
    target.rlMotherChild = null;
    target.rbGrandChild = null;
    target.rlGrandChild = null;
    target.rbBrothersSisters = null;
    target.rlBrothersSisters = null;
    target.rbRlOther = null;
    target.rlOther = null;

    // Removing each listener releases the anonymous listener that holds the final target
    // reference. Only after that is the saved row reference dropped.
    viewRlMarried.setOnClickListener(null);
    viewRlMarried = null;
    viewRlDadyChild.setOnClickListener(null);
    viewRlDadyChild = null;
    viewRlMotherChild.setOnClickListener(null);
    viewRlMotherChild = null;
    viewRlGrandChild.setOnClickListener(null);
    viewRlGrandChild = null;
    viewRlBrothersSisters.setOnClickListener(null);
    viewRlBrothersSisters = null;
    viewRlOther.setOnClickListener(null);
    viewRlOther = null;
  }
}
