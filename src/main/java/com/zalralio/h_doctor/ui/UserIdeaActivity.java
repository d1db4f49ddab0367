/*
 * Lets the user pick one reason from a list and submit it as a report about a document or comment.
 * The document and comment ids come from the launching intent. The reasons and their report ids
 * are two parallel string-array resources read in initViews. The inner adapter holds the selected
 * index: a list tap updates it and the send button reads it when building the request. The request
 * is posted over HTTP, and the screen closes only when the server acknowledges it with ack 0.
 */
package com.zalralio.h_doctor.ui;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalralio.h_doctor.models.LYHUserIdeaRequest;
import com.zalralio.h_doctor.models.LYHUserIdeaResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import net.milazo.app.R;

import org.json.JSONObject;

public class UserIdeaActivity extends BaseAcitivty {

    /**
     * These are the extra keys a launcher must use for the document and comment ids that initData
     * reads.
     */
    public static final String DOC_ID_KEY = "params_doc_id";
    public static final String COMMENT_ID_KEY = "params_comment_id";
    private ImageView backButton;
    private TextView sendButton;
    private ListView userIdeaList;
    private String[] reasons;
    private String[] reportIds;
    private ReasonAdapter reasonAdapter;
    private int docId;
    private int commentId;
    private LYHUserIdeaResponse response;
    private Dialog dialog;

    @Override
    public int getContentView() {
        return R.layout.activity_user_idea;
    }

    /**
     * Builds the report from the stored ids and the report id at the adapter's selected index.
     * selectedIndex starts at 0, so sending without tapping reports the first reason. The
     * report-id entry must parse as an int, or parseInt throws NumberFormatException.
     */
    public void getUserIdeaHead() {
        LYHUserIdeaRequest request = new LYHUserIdeaRequest();
        request.docId = this.docId;
        request.reportId = Integer.parseInt(reportIds[reasonAdapter.selectedIndex]);
        request.commentId = this.commentId;
        // The action type is fixed at 3 for each request sent from this screen.
        request.actionType = 3;
        postUserIdea(request);
    }

    @Override
    protected void initViews() {
        backButton = (ImageView) findView(R.id.im_back);
        sendButton = (TextView) findView(R.id.tv_send);
        userIdeaList = (ListView) findView(R.id.user_idea_list);
        // Both arrays are indexed by the same list position, so they need equal length and
        // matching order; the adapter's row count comes from reasons alone.
        reasons = getResources().getStringArray(R.array.article_reason_list);
        reportIds = getResources().getStringArray(R.array.article_reason_report_id);
        reasonAdapter = new ReasonAdapter(this);
        userIdeaList.setAdapter(reasonAdapter);
        userIdeaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Moves the check icon to the tapped row; the ListView position is used directly
                // as the index into both arrays.
                reasonAdapter.setSelectedIndex(position);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra defaults to 0, and that 0 is then sent as-is in the request.
        docId = intent.getIntExtra(DOC_ID_KEY, 0);
        commentId = intent.getIntExtra(COMMENT_ID_KEY, 0);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Back closes the screen and send builds and posts the report; the click is tracked after
        // either branch.
        switch (v.getId()) {
            case R.id.im_back:
                onBackPressed();
                break;
            case R.id.tv_send:
                getUserIdeaHead();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end and start are reported in pairs under the same page name used in onResume.
        MobclickAgent.onPageEnd("UserIdeaActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("UserIdeaActivity");
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
    }

    /**
     * The listener handles the reply. Status 0 means the HTTP call succeeded, and the body is then
     * parsed into a response. With ack 0 the response is kept and the activity finishes. Any other
     * outcome dismisses the dialog if one exists, except a parsed reply with ack 1 and errorcode
     * 12, which leaves it showing.
     */
    private void postUserIdea(final LYHUserIdeaRequest request) {
        OnHttpResultListener resultCallback = new OnHttpResultListener() {
            @Override
            public void onResult(int status, String msg, JSONObject jsonObject) {
                if (0 == status) {
                    GsonParser parser = new GsonParser<LYHUserIdeaResponse>(LYHUserIdeaResponse.class);
                    LYHUserIdeaResponse ideaResponse = (LYHUserIdeaResponse) parser.parse(jsonObject.toString());
                    if (null != ideaResponse && 0 == ideaResponse.responseStatus.ack) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        response = ideaResponse;
                        finish();
                    } else if ((null == ideaResponse || 1 != ideaResponse.responseStatus.ack || 12 != ideaResponse.responseStatus.errorcode)
                            && dialog != null) {
                        dialog.dismiss();
                    }
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        };

        HttpsRequestUtils.postJson(request, resultCallback);
    }

    private class ReasonAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        /**
         * Index of the row that shows the check icon; it starts at the first row.
         */
        private int selectedIndex = 0;

        private Map<Number, ReasonViewHolder> viewHolders = new HashMap<Number, ReasonViewHolder>();

        public ReasonAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return UserIdeaActivity.this.reasons.length;
        }

        @Override
        public Object getItem(int i) {
            return UserIdeaActivity.this.reasons[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * A row is inflated only when no recycled view is given, and its holder is kept in the
         * view tag. A recycled view reuses the holder from its tag. The title and icon are then
         * rebound for position i either way.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ReasonViewHolder holder;
            if (null == view) {
                view = inflater.inflate(R.layout.item_list_user_idea, null);
                holder = new ReasonViewHolder();
                holder.titleView = (TextView) view.findViewById(R.id.user_idea_item_title);
                holder.iconView = (ImageView) view.findViewById(R.id.user_idea_item_icon);
                view.setTag(holder);
                viewHolders.put(i, holder);
            } else {
                holder = (ReasonViewHolder) view.getTag();
            }
            holder.titleView.setText((String) getItem(i));
            // Only the selected row shows its icon; every other row removes it from layout with
            // GONE.
            holder.iconView.setVisibility(i == selectedIndex ? View.VISIBLE : View.GONE);
            return view;
        }

        /**
         * notifyDataSetChanged redraws the visible rows so the icon follows the new selection.
         */
        public void setSelectedIndex(int index) {
            this.selectedIndex = index;
            notifyDataSetChanged();
        }
    }

    private class ReasonViewHolder {
        protected TextView titleView;
        protected ImageView iconView;
    }
}
