/*
 * Maintains a stack of tracked Activity simple names, pushed by offerPage and popped by pollPage,
 * and turns the newest entry into a Chinese display label for analytics. The three web containers
 * share one h5PageName that offerH5Page fills from URL fragments, and a LiveDetailActivity label
 * is built from itemPageName set by offerItemPage. offerPage and pollPage test the same thirteen
 * Activity types, so pushes and pops stay paired, while recordPage may store a substituted name
 * depending on the page beneath. State lives in a lazy holder singleton.
 */
package com.zalralio.h_doctor.ktx.sensors.track;

import android.app.Activity;

import com.blankj.utilcode.util.StringUtils;
import com.zalralio.h_doctor.ui.ChemotherapyIndexActivity;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;
import com.zalralio.h_doctor.ui.PPTActivity;
import com.zalralio.h_doctor.ui.PPTSynopsisActivity;
import com.zalralio.h_doctor.ui.caselist.CaseListActivity;
import com.zalralio.h_doctor.ui.meeting.XMeetingActivity;
import com.zalralio.h_doctor.ui.newui.AllColumnsActivity;
import com.zalralio.h_doctor.ui.newui.ColumnDetailActivity;
import com.zalralio.h_doctor.ui.newui.FindWebActivity;
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity;
import com.zalralio.h_doctor.ui.newui.SubjectDetailActivity;
import com.zalralio.h_doctor.ui.publicclass.PublicClassListActivity;
import com.zalralio.h_doctor.util.DocJumpStrategy;

import java.util.Deque;
import java.util.LinkedList;

/**
 * 页面链管理
 */
public class PageTrackManager {

    public static PageTrackManager getInstance() {
        return PageTrackManagerHolder.instance;
    }

    private static class PageTrackManagerHolder {
        static final PageTrackManager instance = new PageTrackManager();
    }

    //私有变量
    private static final String TNM_LIST_PAGE = "tnmlist";// TNM分期列表页
    /**
     * URL fragments below are matched case-sensitively with contains, except CLI_GUIDE_LIST_PAGE,
     * which offerH5Page tests with endsWith.
     */
    private static final String TNM_DETAIL_PAGE = "tnmdetail";// TNM分期详情页
    private static final String MEDICATION_ASSISTANT_PAGE = "MedicationAssistant";//用药助手列表页
    private static final String SQSM_INDEX_PAGE = "SQSMIndex";//肿瘤研究瘤种列表页
    private static final String SQSM_FILTER_PAGE = "SQSMFilter";//肿瘤研究筛选列表页
    private static final String SQSM_LIST_PAGE = "SQSMList";//肿瘤研究列表页
    private static final String STUDY_QUICK_SEARCH_MANUAL_PAGE = "StudyQuickSearchManual";//肿瘤研究详情页
    private static final String CLI_GUIDE_LIST_PAGE = "cliGuide/guideList";//临床指南列表页
    private static final String CLI_GUIDE_DETAIL_PAGE = "cliGuide/guideDetail";//临床指南详情页
    private static final String TUMOR_SELECT_PAGE = "TumorSelect";//化疗手册列表页
    private static final String CHEMO_PROJECT_PAGE = "chemoProject";//化疗手册详情页
    private static final String CLINICAL_RECRUITMENT_PAGE = "clinicalRecruitment";//临床试验列表页
    private static final String DRUGS_HOME_PAGE = "drugsHome";//抗肿瘤药列表页
    private static final String DRUGS_BY_DISEASE_PAGE = "drugsByDisease";//抗肿瘤药列表页
    private static final String DRUGS_DETAIL_PAGE = "drugsDetail";//抗肿瘤药详情页
    private static final String BODY_COMPUTE_PAGE = "bodyCompute";//体表面积计算公式详情页
    private static final String SUBJECT_LIST_PAGE = "subjectList";//专题列表页
    private static final String NEWCOMER_WELFARE_PAGE = "NewcomerWelfare";//三重福利任务页

    /**
     * Used as a stack: offerLast pushes, while peekLast and pollLast read and pop the newest page.
     */
    private final Deque<String> pages = new LinkedList<>();
    /**
     * Shared by all web containers and reset to empty whenever one is pushed or popped, so
     * getPageName yields "" for a web page until offerH5Page matches its URL.
     */
    private String h5PageName = "";
    /**
     * Prefix for LiveDetailActivity labels; empty when the last item type had no DocJumpStrategy.
     */
    private String itemPageName = "";

    /**
     * Public, so instances other than the getInstance() singleton can be created, each with its
     * own stack and labels.
     */
    public PageTrackManager() {

    }

