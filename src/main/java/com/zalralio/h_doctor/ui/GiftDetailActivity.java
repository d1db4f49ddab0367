/*
 * Shows one gift from the points shop and decides whether the current user may exchange it. The
 * gift item arrives as an Intent extra, and its detail is fetched by an asynchronous POST whose
 * response fills the views and sets the exchange button's label. Each time the screen resumes, the
 * user profile is fetched again and the same button logic runs with the fresh verification level.
 * Both callbacks write into the shared giftDetail, userInfo and button state, so whichever
 * finishes last decides what the button shows. A tap on exchange re-checks gift type, user type,
 * verification level and points before opening the exchange screen.
 */
package com.zalralio.h_doctor.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHGetUserInfoRequest;
import com.zalralio.h_doctor.models.LYHGetUserInfoResponse;
import com.zalralio.h_doctor.models.LYHGiftDetail;
import com.zalralio.h_doctor.models.LYHGiftDetailRequest;
import com.zalralio.h_doctor.models.LYHGiftDetailResponse;
import com.zalralio.h_doctor.models.LYHGiftItem;
import com.zalralio.h_doctor.models.LYHUpdateUserTypeRequest;
import com.zalralio.h_doctor.models.LYHUpdateUserTypeResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.ui.mine.DoctorVerifyActivity;
import com.zalralio.h_doctor.ui.mine.IntegrationExchangeActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.SharedPreferencesUtil;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

public class GiftDetailActivity extends SimpleBaseActivity {
    private ImageView giftImage;
    private TextView giftNameView;
    private TextView integrationView;
    /**
     * Badge image for verified-only or verified-discount gifts; hidden for ordinary gifts.
     */
    private ImageView verifiedDiscountImage;
    /**
     * Row holding the crossed-out original price; shown for verified-only gifts, hidden for
     * ordinary ones, and left as the layout defines it for verified-discount gifts.
     */
    private LinearLayout originalLayout;
    private TextView originalIntegrationView;
    private TextView suggestionView;
    private TextView descView;
    private TextView ruleView;

    private Button exchangeButton;
    /**
     * Kept so that refreshUserInfo can reattach the exchange handler after a go-to-verify handler
     * has replaced it.
     */
    private View.OnClickListener exchangeListener;
    /**
     * The button's label from the layout, captured before any code overwrites it with "积分不足" or
     * "去认证", so that it can be restored later.
     */
    private CharSequence exchangeText;

    /**
     * Comes from the launching Intent and is passed on unchanged to the exchange screen.
     */
    private LYHGiftItem giftItem;
    /**
     * Stays null until the detail request succeeds; every reader checks it first, so nothing that
     * depends on prices runs before then.
     */
    private LYHGiftDetail giftDetail;

    /**
     * Latest user profile, re-resolved from AppConfig.userInfo with MyPreference's stored copy as
     * fallback before most decisions, rather than trusted from an earlier read.
     */
    private LYHGetUserInfoResponse userInfo;

    /**
     * A fresh builder is made before each dialog, so the title or buttons of one prompt never
     * carry into the next.
     */
    private AlertDialog.Builder dialogBuilder;

