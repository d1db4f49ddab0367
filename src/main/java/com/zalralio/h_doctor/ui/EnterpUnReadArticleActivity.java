/*
 * onCreate uses binding right after super.onCreate, so initView must have run by then. The adapter
 * is built once over the documents list. The request callback refills that same list and notifies
 * the adapter, so no new adapter is set.
 */
package com.zalralio.h_doctor.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.ArticleListAdapter;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHDocumentGroup;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHGetDocumentListRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentListResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;

import java.util.ArrayList;

import app.binding.EnterpriseUnreadArticleBinding;

import org.json.JSONObject;

/**
 * 企业未读资讯：the documents of the enterprise given as "enterpId", from the document list
 * request with that enterpriseId; a row opens the article.
 */
public class EnterpUnReadArticleActivity extends SimpleBaseActivity {

    private EnterpriseUnreadArticleBinding binding;
    /**
     * Shared with the adapter by reference; it is cleared and refilled, never replaced.
     */
    private final ArrayList<LYHDocumentItem> documents = new ArrayList<>();
    private ArticleListAdapter adapter;

    @Override
    public void initView() {
        super.initView();
        binding = EnterpriseUnreadArticleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("未读资讯");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ArticleListAdapter(documents, this);
        binding.recyclerView.setAdapter(adapter);
        // A missing extra gives 0, and the request still goes out with enterpriseId 0.
        loadDocuments(getIntent().getIntExtra("enterpId", 0));
    }

    private void loadDocuments(int enterpId) {
        LYHGetDocumentListRequest request = new LYHGetDocumentListRequest();
        // head must be filled before posting; AppNavigator builds it for this context.
        request.head = AppNavigator.getRequestHead(this);
        request.enterpriseId = enterpId;
        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String response, JSONObject json) {
                // On a failed call or a non-zero ack, the list keeps what it showed and no message
                // appears.
                if (code != 0) {
                    return;
                }
                LYHGetDocumentListResponse result = JSON.parseObject(response, LYHGetDocumentListResponse.class);
                if (result == null || result.responseStatus.ack.intValue() != 0 || result.docGroups == null) {
                    return;
                }
                documents.clear();
                // Groups are flattened in order: groups of 2 and 3 documents give 5 rows. Null
                // groups and null document lists are skipped.
                for (LYHDocumentGroup group : result.docGroups) {
                    if (group != null && group.documents != null) {
                        documents.addAll(group.documents);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