    /**
     * LiveDetailActivity is renamed by its parent: over PublicClassListActivity it becomes
     * PublicClassDetailActivity, over XMeetingActivity XMeetingDetailActivity, over
     * CaseListActivity CaseListDetailActivity; NewsActivity over FindWebActivity becomes
     * ClinicalRecruitmentDetailActivity. Example: stack [CaseListActivity] plus LiveDetailActivity
     * gives [CaseListActivity, CaseListDetailActivity], labelled 病例列表详情. Any other name is pushed
     * unchanged, and the result is LinkedList.offerLast's, which is true.
     */
    private boolean recordPage(String pageName) {
        if (LiveDetailActivity.class.getSimpleName().equals(pageName) && PublicClassListActivity.class.getSimpleName().equals(peekLastPage())) {
            return pages.offerLast("PublicClassDetailActivity");
        } else if (LiveDetailActivity.class.getSimpleName().equals(pageName) && XMeetingActivity.class.getSimpleName().equals(peekLastPage())) {
            return pages.offerLast("XMeetingDetailActivity");
        } else if (LiveDetailActivity.class.getSimpleName().equals(pageName) && CaseListActivity.class.getSimpleName().equals(peekLastPage())) {
            return pages.offerLast("CaseListDetailActivity");
        } else if (NewsActivity.class.getSimpleName().equals(pageName) && FindWebActivity.class.getSimpleName().equals(peekLastPage())) {
            return pages.offerLast("ClinicalRecruitmentDetailActivity");
        }
        return pages.offerLast(pageName);
    }

    private String peekLastPage() {
        return pages.peekLast();
    }

    private String pollLastPage() {
        return pages.pollLast();
    }

    /**
     * Labels the newest stack entry; an empty stack gives "". The synthetic names from recordPage
     * have their own cases.
     */
    public String getPageName() {
        if (peekLastPage() == null) {
            return "";
        }
        switch (peekLastPage()) {
            case "ColumnDetailActivity":
                return "专栏详情页";
            case "SubjectDetailActivity":
                return "专题详情页";
            case "AllColumnsActivity":
                return "专栏列表";
            case "PublicClassDetailActivity":
                return "公开课详情页";
            case "PublicClassListActivity":
                return "公开课列表";
            case "CaseListDetailActivity":
                return "病例列表详情";
            case "CaseListActivity":
                return "病例列表";
            case "XMeetingDetailActivity":
                return "会议详情页";
            case "XMeetingActivity":
                return "会议列表";
            case "LiveDetailActivity":
                // Reached only for a LiveDetailActivity not renamed by recordPage; with an empty
                // itemPageName the label is just 详情页.
                return itemPageName + "详情页";
            case "PPTActivity":
                return "PPT图书馆";
            case "PPTSynopsisActivity":
                return "PPT图书馆详情页";
            case "ClinicalRecruitmentDetailActivity":
                return "临床试验详情页";
            case "NewsActivity":
                return "文章详情页";
            // Every name without a case, including the three web containers, falls back to the
            // shared h5PageName.
            default://H5
                return h5PageName;
        }
    }

