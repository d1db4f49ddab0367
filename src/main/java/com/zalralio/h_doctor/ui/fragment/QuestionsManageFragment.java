/*
 * Hosts a three-page pager (featured, questions, cases) under a sliding tab strip, with two action
 * buttons, a rules link and a chained onboarding overlay. onCreateView builds the views and wires
 * the buttons, but the pager's adapter and tab binding are attached only the first time
 * onHiddenChanged reports the fragment visible, so the pager stays empty until then. Both action
 * buttons check AppConfig.versionCode and then checkCertification before starting any screen. The
 * rules text depends on ruleUrl, which getStaticDataRequest fills asynchronously. showPop,
 * showGuideView and showGuideView2 are public and are not called from within this class.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.Constant.SearchResultTypeConstant;
import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.NaviAdapter;
import com.zalralio.h_doctor.models.LYHDataForItem;
import com.zalralio.h_doctor.models.LYHGetStaticDataRequest;
import com.zalralio.h_doctor.models.LYHGetStaticDataResponse;
import com.zalralio.h_doctor.models.LYHGetUserInfoResponse;
import com.zalralio.h_doctor.models.LYHStaticDataItem;
import com.zalralio.h_doctor.ui.AddQuestionActivity;
import com.zalralio.h_doctor.ui.CreateCaseOneActivity;
import com.zalralio.h_doctor.ui.LoginActivity;
import com.zalralio.h_doctor.ui.NaviActivity;
import com.zalralio.h_doctor.ui.NewsSearchActivity;
import com.zalralio.h_doctor.ui.WebActivity;
import com.zalralio.h_doctor.ui.newui.CertificationHintActivity;
import com.zalralio.h_doctor.ui.question.QuestionCreateOneActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.guide.CaseComponent2;
import com.zalralio.h_doctor.view.guide.Guide;
import com.zalralio.h_doctor.view.guide.GuideBuilder;
import com.zalralio.h_doctor.view.guide.SimpleComponent;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class QuestionsManageFragment extends BaseFragment {

    private ViewPager viewPager;
    private PopupWindow popupWindow;
    private ImageView plusButton;
    private ImageView createQuestionButton;
    /**
     * Cached here and handed to the adapter in setupViewPager, so the three pages are child
     * fragments of this one.
     */
    private FragmentManager childFragmentManager;
    private NaviAdapter pagerAdapter;
    private Guide guide;
    /**
     * Set to true in onHiddenChanged so that setupViewPager runs at most once.
     */
    private boolean initialized;
    /**
     * The order must match the fragment order in setupViewPager and the page indexes used by the
     * create-question button's switch.
     */
    private String[] tabTitles = new String[]{"精选", "问题", "病例"};
    private SlidingTabLayout tabLayout;
    /**
     * True from the moment the first step of showGuideView2 is shown until it is dismissed; while
     * it is true, another call does not start a second chain.
     */
    private boolean guideShowing;
    /**
     * The third guide step, built in showGuideView2 and shown from the second step's dismiss
     * callback.
     */
    Guide createQuestionGuide;
    ArrayList<Fragment> fragments;
    /**
     * Null until a successful getStaticDataRequest response; the rules text click checks it on
     * every tap.
     */
    private String ruleUrl;
    private TextView ruleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        childFragmentManager = getChildFragmentManager();
        View view = inflater.inflate(R.layout.fragment_questions_manage, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.vp_container);
        // This listener keeps the tab strip in step when the user swipes; setupViewPager later
        // adds a second listener for tracking, and both fire on each page change.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        int screenWidth = DisplayUtils.getScreenWidth(getActivity());
        float screenDensity = DisplayUtils.getScreenDensity(getActivity());

        tabLayout = (SlidingTabLayout) view.findViewById(R.id.tl_questions);

        plusButton = (ImageView) view.findViewById(R.id.im_plus);
        createQuestionButton = (ImageView) view.findViewById(R.id.im_create_question);
        createQuestionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When versionCode is not 1, LoginActivity opens and no creation screen is
                // started.
                if(AppConfig.versionCode!=1) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }else {
                    // checkCertification has already shown its own hint screen or toast when it
                    // returns true, so the handler only needs to stop.
                    if(checkCertification()){
                        return;
                    }
                    // The screen depends on the visible page: pages 0 and 1 both open
                    // QuestionCreateOneActivity, page 2 opens CreateCaseOneActivity, and any other
                    // index does nothing.
                    switch (viewPager.getCurrentItem()) {
                        case 0://精选
                            Intent intent = new Intent(getActivity(), QuestionCreateOneActivity.class);
                            startActivity(intent);
                            break;
                        case 1://问题
                            Intent intent1 = new Intent(getActivity(), QuestionCreateOneActivity.class);
                            startActivity(intent1);
                            break;
                        case 2://病例
                            Intent intent2 = new Intent(getActivity(), CreateCaseOneActivity.class);
                            startActivity(intent2);
                            break;
                    }
                }
            }
        });
        plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tracking event is recorded before the gating checks, so it is logged even
                // for taps that end at LoginActivity or a certification hint.
                FunctionUtil.setBuriedData(getActivity(), 1, 1, "添加问题", 1, "Questions");
                if(AppConfig.versionCode!=1) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }else {
                    if(checkCertification()){
                        return;
                    }
                    // Opens the search screen with the destination list returned by
                    // SearchResultTypeConstant.getDestPage(64).
                    Intent intent = new Intent(getActivity(), NewsSearchActivity.class);
                    intent.putExtra(SearchResultTypeConstant.destPageList, SearchResultTypeConstant.getDestPage(64));
                    startActivity(intent);

                }
            }
        });

        // 110 dp is subtracted from the screen width, the remainder is converted to dp by dividing
        // by density and then split into quarters; e.g. 1080 px at density 3, where 110 dp is 330
        // px, gives (1080 - 330) / 12 = 62.5.
        tabLayout.setTabWidth((screenWidth - DisplayUtils.dpToPx(110)) / (screenDensity * 4));

        ruleText = (TextView) view.findViewById(R.id.tv_rule);
        ruleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no URL yet, a tap only starts the fetch and shows nothing; a later tap,
                // after the response has set ruleUrl, opens WebActivity.
                if (StringUtils.isEmpty(ruleUrl)) {
                    getStaticDataRequest();
                } else {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", ruleUrl);
                    intent.putExtra("title", "问答板块使用规则");
                    startActivity(intent);

                }
            }
        });
        return view;
    }

    /**检查认证状态，未通过认证时给出提示
     * @return 不可使用问答功能时返回 true
     */
    private boolean checkCertification(){
        // result starts as true so that every blocking branch can return it directly; only the
        // fall-through at the end sets it to false.
        boolean result = true;
        // The user data is read up front, but basic.level is dereferenced only when versionCode is
        // 1, so stored user data with a basic part must exist in that case.
        LYHGetUserInfoResponse userData = MyPreference.getUserData();
        if (AppConfig.versionCode != 1) {
            // When versionCode is not 1, the hint screen opens without hint extras and the caller
            // is blocked.
            startActivity(new Intent(getActivity(), CertificationHintActivity.class));
            return result;

        } else if (userData.basic.level == 1) {

            // Level 1: the hint screen opens with three lines asking the user to get certified.
            Intent intent = new Intent(getActivity(), CertificationHintActivity.class);
            intent.putExtra("hint1", "认证后浏览更多专属内容");
            intent.putExtra("hint2", "问答操作功能仅限认证用户使用。");
            intent.putExtra("hint3", "请点击下方进行认证。");
            startActivity(intent);
            return result;

        } else if (userData.basic.level == 2) {

        }
        else if(userData.basic.level == 3)
        {
            // Level 3: the hint screen opens with text saying certification failed and the details
            // should be corrected and resubmitted.
            Intent intent = new Intent(getActivity(), CertificationHintActivity.class);
            intent.putExtra("hint1","您的认证未通过");
            intent.putExtra("hint2", "本内容仅限通过认证的医务工作者用户使用。");
            intent.putExtra("hint3", "您的认证未通过审核，请核对修改资料,重新提交申请。");
            startActivity(intent);
            return result;
        }
        else if (userData.basic.level == 4) {
            // Level 4 gets only a toast saying the review is in progress, with no screen change.
            ToastUtils2.show(getActivity().getApplicationContext(),"正在审核中");
            return result;
        }
        // Level 2, and any level value not matched above, ends here and permits the action.
        result=false;
        return result;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so that the analytics page time covers the resumed
        // period.
        MobclickAgent.onPageStart("QuestionsManageFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing here fires BackgroundResetListener, so the activity window is not left dimmed
        // when the fragment pauses.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        MobclickAgent.onPageEnd("QuestionsManageFragment");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The pager is built only on the first transition to visible; later hide/show calls reuse
        // it.
        if (!initialized && !hidden) {

            initialized = true;
            setupViewPager();
        }
    }

    private void setupViewPager() {


        // The list order fixes the page indexes: 0 featured, 1 questions, 2 cases, matching
        // tabTitles.
        fragments = new ArrayList<>();
        fragments.add(new CollectionsFragment());
        fragments.add(new QuestionsFragment());
        fragments.add(new QuestionCaseFragment());
        pagerAdapter = new NaviAdapter(childFragmentManager, fragments);
        // The adapter is set before tabLayout.setViewPager below, because the tab layout reads its
        // pages from the pager.
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setViewPager(viewPager,tabTitles);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Logs a tracking event on every page selection, whether it comes from a swipe or
                // a tab tap.
                FunctionUtil.setBuriedData(getActivity(), 1, 1, "动态和问题切换", 2, "Questions");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Every case does the same thing; a position outside 0–2 leaves the pager
                // unchanged.
                switch (position) {
                    case 0:
                        viewPager.setCurrentItem(position);
                        break;
                    case 1:
                        viewPager.setCurrentItem(position);
                        break;
                    case 2:
                        viewPager.setCurrentItem(position);
                        break;
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    public void getStaticDataRequest() {
        // The request carries a single item, with dataforId 17 and the app's AppConfig.version.
        LYHDataForItem item = new LYHDataForItem();
        item.dataforId = 17;
        item.version = AppConfig.version;
        List<LYHDataForItem> dataForItems = new ArrayList<>();
        dataForItems.add(item);
        LYHGetStaticDataRequest lyhGetStaticDataRequest = new LYHGetStaticDataRequest();
        lyhGetStaticDataRequest.head = FunctionUtil.getHead(getActivity());
        lyhGetStaticDataRequest.dataforItems = dataForItems;

        LogUtils.d("获取文章类型", JSON.toJSONString(lyhGetStaticDataRequest));
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + lyhGetStaticDataRequest.path)
                .content(JSON.toJSONString(lyhGetStaticDataRequest))
                .build()
                .execute(new StringCallback() {
                    // Failures are ignored, so ruleUrl stays as it was and the next tap on the
                    // rules text retries.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LYHGetStaticDataResponse lyhGetStaticDataResponse = JSON.parseObject(response, LYHGetStaticDataResponse.class);
                        LogUtils.d("获取文章类型结果", JSON.toJSONString(lyhGetStaticDataResponse));
                        // Only ack 0 with a non-empty datas list is used; ruleUrl becomes the vstr
                        // of the first item of the first data entry.
                        if (lyhGetStaticDataResponse.responseStatus.ack == 0) {
                            if (lyhGetStaticDataResponse.datas != null && lyhGetStaticDataResponse.datas.size() != 0) {
                                try {
                                    List<LYHStaticDataItem> lyhStaticDataItem = lyhGetStaticDataResponse.datas.get(0).items;
                                    ruleUrl = lyhStaticDataItem.get(0).vstr;
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                            }
                        }
                    }
                });
    }

    public void showPop() {
        // The popup's two entries open AddQuestionActivity or CreateCaseOneActivity; each also
        // dismisses the popup, which restores the window alpha.
        View view = getActivity().getLayoutInflater().inflate(R.layout.pop_question_create, null);
        TextView createQuestionText = (TextView) view.findViewById(R.id.tv_create_question);
        TextView createCaseText = (TextView) view.findViewById(R.id.tv_create_case);
        createQuestionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddQuestionActivity.class);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        createCaseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CreateCaseOneActivity.class);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        // The popup is full width and as tall as its content.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // Outside touches and focus let a tap outside or the back key close the popup; the
        // background drawable set below is what older Android versions need for that to happen.
        popupWindow.setFocusable(true);
        int color = 0x60000000;
        ColorDrawable colorDrawable = new ColorDrawable(color);
        BitmapDrawable bitmapDrawable = new BitmapDrawable();
        popupWindow.setBackgroundDrawable(bitmapDrawable);
        // The whole activity window is dimmed to 0.6 while the popup is open;
        // BackgroundResetListener sets it back to 1.0.
        backgroundAlpha(0.6f);
        popupWindow.setOnDismissListener(new BackgroundResetListener());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The anchor is looked up in the activity, not in this fragment's view, so the host layout
        // must contain fl_questions.
        popupWindow.showAsDropDown(getActivity().findViewById(R.id.fl_questions));
    }

    /**
     * Restores full window opacity whenever the popup closes, however it was dismissed.
     */
    class BackgroundResetListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1.0f);


        }
    }

    /**
     * 设置背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // This changes the alpha of the host activity's entire window, not just this fragment; 1.0
        // is fully opaque.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    public void showGuideView() {
        // A single overlay step on the plus button; unlike showGuideView2, it neither sets
        // guideShowing nor writes the qaGuide preference.
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(plusButton)
                .setAlpha(150)
                .setHighTargetGraphStyle(1)
                .setHighTargetCorner(10)
                .setHighTargetPadding(3)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {

            }
        });
        builder.addComponent(new SimpleComponent());
        guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(getActivity());
    }

    public void showGuideView2() {
        // The guide runs only when the host NaviActivity's bottom tab 2 is current, no chain is
        // already showing, and the qaGuide preference is not yet "show"; the cast requires the
        // host to be a NaviActivity.
        if (((NaviActivity) getActivity()).tl_bottom.getCurrentTab() != 2) {
            return;
        }
        if (guideShowing) {
            return;
        }
        if ("show".equals(MyPreference.getString("qaGuide"))) {
            return;
        }
        // builder, builder2 and builder3 make steps 1 (plus button), 2 (tab strip) and 3 (create
        // button). They are built in reverse display order so that each later step exists before
        // an earlier step's dismiss callback shows it.
        GuideBuilder builder = new GuideBuilder();
        GuideBuilder builder2 = new GuideBuilder();
        GuideBuilder builder3 = new GuideBuilder();
        CaseComponent2 component2 = new CaseComponent2();
        builder2.setTargetView(tabLayout).setAlpha(150)
                .setHighTargetGraphStyle(0).setHighTargetCorner(20).setHighTargetPadding(10).setOverlayTarget(false)
                .setExitAnimationId(android.R.anim.fade_out)
                .setOutsideTouchable(false);
        builder2.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                // Step 2 dismissed: show step 3, the create-question button hint.
                createQuestionGuide.show(getActivity());
            }
        });
        // Hint text for the tab strip step, passed to the component through setS.
        component2.setS("编辑推荐问答板块从这里进入");
        builder2.addComponent(component2);
        builder2.setEnterAnimationId(R.anim.intro_enteranim);
        Guide guide2 = builder2.createGuide();
        guide2.setShouldCheckLocInWindow(false);
        CaseComponent2 component3 = new CaseComponent2();
        builder3.setTargetView(createQuestionButton).setAlpha(150)
                .setHighTargetGraphStyle(1).setHighTargetCorner(20).setHighTargetPadding(0).setOverlayTarget(false)
                .setExitAnimationId(android.R.anim.fade_out)
                .setOutsideTouchable(false);
        builder3.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                // The final step's dismissal stores "show", which makes every later showGuideView2
                // call return early.
                MyPreference.setString("qaGuide", "show");
            }
        });

        component3.setS("点击这里添加新的问题\n"+" 添加病例请到病例页");
        component3.setY(-105);
        component3.setX(-5);

        builder3.addComponent(component3);
        builder3.setEnterAnimationId(R.anim.intro_enteranim);
        createQuestionGuide = builder3.createGuide();
        createQuestionGuide.setShouldCheckLocInWindow(false);
        builder.setTargetView(plusButton).setAlpha(150).setHighTargetGraphStyle(1)
                .setHighTargetCorner(20).setHighTargetPadding(10).setOverlayTarget(false).setExitAnimationId(android.R.anim.fade_out)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                // Blocks re-entry while step 1 is on screen.
                guideShowing = true;
            }

            @Override
            public void onDismiss() {
                // Step 1 dismissed: show step 2 and allow the chain to be started again.
                guide2.show(getActivity());
                guideShowing = false;
            }
        });
        CaseComponent2 component = new CaseComponent2();
        component.setS("回答内容搜索");
        builder.addComponent(component);
        guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        // Only step 1 is shown directly; steps 2 and 3 follow through the dismiss callbacks.
        guide.show(getActivity());

    }
}
