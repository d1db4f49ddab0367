/*
 * Shows the documents that belong to one meeting and opens them by type. initView reads the
 * meeting id from the launching intent and requests the first page of its documents. The first
 * group of the response is appended to documents, which backs both the list adapter and getDocId.
 * The fixed rows for signup, schedule, talk and notice each look up a document by type number, as
 * do list taps. Type 2 opens the meeting edit screen through a detail request, while other types
 * open NewsDetailActivity by id.
 */
package com.zalralio.h_doctor.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.ItemEventDetailAdapter;
import com.zalralio.h_doctor.models.LYHDocumentBasicInfo;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHEventListResponse;
import com.zalralio.h_doctor.models.LYHFilterGroup;
import com.zalralio.h_doctor.models.LYHFilterItem;
import com.zalralio.h_doctor.models.LYHGetDocumentDetailRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentDetailResponse;
import com.zalralio.h_doctor.models.LYHGetDocumentListRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentListResponse;
import com.zalralio.h_doctor.models.LYHSortRequestInfo;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MeetingDetailActivity extends SimpleBaseActivity
        implements
            View.OnClickListener {
    private RelativeLayout signupLayout;
    private RelativeLayout notifyLayout;
    private RelativeLayout timeLayout;
    private RelativeLayout expertInterviewLayout;
    private ListView documentListView;

    /**
     * Optional; the list callback dismisses it only when it is non-null.
     */
    private Dialog loadingDialog = null;
    /**
     * Holds the last acknowledged detail response; each successful detail request replaces it.
     */
    private LYHGetDocumentDetailResponse documentDetailResponse;
    private LYHGetDocumentListResponse documentListResponse;
    private RelativeLayout talkLayout;
    private View lineView;

    /**
     * The same list instance is handed to the adapter, so adding to it and calling
     * notifyDataSetChanged is enough to update the screen.
     */
    private List<LYHDocumentItem> documents;
    private ItemEventDetailAdapter documentAdapter;

    /**
     * Meeting id from the intent. It stays 0 when neither the int extra nor the string extra
     * yields a number.
     */
    private int eventId;
    /**
     * Needs the layout already set, since every view is found by id. It creates documents before
     * building the adapter so both share one list.
     */
    private void setupViews(){
        documents = new ArrayList<LYHDocumentItem>();

        signupLayout = (RelativeLayout)findViewById(R.id.rl_signup);
        notifyLayout = (RelativeLayout)findViewById(R.id.rl_notify);
        timeLayout = (RelativeLayout)findViewById(R.id.rl_time);
        talkLayout = (RelativeLayout)findViewById(R.id.rl_talk);
        lineView = findViewById(R.id.view_line);
        expertInterviewLayout = (RelativeLayout)findViewById(R.id.rl_expert_interview);

        documentListView = (ListView)this.findViewById(R.id.list);
        documentAdapter = new ItemEventDetailAdapter(documents, this);
        documentListView.setAdapter(documentAdapter);

        this.setClickListeners();

        documentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // Get the clicked item.
                int docId = documents.get(position).docId;

                Intent myIntent = new Intent(MeetingDetailActivity.this, NewsDetailActivity.class);

                // Type 2 needs a detail round trip that may open MeetingEditActivity. Every other
                // type opens NewsDetailActivity with just the id, so the intent built above is
                // used only in the else branch.
                int tp = documents.get(position).docType;
                if(2 == tp){
                    loadDocumentDetail(docId);
                }else{
                    myIntent.putExtra("docId", docId);
                    startActivity(myIntent);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    /**
     * On code 0, parses msg. An ack of 0 stores the response and, when it carries userInfo, opens
     * MeetingEditActivity with the user info, the whole response, and the doc and event ids as
     * ints. Without userInfo nothing opens. Ack 1 with errorcode 12 is passed over silently. Any
     * other failure, including a null parse, shows a system-error toast.
     */
    private void requestDocumentDetail(final LYHGetDocumentDetailRequest item, final int docId) {
        HttpsRequestUtils.postJson(this, item, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String msg, JSONObject response) {
                if (code == 0) {
                    JSON.toJSONString(response);
                    LYHGetDocumentDetailResponse lyhArticleDetailResponse = JSON.parseObject(msg,
                            LYHGetDocumentDetailResponse.class);

                    do {
                        if (lyhArticleDetailResponse != null
                                && lyhArticleDetailResponse.responseStatus.ack == 0) {

                            documentDetailResponse = lyhArticleDetailResponse;

                            if(null != documentDetailResponse.userInfo){
                                Intent myIntent = new Intent(MeetingDetailActivity.this, MeetingEditActivity.class);
                                myIntent.putExtra("userInfo", documentDetailResponse.userInfo);
                                myIntent.putExtra("articleDetailResponse", documentDetailResponse);

                                // intValue requires basic, docId and eventID all to be present in
                                // the response.
                                myIntent.putExtra("docId", documentDetailResponse.basic.docId.intValue());
                                myIntent.putExtra("eventId", documentDetailResponse.basic.eventID.intValue());
                                startActivity(myIntent);
                            }

                            LYHDocumentBasicInfo info = lyhArticleDetailResponse.basic;

                        } else {
                            if (lyhArticleDetailResponse != null
                                    && 1 == lyhArticleDetailResponse.responseStatus.ack && 12 == lyhArticleDetailResponse.responseStatus.errorcode) {

                            } else {
                                ToastUtils2.show(getApplicationContext(),
                                        "系统错误");
                            }
                        }
                    } while (false);

                }
            }
        });
    }

    /**
     * Packs a document id and the request header into a detail request. It serves type 2 list taps
     * and the signup row, where the id is 0 if no type 2 document has loaded.
     */
    private void loadDocumentDetail(int id){
        final LYHGetDocumentDetailRequest item = new LYHGetDocumentDetailRequest();
        item.docId = id;
        item.head = AppNavigator.getHead(this);

        requestDocumentDetail(item, id);
    }

    /**
     * On code 0 and ack 0, dismisses any loading dialog and appends the documents of the first
     * group only; other groups are ignored. Items are appended, not replaced, so each successful
     * response adds to what is already shown. A non-zero code or ack leaves the list unchanged.
     */
    private void requestDocumentList(final LYHGetDocumentListRequest item){
        HttpsRequestUtils.postJson(this, item, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String msg, JSONObject response) {
                if (code == 0) {

                    LogUtils.d("GetDocumentListRespone", msg);

                    GsonParser<LYHGetDocumentListResponse> gp = new GsonParser<LYHGetDocumentListResponse>(LYHGetDocumentListResponse.class);
                    LYHGetDocumentListResponse lyhGetDocumentListResponse = JSON.parseObject(msg,
                            LYHGetDocumentListResponse.class);
                    do {
                        if (lyhGetDocumentListResponse != null
                                && lyhGetDocumentListResponse.responseStatus.ack == 0) {
                            if(loadingDialog != null)
                                loadingDialog.dismiss();

                            documentListResponse = lyhGetDocumentListResponse;

                            // Requires docGroups to be non-null with at least one entry, since
                            // get(0) is read before the element check.
                            if(documentListResponse != null && null != documentListResponse.docGroups.get(0)){
                                documents.addAll(documentListResponse.docGroups.get(0).documents);
                                documentAdapter.notifyDataSetChanged();
                            }

                        } else {
                            if (lyhGetDocumentListResponse != null
                                    && 12 == lyhGetDocumentListResponse.responseStatus.errorcode) {
                                lyhGetDocumentListResponse.responseStatus.ack.intValue();
                            }
                        }
                    } while (false);
                }
            }
        });
    }

    /**
     * Requests page index 0 with page size 20 for the given meeting. It passes startTime in
     * seconds and a single filter group, id 1, holding one default filter item. The request object
     * is logged after it is posted.
     */
    private void loadDocuments(int eventId, long startTime){
        List<LYHFilterGroup> filters = new ArrayList<>();
        List<LYHFilterItem> items = new ArrayList<>();
        LYHSortRequestInfo sort = new LYHSortRequestInfo();
        sort.pageSize = 20;
        sort.pageIdx = 0;
        sort.startTime = startTime;


        LYHFilterItem item = new LYHFilterItem();
        items.add(item);

        LYHFilterGroup group = new LYHFilterGroup();
        group.items = items;
        group.filterGroupId = 1;
        filters.add(group);

        final LYHGetDocumentListRequest lyhDocumentListRequest = new  LYHGetDocumentListRequest();
        lyhDocumentListRequest.head = AppNavigator.getHead(this);
        lyhDocumentListRequest.filters = filters;
        lyhDocumentListRequest.eventId = eventId;

        lyhDocumentListRequest.sort = sort;
        requestDocumentList(lyhDocumentListRequest);

        LogUtils.d("LYHDocumentListRequest", JSON.toJSONString(lyhDocumentListRequest));

    }

    /**
     * Only these four rows are routed to onClick.
     */
    protected void setClickListeners(){
        signupLayout.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
        talkLayout.setOnClickListener(this);
        notifyLayout.setOnClickListener(this);
    }

    /**
     * Returns the id of the first loaded document with the given type, or 0 when none matches; 0
     * is also the result before any list response arrives. For example, with documents (type 1, id
     * 7) and (type 5, id 9), getDocId(5) gives 9 and getDocId(2) gives 0.
     */
    public int getDocId(int docType){
        for(LYHDocumentItem item : documents){
            if(item.docType == docType){
                return item.docId;
            }
        }

        return 0;
    }

    /**
     * Sets the layout and starts the list load. Without an eventId extra it returns before
     * loading, so the list stays empty.
     */
    @Override
    public void initView() {
        super.initView();

        setContentView(R.layout.eventlist_detail_activity);

        Intent intent = getIntent();
        if(!intent.hasExtra("eventId"))
            return;

        eventId = intent.getIntExtra("eventId", 0);
        // A string extra makes getIntExtra return its default 0, so the id is parsed from the
        // string instead; an extra of "42" gives 42. A missing or non-numeric string throws
        // NumberFormatException, which is caught, leaving eventId at 0 with the load still sent.
        if(0 == eventId){
            try{
                eventId = Integer.parseInt(intent.getStringExtra("eventId"));
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
        }

        // The server takes startTime in seconds, hence the division of milliseconds by 1000; for
        // example, 5,123 ms becomes 5.
        long startTime = System.currentTimeMillis() / 1000L;
        loadDocuments(eventId, startTime);
    }

    private LYHEventListResponse eventDetail;
    /**
     * Each row maps to a document type: signup 2 goes through the detail request, while schedule
     * 4, talk 5 with fallback 1, and notice 3 open NewsDetailActivity. Only the talk row checks
     * for a missing document; the others go ahead with id 0.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        Intent intent;
        int docId = 0;

        switch(v.getId()){
            case R.id.rl_signup:{ // 报名
                docId = getDocId(2);
                loadDocumentDetail(docId);
            }
            break;

            case R.id.rl_time:{ // 时间安排
                docId = getDocId(4);
                intent = new Intent(this, NewsDetailActivity.class);
                intent.putExtra("docId", docId);

                startActivity(intent);
            }
            break;

            case R.id.rl_talk:{ // 先取类型 5 的文档，没有再取类型 1
                int tp = 0;
                // The do-while(false) lets break skip the type 1 lookup once a type 5 id is found.
                do{
                    tp = 5;
                    docId = getDocId(tp);
                    if(0 != docId){
                        break;
                    }
                    tp = 1;
                    docId = getDocId(tp);
                    if(0 != docId){
                        break;
                    }
                }while(false);

                // With neither type loaded, the click is tracked and the handler returns without
                // opening anything, so the final tracking call is not reached twice.
                if(0 == docId){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                intent = new Intent(this, NewsDetailActivity.class);
                intent.putExtra("docId", docId);

                startActivity(intent);
            }
            break;

            case R.id.rl_notify:{ // 会前通知
                docId = getDocId(3);

                intent = new Intent(this, NewsDetailActivity.class);
                intent.putExtra("docId", docId);

                startActivity(intent);
            }

        }
        // Reached by every path except the talk row's early return, which tracks on its own.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setupViews runs after super.onCreate because it relies on the layout that initView sets.
        // It must create documents before the list callback adds to it.
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("会议详情");
        setupViews();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page span opened in onResume; both calls use the same page name so
        // the library can pair them.
        MobclickAgent.onPageEnd( "MeetingDetailActivity" );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the page span that onPause ends, under the same name.
        MobclickAgent.onPageStart( "MeetingDetailActivity" );
    }
}
