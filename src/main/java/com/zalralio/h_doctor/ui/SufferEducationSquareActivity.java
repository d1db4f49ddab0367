/*
 * Shows a paged list of patient-education articles filtered by a single article type. The type
 * choices are a local "全部" entry followed by types cached in preferences, or fetched from the
 * server when the cache is empty. The parallel lists typeNames and typeItems back both the spinner
 * and a chip-style popup grid, so an index from either view is an index into typeItems. Choosing a
 * type resets pageNo and requests with swipe 1, which replaces the list. Scrolling to the end runs
 * a delayed load-more that reads lastResponse and may request the next page with swipe 2, which
 * appends. Each response changes the shared documents list, which the inner adapter holds by
 * reference, and then notifies it.
 */
package com.zalralio.h_doctor.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.GridIndexAdapter;
import com.zalralio.h_doctor.adapter.ItemIndexAdapter;
import com.zalralio.h_doctor.chipslayoutmanager.ChipsLayoutManager;
import com.zalralio.h_doctor.chipslayoutmanager.SpacingItemDecoration;
import com.zalralio.h_doctor.chipslayoutmanager.gravity.IChildGravityResolver;
import com.zalralio.h_doctor.models.LYHDataForItem;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHFilterGroup;
import com.zalralio.h_doctor.models.LYHFilterItem;
import com.zalralio.h_doctor.models.LYHGetDocumentListRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentListResponse;
import com.zalralio.h_doctor.models.LYHGetStaticDataRequest;
import com.zalralio.h_doctor.models.LYHGetStaticDataResponse;
import com.zalralio.h_doctor.models.LYHSortRequestInfo;
import com.zalralio.h_doctor.models.LYHStaticDataItem;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.view.GlideRoundTransform;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

// 患教广场
public class SufferEducationSquareActivity extends SimpleBaseActivity implements GridIndexAdapter.onGridItemClickLister {
    /**
     * Index of the next page to request. It is reset to 0 on every type change and advanced by one
     * after each successful document response, so load-more asks for the page after the last one
     * received.
     */
    private int pageNo;
    private int pageSize;
    /**
     * Most recent successful document response. Load-more reads only its first doc group to decide
     * whether another page exists; it stays null until a response succeeds.
     */
    private LYHGetDocumentListResponse lastResponse;
    /**
     * Starts as the current date converted by FunctionUtil, and is replaced by the first group's
     * nextTime when a load-more check finds a page shorter than 20.
     */
    private long nextTime;

