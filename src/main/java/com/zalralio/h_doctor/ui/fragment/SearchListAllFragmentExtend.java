/*
 * Shows one keyword's search results grouped into fifteen sections, each made of a SearchListView
 * with its own item list, adapter, header and optional "more" footer. initView inflates the layout
 * and bindViews caches the views. initData then posts a search request, and on a good reply
 * distributeResults sorts the returned items by their numeric result type into the section lists;
 * each show method then renders its section, or hides it when the list is empty. A new search
 * reuses the same lists: clearSectionLists empties them and detaches the previous header and
 * footer views, so no render stacks extra rows. onResetPageList lets the host push a new keyword
 * to every page and reload only the page whose code matches.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.SearchResultAdapter2;
import com.zalralio.h_doctor.adapter.KnowledgeSearchAdapter;
import com.zalralio.h_doctor.adapter.MedicineSearchAdapter;
import com.zalralio.h_doctor.adapter.SearchArticleAdapter;
import com.zalralio.h_doctor.adapter.SearchResultAdapter3;
import com.zalralio.h_doctor.adapter.SearchItemAdapter;
import com.zalralio.h_doctor.adapter.SearchResultAdapter4;
import com.zalralio.h_doctor.adapter.SearchAdapter;
import com.zalralio.h_doctor.adapter.SearchListAdapter;
import com.zalralio.h_doctor.adapter.SearchResultAdapter8;
import com.zalralio.h_doctor.adapter.ArticleSearchAdapter;
import com.zalralio.h_doctor.adapter.SearchExpertAdapter;
import com.zalralio.h_doctor.adapter.SearchAdapter2;
import com.zalralio.h_doctor.adapter.SearchAdapter3;
import com.zalralio.h_doctor.adapter.SearchResultAdapter9;
import com.zalralio.h_doctor.bean.NaviFragJumpEvent;
import com.zalralio.h_doctor.models.LYHSearchFilter;
import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.models.LYHSearchKeywordItem;
import com.zalralio.h_doctor.models.LYHSearchRequest;
import com.zalralio.h_doctor.models.LYHSearchResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.NewsSearchActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.view.CustomScrollView;
import com.zalralio.h_doctor.view.SearchListView;

import de.greenrobot.event.EventBus;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * Lazy-loaded page. initData reads views that only initView binds, so initView must run before the
 * first search.
 */
public class SearchListAllFragmentExtend extends LazyFragment {

    private LinearLayout parentLayout;

    /**
     * One SearchListView per section. Its show method fills it, and clearSectionLists strips its
     * header and footer before the next render.
     */
    private SearchListView articleList;

    private SearchListView courseList;

    private SearchListView caseList;

    private SearchListView medicineList;

    private SearchListView questionList;

    private SearchListView topicList;

    private SearchListView columnList;

    private SearchListView knowledgeList;

    private SearchListView guideList;

    private SearchListView researchList;

    private SearchListView issueList;

    private SearchListView expertList;

    private SearchListView planList;

    private SearchListView pptList;

    private SearchListView conferenceList;

    /**
     * Each adapter stays null until its section first renders with items. It is created then, and
     * later renders only call notifyDataSetChanged on it.
     */
    private SearchArticleAdapter courseAdapter;

    private SearchResultAdapter8 articleAdapter;

    private ArticleSearchAdapter caseAdapter;

    private MedicineSearchAdapter medicineAdapter;

    private SearchItemAdapter questionAdapter;

    private SearchListAdapter topicAdapter;

    private SearchExpertAdapter columnAdapter;

    private KnowledgeSearchAdapter knowledgeAdapter;

    private SearchResultAdapter2 guideAdapter;

    private SearchResultAdapter4 researchAdapter;

    private SearchAdapter3 issueAdapter;

    private SearchResultAdapter9 expertAdapter;

    private SearchAdapter planAdapter;

    private SearchResultAdapter3 pptAdapter;

    private SearchAdapter2 conferenceAdapter;

    /**
     * Section containers that the show methods set to VISIBLE when their list has items and to
     * GONE when it is empty.
     */
    private View knowledgeSection;

    private View expertSection;

    private View topicSection;

    private View columnSection;

    private View articleSection;

    private View courseSection;

    private View caseSection;

    private View pptSection;

    private View conferenceSection;

    private View questionSection;

    private View guideSection;

    private View planSection;

    private View medicineSection;

    private View issueSection;

    private View researchSection;


    /**
     * Per-section buckets that distributeResults fills. They are created once and cleared between
     * searches, never replaced, so each field always refers to the list its adapter was built
     * with.
     */
    private List<LYHSearchItem> articleItems = new ArrayList<>();

    private List<LYHSearchItem> courseItems = new ArrayList<>();

    private List<LYHSearchItem> caseItems = new ArrayList<>();

    private List<LYHSearchItem> medicineItems = new ArrayList<>();

    private List<LYHSearchItem> questionItems = new ArrayList<>();

    private List<LYHSearchItem> topicItems = new ArrayList<>();

    private List<LYHSearchItem> columnItems = new ArrayList<>();

    private List<LYHSearchItem> knowledgeItems = new ArrayList<>();

    private List<LYHSearchItem> guideItems = new ArrayList<>();

    private List<LYHSearchItem> researchItems = new ArrayList<>();

    private List<LYHSearchItem> issueItems = new ArrayList<>();

