/*
 * Shows a paged list of clinical-trial documents that the user can narrow by a type, picked from a
 * spinner or from a grid popup. initView builds the list and the type options, seeding one local
 * entry, then asks the server for more types. Those types are appended to filterNames and
 * staticDataItems in step, so one position indexes both lists. Picking a type resets pageIndex and
 * calls getDocumentListRequest with loadWay 1, which replaces the list; scrolling to the end runs
 * a delayed load-more with loadWay 2, which appends. Each accepted response is saved in
 * documentListResponse and advances pageIndex, and load-more reads that saved response to decide
 * what to fetch next.
 */
package com.zalralio.h_doctor.ui;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.adapter.ClinicalTrialAdapter;
import com.zalralio.h_doctor.adapter.ItemIndexAdapter;
import com.zalralio.h_doctor.adapter.GridIndexAdapter;
import com.zalralio.h_doctor.models.LYHDataForItem;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHFilterGroup;
import com.zalralio.h_doctor.models.LYHFilterItem;
import com.zalralio.h_doctor.models.LYHGetDocumentListRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentListResponse;
import com.zalralio.h_doctor.models.LYHGetStaticDataRequest;
import com.zalralio.h_doctor.models.LYHGetStaticDataResponse;
import com.zalralio.h_doctor.models.LYHSortRequestInfo;
import com.zalralio.h_doctor.models.LYHStaticData;
import com.zalralio.h_doctor.models.LYHStaticDataItem;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.google.android.material.appbar.AppBarLayout;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import net.milazo.app.R;

/**
 *  已弃用
 */
@Deprecated
public class ClinicalTrialVolunteersActivity extends SimpleBaseActivity implements GridIndexAdapter.onGridItemClickLister {

    private CoordinatorLayout mainContentLayout;
    private AppBarLayout appBarLayout;
    private AppCompatSpinner clinicalTrialSpinner;
    private TextView typeTextView;
    private ImageView typeImageView;
    private SuperRecyclerView volunteersRecyclerView;

    private ClinicalTrialAdapter documentAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Backing list shared by reference with documentAdapter; requests change it in place and then
     * notify the adapter.
     */
    private ArrayList<LYHDocumentItem> documents;
    /**
     * Last accepted document response; it stays null until the first request succeeds, and
     * load-more checks for that null.
     */
    private LYHGetDocumentListResponse documentListResponse;

    /**
     * Epoch value from the current date at start, replaced by the last response's nextTime when
     * load-more sees a short page.
     */
    private long lastQueryTime;

    /**
     * Next page to request: reset to 0 on every type change and incremented after each accepted
     * response, so it becomes 1 once page 0 has arrived.
     */
    private int pageIndex;

    /**
     * Display names kept parallel to staticDataItems: filterNames.get(i) is the label of
     * staticDataItems.get(i).
     */
    private ArrayList<String> filterNames ;
    private ArrayList<LYHStaticDataItem> staticDataItems ;
    private ItemIndexAdapter itemIndexAdapter;

    private RecyclerView typesRecyclerView;
    private PopupWindow typePopupWindow;

    /**
     * vint of the selected type; load-more reuses it because its callback has no selection of its
     * own.
     */
    private int filterId;

    private void bindViews() {
        mainContentLayout = (CoordinatorLayout) findViewById(R.id.main_content);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        clinicalTrialSpinner = (AppCompatSpinner) findViewById(R.id.sp_clinical_trial);
        typeTextView = (TextView) findViewById(R.id.tv_type);
        typeImageView = (ImageView) findViewById(R.id.im_type);
        volunteersRecyclerView = (SuperRecyclerView) findViewById(R.id.rv_clinical_trial);
    }

