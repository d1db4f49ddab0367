/*
 * Shows one patient's profile to a doctor and lets the doctor act on it. Each onResume fetches the
 * patient info, which fills the header, tag, record count and questionnaire summary and is kept in
 * the static currentPatientInfo. It also fetches up to 50 progress notes, whose first entry
 * supplies the diagnosis id for sending a followup. The patient is found by the numeric id from
 * the intent or, failing that, by the token, and the id then comes from the first info reply. The
 * overflow popup and bottom actions stop or resume followup, remove the patient or open related
 * screens, and successful followup and removal requests post EventBus events.
 */
package com.zalralio.h_doctor.ui.suffer;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.bean.PatientEditEvent;
import com.zalralio.h_doctor.bean.SufferEvent;
import com.zalralio.h_doctor.bean.SufferListEvent;
import com.zalralio.h_doctor.constant.AppConstants;
import com.zalralio.h_doctor.models.LYHEditPatientCaseRequest;
import com.zalralio.h_doctor.models.LYHFollowDoctorRequest;
import com.zalralio.h_doctor.models.LYHFollowDoctorResponse;
import com.zalralio.h_doctor.models.LYHGetPatientInfoRequest;
import com.zalralio.h_doctor.models.LYHGetPatientInfoResponse;
import com.zalralio.h_doctor.models.LYHGetProgressNoteListFilter;
import com.zalralio.h_doctor.models.LYHGetProgressNoteListRequest;
import com.zalralio.h_doctor.models.LYHGetProgressNoteListResponse;
import com.zalralio.h_doctor.models.LYHPatientBasicInfo;
import com.zalralio.h_doctor.models.LYHPatientLabelItem;
import com.zalralio.h_doctor.models.LYHProgressNoteItem;
import com.zalralio.h_doctor.models.LYHStopFollowupRequest;
import com.zalralio.h_doctor.models.LYHStopFollowupResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.CreateCaseReportActivity;
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.PatientInfoPopup;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

