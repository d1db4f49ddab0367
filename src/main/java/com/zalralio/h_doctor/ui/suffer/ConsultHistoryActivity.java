/*
 * Shows a patient's follow-up questionnaire history as a paged list and lets the doctor start a
 * new follow-up or stop an existing one. initView reads the patient id, wires FollowUpAdapter to
 * the shared examItems list and requests the first page. The load-more listener asks for the next
 * page only when the last reply came back full. onResume refetches the progress notes into
 * progressNotes, and the title action button uses them: it passes the first note's ID to the
 * questionnaire chooser, or offers to open the web page for adding a note when there are none. The
 * adapter calls back into ceaseFollowup to stop a follow-up.
 */
package com.zalralio.h_doctor.ui.suffer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.adapter.FollowUpAdapter;
import com.zalralio.h_doctor.models.LYHCancelFollowupRequest;
import com.zalralio.h_doctor.models.LYHCommonFilter;
import com.zalralio.h_doctor.models.LYHExamInfoItem;
import com.zalralio.h_doctor.models.LYHGetExamListRequest;
import com.zalralio.h_doctor.models.LYHGetExamListResponse;
import com.zalralio.h_doctor.models.LYHGetProgressNoteListFilter;
import com.zalralio.h_doctor.models.LYHGetProgressNoteListRequest;
import com.zalralio.h_doctor.models.LYHGetProgressNoteListResponse;
import com.zalralio.h_doctor.models.LYHProgressNoteItem;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.ArrayUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.zalralio.h_doctor.listener.OnHttpResultListener;
import net.milazo.app.R;
import org.json.JSONObject;

public class ConsultHistoryActivity extends SimpleBaseActivity implements FollowUpAdapter.FollowUpListener {


    /**
     * Shared with FollowUpAdapter, which receives it in its constructor cast to ArrayList, so it
     * must stay an ArrayList; each loaded page is appended here and the adapter is notified.
     */
    public List<LYHExamInfoItem> examItems;

    private LinearLayoutManager layoutManager;
    /**
     * Set to 50 in initView and also used by the load-more check to decide whether another page
     * may exist.
     */
    private int pageSize;
    /**
     * Zero-based page to request next; it only advances after a non-empty page arrives.
     */
    private int pageIndex;
    /**
     * Most recent exam-list reply; null until the first request succeeds, and read by the
     * load-more check.
     */
    private LYHGetExamListResponse examListResponse;
    /**
     * Stays 0 when the intent has no "patientId" extra.
     */
    private int patientId;
    private View loadingView;
    private SuperRecyclerView consultList;
    private Intent intent;
    private FollowUpAdapter adapter;

    /**
     * Refilled on every onResume; the action button reads only element 0.
     */
    private List<LYHProgressNoteItem> progressNotes = new ArrayList<>();

