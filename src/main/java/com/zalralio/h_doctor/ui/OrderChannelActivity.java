/*
 * Shows a header of channel tags above a paged list of columnists and keeps both in step with the
 * server. initView starts requestAllChannels, whose reply fills tagNames and channelTypes side by
 * side and builds the TagGroup and TagFlowLayout. Then, unless AppConfig.versionCode is 0,
 * loadUserConfig fetches the saved channels and checks the matching tags. Meanwhile
 * getColumnistRequest fills the shared columnists list page by page, driven by pageIndex and the
 * load-more container, and EventBus events replace single items. onPause turns the selected tag
 * names back into channel types and stores them with the columnists.
 */
package com.zalralio.h_doctor.ui;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.ArticleBean;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.UserInfoEvent;
import com.zalralio.h_doctor.flowLayout.FlowLayout;
import com.zalralio.h_doctor.flowLayout.TagAdapter;
import com.zalralio.h_doctor.flowLayout.TagFlowLayout;
import com.zalralio.h_doctor.loadmore.LoadMoreContainer;
import com.zalralio.h_doctor.loadmore.LoadMoreHandler;
import com.zalralio.h_doctor.loadmore.LoadMoreListViewContainer;
import com.zalralio.h_doctor.models.LYHChannelType;
import com.zalralio.h_doctor.models.LYHColumnistFilter;
import com.zalralio.h_doctor.models.LYHColumnistItem;
import com.zalralio.h_doctor.models.LYHDataForItem;
import com.zalralio.h_doctor.models.LYHGetColumnistRequest;
import com.zalralio.h_doctor.models.LYHGetColumnistResponse;
import com.zalralio.h_doctor.models.LYHGetStaticDataRequest;
import com.zalralio.h_doctor.models.LYHGetStaticDataResponse;
import com.zalralio.h_doctor.models.LYHGetUserConfigRequest;
import com.zalralio.h_doctor.models.LYHGetUserConfigResponse;
import com.zalralio.h_doctor.models.LYHSetUserConfigRequest;
import com.zalralio.h_doctor.models.LYHSetUserConfigResponse;
import com.zalralio.h_doctor.models.LYHStaticData;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.LYHDialog;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.view.CheckableLinearLayout;
import com.zalralio.h_doctor.view.CircleImageView;
import com.zalralio.h_doctor.view.TagGroup;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * Lets the user pick channel tags and columnists. The choices are read from the server and saved
 * locally on pause once the selection has loaded.
 */
@Deprecated
public class OrderChannelActivity extends SimpleBaseActivity {

    private TextView beginView;
    /**
     * Backing list shared by reference with columnistAdapter, so each change here is followed by
     * notifyDataSetChanged; it is also stored on pause and sent by saveSubscription.
     */
    private ArrayList<LYHColumnistItem> columnists;
    private ListView listView;
    private TagGroup tagGroup;
    private TagFlowLayout tagFlowLayout;

    private TextView columnView;
    private TextView actionView5;
    private TextView titleView9;
    private TextView loadMoreView;
    /**
     * Kept parallel to channelTypes and to the TagGroup children: index i names the same channel
     * in all three, which requestUserConfig relies on when it checks children by position.
     */
    private ArrayList<String> tagNames;
    /**
     * Scratch reference, overwritten for each item while channelTypes is built.
     */
    private LYHChannelType channelType;
    private ArrayList<LYHChannelType> channelTypes;
    private LYHGetUserConfigResponse userConfigResponse;

    /**
     * Zero-based page of columnists last requested; load-more raises it and a failed page lowers
     * it again.
     */
    private int pageIndex;
    /**
     * Set once the tags reflect the server state, either on the versionCode 0 path or after a
     * successful user-config reply; until then onPause does not write the unchecked tag set over
     * the stored titles.
     */
    private boolean selectionLoaded;

    private List<LYHColumnistItem> columnistPage;
    ColumnistAdapter columnistAdapter;
    LoadMoreListViewContainer loadMoreContainer;

