/*
 * Wraps the inflated search layout, whose root is a FrameLayout, in an object with final fields
 * for 33 required children. These are a CustomScrollView, a LinearLayout, a loading view wrapped
 * in LoadingViewBinding, fifteen SearchListViews and fifteen plain Views. Both inflate overloads
 * end in bind, which looks each child up by id in a fixed order. Only when all lookups succeed
 * does bind pass them, by position, to the private constructor. The first id that is not found
 * stops the lookups and makes bind throw with that id's resource name, so no partly filled
 * instance is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.CustomScrollView;
import com.zalralio.h_doctor.view.SearchListView;

import net.milazo.app.R;

public final class FragmentSearchAllExtendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomScrollView custScrollView;

  @NonNull
  public final LinearLayout llBigParent;

  /**
   * Holds a binding rather than a view: bind builds it from the loadingview child, so the loading
   * view's own children are reached through this field.
   */
  @NonNull
  public final LoadingViewBinding loadingView;

  /**
   * The fifteen SearchListView fields, slvArticle through slvSubject, share their suffixes with
   * the fifteen View fields below, for example slvCase and viewCase. The binding itself creates no
   * link between the members of a pair.
   */
  @NonNull
  public final SearchListView slvArticle;

  @NonNull
  public final SearchListView slvCase;

  @NonNull
  public final SearchListView slvClassVideo;

  @NonNull
  public final SearchListView slvColumn;

  @NonNull
  public final SearchListView slvConference;

  @NonNull
  public final SearchListView slvDistrub;

  @NonNull
  public final SearchListView slvExpert;

  @NonNull
  public final SearchListView slvGuide;

  @NonNull
  public final SearchListView slvKonwledge;

  @NonNull
  public final SearchListView slvMedicineExplain;

  @NonNull
  public final SearchListView slvPpt;

  @NonNull
  public final SearchListView slvQuestion;

  @NonNull
  public final SearchListView slvResearch;

  @NonNull
  public final SearchListView slvStrategy;

  @NonNull
  public final SearchListView slvSubject;

  /**
   * Each view_ field is typed only as View, so any subtype-specific method needs a cast by the
   * caller.
   */
  @NonNull
  public final View viewArticle;

  @NonNull
  public final View viewCase;

  @NonNull
  public final View viewClassVideo;

  @NonNull
  public final View viewColumn;

  @NonNull
  public final View viewConference;

  @NonNull
  public final View viewDistrub;

  @NonNull
  public final View viewExpert;

  @NonNull
  public final View viewGuide;

  @NonNull
  public final View viewKonwledge;

  @NonNull
  public final View viewMedicineExplain;

  @NonNull
  public final View viewPpt;

  @NonNull
  public final View viewQuestion;

  @NonNull
  public final View viewResearch;

  @NonNull
  public final View viewStrategy;

  @NonNull
  public final View viewSubject;

  /**
   * Arguments are matched by position, and thirty of them share one of two types. Swapping two
   * SearchListView or two View arguments, here or in the call at the end of bind, would still
   * compile but would store views in the wrong fields.
   */
  private FragmentSearchAllExtendBinding(@NonNull FrameLayout rootView,
      @NonNull CustomScrollView custScrollView, @NonNull LinearLayout llBigParent,
      @NonNull LoadingViewBinding loadingView, @NonNull SearchListView slvArticle,
      @NonNull SearchListView slvCase, @NonNull SearchListView slvClassVideo,
      @NonNull SearchListView slvColumn, @NonNull SearchListView slvConference,
      @NonNull SearchListView slvDistrub, @NonNull SearchListView slvExpert,
      @NonNull SearchListView slvGuide, @NonNull SearchListView slvKonwledge,
      @NonNull SearchListView slvMedicineExplain, @NonNull SearchListView slvPpt,
      @NonNull SearchListView slvQuestion, @NonNull SearchListView slvResearch,
      @NonNull SearchListView slvStrategy, @NonNull SearchListView slvSubject,
      @NonNull View viewArticle, @NonNull View viewCase, @NonNull View viewClassVideo,
      @NonNull View viewColumn, @NonNull View viewConference, @NonNull View viewDistrub,
      @NonNull View viewExpert, @NonNull View viewGuide, @NonNull View viewKonwledge,
      @NonNull View viewMedicineExplain, @NonNull View viewPpt, @NonNull View viewQuestion,
      @NonNull View viewResearch, @NonNull View viewStrategy, @NonNull View viewSubject) {
    this.rootView = rootView;
    this.custScrollView = custScrollView;
    this.llBigParent = llBigParent;
    this.loadingView = loadingView;
    this.slvArticle = slvArticle;
    this.slvCase = slvCase;
    this.slvClassVideo = slvClassVideo;
    this.slvColumn = slvColumn;
    this.slvConference = slvConference;
    this.slvDistrub = slvDistrub;
    this.slvExpert = slvExpert;
    this.slvGuide = slvGuide;
    this.slvKonwledge = slvKonwledge;
    this.slvMedicineExplain = slvMedicineExplain;
    this.slvPpt = slvPpt;
    this.slvQuestion = slvQuestion;
    this.slvResearch = slvResearch;
    this.slvStrategy = slvStrategy;
    this.slvSubject = slvSubject;
    this.viewArticle = viewArticle;
    this.viewCase = viewCase;
    this.viewClassVideo = viewClassVideo;
    this.viewColumn = viewColumn;
    this.viewConference = viewConference;
    this.viewDistrub = viewDistrub;
    this.viewExpert = viewExpert;
    this.viewGuide = viewGuide;
    this.viewKonwledge = viewKonwledge;
    this.viewMedicineExplain = viewMedicineExplain;
    this.viewPpt = viewPpt;
    this.viewQuestion = viewQuestion;
    this.viewResearch = viewResearch;
    this.viewStrategy = viewStrategy;
    this.viewSubject = viewSubject;
  }

  /**
   * Returns the FrameLayout that bind cast the root to. Fragments and containers use it as the
   * view to show.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentSearchAllExtendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params. addView then
   * does the attaching, which means attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentSearchAllExtendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_all_extend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchAllExtendBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break anywhere in this block jumps past the return to the throw below. id still holds the
    // id whose lookup returned null, so later lookups never run.
    missingId: {
      // Lookup order is custscrollview, ll_big_parent and loadingview, then every slv_ id, then
      // every view_ id. That order decides which id is reported when several are missing.
      id = R.id.custscrollview;
      CustomScrollView custScrollView = ViewBindings.findChildViewById(rootView, id);
      if (custScrollView == null) {
        break missingId;
      }

      id = R.id.ll_big_parent;
      LinearLayout llBigParent = ViewBindings.findChildViewById(rootView, id);
      if (llBigParent == null) {
        break missingId;
      }

      id = R.id.loadingview;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, so its own child lookups run
      // before any slv_ or view_ id is checked.
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      // Fifteen SearchListView lookups follow, each with the same null check. The target type is
      // inferred from the local variable, so the found view must really be a SearchListView.
      id = R.id.slv_article;
      SearchListView slvArticle = ViewBindings.findChildViewById(rootView, id);
      if (slvArticle == null) {
        break missingId;
      }

      id = R.id.slv_case;
      SearchListView slvCase = ViewBindings.findChildViewById(rootView, id);
      if (slvCase == null) {
        break missingId;
      }

      id = R.id.slv_class_video;
      SearchListView slvClassVideo = ViewBindings.findChildViewById(rootView, id);
      if (slvClassVideo == null) {
        break missingId;
      }

      id = R.id.slv_column;
      SearchListView slvColumn = ViewBindings.findChildViewById(rootView, id);
      if (slvColumn == null) {
        break missingId;
      }

      id = R.id.slv_conference;
      SearchListView slvConference = ViewBindings.findChildViewById(rootView, id);
      if (slvConference == null) {
        break missingId;
      }

      id = R.id.slv_distrub;
      SearchListView slvDistrub = ViewBindings.findChildViewById(rootView, id);
      if (slvDistrub == null) {
        break missingId;
      }

      id = R.id.slv_expert;
      SearchListView slvExpert = ViewBindings.findChildViewById(rootView, id);
      if (slvExpert == null) {
        break missingId;
      }

      id = R.id.slv_guide;
      SearchListView slvGuide = ViewBindings.findChildViewById(rootView, id);
      if (slvGuide == null) {
        break missingId;
      }

      id = R.id.slv_konwledge;
      SearchListView slvKonwledge = ViewBindings.findChildViewById(rootView, id);
      if (slvKonwledge == null) {
        break missingId;
      }

      id = R.id.slv_medicine_explain;
      SearchListView slvMedicineExplain = ViewBindings.findChildViewById(rootView, id);
      if (slvMedicineExplain == null) {
        break missingId;
      }

      id = R.id.slv_ppt;
      SearchListView slvPpt = ViewBindings.findChildViewById(rootView, id);
      if (slvPpt == null) {
        break missingId;
      }

      id = R.id.slv_question;
      SearchListView slvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (slvQuestion == null) {
        break missingId;
      }

      id = R.id.slv_research;
      SearchListView slvResearch = ViewBindings.findChildViewById(rootView, id);
      if (slvResearch == null) {
        break missingId;
      }

      id = R.id.slv_strategy;
      SearchListView slvStrategy = ViewBindings.findChildViewById(rootView, id);
      if (slvStrategy == null) {
        break missingId;
      }

      id = R.id.slv_subject;
      SearchListView slvSubject = ViewBindings.findChildViewById(rootView, id);
      if (slvSubject == null) {
        break missingId;
      }

      // Fifteen plain View lookups follow. They only require that a view with the id exists,
      // whatever its class.
      id = R.id.view_article;
      View viewArticle = ViewBindings.findChildViewById(rootView, id);
      if (viewArticle == null) {
        break missingId;
      }

      id = R.id.view_case;
      View viewCase = ViewBindings.findChildViewById(rootView, id);
      if (viewCase == null) {
        break missingId;
      }

      id = R.id.view_class_video;
      View viewClassVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewClassVideo == null) {
        break missingId;
      }

      id = R.id.view_column;
      View viewColumn = ViewBindings.findChildViewById(rootView, id);
      if (viewColumn == null) {
        break missingId;
      }

      id = R.id.view_conference;
      View viewConference = ViewBindings.findChildViewById(rootView, id);
      if (viewConference == null) {
        break missingId;
      }

      id = R.id.view_distrub;
      View viewDistrub = ViewBindings.findChildViewById(rootView, id);
      if (viewDistrub == null) {
        break missingId;
      }

      id = R.id.view_expert;
      View viewExpert = ViewBindings.findChildViewById(rootView, id);
      if (viewExpert == null) {
        break missingId;
      }

      id = R.id.view_guide;
      View viewGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide == null) {
        break missingId;
      }

      id = R.id.view_konwledge;
      View viewKonwledge = ViewBindings.findChildViewById(rootView, id);
      if (viewKonwledge == null) {
        break missingId;
      }

      id = R.id.view_medicine_explain;
      View viewMedicineExplain = ViewBindings.findChildViewById(rootView, id);
      if (viewMedicineExplain == null) {
        break missingId;
      }

      id = R.id.view_ppt;
      View viewPpt = ViewBindings.findChildViewById(rootView, id);
      if (viewPpt == null) {
        break missingId;
      }

      id = R.id.view_question;
      View viewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (viewQuestion == null) {
        break missingId;
      }

      id = R.id.view_research;
      View viewResearch = ViewBindings.findChildViewById(rootView, id);
      if (viewResearch == null) {
        break missingId;
      }

      id = R.id.view_strategy;
      View viewStrategy = ViewBindings.findChildViewById(rootView, id);
      if (viewStrategy == null) {
        break missingId;
      }

      // The last check. Once it passes, all 33 children are known to be non-null, which is what
      // the @NonNull fields promise.
      id = R.id.view_subject;
      View viewSubject = ViewBindings.findChildViewById(rootView, id);
      if (viewSubject == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly: root, scroll view, container,
      // loading binding, the fifteen slv_ views, then the fifteen view_ views.
      return new FragmentSearchAllExtendBinding((FrameLayout) rootView, custScrollView,
          llBigParent, binding_loadingView, slvArticle, slvCase, slvClassVideo, slvColumn,
          slvConference, slvDistrub, slvExpert, slvGuide, slvKonwledge, slvMedicineExplain, slvPpt,
          slvQuestion, slvResearch, slvStrategy, slvSubject, viewArticle, viewCase, viewClassVideo,
          viewColumn, viewConference, viewDistrub, viewExpert, viewGuide, viewKonwledge,
          viewMedicineExplain, viewPpt, viewQuestion, viewResearch, viewStrategy, viewSubject);
    }
    // For example, if slv_ppt is missing, id still equals R.id.slv_ppt, and the message ends with
    // the entry in package:id/slv_ppt form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
