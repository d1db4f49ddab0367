/*
 * Shows a paged list of knowledge documents for one root channel, with a side drawer listing that
 * channel's sub-channels. onCreate reads the root id and title from the intent, asks for static
 * data to resolve the display title, and asks for the channel hierarchy; the hierarchy callback
 * fills the drawer, picks a starting filter path and loads the first page. The fields filterItems,
 * pageIndex and documentListResponse are shared by the document loader, the drawer click handler
 * and the load-more listener, so every new filter resets pageIndex before reloading. Resume and
 * pause each queue an event item through AppNavigator.
 */
package com.zalralio.h_doctor.ui.newui;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.adapter.KeyListAdapter;
import com.zalralio.h_doctor.adapter.KnowledgeDrawerAdapter;
import com.zalralio.h_doctor.models.LYHChannelType;
import com.zalralio.h_doctor.models.LYHDataForItem;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHFilterGroup;
import com.zalralio.h_doctor.models.LYHFilterItem;
import com.zalralio.h_doctor.models.LYHGetChannelHierarchyRequest;
import com.zalralio.h_doctor.models.LYHGetChannelHierarchyResponse;
import com.zalralio.h_doctor.models.LYHGetDocumentListRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentListResponse;
import com.zalralio.h_doctor.models.LYHGetStaticDataRequest;
import com.zalralio.h_doctor.models.LYHGetStaticDataResponse;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHSortRequestInfo;
import com.zalralio.h_doctor.models.LYHStaticData;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StatusBarUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * Implements the drawer adapter's click callback so that picking a channel in the drawer
 * re-filters the document list through onItemClick.
 */
public class KnowledgeDetailActivity extends SimpleBaseActivity implements KnowledgeDrawerAdapter.OnItemClickListener{
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private CoordinatorLayout coordinatorLayout;
    private SuperRecyclerView knowledgeList;
    KnowledgeDrawerAdapter menuAdapter;
    private AppBarLayout appBarLayout;
    private ImageView headerImage;
    private TextView subscribeView;
    private TextView hotView;
    private TextView categoryView;
    private RecyclerView menuRecyclerView;
    private TextView drawerTitleView;
    private TextView pathView;
    private TextView titleView13;
    private FrameLayout knowledgeHeaderLayout;
    private ImageView knowledgeHeaderImage;
    private KeyListAdapter documentAdapter;
    /**
     * Shared by reference with documentAdapter; the loaders change this list in place and then
     * notify the adapter.
     */
    private ArrayList<LYHDocumentItem> documents=new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private LYHGetDocumentListResponse documentListResponse;
    /**
     * Set from each successful response; the load-more path reads nextTime from
     * documentListResponse instead.
     */
    private long nextTime;
    /**
     * Number of pages loaded successfully since the last reset; it is sent as pageIdx and checked
     * against the server's count before loading more.
     */
    private int pageIndex;
    /**
     * Root channel id from the "filterId" intent extra; it stays 0 when the extra is missing.
     */
    private int filterId;
    /**
     * Filter ids sent with every document request; each list assigned here contains an item for
     * the root filterId.
     */
    List<LYHFilterItem> filterItems = new ArrayList<>();
    private String title;
    /**
     * Flattened channel tree, created empty in initHeader and handed to the drawer adapter at the
     * same time.
     */
    private ArrayList<LYHChannelType> channelTypes;
    /**
     * Binds the drawer header views and wires the drawer's channel list to this activity as its
     * click listener.
     */
    private void initHeader(View head) {
        headerImage = head.findViewById(R.id.im_header);
        subscribeView=head.findViewById(R.id.tv_subscribe);
        hotView=head.findViewById(R.id.tv_hot);
        categoryView=head.findViewById(R.id.tv_category);
        menuRecyclerView=head.findViewById(R.id.rv_menu);
        drawerTitleView=head.findViewById(R.id.tv_drawer_title);
        subscribeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The subscribe label in the drawer header simply closes this screen.
                KnowledgeDetailActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Created here, so loadChannelHierarchy, which appends to this list, depends on initHeader
        // having run first.
        channelTypes=new ArrayList<>();
        menuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        menuAdapter=new KnowledgeDrawerAdapter(this,channelTypes);
        menuRecyclerView.setAdapter(menuAdapter);
        menuAdapter.setListener(this);
    }

