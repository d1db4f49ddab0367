/*
 * Shows the live room's activity banner and its vote panel for one document, and sends the user's
 * votes. The document detail passed through newInstance fills the banner and the first vote group
 * in onViewCreated. A vote click from VoteResultview reaches OnVoteClick, which builds a commit
 * request in submitVoteGroup and posts it in commitVote. A successful commit redraws the panel
 * from the returned first vote group, or calls loadVoteDetail to fetch the document again when the
 * reply has no groups. Each path derives the same state, 2 once the group's end time has passed
 * and 1 otherwise, plus a visibility flag from isShow.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.models.LYHCommitVoteGroup;
import com.zalralio.h_doctor.models.LYHCommitVoteRequest;
import com.zalralio.h_doctor.models.LYHCommitVoteResponse;
import com.zalralio.h_doctor.models.LYHGetDocumentDetailRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentDetailResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.view.VoteResultview;

import de.greenrobot.event.EventBus;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * 直播间-投票
 *
 */
public class VideoLiveVoteFragment extends BaseFragment implements VoteResultview.VoteClickListener {
    private LinearLayout container;
    private TextView activityText;
    private VoteResultview voteResultView;
    /**
     * Vote phase passed to VoteResultview.setData: 2 once the first group's end time has passed, 1
     * while it is still open.
     */
    private int voteState;
    /**
     * True when the first vote group has isShow equal to 1.
     */
    private boolean voteVisible;
    private LYHGetDocumentDetailResponse documentDetail;
    /**
     * Last successful commit reply. Its first vote group redraws the panel.
     */
    private LYHCommitVoteResponse commitVoteResponse;
    private int docId;

    public static VideoLiveVoteFragment newInstance(LYHGetDocumentDetailResponse response) {
        VideoLiveVoteFragment fragment = new VideoLiveVoteFragment();
        Bundle args = new Bundle();
        args.putSerializable("response", response);
        fragment.setArguments(args);
        return fragment;
    }

