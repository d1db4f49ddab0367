/*
 * Shows a question's detail page in a web view and drives a native bottom bar for answering,
 * liking, disliking, following and inviting. onCreate picks the page source from the launching
 * intent: a given url loads directly; otherwise a question id is taken and getUrl fetches client
 * config, whose matching item supplies the base url that the id is appended to. When the page
 * calls the getQuestionInfo bridge handler, questionInfo, both vote counters and shareModel are
 * filled and refreshVoteState paints the bar. Vote and follow clicks change questionInfo and the
 * counters locally and update icons and colours at once, then post requests whose replies are
 * parsed but leave the screen as it is. Deletion, answer detail and page refreshes arrive through
 * bridge handlers or EventBus events.
 */
package com.zalralio.h_doctor.ui.question;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.bean.AnswerCommentEvent;
import com.zalralio.h_doctor.bean.BaseItemBean;
import com.zalralio.h_doctor.bean.Param;
import com.zalralio.h_doctor.bean.VideoBean;
import com.zalralio.h_doctor.models.LYHAnswerInfo;
import com.zalralio.h_doctor.models.LYHClientConfigItem;
import com.zalralio.h_doctor.models.LYHEditQaRequest;
import com.zalralio.h_doctor.models.LYHEditQaResponse;
import com.zalralio.h_doctor.models.LYHFollowQuestionRequest;
import com.zalralio.h_doctor.models.LYHFollowQuestionResponse;
import com.zalralio.h_doctor.models.LYHGetClientConfigRequest;
import com.zalralio.h_doctor.models.LYHGetClientConfigResponse;
import com.zalralio.h_doctor.models.LYHQaItem;
import com.zalralio.h_doctor.models.LYHQuestionBasicInfo;
import com.zalralio.h_doctor.models.LYHQuestionInfo;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.models.LYHUpQuestionRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.base.SwipeWebActivity;
import com.zalralio.h_doctor.ui.newui.InvitePeoplesActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.LoadingDialog;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import net.milazo.app.R;

import org.json.JSONObject;

public class NewQuestionActivity extends SwipeWebActivity {
    private FrameLayout answerLayout;
    private TextView answerText;

    private FrameLayout likeLayout;
    private ImageView likeImage;
    private TextView likeCountText;

    private FrameLayout dislikeLayout;
    private ImageView dislikeImage;
    private TextView dislikeCountText;

    private FrameLayout watchLayout;
    private ImageView watchImage;
    private TextView watchCountText;

    private FrameLayout inviteLayout;
    private ImageView inviteImage;

    private FrameLayout webContainer3;
    private String configUrl;
    private LoadingDialog loadingDialog2;

    /**
     * Local like and dislike totals. They are seeded from the page's question data and changed by
     * clicks without waiting for the server. A value of 0 is shown as the word 赞 or 踩 instead of a
     * number.
     */
    int upCount;
    int downCount;

    /**
     * Null until the intent or the getQuestionInfo handler sets it. The watch, like and invite
     * branches of onClick read it directly, so they assume it has been set by the time the user
     * taps.
     */
    private LYHQuestionInfo questionInfo;
    private LYHQaItem qaItem;
    /**
     * Appended to the config url once the config reply arrives. It stays 0 when the intent carried
     * only a url or a questionInfo extra without a usable id.
     */
    int questionId;

    /**
     * Built in the getQuestionInfo handler and passed to the invite screen. It is null until the
     * page has sent its question data.
     */
    private ShareModel shareModel;