    /**
     * Fetches the first 50 progress notes for the patient and replaces progressNotes only when the
     * call returns code 0 with ack 0; on any other outcome the previous contents stay.
     */
    private void loadProgressNotes() {
        LYHGetProgressNoteListRequest request = new LYHGetProgressNoteListRequest();

        request.actionType = 0;
        request.patientID = patientId;
        LYHGetProgressNoteListFilter filter = new LYHGetProgressNoteListFilter();
        filter.pageIdx = 0;
        filter.pageSize = 50;
        request.filter = filter;
        request.head = AppNavigator.getHead();
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String reply, JSONObject msg) {
                if (code == 0) {
                    LYHGetProgressNoteListResponse response = JSON.parseObject(reply, LYHGetProgressNoteListResponse.class);
                    if (response.responseStatus.ack == 0) {
                        // Clearing first keeps repeated onResume calls from stacking duplicate
                        // notes.
                        progressNotes.clear();
                        if (response.progressNotes.size() > 0) {
                            progressNotes.addAll(response.progressNotes);
                        }
                    }
                }
            }
        });
    }


    /**
     * 停止随访
     */
    @Override
    public void ceaseFollowup(int position) {
        // position is the adapter row, which is the same index in examItems because the adapter
        // holds that list.
        stopFollowupRequest(position);
    }

    /**
     * Requests page pageIndex of the exam list. Code 0 hides both spinners and appends items only
     * when ack is 0 and the page is non-empty; code 1 hides them and shows a load-failure toast;
     * any other code changes nothing.
     */
    public void getConsultingHistoryRequest() {
        LYHGetExamListRequest request = new LYHGetExamListRequest();

        request.head = AppNavigator.getRequestHead(this);
        LYHCommonFilter filter = new LYHCommonFilter();

        request.patientId = patientId;
        filter.pageIdx = pageIndex;
        filter.pageSize = pageSize;
        request.filter = filter;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String reply, JSONObject msg) {
                if (code == 0) {
                    loadingView.setVisibility(View.GONE);
                    examListResponse = JSON.parseObject(reply, LYHGetExamListResponse.class);
                    consultList.hideMoreProgress();
                    if (examListResponse.responseStatus.ack == 0 && examListResponse.items != null && examListResponse.items.size() > 0) {
                        // Advancing only here means an empty or rejected reply leaves the next
                        // request on the same page.
                        pageIndex++;
                        List<LYHExamInfoItem> examList = examListResponse.items;
                        List<String> readedList = PreferenceStore.getPaper();
                        List<LYHExamInfoItem> list = new ArrayList<>();
                        for (int i = 0; i < examList.size(); i++) {
                            LYHExamInfoItem item = examList.get(i);
                            // Ids are compared as strings against the stored list: an item with id
                            // 17 looks for "17", and gets read = 1 if found, otherwise read = 0.
                            if (!ArrayUtil.contains(readedList,"" + examList.get(i).id.intValue())) {
                                item.read = 0;
                            }else{
                                item.read = 1;
                            }
                            list.add(item);
                        }
                        examItems.addAll(list);
                        // The adapter attached to consultList holds examItems itself, so a notify
                        // is enough to show the appended rows.
                        consultList.getAdapter().notifyDataSetChanged();
                    }
                } else if (1 == code) {
                    consultList.hideMoreProgress();
                    loadingView.setVisibility(View.GONE);
                    ToastUtils2.show(getApplicationContext(), "加载失败");
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_consult_history);
        consultList = findViewById(R.id.rv_consult);
        loadingView = findViewById(R.id.loadingview);
        layoutManager = new LinearLayoutManager(this);
        consultList.setLayoutManager(layoutManager);
        // Paging starts from page 0 with 50 items per page.
        pageIndex = 0;
        pageSize = 50;
        intent = getIntent();
        if (intent.hasExtra("patientId")) {
            patientId = intent.getIntExtra("patientId", 0);
            // getIntExtra returns the default 0 when the extra was stored as a String, so the
            // String form is parsed instead.
            if (patientId == 0) {
                patientId = Integer.parseInt(intent.getStringExtra("patientId"));
            }
        }
        examItems = new ArrayList<>();
        adapter = new FollowUpAdapter(this, (ArrayList<LYHExamInfoItem>) examItems);
        adapter.setPatientId(patientId);
        adapter.setDealFollowUp(this);
        consultList.setAdapter(adapter);
        // The first page is requested here; later pages come only through the load-more listener
        // below.
        getConsultingHistoryRequest();
        consultList.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {

                // After a 500 ms delay the spinner is hidden, and nothing is requested if no page
                // has loaded yet.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        consultList.hideMoreProgress();
                        if (examListResponse == null) {
                            return;
                        }

                        // A full page suggests more may follow: with pageSize 50, a reply of 50
                        // items triggers the next request, while 49 items is taken as the last
                        // page.
                        if (examListResponse.items != null && examListResponse.items.size() >= 1 && examListResponse.items.size() == pageSize) {
                            getConsultingHistoryRequest();
                        }
                    }
                }, 500);


            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("随访问卷");
        // Final so the click listener can read it; manually added patients see the action grayed
        // and get a toast instead.
        final boolean isManualAdded = getIntent().getBooleanExtra("isManualAdded", false);
        actionView.setText("发起随访");
        if (isManualAdded) {
            actionView.setTextColor(getResources().getColor(R.color.text_color_gray));
        }
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isManualAdded) {
                    ToastUtils2.show(ConsultHistoryActivity.this, "该患者尚未关注您，无法进行本操作!");
                    return;
                }
                // Reads the static patient info set by PatientDetailV4Activity; before it loads,
                // the tap does nothing. A followupStatus of 1 blocks starting a new questionnaire.
                if (PatientDetailV4Activity.currentPatientInfo == null) {
                    return;
                }
                if(PatientDetailV4Activity.currentPatientInfo.followupStatus==1){
                    ToastUtils2.show(ConsultHistoryActivity.this,"您已终止随访，请先恢复随访");
                    return;
                }

                // An inactive patient only triggers a toast; there is no return, so the flow
                // continues to the chooser or the dialog.
                if (PatientDetailV4Activity.currentPatientInfo.isActive == 0) {
                    ToastUtils2.show(ConsultHistoryActivity.this, "您已对该患者取消关注");
                }
                Intent intent = new Intent(ConsultHistoryActivity.this, ChooseQuestionPaper1Activity.class);
                // Uses the notes from the latest onResume load; when none are loaded, the dialog
                // offers to add a progress note first.
                if (progressNotes != null && progressNotes.size() > 0) {
                    try {
                        intent.putExtra("patientDiagnosisId", progressNotes.get(0).ID + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Both extras are sent as Strings.
                    intent.putExtra("patientId", patientId + "");
                    startActivity(intent);
                } else {
                    new AlertDialog.Builder(ConsultHistoryActivity.this).setMessage("您尚未给该患者添加诊疗记录，请先【添加诊疗记录】").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 62: page for adding a progress note
                            AppNavigator.jumpWebDestPage(ConsultHistoryActivity.this, 62, new AppNavigator.UrlCallback() {
                                @Override
                                public void getUrl(String baseUrl) {
                                    // The page URL is the base plus "0/" and the patient id, e.g.
                                    // patientId 305 appends "0/305".
                                    String url = baseUrl + "0/" + patientId;
                                    Intent intent = new Intent(ConsultHistoryActivity.this, NoBottomBarWebActivity.class);
                                    intent.putExtra("url", url);
                                    startActivity(intent);
                                }
                            });
                        }
                    }).show();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadProgressNotes();
    }


    /**
     * Marks the item locally (frequence 0, status 3) before sending the cancel request for its
     * paper id; the list is redrawn only when the server acks with 0, otherwise the server's error
     * message is shown. position must be a valid index into examItems.
     */
    public void stopFollowupRequest(int position) {
        final LYHExamInfoItem cureentItem = examItems.get(position);
        cureentItem.frequence = 0;
        cureentItem.status = 3;
        LYHCancelFollowupRequest request = new LYHCancelFollowupRequest();

        request.head = AppNavigator.getRequestHead(this);
        request.paperId = examItems.get(position).id;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String reply, JSONObject msg) {
                if (code == 0) {
                    // The reply is kept local, so examListResponse still holds the last page for the load-more check.
                    LYHGetExamListResponse cancelResponse = JSON.parseObject(reply, LYHGetExamListResponse.class);
                    consultList.hideMoreProgress();
                    if (cancelResponse.responseStatus.ack == 0) {
                        consultList.getAdapter().notifyDataSetChanged();
                        return;
                    } else {
                        ToastUtils2.show(getApplicationContext(), cancelResponse.responseStatus.errormessage + "");

                        return;
                    }
                }
            }
        });

    }


}
