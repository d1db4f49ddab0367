/*
 * Checkout screen for buying either a series (purchaseType 1, identified by eventId) or a single
 * open class (purchaseType 2, identified by docId), paid by WeChat, by points, or by redeeming a
 * course code. onCreate reads the intent extras and wires up the payment radio buttons, then
 * loadData fetches the class or series detail. The detail callbacks store price and points and
 * call loadPaymentInfo, which fetches the user's points balance (which then drives
 * updatePayOptions) and builds payRequest. A confirm or code click fills payRequest and calls
 * submitPayment. On the WeChat path this continues through requestWechatPay to doWechatPay; on
 * success the other paths post a refresh event on EventBus and close the screen. All prices are
 * integer cents shown as yuan through formatPrice.
 */
package com.zalralio.h_doctor.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.bean.RefreshOpenClassEvent;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.WechatPayParamBean;
import com.zalralio.h_doctor.bean.RecordBean;
import com.zalralio.h_doctor.constant.AppConstants;
import com.zalralio.h_doctor.models.LYHGetDocumentDetailRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentDetailResponse;
import com.zalralio.h_doctor.models.LYHGetEventInfoRequest;
import com.zalralio.h_doctor.models.LYHGetEventInfoResponse;
import com.zalralio.h_doctor.models.LYHOpenClassPayRequest;
import com.zalralio.h_doctor.models.LYHOpenClassPayResponse;
import com.zalralio.h_doctor.models.LYHScoreListRequest;
import com.zalralio.h_doctor.models.LYHScoreListResponse;
import com.zalralio.h_doctor.models.LYHWechatPayRequest;
import com.zalralio.h_doctor.models.LYHWechatPayResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.PermissionUtils2;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import net.milazo.app.R;

import org.json.JSONObject;

import app.feedback.FeedBackLauncher;
import com.zalralio.h_doctor.listener.OnHttpResultListener;

/**
 * 支付界面
 *
 */

public class PayOpenclassActivity extends SimpleBaseActivity {

    /**
     * Series id; when the screen is opened with a docId and purchaseType 1, loadDocumentDetail
     * replaces it with the id of the series that class belongs to.
     */
    private int eventId;
    private int docId;
    /**
     * 1 means a series purchase and 2 a single class; any other value makes buildPayRequest leave
     * payRequest null, so the confirm and course-code buttons do nothing.
     */
    private int purchaseType;
    /**
     * The user's points balance from loadScoreList; it stays 0 until that response arrives and is
     * compared against the required points in updatePayOptions.
     */
    private int userScore;

