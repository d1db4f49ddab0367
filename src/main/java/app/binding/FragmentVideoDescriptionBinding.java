/*
 * Maps the fragment_video_description layout, a NestedScrollView root, onto twenty-one typed child
 * fields. They are three FrameLayouts, an author image, a TagFlowLayout, fifteen text views and a
 * divider view. The inflate overloads produce the tree and call bind, which is also the entry
 * point for a tree inflated elsewhere. bind checks each id in sequence and throws at the first
 * absent one, so a returned binding has every field set.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.flowLayout.TagFlowLayout;

import net.milazo.app.R;

/**
 * A view binding class for the view {@code fragment_video_description.xml}. The identifier name is
 * translated from "fragment_video_description" to "FragmentVideoDescriptionBinding".
 */
public final class FragmentVideoDescriptionBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView to match the cast in bind; getRoot returns it.
   */
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final FrameLayout columnLayout;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final FrameLayout seriesLayout;

  @NonNull
  public final ImageView author;

  @NonNull
  public final TagFlowLayout tagFlow;

  /**
   * Bound from the id textView9, so the field name and the layout id differ; a change to either
   * one must be matched by hand.
   */
  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView classDescription;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView columnName;

  @NonNull
  public final TextView columnSubscribe;

  @NonNull
  public final TextView department;

  @NonNull
  public final TextView docDescription;

  @NonNull
  public final TextView education;

  @NonNull
  public final TextView hospital;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView releaseTime;

  @NonNull
  public final TextView seriesName;

  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag2;

  /**
   * Bound from the id view3; as with extraText, the field name does not follow the id.
   */
  @NonNull
  public final View divider;

  /**
   * Nineteen of the parameters share a type with a neighbour, and fifteen of them are TextViews in
   * a row. A swap in the argument list of bind would still compile and would bind the wrong views
   * without any error, so the order here and at the call must stay aligned.
   */
  private FragmentVideoDescriptionBinding(@NonNull NestedScrollView root,
      @NonNull FrameLayout columnLayout, @NonNull FrameLayout containerLayout,
      @NonNull FrameLayout seriesLayout, @NonNull ImageView author,
      @NonNull TagFlowLayout tagFlow, @NonNull TextView extraText,
      @NonNull TextView classDescription, @NonNull TextView className,
      @NonNull TextView columnName, @NonNull TextView columnSubscribe,
      @NonNull TextView department, @NonNull TextView docDescription,
      @NonNull TextView education, @NonNull TextView hospital, @NonNull TextView info,
      @NonNull TextView name, @NonNull TextView releaseTime, @NonNull TextView seriesName,
      @NonNull TextView tag1, @NonNull TextView tag2, @NonNull View divider) {
    this.root = root;
    this.columnLayout = columnLayout;
    this.containerLayout = containerLayout;
    this.seriesLayout = seriesLayout;
    this.author = author;
    this.tagFlow = tagFlow;
    this.extraText = extraText;
    this.classDescription = classDescription;
    this.className = className;
    this.columnName = columnName;
    this.columnSubscribe = columnSubscribe;
    this.department = department;
    this.docDescription = docDescription;
    this.education = education;
    this.hospital = hospital;
    this.info = info;
    this.name = name;
    this.releaseTime = releaseTime;
    this.seriesName = seriesName;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.divider = divider;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentVideoDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_video_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order listed, from fl_column to view3. For example, if tv_tag1 and
    // tv_tag2 are both missing, the break happens at tv_tag1 and only that id is reported.
    missingId: {
      id = R.id.fl_column;
      FrameLayout columnLayout = ViewBindings.findChildViewById(rootView, id);
      if (columnLayout == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.fl_series;
      FrameLayout seriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (seriesLayout == null) {
        break missingId;
      }

      id = R.id.im_author;
      ImageView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.tag_flow;
      TagFlowLayout tagFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagFlow == null) {
        break missingId;
      }

      // Each lookup sets id before searching, so the value left in id after a break is the one
      // that failed.
      id = R.id.textView9;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.tv_class_description;
      TextView classDescription = ViewBindings.findChildViewById(rootView, id);
      if (classDescription == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.tv_column_name;
      TextView columnName = ViewBindings.findChildViewById(rootView, id);
      if (columnName == null) {
        break missingId;
      }

      id = R.id.tv_column_subscribe;
      TextView columnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (columnSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.tv_doc_description;
      TextView docDescription = ViewBindings.findChildViewById(rootView, id);
      if (docDescription == null) {
        break missingId;
      }

      id = R.id.tv_education;
      TextView education = ViewBindings.findChildViewById(rootView, id);
      if (education == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView hospital = ViewBindings.findChildViewById(rootView, id);
      if (hospital == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_release_time;
      TextView releaseTime = ViewBindings.findChildViewById(rootView, id);
      if (releaseTime == null) {
        break missingId;
      }

      id = R.id.tv_series_name;
      TextView seriesName = ViewBindings.findChildViewById(rootView, id);
      if (seriesName == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, all twenty-one children exist and the constructor
      // can run.
      id = R.id.view3;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The NestedScrollView cast is evaluated only here; a root of another type throws
      // ClassCastException rather than the missing-id error.
      return new FragmentVideoDescriptionBinding((NestedScrollView) rootView, columnLayout,
          containerLayout, seriesLayout, author, tagFlow, extraText, classDescription, className,
          columnName, columnSubscribe, department, docDescription, education, hospital, info, name,
          releaseTime, seriesName, tag1, tag2, divider);
    }
    // Reached only through break, never after a successful return; the message names the first
    // absent id found by the sequence above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