    /**
     * Sets h5PageName from fragments of webUrl according to which container is on top; a null or
     * empty URL or a null activity leaves it unchanged. Within a container every check runs in
     * order, so a URL holding several fragments gets the last matching label, e.g. a
     * FindWebActivity URL containing both tnmlist and tnmdetail ends as TNM分期详情页. A URL matching
     * nothing in a known container keeps the previous label, which offerPage has just cleared.
     */
    public void offerH5Page(Activity topActivity, String webUrl) {
        if (StringUtils.isEmpty(webUrl) || topActivity == null) {
            return;
        }
        if (topActivity instanceof FindWebActivity) {//新发现次级页->FindWebActivity
            // drugsByDisease pages get the same list label as drugsHome.
            if (webUrl.contains(DRUGS_HOME_PAGE) || webUrl.contains(DRUGS_BY_DISEASE_PAGE)) {//抗肿瘤药列表页
                h5PageName = "抗肿瘤药列表";
            }
            if (webUrl.contains(TNM_LIST_PAGE)) {//TNM分期列表页
                h5PageName = "TNM分期列表";
            }
            if (webUrl.contains(TNM_DETAIL_PAGE)) {//TNM分期详情页
                h5PageName = "TNM分期详情页";
            }
            if (webUrl.contains(MEDICATION_ASSISTANT_PAGE)) {//用药助手列表页
                h5PageName = "用药助手列表";
            }
            if (webUrl.contains(SQSM_INDEX_PAGE)) {//肿瘤研究瘤种列表页
                h5PageName = "肿瘤研究瘤种列表";
            }
            if (webUrl.contains(SQSM_FILTER_PAGE)) {//肿瘤研究筛选列表页
                h5PageName = "肿瘤研究筛选列表";
            }
            if (webUrl.contains(SQSM_LIST_PAGE)) {//肿瘤研究列表页
                h5PageName = "肿瘤研究列表";
            }
            if (webUrl.contains(STUDY_QUICK_SEARCH_MANUAL_PAGE)) {//肿瘤研究详情页
                h5PageName = "肿瘤研究详情页";
            }
            // Unlike the other checks this needs the fragment at the very end, so a guide list URL
            // followed by a query string or further path does not match.
            if (webUrl.endsWith(CLI_GUIDE_LIST_PAGE)) {//临床指南列表页
                h5PageName = "临床指南列表";
            }
            if (webUrl.contains(CLI_GUIDE_DETAIL_PAGE)) {//临床指南详情页
                h5PageName = "临床指南详情页";
            }
            if (webUrl.contains(CLINICAL_RECRUITMENT_PAGE)) {//临床试验
                h5PageName = "临床试验列表";
            }
            if (webUrl.contains(BODY_COMPUTE_PAGE)) {//体表面积计算公式详情页
                h5PageName = "体表面积计算公式详情页";
            }

        } else if (topActivity instanceof ChemotherapyIndexActivity) {//化疗手册首页次级页->ChemotherapyIndexActivity
            if (webUrl.contains(TUMOR_SELECT_PAGE)) {//化疗手册列表页
                h5PageName = "化疗手册列表";
            }
            if (webUrl.contains(CHEMO_PROJECT_PAGE)) {//化疗手册详情页
                h5PageName = "化疗手册详情页";
            }
        } else if (topActivity instanceof NoBottomBarWebActivity) {//其他次级页->NoBottomBarWebActivity
            if (webUrl.contains(DRUGS_HOME_PAGE) || webUrl.contains(DRUGS_BY_DISEASE_PAGE)) {//抗肿瘤药列表页
                h5PageName = "抗肿瘤药列表";
            }
            if (webUrl.contains(DRUGS_DETAIL_PAGE)) {//抗肿瘤药详情页
                h5PageName = "抗肿瘤药详情页";
            }
            if (webUrl.contains(SUBJECT_LIST_PAGE)) {//专题列表页
                h5PageName = "专题列表";
            }
            if (webUrl.contains(NEWCOMER_WELFARE_PAGE)) {//三重福利任务页
                h5PageName = "三重福利任务页";
            }
        } else {
            // Outside the three known containers the whole URL becomes the label.
            h5PageName = "" + webUrl;
        }
    }

    public void offerItemPage(Number itemType) {
        // A null lookup clears the label so the previous item's type name is not carried into the
        // next detail page.
        DocJumpStrategy docJumpStrategy = DocJumpStrategy.Companion.valueOf(itemType);
        if (docJumpStrategy != null) {
            itemPageName = docJumpStrategy.typeName();
        } else {
            itemPageName = "";
        }
    }

    /**
     * Only the listed Activities are pushed; others leave the stack untouched. A web container
     * clears h5PageName before being pushed, so offerH5Page must run after offerPage for that page
     * or its label is lost.
     */
    public void offerPage(Activity activity) {
        if (activity instanceof PublicClassListActivity || activity instanceof LiveDetailActivity || //公开课详情页
                activity instanceof XMeetingActivity || activity instanceof CaseListActivity || //会议列表、病例列表详情
                activity instanceof PPTActivity || activity instanceof PPTSynopsisActivity || //PPT图书馆
                activity instanceof FindWebActivity || activity instanceof ChemotherapyIndexActivity || //新发现次级页、化疗手册
                activity instanceof NewsActivity || //文章
                activity instanceof AllColumnsActivity || activity instanceof ColumnDetailActivity || activity instanceof SubjectDetailActivity || activity instanceof NoBottomBarWebActivity) {

            if (activity instanceof FindWebActivity || activity instanceof ChemotherapyIndexActivity || activity instanceof NoBottomBarWebActivity) {//H5页面
                h5PageName = "";
            }
            recordPage(activity.getClass().getSimpleName());//压栈
        }
    }

    /**
     * Pops the newest entry without checking that it belongs to this activity, so it stays correct
     * only while each tracked push has one matching pop. Closing a web container clears
     * h5PageName, so a web page left on top shows "" until offerH5Page runs again.
     */
    public void pollPage(Activity activity) {
        if (activity instanceof PublicClassListActivity || activity instanceof LiveDetailActivity || activity instanceof XMeetingActivity || activity instanceof CaseListActivity || activity instanceof PPTActivity || activity instanceof PPTSynopsisActivity || activity instanceof FindWebActivity || activity instanceof ChemotherapyIndexActivity || activity instanceof NewsActivity || activity instanceof AllColumnsActivity || activity instanceof ColumnDetailActivity || activity instanceof SubjectDetailActivity || activity instanceof NoBottomBarWebActivity) {

            if (activity instanceof FindWebActivity || activity instanceof ChemotherapyIndexActivity || activity instanceof NoBottomBarWebActivity) {
                h5PageName = "";
            }
            pollLastPage();//出栈
        }
    }
}
