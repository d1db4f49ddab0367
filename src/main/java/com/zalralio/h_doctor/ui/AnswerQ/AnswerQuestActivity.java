/*
 * Runs the answer-quest page: it styles the bars and toolbar, binds its views, and then shows or
 * hides the summary area and red dots before firing two independent HTTP requests. One request
 * decides which of the three quest cards are visible, and the other fills the score, answer count
 * and accuracy views. The answer-record action opens a web page through a URL callback, and card
 * clicks clear their red dot, store the click time in preferences and navigate. A BaseItemBean
 * event re-runs the same refresh, so the summary is fetched again whenever one arrives.
 */
package com.zalralio.h_doctor.ui.AnswerQ;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.AnswerQuestItemVisibilityBean;
import com.zalralio.h_doctor.bean.CustomJsonApiBean;
import com.zalralio.h_doctor.bean.BaseItemBean;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.constant.PreferenceKeys;
import com.zalralio.h_doctor.constant.TrackingEvents;
import com.zalralio.h_doctor.models.LYHDTSummaryRequest;
import com.zalralio.h_doctor.models.LYHDTSummaryResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AnswerTipUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.BuryUtils;
import app.util.DisplayUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Overview of the answer quest cards and the user's answer summary.
 */
@Deprecated
public class AnswerQuestActivity extends SimpleBaseActivity {
    @BindView(R.id.tv_credit_given)
    TextView tvCreditGiven;
    @BindView(R.id.tv_reply_count)
    TextView tvReplyCount;
    @BindView(R.id.tv_correct_rate)
    TextView tvCorrectRate;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.progress_correct)
    ProgressBar progressCorrect;
    @BindView(R.id.card_daily)
    CardView cardDaily;
    @BindView(R.id.card_week)
    CardView cardWeek;
    @BindView(R.id.card_special)
    CardView cardSpecial;
    @BindView(R.id.view_reddot_tip_daily)
    View viewRedDotDaily;
    @BindView(R.id.view_reddot_tip_week)
    View viewRedDotWeek;

    private String webBaseUrl = "http://192.168.0.104:8081/#/";
    private long lastTimestamp;

    /**
     * Fetches the saved JSON for a fixed key from the custom API base URL and maps its three
     * booleans onto the three cards. On a non-zero return code or a null parse result the cards
     * keep whatever visibility they already had.
     */
    private void loadItemVisibility() {
        CustomJsonApiBean customJsonApiBean = new CustomJsonApiBean();
        customJsonApiBean.savekey = "App_AnswerQuest_ListItem_Visibility";
        customJsonApiBean.type = "json";
        customJsonApiBean.path = "/tools/getsavekey";
        HttpsRequestUtils.postJsonWithBaseUrl(AnswerQuestActivity.this, AppConfig.customApiBaseUrl, customJsonApiBean, new OnHttpResultListener() {
            @Override
            public void onResult(int returnCode, String resultString, JSONObject jsonObject) {
                if (returnCode == 0) {
                    AnswerQuestItemVisibilityBean bean = JSON.parseObject(resultString, AnswerQuestItemVisibilityBean.class);
                    if (bean != null) {
                        cardDaily.setVisibility(bean.dailyQuest ? View.VISIBLE : View.GONE);
                        cardWeek.setVisibility(bean.weekQuest ? View.VISIBLE : View.GONE);
                        cardSpecial.setVisibility(bean.specialQuest ? View.VISIBLE : View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Requests the answer summary with the navigator's head and writes the totals into the views.
     * Only ack 0 fills the views; ack 1 with error code 12 posts a SilenceLoginEvent, and every
     * other response is ignored.
     */
    private void loadSummary() {
        LYHDTSummaryRequest LYHDTSummaryRequest = new LYHDTSummaryRequest();
        LYHDTSummaryRequest.head = AppNavigator.getHead();
        HttpsRequestUtils.postJson(AnswerQuestActivity.this, LYHDTSummaryRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int returnCode, String resultString, JSONObject jsonObject) {

                if (returnCode == 0) {
                    LYHDTSummaryResponse response = JSON.parseObject(resultString, LYHDTSummaryResponse.class);
                    if (response != null && response.responseStatus.ack.intValue() == 0) {
                        // Each label is a fixed prefix joined to intValue(), so a fractional field
                        // is truncated: an accuracy of 87.6 would show 87 in the text and set the
                        // progress to 87.
                        tvCreditGiven.setText("奖励积分: " + response.totalScore.intValue());
                        tvReplyCount.setText("已答: " + response.totalAnswer.intValue() + "题");
                        tvCorrectRate.setText("正确率: " + response.accuracy.intValue() + "%");
                        progressCorrect.setProgress(response.accuracy.intValue());
                    } else if (response != null && 1 == response.responseStatus.ack.intValue() && 12 == response.responseStatus.errorcode.intValue()) {
                        // session expired: trigger a silent re-login
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    }
                }
            }
        });
    }

    /**
     * Shows the summary views, the action view and the red dots, then reloads the summary, but
     * only when AppConfig.versionCode is 1.
     */
    private void refreshViews() {
        if (AppConfig.versionCode == 1) {
            tvLogin.setVisibility(View.GONE);
            tvCreditGiven.setVisibility(View.VISIBLE);
            tvReplyCount.setVisibility(View.VISIBLE);
            tvCorrectRate.setVisibility(View.VISIBLE);
            progressCorrect.setVisibility(View.VISIBLE);
            actionView.setVisibility(View.VISIBLE);
            //load red dot data
            if (AnswerTipUtils.getDailyAnswerTip()) {
                viewRedDotDaily.setVisibility(View.VISIBLE);
            } else {
                viewRedDotDaily.setVisibility(View.GONE);
            }
            if (AnswerTipUtils.getWeekAnswerTip()) {
                viewRedDotWeek.setVisibility(View.VISIBLE);
            } else {
                viewRedDotWeek.setVisibility(View.GONE);
            }
            // The summary is requested only for a logged-in user, because its request carries
            // AppNavigator.getHead().
            loadSummary();
        } else {
            // Only the action view is hidden here; the summary views and the login text keep the
            // visibility from the layout or from an earlier refresh.
            actionView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // setStatusBarColor and setNavigationBarColor exist from API 21. The status bar must also
        // stop being translucent and be allowed to draw system bar backgrounds, or the color has
        // no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// 21
            statusBarTranslucent = false;
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.color_323067));
            window.setNavigationBarColor(getResources().getColor(R.color.color_323067));
        }
        // The layout must be set before ButterKnife.bind, because binding looks up every annotated
        // id and fails when a required view is absent.
        setContentView(R.layout.activity_answer_question);
        ButterKnife.bind(this);
        toolbarElevated = false;
        toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundResource(R.color.color_323067);
        toolbar.setNavigationIcon(R.drawable.iv_arrowleft_whitebg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // titleView and actionView are used only after super.onCreate; titleView is used without a
        // null check, while actionView is checked first.
        super.onCreate(savedInstanceState);
        titleView.setText("");
        findViewById(R.id.im_go_back).setVisibility(View.GONE);
        findViewById(R.id.im_share).setVisibility(View.GONE);
        if (actionView != null) {
            actionView.setText("答题记录");
            actionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.sp2px(this, R.dimen.sp_16));
            actionView.setTextColor(getResources().getColor(R.color.white));
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The destination URL arrives asynchronously through the callback, and only
                    // then is the web page started, with the share button hidden.
                    AppNavigator.jumpWebDestPage(AnswerQuestActivity.this, 80, new AppNavigator.UrlCallback() {
                        @Override
                        public void getUrl(String url) {
                            Intent intent = new Intent(AnswerQuestActivity.this, NoBottomBarWebActivity.class);
                            intent.putExtra("url", url);
                            //for hiding the share view
                            intent.putExtra("newweb_hidesharebt", true);
                            startActivity(intent);
                        }
                    });
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // refreshViews runs before loadItemVisibility, so the summary request, when made, is sent
        // first; the two responses can still arrive in either order.
        refreshViews();
        loadItemVisibility();
    }

    /**
     * EventBus 2 delivers BaseItemBean to this method by its name on the main thread, so views
     * can be updated directly.
     */
    public void onEventMainThread(BaseItemBean event) {
        refreshViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a page view on every resume, not just on creation, so returning from a quest
        // page counts again.
        BuryUtils.aliBury(TrackingEvents.ANSWER_QUEST_PAGE);
    }

    /**
     * The ButterKnife binding routes clicks on the login text and the three cards here through
     * debounced listeners.
     */
    @OnClick({R.id.tv_login, R.id.card_daily, R.id.card_week, R.id.card_special})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                AppNavigator.goLogin(AnswerQuestActivity.this, 0, null);
                break;
            case R.id.card_daily:
                // The dot is hidden at once, and the click time is stored under the card's own
                // preference key before navigating.
                viewRedDotDaily.setVisibility(View.GONE);
                PreferenceStore.setLong(PreferenceKeys.REDDOT_DAILY_ANSWER_KEY, System.currentTimeMillis());
                Intent intent = new Intent(this, AnswerQTestActivity.class);
                // All three extras are passed as strings, not as numbers.
                intent.putExtra("itemId", "0");
                intent.putExtra("actionType", "1");
                intent.putExtra("pageType", "0");
                startActivity(intent);
                break;
            case R.id.card_week:
                viewRedDotWeek.setVisibility(View.GONE);
                PreferenceStore.setLong(PreferenceKeys.REDDOT_WEEK_ANSWER_KEY, System.currentTimeMillis());
                // Unlike the answer-record action, no callback is given here, so opening the page
                // is left to AppNavigator.
                AppNavigator.jumpWebDestPage(this, 78, null);
                break;
            case R.id.card_special:
                // The special card has no red dot, so it only navigates.
                AppNavigator.jumpWebDestPage(this, 79, null);
                break;
        }
    }
}