    /**
     * Row views found once per inflated row and kept in the row's tag, so recycled rows skip
     * findViewById.
     */
    class ViewHolder {
        private TextView titleView;
        private TextView authorView;
        private TextView subscribeButton;
        private ImageView iconView;
        private FrameLayout subscribeLayout;
        private TextView countView;
        private ImageView columnImage;
        private CheckableLinearLayout itemLayout;
    }

    class ColumnistAdapter extends BaseAdapter {

        private List<LYHColumnistItem> columnists;
        private Context context;
        private LayoutInflater inflater;

        public ColumnistAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        /**
         * The constructor initView uses; it keeps the caller's list object itself, so edits to
         * columnists show up after notifyDataSetChanged.
         */
        public ColumnistAdapter(List<LYHColumnistItem> columnists, Context context) {
            this.columnists = columnists;
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return columnists.size();
        }

        @Override
        public LYHColumnistItem getItem(int position) {
            return columnists.get(position);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // A fresh row is inflated and its holder filled; a recycled row brings its holder back
            // from the tag.
            if (view == null) {
                view = inflater.inflate(R.layout.item_column, null);
                holder = new ViewHolder();

                holder.titleView = (TextView) view.findViewById(R.id.tv_title);
                holder.subscribeLayout = (FrameLayout) view.findViewById(R.id.fl_subscription);
                holder.authorView = (TextView) view.findViewById(R.id.tv_author);
                holder.subscribeButton = (TextView) view.findViewById(R.id.iv_subscription);
                holder.columnImage = (CircleImageView) view.findViewById(R.id.iv_column);
                holder.countView = (TextView) view.findViewById(R.id.tv_count);


                view.setTag(holder);
            } else {
                holder = (OrderChannelActivity.ViewHolder) view.getTag();
            }

            // i is an adapter index; the ListView header is not counted here, unlike in the item
            // click handler.
            final LYHColumnistItem item = getItem(i);
            bindItem(item, holder);
            return view;
        }

        private void bindItem(final LYHColumnistItem item1, ViewHolder holder) {
            holder.titleView.setText(item1.name);
            holder.authorView.setText(item1.desc);

            // A null count leaves the count view untouched, which for a recycled row means the
            // previous item's state.
            if (item1.documentCount != null) {
                if (item1.documentCount.intValue() > 0) {
                    holder.countView.setText(item1.documentCount + "篇");
                    holder.countView.setVisibility(View.GONE);
                } else {
                    holder.countView.setVisibility(View.GONE);
                }
            }

            // isSubscribe 1 draws the grey subscribed style; any other value draws the red
            // subscribe style.
            if (1 == item1.isSubscribe.intValue()) {
                holder.subscribeButton.setBackgroundResource(R.drawable.bg_shape_grey);
                holder.subscribeButton.setText("已订");
                holder.subscribeButton.setTextColor(Color.parseColor("#7d4648"));
            } else {
                holder.subscribeButton.setBackgroundResource(R.drawable.bg_shape_red);
                holder.subscribeButton.setText("订阅");
                holder.subscribeButton.setTextColor(Color.parseColor("#e5232d"));
            }

            holder.subscribeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Unless versionCode is 1, a tap only opens login and leaves the item
                    // unchanged; the click is tracked before each return.
                    if (AppConfig.versionCode != 1) {
                        AppNavigator.goLogin(OrderChannelActivity.this, 0, null);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }

                    // Only the local flag flips and the row redraws; no request is sent here, and
                    // the flag reaches the server through the columnists list in saveSubscription.
                    if (1 == item1.isSubscribe.intValue()) {
                        item1.isSubscribe = 0;
                        notifyDataSetChanged();
                    } else {
                        item1.isSubscribe = 1;
                        notifyDataSetChanged();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            // The image is requested at 62 dp square, and the default column icon is shown if
            // loading fails.
            Glide.with(context).load(item1.url)
                    .override(DisplayUtils.dpToPx(62), DisplayUtils.dpToPx(62))
                    .error(R.drawable.ic_column_default).into(holder.columnImage);
        }
    }