    private SuperRecyclerView articleList;
    private ItemIndexAdapter typeSpinnerAdapter;
    private AppCompatSpinner typeSpinner;
    private TextView typeText;
    private ImageView typeImage;
    /**
     * Display strings kept in the same order as typeItems; both the spinner adapter and the popup
     * grid adapter read this same list.
     */
    ArrayList typeNames;
    List<LYHStaticDataItem> typeItems;
    /**
     * vint of the type last chosen from the spinner or the grid, reused by load-more so that
     * further pages stay in the same type.
     */
    private int selectedTypeId;
    private RecyclerView typesRecycler;
    private PopupWindow typePopup;
    /**
     * The same list instance is handed to the articles adapter, so clearing or appending here
     * changes what the adapter shows once it is notified.
     */
    public ArrayList<LYHDocumentItem> documents;
    private SufferEducationArticlesAdapter articlesAdapter;
    private LinearLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setTitle("患教库");
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_suffer_education_square);
        // The value 20 also appears as a literal in the request and in the full-page checks, so
        // all of them must change together.
        pageSize = 20;
        pageNo = 0;
        nextTime = FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate());

        documents = new ArrayList<LYHDocumentItem>();
        articleList = (SuperRecyclerView) findViewById(R.id.rv_articles);
        articlesAdapter = new SufferEducationArticlesAdapter(documents, SufferEducationSquareActivity.this);
        layoutManager = new LinearLayoutManager(this);
        articleList.setLayoutManager(layoutManager);
        articleList.setAdapter(articlesAdapter);

        // The "all" entry is built locally and added first, so it always sits at index 0 of
        // typeItems and typeNames, ahead of any cached or fetched types.
        LYHStaticDataItem allType = new LYHStaticDataItem();
        allType.vint = 20;
        allType.vstr = "全部";
        allType.index = 100;//类型全部的idx应该是特殊值
        typeNames = new ArrayList();
        typeItems = new ArrayList<>();
        ArrayList<LYHStaticDataItem> squareTypes = MyPreference.getSquareTypes();
        typeItems.add(allType);
        // Cached types are appended after the "all" entry. When the cache is empty, the fetch
        // below appends the server's types to the same two lists later.
        if (squareTypes != null && squareTypes.size() > 0) {
            typeItems.addAll(squareTypes);
        }
        // Names are added in typeItems order so that spinner position i maps to typeItems.get(i).
        for (int i = 0; i < typeItems.size(); i++) {
            typeNames.add(typeItems.get(i).vstr);
        }

        typeSpinner = (AppCompatSpinner) findViewById(R.id.sp_open_course);
        typeSpinnerAdapter = new ItemIndexAdapter(typeNames, this);
        typeSpinner.setAdapter(typeSpinnerAdapter);
        // The server is asked only when nothing is cached; its response stores the types and
        // refreshes the spinner.
        if (squareTypes == null || squareTypes.size() < 1) {
            getStaticDataRequest();
        }
        typeText = (TextView) findViewById(R.id.tv_type);
        typeText.setOnClickListener(this);
        typeImage = (ImageView) findViewById(R.id.im_type);
        // Android spinners also report their initial selection, which is how the first page for
        // the entry at position 0 gets requested.
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String currentType = typeSpinner.getSelectedItem().toString();
                typeText.setText(currentType);
                // Starting again from page 0 with swipe 1 makes the response clear the list
                // instead of appending to what the previous type loaded.
                pageNo = 0;
                int typeId = typeItems.get(i).vint;
                selectedTypeId = typeId;
                getDocumentListRequest(typeId, pageNo, 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //数据加载监听接口
        articleList.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(final int overallItemsCount, final int itemsBeforeMore, final int maxLastVisiblePosition) {
                // 延时1s加载数据
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (lastResponse == null) {
                            articleList.hideMoreProgress();
                        } else if (lastResponse.docGroups.get(0).hasMoreDoc == 0) {
                            articleList.hideMoreProgress();
                        } else {
                            articleList.hideMoreProgress();
                            long nextTimeR = lastResponse.docGroups.get(0).nextTime;
                            int amount = lastResponse.docGroups.get(0).count;
                            int gotAmount = lastResponse.docGroups.get(0).documents.size();
                            int typeId = selectedTypeId;
                            // A full page of 20 requests the next page, using pageNo as already
                            // advanced by the last response. For example, after the first page
                            // pageNo is 1, so page 1 is fetched with swipe 2 and appended.
                            if (gotAmount == 20) {
                                getDocumentListRequest(typeId, pageNo, 2);
                                articleList.hideMoreProgress();
                            } else {
                                // A short page requests nothing further; pageNo goes back to 0 and
                                // nextTime takes the group's nextTime.
                                pageNo = 0;
                                nextTime = nextTimeR;
                                articleList.hideMoreProgress();
                            }
                        }
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SufferEducationSquareActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SufferEducationSquareActivity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the popup while the activity is destroyed avoids a window that outlives its
        // activity.
        if (typePopup != null && typePopup.isShowing()) {
            typePopup.dismiss();
        }
    }

    /*
     * pageNo：翻页，从0开始
     * swipe：1表示执行下拉刷新，2表示上拉加载更多,这个标志用来判断响应时要不要清空
     * typeId:文章类型，取值去类型类表，如果是全部，取20
     * */
    public void getDocumentListRequest(int typeId, final int pageNo, final int swipe) {
        // Builds a single filter group holding one filter item whose filterId is the chosen type
        // id, and adds paging through the sort info.
        LYHGetDocumentListRequest docRequest = new LYHGetDocumentListRequest();
        LYHFilterGroup filterGroupChannelLdm = new LYHFilterGroup();
        filterGroupChannelLdm.filterGroupId = 1;
        filterGroupChannelLdm.name = "患教列表";
        List<LYHFilterItem> itemss = new ArrayList<>();
        LYHFilterItem itemChannelLdm = new LYHFilterItem();
        itemChannelLdm.filterId = typeId;
        itemChannelLdm.type = 1;
        itemss.add(itemChannelLdm);
        filterGroupChannelLdm.items = itemss;
        List<LYHFilterGroup> gorupss = new ArrayList<>();
        gorupss.add(filterGroupChannelLdm);
        docRequest.filters = gorupss;
        LYHSortRequestInfo sortRequestInfo = new LYHSortRequestInfo();
        // The page index comes from the parameter, which shadows the field of the same name; the
        // page size is the fixed 20.
        sortRequestInfo.pageIdx = pageNo;
        sortRequestInfo.pageSize = 20;
        docRequest.sort = sortRequestInfo;
        // Every request carries the common head that FunctionUtil builds from this activity.
        docRequest.head = FunctionUtil.getRequestHead(SufferEducationSquareActivity.this);
        LogUtils.d("getDocumentListRequest", JSON.toJSONString(docRequest));
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + docRequest.path)
                .content(JSON.toJSONString(docRequest))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure, the refresh spinner, the more-progress indicator and the
                        // loading-more state are all turned off. pageNo is not advanced, so the
                        // next attempt asks for the same page again.
                        articleList.getSwipeToRefresh().setRefreshing(false);
                        articleList.hideMoreProgress();
                        articleList.setLoadingMore(false);
                        Toast.makeText(SufferEducationSquareActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LYHGetDocumentListResponse responseItemList = JSON.parseObject(response, LYHGetDocumentListResponse.class);
                        // Only ack 0 is handled. Any other ack leaves the list, lastResponse and
                        // pageNo unchanged and shows no message.
                        if (responseItemList.responseStatus.ack == 0) {
                            lastResponse = responseItemList;
                            int number = responseItemList.docGroups.get(0).documents.size();
                            // The qualified field is needed here because the pageNo parameter
                            // shadows it inside this method.
                            SufferEducationSquareActivity.this.pageNo++;
                            articleList.getSwipeToRefresh().setRefreshing(false);
                            // swipe 1, a type change, replaces the whole list; any other value
                            // appends the new page after the existing documents.
                            if (swipe == 1) {
                                documents.clear();
                                documents.addAll(responseItemList.docGroups.get(0).documents);
                                articlesAdapter.notifyDataSetChanged();
                                if (number == 20) {
                                    articleList.getSwipeToRefresh().setRefreshing(false);
                                } else {
                                    articleList.getSwipeToRefresh().setRefreshing(false);
                                }
                            } else {
                                documents.addAll(responseItemList.docGroups.get(0).documents);
                                articlesAdapter.notifyDataSetChanged();
                                // When appending, a full page of 20 clears the loading-more state
                                // and a shorter page sets it.
                                if (number == 20) {
                                    articleList.setLoadingMore(false);
                                } else {
                                    articleList.setLoadingMore(true);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Tapping the type label opens the popup grid, which offers the same choices as the
        // spinner.
        switch (v.getId()) {
            case R.id.tv_type:
                showPop();
                break;
        }
    }

    public void getStaticDataRequest() {
        // Asks for one static data set, chosen by a fixed dataforId and tagged with
        // AppConfig.version, using the head from FunctionUtil.getHead.
        LYHDataForItem dataForItem = new LYHDataForItem();
        dataForItem.dataforId = 5;
        dataForItem.version = AppConfig.version;
        List<LYHDataForItem> list = new ArrayList<>();
        list.add(dataForItem);
        LYHGetStaticDataRequest getStaticDataRequest = new LYHGetStaticDataRequest();
        getStaticDataRequest.head = FunctionUtil.getHead(SufferEducationSquareActivity.this);
        getStaticDataRequest.dataforItems = list;
        LogUtils.d("getSquareType", JSON.toJSONString(getStaticDataRequest));
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + getStaticDataRequest.path)
                .content(JSON.toJSONString(getStaticDataRequest))
                .build()
                .execute(new StringCallback() {
                    // Failure is silent, so the type choices stay at whatever was already loaded,
                    // which is the "all" entry when nothing was cached.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LYHGetStaticDataResponse staticDataResponse = JSON.parseObject(response, LYHGetStaticDataResponse.class);
                        LogUtils.d("getSquareType", JSON.toJSONString(staticDataResponse));
                        if (staticDataResponse.responseStatus.ack == 0) {
                            // Guards against a missing or empty datas list; only the items of the
                            // first entry are used.
                            if (staticDataResponse.datas != null && staticDataResponse.datas.size() >= 1 && staticDataResponse.datas.get(0) != null) {
                                List<LYHStaticDataItem> squareTypes = staticDataResponse.datas.get(0).items;
                                if (squareTypes != null){
                                    // The types are cached so that later openings skip this fetch,
                                    // then appended after the "all" entry to both parallel lists
                                    // before the spinner is refreshed.
                                    MyPreference.storeSquareTypes(squareTypes);
                                    typeItems.addAll(squareTypes);
                                    for (int i = 0; i < squareTypes.size(); i++) {
                                        typeNames.add(squareTypes.get(i).vstr);
                                    }
                                    typeSpinnerAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });
    }

    public void showPop() {
        // A new popup view and grid adapter are built on each call; the adapter gets typeNames, so
        // a grid position matches a typeItems index.
        View view = getLayoutInflater().inflate(R.layout.pop_grid, null);
        typesRecycler = (RecyclerView) view.findViewById(R.id.rv_types);
        // The chip layout allows at most 8 chips per row, and the resolver centres every chip
        // regardless of its position.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this)
                //set vertical gravity for all items in a row
                .setChildGravity(Gravity.TOP)
                //whether RecyclerView can scroll
                .setScrollingEnabled(true)
                //set maximum views count in a particular row
                .setMaxViewsInRow(8)
                //set gravity resolver where you can determine gravity for item in position
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.CENTER;
                    }
                })
                .build();
        // Spacing of 6 dp and 15 dp is converted to pixels before being passed to the item
        // decoration.
        typesRecycler.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dpToPx(6), DisplayUtils.dpToPx(15)));
        typesRecycler.setLayoutManager(chipsLayoutManager);
        GridIndexAdapter gridListAdapter = new GridIndexAdapter(SufferEducationSquareActivity.this, typeNames);
        typesRecycler.setAdapter(gridListAdapter);
        gridListAdapter.setListner(this);
        // The popup spans the full width and is only as tall as its content needs.
        typePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 弹窗外可触摸
        typePopup.setOutsideTouchable(true);
        // 设置可以获取焦点
        typePopup.setFocusable(true);
        // 设置背景，点击弹窗外可关闭
        typePopup.setBackgroundDrawable(new BitmapDrawable());
        typePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The popup drops down beneath the type label that opened it.
        typePopup.showAsDropDown(findViewById(R.id.tv_type));
    }

    @Override
    public void onGridItemClick(final int position) {
        // Uses the same reset as the spinner: label text, pageNo 0, the selected type id and a
        // replacing request. The spinner's own selection is not changed.
        String squareType = (String) typeNames.get(position);
        typeText.setText(squareType);
        pageNo = 0;
        selectedTypeId = typeItems.get(position).vint;
        getDocumentListRequest(typeItems.get(position).vint, pageNo, 1);
        // The popup is dismissed after the request has been sent; the null check covers a call
        // made before any popup was shown.
        if (typePopup != null && typePopup.isShowing()) {
            typePopup.dismiss();
        }
    }

    /**
     * Renders document rows and, when a header view has been set, a header at position 0 offering
     * create and library actions.
     */
    public class SufferEducationArticlesAdapter extends RecyclerView.Adapter {

        public static final int TYPE_HEADER = 0;  //说明是带有Header的
        public static final int TYPE_NORMAL = 1;
        private View headerView;
        public ArrayList<LYHDocumentItem> list;//文章列表
        public Context mContext;
        LayoutInflater inflater;

        public SufferEducationArticlesAdapter(ArrayList<LYHDocumentItem> objects, Context context) {
            list = objects;
            mContext = context;
            inflater = LayoutInflater.from(context);
        }

        public SufferEducationArticlesAdapter(ArrayList<LYHDocumentItem> objects) {
            list = objects;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder vh = null;
            // Creates a normal article row whenever there is no header or the view type is not the
            // header type; otherwise it wraps the stored header view.
            if (headerView == null || viewType != TYPE_HEADER) {
                View holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suffer_education, parent, false);
                vh = new ArticleListAdapterViewHolder(holder);
            } else {
                vh = new HeaderViewHolder(headerView);
                HeaderViewHolder headerViewHolderTemp = (HeaderViewHolder) vh;
                headerViewHolderTemp.createLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The create action starts the editor activity, and the library action
                        // starts this same activity again.
                        Intent intent = new Intent(mContext, EditSickEducationActivity.class);
                        mContext.startActivity(intent);
                    }
                });
                headerViewHolderTemp.libraryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, SufferEducationSquareActivity.class);
                        mContext.startActivity(intent);
                    }
                });
            }
            return vh;
        }

        /**
         * Stores the header and reports an insertion at position 0 so the RecyclerView lays the
         * header out.
         */
        public void setHeaderView(View mHeaderView) {
            headerView = mHeaderView;
            notifyItemInserted(0);
        }

        public View getHeaderView() {
            return headerView;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int p) {
            int type = getItemViewType(p);
            if (type != TYPE_HEADER) {
                // Converts the holder's layout position to a list index by removing the header
                // offset. For example, layout position 3 with a header maps to documents.get(2).
                final int realPosition = getRealPosition(holder);
                ArticleListAdapterViewHolder articleListAdapterViewHolder = (ArticleListAdapterViewHolder) holder;
                articleListAdapterViewHolder.bindData(list.get(realPosition));
                // The click handler captures realPosition at bind time and opens the detail screen
                // for that document.
                articleListAdapterViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, SufferSquareDetailActivity.class);
                        LYHDocumentItem documentItem = list.get(realPosition);
                        // docId is unboxed to an int extra, and the detail screen also receives
                        // disableComment set to "y".
                        intent.putExtra("docId", documentItem.docId.intValue());
                        intent.putExtra("disableComment", "y");
                        mContext.startActivity(intent);
                    }
                });
                articleListAdapterViewHolder.rootView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning false leaves the touch unconsumed, so the click listener above
                        // still fires.
                        return false;
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public long getItemId(int position) {
            // The item id is simply the adapter position.
            return position;
        }

        public void add(String object) {
            insert(object, list.size());
        }

        public void insert(String object, int index) {

        }

        public void remove(int index) {
            // The element is removed and the removal is reported at the same index, so rows after
            // it shift up.
            list.remove(index);
            notifyItemRemoved(index);
        }

        public void clear() {
            // The size is read before clearing because the range notification needs the old count.
            int previousSize = list.size();
            list.clear();
            notifyItemRangeRemoved(0, previousSize);
        }

        public void addAll(String[] items) {

        }

        public int getRealPosition(RecyclerView.ViewHolder holder) {
            int position = holder.getLayoutPosition();
            return headerView == null ? position : position - 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Reports the header type only for position 0 when a header exists and the list is
            // non-empty; every other case is a normal row.
            int result = TYPE_NORMAL;
            if (list.size() != 0) {
                if (headerView == null) {
                    if (headerView != null) {
                        int realPosition = position - 1;
                    }
                } else if (headerView != null && position == 0) {
                    result = TYPE_HEADER;
                }
            }
            return result;
        }

        /**
         * Looks up each row's views once when the row is inflated, so binding only sets their
         * values.
         */
        public class ArticleListAdapterViewHolder extends RecyclerView.ViewHolder {
            private TextView timeView;//时间
            private ImageView picView;//图片显示
            private TextView typeView;//文章类型
            private TextView readNumView;//阅读数
            private TextView titleView;//文章标题
            private TextView deleteView;
            View rootView;

            public ArticleListAdapterViewHolder(View root) {
                super(root);
                rootView = root;
                typeView = (TextView) rootView.findViewById(R.id.tv_type);
                timeView = (TextView) rootView.findViewById(R.id.tv_time);
                picView = (ImageView) rootView.findViewById(R.id.im_pic);
                deleteView = (TextView) root.findViewById(R.id.tv_delete);
                titleView = (TextView) root.findViewById(R.id.tv_title);
                readNumView = (TextView) rootView.findViewById(R.id.tv_read_num);
            }

            public void bindData(LYHDocumentItem articleBean) {
                // releaseTime is in seconds and DateUtils takes milliseconds. For example,
                // 1,500,000,000 s becomes 1,500,000,000,000 ms. The 1000L makes the product a
                // long, so the result does not overflow int.
                timeView.setText("" + DateUtils.getTime(articleBean.releaseTime * 1000L, DateUtils.DATE_FORMAT));
                readNumView.setText("阅读 " + articleBean.readAmount);
                titleView.setText(articleBean.title + "");
                // Glide loads the picture URL with a rounded-corner transform into the row's image
                // view.
                Glide.with(mContext).load(articleBean.picUrl + "").transform(new GlideRoundTransform(mContext)).into(picView);
                // The type label uses the first channel's name, falls back to "患者教育" when that
                // name is empty, and is hidden when there are no channels.
                if (articleBean != null && articleBean.channels != null && articleBean.channels.size() > 0) {
                    typeView.setText(StringUtils.isEmpty(articleBean.channels.get(0).name) ? "患者教育" : articleBean.channels.get(0).name + "");
                    typeView.setVisibility(View.VISIBLE);
                } else {
                    typeView.setText("");
                    typeView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Holds the header view and its two clickable layouts, which the adapter wires up when it
     * creates the header holder.
     */
    protected class HeaderViewHolder extends RecyclerView.ViewHolder {
        View headerView;
        private RelativeLayout createLayout;
        private RelativeLayout libraryLayout;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerView = itemView;
            createLayout = (RelativeLayout) itemView.findViewById(R.id.fl_create_suffer_article);
            libraryLayout = (RelativeLayout) itemView.findViewById(R.id.fl_library_suffer_articles);
        }
    }
}