    /**
     * Bind UI
     **/
    private void bindViews() {
        answerLayout = findViewById(R.id.fl_answer);
        answerText = findViewById(R.id.tv_answer);

        likeLayout = findViewById(R.id.fl_like);
        likeImage = findViewById(R.id.im_like);
        likeCountText = findViewById(R.id.tv_like_num);

        dislikeLayout = findViewById(R.id.fl_dislike);
        dislikeImage = findViewById(R.id.im_dislike);
        dislikeCountText = findViewById(R.id.tv_dislike_num);


        watchLayout = findViewById(R.id.fl_watch);
        watchImage = findViewById(R.id.im_watch);
        watchCountText = findViewById(R.id.tv_watch_num);

        inviteLayout = findViewById(R.id.fl_invite);
        inviteImage = findViewById(R.id.im_invite);

        webContainer3 = findViewById(R.id.web_container);
        progressBar = findViewById(R.id.progressbar);

        // Only the three images and the invite layout get the activity as listener here. The
        // answer text is wired at the end of onCreate, and disableActions clears every one of
        // these again.
        likeImage.setOnClickListener(this);
        dislikeImage.setOnClickListener(this);
        watchImage.setOnClickListener(this);
        inviteLayout.setOnClickListener(this);


        loadingDialog2 = new LoadingDialog(this);
        loadingDialog2.setText("正在添加中");


    }

    /**
     * Sends an edit request with action type 2 that carries only the question id, wrapped in a
     * fresh question info object. The id comes from the questionInfo field, so that field and its
     * basicInfo must be set by the time the delete dialog is confirmed. The reply goes to
     * onDeleteResponse.
     */
    private void requestDelete() {
        LYHEditQaRequest request = new LYHEditQaRequest();
        request.head = AppNavigator.getRequestHead(this);

        LYHQuestionInfo questionInfo = new LYHQuestionInfo();

        LYHQuestionBasicInfo basicInfo = new LYHQuestionBasicInfo();
        basicInfo.questionId = this.questionInfo.basicInfo.questionId;

        questionInfo.basicInfo = basicInfo;
        request.questionInfo = questionInfo;
        request.actionType = 2;

        HttpsRequestUtils.postJson(request, (i, s, jsonObject) -> {
            onDeleteResponse(i, s, jsonObject);
        });

    }


    /**
     * Repaints the like, dislike and watch controls from questionInfo and the counters. isUpAction
     * 0 greys both counts and loads the unlike icon. A value of 1 colours the like count #cd0070
     * and loads the like icon, and 2 colours the dislike count and loads the dislike icon. Any
     * other value, or a null at any level, leaves the vote colours untouched. In states 1 and 2
     * only the icon of the chosen side is reloaded.
     */
    private void refreshVoteState() {

        if (questionInfo != null) {
            if (questionInfo.basicInfo != null) {

                if (questionInfo.basicInfo.isUpAction != null) {
                    switch (questionInfo.basicInfo.isUpAction) {
                        case 0:
                            Glide.with(getApplicationContext())
                                    .load(R.drawable.ic_bottom_unlike)
                                    .error(R.drawable.ic_bottom_unlike)
                                    .into(likeImage);
                            likeCountText.setTextColor(Color.parseColor("#454556"));

                            dislikeCountText.setTextColor(Color.parseColor("#454556"));

                            break;
                        case 1:

                            likeCountText.setTextColor(Color.parseColor("#cd0070"));

                            dislikeCountText.setTextColor(Color.parseColor("#454556"));

                            Glide.with(getApplicationContext())
                                    .load(R.drawable.ic_bottom_like)
                                    .error(R.drawable.ic_bottom_like)
                                    .into(likeImage);
                            break;
                        case 2:

                            likeCountText.setTextColor(Color.parseColor("#454556"));

                            dislikeCountText.setTextColor(Color.parseColor("#cd0070"));

                            Glide.with(getApplicationContext())
                                    .load(R.drawable.ic_bottom_dislike)
                                    .error(R.drawable.ic_bottom_dislike)
                                    .into(dislikeImage);
                            break;
                        default:
                            break;
                    }
                }

            }

        }


        // Kept apart from the vote block so that follow state and counts are still shown when
        // basicInfo or isUpAction is null.
        if (questionInfo != null) {
            if (questionInfo.isFollow == 1) {
                Glide.with(getApplicationContext())
                        .load(R.drawable.ic_bottom_watch)
                        .error(R.drawable.ic_bottom_watch)
                        .into(watchImage);
                watchCountText.setTextColor(Color.parseColor("#cd0070"));
            } else {
                Glide.with(getApplicationContext())
                        .load(R.drawable.ic_bottom_unwatch)
                        .error(R.drawable.ic_bottom_unwatch)
                        .into(watchImage);
                watchCountText.setTextColor(Color.parseColor("#454556"));
            }
            // Example: an upCount of 0 shows 赞, while an upCount of 3 shows "3". The dislike label
            // follows the same rule with 踩.
            if (upCount == 0) {
                likeCountText.setText("赞");
            } else {
                likeCountText.setText("" + upCount);
            }

            if (downCount == 0) {
                dislikeCountText.setText("踩");
            } else {
                dislikeCountText.setText("" + downCount);
            }
        }

    }

