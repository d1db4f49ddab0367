/*
 * Shows the user's favorites as a paged list of documents fetched from the server. initViews
 * builds the list, sets the start time to the current date and the page size to 10, and installs a
 * load-more listener; initData requests the first page. Each successful reply is stored, and its
 * first doc group's documents go into the shared `documents` list that the adapter displays. Type
 * 1 replaces the list and type 2 appends to it. When the server answers with ack 1 and error code
 * 12, a silent login is sent; once it succeeds, the document request is repeated with the stored
 * filter, baseTime and page index.
 */
package com.zalralio.h_doctor.ui;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.SubscribeAdapter;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHFilterGroup;
import com.zalralio.h_doctor.models.LYHFilterItem;
import com.zalralio.h_doctor.models.LYHGetDocumentListRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentListResponse;
import com.zalralio.h_doctor.models.LYHSilenceLoginRequest;
import com.zalralio.h_doctor.models.LYHSilenceLoginResponse;
import com.zalralio.h_doctor.models.LYHSortRequestInfo;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.SharedPreferencesUtil;
import com.zalralio.h_doctor.view.TitleView;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CollectionActivity extends BaseAcitivty {

    private ImageView backButton;
    private TitleView titleView;


    private SuperRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private SubscribeAdapter adapter;

    /**
     * Both values are sent as the single filter of every document request and are not reassigned
     * in this class.
     */
    private int filterId = 0;
    private int filterGroupId = 3;

    /**
     * Start time sent with each document request. initViews sets it to the current date, and
     * load-more moves it to the reply's nextTime after a short page.
     */
    private long baseTime ;

    private Dialog loadingDialog = null;

    /**
     * pageSize is set to 10 and pageIndex to 0 in initViews. Load-more either advances pageIndex
     * or resets it to 0.
     */
    private int pageSize;
    private int pageIndex;
    private long nextTime;
    private long lastRequestTime;

    /**
     * Latest successful reply, kept so the load-more listener can read hasMoreDoc, nextTime and
     * the page length.
     */
    private LYHGetDocumentListResponse documentResponse;

    /**
     * Backing list handed to the adapter at construction, so changes here appear after
     * notifyDataSetChanged.
     */
    private ArrayList<LYHDocumentItem> documents = new ArrayList<>();


    //登录请求类型
    private int loginType = 1;


    /**
     * pageType is passed through so the document request sent after login keeps its replace or
     * append mode.
     */
    private void requestSilentLogin(int pageType){
        LYHSilenceLoginRequest request = new LYHSilenceLoginRequest();
        request.head = AppNavigator.getHead(this);
        sendSilentLoginRequest(loginType,request,pageType);
    }

    /**
     * Wraps filterId in one filter item inside one filter group and adds paging from the fields.
     * For example, initData sends group 3, item 0, baseTime, page 0, size 10 with type 1.
     */
    private void requestDocuments(int filterGroupId,int filterId,long timestamp,int type){

        LYHSortRequestInfo sort = new LYHSortRequestInfo();
        sort.pageSize = pageSize;
        sort.pageIdx = pageIndex;
        sort.startTime = timestamp;
        List<LYHFilterGroup> filters = new ArrayList<>();
        List<LYHFilterItem> items = new ArrayList<>();
        LYHFilterItem item = new LYHFilterItem();
        item.filterId = filterId;
        item.type = null;
        items.add(item);
        LYHFilterGroup group = new LYHFilterGroup();
        group.items = items;
        group.filterGroupId = filterGroupId;
        filters.add(group);

        LYHGetDocumentListRequest request = new LYHGetDocumentListRequest();
        request.head = AppNavigator.getHead(this);
        request.filters = filters;
        request.sort = sort;

        sendDocumentListRequest(request,type);
    }


    private void sendDocumentListRequest(LYHGetDocumentListRequest request, final int type) {

        // Logs the request serialized with fastjson before it is posted.
        LogUtils.d("LYHCommentListRequest", JSON.toJSONString(request));

        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int resultCode, String msg, JSONObject response) {

                // A resultCode of 0 means the HTTP call succeeded; the body in msg is then parsed
                // with fastjson.
                if (resultCode == 0) {
                    LYHGetDocumentListResponse responseData = JSON.parseObject(msg, LYHGetDocumentListResponse.class);
                    // An unparsable body or a nonzero ack is a failure. Only ack 1 with errorcode
                    // 12 leads to a silent login and a retry; any other failure changes nothing on
                    // screen.
                    if (responseData == null || !(responseData.responseStatus.ack == 0)) {

                        if (responseData != null){
                            if (1 == responseData.responseStatus.ack && 12 == responseData.responseStatus.errorcode){
                                requestSilentLogin(type);
                            }
                        }

                    } else {

                        //关闭loading
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }

                        // Stored before the group checks, so load-more always sees the latest
                        // reply, even an empty one.
                        documentResponse = responseData;

                        if(documentResponse !=null){

                            // A reply without a usable first group returns early and leaves the
                            // list as it was.
                            if(documentResponse.docGroups == null){

                                return;

                            }

                            if(documentResponse.docGroups.size() == 0){

                                return;
                            }

                            if(documentResponse.docGroups.get(0) == null){

                                return;
                            }

                            // A type 1 request shows a fresh first page, so the old items are
                            // dropped; type 2 keeps them and appends.
                            if(1 == type){

                                documents.clear();

                            }

                            // nextTime holds the next page start time from this reply.
                            nextTime =  documentResponse.docGroups.get(0).nextTime;
                            // Only the first doc group's documents are shown; any further groups
                            // are ignored.
                            documents.addAll(documentResponse.docGroups.get(0).documents);
                            adapter.notifyDataSetChanged();

                            int count = documentResponse.docGroups.get(0).documents.size();

                        }
                    }
                } else {
                    //关闭loading
                    if (loadingDialog != null) {
                        // A failed HTTP call only closes the loading dialog, if one exists.
                        loadingDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * On a successful login, stores the returned tokens and name, then re-requests documents when
     * loginType is 1.
     */
    private void sendSilentLoginRequest(final int loginType, LYHSilenceLoginRequest request, final int pageType) {

        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int resultCode, String msg, JSONObject response) {

                if (resultCode == 0) {
                    GsonParser<LYHSilenceLoginResponse> parser = new GsonParser<LYHSilenceLoginResponse>(LYHSilenceLoginResponse.class);
                    // The login reply is parsed from the JSONObject argument with GsonParser, not
                    // from msg.
                    LYHSilenceLoginResponse loginResponse = parser.parse(response.toString());
                    if (resultCode != 0 || loginResponse.responseStatus.ack != 0) {

                        //关闭loading
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }

                    } else {

                        // The new auth and auth2 values are saved before the document request is
                        // repeated.
                        AppNavigator.setAuth(CollectionActivity.this, loginResponse.auth, loginResponse.auth2);

                        // The name is saved only when the reply carries a non-empty one, so a
                        // blank value never replaces a stored name.
                        if (!TextUtils.isEmpty(loginResponse.name)) {
                            SharedPreferencesUtil.setParam(CollectionActivity.this, "name", loginResponse.name);
                        }
                        // Only loginType 1 re-requests documents. Both page types repeat the
                        // request from baseTime with the current page index.
                        if (1 == loginType) {

                            //请求文档列表
                            if(pageType == 1){

                                requestDocuments(filterGroupId, filterId, baseTime,pageType);

                            }else{

                                requestDocuments(filterGroupId, filterId, baseTime,pageType);
                            }

                        }
                    }
                } else {
                    //关闭loading
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            }
        });
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        // Requests the first page in replace mode (type 1), using baseTime and the paging values
        // set in initViews.
        requestDocuments(filterGroupId,filterId,baseTime,1);

    }

    @Override
    protected void initViews() {

        backButton = (ImageView) findView(R.id.im_back);
        Drawable leftDrawable = getResources().getDrawable(R.mipmap.ic_back_8_1);
        leftDrawable.setBounds(0, 0, 45, 45);

        recyclerView = (SuperRecyclerView)findViewById(R.id.rv_artivles);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter and this activity share the same `documents` list.
        adapter = new SubscribeAdapter(documents,this);
        recyclerView.setAdapter(adapter);

        titleView = (TitleView)findViewById(R.id.title_collect);
        titleView.setTitle(getResources().getString(R.string.favorites));

        // Converts the current date string to the numeric time used as the first start time.
        baseTime = AppNavigator.getStringToDate(AppNavigator.getCurrentDate());

        pageIndex = 0;
        pageSize = 10;

        recyclerView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // The page check runs 1000 ms later on a Handler created on the calling thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        //隐藏更多item
                        recyclerView.hideMoreProgress();
                        // Both progress indicators are hidden first, so they clear even when no
                        // further request is sent.
                        recyclerView.hideProgress();

                        if(documentResponse == null || documentResponse.docGroups == null
                                || documentResponse.docGroups.isEmpty() || documentResponse.docGroups.get(0) == null){
                            return;
                        }

                        // A hasMoreDoc of 0 ends paging; no request is made.
                        if(documentResponse.docGroups.get(0).hasMoreDoc == 0){

                            return;
                        }

                        long currentNextTime = documentResponse.docGroups.get(0).nextTime;
                        int currentCount = documentResponse.docGroups.get(0).count;

                        // A full page means more documents may share the same start time, so the
                        // next index is requested. For example, 10 documents move pageIndex from 0
                        // to 1. A page of 7 resets pageIndex to 0 and restarts from the reply's
                        // nextTime.
                        if(documentResponse.docGroups.get(0).documents.size() == pageSize){

                            pageIndex ++;
                            requestDocuments(filterGroupId,filterId,baseTime,2);

                        }else{

                            pageIndex = 0;
                            baseTime = currentNextTime;
                            requestDocuments(filterGroupId,filterId,baseTime,2);
                        }
                    }
                }, 1000);
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_mine_collection;
    }

    @Override
    public void onClick(View v) {
        // Only the back button is routed here, by initListeners.
        if (v.getId() == R.id.im_back) {
            onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd here pairs with onPageStart in onResume, so analytics records the time this
        // screen is visible.
        MobclickAgent.onPageEnd("CollectionActivity");
    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CollectionActivity");
    }
}
