/*
 * Lists events of action type 5 in a RecyclerView, ten per page, and loads the next page as the
 * user scrolls. loadEvents posts the request for the current pageIdx. On success it appends to
 * events and calls showEvents, which builds the adapter on first use and afterwards only refreshes
 * it. The scroll listener advances pageIdx before calling loadEvents, and both error callbacks
 * step it back, so a failed page is asked for again on the next scroll. The loading flag, set in
 * loadEvents and cleared by each callback, keeps it to one request at a time.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.EventListAdapter;
import com.zalralio.h_doctor.models.LYHEventFilter;
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.models.LYHEventListRequest;
import com.zalralio.h_doctor.net.ApiCallback;
import com.zalralio.h_doctor.net.BaseEntity;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.view.KeyFragLinearManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

public class OpenClassListTab2Fragment extends BaseFragment {
    private RecyclerView recyclerView;

    /**
     * Zero-based index of the page being requested. It is raised by the scroll listener and
     * lowered again if that request fails.
     */
    int pageIdx = 0;
    int pageSize = 10;

    EventListAdapter adapter;
    /**
     * The same list object is given to the adapter, so pages appended here show up after
     * updateList.
     */
    List<LYHEventInfo> events = new ArrayList<>();

    int total;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // An adapter surviving from an earlier view is tied to the old RecyclerView. Dropping it
        // makes showEvents rebuild on the new one from the events already held, with no new
        // request.
        if (adapter != null) {
            adapter = null;
            showEvents();
        } else if (!loading) {
            loadEvents();
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_openclass_tab2, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = (RecyclerView) view.findViewById(R.id.rcy);


    }


    boolean loading;
    boolean hasMore = true;

    /**
     * The first call builds the layout manager, adapter and scroll listener. Later calls only pass
     * hasMore to updateList.
     */
    final void showEvents() {
        if (adapter == null) {
            final KeyFragLinearManager manager = new KeyFragLinearManager(getContext());
            recyclerView.setLayoutManager(manager);

            adapter = new EventListAdapter(events, getContext());
            adapter.hasMore = hasMore;
            recyclerView.setAdapter(adapter);

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    if (!hasMore) {
                        return;
                    }


                    if (loading) {
                        return;
                    }

                    int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                    // At the last visible position, pageIdx moves forward before the request, for
                    // example from 0 to 1, and loadEvents sets loading so later scroll events
                    // wait.
                    if (lastPosition == adapter.getItemCount() - 1) {
                        pageIdx += 1;
                        loadEvents();
                    }
                }
            });
        } else {
            adapter.updateList(hasMore);
        }
    }


    final void loadEvents() {

        loading = true;

        LYHEventListRequest request = new LYHEventListRequest();

        request.head = AppNavigator.getHead(getActivity());


        LYHEventFilter filter = new LYHEventFilter();
        filter.pageIdx = pageIdx;
        filter.pageSize = pageSize;
        request.actionType = 5;
        request.filter = filter;


        HttpsRequestUtils.<BaseEntity<List<LYHEventInfo>>>postJson(getActivity(), request, new ApiCallback<BaseEntity<List<LYHEventInfo>>>(getActivity()) {
            @Override
            public void onXError(Call<ResponseBody> call, Response<ResponseBody> response) {
                loading = false;
                // This undoes the scroll listener's step, for example 3 back to 2, so the same
                // page is requested next time. Page 0 is never lowered.
                if (pageIdx > 0) {
                    pageIdx -= 1;
                }
            }

            @Override
            public void loadSuccess(Call<ResponseBody> call, BaseEntity<List<LYHEventInfo>> listBaseEntity) {
                loading = false;
                List<LYHEventInfo> data = listBaseEntity.data;
                // A null payload only clears loading; no rows are added and the adapter is not
                // touched.
                if (data != null) {
                    // With pageSize 10, an 11-entry reply keeps the first 10 and leaves hasMore
                    // true; 10 or fewer ends paging.
                    if (data != null && data.size() > pageSize) {
                        hasMore = true;
                        data.remove(data.size() - 1);
                    } else {
                        hasMore = false;
                    }

                    events.addAll(data);

                    showEvents();
                }
            }

            @Override
            public void onLoadError(Call<ResponseBody> call, Throwable t) {
                loading = false;
                if (pageIdx > 0) {
                    pageIdx -= 1;
                }
            }
        });
    }
}