    /**
     * Static, so it touches no activity state. On code 0 it parses the reply and reads ack without
     * acting on it, so the watch icon set in onClick stays as it is whatever the server answers.
     */
    private static void onFollowResponse(int code, String result, JSONObject e) {
        if (code == 0) {
            LYHFollowQuestionResponse response = JSON.parseObject(result, LYHFollowQuestionResponse.class);
            response.responseStatus.ack.intValue();
        }
    }

    /**
     * Success needs both code 0 and ack 0. In that case it shows a toast, posts a VideoBean with
     * level 1 on the default EventBus for other subscribers, then closes the screen. Any other
     * outcome leaves the screen open with no message.
     */
    private void onDeleteResponse(int code, String result, JSONObject e) {
        if (code == 0) {
            LYHEditQaResponse response = JSON.parseObject(result, LYHEditQaResponse.class);

            if (response.responseStatus.ack == 0) {
                ToastUtils2.show(getApplicationContext(), "删除成功");
                BaseItemBean baseItemBean = new VideoBean();
                baseItemBean.level = 1;
                EventBus.getDefault().post(baseItemBean);

                finish();
            }

        }
    }


    /**
     * voteType is sent as actionType. onClick passes 1 from the like branch and 3 from the dislike
     * branch. It reads questionInfo.basicInfo, so both must be non-null.
     */
    private void requestVote(int voteType) {
        LYHUpQuestionRequest request = new LYHUpQuestionRequest();
        request.questionId = questionInfo.basicInfo.questionId;
        request.actionType = voteType;
        request.head = AppNavigator.getRequestHead(this);

        HttpsRequestUtils.postJson(request, (errorCode, result, error) -> {

            onVoteResponse(errorCode, result, error);

        });
    }

    /**
     * On code 0 it parses the reply as LYHFollowQuestionResponse, logs it under the tag editAnswer
     * and reads ack. The locally changed counts are never reconciled with the result.
     */
    private static void onVoteResponse(int code, String result, JSONObject e) {
        if (code == 0) {
            LYHFollowQuestionResponse response = JSON.parseObject(result, LYHFollowQuestionResponse.class);
            LogUtils.d("editAnswer", JSON.toJSONString(response));
            response.responseStatus.ack.intValue();
        }
    }

    /**
     * onClick passes 1 when it switches following on and 2 when it switches it off, after
     * questionInfo.isFollow has already been flipped.
     */
    private void requestFollow(int followType) {
        LYHFollowQuestionRequest request = new LYHFollowQuestionRequest();
        request.head = AppNavigator.getRequestHead(this);
        request.questionId = questionInfo.basicInfo.questionId;

        request.actionType = followType;


        HttpsRequestUtils.postJson(request, (errorCode, result, error) -> {
            onFollowResponse(errorCode, result, error);
        });
    }
    /**
     * On code 0 and ack 0, scans every config item. Each item of type 31 is stored in configUrl
     * and loaded with questionId appended. If two such items exist, the page loads twice and the
     * last one stays shown. Example: a vstr of "base/" with questionId 42 loads "base/42".
     */
    private void onClientConfigResponse(int code, String result, JSONObject error) {
        if (code == 0) {
            LYHGetClientConfigResponse getClientConfigResponse = JSON.parseObject(result, LYHGetClientConfigResponse.class);
            LogUtils.d("11111", JSON.toJSONString(getClientConfigResponse));
            if (getClientConfigResponse.responseStatus.ack == 0) {

                if (getClientConfigResponse.items.size() > 0) {

                    for (LYHClientConfigItem clientConfigItem : getClientConfigResponse.items) {
                        // config type 31 holds the question detail page url
                        if (clientConfigItem.type == 31) {
                            configUrl = clientConfigItem.vstr;
                            AppNavigator.doWebLoadUrl(webView, configUrl + questionId);
                        }
                    }
                }

            }

        }
    }

