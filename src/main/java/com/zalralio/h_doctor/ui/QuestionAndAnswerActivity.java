/*
 * Shows a paged list of question-and-answer items fetched from the server, with a channel filter
 * and a sort-order picker opened as popups above the list. getTrends builds each list request from
 * the shared fields channelId, sortOrder, pageIndex and pageSize. On a successful reply it either
 * replaces or extends qaItems, which the list adapter reads directly. Pull-to-refresh and channel
 * or sort picks reset pageIndex to 0 and reload, while load-more appends the next page only when
 * the last good page was full. The channel choices start with a single id-0 entry and are extended
 * by loadChannels, keeping channelTypes and channelNames aligned index for index.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.adapter.ItemIndexAdapter;
import com.zalralio.h_doctor.adapter.GridIndexAdapter;
import com.zalralio.h_doctor.adapter.QuestionAnswerAdapter;
import com.zalralio.h_doctor.bean.VideoBean;
import com.zalralio.h_doctor.chipslayoutmanager.ChipsLayoutManager;
import com.zalralio.h_doctor.chipslayoutmanager.SpacingItemDecoration;
import com.zalralio.h_doctor.chipslayoutmanager.gravity.IChildGravityResolver;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.models.LYHChannelType;
import com.zalralio.h_doctor.models.LYHCommonFilter;
import com.zalralio.h_doctor.models.LYHDataForItem;
import com.zalralio.h_doctor.models.LYHGetQaListRequest;
import com.zalralio.h_doctor.models.LYHGetQaListResponse;
import com.zalralio.h_doctor.models.LYHGetStaticDataRequest;
import com.zalralio.h_doctor.models.LYHGetStaticDataResponse;
import com.zalralio.h_doctor.models.LYHQaFilterGroup;
import com.zalralio.h_doctor.models.LYHQaFilterItem;
import com.zalralio.h_doctor.models.LYHQaItem;
import com.zalralio.h_doctor.models.LYHStaticData;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.ui.mask.CreateQuestionMaskActivity;
import com.zalralio.h_doctor.ui.newui.CertificationHintActivity;
import com.zalralio.h_doctor.ui.question.QuestionCreateOneActivity;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.util.AppNavigator;
import app.util.DisplayUtils;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * Question and answer list screen (deprecated version).
 */
@Deprecated
public class QuestionAndAnswerActivity extends SimpleBaseActivity implements GridIndexAdapter.onGridItemClickLister {

