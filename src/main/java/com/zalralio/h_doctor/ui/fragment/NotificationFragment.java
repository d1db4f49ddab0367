/*
 * Shows the user's messages as a paged list in a SuperRecyclerView. onCreate saves the current
 * time in seconds under the preference "myMsgTime", keeping the earlier value in lastMessageTime,
 * and requests the first page. onCreateView binds the adapter to the shared messageItems list, so
 * rows added later appear after notifyDataSetChanged. Scrolling near the end triggers onMoreAsked,
 * which waits one second and then loads the next page only if the last response was a full page.
 * pageIndex, loading and lastResponse are shared by the request callbacks and the scroll listener.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.NotificationMessagesAdapter;
import com.zalralio.h_doctor.models.LYHMessageItem;
import com.zalralio.h_doctor.models.LYHMessageListRequest;
import com.zalralio.h_doctor.models.LYHMessageListResponse;
import com.zalralio.h_doctor.models.LYHMyMessageFilter;
import com.zalralio.h_doctor.rx.RetrofitClient;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.StringUtils;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NotificationFragment extends BaseFragment {

    private SuperRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private NotificationMessagesAdapter messagesAdapter;
    /**
     * Zero-based page number sent in each request; it goes up by one after every accepted
     * response, so the next call asks for the following page.
     */
    private int pageIndex;
    private int pageSize;
    private ArrayList<LYHMessageItem> messageItems;
    /**
     * Most recent accepted response; onMoreAsked uses the size of its items to decide whether
     * another page may exist.
     */
    private LYHMessageListResponse lastResponse;
    /**
     * Each subscription made in loadMessages is added here, and onDestroy disposes them so pending
     * requests stop delivering to this fragment.
     */
    private List<Disposable> disposables = new ArrayList<>();
    private long lastMessageTime;
    /**
     * Set when a request starts and cleared in onComplete or onError, so onMoreAsked skips a new
     * request while one is in flight.
     */
    private boolean loading;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.pageIndex = 0;
        pageSize = 25;

        messageItems = new ArrayList<>();

        lastMessageTime=0;

        // The stored value is seconds, not milliseconds, so 1234567 ms is written as "1234"; on
        // first creation there is no earlier value and lastMessageTime stays 0.
        if (StringUtils.isEmpty(MyPreference.getString("myMsgTime"))) {
            lastMessageTime = 0;
            MyPreference.setString("myMsgTime",""+System.currentTimeMillis() / 1000);
        }
        else {
            // The value written by the previous onCreate is read before being overwritten, so
            // lastMessageTime holds that earlier time in seconds.
            lastMessageTime=Long.parseLong(MyPreference.getString("myMsgTime"));
            MyPreference.setString("myMsgTime",""+System.currentTimeMillis() / 1000);
        }
        loadMessages(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_notifications, null);

        recyclerView = (SuperRecyclerView) view.findViewById(R.id.rv_notifications);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        messagesAdapter = new NotificationMessagesAdapter(messageItems, getContext());
        recyclerView.setAdapter(messagesAdapter);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(final int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // After 1000 ms the outcome depends on the size of the last page. With pageSize
                // 25, a page of 25 loads more unless a load is running. A page of 10 resets
                // pageIndex to 0 and calls setBuriedData. An empty or missing page only hides the
                // progress bar.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (lastResponse != null && lastResponse.items != null) {
                            if (lastResponse.items.size() != 0) {

                                if (lastResponse.items.size() == pageSize) {
                                    if (!loading) {
                                        loadMessages(false);
                                    }
                                    recyclerView.hideMoreProgress();
                                } else {
                                    pageIndex = 0;
                                    recyclerView.hideMoreProgress();
                                    FunctionUtil.setBuriedData(getActivity(),1,1,"通知页下拉刷新",1,"NotificationFragment");
                                }
                            } else {
                                recyclerView.hideMoreProgress();
                            }
                        } else {
                            recyclerView.hideMoreProgress();
                        }
                    }
                }, 1000);
            }
        });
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
    public void onDestroy() {
        super.onDestroy();
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
    }

    /**
     * Requests page pageIndex with pageSize rows and actionType 1, running the call on the io
     * scheduler and handling results on the main thread. If refresh is true the list is replaced,
     * otherwise the rows are appended. A response whose ack is not 0 changes nothing, but
     * onComplete still clears loading.
     */
    private void loadMessages(final boolean refresh) {
        LYHMessageListRequest request = new LYHMessageListRequest();
        request.head = FunctionUtil.getHead();
        request.actionType = 1;
        LYHMyMessageFilter myFilter = new LYHMyMessageFilter();
        myFilter.pageIdx = pageIndex;
        myFilter.pageSize = pageSize;
        request.filter=myFilter;
        loading = true;
        RetrofitClient.getApiService().getMyMessageRequest(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LYHMessageListResponse>() {


            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(LYHMessageListResponse lyhMyMessageResponse) {
                // Only ack 0 is accepted; lastResponse and pageIndex keep their old values
                // otherwise, so the same page is requested again next time.
                if (lyhMyMessageResponse.responseStatus.ack == 0) {

                    lastResponse = lyhMyMessageResponse;


                    pageIndex++;

                    if (refresh) {
                        messageItems.clear();
                        if (lyhMyMessageResponse.items != null && lyhMyMessageResponse.items.size() > 0) {
                            messageItems.addAll(lyhMyMessageResponse.items);
                        }
                        messagesAdapter.notifyDataSetChanged();
                    } else {
                        if (lyhMyMessageResponse.items != null && lyhMyMessageResponse.items.size() > 0) {
                            messageItems.addAll(lyhMyMessageResponse.items);
                        }
                        messagesAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
            }

            @Override
            public void onComplete() {
                loading = false;
            }
        });
    }
}
