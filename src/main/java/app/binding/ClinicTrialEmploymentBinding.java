/*
 * Connects the activity_clinic_trial_employment layout to typed view references. inflate builds
 * the view tree from the layout resource. bind then looks up eighteen children by id and passes
 * them, with the root, to the private constructor. Callers reach the views through public final
 * fields that are set once and never reassigned. bind fails fast with a NullPointerException
 * naming the first id it cannot find, so an instance exists only when every required view is
 * present. The FrameLayout at the top of the tree is returned by getRoot and is also exposed as
 * rootFrame.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * {@link ViewBinding} for {@code activity_clinic_trial_employment.xml}
 */
public final class ClinicTrialEmploymentBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; it is private and reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View articleLine;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final LinearLayout askCollectRel;

  @NonNull
  public final TextView askTime;

  @NonNull
  public final Button btnTransmit;

  @NonNull
  public final TextView collectNum;

  @NonNull
  public final TextView commentNum;

  @NonNull
  public final LinearLayout hundredWordDigest;

  @NonNull
  public final TextView hundredWordDigestTV;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for it.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ListView listCaseSupply;

  @NonNull
  public final LinearLayout llCaseSupply;

  @NonNull
  public final LinearLayout llNormalHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCaseTitle;

  @NonNull
  public final TextView tvComeFrom;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final FrameLayout webContainer;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor only stores them.
   */
  private ClinicTrialEmploymentBinding(@NonNull FrameLayout rootView, @NonNull View articleLine,
      @NonNull TextView articleTitle, @NonNull LinearLayout askCollectRel,
      @NonNull TextView askTime, @NonNull Button btnTransmit, @NonNull TextView collectNum,
      @NonNull TextView commentNum, @NonNull LinearLayout hundredWordDigest,
      @NonNull TextView hundredWordDigestTV, @NonNull FrameLayout rootFrame,
      @NonNull ListView listCaseSupply, @NonNull LinearLayout llCaseSupply,
      @NonNull LinearLayout llNormalHeader, @NonNull Toolbar toolbar,
      @NonNull TextView tvCaseTitle, @NonNull TextView tvComeFrom, @NonNull TextView tvTag1,
      @NonNull TextView tvTag2, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.articleLine = articleLine;
    this.articleTitle = articleTitle;
    this.askCollectRel = askCollectRel;
    this.askTime = askTime;
    this.btnTransmit = btnTransmit;
    this.collectNum = collectNum;
    this.commentNum = commentNum;
    this.hundredWordDigest = hundredWordDigest;
    this.hundredWordDigestTV = hundredWordDigestTV;
    this.rootFrame = rootFrame;
    this.listCaseSupply = listCaseSupply;
    this.llCaseSupply = llCaseSupply;
    this.llNormalHeader = llNormalHeader;
    this.toolbar = toolbar;
    this.tvCaseTitle = tvCaseTitle;
    this.tvComeFrom = tvComeFrom;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not turned into layout params
   * and the view is attached nowhere; the caller must add getRoot to the screen itself.
   */
  @NonNull
  public static ClinicTrialEmploymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClinicTrialEmploymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // without attaching it. Attachment is done separately below because inflating with true would
    // return parent instead of the layout's root, and bind needs the root. A true attachToParent
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_clinic_trial_employment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id it is about to search for before the lookup, so a break out of the
   * labelled block leaves id naming the missing view. Lookups run in a fixed order and stop at the
   * first miss: if ask_time and toolbar were both absent, only ask_time would be reported. The
   * root casts throw ClassCastException when rootView is not a FrameLayout.
   */
  @NonNull
  public static ClinicTrialEmploymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.article_line;
      // articleLine is typed as plain View, so a view of any class with this id is accepted; only
      // its presence is checked.
      View articleLine = ViewBindings.findChildViewById(rootView, id);
      if (articleLine == null) {
        break missingId;
      }

      id = R.id.article_title;
      // The generic lookup result is cast to the variable's type, so a view with this id but of an
      // unrelated class fails with ClassCastException rather than returning null.
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.ask_collect_rel;
      LinearLayout askCollectRel = ViewBindings.findChildViewById(rootView, id);
      if (askCollectRel == null) {
        break missingId;
      }

      id = R.id.ask_time;
      TextView askTime = ViewBindings.findChildViewById(rootView, id);
      if (askTime == null) {
        break missingId;
      }

      id = R.id.btn_transmit;
      Button btnTransmit = ViewBindings.findChildViewById(rootView, id);
      if (btnTransmit == null) {
        break missingId;
      }

      id = R.id.collect_num;
      TextView collectNum = ViewBindings.findChildViewById(rootView, id);
      if (collectNum == null) {
        break missingId;
      }

      id = R.id.comment_num;
      TextView commentNum = ViewBindings.findChildViewById(rootView, id);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.hundred_word_digest;
      LinearLayout hundredWordDigest = ViewBindings.findChildViewById(rootView, id);
      if (hundredWordDigest == null) {
        break missingId;
      }

      id = R.id.hundred_word_digest_TV;
      TextView hundredWordDigestTV = ViewBindings.findChildViewById(rootView, id);
      if (hundredWordDigestTV == null) {
        break missingId;
      }

      // The root layout itself is exposed as a field
      FrameLayout rootFrame = (FrameLayout) rootView;

      // No lookup is made for rootFrame, so id is not updated for it; the cast above can only
      // throw, never break out to the missing-view message.
      id = R.id.list_case_supply;
      ListView listCaseSupply = ViewBindings.findChildViewById(rootView, id);
      if (listCaseSupply == null) {
        break missingId;
      }

      id = R.id.ll_case_supply;
      LinearLayout llCaseSupply = ViewBindings.findChildViewById(rootView, id);
      if (llCaseSupply == null) {
        break missingId;
      }

      id = R.id.ll_normal_header;
      LinearLayout llNormalHeader = ViewBindings.findChildViewById(rootView, id);
      if (llNormalHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The variable uses the AndroidX Toolbar, so a view under this id that is not that class or
      // a subclass fails the cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_case_title;
      TextView tvCaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_come_from;
      TextView tvComeFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvComeFrom == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the same root object fills both the
      // private rootView and the public rootFrame.
      return new ClinicTrialEmploymentBinding((FrameLayout) rootView, articleLine, articleTitle,
          askCollectRel, askTime, btnTransmit, collectNum, commentNum, hundredWordDigest,
          hundredWordDigestTV, rootFrame, listCaseSupply, llCaseSupply, llNormalHeader, toolbar,
          tvCaseTitle, tvComeFrom, tvTag1, tvTag2, webContainer);
    }
    // The resource name has package, type and entry, for example
    // net.milazo.app:id/web_container.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id set to the first missing view; the null from the
    // lookup becomes an exception, so callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
