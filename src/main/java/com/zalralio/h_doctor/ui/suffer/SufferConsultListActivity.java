/*
 * Lists a patient's progress notes in a list that can load more items. initView inflates the
 * layout and binds the views, which also creates the adapter over noteItems. If the launching
 * intent has a patientId extra, it then requests the first page. getProgressNoteListRequest posts
 * a request for 30 items per page and passes the index argument to ProgressNoteListCallback.
 * ConsultLoadMoreHandler is attached to the container to handle further loading.
 */
package com.zalralio.h_doctor.ui.suffer;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.ItemSufferHistoryAdapter;
import com.zalralio.h_doctor.loadmore.LoadMoreListViewContainer;
import com.zalralio.h_doctor.models.LYHGetProgressNoteListFilter;
import com.zalralio.h_doctor.models.LYHGetProgressNoteListRequest;
import com.zalralio.h_doctor.models.LYHProgressNoteItem;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import java.util.ArrayList;
import java.util.List;

public class SufferConsultListActivity extends SimpleBaseActivity {

    LoadMoreListViewContainer loadMoreContainer;
    private ListView listView;
    LinearLayout emptyLayout;
    private ImageView emptyImage;
    private TextView emptyHint;
    /**
     * List given to the adapter in bindViews.
     */
    List<LYHProgressNoteItem> noteItems;
    ItemSufferHistoryAdapter adapter;
    /**
     * pageIndex is the page number sent with each request; patientId comes from the intent.
     */
    int pageIndex,patientId;

    /**
     * The page number sent is the pageIndex field, not the index argument, which only goes to
     * ProgressNoteListCallback. For example, the first call sends pageIdx 0 while pageIndex still
     * has its default value.
     */
    public void getProgressNoteListRequest(int patientID,int index){
        LYHGetProgressNoteListRequest seq1 = new LYHGetProgressNoteListRequest();
        seq1.patientID = patientID;
        LYHGetProgressNoteListFilter filter = new LYHGetProgressNoteListFilter();
        filter.pageIdx = pageIndex;
        // Each request asks for at most 30 notes.
        filter.pageSize = 30;
        seq1.filter = filter;
        seq1.head = AppNavigator.getRequestHead(this);

        HttpsRequestUtils.postJson(this, seq1, new ProgressNoteListCallback(this,index));
    }

    @Override
    public void initView() {
        super.initView();

        setContentView(R.layout.activity_suffer_consult_list);

        bindViews();

        if(getIntent().hasExtra("patientId")){
            // The extra is read as a string and parsed. parseInt throws NumberFormatException if
            // it is not a numeric string.
            patientId = Integer.parseInt(""+getIntent().getStringExtra("patientId"));

            // Index 0 requests the first page, and it is sent only when a patientId was supplied.
            getProgressNoteListRequest(patientId,0);
        }
    }

    private void bindViews() {
        loadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_container);
        listView = (ListView) findViewById(R.id.list_suffer_consult);
        emptyLayout = (LinearLayout) findViewById(R.id.normal_empty);
        emptyImage = (ImageView) findViewById(R.id.im_pic);
        emptyHint = (TextView) findViewById(R.id.tv_hint);
        loadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_container);
        noteItems = new ArrayList<>();
        // The adapter is created over noteItems before the list view uses it.
        adapter = new ItemSufferHistoryAdapter(this,noteItems);
        listView.setAdapter(adapter);
        loadMoreContainer.setLoadMoreHandler(new ConsultLoadMoreHandler(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // titleView comes from the base class, so it is set after super.onCreate.
        titleView.setText("诊疗记录");
    }

    @Override
    public void onPause(){
        super.onPause();

    }

    @Override
    protected void onStart(){
        super.onStart();

    }

    @Override
    public void onResume(){
        super.onResume();

    }

    @Override
    protected void onStop()
    {
        super.onStop();

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        return super.onOptionsItemSelected(item);
    }

}
