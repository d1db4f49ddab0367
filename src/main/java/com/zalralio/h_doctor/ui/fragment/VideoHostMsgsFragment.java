/*
 * Shows the live messages of one document as a paged list that loads more pages as the user
 * scrolls. onViewCreated builds the adapter over the shared messages list and requests the first
 * page through liveMessageListRequest. Each non-empty page result in onMessageListResult advances
 * pageIndex and nextStartTime, starts fetchLatestMessages to merge the newest page into the top of
 * the list, and appends the page's items at the bottom. The scroll listener asks for another page
 * only after a response has arrived and only if that response was full. Rx subscriptions from the
 * newest-page fetch are collected and disposed in onDestroy.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.LiveMessageAdapter;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.models.LYHCommonFilter;
import com.zalralio.h_doctor.models.LYHGetDocumentDetailResponse;
import com.zalralio.h_doctor.models.LYHLiveMessageItem;
import com.zalralio.h_doctor.models.LYHLiveMessageListRequest;
import com.zalralio.h_doctor.models.LYHLiveMessageListResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.rx.RetrofitClient;
import com.zalralio.h_doctor.util.AppNavigator;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import de.greenrobot.event.EventBus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class VideoHostMsgsFragment extends BaseFragment {
    private SuperRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private LiveMessageAdapter adapter;
    /**
     * The adapter holds this same list instance, so every add here needs notifyDataSetChanged
     * before it shows. The list is created in onViewCreated, so it is null before the view exists.
     */
    public List<LYHLiveMessageItem> messages;
    private LYHGetDocumentDetailResponse documentDetail;
    /**
     * Last parsed page response. It stays null until the first page answers, and while it is null
     * the load-more listener does nothing.
     */
    private LYHLiveMessageListResponse lastResponse;
    private int docId;
    /**
     * Counts the non-empty pages received so far and is sent as the page index of the next
     * request. It starts at 0 in onViewCreated.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * Start time returned by the server with each successful page and sent as filter.startTime in
     * the next page request.
     */
    public long nextStartTime;
    /**
     * Subscriptions from fetchLatestMessages, all disposed in onDestroy.
     */
    private List<Disposable>disposables=new ArrayList<>();




    /**
     * Asks for page 0, with no startTime, through the Retrofit API and merges it into messages
     * without duplicates. The call runs on the io scheduler and the result is handled through the
     * main-thread scheduler.
     */
    private void fetchLatestMessages() {
        LYHLiveMessageListRequest request = new LYHLiveMessageListRequest();
        request.head = AppNavigator.getRequestHead(getContext().getApplicationContext());
        request.docId = docId;
        LYHCommonFilter filter = new LYHCommonFilter();
        filter.pageIdx = 0;
        filter.pageSize = pageSize;
        // 获取最新的一页消息
        request.filter = filter;
        RetrofitClient.getApiService().getLiveMessageListRequest(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LYHLiveMessageListResponse>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(LYHLiveMessageListResponse response) {
                if (response.responseStatus.ack == 0) {
                    // With an empty list the page is taken as it is.
                    if (messages.size() == 0) {
                        messages.addAll(response.items);
                    } else {
                        // 对新获取到的items , 去掉重复部分（已有部分） 将剩余的部分放在ArrayList的前面
                        List<LYHLiveMessageItem> messageItems = (ArrayList<LYHLiveMessageItem>) response.items;
                        if (messageItems != null) {
                            int itemSize = messageItems.size();
                            // Walking the new page from its last item to its first and inserting
                            // each unseen item at index 0 keeps the page's own order at the top.
                            // Example: messages [B, X] and page [A, B, C]. C gives [C, B, X], B is
                            // skipped as already present, and A gives [A, C, B, X].
                            if (itemSize > 0) {
                                // 去重更新
                                for (int i = itemSize - 1; i >= 0; i--) {
                                    // 对新item和原item进行对比，重复时不做任何处理
                                    boolean itemRepetition = false;
                                    for (int j = 0; j < messages.size(); j++) {
                                        // Items are matched by liveMessageId. A match anywhere in
                                        // the current list marks the new item as already shown.
                                        if (messageItems.get(i).liveMessageId.intValue() == messages.get(j).liveMessageId.intValue()) {
                                            itemRepetition = true;
                                        }
                                    }
                                    if (!itemRepetition) {
                                        if (messageItems.size() > 0) {
                                            messages.add(0, messageItems.get(i));
                                        } else {
                                            messages.add(messageItems.get(i));
                                        }
                                    }
                                }
                            }
                        }
                        // Reached only when the list was non-empty. It refreshes the adapter after
                        // the merge.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Handles a page response from liveMessageListRequest. The errorString argument holds the
     * response body and is parsed as LYHLiveMessageListResponse. Only status 0 is parsed; any
     * other status shows a toast if the fragment still has an activity.
     */
    private void onMessageListResult(int status, String errorString, JSONObject jsonObject) {
        if (status == 0) {
            lastResponse = JSON.parseObject(errorString, LYHLiveMessageListResponse.class);
            if (lastResponse.responseStatus.ack == 0) {
                // Saved before the item check, so even an empty page moves the start time used by
                // the next request.
                nextStartTime = lastResponse.nextStartTime;
                List<LYHLiveMessageItem> items = lastResponse.items;
                // An empty or missing item list leaves pageIndex, the list and the adapter
                // untouched.
                if (items != null && items.size() > 0) {
                    pageIndex++;
                    if (pageIndex == 0) {
                        messages.clear();
                    }
                    try {
                        // Starts the newest-page request. Its merge arrives later through the
                        // main-thread scheduler, so it does not run inside this call.
                        fetchLatestMessages();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (lastResponse.items != null && lastResponse.items.size() > 0) {
                        // Appends the page at the bottom in the order the server sent it.
                        messages.addAll(lastResponse.items);
                    }
                    adapter.notifyDataSetChanged();
                }
            } else {
                // ack 1 with errorcode 12 posts SilenceLoginEvent to the default EventBus. Other
                // failures are ignored.
                if (lastResponse.responseStatus.ack == 1 && lastResponse.responseStatus.errorcode == 12) {
                    EventBus.getDefault().post(new SilenceLoginEvent());
                }
            }
        } else if (getActivity() != null) {
            Toast.makeText(getActivity().getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the document detail in the arguments under "response". onCreate reads it back from
     * there to get docId.
     */
    public static VideoHostMsgsFragment newInstance(LYHGetDocumentDetailResponse response) {
        VideoHostMsgsFragment fragment = new VideoHostMsgsFragment();
        Bundle args = new Bundle();
        args.putSerializable("response", response);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 获取文档对应的消息列表
     */
    public void liveMessageListRequest() {
        // Requests page pageIndex of pageSize messages for docId, starting at nextStartTime, and
        // sends the result to onMessageListResult. getContext() must be non-null, so this must be
        // called while the fragment is attached.
        LYHLiveMessageListRequest request = new LYHLiveMessageListRequest();
        request.head = AppNavigator.getRequestHead(getContext().getApplicationContext());
        request.docId = docId;
        LYHCommonFilter filter = new LYHCommonFilter();
        filter.pageIdx = pageIndex;
        filter.pageSize = pageSize;

        filter.startTime = nextStartTime;
        request.filter = filter;
        HttpsRequestUtils.postJson(request, (status, errorString, jsonObject) -> VideoHostMsgsFragment.this.onMessageListResult(status, errorString, jsonObject));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, docId stays 0 and documentDetail stays null.
        if (getArguments() != null) {
            documentDetail = (LYHGetDocumentDetailResponse) getArguments().getSerializable("response");
            docId = documentDetail.basic.docId;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_host_msgs, null);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing each subscription keeps pending fetchLatestMessages results from changing the
        // list or the adapter after destruction.
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
    }
    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onViewCreated(View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rc_host_msgs);

        messages = new ArrayList<>();

        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new LiveMessageAdapter(getActivity(), messages);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Paging state is reset each time the view is created, before the first request below
        // reads it.
        pageIndex = 0;
        pageSize = 40;
        nextStartTime = 0;
        liveMessageListRequest();
        recyclerView.setOnMoreListener(new OnMoreListener() {

            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // The Handler uses the looper of the thread that calls onMoreAsked and runs the
                // check 200 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        recyclerView.hideMoreProgress();
                        if (lastResponse == null) {
                            return;
                        }
                        // A full page of 40 items means more may follow, so the next page is
                        // requested; a shorter page ends paging. Example: 40 items lead to a
                        // request for page index 1, while 25 items stop.
                        if (lastResponse.items != null && lastResponse.items.size() == pageSize) {
                            liveMessageListRequest();
                        }
                    }
                }, 200);
            }
        });
    }
}