    private void initViews() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        coordinatorLayout = (CoordinatorLayout) findViewById(com.yalantis.ucrop.R.id.content);
        knowledgeList = (SuperRecyclerView) findViewById(R.id.rv_knowledge);
        appBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        pathView=(TextView)findViewById(R.id.tv_path);
        knowledgeHeaderLayout=(FrameLayout) findViewById(R.id.fl_knowledge_header);
        knowledgeHeaderImage=(ImageView)findViewById(R.id.im_knowledge_header);
        titleView13=(TextView)findViewById(R.id.tv_knowledge_title);
        layoutManager=new LinearLayoutManager(this);
        knowledgeList.setLayoutManager(layoutManager);
        documentAdapter=new KeyListAdapter(documents,this);
        knowledgeList.setAdapter(documentAdapter);
        // NO_CACHE and NO_STORE make Picasso neither read this bitmap from nor write it to its
        // memory cache.
        Picasso.with(this).load(R.drawable.ic_konwlege_bg).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(knowledgeHeaderImage);
        // The drawer header is the first header view of the NavigationView, so index 0 is used.
        initHeader(navigationView.getHeaderView(0));
    }

    /**
     * Asks for the channel tree under filterId, flattens it into channelTypes, picks the first
     * channel path as the starting filter, then loads page one.
     */
    private void loadChannelHierarchy(){
        final LYHGetChannelHierarchyRequest request=new LYHGetChannelHierarchyRequest();
        request.head = AppNavigator.getHead(this);
        request.root=filterId;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int resultCode, String body, JSONObject jsonObject) {
                if(resultCode == 0){
                    LYHGetChannelHierarchyResponse response = JSON.parseObject(body,LYHGetChannelHierarchyResponse.class);
                    // An ack of 0 is treated as success; any other result, or a non-zero
                    // resultCode, leaves the drawer empty and loads no documents.
                    if(response != null && response.responseStatus.ack==0){
                        List<LYHChannelType> dataList = response.channels;
                        ArrayList<LYHChannelType> channels= (ArrayList<LYHChannelType>) dataList;
                        // Flatten up to four levels of the channel tree into the drawer list
                        for(int i=0;i<channels.size();i++){
                            LYHChannelType type=channels.get(i);
                            // Every node gets the index of its top-level ancestor, so a root at
                            // index 2 and all of its descendants share order 2.
                            type.order=i;
                            channelTypes.add(type);
                            // Only four levels are walked; children of a fourth-level node are not
                            // added to channelTypes.
                            if(channels.get(i).children!=null&&channels.get(i).children.size()>0){
                                for(int j=0;j<channels.get(i).children.size();j++){
                                    LYHChannelType type1=channels.get(i).children.get(j);
                                    type1.order=i;
                                    channelTypes.add(type1);
                                    if(channels.get(i).children.get(j).children!=null&&channels.get(i).children.get(j).children.size()>0){
                                        for(int k=0;k<channels.get(i).children.get(j).children.size();k++){
                                            LYHChannelType type2=channels.get(i).children.get(j).children.get(k);
                                            type2.order=i;
                                            channelTypes.add(type2);
                                            if(channels.get(i).children.get(j).children.get(k).children!=null&&channels.get(i).children.get(j).children.get(k).children.size()>0){
                                                for(int m=0;m<channels.get(i).children.get(j).children.get(k).children.size();m++){
                                                    LYHChannelType type3=channels.get(i).children.get(j).children.get(k).children.get(m);
                                                    type3.order=i;
                                                    channelTypes.add(type3);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Entry 0 is the first top-level channel, and how deep its first branch
                        // goes decides the starting filter path, title and breadcrumb.
                        if(channelTypes.size()>0&&channelTypes.get(0)!=null){
                            if(channelTypes.get(0).children!=null&& channelTypes.get(0).children.size()>0){
                                if(channelTypes.get(0).children.get(0)!=null&&channelTypes.get(0).children.get(0).children!=null&&channelTypes.get(0).children.get(0).children.size()>0){
                                    // When the first branch has a fourth level, the empty branch
                                    // adds no filter items and changes no titles, but
                                    // loadDocuments still runs with just the root filter.
                                    if(channelTypes.get(0).children.get(0).children.get(0)!=null&&channelTypes.get(0).children.get(0).children.get(0).children!=null &&channelTypes.get(0).children.get(0).children.get(0).children.size()>0){
                                    }else{
                                        // Three-level case: with root filter R and first branch A
                                        // > A1 > A1a, filterItems becomes [R, A, A1, A1a], the
                                        // title reads "1.1.1" plus A1a's name, and the path reads
                                        // "title>A>A1>".
                                        LYHFilterItem filterItem = new LYHFilterItem();
                                        filterItem.filterId =channelTypes.get(0).channelId;
                                        filterItems.add(filterItem);
                                        LYHFilterItem filterItem1 = new LYHFilterItem();
                                        filterItem1.filterId =channelTypes.get(0).children.get(0).channelId;
                                        filterItems.add(filterItem1);
                                        LYHFilterItem filterItem2 = new LYHFilterItem();
                                        filterItem2.filterId =channelTypes.get(0).children.get(0).children.get(0).channelId;
                                        filterItems.add(filterItem2);
                                        titleView13.setText("1.1.1"+channelTypes.get(0).children.get(0).children.get(0).channelName);
                                        pathView.setText(title+">"+channelTypes.get(0).channelName+">"+channelTypes.get(0).children.get(0).channelName+">");
                                    }
                                }else{
                                    // Two-level case: filterItems becomes [R, A, A1] and the path
                                    // stops at the first channel.
                                    LYHFilterItem filterItem = new LYHFilterItem();
                                    filterItem.filterId =channelTypes.get(0).channelId;
                                    filterItems.add(filterItem);
                                    LYHFilterItem filterItem1 = new LYHFilterItem();
                                    filterItem1.filterId =channelTypes.get(0).children.get(0).channelId;
                                    filterItems.add(filterItem1);
                                    titleView13.setText("1.1"+channelTypes.get(0).children.get(0).channelName);
                                    pathView.setText(title+">"+channelTypes.get(0).channelName+">");
                                }
                            }else{
                                // First channel with no children: only its own id is added, and
                                // the path shows just the root title.
                                LYHFilterItem filterItem = new LYHFilterItem();
                                filterItem.filterId =channelTypes.get(0).channelId;
                                filterItems.add(filterItem);
                                titleView13.setText("1"+channelTypes.get(0).channelName);
                                pathView.setText(title);
                            }
                            // Time 0 and type 1, so the first page replaces whatever the list
                            // holds.
                            loadDocuments(0,1);
                        }
                        // The adapter gets the unflattened top-level list here, while channelTypes
                        // holds the flattened copy.
                        menuAdapter.setDatas(dataList);
                        menuAdapter.notifyDataSetChanged();
                    }else if (response!=null&& 1==response.responseStatus.ack) {
                        int errorCode = response.responseStatus.errorcode;
                    }
                }
            }
        });
    }

    /**
     * Asks for one static data set and takes the label of the entry whose vint equals filterId as
     * the screen title.
     */
    private void loadStaticData() {
        LYHDataForItem dataForItem = new LYHDataForItem();
        dataForItem.dataforId = 18;
        dataForItem.version = AppConfig.version;
        List<LYHDataForItem> dataForItems = new ArrayList<>();
        dataForItems.add(dataForItem);
        LYHGetStaticDataRequest getStaticDataRequest = new LYHGetStaticDataRequest();
        getStaticDataRequest.head = AppNavigator.getHead(this);
        getStaticDataRequest.dataforItems = dataForItems;
        HttpsRequestUtils.postJson(getStaticDataRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int resultCode, String body, JSONObject jsonObject) {
                if (resultCode == 0) {
                    LYHGetStaticDataResponse getStaticDataResponse = JSON.parseObject(body, LYHGetStaticDataResponse.class);
                    if (getStaticDataResponse != null && getStaticDataResponse.responseStatus.ack == 0) {
                        List<LYHStaticData> datas = getStaticDataResponse.datas;
                        if(datas!=null&&datas.size()>0&&getStaticDataResponse.datas.get(0)!=null){
                            if(getStaticDataResponse.datas.get(0).items!=null&&getStaticDataResponse.datas.get(0).items.size()>0){
                                for(int j=0;j<getStaticDataResponse.datas.get(0).items.size();j++){
                                    // The first match wins because of the return; a later match is
                                    // never read, and a title given by the intent is overwritten.
                                    if(getStaticDataResponse.datas.get(0).items.get(j).vint==filterId){
                                        title=getStaticDataResponse.datas.get(0).items.get(j).vstr;
                                        // String concatenation turns a null vstr into the text
                                        // "null" instead of failing.
                                        titleView.setText(""+title);
                                        drawerTitleView.setText(""+title);
                                        pathView.setText(""+title);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests one page of documents for the current filterItems; type 1 replaces the list and
     * type 2 appends to it.
     */
    private void loadDocuments(long time,int type) {
        LYHSortRequestInfo sort=new LYHSortRequestInfo();
        // Page size 25 must match the 25 in the load-more check, or that check will stop paging
        // too early or too late.
        sort.pageSize=25;
        sort.pageIdx=pageIndex;
        sort.startTime=time;
        List<LYHFilterGroup> filters=new ArrayList<>();
        LYHFilterGroup group=new LYHFilterGroup();
        // The group holds the list object filterItems points to when the request is built, not a
        // copy made here.
        group.items=filterItems;
        group.filterGroupId=17;
        filters.add(group);
        LYHGetDocumentListRequest request=new LYHGetDocumentListRequest();
        request.head=AppNavigator.getHead(this);
        request.filters=filters;
        request.sort=sort;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int resultCode, String body, JSONObject jsonObject) {
                if(resultCode == 0){
                    LYHGetDocumentListResponse response = JSON.parseObject(body,LYHGetDocumentListResponse.class);
                    if(response != null && response.responseStatus.ack==0){
                        // The progress footer is hidden on both success and the ack 1 failure so
                        // the load-more spinner does not stay up.
                        knowledgeList.hideMoreProgress();
                        documentListResponse=response;
                        // Incremented on every successful response, even when no groups come back,
                        // which the load-more check depends on.
                        pageIndex++;
                        // A first-page load clears the old documents before the new page is
                        // appended below.
                        if (type == 1) {
                            documents.clear();
                            documentAdapter.notifyDataSetChanged();
                        }
                        // Only the first document group is read; other groups in the response are
                        // ignored.
                        if(documentListResponse!=null&&documentListResponse.docGroups!=null&&documentListResponse.docGroups.size()!=0&&documentListResponse.docGroups.get(0)!=null) {
                            nextTime = documentListResponse.docGroups.get(0).nextTime;
                            documents.addAll(documentListResponse.docGroups.get(0).documents);
                            documentAdapter.notifyDataSetChanged();
                            int size=documentListResponse.docGroups.get(0).documents.size();
                        }
                    }else if (response!=null&& 1==response.responseStatus.ack) {
                        knowledgeList.hideMoreProgress();
                        int errorCode = response.responseStatus.errorcode;
                    }
                }
            }
        });
    }
    /**
     * Replaces the up arrow with a drawer icon; pressing it reaches onOptionsItemSelected as
     * android.R.id.home.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_drawer_switch);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Selecting a navigation menu item shows its title in a snackbar, marks it checked and closes
     * the drawer.
     */
    private void setupNavigationView() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                Snackbar.make(coordinatorLayout, menuItem.getTitle() + " pressed", Snackbar.LENGTH_LONG).show();
                menuItem.setChecked(true);
                drawerLayout.closeDrawers();
                SensorsDataAutoTrackHelper.trackMenuItem(menuItem);
                return true;
            }
        });
    }
    /**
     * Sets the layout and binds the views; onCreate below uses titleView, drawerTitleView and
     * knowledgeList, so these bindings must exist before that code runs.
     */
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_knowledge_detail);
        initViews();
        StatusBarUtil.compat(this);
    }

    /**
     * Order matters: filterId must be parsed before loadStaticData and the filter list are built,
     * and this.filterItems must be set before loadChannelHierarchy, whose callback appends to it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        setupNavigationView();
        Intent intent=getIntent();
        if(intent.hasExtra("filterId")){
            // A non-numeric extra makes Integer.parseInt throw NumberFormatException.
            filterId=Integer.parseInt(intent.getStringExtra("filterId"));
        }
        if(intent.hasExtra("title")){
            title=intent.getStringExtra("title");
            // titleView comes from the base activity; the static-data result may replace this text
            // later.
            titleView.setText(""+title);
            drawerTitleView.setText(""+title);
        }
        loadStaticData();
        // The local list shadows the field until the assignment below makes it the shared filter
        // list.
        ArrayList<LYHFilterItem> filterItems=new ArrayList<LYHFilterItem>() ;
        LYHFilterItem filterItem=new LYHFilterItem();
        filterItem.filterId=filterId;
        filterItems.add(filterItem);
        this.filterItems=filterItems;
        loadChannelHierarchy();
        // Runs when the list scrolls near its end; it either loads the next page or hides the
        // progress footer.
        knowledgeList.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int i, int i1, int i2) {
                // The check runs after a one-second delay on a Handler bound to the current
                // thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (documentListResponse == null) {
                            knowledgeList.hideMoreProgress();
                            return;
                        }
                        if (documentListResponse.docGroups == null || documentListResponse.docGroups.isEmpty()) {
                            knowledgeList.hideMoreProgress();
                            return;
                        }
                        // The server's hasMoreDoc flag set to 0 stops paging before the count is
                        // checked.
                        if (documentListResponse.docGroups.get(0).hasMoreDoc == 0) {
                            knowledgeList.hideMoreProgress();
                            return;
                        }
                        long nextTime = documentListResponse.docGroups.get(0).nextTime;
                        int count = documentListResponse.docGroups.get(0).count;
                        // More is requested only while each loaded page was full: after 2 pages
                        // pageIndex is 2, so a count of 50 loads page 3, while a count of 47
                        // stops.
                        if (pageIndex * 25 == count) {
                            // Uses the nextTime from the last response and type 2 so the new page
                            // is appended.
                            loadDocuments(nextTime, 2);

                        } else {
                            knowledgeList.hideMoreProgress();
                        }
                    }
                }, 1000);
            }
        });
    }

    /**
     * Delegates to the base class and then records the click for analytics.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    /**
     * Adds four items in two groups; the order argument differs from the id, so menu2_1 with order
     * FIRST+1 sorts between menu1_1 and menu1_2.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem item11 = menu.add(Menu.FIRST, Menu.FIRST, Menu.FIRST, "menu1_1");
        MenuItem item12=menu.add(Menu.FIRST, Menu.FIRST + 1, Menu.FIRST + 2, "menu1_2");
        MenuItem item21=menu.add(Menu.FIRST + 1, Menu.FIRST + 2, Menu.FIRST + 1, "menu2_1");
        MenuItem item22=menu.add(Menu.FIRST + 1	, Menu.FIRST + 3, Menu.FIRST + 3, "menu2_2");
        return true;
    }
    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button opens the drawer from the start edge; any other item falls through to
        // the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                drawerLayout.openDrawer(GravityCompat.START);
                SensorsDataAutoTrackHelper.trackMenuItem(this, item);
                return true;
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return onOptionsItemSelected;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Queues an action type 2 event for "knowledgeList" with the current time, paired with the
     * type 1 event queued in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        LYHSetBuriedItem item = new LYHSetBuriedItem();
        item.actionType = 2;
        item.currentTime = System.currentTimeMillis();
        item.targetObject = "knowledgeList";
        item.params = new ArrayList<>();
        AppNavigator.addItem(item);
    }

    /**
     * Queues an action type 1 event for "knowledgeList" each time the screen comes back to the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        LYHSetBuriedItem item = new LYHSetBuriedItem();
        item.actionType = 1;
        item.currentTime = System.currentTimeMillis();
        item.targetObject = "knowledgeList";
        item.params = new ArrayList<>();
        AppNavigator.addItem(item);
    }

    /**
     * Called by the drawer adapter with the chosen channel's child ids and two labels; it rebuilds
     * the filter and reloads from the first page.
     */
    @Override
    public void onItemClick(ArrayList<Integer> chirldIds,String title,String title1) {
        ArrayList<LYHFilterItem> filterItems =new ArrayList<LYHFilterItem>();
        // One filter item per child id; an empty list leaves only the root filter.
        for(int i=0;i<chirldIds.size();i++){
            LYHFilterItem item = new LYHFilterItem();
            item.filterId = chirldIds.get(i);
            filterItems.add(item);
        }
        // The root filterId is appended last, so each request stays limited to the root channel.
        LYHFilterItem filterItem=new LYHFilterItem();
        filterItem.filterId=filterId;
        filterItems.add(filterItem);
        this.filterItems=filterItems;
        // Resetting pageIndex is needed so pageIdx restarts at 0 and the load-more count check
        // starts fresh.
        pageIndex=0;
        // Unlike the first load, which sends 0, this sends the current time in epoch seconds as
        // the start time; type 1 clears the old documents.
        loadDocuments(System.currentTimeMillis()/1000,1);
        drawerLayout.closeDrawers();
        // this.title is the root title field, while title1 is the drawer label of the chosen
        // channel, so the path reads "root>label".
        pathView.setText(this.title+">"+title1);
        titleView13.setText(title);
    }
}