    /**
     * Builds a request with one filter group (id 1) that holds one filter item carrying typeId
     * with type 1, asking for page pageIndex with 20 per page. On success, loadWay 1 replaces the
     * shown documents and any other value appends to them. A non-zero status or a non-zero ack
     * leaves the list and pageIndex unchanged.
     */
    public void getDocumentListRequest(final int typeId , final int pageIndex , final int loadWay) {
        LYHGetDocumentListRequest request = new LYHGetDocumentListRequest() ;

        LYHFilterGroup filterGroup1 = new LYHFilterGroup() ;
        filterGroup1.filterGroupId = 1 ;
        filterGroup1.name = "临床试验招募" ;

        List<LYHFilterItem> list2 = new ArrayList<>() ;
        LYHFilterItem item1 = new LYHFilterItem() ;
        item1.filterId = typeId;
        item1.type = 1 ;

        list2.add(item1) ;

        filterGroup1.items = list2 ;

        List<LYHFilterGroup> list1 = new ArrayList<>() ;
        list1.add(filterGroup1) ;

        request.filters = list1 ;

        LYHSortRequestInfo order = new LYHSortRequestInfo() ;
        order.pageIdx = pageIndex ;
        order.pageSize = 20 ;

        request.sort = order ;

        request.head = AppNavigator.getRequestHead(this);

        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int statusCode, String responseString, JSONObject response) {
                if (statusCode == 0) {
                    // Parsed with fastjson from the raw string; the JSONObject argument is not
                    // used here.
                    LYHGetDocumentListResponse response2 = JSON.parseObject(responseString, LYHGetDocumentListResponse.class) ;
                    if (response2.responseStatus.ack == 0) {
                        documentListResponse = response2 ;   // Used for consuming later

                        int moreItemCount = 0 ;

                        // Only the first document group is read, so the response must contain at
                        // least one group.
                        moreItemCount = response2.docGroups.get(0).documents.size() ;

                        // The qualified name is needed because the parameter pageIndex shadows the
                        // field, and a bare pageIndex++ would change only the local copy.
                        ClinicalTrialVolunteersActivity.this.pageIndex ++ ;

                        // Stops the swipe-refresh indicator for both load ways.
                        volunteersRecyclerView.getSwipeToRefresh().setRefreshing(false);
                        if (loadWay == 1) {
                            // Clearing first keeps documents from an earlier type out of the list
                            // for a newly picked type.
                            documents.clear();
                            documents.addAll(response2.docGroups.get(0).documents);
                            documentAdapter.notifyDataSetChanged();

                            if(moreItemCount == 20) {
                                volunteersRecyclerView.getSwipeToRefresh().setRefreshing(false);
                            }else {
                                volunteersRecyclerView.getSwipeToRefresh().setRefreshing(false);
                            }
                        }
                        else {  // load more

                            documents.addAll(response2.docGroups.get(0).documents);
                            documentAdapter.notifyDataSetChanged() ;

                            // A full page of 20 means another page may follow, so the loading
                            // flag is cleared to let the next load-more run. A shorter page clears
                            // it too.
                            if(moreItemCount == 20) {
                                volunteersRecyclerView.setLoadingMore(false);
                            }else {
                                volunteersRecyclerView.setLoadingMore(false);
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Asks for a single data set, dataforId 8, at the app's configured version. The returned items
     * are appended to the type lists in initView.
     */
    public void getStaticDataRequest() {
        LYHDataForItem item = new LYHDataForItem() ;
        item.dataforId = 8 ;
        item.version = AppConfig.version ;

        List<LYHDataForItem> list1 = new ArrayList<>() ;
        list1.add(item) ;

        LYHGetStaticDataRequest request = new LYHGetStaticDataRequest() ;
        request.head = AppNavigator.getHead(this)  ;
        request.dataforItems = list1 ;

        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int statusCode, String response, JSONObject errResponse) {
                if(statusCode == 0) {
                    LYHGetStaticDataResponse response2 = JSON.parseObject(response, LYHGetStaticDataResponse.class) ;
                    if (response2.responseStatus.ack == 0){
                        List<LYHStaticData> list = response2.datas ;
                        // Guards a null or empty data list and a null first entry, so a bare reply
                        // adds nothing.
                        if(list != null && list.size()>=1) {
                            if (list.get(0) == null)
                                return;
                            List<LYHStaticDataItem> subList = response2.datas.get(0).items ;
                            if(subList != null) {
                                // Both lists grow together, after the local entry at index 0,
                                // which keeps spinner and grid positions lined up with their vint
                                // ids.
                                staticDataItems.addAll(subList) ;
                                for(int i = 0; i < subList.size(); i++) {
                                    filterNames.add(subList.get(i).vstr) ;
                                }
                                // Only the spinner adapter is notified; the grid popup is rebuilt
                                // from filterNames each time showPop runs, so it picks up the new
                                // names then.
                                itemIndexAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * setContentView and bindViews must run before any of the view fields below are used.
     */
    @Override
    public void initView() {
        super.initView();


        setContentView(R.layout.activity_clinical_trial_volunteers);

        bindViews();

        filterId = 34 ;   //全部的id, 所有的临床试验患者招聘
        pageIndex = 0 ;

        // The current date string is converted to a long by AppNavigator.
        lastQueryTime = (AppNavigator.getStringToDate(AppNavigator.getCurrentDate()));

        documents = new ArrayList<>();         //Use to save lists of documents


        volunteersRecyclerView = (SuperRecyclerView) findViewById(R.id.rv_clinical_trial);
        // The adapter gets the documents list itself, so later clear and addAll calls show up
        // after notifyDataSetChanged.
        documentAdapter = new ClinicalTrialAdapter(documents, this);
        layoutManager = new LinearLayoutManager(this);
        volunteersRecyclerView.setLayoutManager(layoutManager);
        volunteersRecyclerView.setAdapter(documentAdapter);

        // The local first option: its vint 34 matches the starting filterId, so position 0 selects
        // the same type the screen starts with.
        LYHStaticDataItem temp = new LYHStaticDataItem() ;
        temp.vint = 34 ;
        temp.vstr = "全部" ;
        temp.index = 100 ;

        filterNames = new ArrayList<>() ;
        staticDataItems = new ArrayList<>() ;

        ArrayList<LYHStaticDataItem> temp1 = new ArrayList<>() ;

        staticDataItems.add(temp) ;
        if(temp1.size() > 0) {
            staticDataItems.addAll(temp1) ;
        }

        for (int i = 0; i < staticDataItems.size(); i++) {
            filterNames.add(staticDataItems.get(i).vstr) ;
        }

        itemIndexAdapter = new ItemIndexAdapter(filterNames, this);

        clinicalTrialSpinner.setAdapter(itemIndexAdapter);

        // With no extra local items, the remaining types are fetched from the server.
        if (temp1.size() < 1) {
            getStaticDataRequest();
        }

        typeTextView.setOnClickListener(this);

        typeImageView = (ImageView) findViewById(R.id.im_type);

        // Choosing position i takes the id from staticDataItems at the same index, resets paging
        // and reloads with loadWay 1. Android also reports the spinner's first selection once it
        // is laid out, which is what loads page 0 for the first type.
        clinicalTrialSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String typeName = clinicalTrialSpinner.getSelectedItem().toString();
                typeTextView.setText(typeName);

                pageIndex = 0 ;

                int id = staticDataItems.get(i).vint;
                filterId = id ;

                getDocumentListRequest(id , pageIndex , 1);

                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Waits 1000 ms on a Handler bound to the current looper, then decides from the last saved
        // response. With no response, or with hasMoreDoc 0, it only hides the progress. If the
        // last page held 20 items it fetches pageIndex in append mode; for example, after page 0
        // arrives pageIndex is 1, so page 1 is requested. A shorter page instead stores nextTime
        // and requests page 0 again in append mode.
        volunteersRecyclerView.setOnMoreListener(
                new OnMoreListener() {
                    @Override
                    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (documentListResponse == null) {
                                    volunteersRecyclerView.hideMoreProgress();
                                } else {
                                    if (documentListResponse.docGroups.get(0).hasMoreDoc == 0) {
                                        volunteersRecyclerView.hideMoreProgress();
                                    } else {
                                        volunteersRecyclerView.hideMoreProgress();
                                        long nextTime = documentListResponse.docGroups.get(0).nextTime;                // time to the nextpage
                                        int count = documentListResponse.docGroups.get(0).count;                    // how many result lists
                                        int moreItemCount = documentListResponse.docGroups.get(0).documents.size();  // How many documents added

                                        int position = clinicalTrialSpinner.getSelectedItemPosition() ;

                                        if (moreItemCount == 20) {
                                            getDocumentListRequest(filterId , pageIndex , 2);
                                            volunteersRecyclerView.hideMoreProgress();
                                        }
                                        else{
                                            pageIndex = 0 ;     // 从第一页加载数据
                                            lastQueryTime = nextTime ;

                                            volunteersRecyclerView.hideMoreProgress() ;
                                            getDocumentListRequest(filterId , pageIndex , 2);
                                        }
                                    }
                                }
                            }
                        }, 1000);
                    }
                }
        );
    }


    /**
     * super.onClick runs first; tapping the type label opens the grid popup, and every click is
     * then reported to the tracking helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.tv_type) {
            showPop();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title is set after super.onCreate so that the support action bar is in place.
        getSupportActionBar().setTitle(R.string.clincal_trial_volunteers);
    }

    /**
     * Called by the grid popup, whose positions come from filterNames and so also index
     * staticDataItems. It reloads the same way as the spinner listener, but does not move the
     * spinner's own selection. It returns early while there are no names.
     */
    @Override
    public void onGridItemClick(int position) {
        if (filterNames.size() < 1) {
            return;
        }

        String Typename = filterNames.get(position);
        typeTextView.setText(Typename);

        pageIndex = 0 ;

        int id = staticDataItems.get(position).vint;
        filterId = id ;

        getDocumentListRequest(id, pageIndex, 1);

        // The popup is closed only after the request is sent, and only if one is showing.
        if (typePopupWindow != null && typePopupWindow.isShowing()) {
            typePopupWindow.dismiss();
        }
    }


    @Override
    public void onPause(){
        super.onPause() ;

        // Ends the page-timing record that onResume starts, so the two calls stay paired.
        MobclickAgent.onPageEnd( "ClinicalTrialVolunteersActivity" );
    }

    @Override
    public void onResume(){
        super.onResume() ;

        MobclickAgent.onPageStart( "ClinicalTrialVolunteersActivity" );
    }

    /**
     * Inflates a fresh popup on each call and shows filterNames in a 3-column grid, with this
     * activity as the click listener.
     */
    public void showPop() {
        View view = getLayoutInflater().inflate(R.layout.pop_grid, null);

        typesRecyclerView = (RecyclerView) view.findViewById(R.id.rv_types);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        typesRecyclerView.setLayoutManager(layoutManager);
        GridIndexAdapter adapter = new GridIndexAdapter(this, filterNames);
        typesRecyclerView.setAdapter(adapter);
        adapter.setListner(this);

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitted to the grid.
        typePopupWindow = new PopupWindow(view, -1, -2);
        typePopupWindow.setOutsideTouchable(true);
        typePopupWindow.setFocusable(true);

        // A background drawable is set because older Android releases need one before outside
        // touches or back will dismiss the popup.
        typePopupWindow.setBackgroundDrawable(new BitmapDrawable());

        typePopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored under the type label, so the grid drops down from it.
        typePopupWindow.showAsDropDown((findViewById(R.id.tv_type)));
    }
}