@Deprecated
public class PatientDetailV4Activity extends SimpleBaseActivity {

    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_followup_status)
    TextView tvFollowupStatus;
    @BindView(R.id.tv_moreinfo)
    TextView tvMoreinfo;
    @BindView(R.id.tv_baseinfo)
    TextView tvBaseinfo;

    @BindView(R.id.tv_tag_placeholder)
    TextView tvTagPlaceHolder;
    @BindView(R.id.rl_tag_section)
    RelativeLayout rlTagSection;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.rl_medical_record_section)
    RelativeLayout rlMedicalRecordSection;
    @BindView(R.id.tv_medical_record_count)
    TextView tvMedicalRecordCount;
    @BindView(R.id.rl_followup_questionaire_section)
    RelativeLayout rlFollowupQuestionaireSection;
    @BindView(R.id.tv_followup_questionaire_count)
    TextView tvFollowupQuestionaireCount;
    @BindView(R.id.rl_followup_stastic_section)
    RelativeLayout rlFollowupStasticSection;
    @BindView(R.id.tv_add_therapy_record)
    TextView tvAddTherapyRecord;
    @BindView(R.id.tv_send_followup)
    TextView tvSendFollowup;
    @BindView(R.id.tv_send_msg)
    TextView tvSendMsg;

    /**
     * 0 means no id is known yet: requests then go by token, and the info reply may fill the id
     * in. Screens opened from here get it as a decimal string, so before that reply they receive
     * "0".
     */
    private int patientId;
    /**
     * Read from the "targetId" extra, and used by loadPatientInfo only while patientId is 0.
     */
    private String patientToken;
    /**
     * This is static, so it outlives this activity. Each new instance clears it, and it stays
     * null until that instance's first successful patient-info response.
     */
    public static LYHPatientBasicInfo currentPatientInfo;
    /**
     * Built on the first tap of the action view and reused for every later show.
     */
    private PatientInfoPopup moreMenu;
    /**
     * Name used in the delete confirmation. The remark name wins over the real name here, while
     * the header uses the opposite order.
     */
    private String displayName;
    /**
     * Replaced as a whole on each successful notes reply. Only the first item's ID is read, as the
     * diagnosis id for a new followup.
     */
    private List<LYHProgressNoteItem> progressNotes = new ArrayList<>();
    /**
     * True when the last info reply had isActive 0. It greys the send buttons, blocks sending a
     * followup and is passed on to other screens as "isManualAdded".
     */
    private boolean unfollowed;
    private Intent createCaseIntent;

    //深度查询病历列表，拿到诊断id
    private void loadProgressNotes() {
        // Asks for page index 0 with at most 50 notes. The list is replaced only when both the
        // HTTP result code and the server ack are 0, so a failed reply leaves the previous notes
        // in place.
        LYHGetProgressNoteListRequest reqbean = new LYHGetProgressNoteListRequest();
        reqbean.actionType = 0;
        reqbean.patientID = patientId;
        LYHGetProgressNoteListFilter filter = new LYHGetProgressNoteListFilter();
        filter.pageIdx = 0;
        filter.pageSize = 50;
        reqbean.filter = filter;
        reqbean.head = AppNavigator.getHead();
        HttpsRequestUtils.postJson(reqbean, new OnHttpResultListener() {
            @Override
            public void onResult(int resultCode, String result, JSONObject jo) {
                if (resultCode == 0) {
                    LYHGetProgressNoteListResponse bean = JSON.parseObject(result, LYHGetProgressNoteListResponse.class);
                    if (bean.responseStatus.ack.intValue() == 0) {
                        progressNotes.clear();
                        if (bean.progressNotes.size() > 0) {
                            progressNotes.addAll(bean.progressNotes);
                        }
                    }
                }
            }
        });
    }

    private void loadPatientInfo() {
        //获取患者信息
        LYHGetPatientInfoRequest getPatientInfoRequest = new LYHGetPatientInfoRequest();
        // The id wins over the token. With neither, the method returns without a request, so the
        // screen stays unfilled and currentPatientInfo stays null.
        if (patientId != 0) {
            getPatientInfoRequest.patientID = patientId;
        } else if (!StringUtils.isEmpty(patientToken)) {
            getPatientInfoRequest.patientToken = patientToken;
        } else {
            return;
        }

        getPatientInfoRequest.head = AppNavigator.getRequestHead(PatientDetailV4Activity.this);
        HttpsRequestUtils.postJson(getPatientInfoRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int resultCode, String result, JSONObject jo) {
                if (resultCode == 0) {
                    LYHGetPatientInfoResponse resBean = JSON.parseObject(result,
                            LYHGetPatientInfoResponse.class);
                    if (resBean.responseStatus.ack.intValue() == 0) {
                        // Broadcasts the basic info object itself and a SufferListEvent before the
                        // reply is applied to this screen.
                        EventBus.getDefault().post(resBean.basicInfo);
                        EventBus.getDefault().post(new SufferListEvent());
                        currentPatientInfo = resBean.basicInfo;
                        // Opened with the token alone, the screen takes the patient's id from the
                        // reply, and loads the notes that onResume asked for under id 0.
                        if (patientId == 0 && currentPatientInfo.patientId != null) {
                            patientId = currentPatientInfo.patientId;
                            loadProgressNotes();
                        }
                        // isActive 0 means the patient does not follow the doctor. The two send
                        // buttons are then unselected and greyed; otherwise they are only
                        // reselected and their text colour is not reset.
                        unfollowed = currentPatientInfo.isActive.intValue() == 0;
                        if (unfollowed) {
                            tvSendFollowup.setSelected(false);
                            tvSendFollowup.setTextColor(getResources().getColor(R.color.text_color_gray));
                            tvSendMsg.setSelected(false);
                            tvSendMsg.setTextColor(getResources().getColor(R.color.text_color_gray));
                        } else {
                            tvSendFollowup.setSelected(true);
                            tvSendMsg.setSelected(true);
                        }
                        // displayName prefers the remark name and falls back to the real name. The
                        // + "" turns a null real name into the text "null".
                        String name = "";
                        if (!StringUtils.isEmpty(currentPatientInfo.remarkInfo.name)) {
                            name = currentPatientInfo.remarkInfo.name + "";
                            displayName = name;
                        } else {
                            name = currentPatientInfo.name + "";
                            displayName = name;
                        }


                        GlideImageUtils.loadRoundPicWithErrRes(PatientDetailV4Activity.this, currentPatientInfo.headPortraitUrlPre,
                                ivPortrait, R.drawable.suffericon_placeholder);
                        // The header takes the real name first and uses the remark name only when
                        // the real name is empty. With name "A" and remark "B", the header shows A
                        // while the delete dialog says B.
                        String showName = StringUtils.isEmpty(currentPatientInfo.name) ? currentPatientInfo.remarkInfo.name : currentPatientInfo.name;

                        tvName.setText(showName + "");
                        // The status tag is visible only while followupStatus is 0.
                        tvFollowupStatus.setVisibility(resBean.basicInfo.followupStatus.intValue() == 0 ? View.VISIBLE : View.GONE);


                        // Builds gender, age and disease into one line joined by full-width
                        // commas. Gender 1 and 2 map to the two labels, and any other value maps
                        // to the unknown label.
                        String sex = "";
                        if (currentPatientInfo.gender.intValue() == 1) {
                            sex = "男";
                        } else if (currentPatientInfo.gender.intValue() == 2) {
                            sex = "女";
                        } else {
                            sex = "未知";
                        }
                        // A remark age of 0 counts as unset and falls back to the registered age,
                        // and an empty remark disease falls back the same way. For gender 2,
                        // remark age 0, age 45, an empty remark disease and disease "X", the line
                        // reads 女，45岁，X. An age of 0 after the fallback leaves the age part out.
                        int age = (currentPatientInfo.remarkInfo.age.intValue() == 0 ? currentPatientInfo.age : currentPatientInfo.remarkInfo.age).intValue();
                        String disease = StringUtils.isEmpty(currentPatientInfo.remarkInfo.disease) ? currentPatientInfo.disease : currentPatientInfo.remarkInfo.disease;
                        sex = sex + "";
                        if (age != 0) {
                            sex = sex + "，" + age + "岁";
                        }
                        if (disease != null && !StringUtils.isEmpty(disease)) {
                            sex = sex + "，" + disease;
                        }
                        tvBaseinfo.setText(sex);


                        // Shows only the first label from the reply's remarkInfo. A null or empty
                        // list, or an empty first entry, shows the placeholder instead.
                        List<String> lables = resBean.remarkInfo.lables;
                        if (lables != null && lables.size() > 0 && !StringUtils.isEmpty(lables.get(0))) {
                            tvTag.setText(lables.get(0));
                            tvTag.setVisibility(View.VISIBLE);
                            tvTagPlaceHolder.setVisibility(View.GONE);
                        } else {
                            tvTag.setVisibility(View.GONE);
                            tvTagPlaceHolder.setVisibility(View.VISIBLE);
                        }

                        // A null or zero count shows the empty-record text; otherwise a count of 3
                        // reads 3治疗记录.
                        if (resBean.progressNoteAmount == null || resBean.progressNoteAmount.intValue() == 0) {
                            tvMedicalRecordCount.setText("暂无治疗记录");
                        } else {
                            tvMedicalRecordCount.setText(resBean.progressNoteAmount.intValue() + "治疗记录");
                        }

                        // The questionnaire count is hidden when either amount is missing. A total
                        // of 0 shows the no-questionnaire text, and 3 finished out of 5 reads
                        // 完成3/5.
                        if (resBean.followPaperAmount == null || resBean.followPaperFinishAmount == null) {
                            tvFollowupQuestionaireCount.setVisibility(View.GONE);
                        } else {
                            if (resBean.followPaperAmount.intValue() == 0) {
                                tvFollowupQuestionaireCount.setText("暂无问卷");
                            } else {
                                tvFollowupQuestionaireCount.setText("完成" + resBean.followPaperFinishAmount.intValue() + "/" + resBean.followPaperAmount.intValue());
                            }
                        }
                    }
                }
            }
        });
    }


    private void showMoreMenu() {
        // A focus-loss listener on the popup's content dismisses the popup, and the popup is made
        // focusable just below.
        if (moreMenu == null) {
            MenuClickListener menuClickListener = new MenuClickListener();
            moreMenu = new PatientInfoPopup(this, menuClickListener);
            moreMenu.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        moreMenu.dismiss();
                    }
                }
            });
        }
        moreMenu.setFocusable(true);
        // Drops down from the title bar's action view, shifted by -60 and 10 dp converted to
        // pixels.
        moreMenu.showAsDropDown(actionView, DisplayUtils.dpToPx(-60), DisplayUtils.dpToPx(10));
        moreMenu.update();
        // On every show, the add-consult entry and its divider are hidden and the toggle label is
        // reset to the stop text before the status is checked.
        moreMenu.getFlAddConsult().setVisibility(View.GONE);
        moreMenu.getDivide1().setVisibility(View.GONE);
        moreMenu.setData2("终止随访");
        // Before the first info reply, the menu shows with these defaults only.
        if (currentPatientInfo == null) return;
        // Status 0 offers to stop followup and status 1 offers to resume it, both with the toggle
        // visible. Status 2 hides the toggle and its divider, and any other value leaves the
        // defaults.
        switch (currentPatientInfo.followupStatus.intValue()) {
            case 0://正在随访
                moreMenu.setData2("终止随访");
                moreMenu.getFlTalk().setVisibility(View.VISIBLE);
                break;
            case 1://终止随访

                moreMenu.setData2("恢复随访");
                moreMenu.getFlTalk().setVisibility(View.VISIBLE);
                break;
            case 2:
                moreMenu.getFlTalk().setVisibility(View.GONE);
                moreMenu.getDivide2().setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Removes the patient from the doctor's list by posting actionType 2 for the given id. On a
     * zero ack it posts SufferEvent and SufferListEvent and shows a success toast. Any failure is
     * silent, and the screen stays open either way.
     */
    public void followDoctorRequest(int id) {
        LYHFollowDoctorRequest reqbean = new LYHFollowDoctorRequest();
        reqbean.patientID = id;
        // 表示取消关注
        reqbean.actionType = 2;
        reqbean.head = AppNavigator.getRequestHead(PatientDetailV4Activity.this);
        HttpsRequestUtils.postJson(reqbean, new OnHttpResultListener() {
            @Override
            public void onResult(int resultCode, String result, JSONObject jo) {
                if (resultCode == 0) {
                    LYHFollowDoctorResponse bean = JSON.parseObject(result, LYHFollowDoctorResponse.class);
                    if (bean.responseStatus.ack.intValue() == 0) {
                        EventBus.getDefault().post(new SufferEvent());
                        EventBus.getDefault().post(new SufferListEvent());
                        ToastUtils2.show(PatientDetailV4Activity.this, "取消患者成功");

                    }
                }
            }
        });
    }


    @Override
    public void initView() {
        // Binds the layout, underlines the more-info link and reads the patient id and token from
        // the intent. Clearing the static currentPatientInfo makes the null checks in the menu and
        // followup code treat this patient as not yet loaded.
        super.initView();
        setContentView(R.layout.activity_patient_detail_v4);
        ButterKnife.bind(this);
        tvMoreinfo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvMoreinfo.getPaint().setAntiAlias(true);
        Intent intent = getIntent();
        if (intent.hasExtra("patientId")) {
            // The patient id arrives as a string extra and must be a decimal number, because
            // Integer.parseInt throws on null or non-numeric text. Without the extra, patientId
            // stays 0 and the token below is used instead, until the patient info reply gives
            // the id.
            patientId = Integer.parseInt(getIntent().getStringExtra("patientId"));
        }
        // Read even when an id was given, because loadPatientInfo needs it only while patientId is
        // 0.
        patientToken = intent.getStringExtra("targetId");
        currentPatientInfo = null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("患者资料");
        actionView.setBackgroundResource(R.drawable.share_more);

        // The title bar's action view opens the overflow menu, and the click is tracked after the
        // menu is shown.
        actionView.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                showMoreMenu();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


    }

    /**
     * EventBus handler for a label list; by greenrobot's onEventMainThread naming, it runs on the
     * main thread. It shows only the first label, or the placeholder for a null or empty list, and
     * then saves that label with an edit request of actionType 4, sending a null label when the
     * list is empty. The request carries currentPatientInfo as it stands, which is null before the
     * first info reply, and its result is ignored.
     */
    public void onEventMainThread(ArrayList<LYHPatientLabelItem> labelList) {
        LYHPatientLabelItem label = null;
        if (labelList != null && labelList.size() > 0) {
            label = labelList.get(0);
            tvTag.setText(label.label + "");
            tvTag.setVisibility(View.VISIBLE);
            tvTagPlaceHolder.setVisibility(View.GONE);
        } else {
            tvTag.setVisibility(View.GONE);
            tvTagPlaceHolder.setVisibility(View.VISIBLE);
        }


        LYHEditPatientCaseRequest reqbean = new LYHEditPatientCaseRequest();
        reqbean.actionType = 4;
        reqbean.patientInfo = currentPatientInfo;
        reqbean.labelInfo = label;
        reqbean.head = AppNavigator.getHead();
        HttpsRequestUtils.postJson(reqbean, new OnHttpResultListener() {

            @Override
            public void onResult(int resultCode, String result, JSONObject jo) {
            }
        });
    }

    /**
     * Runs both loads on every resume, so the screen refreshes when the user comes back from any
     * screen it opened.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadPatientInfo();
        loadProgressNotes();
    }

    /**
     * Handles the overflow popup's entries. After any entry, it dismisses the popup if it is still
     * showing.
     */
    class MenuClickListener implements View.OnClickListener {

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.fl_add_consult:
                    // Passes the id as a decimal string, the same form this screen reads from its
                    // own intent, together with action 1.
                    createCaseIntent = new Intent(PatientDetailV4Activity.this, CreateCaseReportActivity.class);
                    // 传递患者id进入
                    createCaseIntent.putExtra("patientId", patientId + "");
                    createCaseIntent.putExtra("action", 1);
                    startActivity(createCaseIntent);
                    break;
                case R.id.fl_unStar:

                    // Asks for confirmation first. Only the positive button hides the status tag
                    // and sends the removal request, and it hides the tag before the server
                    // answers.
                    new AlertDialog.Builder(PatientDetailV4Activity.this)
                            .setMessage("将患者" + displayName + "删除,同时删除该患者的全部资料")
                            .setPositiveButton("删除", new DialogInterface.OnClickListener() {

                                @Override
                                @SensorsDataInstrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    tvFollowupStatus.setVisibility(View.GONE);
                                    followDoctorRequest(patientId);
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                                @Override
                                @SensorsDataInstrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }
                            }).show();


                    break;
                case R.id.fl_talk:
                    // The local status is flipped right after the request is sent, without waiting
                    // for the reply, so the next menu shows the opposite label even if the request
                    // fails. Status 0 sends action 1 and becomes 1; status 1 sends action 2 and
                    // becomes 0.
                    if (currentPatientInfo == null) break;
                    switch (currentPatientInfo.followupStatus.intValue()) {
                        case 0://正在随访
                            tvFollowupStatus.setVisibility(View.GONE);
                            stopFollowupRequest(1);
                            currentPatientInfo.followupStatus = 1;
                            break;
                        case 1://终止随访
                            tvFollowupStatus.setVisibility(View.VISIBLE);
                            stopFollowupRequest(2);
                            currentPatientInfo.followupStatus = 0;
                            break;
                        case 2:
                            // Status 2 has no toggle, so the entry is hidden and the list is asked
                            // to refresh.
                            moreMenu.getFlTalk().setVisibility(View.GONE);
                            EventBus.getDefault().post(new SufferListEvent());
                            break;
                    }
                    break;
            }
            if (moreMenu != null && moreMenu.isShowing()) {
                moreMenu.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }


    /**
     * ButterKnife routes the eight bound views here. Each screen opened here receives the patient
     * id as a decimal string.
     */
    @OnClick({R.id.tv_moreinfo, R.id.rl_tag_section, R.id.rl_medical_record_section, R.id.rl_followup_questionaire_section, R.id.rl_followup_stastic_section, R.id.tv_send_followup, R.id.tv_send_msg, R.id.tv_add_therapy_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The questionnaire section and the send-message button open the same history screen,
            // with isManualAdded carrying the unfollowed flag.
            case R.id.rl_followup_questionaire_section:
            case R.id.tv_send_msg:
                Intent consultIntent = new Intent(PatientDetailV4Activity.this, ConsultHistoryActivity.class);
                consultIntent.putExtra("patientId", patientId + "");
                consultIntent.putExtra("isManualAdded", unfollowed);
                startActivity(consultIntent);
                break;
            case R.id.rl_followup_stastic_section:
                Intent statisticIntent = new Intent(PatientDetailV4Activity.this, FlowupStasticActivity.class);
                statisticIntent.putExtra("patientId", patientId + "");
                statisticIntent.putExtra("isManualAdded", unfollowed);
                startActivity(statisticIntent);
                break;
            case R.id.rl_medical_record_section:
                // Page 63 resolves through a callback to a base URL, and the id is appended
                // directly; for id 123 the URL ends in 123.
                AppNavigator.jumpWebDestPage(PatientDetailV4Activity.this, 63, new AppNavigator.UrlCallback() {
                    @Override
                    public void getUrl(String url) {
                        url = url + patientId;
                        Intent intent = new Intent(PatientDetailV4Activity.this, NoBottomBarWebActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                });

                break;
            case R.id.rl_tag_section:
                Intent intent = new Intent(PatientDetailV4Activity.this, SufferChooseTagsActivity.class);
                // Passes the current tag as the preselection only while it is visible, never the
                // placeholder text.
                if (tvTag.getVisibility() == View.VISIBLE) {
                    intent.putExtra(AppConstants.SUFFER_SELECT_TAG, tvTag.getText().toString() + "");
                }
                startActivity(intent);
                break;
            case R.id.tv_add_therapy_record:
                // For page 62, "0/" and the id are appended; for id 123 the URL ends in 0/123.
                AppNavigator.jumpWebDestPage(PatientDetailV4Activity.this, 62, new AppNavigator.UrlCallback() {
                    @Override
                    public void getUrl(String url) {
                        url = url + 0 + "/" + patientId;
                        Intent intent = new Intent(PatientDetailV4Activity.this, NoBottomBarWebActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                });

                break;
            case R.id.tv_moreinfo:
                Intent moreInfoIntent = new Intent(PatientDetailV4Activity.this, NewPatientInfoActivity.class);
                moreInfoIntent.putExtra("patientId", patientId + "");
                startActivity(moreInfoIntent);
                break;
            case R.id.tv_send_followup:
                // The checks run in order. With no info loaded, nothing happens; a non-following
                // patient or a stopped followup gets a toast and the method returns.
                if (currentPatientInfo == null) {
                    return;
                }
                if (unfollowed) {
                    ToastUtils2.show(this, "该患者尚未关注您，无法进行本操作!");
                    return;
                }
                if (currentPatientInfo.followupStatus.intValue() == 1) {
                    ToastUtils2.show(this, "您已终止随访，请先恢复随访");
                    return;
                }

                if (currentPatientInfo.isActive.intValue() == 0) {
                    ToastUtils2.show(this, "您已对该患者取消关注");
                }
                Intent followupIntent = new Intent(PatientDetailV4Activity.this, ChooseQuestionPaper1Activity.class);
                // Needs at least one loaded note, and the first note's ID becomes the diagnosis
                // id. Without notes, a dialog offers to open the same add-record page as the
                // add-therapy button.
                if (progressNotes != null && progressNotes.size() > 0) {
                    try {
                        followupIntent.putExtra("patientDiagnosisId", progressNotes.get(0).ID + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    followupIntent.putExtra("patientId", patientId + "");
                    startActivity(followupIntent);
                } else {
                    new AlertDialog.Builder(PatientDetailV4Activity.this)
                            .setMessage("您尚未给该患者添加诊疗记录，请先【添加诊疗记录】")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }
                            })

                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(DialogInterface dialog, int which) {

                                    AppNavigator.jumpWebDestPage(PatientDetailV4Activity.this, 62, new AppNavigator.UrlCallback() {
                                        @Override
                                        public void getUrl(String url) {
                                            url = url + 0 + "/" + patientId;
                                            Intent intent = new Intent(PatientDetailV4Activity.this, NoBottomBarWebActivity.class);
                                            intent.putExtra("url", url);
                                            startActivity(intent);
                                        }
                                    });
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }
                            }).show();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Sends the stop or resume action for the current patientId. A zero ack posts SufferListEvent
     * and PatientEditEvent, an ack of 1 shows the server's error message, and any other failure is
     * silent. The menu caller has already changed the local status by the time the reply arrives.
     */
    public void stopFollowupRequest(final int actionType) {
        LYHStopFollowupRequest reqbean = new LYHStopFollowupRequest();
        reqbean.head = AppNavigator.getRequestHead(PatientDetailV4Activity.this);
        reqbean.patientId = patientId;
        // 1表示终止随访,2表示恢复随访
        reqbean.actionType = actionType;
        HttpsRequestUtils.postJson(reqbean, new OnHttpResultListener() {
            @Override
            public void onResult(int resultCode, String result, JSONObject jo) {
                if (resultCode == 0) {
                    LYHStopFollowupResponse bean = JSON.parseObject(result, LYHStopFollowupResponse.class);
                    if (bean.responseStatus.ack.intValue() == 0) {
                        EventBus.getDefault().post(new SufferListEvent());
                        EventBus.getDefault().post(new PatientEditEvent());
                    } else if (bean.responseStatus.ack.intValue() == 1) {
                        ToastUtils2.show(getApplicationContext(),
                                bean.responseStatus.errormessage + "");
                    }
                }
            }
        });
    }
}
