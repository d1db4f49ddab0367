/*
 * Shows one channel's documents in a RecyclerView that loads further pages of pageSize entries as
 * the user scrolls. initData picks the path: the all tab (channelId 0) on its first page runs
 * loadInitialDocuments, which zips three list requests into one merged reply, and every other case
 * calls loadDocumentPage for a single filtered page. Both paths share pageIdx, hasMore, documents
 * and items. Both treat a reply longer than pageSize as a sign that another page exists, and both
 * end in refreshList. refreshList builds the adapter once, installs the scroll listener that calls
 * loadDocumentPage when the last row shows, and afterwards only refreshes the adapter.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.DocumentListAdapter;
import com.zalralio.h_doctor.api.ApiServiceProvider;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHFilterGroup;
import com.zalralio.h_doctor.models.LYHFilterItem;
import com.zalralio.h_doctor.models.LYHGetDocumentListRequest;
import com.zalralio.h_doctor.models.LYHSortRequestInfo;
import com.zalralio.h_doctor.net.ApiCallback;
import com.zalralio.h_doctor.net.BaseEntity;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.view.KeyFragLinearManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

public class OpenClassListPerTabFragment extends LazyFragment {

    /**
     * Stays null until the first reply reaches refreshList, which creates it; later replies only
     * call updateList on it.
     */
    DocumentListAdapter adapter;

    /**
     * Zero-based index of the next page to request. It is advanced only after a reply shows that
     * more entries remain.
     */
    int pageIdx;
    /**
     * Rows per page. A reply holding more than this, for example 26, means another page exists,
     * and the extra entry is not shown.
     */
    int pageSize =25;
    /**
     * Size of the group 19 list in the last zipped reply. It is written inside the zip function
     * and read in onNext, which runs after it.
     */
    private int pagedCount;
    private long startTime;
    private int orderBy = 1;

    /**
     * Raw list handed to the adapter when it is built, so rows appended here appear once
     * refreshList calls updateList.
     */
    ArrayList items = new ArrayList();

    View loadingView;

    /**
     * Every document received so far, across pages.
     */
    List<LYHDocumentItem> documents = new ArrayList<>();
    int total;
    private static final String CHANNEL_ID_KEY = "channelId";
    private static final String CHANNEL_CHILD_TAB_NAME_KEY = "channelChildTabName";

    /**
     * 0 for the all tab, which sends no filter item. Any other value is sent as the filterId of
     * group 19.
     */
    private int channelId;

    TextView searchResultTip;
    ProgressBar progressBar;

    CompositeDisposable compositeDisposable;

    /**
     * Puts the values in the arguments bundle so they survive recreation; onCreate reads channelId
     * back from it.
     */
    public static OpenClassListPerTabFragment newInstance(int channelId, String childTabName) {
        Bundle args = new Bundle();
        args.putInt(CHANNEL_ID_KEY, channelId);
        args.putString(CHANNEL_CHILD_TAB_NAME_KEY, childTabName);
        OpenClassListPerTabFragment fragment = new OpenClassListPerTabFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        // Caches the list, loading overlay, result tip and progress bar that refreshList and the
        // reply handlers use later.
        View v = inflater.inflate(R.layout.fragment_openclass_tab1_pertab, container,false);

        recyclerView = v.findViewById(R.id.rcy_ppt_casechild);
        loadingView = v.findViewById(R.id.loadingview);
        searchResultTip= v.findViewById(R.id.tv_search_result_tip);
        progressBar = v.findViewById(R.id.pb);
        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before any request can start, so the zipped request's onSubscribe always has a
        // container to add its disposable to.
        compositeDisposable = new CompositeDisposable();

        final Bundle bundle = getArguments();

        // The bundle is assumed non-null, which holds when the fragment is made through
        // newInstance.
        channelId = bundle.getInt(CHANNEL_ID_KEY);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (compositeDisposable != null) {
            // Disposing the zipped request here stops its onNext from touching views after the
            // fragment is destroyed.
            compositeDisposable.clear();
        }
    }

    private RecyclerView recyclerView;

    /**
     * Set by the scroll listener before loadDocumentPage and cleared by each of its callbacks, so
     * only one scroll-triggered page is requested at a time.
     */
    boolean loading;
    /**
     * Starts true and becomes false once a reply has pageSize entries or fewer, after which the
     * scroll listener does nothing.
     */
    boolean hasMore = true;

    /**
     * The first call builds the layout manager, the adapter over items and the scroll listener.
     * Each later call passes the current hasMore to updateList.
     */
    final void refreshList() {
        if (adapter == null) {
            
            
            // When detached, nothing is built and adapter stays null, so the next reply tries
            // again.
            if (getActivity() == null) {
                return;
            }
            
            
            final KeyFragLinearManager manager = new KeyFragLinearManager(getActivity());
            recyclerView.setLayoutManager(manager);

            adapter = new DocumentListAdapter(items, getActivity());
            // hasMore is copied only at creation; later changes reach the adapter through
            // updateList.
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

                    // The cast relies on the manager set above being a LinearLayoutManager.
                    int lastPosition =
                            ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                    // Fires when the last adapter position is visible. loading is set first, so
                    // further scroll events during the request return early.
                    if (lastPosition == adapter.getItemCount() - 1) {
                        loading = true;
                        loadDocumentPage();
                    }
                }
            });
        } else {
            adapter.updateList(hasMore);
        }
    }


    /**
     * Only the all tab on page 0 takes the three-request path. A non-zero channel, or the all tab
     * once pageIdx has advanced, loads one page.
     */
    @Override
    public void initData() {

        if (channelId == 0) {
            if (pageIdx == 0) {
                loadInitialDocuments();
            } else {
                loadDocumentPage();
            }
        } else {
            loadDocumentPage();
        }

    }


    /**
     * Builds three requests for the same document list endpoint. Groups 29 and 30 ask for page 0
     * with up to 1000 entries and empty filter items, while group 19 uses the fragment's
     * startTime, pageIdx, pageSize and orderBy.
     */
    private void loadInitialDocuments() {

        LYHGetDocumentListRequest muscleRequest = new LYHGetDocumentListRequest();

        LYHSortRequestInfo muscleSortRequestInfo = new LYHSortRequestInfo();
        muscleSortRequestInfo.startTime = 0L;
        muscleSortRequestInfo.orderBy = 1;
        muscleSortRequestInfo.pageIdx = 0;
        muscleSortRequestInfo.pageSize = 1000;
        muscleRequest.sort = muscleSortRequestInfo;
        ArrayList<LYHFilterItem> muscleFilterItems = new ArrayList<>();

        LYHFilterGroup muscleFilterGroup = new LYHFilterGroup();
        muscleFilterGroup.filterGroupId = 29;
        muscleFilterGroup.items = muscleFilterItems;
        List<LYHFilterGroup> muscleFilters = new ArrayList<>();
        muscleFilters.add(muscleFilterGroup);
        muscleRequest.filters = muscleFilters;

        muscleRequest.head = AppNavigator.getHead(getActivity());

        Observable<BaseEntity<List<LYHDocumentItem>>> muscleObservable = ApiServiceProvider.getApiService(getActivity()).getDocumentListRequest(muscleRequest);

        LYHGetDocumentListRequest languageRequest = new LYHGetDocumentListRequest();

        LYHSortRequestInfo languageSortRequestInfo = new LYHSortRequestInfo();
        languageSortRequestInfo.startTime = 0L;
        languageSortRequestInfo.orderBy = 1;
        languageSortRequestInfo.pageIdx = 0;
        languageSortRequestInfo.pageSize = 1000;
        languageRequest.sort = languageSortRequestInfo;
        ArrayList<LYHFilterItem> languageFilterItems = new ArrayList<>();

        LYHFilterGroup languageFilterGroup = new LYHFilterGroup();
        languageFilterGroup.filterGroupId = 30;
        languageFilterGroup.items = languageFilterItems;
        List<LYHFilterGroup> languageFilters = new ArrayList<>();
        languageFilters.add(languageFilterGroup);
        languageRequest.filters = languageFilters;

        languageRequest.head = AppNavigator.getHead(getActivity());


        Observable<BaseEntity<List<LYHDocumentItem>>> languageObservable = ApiServiceProvider.getApiService(getActivity()).getDocumentListRequest(languageRequest);


        LYHGetDocumentListRequest reqeust = new LYHGetDocumentListRequest();


        LYHSortRequestInfo sortRequestInfo = new LYHSortRequestInfo();
        sortRequestInfo.startTime = startTime;
        sortRequestInfo.pageIdx = pageIdx;
        sortRequestInfo.pageSize = pageSize;
        sortRequestInfo.orderBy = orderBy;
        reqeust.sort = sortRequestInfo;
        ArrayList<LYHFilterItem> filterItems = new ArrayList<>();

        LYHFilterGroup filterGroup = new LYHFilterGroup();
        filterGroup.filterGroupId = 19;
        filterGroup.items = filterItems;
        List<LYHFilterGroup> filters = new ArrayList<>();
        filters.add(filterGroup);
        reqeust.filters = filters;

        reqeust.head = AppNavigator.getHead(getActivity());


        Observable<BaseEntity<List<LYHDocumentItem>>> observable = ApiServiceProvider.getApiService(getActivity()).getDocumentListRequest(reqeust);


        // zip waits for one reply from each of the three and calls apply once. If any request
        // fails, onError runs instead and nothing is merged.
        Observable.zip(muscleObservable, languageObservable, observable, new Function3<BaseEntity<List<LYHDocumentItem>>, BaseEntity<List<LYHDocumentItem>>, BaseEntity<List<LYHDocumentItem>>, BaseEntity<List<LYHDocumentItem>>>() {
            @Override
            public BaseEntity<List<LYHDocumentItem>> apply(BaseEntity<List<LYHDocumentItem>> t1, BaseEntity<List<LYHDocumentItem>> t2, BaseEntity<List<LYHDocumentItem>> t3) throws Exception {
                List<LYHDocumentItem> musclelist = t1.data;
                List<LYHDocumentItem> langaulist = t2.data;
                List<LYHDocumentItem> list = t3.data;
                // Only the group 19 list counts toward paging, so the 1000-entry lists never set
                // hasMore.
                pagedCount = list != null ? list.size() : 0;
                // The merge order is group 19, then group 30, then group 29, so the group 19
                // entries sit at the front, where the trim in onNext expects them.
                ArrayList<LYHDocumentItem> alllist = new ArrayList<LYHDocumentItem>();
                if (list != null ) {
                    alllist.addAll(list);
                }
                if (langaulist!= null && langaulist.size() > 0) {
                    alllist.addAll(langaulist);
                }
                if (musclelist != null && musclelist.size()>0) {
                    alllist.addAll(musclelist);
                }

                BaseEntity<List<LYHDocumentItem>> listBaseEntity = new BaseEntity<List<LYHDocumentItem>>();
                listBaseEntity.data=alllist;
                return listBaseEntity;
            }


        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<List<LYHDocumentItem>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so that onDestroy can dispose the request. The loading
                        // overlay stays visible until onError or onComplete.
                        compositeDisposable.add(d);
                        loadingView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(BaseEntity<List<LYHDocumentItem>> baseEntity) {

                        List<LYHDocumentItem> data = baseEntity.data;
                        // The size test counts only the group 19 entries, which come first in the
                        // merged list. For example, 26 from group 19 plus 3 more sets hasMore and
                        // removes the 26th entry.
                        if (data != null && pagedCount > pageSize) {
                            hasMore = true;
                            data.remove(pagedCount - 1);
                            pageIdx++;
                            searchResultTip.setVisibility(View.GONE);

                            progressBar.setVisibility(View.VISIBLE);
                        } else {

                            hasMore = false;
                            progressBar.setVisibility(View.GONE);
                            // In this last-page branch the tip shows the running total. On page 0
                            // it is the merged size. Later it is pageIdx * pageSize + data.size();
                            // for example, pageIdx 2 with 7 entries gives 57.
                            if (pageIdx == 0) {
                                if (pageIdx == 0) {
                                    if (data != null) {
                                        searchResultTip.setText("共" + data.size() + "项搜索结果");
                                        searchResultTip.setVisibility(View.VISIBLE);
                                    }

                                }
                            } else {
                                if (data != null) {
                                    searchResultTip.setText("共" + (pageIdx * pageSize + data.size()) + "项搜索结果");
                                    searchResultTip.setVisibility(View.VISIBLE);
                                }

                            }
                        }


                        // A null payload adds nothing but still reaches refreshList, so the
                        // adapter is built and told hasMore.
                        if (data != null) {
                            documents.addAll(data);


                            if (documents  == null || documents.size() <= 0) {
                                return;
                            }

                            for (LYHDocumentItem document : documents) {
                                items.add(document);
                            }
                        }




                        refreshList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the overlay is hidden. pageIdx and hasMore stay as they were, so
                        // the list stays as it was.
                        loadingView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        loadingView.setVisibility(View.GONE);
                    }
                });


    }


    /**
     * Requests one page of group 19 with the current paging state. Its callbacks clear loading,
     * decide hasMore from the reply size and append the page before calling refreshList.
     */
    private void loadDocumentPage() {

        LYHGetDocumentListRequest reqeust = new LYHGetDocumentListRequest();


        LYHSortRequestInfo sortRequestInfo = new LYHSortRequestInfo();
        sortRequestInfo.startTime = startTime;
        sortRequestInfo.pageIdx = pageIdx;
        sortRequestInfo.pageSize = pageSize;
        sortRequestInfo.orderBy = orderBy;
        reqeust.sort = sortRequestInfo;
        List<LYHFilterItem> filterItems = new ArrayList<>();

        // The all tab sends group 19 with an empty item list; other tabs send their channelId as
        // the only filter item.
        if (channelId != 0) { //全部不添加itemfilter
            LYHFilterItem filterItem = new LYHFilterItem();
            filterItem.filterId = channelId;

            filterItems.add(filterItem);
        }

        LYHFilterGroup filterGroup = new LYHFilterGroup();
        filterGroup.filterGroupId = 19;
        filterGroup.items = filterItems;
        List<LYHFilterGroup> filters = new ArrayList<>();
        filters.add(filterGroup);
        reqeust.filters = filters;

        reqeust.head = AppNavigator.getHead(getActivity());


        HttpsRequestUtils.<BaseEntity<List<LYHDocumentItem>>>postJson(getActivity(), reqeust
                , new ApiCallback<BaseEntity<List<LYHDocumentItem>>>(getActivity()) {
                    @Override
                    public void onLoadError(Call<ResponseBody> call, Throwable t) {
                        // pageIdx was not advanced, so the next scroll to the bottom requests the
                        // same page again.
                        loading = false;
                    }

                    @Override
                    public void onXError(Call<ResponseBody> call, Response<ResponseBody> response) {
                        loading = false;

                    }

                    @Override
                    public void loadSuccess(Call<ResponseBody> call, BaseEntity<List<LYHDocumentItem>> datas) {
                        loading = false;


                        List<LYHDocumentItem> data = datas.data;
                        // With pageSize 25, a 26-entry reply keeps the first 25, moves pageIdx
                        // from 0 to 1 and shows the progress bar as a load-more hint.
                        if (data != null && data.size() > pageSize) {
                            hasMore = true;
                            data.remove(data.size() - 1);
                            pageIdx++;
                            searchResultTip.setVisibility(View.GONE);

                            progressBar.setVisibility(View.VISIBLE);
                        } else {

                            hasMore = false;
                            progressBar.setVisibility(View.GONE);
                            // Here the last page has arrived. The tip total is the same formula as
                            // in onNext: on page 0 it is the reply size, and on page 3 with 4
                            // entries it is 3 * 25 + 4 = 79.
                            if (pageIdx == 0) {
                                if (pageIdx == 0) {
                                    if (data != null) {
                                        searchResultTip.setText("共" + data.size() + "项搜索结果");
                                        searchResultTip.setVisibility(View.VISIBLE);
                                    }

                                }
                            } else {
                                if (data != null) {
                                    searchResultTip.setText("共" + (pageIdx * pageSize + data.size()) + "项搜索结果");
                                    searchResultTip.setVisibility(View.VISIBLE);
                                }

                            }
                        }


                        if (data != null) {
                            documents.addAll(data);


                            if (documents  == null || documents.size() <= 0) {
                                return;
                            }

                            // Only the new page is appended to items, and documents keeps the full
                            // history.
                            for (LYHDocumentItem document : data) {

                                items.add(document);
                            }
                        }


                        // Runs after items is updated, so the adapter sees the new rows and the
                        // new hasMore together.
                        refreshList();


                    }


                });
    }

}