    /**
     * Binds views, loads the picture, starts the detail request and installs the exchange handler,
     * in that order.
     */
    private void initGiftViews() {
        giftImage = (ImageView) findViewById(R.id.im_gift);
        giftNameView = (TextView) findViewById(R.id.tv_gift_name);
        integrationView = (TextView) findViewById(R.id.tv_integration);
        verifiedDiscountImage = (ImageView) findViewById(R.id.im_verified_discount);
        originalLayout = (LinearLayout) findViewById(R.id.ll_original);
        originalIntegrationView = (TextView) findViewById(R.id.tv_original_integration);
        suggestionView = (TextView) findViewById(R.id.tv_suggestion);
        descView = (TextView) findViewById(R.id.tv_desc);
        ruleView = (TextView) findViewById(R.id.tv_rule);
        exchangeButton = (Button) findViewById(R.id.btn_exchange);
        exchangeText = exchangeButton.getText();

        // The launching Intent must carry a LYHGiftItem under "item"; without it giftItem is null
        // and reading its picture throws.
        giftItem = (LYHGiftItem) getIntent().getSerializableExtra("item");
        String pic = giftItem.pic;
        // Glide gets the application context, so the load is not bound to this activity's
        // lifecycle.
        Glide.with(getApplicationContext()).load(pic).into(giftImage);

        // Returns at once; the click handler below can run before giftDetail is set.
        getGiftDetailRequest(giftItem.giftID);

        // The same instance is also stored in exchangeListener so it can be reattached later.
        exchangeButton.setOnClickListener(exchangeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that arrive before the detail response do nothing at all.
                if (giftDetail != null) {
                    userInfo = AppConfig.userInfo == null
                            ? MyPreference.getUserData()
                            : AppConfig.userInfo;

                    // Both default to 0, which fails the doctor check (userType 1) and the
                    // verified check (level 2), so a missing profile field counts as an unverified
                    // non-doctor.
                    int userType = 0;
                    int userLevel = 0;
                    // With no profile in either cache, the tap is ignored.
                    if (userInfo != null) {
                        if (userInfo.userType == null) {
                            userType = 0;
                        } else {
                            userType = userInfo.userType;
                        }
                        // The balance and the full price are taken from the gift detail as last
                        // loaded; they are not fetched again on tap.
                        int currentIntegration = giftDetail.personCurrentScore;
                        int originalIntegration = giftDetail.qualification;

                        userInfo = AppConfig.userInfo == null
                                ? MyPreference.getUserData()
                                : AppConfig.userInfo;

                        if (userInfo != null) {
                            if (userInfo.basic != null)
                                userLevel = userInfo.basic.level;

                            // Ordinary gift: anyone with enough points may exchange at full price.
                            if (giftDetail.giftType == 0) {
                                if (originalIntegration > currentIntegration) {
                                    ToastUtils2.show(getApplicationContext(), "积分不足");
                                    return;
                                }
                            } else if (giftDetail.giftType == 1) {
                                // Verified-only gift: the user must be a doctor, then must be
                                // verified at level 2, and then pays the discounted price.
                                if (userType != 1) {
                                    dialogBuilder = new AlertDialog.Builder(GiftDetailActivity.this);
                                    dialogBuilder.setTitle("提醒!")
                                            .setMessage("兑换只针对医生开放")
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                }
                                            })
                                            .show();
                                    return;
                                }
                                if (userLevel == 2) {
                                    // The cast truncates toward zero. For example, qualification
                                    // 300 with discount 0.5 gives 150, so a balance of 149 is
                                    // refused and 150 is accepted; the displayed price uses
                                    // Math.floor, which agrees for non-negative products.
                                    int discountPrice = (int) (originalIntegration * giftDetail.discount);
                                    if (discountPrice > currentIntegration) {
                                        ToastUtils2.show(getApplicationContext(), "积分不足");
                                        return;
                                    }
                                } else {
                                    ToastUtils2.show(getApplicationContext(), "该礼品为认证专享,如需兑换请认证");
                                    return;
                                }
                            } else if (giftDetail.giftType == 2) {
                                // Verified-discount gift: still doctors only, but unverified
                                // doctors may pay full price while verified ones pay the
                                // discounted price.
                                if (userType != 1) {
                                    dialogBuilder = new AlertDialog.Builder(GiftDetailActivity.this);
                                    dialogBuilder.setTitle("提醒!")
                                            .setMessage("兑换只针对医生开放")
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                }
                                            })
                                            .show();
                                    return;
                                }
                                if (userLevel == 2) {
                                    int discountPrice = (int) (originalIntegration * giftDetail.discount);
                                    if (discountPrice > currentIntegration) {
                                        ToastUtils2.show(getApplicationContext(), "积分不足");
                                        return;
                                    }
                                } else {
                                    if (originalIntegration > currentIntegration) {
                                        ToastUtils2.show(getApplicationContext(), "积分不足");
                                        return;
                                    }
                                }
                            }

                            // Reached once every check has passed, or directly for a giftType
                            // other than 0, 1 or 2, since those match no branch above.
                            FunctionUtil.setBuriedData(GiftDetailActivity.this, 1, 1, "礼品详情页面点击兑换", 2, "GiftDetailActivity");
                            Intent intent = new Intent(GiftDetailActivity.this, IntegrationExchangeActivity.class);
                            intent.putExtra("LYHGiftItem", giftItem);
                            // A zero discount is left out of the extras, so the exchange screen
                            // sees no "discount" key rather than a zero value.
                            if (giftDetail.discount != 0) {
                                intent.putExtra("discount", giftDetail.discount);
                            }
                            startActivity(intent);
                        }
                    }
                }

            }

        });

    }

    /**
     * Reads the profile early so userInfo is already set when any request returns. titleView and
     * actionView come from SimpleBaseActivity and are dereferenced here, so they must exist once
     * super.onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("礼品详情");
        userInfo = AppConfig.userInfo == null
                ? MyPreference.getUserData()
                : AppConfig.userInfo;
        actionView.setOnClickListener(this);
    }

    /**
     * The layout must be set before initGiftViews, because every findViewById there needs
     * activity_gift_details inflated.
     */
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_gift_details);
        initGiftViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Refreshing on each resume means that coming back from the verification screen picks up a
     * newly granted level and updates the button.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The base handler runs for every click first; tv_action is the only id this override acts on,
     * and it leads into the verify flow.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_action:
                goToVerify();
                break;
        }
    }

    /**
     * Three outcomes by userType. A doctor (1) goes straight to DoctorVerifyActivity, and type 2
     * at level 4 gets a dialog whose buttons do nothing. Any other type is offered a switch to the
     * doctor role, and nothing happens without a profile.
     */
    private void goToVerify() {
        FunctionUtil.setBuriedData(GiftDetailActivity.this, 1, 1, "礼品详情页面点击去认证", 1, "GiftDetailActivity");
        dialogBuilder = new AlertDialog.Builder(GiftDetailActivity.this);
        userInfo = AppConfig.userInfo == null
                ? MyPreference.getUserData()
                : AppConfig.userInfo;
        int userType;
        if (userInfo != null) {
            if (userInfo.userType == null)
                userType = 0;
            else
                userType = userInfo.userType;

            if (userType != 1) {
                // basic is checked before its level is read, so a profile without basic takes the
                // role-switch branch.
                if (userType == 2 && userInfo.basic != null && userInfo.basic.level == 4) {
                    dialogBuilder.setTitle("提醒!")
                            .setMessage("该认证只针对医生开放")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();
                } else {
                    dialogBuilder.setMessage("认证只针对医生开放")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The switch is asynchronous. The verification screen opens
                                    // only after both updateUserType and the follow-up profile
                                    // fetch succeed.
                                    updateUserType(1);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();
                }
            } else {
                Intent intent = new Intent(GiftDetailActivity.this, DoctorVerifyActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * 获取礼品详情
     */
    public void getGiftDetailRequest(int giftID) {
        // Posts the gift id as JSON to AppConfig.requestUrl plus the request's own path, with
        // groupID fixed at 1. Network errors are ignored, so the page stays unfilled and exchange
        // taps do nothing until a later success.
        final LYHGiftDetailRequest request = new LYHGiftDetailRequest();
        request.giftID = giftID;
        request.groupID = 1;
        request.head = FunctionUtil.getRequestHead(this);
        JSON.toJSONString(request);
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        // Success is ack 0. Ack 1 with errorcode 12 posts a SilenceLoginEvent, and
                        // any other status leaves the page as it was.
                        LYHGiftDetailResponse response = JSON.parseObject(result, LYHGiftDetailResponse.class);
                        if (response.responseStatus.ack == 0) {
                            // Setting giftDetail here is what enables the exchange handler and the
                            // button logic in refreshUserInfo.
                            giftDetail = response.giftDetail;
                            giftNameView.setText("" + giftDetail.name);

                            if (giftDetail.isIdentification == 1) {

                            }

                            // integrationView shows the full price for type 0 and the floored
                            // discounted price for types 1 and 2; for example, 300 with discount
                            // 0.5 shows 150 beside a crossed-out 300.
                            if (giftDetail.giftType == 0) {
                                verifiedDiscountImage.setVisibility(View.GONE);
                                originalLayout.setVisibility(View.GONE);
                                integrationView.setText("" + giftDetail.qualification);
                            } else if (giftDetail.giftType == 1) {
                                Glide.with(getApplicationContext()).load(R.drawable.ic_verified_only_tag).into(verifiedDiscountImage);

                                integrationView.setText("" + (int) Math.floor(giftDetail.qualification * giftDetail.discount));
                                originalIntegrationView.setText(giftDetail.qualification + "");
                                // setFlags replaces the paint's whole flag set with the
                                // strike-through flag alone.
                                originalIntegrationView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                originalLayout.setVisibility(View.VISIBLE);
                            } else if (giftDetail.giftType == 2) {
                                Glide.with(getApplicationContext()).load(R.drawable.ic_verified_discount_tag).into(verifiedDiscountImage);

                                integrationView.setText("" + (int) Math.floor(giftDetail.qualification * giftDetail.discount));
                                // Unlike type 1, the original price carries the "原价" prefix, and
                                // originalLayout's visibility is not changed.
                                originalIntegrationView.setText("原价" + giftDetail.qualification);
                                originalIntegrationView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            }
                            suggestionView.setText("" + giftDetail.recommendReason == null ? "" : giftDetail.recommendReason);
                            descView.setText("" + giftDetail.desc == null ? "" : giftDetail.desc);
                            // The rule text is hidden for every gift.
                            ruleView.setVisibility(View.GONE);


                            userInfo = AppConfig.userInfo == null
                                    ? MyPreference.getUserData()
                                    : AppConfig.userInfo;

                            // The labels set below only warn. The exchange handler still runs its
                            // own full checks on tap, and these checks skip userType, so a
                            // non-doctor meets that restriction only when tapping.
                            if (userInfo != null) {
                                int userLevel = 0;
                                if (userInfo.basic == null)
                                    userLevel = 0;
                                else
                                    userLevel = userInfo.basic.level;

                                int currentIntegration = giftDetail.personCurrentScore;
                                int originalIntegration = giftDetail.qualification;

                                if (giftDetail.giftType == 0) {
                                    if (originalIntegration > currentIntegration) {
                                        exchangeButton.setText("积分不足");
                                    }
                                } else if (giftDetail.giftType == 1) {
                                    // Once this branch runs, the exchange listener set in
                                    // initGiftViews is replaced, so until a refresh finds the
                                    // user verified a tap on the button only opens the
                                    // verification flow and never reaches the exchange checks.
                                    if (userLevel != 2) {
                                        ToastUtils2.show(getApplicationContext(), "该礼品为认证专享,如需兑换请认证");
                                        exchangeButton.setText("去认证");
                                        exchangeButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                goToVerify();
                                            }
                                        });
                                    } else {
                                        // Same truncating cast as in the click handler, so label
                                        // and tap agree on the price.
                                        int discountPrice = (int) (originalIntegration * giftDetail.discount);
                                        if (discountPrice > currentIntegration) {
                                            exchangeButton.setText("积分不足");
                                        }
                                    }
                                } else if (giftDetail.giftType == 2) {
                                    // Verified users are measured against the discounted price,
                                    // everyone else against the full price.
                                    if (userLevel==2) {
                                        int discountPrice = (int) (originalIntegration * giftDetail.discount);
                                        if (discountPrice > currentIntegration) {
                                            exchangeButton.setText("积分不足");
                                        }
                                    }else{
                                        if (originalIntegration > currentIntegration) {
                                            exchangeButton.setText("积分不足");
                                        }
                                    }
                                }
                            }
                        } else if (response.responseStatus.ack == 1 && response.responseStatus.errorcode == 12) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                });
    }

    /**
     * Posts the new user type. On ack 0 it saves a role label under the "doctor" preference key
     * for types 1 to 4 (any other type saves nothing) and then reloads the profile; failures are
     * only logged.
     */
    private void updateUserType(final int type) {
        final LYHUpdateUserTypeRequest request = new LYHUpdateUserTypeRequest();
        request.head = FunctionUtil.getHead(this);
        request.userType = type;
        LogUtils.d("LYHChoiceRoleResponse", JSON.toJSONString(request));
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.d("LYHChoiceRoleResponse", "FAIL");
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        LYHUpdateUserTypeResponse response = JSON.parseObject(result, LYHUpdateUserTypeResponse.class);
                        LogUtils.d("LYHChoiceRoleResponse", JSON.toJSONString(response));
                        if (response.responseStatus.ack == 0) {
                            switch (type) {
                                case 1:
                                    SharedPreferencesUtil.setParam(GiftDetailActivity.this, "doctor", "医务工作者");
                                    break;
                                case 2:
                                    SharedPreferencesUtil.setParam(GiftDetailActivity.this, "doctor", "企业人员");
                                    break;
                                case 3:
                                    SharedPreferencesUtil.setParam(GiftDetailActivity.this, "doctor", "患者及其家属");
                                    break;
                                case 4:
                                    SharedPreferencesUtil.setParam(GiftDetailActivity.this, "doctor", "其他");
                                    break;
                            }

                            // Runs only after the server accepted the change, so the reloaded
                            // profile reflects the new type.
                            fetchUserInfo();
                        }
                    }
                });
    }

    /**
     * Sends the same profile request as refreshUserInfo, but on success it stores the profile in
     * both caches and opens DoctorVerifyActivity with the current level. A non-zero code from
     * HttpsRequestUtils is ignored.
     */
    private void fetchUserInfo() {
        final LYHGetUserInfoRequest request = new LYHGetUserInfoRequest();
        request.head = FunctionUtil.getHead(this);

        LogUtils.d("GetUserInfoRequest", JSON.toJSONString(request));
        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String text, JSONObject jsonObject) {
                if (code == 0) {
                    LYHGetUserInfoResponse response = JSON.parseObject(text, LYHGetUserInfoResponse.class);
                    if (response != null && response.responseStatus.ack == 0) {
                        userInfo = response;
                        LogUtils.d("GetUserInfoResponse", JSON.toJSONString(response));
                        MyPreference.storeUserData(userInfo);
                        AppConfig.userInfo = userInfo;
                        Intent intent = new Intent(GiftDetailActivity.this, DoctorVerifyActivity.class);
                        // intValue needs the response to contain basic with a non-null level.
                        intent.putExtra("level", userInfo.basic.level.intValue());
                        startActivity(intent);
                    } else if (response != null && 1 == response.responseStatus.ack && 12 == response.responseStatus.errorcode) {
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    }
                }
            }
        });
    }

    /**
     * Reloads the profile and stores it in MyPreference and AppConfig.userInfo. It then updates
     * the title bar action and, once the detail is loaded, the exchange button; ack 1 with
     * errorcode 12 posts a SilenceLoginEvent.
     */
    private void refreshUserInfo() {
        final LYHGetUserInfoRequest request = new LYHGetUserInfoRequest();
        request.head = FunctionUtil.getHead(this);

        LogUtils.d("GetUserInfoRequest", JSON.toJSONString(request));
        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String text, JSONObject jsonObject) {
                if (code == 0) {
                    LYHGetUserInfoResponse response = JSON.parseObject(text, LYHGetUserInfoResponse.class);
                    if (response != null && response.responseStatus.ack == 0) {
                        userInfo = response;
                        LogUtils.d("GetUserInfoResponse", JSON.toJSONString(response));
                        MyPreference.storeUserData(userInfo);
                        AppConfig.userInfo = userInfo;

                        userInfo = AppConfig.userInfo == null
                                ? MyPreference.getUserData()
                                : AppConfig.userInfo;

                        if (userInfo != null) {
                            int userLevel = 0;
                            // A null basic or a null level both count as level 0 here.
                            if (userInfo.basic == null || userInfo.basic.level == null)
                                userLevel = 0;
                            else
                                userLevel = userInfo.basic.level;

                            // Verified users lose the action; for everyone else it is labelled
                            // "去认证".
                            if (userLevel == 2) {
                                actionView.setVisibility(View.GONE);
                            } else {
                                actionView.setText("去认证");
                            }

                            // If the detail has not arrived yet, its own callback sets the button,
                            // so nothing is lost by skipping here.
                            if (giftDetail != null) {
                                int currentIntegration = giftDetail.personCurrentScore;
                                int originalIntegration = giftDetail.qualification;

                                if (giftDetail.giftType == 0) {
                                    if (originalIntegration > currentIntegration) {
                                        exchangeButton.setText("积分不足");
                                    }
                                } else if (giftDetail.giftType == 1) {
                                    if (userLevel != 2) {
                                        ToastUtils2.show(getApplicationContext(), "该礼品为认证专享,如需兑换请认证");
                                        exchangeButton.setText("去认证");
                                        exchangeButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                goToVerify();
                                            }
                                        });
                                    } else {
                                        // A user now verified at level 2 gets the original label
                                        // and exchange handler back. The points check below may
                                        // then overwrite the label again.
                                        exchangeButton.setText(exchangeText);
                                        exchangeButton.setOnClickListener(exchangeListener);
                                        int discountPrice = (int) (originalIntegration * giftDetail.discount);
                                        if (discountPrice > currentIntegration) {
                                            exchangeButton.setText("积分不足");
                                        }
                                    }
                                } else if (giftDetail.giftType == 2) {
                                    if (userLevel==2) {
                                        int discountPrice = (int) (originalIntegration * giftDetail.discount);
                                        if (discountPrice > currentIntegration) {
                                            exchangeButton.setText("积分不足");
                                        }
                                    }else{
                                        if (originalIntegration > currentIntegration) {
                                            exchangeButton.setText("积分不足");
                                        }
                                    }
                                }
                            }
                        }
                    } else if (response != null && 1 == response.responseStatus.ack && 12 == response.responseStatus.errorcode) {
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    }
                }
            }
        });
    }
}