    private LinearLayoutManager layoutManager;
    private SuperRecyclerView articleRecycler;
    /**
     * Disposables collected in onSubscribe so that onDestroy can dispose each one.
     */
    private List<Disposable> subscriptions = new ArrayList<>();
    /**
     * Currently selected channel filter; 0 means getTrends sends no channel filter item at all.
     */
    private int channelId;
    /**
     * Next page to request. It is reset to 0 before every reload and incremented after each reply
     * with ack 0, so once page 0 has arrived it holds 1.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * Backing list shared by reference with articleAdapter. getTrends changes it in place and then
     * notifies, so it must not be reassigned once the adapter is built.
     */
    private List<LYHQaItem> qaItems;
    private QuestionAnswerAdapter articleAdapter;
    private TextView typeLabel, typeText, headerText, timeOrderText;
    private PopupWindow popupWindow;
    private ImageView typeArrow, typeIcon, timeOrderIcon;
    /**
     * Latest parsed list reply, whatever its ack value.
     */
    private LYHGetQaListResponse lastResponse;
    /**
     * Last reply whose ack was 0. Load-more reads its item count to decide whether another page
     * exists.
     */
    private LYHGetQaListResponse validResponse;
    private RecyclerView popupRecycler;
    private ItemIndexAdapter indexAdapter;
    private FrameLayout typeOrderLayout, timeOrderLayout, knowledgeHeader;
    private LinearLayout filterLayout;
    /**
     * Channel entries kept at the same indexes as channelNames; onGridItemClick maps a popup
     * position back to an entry through that shared index.
     */
    private ArrayList<LYHChannelType> channelTypes;
    ArrayList channelNames;
    private TextView publishButton;
    /**
     * Value sent as request.order. It starts at 40 in onCreate and becomes the picked row index, 0
     * or 1, after a choice in showPickerPop.
     */
    private int sortOrder;
    public int initialFlag = 0;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_question_and_answer);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("问答");
        findViewById(R.id.im_go_back).setVisibility(View.GONE);
        findViewById(R.id.im_share).setVisibility(View.GONE);
        // Paging and filter state must be set before the first getTrends call, because that call
        // reads all of these fields to build its request.
        pageIndex = 0;
        pageSize = 25;
        channelId = 0;
        sortOrder = 40;
        qaItems = new ArrayList<>();
        // Initial load: mode 0 replaces qaItems, and channel 0 sends no channel filter.
        getTrends(0, 0);
        LinearLayout llSearch = findViewById(R.id.ll_search);
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QuestionAndAnswerActivity.this, NewsSearchActivity.class);
                startActivity(intent);
            }
        });

        knowledgeHeader = findViewById(R.id.fl_knowledge_header);
        typeOrderLayout = findViewById(R.id.fl_type_order);
        typeLabel = findViewById(R.id.tv_type);
        typeArrow = findViewById(R.id.im_type);
        timeOrderLayout = findViewById(R.id.fl_time_order);
        timeOrderText = findViewById(R.id.tv_time_order);
        timeOrderIcon = findViewById(R.id.im_time_order);

        filterLayout = findViewById(R.id.ll_filter);
        articleRecycler = (SuperRecyclerView) findViewById(R.id.rv_artivles);
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        articleRecycler.addItemDecoration(itemDecoration);
        layoutManager = new LinearLayoutManager(this);
        articleRecycler.setLayoutManager(layoutManager);
        articleRecycler.hideMoreProgress();
        // The adapter shares qaItems, so the clear and addAll calls in getTrends become visible
        // once notifyDataSetChanged runs.
        articleAdapter = new QuestionAnswerAdapter(this, qaItems);
        articleRecycler.setAdapter(articleAdapter);
        timeOrderText = (TextView) findViewById(R.id.tv_time_order);
        timeOrderIcon = findViewById(R.id.im_time_order);
        timeOrderLayout = findViewById(R.id.fl_time_order);
        timeOrderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPickerPop();
            }
        });

        publishButton = findViewById(R.id.tv_publish);

        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When versionCode is not 1 the user is sent to login. Otherwise, a true result
                // from canPublish blocks the create screen, because that method has already shown
                // its own hint screen or toast.
                if (AppConfig.versionCode != 1) {
                    AppNavigator.goLogin(QuestionAndAnswerActivity.this, 0, null);
                    return;
                } else if (canPublish()) {
                    return;
                }

                Intent intent = new Intent(QuestionAndAnswerActivity.this, QuestionCreateOneActivity.class);
                startActivity(intent);
            }
        });

        typeText = (TextView) findViewById(R.id.tv_type);
        typeOrderLayout = findViewById(R.id.fl_type_order);

        typeOrderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
        typeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
        typeIcon = (ImageView) findViewById(R.id.im_type);
        // types is a fresh empty list, so channelTypes ends up holding only the id-0 entry and
        // channelNames holds only its name.
        ArrayList<LYHChannelType> types = new ArrayList<>();
        String all = "全部";
        LYHChannelType allType = new LYHChannelType();
        allType.channelId = 0;
        allType.channelName = all;
        allType.order = 100;
        channelNames = new ArrayList<>();
        channelTypes = new ArrayList<>();
        channelTypes.add(allType);
        if (types.size() > 0) {
            channelTypes.addAll(types);
        }
        for (int i = 0; i < channelTypes.size(); i++) {
            channelNames.add(channelTypes.get(i).channelName);
        }
        indexAdapter = new ItemIndexAdapter(channelNames, this);

        // With only that single entry present, the remaining channels are fetched from the server.
        if (channelTypes.size() == 1) {
            loadChannels();
        }
        // Must run after articleRecycler and layoutManager are assigned, because the listeners it
        // installs use both.
        setupListeners();
    }

    /**
     * 权限检测
     */
    private boolean canPublish() {
        // Returns true when publishing must be blocked and false when it is allowed. A missing
        // user blocks without any message, levels 1 and 3 open the certification hint with
        // level-specific texts, level 4 shows a toast, and level 2 is allowed.
        User user = PreferenceStore.getUserData();
        if (user == null) {

            return true;
        }

        if (AppConfig.versionCode != 1) {
            startActivity(new Intent(this, CertificationHintActivity.class));
            return true;
        }

        if (user.getLevel() == 1) {
            Intent intent = new Intent(this, CertificationHintActivity.class);
            intent.putExtra("hint1", "认证后浏览更多专属内容");
            intent.putExtra("hint2", "问答操作功能仅限认证用户使用。");
            intent.putExtra("hint3", "请点击下方进行认证。");
            startActivity(intent);
            return true;
        } else if (user.getLevel() == 3) {
            Intent intent = new Intent(this, CertificationHintActivity.class);
            intent.putExtra("hint1", "您的认证未通过");
            intent.putExtra("hint2", "本内容仅限通过认证的医务工作者用户使用。");
            intent.putExtra("hint3", "您的认证未通过审核，请核对修改资料,重新提交申请。");
            startActivity(intent);
            return true;
        } else if (user.getLevel() == 4) {
            ToastUtils2.show(
                    getApplicationContext(),
                    "正在审核中"
            );
            return true;
        } else if (user.getLevel() == 2) {
            return false;
        }

        // Levels outside 1 to 4 fall through to here and are allowed, the same as level 2.
        return false;
    }

    /**
     * Requests static data for dataforId 13. On ack 0, it flattens every item of every returned
     * group into a channel entry, taking the id from vint and the name from vstr. The order value
     * restarts at 0 inside each group, so two groups of three items get orders 0,1,2,0,1,2.
     */
    private void loadChannels() {

        LYHDataForItem item = new LYHDataForItem();
        item.dataforId = 13;
        item.version = AppConfig.version;
        List<LYHDataForItem> items = new ArrayList<>();
        items.add(item);

        LYHGetStaticDataRequest request = new LYHGetStaticDataRequest();
        request.head = AppNavigator.getHead(this);
        request.dataforItems = items;

        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int statusCode, String result, JSONObject jsonObject) {

                if (statusCode == 0) {
                    LYHGetStaticDataResponse response = JSON.parseObject(result, LYHGetStaticDataResponse.class);
                    if (response != null && response.responseStatus.ack == 0) {
                        List<LYHStaticData> datas = response.datas;
                        List<LYHChannelType> staticItems = new ArrayList<>();
                        for (LYHStaticData data : datas) {
                            for (int i = 0; i < data.items.size(); i++) {
                                LYHChannelType arrangementVolunteerItem = new LYHChannelType();
                                arrangementVolunteerItem.channelId = data.items.get(i).vint;
                                arrangementVolunteerItem.channelName = data.items.get(i).vstr;
                                arrangementVolunteerItem.order = i;
                                staticItems.add(arrangementVolunteerItem);
                            }
                        }
                        // Both lists are appended in the same sequence, so channelNames at index i
                        // still names channelTypes at index i.
                        channelTypes.addAll(staticItems);
                        for (int i = 0; i < staticItems.size(); i++) {
                            channelNames.add(staticItems.get(i).channelName);
                        }
                        indexAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Wires pull-to-refresh and load-more, each deferred by 1000 ms through a Handler, and may
     * schedule the one-time create-question mask screen.
     */
    private void setupListeners() {
        articleRecycler.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh scrolls to the top, resets paging and reloads the current
                        // channel in replace mode.
                        layoutManager.scrollToPosition(0);
                        pageIndex = 0;
                        getTrends(0, channelId);
                        // The refresh spinner is cleared as soon as the request is sent, not when
                        // its reply arrives.
                        articleRecycler.setRefreshing(false);
                    }
                }, 1000);
            }
        });
        articleRecycler.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(final int numberOfItems, final int numberBeforeMore, final int currentItemPos) {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        articleRecycler.hideProgress();
                        articleRecycler.hideMoreProgress();
                        // Load-more relies only on the last successful page. A full page of 25
                        // items means more may exist, so mode 1 appends page pageIndex, while a
                        // shorter or empty page stops paging. For example, pages of 25 and then 9
                        // items load pages 0 and 1, and the next scroll requests nothing.
                        if (validResponse == null) return;
                        if (validResponse.items == null || validResponse.items.size() < 1) {
                            return;
                        } else {
                            if (validResponse.items.size() == pageSize) {
                                getTrends(1, channelId);
                            } else {
                                articleRecycler.hideMoreProgress();
                            }
                        }
                    }
                }, 1000);
            }
        });

        // The mask appears once per stored value: showing it writes "2.03" under
        // CreateQuestionMask, so later visits with that value skip it.
        if (AppConfig.version == 2.03) {
            String mask = PreferenceStore.getString("CreateQuestionMask");
            if (!"2.03".equals(mask)) {
                // The delay is 1600 milliseconds, which is 1.6 s. The disposable is kept so
                // onDestroy can cancel the emission if the activity closes first.
                Observable.just(new Object())
                        .delay(1600, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                        .subscribeOn(AndroidSchedulers.mainThread())//订阅在主线程
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                subscriptions.add(disposable);
                            }

                            @Override
                            public void onNext(Object o) {
                                // The preference is written before the activity starts, so opening
                                // this screen again does not schedule the mask a second time.
                                PreferenceStore.setString("CreateQuestionMask", "2.03");
                                Intent intent = new Intent(QuestionAndAnswerActivity.this, CreateQuestionMaskActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onError(Throwable throwable) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        }
    }

    /**
     * Builds a list request with filter group 2, adding one filter item only for a nonzero
     * channel, plus the current page index, page size and sort order. Mode i equal to 0 clears
     * qaItems before adding the reply's items, and any other value appends them.
     */
    public void getTrends(int i, int channel) {
        LYHGetQaListRequest request = new LYHGetQaListRequest();
        request.head = AppNavigator.getRequestHead(this);

        LYHQaFilterGroup filterGroup = new LYHQaFilterGroup();
        List<LYHQaFilterItem> list = new ArrayList<>();

        filterGroup.filterGroupId = 2;
        LYHQaFilterItem item = new LYHQaFilterItem();
        item.filterId = channel;
        if (channel != 0) {
            list.add(item);
        }
        filterGroup.items = list;
        request.qaFilterGroup = filterGroup;
        LYHCommonFilter commonFilter = new LYHCommonFilter();
        commonFilter.pageIdx = pageIndex;
        commonFilter.pageSize = pageSize;
        request.order = this.sortOrder;
        request.filter = commonFilter;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int statusCode, String result, JSONObject jsonObject) {
                if (statusCode == 0) {
                    lastResponse = JSON.parseObject(result, LYHGetQaListResponse.class);
                    articleRecycler.hideMoreProgress();
                    // Only ack 0 advances pageIndex and becomes validResponse; any other ack
                    // leaves the list and paging unchanged.
                    if (lastResponse.responseStatus.ack == 0) {
                        validResponse = lastResponse;
                        pageIndex++;
                        // The clear happens after the reply arrives, so the old items stay on
                        // screen while the request is in flight.
                        if (i == 0) {
                            qaItems.clear();
                        }
                        List<LYHQaItem> validList = lastResponse.items;
                        if (lastResponse != null && validList != null && validList.size() > 0) {
                            qaItems.addAll(validList);
                        }
                        // getAdapter() returns articleAdapter, set in onCreate over the same
                        // qaItems list.
                        articleRecycler.getAdapter().notifyDataSetChanged();
                    }
                } else {
                    if (statusCode == 0) {
                        articleRecycler.hideMoreProgress();
                    }
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the popup currently stored in popupWindow can be dismissed here, since each open
        // replaces that field.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }

        for (Disposable disposable : subscriptions) {
            disposable.dispose();
        }
    }

    /**
     * Reloads the first page of the current channel for any event whose level is not 2; a level-2
     * event leaves the list as it is.
     */
    public void onEventMainThread(VideoBean action) {
        if (action.level != 2) {
            pageIndex = 0;
            getTrends(0, channelId);
        }
    }

    /**
     * Click callback from the channel popup. Position i indexes channelTypes, which only works
     * while channelTypes and channelNames stay aligned. It updates the label, resets paging,
     * reloads in replace mode and closes the popup.
     */
    @Override
    public void onGridItemClick(int i) {
        typeText.setText(channelTypes.get(i).channelName);
        pageIndex = 0;
        channelId = channelTypes.get(i).channelId;
        getTrends(0, channelId);
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    //时间序弹窗
    public void showPickerPop() {
        // Builds a new popup on every call and replaces popupWindow. ChipsLayoutManager lays the
        // rows out with at most 8 views per row, each centered.
        View view = getLayoutInflater().inflate(R.layout.pop_grid, null);
        popupRecycler = (RecyclerView) view.findViewById(R.id.rv_types);
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this)
                .setChildGravity(Gravity.TOP)
                .setScrollingEnabled(true)
                .setMaxViewsInRow(8)
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.CENTER;
                    }
                })
                .build();


        popupRecycler.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dpToPx(6), DisplayUtils.dpToPx(8)));
        popupRecycler.setLayoutManager(chipsLayoutManager);
        // The picked row index becomes sortOrder directly, so the order of titles decides the
        // value sent: row 0 sends 0 and row 1 sends 1.
        final ArrayList<String> titles = new ArrayList<>();
        String t1 = "时间排序";
        titles.add(t1);
        String t2 = "热度排序";
        titles.add(t2);
        GridIndexAdapter typeGridAdapter = new GridIndexAdapter(this, titles);
        popupRecycler.setAdapter(typeGridAdapter);
        typeGridAdapter.setListner(new GridIndexAdapter.onGridItemClickLister() {
            @Override
            public void onGridItemClick(int i) {
                timeOrderText.setText(titles.get(i));
                pageIndex = 0;
                // Replaces the initial 40 set in onCreate; after any pick, the value stays at 0 or
                // 1.
                sortOrder = i;
                getTrends(0, channelId);
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }

            }
        });
        popupWindow = new PopupWindow(
                view,
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        );
        // Outside-touchable and focusable, together with a background drawable, let a tap outside
        // the popup or the back key dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Below API 24 the popup drops down from filterLayout. From API 24 on, it is placed at the
        // top of the window, offset 124 dp down.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popupWindow.showAsDropDown(filterLayout);
        } else {
            popupWindow.showAtLocation(filterLayout, Gravity.TOP, 0, DisplayUtils.dpToPx(124));
        }


    }

    /**
     * Opens the channel popup, built the same way as showPickerPop but with 15 dp row spacing and
     * filled from channelNames. This activity is the click listener, so a pick lands in
     * onGridItemClick.
     */
    public void showPop() {
        View view = getLayoutInflater().inflate(R.layout.pop_grid, null);
        popupRecycler = (RecyclerView) view.findViewById(R.id.rv_types);
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this)
                .setChildGravity(Gravity.TOP)
                .setScrollingEnabled(true)
                .setMaxViewsInRow(8)
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.CENTER;
                    }
                })
                .build();


        popupRecycler.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dpToPx(6), DisplayUtils.dpToPx(15)));
        popupRecycler.setLayoutManager(chipsLayoutManager);
        // The adapter gets the same channelNames list that loadChannels appends to, so entries
        // added before opening appear in the grid.
        GridIndexAdapter typeGridAdapter = new GridIndexAdapter(this, channelNames);
        popupRecycler.setAdapter(typeGridAdapter);
        typeGridAdapter.setListner(this);
        popupWindow = new PopupWindow(
                view,
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        );
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popupWindow.showAsDropDown(filterLayout);
        } else {
            // Uses the same 124 dp top offset as the sort popup, so both popups open at the same
            // place on API 24 and above.
            popupWindow.showAtLocation(filterLayout, Gravity.TOP, 0, DisplayUtils.dpToPx(124));
        }


    }
}