    private List<LYHSearchItem> expertItems = new ArrayList<>();

    private List<LYHSearchItem> planItems = new ArrayList<>();

    private List<LYHSearchItem> pptItems = new ArrayList<>();

    private List<LYHSearchItem> conferenceItems = new ArrayList<>();

    /**
     * Status area. It is shown while searching, on failure and on no results, and hidden once
     * results arrive. It is null until bindViews runs, hence the null checks in some callers.
     */
    private View loadingView;

    /**
     * Tip line. It shows the searching text with the keyword, the failure text or the no-results
     * text, and is cleared on success.
     */
    private TextView resultTipText;

    private ProgressBar progressBar;

    /**
     * Bundle keys shared by newInstance and onCreate. Changing one side without the other would
     * lose the argument.
     */
    private static String KEY_RESULT_TYPE = "searchAllList";

    private static String KEY_CONTENT = "search_content";

    /**
     * Current search text. onCreate takes it from the arguments only while it is still empty, and
     * onResetPageList replaces it.
     */
    private String keyword;

    /**
     * Section code this page serves. It is sent as request.resultType, and onResetPageList
     * compares it to decide whether this page reloads now.
     */
    private int resultType;

    /**
     * Scrolled back to the top each time new results are distributed.
     */
    private CustomScrollView scrollView;

    /**
     * Kept from initView because every show method inflates fresh header and footer views on each
     * render.
     */
    private LayoutInflater inflater;

    /**
     * The header and footer last added to each list. They are kept so clearSectionLists can remove
     * exactly those views before the next render adds new ones.
     */
    private View articleHeader;

    private View articleFooter;

    private View courseHeader;

    private View courseFooter;

    private View caseHeader;

    private View caseFooter;

    private View pptHeader;

    private View pptFooter;

    private View conferenceHeader;

    private View conferenceFooter;

    private View questionHeader;

    private View questionFooter;

    private View planHeader;

    private View planFooter;

    private View medicineHeader;

    private View medicineFooter;

    private View topicHeader;

    private View topicFooter;

    private View columnHeader;

    private View columnFooter;

    private View guideHeader;

    private View guideFooter;

    private View researchHeader;

    private View researchFooter;

    private View issueHeader;

    private View issueFooter;

    private View expertHeader;

    private View expertFooter;

    private View knowledgeHeader;

    private View knowledgeFooter;


    /**
     * Caches every view from the inflated root, pairing each list id with its section container
     * id. It must run before initData or any show method, because they use these fields without
     * null checks, apart from loadingView.
     */
    private void bindViews(View rootView) {
        parentLayout = (LinearLayout) rootView.findViewById(R.id.ll_big_parent);
        knowledgeList = (SearchListView) rootView.findViewById(R.id.slv_konwledge);
        knowledgeSection = rootView.findViewById(R.id.view_konwledge);
        expertList = (SearchListView) rootView.findViewById(R.id.slv_expert);
        expertSection = rootView.findViewById(R.id.view_expert);
        topicList = (SearchListView) rootView.findViewById(R.id.slv_subject);
        topicSection = rootView.findViewById(R.id.view_subject);
        columnList = (SearchListView) rootView.findViewById(R.id.slv_column);
        columnSection = rootView.findViewById(R.id.view_column);
        articleList = (SearchListView) rootView.findViewById(R.id.slv_article);
        articleSection = rootView.findViewById(R.id.view_article);
        courseList = (SearchListView) rootView.findViewById(R.id.slv_class_video);
        courseSection = rootView.findViewById(R.id.view_class_video);
        caseList = (SearchListView) rootView.findViewById(R.id.slv_case);
        caseSection = rootView.findViewById(R.id.view_case);
        pptList = (SearchListView) rootView.findViewById(R.id.slv_ppt);
        pptSection = rootView.findViewById(R.id.view_ppt);
        conferenceList = (SearchListView) rootView.findViewById(R.id.slv_conference);
        conferenceSection = rootView.findViewById(R.id.view_conference);
        questionList = (SearchListView) rootView.findViewById(R.id.slv_question);
        questionSection = rootView.findViewById(R.id.view_question);
        guideList = (SearchListView) rootView.findViewById(R.id.slv_guide);
        guideSection = rootView.findViewById(R.id.view_guide);
        planList = (SearchListView) rootView.findViewById(R.id.slv_strategy);
        planSection = rootView.findViewById(R.id.view_strategy);
        medicineList = (SearchListView) rootView.findViewById(R.id.slv_medicine_explain);
        medicineSection = rootView.findViewById(R.id.view_medicine_explain);
        issueList = (SearchListView) rootView.findViewById(R.id.slv_distrub);
        issueSection = rootView.findViewById(R.id.view_distrub);
        researchList = (SearchListView) rootView.findViewById(R.id.slv_research);
        researchSection = rootView.findViewById(R.id.view_research);

        // loadingView, the tip text and the progress bar together form the status display that
        // initData, showSearchFailed and onResetPageList drive.
        loadingView = rootView.findViewById(R.id.loadingview);
        resultTipText = (TextView) rootView.findViewById(R.id.tv_search_result_tip);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pb);
        scrollView = (CustomScrollView) rootView.findViewById(R.id.custscrollview);