    /**
     * Only replies with responseCode 0 and ack 0 change state; any other reply leaves the tags
     * empty and selectionLoaded false.
     */
    private void requestStaticData(LYHGetStaticDataRequest staticDataRequest) {

        HttpsRequestUtils.postJson(staticDataRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int responseCode, String responseMessage, JSONObject response) {

                if (responseCode == 0) {
                    LYHGetStaticDataResponse staticDataResponse = new GsonParser<>(LYHGetStaticDataResponse.class).parse(response.toString());

                    if (staticDataResponse != null && staticDataResponse.responseStatus.ack == 0) {
                        staticDataList = staticDataResponse.datas;
                        // Each item of each group becomes one tag. order restarts at 0 per group,
                        // so two groups of three give orders 0,1,2,0,1,2. Both lists are appended
                        // together, which keeps their indices aligned.
                        for (LYHStaticData staticData : staticDataList) {

                            for (int i = 0; i < staticData.items.size(); i++) {
                                tagNames.add(staticData.items.get(i).vstr);

                                channelType = new LYHChannelType();
                                channelType.channelId = staticData.items.get(i).vint;
                                channelType.channelName = staticData.items.get(i).vstr;

                                channelType.order = i;
                                channelTypes.add(channelType);
                            }

                        }

                        tagGroup.setTags(tagNames);
                        // This first adapter marks nothing selected; requestUserConfig replaces it
                        // once the saved channels are known.
                        tagFlowLayout.setAdapter(new TagAdapter<LYHChannelType>(channelTypes) {

                            @Override
                            public View getView(FlowLayout parent, int position, LYHChannelType t) {
                                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tv,
                                        tagFlowLayout, false);
                                tv.setText(t.channelName);
                                return tv;
                            }
                        });

                        ArrayList<String> checkNames = tagGroup.getSelectedTags();

                        // With versionCode 0 no user config is fetched and the unchecked tags
                        // count as loaded. Otherwise the fetch starts only now, after the tags
                        // exist, because its reply checks tags by index.
                        if (AppConfig.versionCode == 0) {
                            selectionLoaded = true;
                            return;
                        }else {
                            loadUserConfig();
                        }


                    } else if (staticDataResponse != null && 1 == staticDataResponse.responseStatus.ack) {
                        int errorCode = staticDataResponse.responseStatus.errorcode;
                    }
                }
            }
        });
    }

    /**
     * Asks for static data set 1 at the app's current version; requestStaticData handles the
     * reply.
     */
    private void requestAllChannels() {
        LYHDataForItem dataForItem = new LYHDataForItem();
        dataForItem.dataforId = 1;
        dataForItem.version = AppConfig.version;

        List<LYHDataForItem> dataForItems = new ArrayList<>();
        dataForItems.add(dataForItem);

        LYHGetStaticDataRequest staticDataRequest = new LYHGetStaticDataRequest();
        staticDataRequest.head = AppNavigator.getHead(this);
        staticDataRequest.dataforItems = dataForItems;
        requestStaticData(staticDataRequest);

        // Serialised only for the debug log, after the request has already been sent.
        String requestString = JSON.toJSONString
                (staticDataRequest);

        LogUtils.d("getAllChannel",requestString);

    }

    List<LYHStaticData> staticDataList;

    /**
     * On success it stores the response and marks the selection loaded even when no channels come
     * back; in that case the tags stay unchecked.
     */
    private void requestUserConfig(LYHGetUserConfigRequest useConfigRequset){
        HttpsRequestUtils.postJson(useConfigRequset, new OnHttpResultListener() {
            @Override
            public void onResult(int responseCode, String responseMessage, JSONObject response) {

                if (responseCode == 0) {
                    LYHGetUserConfigResponse staticDataResponse = new GsonParser<>(LYHGetUserConfigResponse.class).parse(response.toString());

                    if (staticDataResponse != null && staticDataResponse.responseStatus.ack == 0) {
                        userConfigResponse = staticDataResponse;
                        selectionLoaded = true;

                        if (userConfigResponse == null || userConfigResponse.channels == null || userConfigResponse.channels.size() == 0 ){
                            return;
                        }

                        if (userConfigResponse.channels == null || userConfigResponse.channels.size() == 0){
                            return;
                        }

                        final List<LYHChannelType> types1 = userConfigResponse.channels;

                        // Replaces the flow-layout adapter so that setSelected pre-selects each
                        // channel whose channelId matches a saved one.
                        tagFlowLayout.setAdapter(new TagAdapter<LYHChannelType>(channelTypes) {

                            @Override
                            public View getView(FlowLayout parent, int position, LYHChannelType t) {
                                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tv,
                                        tagFlowLayout, false);
                                tv.setText(t.channelName);
                                return tv;
                            }

                            @Override
                            public boolean setSelected(int position, LYHChannelType t) {

                                for (LYHChannelType type : types1) {
                                    if (type.channelId.intValue() == t.channelId.intValue()){
                                        return true;
                                    }
                                }
                                return false;
                            }


                        });

                        ArrayList<String> checkNames = new ArrayList<>();

                        for (int i = 0; i < types1.size(); i++) {
                            checkNames.add(types1.get(i).channelName);
                        }

                        // Checks TagGroup children by name and takes child i to be tagNames[i];
                        // for example, tags [A,B,C] with saved [C] check child 2.
                        for (int i = 0 ; i < tagNames.size() ; i++) {
                            for (String checkName : checkNames) {
                                if (checkName.equals(tagNames.get(i))){
                                    TagGroup.TagView view = (TagGroup.TagView)tagGroup.getChildAt(i);
                                    view.setChecked(true);
                                }
                            }
                        }


                        // The server's saved channels are written locally at once, before the user
                        // changes anything.
                        PreferenceStore.storeTitles((ArrayList<LYHChannelType>) types1);

                    }
                }
            }
        });

    }
    /**
     * Called from requestStaticData once the tags exist and from onNewIntent; it must not run
     * before the tags are built, because the reply indexes TagGroup children.
     */
    private void loadUserConfig(){

        // 每次进来都应该去查下用户的配置，然后设置在控件上

        LYHGetUserConfigRequest useConfigRequest = new LYHGetUserConfigRequest();
        useConfigRequest.head = AppNavigator.getHead(this);
        useConfigRequest.actionType = 1;
        // 读取数据
        requestUserConfig(useConfigRequest);

    }
    /**
     * A successful save posts UserInfoEvent for subscribers that reload user data.
     */
    private void postUserConfig(LYHSetUserConfigRequest useConfigRequest) {
        HttpsRequestUtils.postJson(useConfigRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int responseCode, String responseMessage, JSONObject response) {

                if (responseCode == 0) {
                    LYHSetUserConfigResponse staticDataResponse = new GsonParser<>(LYHSetUserConfigResponse.class).parse(response.toString());

                    if (staticDataResponse != null && staticDataResponse.responseStatus.ack == 0) {
                        EventBus.getDefault().post(new UserInfoEvent());

                    } else if (staticDataResponse != null && 1 == staticDataResponse.responseStatus.ack) {
                        int errorCode = staticDataResponse.responseStatus.errorcode;
                    }
                }
            }
        });
    }


    /**
     * Sends the current columnists and the selected channels. Names map back to channel types by
     * equality, so a selected name matches every channel that carries it.
     */
    private void saveSubscription(){
        // 下面用于订阅处理
        LYHSetUserConfigRequest useConfigRequest = new LYHSetUserConfigRequest();
        useConfigRequest.head = AppNavigator.getHead(this);
        useConfigRequest.Columnists = columnists;

        ArrayList<String> checkNames = tagGroup.getSelectedTags();
        ArrayList<LYHChannelType> channelTypes1 = new ArrayList<LYHChannelType>();

        for (String checkName : checkNames) {
            for (LYHChannelType channelType : channelTypes) {
                if (channelType.channelName.equals(checkName)){
                    channelTypes1.add(channelType);
                }
            }
        }
        useConfigRequest.channels = channelTypes1;

        String requestString = JSON.toJSONString
                (useConfigRequest);

        postUserConfig(useConfigRequest);

    }
    @Override
    public void initView() {
        super.initView();
        // The header holding the tags is inflated separately below and added to the list.
        setContentView(R.layout.activity_subscriber);
        titleView9 = (TextView) findViewById(R.id.tv_title);
        actionView5 = (TextView) findViewById(R.id.tv_action);
        beginView = (TextView) findViewById(R.id.tv_begin);
        actionView5.setTextColor(Color.GRAY);
        actionView5.setClickable(false);
        actionView5.setText("");
        loadMoreView = new TextView(this);
        columnistPage = new ArrayList<>();
        channelTypes = new ArrayList<>();

        listView = (ListView) findViewById(R.id.lv_subscribe);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        columnists = new ArrayList<>();

        int type = getIntent().getIntExtra("type", 0);

        View view = getLayoutInflater().inflate(R.layout.subscribe_top, null);

        columnView = (TextView) view.findViewById(R.id.tv_column);
        tagGroup = (TagGroup) view.findViewById(R.id.tag_group);
        tagFlowLayout = (TagFlowLayout) view.findViewById(R.id.tag_flow);

        // A type extra of 1 shows the column title and the begin button; both branches build the
        // adapter the same way.
        if (1 == type) {
            columnistAdapter = new ColumnistAdapter(columnists, this);
            columnView.setVisibility(View.VISIBLE);
            beginView.setVisibility(View.VISIBLE);
        } else {
            columnistAdapter = new ColumnistAdapter(columnists, this);
            beginView.setVisibility(View.GONE);
        }

        SparseBooleanArray checkedPositions;

        checkedPositions = listView.getCheckedItemPositions();
        // Added as a non-selectable header before the adapter is set, so list position 0 is the
        // header and item clicks subtract 1 to index columnists.
        listView.addHeaderView(view, null, false);

        listView.setAdapter(columnistAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(OrderChannelActivity.this, ColumnistDetailActivity.class);
                // For example, list position 3 opens columnists[2].
                intent.putExtra("columnId", columnists.get(position - 1).ID.intValue());
                intent.putExtra("position",position-1);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        listView.setFooterDividersEnabled(false);

        int size = listView.getCheckedItemPositions().size();

        // Channels and the first columnist page are requested together, and their replies may
        // arrive in either order.
        requestAllChannels();

        pageIndex = 0;
        getColumnistRequest();

        loadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_container);
        loadMoreContainer.setLoadMoreView(loadMoreView);
        loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // The page number is raised before the request; a reply is used only while
                // pageIndex still matches the page it asked for.
                pageIndex++;
                getColumnistRequest();
            }
        });

        int type2 = this.getIntent().getIntExtra("type", 0);

        if (type2 == 1) {
            columnView.setVisibility(View.VISIBLE);
            beginView.setVisibility(View.VISIBLE);
        } else {
            beginView.setVisibility(View.GONE);
        }

        LogUtils.d("onNewIntent", "onNewIntent");

        pageIndex = 0;

        beginView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {

                // The begin button needs at least one selected tag; otherwise a toast asks for one
                // and the screen stays open.
                ArrayList<String> checkNames = tagGroup.getSelectedTags();
                if (checkNames.size() == 0) {
                    LYHDialog.showBottomToast("请选择一种瘤种");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                // Finishing leads to onPause, which stores the selected channels if they have
                // loaded.
                EventBus.getDefault().post(new ArticleBean());

                LogUtils.d("tag_group", "" + checkNames.size());
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("我的订阅");
        // titleView9 is assigned in initView, so this line needs initView to have run already.
        titleView9.setText("我的订阅");


        // The static-data reply appends to tagNames, so it relies on this list existing by the
        // time that reply arrives.
        tagNames = new ArrayList<>();
    }

    /**
     * Receives an updated columnist through EventBus on the main thread and swaps it in for each
     * entry with the same ID, keeping positions; ID 7 at index 2 stays at index 2. The result is
     * copied back into the same list object because the adapter holds that reference.
     */
    public void onEventMainThread(LYHColumnistItem columnistItem) {

        List<LYHColumnistItem> tempColumns = new ArrayList<>();
        // 用传入的条目替换ID相同的条目

        for (int i = 0; i < columnists.size(); i++) {
            LYHColumnistItem temp = columnists.get(i);
            if (columnists.get(i).ID.intValue() == columnistItem.ID.intValue()) {

                temp = columnistItem;
            }

            tempColumns.add(temp);
        }

        columnists.clear();
        columnists.addAll(tempColumns);

        columnistAdapter.notifyDataSetChanged();


    }

    /**
     * Requests the page at pageIndex with 40 items per page; requestPage freezes that number for
     * the reply check.
     */
    public void getColumnistRequest() {
        LYHGetColumnistRequest columnistRequest = new LYHGetColumnistRequest();
        columnistRequest.head = AppNavigator.getRequestHead(this);

        LYHColumnistFilter filter = new LYHColumnistFilter();
        final int requestPage = pageIndex;
        filter.pageIdx = requestPage;
        filter.pageSize = 40;
        columnistRequest.filter = filter;


        HttpsRequestUtils.postJson(columnistRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int responseCode, String responseMessage, JSONObject response) {
                // A reply for a page other than the current one is stale and ignored.
                if (requestPage != pageIndex) {
                    return;
                }
                if (responseCode == 0) {

                    // Parsed from responseMessage with fastjson, not from the JSONObject argument.
                    LYHGetColumnistResponse columnistResponse = JSON.parseObject(responseMessage, LYHGetColumnistResponse.class);

                    // On page 0 the list is cleared before ack is checked, so a rejected first
                    // page leaves it empty.
                    if (pageIndex == 0) {
                        columnists.clear();
                    }
                    if (columnistResponse.responseStatus.ack == 0) {

                        columnistPage = columnistResponse.items;

                        columnists.addAll(columnistPage);
                        columnistAdapter.notifyDataSetChanged();

                        // Fewer than 20 items marks the end: a reply of 15 stops further load-more
                        // calls, while 20 to 40 items keep it open.
                        if (columnistPage.size() < 20) {
                            loadMoreContainer.loadMoreFinish(false, false);
                        }

                        return;
                    }

                    // A failed page is requested again on the next load-more.
                    if (pageIndex > 0) {
                        pageIndex--;
                    }

                    // ack 1 with error code 12 posts SilenceLoginEvent to its subscribers;
                    // pageIndex has already been rolled back above.
                    if (columnistResponse.responseStatus.ack == 1 && columnistResponse.responseStatus.errorcode == 12) {
                        EventBus.getDefault().post(new SilenceLoginEvent());

                        return;
                    }

                } else if (pageIndex > 0) {
                    // A non-zero response code rolls back too, so a failed page 3 leaves pageIndex
                    // at 2.
                    pageIndex--;
                }

            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reuses the running instance: it reapplies the type visibility from the new intent, then
        // reloads columnists from page 0 and the saved channels, whose tags already exist from the
        // first load.
        super.onNewIntent(intent);

        int type2 = intent.getIntExtra("type", 0);

        if (type2 == 1) {
            columnView.setVisibility(View.VISIBLE);
            beginView.setVisibility(View.VISIBLE);
        } else {
            beginView.setVisibility(View.GONE);
        }

        LogUtils.d("onNewIntent", "onNewIntent");

        pageIndex = 0;
        getColumnistRequest();
        loadUserConfig();


    }

    /**
     * Every pause stores the selected channels (once the selection has loaded) and the current
     * columnists, then sends a broadcast and a UserInfoEvent.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume for page timing.
        MobclickAgent.onPageEnd("OrderChannelActivity");

        ArrayList<String> checkNames = tagGroup.getSelectedTags();
        ArrayList<LYHChannelType> channelTypes1 = new ArrayList<LYHChannelType>();
        // Names map back to channel types by equality, so a name shared by two channels stores
        // both.
        for (String checkName : checkNames) {
            for (LYHChannelType channelType : channelTypes) {
                if (channelType.channelName.equals(checkName)){
                    channelTypes1.add(channelType);
                }
            }
        }

        int version = AppConfig.versionCode;

        if (selectionLoaded) {
            PreferenceStore.storeTitles(channelTypes1);
        }
        // Columnists are stored on every pause, whether or not the selection has loaded.
        PreferenceStore.storeColumns(columnists);
        // The broadcast and UserInfoEvent go out on every pause, whether or not anything changed.
        sendBroadcast(new Intent("app.milazo.net.update"));
        EventBus.getDefault().post(new UserInfoEvent());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OrderChannelActivity");
    }
}