    /*LYHGetDocumentDetailRequest*/
    private void loadVoteDetail() {
        // 解析投票的数据
        LYHGetDocumentDetailRequest request = new LYHGetDocumentDetailRequest();
        // Fetches the document detail for docId again and redraws the panel from its first vote
        // group. commitVote calls this when its reply has no vote groups.
        request.head = AppNavigator.getHead(getActivity());
        request.docId = docId;
        LogUtils.d("json", JSON.toJSONString(request));
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int tag, String errorString, JSONObject jsonObject) {
                if (tag == 0) {
                    LYHGetDocumentDetailResponse lyhGetDocumentDetailResponse = JSON.parseObject(errorString, LYHGetDocumentDetailResponse.class);
                    LogUtils.d("LYHGetDocumentDetailResponse", JSON.toJSONString(lyhGetDocumentDetailResponse));
                    if (lyhGetDocumentDetailResponse != null && lyhGetDocumentDetailResponse.responseStatus.ack == 0) {
                        if (lyhGetDocumentDetailResponse.voteGroups.size() > 0) {
                            // endTime is in seconds. Multiplying by the long literal turns it into
                            // milliseconds using long arithmetic before comparing with the clock.
                            // Example: endTime 100 gives 100000 ms, which is long past, so the
                            // state is 2.
                            if (lyhGetDocumentDetailResponse.voteGroups.get(0).endTime * 1000L < System.currentTimeMillis()) {
                                voteState = 2;
                            } else if (lyhGetDocumentDetailResponse.voteGroups.get(0).endTime * 1000L >= System.currentTimeMillis()) {
                                voteState = 1;
                            }
                            voteVisible = lyhGetDocumentDetailResponse.voteGroups.get(0).isShow == 1 ? true : false;
                            voteResultView.setData(lyhGetDocumentDetailResponse.voteGroups.get(0), voteVisible, voteState);
                        }
                    }else if(lyhGetDocumentDetailResponse!=null&&1==lyhGetDocumentDetailResponse.responseStatus.ack&&12==lyhGetDocumentDetailResponse.responseStatus.errorcode){
                        // ack 1 with errorcode 12 posts SilenceLoginEvent to the default EventBus.
                        // Other failures leave the panel as it was.
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    }
                }
            }
        });
    }

    /**
     * Posts a vote commit. The errorString argument is the reply body and is parsed only when tag
     * is 0.
     */
    private void commitVote(LYHCommitVoteRequest request) {
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int tag, String errorString, JSONObject jsonObject) {
                if (tag == 0) {

                    LYHCommitVoteResponse response = JSON.parseObject(errorString, LYHCommitVoteResponse.class);
                    LogUtils.d("LYHCommitVoteResponse", JSON.toJSONString(response));
                    if (response != null && response.responseStatus.ack == 0) {
                        commitVoteResponse = response;
                        int status = 0;
                        // The panel's child views are cleared before the empty-groups check. With
                        // no groups, the panel stays blank until the reply to loadVoteDetail fills
                        // it again.
                        voteResultView.removeAllViews();
                        if (commitVoteResponse.voteGroups == null || commitVoteResponse.voteGroups.size() == 0) {
                            loadVoteDetail();
                            return;
                        }
                        if (commitVoteResponse.voteGroups.get(0).endTime * 1000L < System.currentTimeMillis()) {
                            status = 2;
                        } else if (commitVoteResponse.voteGroups.get(0).endTime * 1000L >= System.currentTimeMillis()) {
                            status = 1;
                        }
                        boolean isVisible = commitVoteResponse.voteGroups.get(0).isShow == 1 ? true : false;
                        voteResultView.setData(commitVoteResponse.voteGroups.get(0), isVisible, status);
                    } else {

                        if (response != null && 1 == response.responseStatus.ack) {
                            if (12 == response.responseStatus.errorcode.intValue()) {
                                EventBus.getDefault().post(new SilenceLoginEvent());
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends one chosen vote group for this document, wrapped in a one-element list. The request is
     * logged only after it has been posted.
     */
    private void submitVoteGroup(LYHCommitVoteGroup voteGroup) {
        List<LYHCommitVoteGroup> votegroups = new ArrayList<>();
        votegroups.add(voteGroup);
        LYHCommitVoteRequest request = new LYHCommitVoteRequest();
        request.voteGroups = votegroups;
        request.docId = docId;
        request.head = AppNavigator.getRequestHead(getActivity());
        commitVote(request);
        LogUtils.d("LYHCommitVoteRequest", JSON.toJSONString(request));
    }

    /**
     * VoteResultview calls this when the user votes, because onViewCreated registers this fragment
     * as its listener.
     */
    @Override
    public void OnVoteClick(LYHCommitVoteGroup voteGroup) {
        submitVoteGroup(voteGroup);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments documentDetail stays null, yet onViewCreated reads it. The fragment
        // therefore has to be created through newInstance.
        if (getArguments() != null) {
            documentDetail = (LYHGetDocumentDetailResponse) getArguments().getSerializable("response");
            docId = documentDetail.basic.docId;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_live_vote, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        container = view.findViewById(R.id.ll_activity);
        activityText = view.findViewById(R.id.tv_activity);
        voteResultView = view.findViewById(R.id.vote_result);
        voteResultView.setListner(this);
        // The banner is hidden unless liveInfo has an ad with a non-empty pictitle.
        if (documentDetail.liveInfo != null && documentDetail.liveInfo.ad != null) {
            if (StringUtils.isEmpty(documentDetail.liveInfo.ad.pictitle)) {
                container.setVisibility(View.GONE);
            } else {
                activityText.setText("" + documentDetail.liveInfo.ad.pictitle);
            }
        } else {
            container.setVisibility(View.GONE);
        }
        // Tapping the title opens the ad's actionurl through AppNavigator.dealWithUrl. A missing
        // ad or an empty url does nothing.
        activityText.setOnClickListener(v -> {
            if (documentDetail.liveInfo != null && documentDetail.liveInfo.ad != null) {
                if (StringUtils.isEmpty(documentDetail.liveInfo.ad.actionurl)) {
                    return;
                }
                AppNavigator.dealWithUrl(getActivity(), documentDetail.liveInfo.ad.actionurl);
            }
        });
        // The first panel state comes from the detail passed in, with no request. Later redraws
        // come from commitVote or loadVoteDetail.
        if (documentDetail.voteGroups.size() > 0) {
            if (documentDetail.voteGroups.get(0).endTime * 1000L < System.currentTimeMillis()) {
                voteState = 2;
            } else if (documentDetail.voteGroups.get(0).endTime * 1000L >= System.currentTimeMillis()) {
                voteState = 1;
            }
            voteVisible = documentDetail.voteGroups.get(0).isShow == 1 ? true : false;
            voteResultView.setData(documentDetail.voteGroups.get(0), voteVisible, voteState);
        }
    }
}