        // Returning false from onDrag declines drag events on the scroll view.
        scrollView.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                return false;
            }
        });
        // Whenever the custom scroll view fires its listener, any open soft keyboard is dismissed.
        scrollView.setOnCustomListener(new CustomScrollView.ScrollListener() {
            @Override
            public void setOnScCusListener() {
                hideKeyboard();
            }
        });
    }

    /**
     * Common failure display for a non-zero error code, an unparsable reply and a non-zero ack. It
     * hides the progress bar, sets the failure tip and makes loadingView visible again.
     */
    private void showSearchFailed() {
        progressBar.setVisibility(View.GONE);
        resultTipText.setText("搜索失败，请稍后重试");
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns early when the fragment is detached, since getActivity() is null then. Otherwise it
     * hides the keyboard through the decor view's window token with no flags.
     */
    private void hideKeyboard() {
        if (getActivity() == null) return;
        InputMethodManager inputMethodManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager!=null) {
             inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Detaches one list's previously added header and footer views.
     */
    private void removeHeaderFooter(ListView listView, View header, View footer) {
        listView.removeHeaderView(header);
        listView.removeFooterView(footer);
    }

    /**
     * Runs at the start of each distribution. Without it, items from an earlier search would mix
     * with new ones, and because every show method adds newly inflated header and footer views,
     * old and new ones would stack.
     */
    private void clearSectionLists() {
        articleItems.clear();
        removeHeaderFooter(articleList, articleHeader, articleFooter);
        courseItems.clear();
        removeHeaderFooter(courseList, courseHeader, courseFooter);
        caseItems.clear();
        removeHeaderFooter(caseList, caseHeader, caseFooter);
        pptItems.clear();
        removeHeaderFooter(pptList, pptHeader, pptFooter);
        conferenceItems.clear();
        removeHeaderFooter(conferenceList, conferenceHeader, conferenceFooter);
        planItems.clear();
        removeHeaderFooter(planList, planHeader, planFooter);
        medicineItems.clear();
        removeHeaderFooter(medicineList, medicineHeader, medicineFooter);
        questionItems.clear();
        removeHeaderFooter(questionList, questionHeader, questionFooter);
        topicItems.clear();
        removeHeaderFooter(topicList, topicHeader, topicFooter);
        columnItems.clear();
        removeHeaderFooter(columnList, columnHeader, columnFooter);
        knowledgeItems.clear();
        removeHeaderFooter(knowledgeList, knowledgeHeader, knowledgeFooter);
        guideItems.clear();
        removeHeaderFooter(guideList, guideHeader, guideFooter);
        researchItems.clear();
        removeHeaderFooter(researchList, researchHeader, researchFooter);
        issueItems.clear();
        removeHeaderFooter(issueList, issueHeader, issueFooter);
        expertItems.clear();
        removeHeaderFooter(expertList, expertHeader, expertFooter);
    }

    /**
     * Article section. With no items it only hides the container. Otherwise it adds a fresh
     * header, adds a "more" footer only for more than two items (3 items get one, 2 do not), then
     * creates or refreshes the adapter.
     */
    private void showArticleSection() {
        if (articleItems.size() > 0) {
            articleSection.setVisibility(View.VISIBLE);
            articleHeader = inflater.inflate(R.layout.search_list_item_head, null);
            TextView headerTextView = (TextView) articleHeader.findViewById(R.id.tv_searchlist_head);
            if (articleItems.size() > 2) {
                articleFooter = inflater.inflate(R.layout.search_list_item_foot, null);
                RelativeLayout layout = (RelativeLayout) articleFooter.findViewById(R.id.rl_searchlist_foot);
                // Casts the host to NewsSearchActivity, so this fragment must live in that
                // activity. Code 1 is the same code distributeResults uses to route items into
                // articleItems.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转到文章
                        ((NewsSearchActivity) getActivity()).jumpDestTab(1);
                    }
                });
                TextView textView = (TextView) articleFooter.findViewById(R.id.tv_tip);
                textView.setText("查看更多文章");
                // Added with isSelectable false, so the footer is not a selectable list row; taps
                // are handled only by the RelativeLayout listener above.
                articleList.addFooterView(articleFooter, null, false);
            }
            headerTextView.setText("文章");
            // The header is likewise non-selectable, so it never acts as a result row.
            articleList.addHeaderView(articleHeader, null, false);
            // The first non-empty render builds the adapter over articleItems; later renders only
            // notify it of the refilled list.
            if (articleAdapter == null) {
                articleAdapter = new SearchResultAdapter8(getActivity(), articleItems);
                articleList.setAdapter(articleAdapter);
            } else {
                articleAdapter.notifyDataSetChanged();
            }
        } else {
            articleSection.setVisibility(View.GONE);
        }

    }

    /**
     * Case section. It follows the article pattern, with the title set before the footer is built
     * and a footer tap jumping with code 4, the case bucket's code.
     */
    private void showCaseSection() {
        if (caseItems.size() > 0) {
            caseSection.setVisibility(View.VISIBLE);
            caseHeader = inflater.inflate(R.layout.search_list_item_head, null);
            TextView textView_case_header = (TextView) caseHeader.findViewById(R.id.tv_searchlist_head);
            textView_case_header.setText("病例");
            if (caseItems.size() > 2) {
                caseFooter = inflater.inflate(R.layout.search_list_item_foot, null);
                RelativeLayout caseFootRL = (RelativeLayout) caseFooter.findViewById(R.id.rl_searchlist_foot);
                caseFootRL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转到病例
                        ((NewsSearchActivity) getActivity()).jumpDestTab(4);
                    }
                });
                TextView textView = (TextView) caseFooter.findViewById(R.id.tv_tip);
                textView.setText("查看更多病例");
                caseList.addFooterView(caseFooter, null, false);
            }
            caseList.addHeaderView(caseHeader, null, false);
            if (caseAdapter == null) {
                caseAdapter = new ArticleSearchAdapter(getActivity(), caseItems);
                caseList.setAdapter(caseAdapter);
            } else {
                caseAdapter.notifyDataSetChanged();
            }
        } else {
            caseSection.setVisibility(View.GONE);
        }
    }

    /**
     * Column section. It always shows only the first result and always adds the footer, whatever
     * the count: with 5 column items, 4 are dropped from columnItems and the footer still appears.
     */
    private void showColumnSection() {
        if (columnItems.size() > 0) {
            columnSection.setVisibility(View.VISIBLE);
            columnHeader = inflater.inflate(R.layout.search_list_item_head, null);
            TextView topicTextView = (TextView) columnHeader.findViewById(R.id.tv_searchlist_head);
            topicTextView.setText("专栏");
            // only the first result is shown
            List<LYHSearchItem> itemList = new ArrayList<>();
            // The first item is copied out before clear() because subList returns a view backed by
            // columnItems. Reading that view after clearing the backing list would throw
            // ConcurrentModificationException. The size check above guarantees index 0 exists.
            itemList.addAll(columnItems.subList(0, 1));
            columnItems.clear();
            columnItems.addAll(itemList);
            columnFooter = inflater.inflate(R.layout.search_list_item_foot, null);
            RelativeLayout layout = (RelativeLayout) columnFooter.findViewById(R.id.rl_searchlist_foot);
            // A tap jumps with code 512, the column bucket's code in distributeResults.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转到专栏
                    ((NewsSearchActivity) getActivity()).jumpDestTab(512);
                }
            });
            TextView textView = (TextView) columnFooter.findViewById(R.id.tv_tip);
            textView.setText("查看更多专栏");
            columnList.addFooterView(columnFooter, null, false);
            columnList.addHeaderView(columnHeader, null, false);
            if (columnAdapter == null) {
                columnAdapter = new SearchExpertAdapter(getActivity(), columnItems);
                columnList.setAdapter(columnAdapter);
            } else {
                columnAdapter.notifyDataSetChanged();
            }
        } else {
            columnSection.setVisibility(View.GONE);
        }
    }

    /**
     * Conference section. It follows the article pattern, and its footer, present for more than
     * two items, jumps with code 65536.
     */
    private void showConferenceSection() {
        if (conferenceItems.size() > 0) {
            conferenceSection.setVisibility(View.VISIBLE);
            conferenceHeader = inflater.inflate(R.layout.search_list_item_head, null);
            TextView conferenceTv = (TextView) conferenceHeader.findViewById(R.id.tv_searchlist_head);
            if (conferenceItems.size() > 2) {
                conferenceFooter = inflater.inflate(R.layout.search_list_item_foot, null);
                RelativeLayout layout = (RelativeLayout) conferenceFooter.findViewById(R.id.rl_searchlist_foot);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转到会议
                        ((NewsSearchActivity) getActivity()).jumpDestTab(65536);
                    }
                });
                TextView textView = (TextView) conferenceFooter.findViewById(R.id.tv_tip);
                textView.setText("查看更多会议");
                conferenceList.addFooterView(conferenceFooter, null, false);
            }
            conferenceTv.setText("会议");
            conferenceList.addHeaderView(conferenceHeader, null, false);
            if (conferenceAdapter == null) {
                conferenceAdapter = new SearchAdapter2(getActivity(), conferenceItems);
                conferenceList.setAdapter(conferenceAdapter);
            } else {
                conferenceAdapter.notifyDataSetChanged();
            }
        } else {
            conferenceSection.setVisibility(View.GONE);
        }
    }

    /**
     * Issue section. It follows the same pattern with a footer for more than two items, and a tap
     * jumps with code 8192, the issue bucket's code.
     */
    private void showIssueSection() {
        if (issueItems.size() > 0) {
            issueSection.setVisibility(View.VISIBLE);
            issueHeader = inflater.inflate(R.layout.search_list_item_head, null);
            TextView textView = (TextView) issueHeader.findViewById(R.id.tv_searchlist_head);
            textView.setText("分期");
            if (issueItems.size() > 2) {
                issueFooter = inflater.inflate(R.layout.search_list_item_foot, null);
                RelativeLayout layout = (RelativeLayout) issueFooter.findViewById(R.id.rl_searchlist_foot);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转到分期
                        ((NewsSearchActivity) getActivity()).jumpDestTab(8192);
                    }
                });
                TextView moreTextView = (TextView) issueFooter.findViewById(R.id.tv_tip);
                moreTextView.setText("查看更多分期");
                issueList.addFooterView(issueFooter, null, false);
            }
            issueList.addHeaderView(issueHeader, null, false);
            if (issueAdapter == null) {
                issueAdapter = new SearchAdapter3(getActivity(), issueItems);
                issueList.setAdapter(issueAdapter);
            } else {
                issueAdapter.notifyDataSetChanged();
            }
        } else {
            issueSection.setVisibility(View.GONE);
        }
    }

    /**
     * Expert section. Like the column section, it is trimmed to its first result and always gets a
     * footer, but the footer only shows a short toast instead of switching tabs.
     */
    private void showExpertSection() {
        if (expertItems.size() > 0) {
            expertSection.setVisibility(View.VISIBLE);
            expertHeader = inflater.inflate(R.layout.search_list_item_head, null);
            TextView expertTextView = (TextView) expertHeader.findViewById(R.id.tv_searchlist_head);
            expertTextView.setText("专家");
            // only the first result is shown
            List<LYHSearchItem> itemList = new ArrayList<>();
            // Copied out before clearing for the same reason as in the column section: the subList
            // view depends on expertItems staying unmodified.
            itemList.addAll(expertItems.subList(0, 1));
            expertItems.clear();
            expertItems.addAll(itemList);
            expertFooter = inflater.inflate(R.layout.search_list_item_foot, null);
            RelativeLayout headerLayout = (RelativeLayout) expertFooter.findViewById(R.id.rl_searchlist_foot);
            headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(getActivity(),"功能暂未开放",Toast.LENGTH_SHORT).show();
                }
            });
            TextView expertMoreText = (TextView) expertFooter.findViewById(R.id.tv_tip);
            expertMoreText.setText("查看更多专家");
            expertList.addFooterView(expertFooter, null, false);
            expertList.addHeaderView(expertHeader, null, false);
            if (expertAdapter == null) {
                expertAdapter = new SearchResultAdapter9(getActivity(), expertItems);
                expertList.setAdapter(expertAdapter);
            } else {
                expertAdapter.notifyDataSetChanged();
            }
        } else {
            expertSection.setVisibility(View.GONE);
        }
    }

    /**
     * Guide section. It follows the article pattern, and its footer, present for more than two
     * items, jumps with code 2048.
     */
    private void showGuideSection() {
        if (guideItems.size() > 0) {
            guideSection.setVisibility(View.VISIBLE);
            guideHeader = inflater.inflate(R.layout.search_list_item_head, null);
            TextView guideTextView = (TextView) guideHeader.findViewById(R.id.tv_searchlist_head);
            guideTextView.setText("指南");
            if (guideItems.size() > 2) {
                guideFooter = inflater.inflate(R.layout.search_list_item_foot, null);
                RelativeLayout layout = (RelativeLayout) guideFooter.findViewById(R.id.rl_searchlist_foot);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((NewsSearchActivity) getActivity()).jumpDestTab(2048);
                    }
                });
                TextView moreText = (TextView) guideFooter.findViewById(R.id.tv_tip);
                moreText.setText("查看更多指南");
                guideList.addFooterView(guideFooter, null, false);
            }
            guideList.addHeaderView(guideHeader, null, false);
            if (guideAdapter == null) {
                guideAdapter = new SearchResultAdapter2(getActivity(), guideItems);
                guideList.setAdapter(guideAdapter);
            } else {
                guideAdapter.notifyDataSetChanged();
            }
        } else {
            guideSection.setVisibility(View.GONE);
        }
    }

    /**
     * Knowledge section. It is trimmed to its first result and always gets a footer. Unlike the
     * other footers, this one does not use jumpDestTab.
     */
    private void showKnowledgeSection() {
        if (knowledgeItems.size() > 0) {
            knowledgeSection.setVisibility(View.VISIBLE);
            knowledgeHeader = inflater.inflate(R.layout.search_list_item_head, null);
            TextView textView = (TextView) knowledgeHeader.findViewById(R.id.tv_searchlist_head);
            // only the first result is shown
            List<LYHSearchItem> itemList = new ArrayList<>();
            // Copied before clearing because the subList view is backed by knowledgeItems.
            itemList.addAll(knowledgeItems.subList(0, 1));
            knowledgeItems.clear();
            knowledgeItems.addAll(itemList);
            knowledgeFooter = inflater.inflate(R.layout.search_list_item_foot, null);
            RelativeLayout relativeLayout = (RelativeLayout) knowledgeFooter.findViewById(R.id.rl_searchlist_foot);
            // A tap posts a NaviFragJumpEvent with whichFragment 2 on the default EventBus and
            // then finishes the host activity, leaving the navigation to whatever subscriber
            // receives the event.
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转到知识
                    NaviFragJumpEvent jumpEvent = new NaviFragJumpEvent();
                    jumpEvent.whichFragment = 2;
                    EventBus.getDefault().post(jumpEvent);
                    getActivity().finish();
                }
            });
            TextView footerTextView = (TextView) knowledgeFooter.findViewById(R.id.tv_tip);
            footerTextView.setText("查看更多知识");
            knowledgeList.addFooterView(knowledgeFooter, null, false);
            textView.setText("知识");
            knowledgeList.addHeaderView(knowledgeHeader, null, false);
            if (knowledgeAdapter == null) {
                knowledgeAdapter = new KnowledgeSearchAdapter(getActivity(), knowledgeItems);
                knowledgeList.setAdapter(knowledgeAdapter);
            } else {
                knowledgeAdapter.notifyDataSetChanged();
            }
        } else {
            knowledgeSection.setVisibility(View.GONE);
        }
    }

    /**
     * Medicine section. It follows the article pattern, and its footer, present for more than two
     * items, jumps with code 16.
     */
    private void showMedicineSection() {
        if (medicineItems.size() > 0) {
            medicineSection.setVisibility(View.VISIBLE);
            medicineHeader = inflater.inflate(R.layout.search_list_item_head, null);
            TextView medicineTv = (TextView) medicineHeader.findViewById(R.id.tv_searchlist_head);
            medicineTv.setText("药品");
            if (medicineItems.size() > 2) {
                medicineFooter = inflater.inflate(R.layout.search_list_item_foot, null);
                RelativeLayout layout = (RelativeLayout) medicineFooter.findViewById(R.id.rl_searchlist_foot);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转到药品
                        ((NewsSearchActivity) getActivity()).jumpDestTab(16);
                    }
                });
                TextView textView = (TextView) medicineFooter.findViewById(R.id.tv_tip);
                textView.setText("查看更多药品");
                medicineList.addFooterView(medicineFooter, null, false);
            }
            medicineList.addHeaderView(medicineHeader, null, false);
            if (medicineAdapter == null) {
                medicineAdapter = new MedicineSearchAdapter(getActivity(), medicineItems);
                medicineList.setAdapter(medicineAdapter);
            } else {
                medicineAdapter.notifyDataSetChanged();
            }
        } else {
            medicineSection.setVisibility(View.GONE);
        }
    }

    /**
     * Course section. It follows the article pattern, and its footer, present for more than two
     * items, jumps with code 2.
     */
    private void showCourseSection() {
        if (courseItems.size() > 0) {
            courseSection.setVisibility(View.VISIBLE);
            courseHeader = inflater.inflate(R.layout.search_list_item_head, null);
            TextView classTv = (TextView) courseHeader.findViewById(R.id.tv_searchlist_head);
            classTv.setText("公开课");
            if (courseItems.size() > 2) {
                courseFooter = inflater.inflate(R.layout.search_list_item_foot, null);
                RelativeLayout layout = (RelativeLayout) courseFooter.findViewById(R.id.rl_searchlist_foot);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转到公开课
                        ((NewsSearchActivity) getActivity()).jumpDestTab(2);
                    }
                });
                TextView textView = (TextView) courseFooter.findViewById(R.id.tv_tip);
                textView.setText("查看更多公开课");
                courseList.addFooterView(courseFooter, null, false);
            }
            courseList.addHeaderView(courseHeader, null, false);
            if (courseAdapter == null) {
                courseAdapter = new SearchArticleAdapter(getActivity(), courseItems);
                courseList.setAdapter(courseAdapter);
            } else {
                courseAdapter.notifyDataSetChanged();
            }
        } else {
            courseSection.setVisibility(View.GONE);
        }
    }

    /**
     * PPT section. It follows the article pattern, and its footer, present for more than two
     * items, jumps with code 32768.
     */
    private void showPptSection() {
        if (pptItems.size() > 0) {
            pptSection.setVisibility(View.VISIBLE);
            pptHeader = inflater.inflate(R.layout.search_list_item_head, null);
            TextView pptTextView = (TextView) pptHeader.findViewById(R.id.tv_searchlist_head);
            if (pptItems.size() > 2) {
                pptFooter = inflater.inflate(R.layout.search_list_item_foot, null);
                RelativeLayout layout = (RelativeLayout) pptFooter.findViewById(R.id.rl_searchlist_foot);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转到PPT
                        ((NewsSearchActivity) getActivity()).jumpDestTab(32768);
                    }
                });
                TextView textView = (TextView) pptFooter.findViewById(R.id.tv_tip);
                textView.setText("查看更多PPT");
                pptList.addFooterView(pptFooter, null, false);
            }
            pptTextView.setText("PPT");
            pptList.addHeaderView(pptHeader, null, false);
            if (pptAdapter == null) {
                pptAdapter = new SearchResultAdapter3(getActivity(), pptItems);
                pptList.setAdapter(pptAdapter);
            } else {
                pptAdapter.notifyDataSetChanged();
            }
        } else {
            pptSection.setVisibility(View.GONE);
        }
    }

    /**
     * Question section. It follows the article pattern, and its footer, present for more than two
     * items, jumps with code 64.
     */
    private void showQuestionSection() {
        if (questionItems.size() > 0) {
            questionSection.setVisibility(View.VISIBLE);
            questionHeader = inflater.inflate(R.layout.search_list_item_head, null);
            TextView questionTextView = (TextView) questionHeader.findViewById(R.id.tv_searchlist_head);
            questionTextView.setText("问答");
            if (questionItems.size() > 2) {
                questionFooter = inflater.inflate(R.layout.search_list_item_foot, null);
                RelativeLayout fooLayout = (RelativeLayout) questionFooter.findViewById(R.id.rl_searchlist_foot);
                fooLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((NewsSearchActivity) getActivity()).jumpDestTab(64);
                    }
                });
                TextView moreQuestionText = (TextView) questionFooter.findViewById(R.id.tv_tip);
                moreQuestionText.setText("查看更多问答");
                questionList.addFooterView(questionFooter, null, false);
            }
            questionList.addHeaderView(questionHeader, null, false);
            if (questionAdapter == null) {
                questionAdapter = new SearchItemAdapter(getActivity(), questionItems);
                questionList.setAdapter(questionAdapter);
            } else {
                questionAdapter.notifyDataSetChanged();
            }
        } else {
            questionSection.setVisibility(View.GONE);
        }
    }

    /**
     * Research section. It follows the article pattern, and its footer, present for more than two
     * items, jumps with code 4096.
     */
    private void showResearchSection() {
        if (researchItems.size() > 0) {
            researchSection.setVisibility(View.VISIBLE);
            researchHeader = inflater.inflate(R.layout.search_list_item_head, null);
            TextView researchTextView = (TextView) researchHeader.findViewById(R.id.tv_searchlist_head);
            researchTextView.setText("研究");
            if (researchItems.size() > 2) {
                researchFooter = inflater.inflate(R.layout.search_list_item_foot, null);
                RelativeLayout layout = (RelativeLayout) researchFooter.findViewById(R.id.rl_searchlist_foot);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((NewsSearchActivity) getActivity()).jumpDestTab(4096);
                    }
                });
                TextView textView = (TextView) researchFooter.findViewById(R.id.tv_tip);
                textView.setText("查看更多研究");
                researchList.addFooterView(researchFooter, null, false);
            }
            researchList.addHeaderView(researchHeader, null, false);
            if (researchAdapter == null) {
                researchAdapter = new SearchResultAdapter4(getActivity(), researchItems);
                researchList.setAdapter(researchAdapter);
            } else {
                researchAdapter.notifyDataSetChanged();
            }
        } else {
            researchSection.setVisibility(View.GONE);
        }
    }

    /**
     * Plan section. It follows the article pattern, and its footer, present for more than two
     * items, jumps with code 8.
     */
    private void showPlanSection() {
        if (planItems.size() > 0) {
            planSection.setVisibility(View.VISIBLE);
            planHeader = inflater.inflate(R.layout.search_list_item_head, null);
            TextView planTextView = (TextView) planHeader.findViewById(R.id.tv_searchlist_head);
            planTextView.setText("方案");
            if (planItems.size() > 2) {
                planFooter = inflater.inflate(R.layout.search_list_item_foot, null);
                RelativeLayout layout = (RelativeLayout) planFooter.findViewById(R.id.rl_searchlist_foot);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转到方案
                        ((NewsSearchActivity) getActivity()).jumpDestTab(8);
                    }
                });
                TextView textView = (TextView) planFooter.findViewById(R.id.tv_tip);
                textView.setText("查看更多方案");
                planList.addFooterView(planFooter, null, false);
            }
            planList.addHeaderView(planHeader, null, false);
            if (planAdapter == null) {
                planAdapter = new SearchAdapter(getActivity(), planItems);
                planList.setAdapter(planAdapter);
            } else {
                planAdapter.notifyDataSetChanged();
            }
        } else {
            planSection.setVisibility(View.GONE);
        }
    }

    /**
     * Topic section. It is trimmed to its first result and always gets a footer that jumps with
     * code 256.
     */
    private void showTopicSection() {
        if (topicItems.size() > 0) {
            topicSection.setVisibility(View.VISIBLE);
            topicHeader = inflater.inflate(R.layout.search_list_item_head, null);
            TextView tv = (TextView) topicHeader.findViewById(R.id.tv_searchlist_head);
            tv.setText("专题");
            // only the first result is shown
            List<LYHSearchItem> itemList = new ArrayList<>();
            // Copied before clearing because the subList view is backed by topicItems.
            itemList.addAll(topicItems.subList(0, 1));
            topicItems.clear();
            topicItems.addAll(itemList);
            topicFooter = inflater.inflate(R.layout.search_list_item_foot, null);
            RelativeLayout topicLayout = (RelativeLayout) topicFooter.findViewById(R.id.rl_searchlist_foot);
            topicLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((NewsSearchActivity) getActivity()).jumpDestTab(256);
                }
            });
            TextView footerTextView = (TextView) topicFooter.findViewById(R.id.tv_tip);
            footerTextView.setText("查看更多专题");
            topicList.addFooterView(topicFooter, null, false);
            topicList.addHeaderView(topicHeader, null, false);
            if (topicAdapter == null) {
                topicAdapter = new SearchListAdapter(getActivity(), topicItems);
                topicList.setAdapter(topicAdapter);
            } else {
                topicAdapter.notifyDataSetChanged();
            }
        } else {
            topicSection.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the section code and keyword in the arguments bundle so they survive fragment
     * recreation; onCreate reads them back under the same keys.
     */
    public static SearchListAllFragmentExtend newInstance(int resultType, String keyword) {

        Bundle args = new Bundle();
        args.putInt(KEY_RESULT_TYPE, resultType);
        args.putString(KEY_CONTENT, keyword);
        SearchListAllFragmentExtend fragment = new SearchListAllFragmentExtend();
        fragment.setArguments(args);
        return fragment;
    }

    // sorts the results into their sections by result type
    private void distributeResults(LYHSearchResponse response) {
        // Must come first, because the buckets and list decorations are reused across searches.
        clearSectionLists();

        scrollView.scrollTo(0,0);

        // Items keep their reply order within each bucket. Codes without a case, such as 32 or
        // 128, fall to default and are dropped.
        for (int i = 0; i < response.items.size(); i++) {
            LYHSearchItem lyhSearchItem = response.items.get(i);
            // resultType is cast to int before matching. Each listed code feeds exactly one
            // bucket, and that section's footer passes the same code to jumpDestTab, except for
            // knowledge and expert.
            switch ((int) lyhSearchItem.resultType) {
                case 1:
                    articleItems.add(lyhSearchItem);
                    break;
                case 2:
                    courseItems.add(lyhSearchItem);
                    break;
                case 4:
                    caseItems.add(lyhSearchItem);
                    break;
                case 8:
                    planItems.add(lyhSearchItem);
                    break;
                case 16:
                    medicineItems.add(lyhSearchItem);
                    break;
                case 64:
                    questionItems.add(lyhSearchItem);
                    break;
                case 256:
                    topicItems.add(lyhSearchItem);
                    break;
                case 512:
                    columnItems.add(lyhSearchItem);
                    break;
                case 1024:
                    knowledgeItems.add(lyhSearchItem);
                    break;
                case 2048:
                    guideItems.add(lyhSearchItem);
                    break;
                case 4096:
                    researchItems.add(lyhSearchItem);
                    break;
                case 8192:
                    issueItems.add(lyhSearchItem);
                    break;
                case 16384:
                    expertItems.add(lyhSearchItem);
                    break;
                case 32768:
                    pptItems.add(lyhSearchItem);
                    break;
                case 65536:
                    conferenceItems.add(lyhSearchItem);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void initData() {
        progressBar.setVisibility(View.VISIBLE);
        // htmlEncode escapes the keyword before it is wrapped in font markup for Html.fromHtml, so
        // a keyword such as a<b> is shown literally. String.valueOf turns a null keyword into the
        // text null instead of throwing.
        String text = "正在搜索<font color='#cd0070'>\"" + TextUtils.htmlEncode(String.valueOf(keyword)) + "\"</font>相关搜索结果";
        resultTipText.setText(Html.fromHtml(text));
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        LYHSearchRequest request = new LYHSearchRequest();
        request.head = AppNavigator.getRequestHead(getActivity());
        request.userType = 1;
        request.resultType = resultType;
        LYHSearchFilter filter = new LYHSearchFilter();
        LYHSearchKeywordItem item = new LYHSearchKeywordItem();
        item.keyword = keyword;
        item.keywordType = 0;
        filter.keywords = item;
        // Always asks for the first page with a page size of 3.
        filter.pageIdx = 0;
        filter.pageSize = 3;
        request.filter = filter;
        // The listener receives an error code, the raw reply text and an error JSON; only the code
        // and the text are used here.
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int errorCode, String resultString, JSONObject errorJson) {
                // A non-zero errorCode, an unparsable reply, or a non-zero ack hide the progress
                // bar and show a failure tip.
                if (errorCode == 0) {
                    //解析数据
                    LYHSearchResponse response;
                    try {
                        // fastjson maps the reply to LYHSearchResponse. Any parse exception is
                        // swallowed and handled like a null result, so it ends in the same failure
                        // display.
                        response = JSON.parseObject(resultString, LYHSearchResponse.class);
                    } catch (Exception e) {
                        response = null;
                    }
                    if (response == null) {
                        showSearchFailed();
                        return;
                    }
                    // An ack of 0 is the only status treated as success; any other value shows the
                    // failure tip.
                    if (response.responseStatus.ack == 0) {
                        // A null or empty item list counts as a successful search with no hits and
                        // gets the no-results tip rather than the failure tip.
                        if (response.items != null && response.items.size() > 0) {
                            // The status area is hidden and the tip cleared before the sections
                            // render.
                            loadingView.setVisibility(View.GONE);
                            resultTipText.setText("");
                            // distributeResults must run before the show methods, because they
                            // read the buckets it fills. Each show method then renders or hides
                            // its own section, so a section that had items in the last search but
                            // none now is hidden again.
                            distributeResults(response);
                            showKnowledgeSection();
                            showExpertSection();
                            showTopicSection();
                            showColumnSection();
                            showArticleSection();
                            showCourseSection();
                            showCaseSection();
                            showPptSection();
                            showConferenceSection();
                            showQuestionSection();
                            showGuideSection();
                            showPlanSection();
                            showMedicineSection();
                            showIssueSection();
                            showResearchSection();
                        } else {
                            // Uses the same escaped markup as the searching tip, with the
                            // no-results wording.
                            String text1 = "暂无<font color='#cd0070'>\"" + TextUtils.htmlEncode(String.valueOf(keyword)) + "\"</font>相关搜索结果";
                            resultTipText.setText(Html.fromHtml(text1));
                            progressBar.setVisibility(View.GONE);
                            loadingView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showSearchFailed();
                    }

                } else {
                    showSearchFailed();
                }
            }
        });
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup viewGroup) {
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.fragment_search_all, viewGroup, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // resultType always comes from the arguments. The keyword is taken from them only when
        // none is set yet, so a keyword already stored on this instance is kept.
        Bundle argements = getArguments();
        resultType = argements.getInt(KEY_RESULT_TYPE);
        if (TextUtils.isEmpty(keyword)) {
            keyword = argements.getString(KEY_CONTENT);
        }
    }

    /**
     * Every page receives the new keyword, but only the page whose resultType matches reloads
     * immediately. Other pages only get isDataLoaded cleared.
     */
    public void onResetPageList(String keyword, int resultType) {
        // loadingView is null until initView has run, hence the check.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        // Stored before initData so that an immediate reload searches the new text.
        this.keyword = keyword;
        isDataLoaded = false;
        // isDataLoaded is set back to true before loading, so this page counts as loaded for
        // the keyword just passed in.
        if (this.resultType == resultType) {
            isDataLoaded = true;
            initData();
        }
    }
}