    @BindView(R.id.iv_class)
    ImageView ivClass;
    @BindView(R.id.tv_item_title)
    TextView tvItemTitle;
    @BindView(R.id.tv_price_money)
    TextView tvPriceMoney;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @BindView(R.id.tv_credit_left)
    TextView tvCreditLeft;
    @BindView(R.id.view_payway_divide)
    View viewPaywayDivide;
    @BindView(R.id.rb_wechat)
    RadioButton rbWechat;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.rb_credit)
    RadioButton rbCredit;
    @BindView(R.id.rl_credit)
    RelativeLayout rlCredit;
    @BindView(R.id.tv_bottom_tip2)
    TextView tvBottomTip2;
    @BindView(R.id.tv_comfirm)
    TextView tvComfirm;
    @BindView(R.id.ll_top_tip)
    LinearLayout llTopTip;
    @BindView(R.id.ll_code_sec)
    LinearLayout llCodeSec;
    @BindView(R.id.tv_payclass_code)
    TextView tvPayclassCode;
    @BindView(R.id.et_payclass_code)
    EditText etPayclassCode;

    /**
     * The four price fields below are filled from the detail responses; the *Price fields are in
     * cents (see formatPrice) and the *Score fields are in points, and 0 means that payment way is
     * not offered.
     */
    private int docPurchasePrice;
    private int eventPurchasePrice;
    private int eventPurchaseScore;
    private int docPurchaseScore;
    /**
     * Built once the detail and price have loaded; it stays null before that, and onViewClicked
     * checks for null before using it.
     */
    private LYHOpenClassPayRequest payRequest;
    private String feedbackLabel = "点击反馈";
    private IWXAPI wxApi;
    private LYHGetDocumentDetailResponse document;
    /**
     * Holds the last document detail response so later steps can read its fields.
     */
    private LYHGetDocumentDetailResponse documentResponse;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_pay_openclass);
        ButterKnife.bind(this);
    }

    /**
     * Reads the purchase target, configures the UI for series or single class, links the two radio
     * buttons, then starts loading data.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras fall back to 0, which loadData treats as no id.
            docId = intent.getIntExtra("docId", 0);
            eventId = intent.getIntExtra("eventId", 0);
            purchaseType = intent.getIntExtra("purchaseType", 0);
            new StringBuilder().append("type:").append(purchaseType);
        }
        titleView.setText("结算");

        // The top tip row is shown only for single-class purchases.
        if (purchaseType == 2) {
            llTopTip.setVisibility(View.VISIBLE);
        } else {
            llTopTip.setVisibility(View.GONE);
        }

        wxApi = WXAPIFactory.createWXAPI(this, AppConstants.WECHAT_APP_ID);
        // The two radio buttons are kept mutually exclusive by hand: checking one unchecks the
        // other and rewrites the confirm button text for that payment way.
        rbCredit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rbWechat.setChecked(false);
                    if (purchaseType == 1) {
                        // For example, a series costing 50 points shows "50 积分 / 确认支付" on the
                        // confirm button.
                        showConfirmPrice(eventPurchaseScore + "");
                    } else if (purchaseType == 2) {
                        showConfirmPrice(docPurchaseScore + "");
                    }
                }
            }
        });
        rbWechat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rbCredit.setChecked(false);
                    if (purchaseType == 1) {
                        // For example, eventPurchasePrice 1990 shows "¥19.9 / 确认支付".
                        tvComfirm.setText("¥" + formatPrice(eventPurchasePrice) + " / 确认支付");
                    } else if (purchaseType == 2) {
                        tvComfirm.setText("¥" + formatPrice(docPurchasePrice) + " / 确认支付");
                    }

                }
            }
        });

        // Series artwork uses a wider 130x75 dp frame. It is posted so it runs after the current
        // layout pass, and the casts assume the three views sit inside a RelativeLayout.
        if (purchaseType == 1) {
            ivClass.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivClass.getLayoutParams();
                    params.width = DisplayUtils.dpToPx(130);
                    params.height = DisplayUtils.dpToPx(75);
                    ivClass.setLayoutParams(params);

                    RelativeLayout.LayoutParams tvTitleParams=(RelativeLayout.LayoutParams) tvItemTitle.getLayoutParams();
                    tvTitleParams.topMargin=DisplayUtils.dpToPx(3);
                    tvItemTitle.setLayoutParams(tvTitleParams);

                    RelativeLayout.LayoutParams tvMoneyParams=(RelativeLayout.LayoutParams) tvPriceMoney.getLayoutParams();
                    tvMoneyParams.bottomMargin=DisplayUtils.dpToPx(3);
                    tvPriceMoney.setLayoutParams(tvMoneyParams);
                }
            });
        }

        loadData();
    }

    /**
     * docId wins when both ids are set. If both are 0, nothing loads, payRequest stays null and
     * payment cannot start, but the bottom tip is still shown.
     */
    private void loadData() {
        if (docId != 0) {
            loadDocumentDetail();
        } else if (eventId != 0) {
            loadEventDetail();
        }
        setupBottomTip();
    }

    /**
     * 底部的反馈和客服电话提示
     */
    private void setupBottomTip() {
        // The feedback link covers the whole label and is drawn red and underlined by
        // updateDrawState.
        SpannableString tipTitle = new SpannableString(feedbackLabel);
        tipTitle.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // For a series opened only by eventId, docId is 0 here.
                FeedBackLauncher.startPayFeedBack(PayOpenclassActivity.this, docId);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.red));
                ds.setUnderlineText(true);
            }
        }, 0, tipTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString tipPhoneNum = new SpannableString(AppConstants.SERVICE_PHONE_NUMBER);
        tipPhoneNum.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Dialing is gated on CALL_PHONE; if it is not yet granted, the answer arrives in
                // onRequestPermissionsResult under REQUEST_CALL_PHONE.
                PermissionUtils2.checkPermission(PayOpenclassActivity.this, null,
                        new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE, () -> callPhone());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.red));
                ds.setUnderlineText(true);
            }
        }, 0, tipPhoneNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AppNavigator.consumeLongClickEvent(tvBottomTip2);
        // The tip is built in order: plain text, the feedback link, plain text, the phone-number
        // link, and plain text again.
        tvBottomTip2.setText("购买过程中遇到任何问题，可以 ");
        tvBottomTip2.append(tipTitle);
        tvBottomTip2.append(new SpannableString(" ；或可拨打电话"));
        tvBottomTip2.append(new SpannableString(tipPhoneNum));
        tvBottomTip2.append(new SpannableString("与我们联系。"));
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans, so
        // neither link would respond.
        tvBottomTip2.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void callPhone() {
        AppNavigator.doTelNum(PayOpenclassActivity.this, AppConstants.SERVICE_PHONE_NUMBER);
    }

    /**
     * Unit suffix appended after a points figure on the confirm button.
     */
    String scoreUnit = " 积分";

    /**
     * Sets the confirm button to "<points> 积分 / 确认支付". The ClickableSpan is used only for its
     * drawing style: it shows the unit part at 15 dp in white with no underline, and its onClick
     * is empty.
     */
    private void showConfirmPrice(String scoreCount) {
        SpannableString spScore = new SpannableString(scoreUnit + " / " + "确认支付");
        spScore.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setTextSize(DisplayUtils.dpToPx(15));
                ds.setColor(getResources().getColor(R.color.white));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {

            }
        }, 0, scoreUnit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvComfirm.setText(scoreCount);
        tvComfirm.append(spScore);
    }

    /**
     * Runs only from a detail callback after price and points are stored. The balance request is
     * asynchronous, while payRequest is built at once.
     */
    private void loadPaymentInfo() {
        loadScoreList();
        buildPayRequest();
    }

    /**
     * A series maps to classType "1" with eventId and a single class to "0" with docId. For
     * example, docId 42 with purchaseType 2 gives classId "42" and classType "0".
     */
    private void buildPayRequest() {
        int id = 0;
        String classType = "";
        if (purchaseType == 1) {
            id = eventId;
            classType = "1";
        } else if (purchaseType == 2) {
            id = docId;
            classType = "0";
        } else {
            return;
        }
        payRequest = new LYHOpenClassPayRequest();
        payRequest.head = AppNavigator.getHead();
        payRequest.classId = id + "";
        payRequest.classType = classType;
    }


    /**
     * Shows the price line with a " 积分" suffix styled at 13 dp. For example, "¥19.9 / 50" becomes
     * "¥19.9 / 50 积分".
     */
    private void showPriceText(String priceStr) {
        SpannableString scoreSP = new SpannableString(" 积分");
        scoreSP.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setTextSize(DisplayUtils.dpToPx(13));
                ds.setColor(getResources().getColor(R.color.color_373747));
                ds.setUnderlineText(false);
            }
        }, 0, scoreSP.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvPriceMoney.setText(priceStr);
        tvPriceMoney.append(scoreSP);
    }

    /**
     * 提交支付
     *
     * @param method 5：微信支付；2：积分支付；3：课程码兑换。
     */
    private void submitPayment(final String method) {
        progressBar.setVisibility(View.VISIBLE);
        HttpsRequestUtils.postJson(payRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String result, JSONObject data) {
                if (code == 0) {
                    LYHOpenClassPayResponse response = JSON.parseObject(result, LYHOpenClassPayResponse.class);
                    if (response != null && response.responseStatus.ack == 0) {
                        // The order number is saved in the static AppConfig.deviceModel before
                        // branching, so it can be read after this activity finishes.
                        AppConfig.deviceModel = response.orderNo;
                        if (TextUtils.equals(method, "5")) {
                            //微信支付
                            if (TextUtils.equals(response.paymentStatus, "0")) {
                                if (purchaseType == 1) {
                                    requestWechatPay(eventPurchasePrice + "", response.orderNo);
                                } else if (purchaseType == 2) {
                                    requestWechatPay(docPurchasePrice + "", response.orderNo);
                                }
                            } else if (TextUtils.equals(response.paymentStatus, "2")) {
                                progressBar.setVisibility(View.GONE);
                                // A price-change message is shown, then after 1 s a RecordBean is
                                // posted and the screen closes.
                                if (response.msg.contains("课程价格修改")) {
                                    ToastUtils2.show(PayOpenclassActivity.this, response.msg);
                                    titleView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            EventBus.getDefault().post(new RecordBean());
                                            finish();
                                        }
                                    }, 1000);
                                } else {
                                    ToastUtils2.show(PayOpenclassActivity.this, response.msg);
                                }
                            }
                        } else if (TextUtils.equals(method, "2")) {   //积分支付
                            progressBar.setVisibility(View.GONE);
                            // Status "1" means success. The event's type is 1 for points and 2 for
                            // a course code, and its classType is the opposite of purchaseType: a
                            // series posts classType 2 and a single class posts classType 1.
                            if (TextUtils.equals(response.paymentStatus, "1")) {
                                //购买成功
                                RefreshOpenClassEvent event = new RefreshOpenClassEvent();
                                event.type = 1;
                                if (purchaseType == 1) {
                                    event.classType = 2;
                                } else if (purchaseType == 2) {
                                    event.classType = 1;
                                }
                                EventBus.getDefault().post(event);
                                finish();
                            } else if (TextUtils.equals(response.paymentStatus, "2")) {
                                //购买失败
                                if (response.msg.contains("课程积分修改")) {
                                    ToastUtils2.show(PayOpenclassActivity.this, response.msg);
                                    titleView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            EventBus.getDefault().post(new RecordBean());
                                            finish();
                                        }
                                    }, 1000);
                                } else {
                                    ToastUtils2.show(PayOpenclassActivity.this, response.msg);
                                }
                            }
                        } else if (TextUtils.equals(method, "3")) {   //课程码兑换
                            progressBar.setVisibility(View.GONE);
                            if (TextUtils.equals(response.paymentStatus, "1")) {
                                //购买成功
                                RefreshOpenClassEvent event = new RefreshOpenClassEvent();
                                event.type = 2;
                                if (purchaseType == 1) {
                                    event.classType = 2;
                                } else if (purchaseType == 2) {
                                    event.classType = 1;
                                }
                                EventBus.getDefault().post(event);
                                finish();
                            } else if (TextUtils.equals(response.paymentStatus, "2")) {
                                //购买失败
                                if (StringUtils.isEmpty(response.msg)) {
                                    ToastUtils2.show(PayOpenclassActivity.this, "购买失败，请输入正确的课程码");
                                } else {
                                    ToastUtils2.show(PayOpenclassActivity.this, "" + response.msg);
                                }
                            }
                        }
                    } else {
                        // A failed ack or an unparsable body only hides the progress bar and shows
                        // no message.
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * fee is the price in cents as a string, and orderId is the order number from submitPayment.
     * attach records whether this is a series or a single class, together with its id.
     */
    private void requestWechatPay(String fee, String orderId) {
        LYHWechatPayRequest request = new LYHWechatPayRequest();
        request.head = AppNavigator.getHead();
        request.totalFee = fee;
        request.outTradeNo = orderId;
        if (purchaseType == 1) {
            request.attach = "系列课付费，系列课id为-" + eventId;
        } else if (purchaseType == 2) {
            request.attach = "单节课付费，公开课id为-" + docId;
        }
        new StringBuilder().append("发送给后台的内容：").append(JSON.toJSONString(request));
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String result, JSONObject data) {
                new StringBuilder().append("后台返回的内容：").append(result);
                // The progress bar shown by submitPayment is hidden as soon as any response
                // arrives.
                progressBar.setVisibility(View.GONE);
                if (code == 0) {
                    LYHWechatPayResponse response = JSON.parseObject(result, LYHWechatPayResponse.class);
                    if (response != null && response.responseStatus.ack == 0) {
                        // The server's prepay fields are copied into the bean that doWechatPay
                        // reads.
                        WechatPayParamBean payParam = new WechatPayParamBean();
                        payParam.prepayId = response.prepayid;
                        payParam.packageValue = response.packageStr;
                        payParam.nonceStr = response.noncestr;
                        payParam.timestamp = response.timestamp;
                        payParam.sign = response.sign;
                        doWechatPay(payParam);
                    } else if (response != null && 1 == response.responseStatus.ack && 12 == response.responseStatus.errorcode) {
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    }
                }
            }
        });
    }

    /**
     * Fetches the user's total points with actionType 1, marks the balance label "(不足)" when the
     * required points exceed it, then picks the payment options. The required points were stored
     * by the detail callback before this request was sent.
     */
    private void loadScoreList() {
        LYHScoreListRequest request = new LYHScoreListRequest();
        request.head = AppNavigator.getRequestHead(PayOpenclassActivity.this);
        request.actionType = 1;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String result, JSONObject data) {
                if (code == 0) {
                    LYHScoreListResponse response = JSON.parseObject(result, LYHScoreListResponse.class);
                    if (response != null && response.responseStatus.ack == 0) {
                        userScore = response.totalScore;
                        if (purchaseType == 1) {
                            // For example, 50 points required with a balance of 30 shows
                            // "剩余30积分(不足)".
                            if (eventPurchaseScore <= userScore) {
                                tvCreditLeft.setText("剩余" + userScore + "积分");
                            } else {
                                tvCreditLeft.setText("剩余" + userScore + "积分(不足)");
                            }
                            updatePayOptions(eventPurchaseScore, eventPurchasePrice);
                        } else if (purchaseType == 2) {
                            if (docPurchaseScore <= userScore) {
                                tvCreditLeft.setText("剩余" + userScore + "积分");
                            } else {
                                tvCreditLeft.setText("剩余" + userScore + "积分(不足)");
                            }
                            updatePayOptions(docPurchaseScore, docPurchasePrice);

                        }
                    }
                }
            }
        });
    }

    /**
     * Chooses the payment options from points (score) and cents (price). If score is 0, only
     * WeChat is offered; this also covers the case where both are 0, which shows ¥0. If price is
     * 0, only points are offered. Otherwise both are shown.
     */
    private void updatePayOptions(int score, int price) {

        if (score == 0) {
            //只能微信支付
            rlCredit.setVisibility(View.GONE);
            viewPaywayDivide.setVisibility(View.GONE);
            // setChecked fires the WeChat listener, which already sets this text. It is set again
            // here so it still appears when the button was already checked and the listener did
            // not fire.
            rbWechat.setChecked(true);
            tvComfirm.setText("¥" + formatPrice(price) + " / 确认支付");
        } else if (price == 0) {
            //只能积分支付
            rlWechat.setVisibility(View.GONE);
            viewPaywayDivide.setVisibility(View.GONE);
            // For points-only items, a balance below the cost disables the credit row, its radio
            // and the confirm button, and greys the confirm button with "积分不足". For example, 100
            // required against 50 held.
            if (score > userScore) {
                rlCredit.setClickable(false);
                rbCredit.setClickable(false);
                tvComfirm.setClickable(false);
                tvComfirm.setText("积分不足");
                tvComfirm.setBackgroundResource(R.drawable.radius25_b9898a2_shape);
            } else {
                rbCredit.setChecked(true);
                showConfirmPrice(score + "");
            }
        } else {
            rlCredit.setVisibility(View.VISIBLE);
            // When both ways exist but points are short, WeChat is preselected and the credit
            // choice cannot be tapped.
            if (score > userScore) {
                rbWechat.setChecked(true);
                rbCredit.setClickable(false);
                rlCredit.setClickable(false);
                tvComfirm.setText("¥" + formatPrice(price) + " / 确认支付");
            } else {
                rbCredit.setChecked(true);
                showConfirmPrice(score + "");
            }
        }

    }


    /**
     * For a series purchase this request only finds the parent series id and hands off to
     * loadEventDetail. For a single class it fills the title, image, price and code section
     * itself, then loads payment info.
     */
    private void loadDocumentDetail() {
        LYHGetDocumentDetailRequest request = new LYHGetDocumentDetailRequest();
        request.head = AppNavigator.getHead(this);
        request.docId = docId;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String result, JSONObject data) {
                if (code == 0) {
                    documentResponse = JSON.parseObject(result, LYHGetDocumentDetailResponse.class);

                    if (documentResponse != null && documentResponse.responseStatus.ack == 0) {
                        if (purchaseType == 1) {
                            //购买的课程属于某个系列课程
                            if (documentResponse.eventInfo != null
                                    && documentResponse.eventInfo.eventId != null
                                    && documentResponse.eventInfo.eventId != 0) {
                                eventId = documentResponse.eventInfo.eventId;
                                loadEventDetail();
                            }

                        } else if (purchaseType == 2) {

                            // The course-code entry is shown only when purchaseCodeEffect is 1.
                            if (documentResponse.basic != null && documentResponse.basic.purchaseCodeEffect == 1) {
                                llCodeSec.setVisibility(View.VISIBLE);
                            } else {
                                llCodeSec.setVisibility(View.GONE);
                            }

                            // Uses the first master's portrait when present; otherwise it shows
                            // the default open-class image.
                            if (documentResponse.basic != null && documentResponse.basic.masters != null
                                    && documentResponse.basic.masters.size() > 0 && documentResponse.basic.masters.get(0) != null && !StringUtils.isEmpty(documentResponse.basic.masters.get(0).portraitUrl)) {
                                GlideImageUtils.loadPicUrlNormalWithDefaultBg(PayOpenclassActivity.this, documentResponse.basic.masters.get(0).portraitUrl, ivClass, R.drawable.iv_default_openclass);
                            } else {
                                GlideImageUtils.loadPicResCenterCrop(PayOpenclassActivity.this, R.drawable.iv_default_openclass, ivClass);
                            }
                            tvItemTitle.setText(documentResponse.basic.title);
                            docPurchasePrice = documentResponse.basic.purchasePrice;
                            docPurchaseScore = documentResponse.basic.purchaseScore;
                            // The price line shows both amounts, or only money, or only points. If
                            // both are 0, none of the three branches runs and the text is left as
                            // laid out.
                            if (docPurchasePrice != 0 && docPurchaseScore != 0) {
                                showPriceText("¥" + formatPrice(docPurchasePrice) + " / " + docPurchaseScore);
                            } else if (docPurchasePrice != 0) {
                                tvPriceMoney.setText("¥" + formatPrice(docPurchasePrice));
                            } else if (docPurchaseScore != 0) {
                                showPriceText(docPurchaseScore + "");
                            }

                            loadPaymentInfo();

                        }
                    }
                }
            }
        });
    }

    /**
     * Acts only for purchaseType 1, so a single-class purchase opened with only an eventId loads
     * nothing further.
     */
    private void loadEventDetail() {
        LYHGetEventInfoRequest request = new LYHGetEventInfoRequest();
        request.head = AppNavigator.getHead(PayOpenclassActivity.this);
        request.eventId = eventId;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String result, JSONObject data) {
                if (code == 0) {
                    LYHGetEventInfoResponse response = JSON.parseObject(result, LYHGetEventInfoResponse.class);
                    if (response != null && response.responseStatus.ack == 0) {
                        if (purchaseType == 1) {
                            if (response.event != null) {
                                GlideImageUtils.loadPicUrlNormalWithDefaultBg(PayOpenclassActivity.this, response.event.picurl, ivClass, R.drawable.iv_openclass_seriesdefault);
                                tvItemTitle.setText(response.event.title);
                                eventPurchasePrice = response.event.purchasePrice;
                                eventPurchaseScore = response.event.purchaseScore;
                                // The course-code entry is shown only when purchaseCodeEffect is
                                // 1.
                                if (response.event.purchaseCodeEffect == 1) {
                                    llCodeSec.setVisibility(View.VISIBLE);
                                } else {
                                    llCodeSec.setVisibility(View.GONE);
                                }
                                if (eventPurchasePrice != 0 && eventPurchaseScore != 0) {
                                    showPriceText("¥" + formatPrice(eventPurchasePrice) + " / " + eventPurchaseScore);
                                } else if (eventPurchasePrice != 0) {
                                    tvPriceMoney.setText("¥" + formatPrice(eventPurchasePrice));
                                } else if (eventPurchaseScore != 0) {
                                    showPriceText(eventPurchaseScore + "");
                                }
                                loadPaymentInfo();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Converts cents to a yuan string, dropping decimals for whole amounts. For example, 1900
     * gives "19", 1990 gives 19.9f, shown as "19.9", and 5 gives "0.05".
     */
    private String formatPrice(int fee) {
        if (fee % 100 == 0) {
            return fee / 100 + "";
        }
        return fee / 100f + "";
    }

    private final int defaultFlag = 1;

    /**
     * 点击
     */
    @OnClick({R.id.rl_credit, R.id.rl_wechat, R.id.tv_comfirm, R.id.tv_payclass_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //积分支付
            case R.id.rl_credit:
                rbCredit.setChecked(true);
                break;
            //微信支付
            case R.id.rl_wechat:
                rbWechat.setChecked(true);
                break;
            //积分和确认支付
            case R.id.tv_comfirm:
                // Nothing happens until buildPayRequest has run after the details load.
                if (payRequest == null) return;
                if (rbCredit.isChecked()) {
                    // Paying by points asks for confirmation first and sends the points amount;
                    // WeChat is submitted at once with the price in cents.
                    new AlertDialog.Builder(this).setMessage("确定使用积分兑换吗？")
                            .setPositiveButton("确定", (dialog, which) -> {
                                payRequest.paymentMethod = "2";
                                if (purchaseType == 1) {
                                    payRequest.purchaseScore = eventPurchaseScore + "";
                                } else if (purchaseType == 2) {
                                    payRequest.purchaseScore = docPurchaseScore + "";
                                }
                                submitPayment(payRequest.paymentMethod);
                            })
                            .setNegativeButton("取消", null).show();
                } else if (rbWechat.isChecked()) {
                    payRequest.paymentMethod = "5";
                    if (purchaseType == 1) {
                        payRequest.purchasePrice = eventPurchasePrice + "";
                    } else if (purchaseType == 2) {
                        payRequest.purchasePrice = docPurchasePrice + "";
                    }
                    submitPayment(payRequest.paymentMethod);
                }
                break;
            case R.id.tv_payclass_code:

                new AlertDialog.Builder(this).setMessage("确定使用课程码兑换吗？")
                        .setPositiveButton("确定", (dialog, which) -> {
                            // The empty check runs on the raw input, while the trimmed code is
                            // what gets sent.
                            String code = etPayclassCode.getText().toString();
                            if (StringUtils.isEmpty(code)) {
                                ToastUtils2.show(PayOpenclassActivity.this, "请输入课程码!");
                                return;
                            }

                            if (payRequest == null) return;

                            payRequest.paymentMethod = "3";
                            payRequest.purchaseCode = code.trim();

                            submitPayment(payRequest.paymentMethod);
                        })
                        .setNegativeButton("取消", null).show();
                break;
        }
    }


    /**
     * Request code shared by the phone-link permission check and onRequestPermissionsResult.
     */
    private static final int REQUEST_CALL_PHONE = 1;

    /**
     * If CALL_PHONE is refused and PermissionUtils2.shouldShowPermissions returns false, a dialog
     * offers this app's settings page. If refused otherwise, a toast asks the user to retry. If
     * granted, the service number is dialed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALL_PHONE: {
                if (!PermissionUtils2.verifyPermissions(grantResults)) {
                    if (!PermissionUtils2.shouldShowPermissions(this, permissions)) {
                        new AlertDialog.Builder(this).setMessage("在权限管理中,开启拨打电话权限")
                                .setPositiveButton("确定", (dialog, which) -> {
                                    Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    // The package URI makes the settings screen open on this app's
                                    // own details page.
                                    localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                                    startActivity(localIntent);
                                })
                                .setNegativeButton("取消", null).show();
                    } else {
                        ToastUtils2.show(this, "请重新操作，并给予拨打电话权限!");
                    }
                } else {
                    AppNavigator.doTelNum(this, AppConstants.SERVICE_PHONE_NUMBER);
                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }
    }

    /**
     * Passes the prepay fields to the WeChat SDK. sendReq returns whether the request was handed
     * to WeChat, and the screen closes only then; on false it stays open with no message. The
     * static AppConfig.isDownloading flag is set to true for a series and false for a single
     * class, before that outcome is checked.
     */
    public void doWechatPay(WechatPayParamBean payParam) {
        PayReq req = new PayReq();
        req.appId = payParam.appid;
        req.partnerId = payParam.partnerId;
        req.prepayId = payParam.prepayId;
        req.packageValue = payParam.packageValue;
        req.nonceStr = payParam.nonceStr;
        req.timeStamp = payParam.timestamp;
        req.sign = payParam.sign;
        new StringBuilder().append("要发给微信的内容：").append(JSON.toJSONString(req));
        boolean result = false;
        result = wxApi.sendReq(req);
        if (purchaseType == 1) {
            AppConfig.isDownloading = true;
        } else if (purchaseType == 2) {
            AppConfig.isDownloading = false;
        }
        if (result) {
            finish();
        }
        new StringBuilder().append("调用微信的结果：").append(result);
    }

}