    /**
     * Asks for client config using the head from AppNavigator.getHead, while the other requests
     * here use getRequestHead. Nothing loads until the reply arrives, and questionId is read only
     * then, so it must be assigned before the reply is handled.
     */
    public void getUrl() {


        LYHRequest mRequest = new LYHGetClientConfigRequest();
        mRequest.head = AppNavigator.getHead(this);
        HttpsRequestUtils.postJson(mRequest, (code, result, e) -> {
            onClientConfigResponse(code, result, e);
        });

    }

    /**
     * bindViews must follow setContentView, because every findViewById before the layout is set
     * would return null.
     */
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_new_question);
        bindViews();
    }

    /**
     * Dispatches by view id after the base class has handled the click. Every path except the
     * early return in the invite branch reaches the tracking call at the end.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.im_watch) {
            // Flips the follow state locally first, then sends 2 to stop or 1 to start following.
            // The icon and colour change straight away, whatever the server later replies.
            if (questionInfo.isFollow == 1) {
                questionInfo.isFollow = 0;
                watchCountText.setTextColor(Color.parseColor("#454556"));
                Glide.with(getApplicationContext())
                        .load(R.drawable.ic_bottom_unwatch)
                        .error(R.drawable.ic_bottom_unwatch)
                        .into(watchImage);
                requestFollow(2);
            } else {
                questionInfo.isFollow = 1;
                requestFollow(1);
                watchCountText.setTextColor(Color.parseColor("#cd0070"));
                Glide.with(getApplicationContext())
                        .load(R.drawable.ic_bottom_watch)
                        .error(R.drawable.ic_bottom_watch)
                        .into(watchImage);
            }
        } else if (id == R.id.im_dislike || id == R.id.fl_dislike) {
            // From state 0 the dislike count rises by one. From state 1 a like turns into a
            // dislike; for example, up 5 and down 2 become 4 and 3. From state 2 only a toast
            // appears and the icons are reloaded, with no request sent.
            if (questionInfo != null) {
                if (questionInfo.basicInfo != null) {
                    if (questionInfo.basicInfo.isUpAction != null) {

                        switch (questionInfo.basicInfo.isUpAction) {
                            case 0:


                                requestVote(3);

                                downCount++;
                                if (upCount == 0) {
                                    likeCountText.setText("赞");
                                } else {
                                    likeCountText.setText("" + upCount);
                                }
                                dislikeCountText.setText("" + downCount);
                                likeCountText.setTextColor(Color.parseColor("#454556"));

                                dislikeCountText.setTextColor(Color.parseColor("#cd0070"));
                                Glide.with(getApplicationContext())
                                        .load(R.drawable.ic_bottom_unlike)
                                        .error(R.drawable.ic_bottom_unlike)
                                        .into(likeImage);
                                Glide.with(getApplicationContext())
                                        .load(R.drawable.ic_bottom_dislike)
                                        .error(R.drawable.ic_bottom_dislike)
                                        .into(dislikeImage);
                                break;
                            case 1:


                                upCount--;
                                downCount++;
                                if (upCount == 0) {
                                    likeCountText.setText("赞");
                                } else {
                                    likeCountText.setText("" + upCount);
                                }
                                dislikeCountText.setText("" + downCount);
                                likeCountText.setTextColor(Color.parseColor("#454556"));

                                dislikeCountText.setTextColor(Color.parseColor("#cd0070"));
                                Glide.with(getApplicationContext())
                                        .load(R.drawable.ic_bottom_unlike)
                                        .error(R.drawable.ic_bottom_unlike)
                                        .into(likeImage);
                                Glide.with(getApplicationContext())
                                        .load(R.drawable.ic_bottom_dislike)
                                        .error(R.drawable.ic_bottom_dislike)
                                        .into(dislikeImage);

                                requestVote(3);
                                break;
                            case 2:
                                ToastUtils2.show(getApplicationContext(), "您已经踩过该问题了");
                                Glide.with(getApplicationContext())
                                        .load(R.drawable.ic_bottom_unlike)
                                        .error(R.drawable.ic_bottom_unlike)
                                        .into(likeImage);
                                Glide.with(getApplicationContext())
                                        .load(R.drawable.ic_bottom_dislike)
                                        .error(R.drawable.ic_bottom_dislike)
                                        .into(dislikeImage);
                                break;
                            default:
                                break;
                        }
                        // Runs after the switch, so any non-null state, including an unknown
                        // value, ends as 2. Writing basicInfo back stores the same object again.
                        LYHQuestionBasicInfo basicInfo = questionInfo.basicInfo;
                        basicInfo.isUpAction = 2;
                        questionInfo.basicInfo = basicInfo;
                    }

                }

            }
        } else if (id == R.id.im_like || id == R.id.fl_like) {
            // Needs questionInfo, basicInfo and a non-null isUpAction, because the switch unboxes
            // the Integer. It mirrors the dislike branch: from 0 the up count rises by one, and
            // from 2, for example, up 4 and down 3 become 5 and 2 and vote 1 is sent. From 1 only
            // a toast appears.
            switch (questionInfo.basicInfo.isUpAction) {
                case 0:


                    upCount++;
                    if (downCount == 0) {
                        dislikeCountText.setText("踩");
                    } else {
                        dislikeCountText.setText("" + downCount);
                    }


                    likeCountText.setText("" + upCount);
                    dislikeCountText.setTextColor(Color.parseColor("#454556"));

                    likeCountText.setTextColor(Color.parseColor("#cd0070"));
                    // only the like icon sends the vote from the neutral state
                    if (id == R.id.im_like) {
                        requestVote(1);
                    }
                    Glide.with(getApplicationContext())
                            .load(R.drawable.ic_bottom_like)
                            .error(R.drawable.ic_bottom_like)
                            .into(likeImage);
                    Glide.with(getApplicationContext())
                            .load(R.drawable.ic_bottom_undislike)
                            .error(R.drawable.ic_bottom_undislike)
                            .into(dislikeImage);
                    break;
                case 1:


                    Glide.with(getApplicationContext())
                            .load(R.drawable.ic_bottom_like)
                            .error(R.drawable.ic_bottom_like)
                            .into(likeImage);
                    Glide.with(getApplicationContext())
                            .load(R.drawable.ic_bottom_undislike)
                            .error(R.drawable.ic_bottom_undislike)
                            .into(dislikeImage);
                    ToastUtils2.show(getApplicationContext(), "您已经点过赞了");
                    break;
                case 2:

                    requestVote(1);

                    Glide.with(getApplicationContext())
                            .load(R.drawable.ic_bottom_like)
                            .error(R.drawable.ic_bottom_like)
                            .into(likeImage);
                    Glide.with(getApplicationContext())
                            .load(R.drawable.ic_bottom_undislike)
                            .error(R.drawable.ic_bottom_undislike)
                            .into(dislikeImage);


                    upCount++;
                    downCount--;
                    if (downCount == 0) {
                        dislikeCountText.setText("踩");
                    } else {
                        dislikeCountText.setText("" + downCount);
                    }
                    likeCountText.setText("" + upCount);
                    dislikeCountText.setTextColor(Color.parseColor("#454556"));

                    likeCountText.setTextColor(Color.parseColor("#cd0070"));
                    break;
                default:
                    break;
            }


            // After the switch, every state becomes 1, including unknown values.
            LYHQuestionBasicInfo basicInfo = questionInfo.basicInfo;
            basicInfo.isUpAction = 1;
            questionInfo.basicInfo = basicInfo;


        } else if (id == R.id.fl_answer || id == R.id.tv_answer) {
            // The answer screen opens only when doVerify returns false. questionInfo travels as a
            // serializable extra.
            if (!AppNavigator.doVerify(this)) {
                Intent intent = new Intent(NewQuestionActivity.this, AnswerNewQuestionActivity.class);
                intent.putExtra("questionInfo", questionInfo);
                startActivity(intent);
            }
        } else if (id == R.id.fl_invite) {
            // When not signed in (AppConfig.versionCode, the sign-in flag, is not 1), the login screen
            // opens instead of invite. The click is tracked before returning, since the shared tracking call at the end is skipped.
            if (AppConfig.versionCode != 1) {
                AppNavigator.goLogin(this, 0, null);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;

            }
            // The id and title are prefixed with "" to make strings, so a null title arrives as
            // "null". shareModel is null if the page has not called getQuestionInfo yet.
            Intent intent = new Intent(NewQuestionActivity.this, InvitePeoplesActivity.class);

            intent.putExtra("id", "" + questionInfo.basicInfo.questionId);
            intent.putExtra("model", shareModel);
            intent.putExtra("title", "" + questionInfo.basicInfo.questionTitle);
            startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Intent extras are checked in a fixed order and the first match wins: questionInfo, then url,
     * questionId, id. The string ids go through Integer.parseInt, which throws
     * NumberFormatException on non-numeric text. With no matching extra, nothing is loaded. The
     * bridge handlers below are then registered on the web view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("问题详情");
        actionView.setText("分享");

        if (getIntent().hasExtra("questionInfo")) {
            questionInfo = (LYHQuestionInfo) getIntent().getSerializableExtra("questionInfo");
            // The serialized question must carry basicInfo here, or reading the id throws before
            // getUrl runs.
            questionId = questionInfo.basicInfo.questionId;
            getUrl();
        } else if (getIntent().hasExtra("url")) {
            AppNavigator.doWebLoadUrl(webView, getIntent().getStringExtra("url"));
        } else if (getIntent().hasExtra("questionId")) {
            questionId = Integer.parseInt(getIntent().getStringExtra("questionId"));
            getUrl();
        } else if (getIntent().hasExtra("id")) {
            questionId = Integer.parseInt(getIntent().getStringExtra("id"));
            getUrl();
        }

        shareButton.setVisibility(View.GONE);
        goBackButton.setVisibility(View.GONE);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                hShare();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // The page sends a JSON wrapper whose param field is itself JSON for a QA item. This
        // handler replaces questionInfo with the page's copy and reseeds both counters, which
        // discards any local changes made by earlier clicks.
        webView.registerHandler("getQuestionInfo", new BridgeHandler() {

            @Override
            public void handler(String data, final CallBackFunction function) {

                Param param = JSON.parseObject(data, Param.class);

                String paramS = param.param;
                qaItem = JSON.parseObject(paramS, LYHQaItem.class);
                questionInfo = qaItem.questionInfo;

                upCount = questionInfo.upCount.intValue();
                downCount = questionInfo.downCount;

                shareModel = new ShareModel();
                // Any link in the author chain may be missing. The image url is set inside a try,
                // so the title, text and url below are still filled when it fails.
                try {
                    shareModel.setImageUrl(questionInfo.basicInfo.author.userBasicInfo.headPortraitUrl);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                shareModel.setTitle(questionInfo.basicInfo.questionTitle);
                // Overwrites the title just set, using its string form, so a null title becomes
                // "null".
                shareModel.setTitle("" + questionInfo.basicInfo.questionTitle);
                // Example: 3 answers and 7 follows give the share text "3个回答,7个关注".
                shareModel.setText(questionInfo.answerCount.intValue() + "个回答," + questionInfo.followCount.intValue() + "个关注");
                shareModel.setUrl("" + qaItem.shareQaDetailUrl);

                refreshVoteState();
                LogUtils.d("data", JSON.toJSONString(qaItem.questionInfo));
                // Status 1 or 2 fades the bottom bar and removes its listeners. The try keeps a
                // failure there from ending the handler.
                if (questionInfo.basicInfo.status == 1 || questionInfo.basicInfo.status == 2) {
                    try {
                        disableActions();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Asks for confirmation first. Only the positive button calls requestDelete; the negative
        // button just records the dialog click.
        webView.registerHandler("deleteQuestion", new BridgeHandler() {

            @Override
            public void handler(String data, final CallBackFunction function) {
                new AlertDialog.Builder(NewQuestionActivity.this).setTitle("确定要删除?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialogInterface, int i) {
                        requestDelete();
                        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                    }
                }).setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialogInterface, int i) {
                        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                    }
                }).show();
            }

        });
        // Registered with an empty body, so calls from the page are accepted and do nothing.
        webView.registerHandler("modifyQuestion", new BridgeHandler() {

            @Override
            public void handler(String data, final CallBackFunction function) {

            }

        });

        // Opens the answer detail screen with the answer id as a string. It logs
        // qaItem.questionInfo first, so it relies on getQuestionInfo having run; refreshVoteState
        // then repaints the bar from the current state.
        webView.registerHandler("gotoAnswerDetail", new BridgeHandler() {

            @Override
            public void handler(String data, final CallBackFunction function) {

                Param param = JSON.parseObject(data, Param.class);
                String paramS = param.param;
                LogUtils.d("data", JSON.toJSONString(qaItem.questionInfo));

                LYHAnswerInfo answerInfo = JSON.parseObject(paramS, LYHAnswerInfo.class);
                LogUtils.d("LYHAnswerInfo", JSON.toJSONString(answerInfo));

                Intent intent = new Intent(NewQuestionActivity.this, AnswerDetailActivity.class);

                intent.putExtra("id", "" + answerInfo.answerBasicInfo.answerId);
                startActivity(intent);
                refreshVoteState();

            }

        });
        // The answer text gets its listener here rather than in bindViews. disableActions can
        // clear it again later.
        answerText.setOnClickListener(this);
    }

    /**
     * Fades each bar control to 15% opacity and sets its click listener to null, so onClick stops
     * firing for them. Nothing in this class restores them.
     */
    private void disableActions() {
        answerLayout.setAlpha(0.15f);
        likeLayout.setAlpha(0.15f);
        dislikeLayout.setAlpha(0.15f);
        watchLayout.setAlpha(0.15f);
        inviteLayout.setAlpha(0.15f);
        likeImage.setOnClickListener(null);
        dislikeImage.setOnClickListener(null);
        watchImage.setOnClickListener(null);
        inviteLayout.setOnClickListener(null);
        answerLayout.setOnClickListener(null);
        answerText.setOnClickListener(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Any LYHQuestionInfo delivered on the main thread makes the page run its getAnswers handler.
     * The event content and the page's reply are both ignored.
     */
    public void onEventMainThread(LYHQuestionInfo questionInfo) {
        webView.callHandler("getAnswers", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }

    /**
     * An answer comment event reloads the whole page. Counters and state are reseeded only if the
     * page calls getQuestionInfo again.
     */
    public void onEventMainThread(AnswerCommentEvent evt) {
        webView.reload();
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // Keeps the base class result and records the menu click for analytics before returning
        // it.
        boolean b = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return b;
    }


    /**
     * These lifecycle overrides only delegate to the base class.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }
}
