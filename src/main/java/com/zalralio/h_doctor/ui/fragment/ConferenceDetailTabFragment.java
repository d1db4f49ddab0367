/*
 * Hosts one web page of a conference detail screen inside a bridge-enabled WebView and joins it to
 * its host activity. onCreate reads the tab type and URL, and loadData loads the URL and registers
 * JavaScript handlers chosen by type. Type 1 handles the intro page link and native jumps, and
 * other types handle the detail page link and a tab switch, with both sides passing URLs up to the
 * host activity. popShare asks the page for share data and fills any missing field before showing
 * the share sheet.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.bean.ConferenceTab1VpJumpBean;
import com.zalralio.h_doctor.bean.MeetingDetailTab1Bean;
import com.zalralio.h_doctor.bean.MeetingDetailTab2Bean;
import com.zalralio.h_doctor.bean.Param;
import com.zalralio.h_doctor.bean.UrlOnlyBean;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.CommentListActivity;
import com.zalralio.h_doctor.ui.ConferenceDetailTabActivityBackUp;
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import net.milazo.app.R;

public class ConferenceDetailTabFragment extends BaseWebLazyFragment {
    private int type;
    private String url;
    private String meetingIntroUrl;
    private String meetingDetailUrl;
    /**
     * loaded turns true once loadData runs; commentEnabled must be true for the comment-list
     * handler to open anything.
     */
    public boolean loaded, commentEnabled;

    public static ConferenceDetailTabFragment newInstance(int type, String url) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("url", url);
        ConferenceDetailTabFragment fg = new ConferenceDetailTabFragment();
        fg.setArguments(args);
        return fg;
    }

    /**
     * Loads the page and then registers its bridge handlers; each handler parses a Param wrapper
     * and then its param string into a bean.
     */
    @Override
    protected void loadData() {
        loaded = true;
        AppNavigator.doWebLoadUrl(webView,url);
        // Type 1 registers the intro-side handlers and every other type registers the detail-side
        // ones; the comment handler is registered for both.
        if (type == 1) {
            // Stores the intro URL both in the host activity and locally, where the open-intro
            // handler reads it.
            webView.registerHandler("RightMeetingIntroURL", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    Param param = JSON.parseObject(data, Param.class);
                    MeetingDetailTab2Bean tab2UrlBean = JSON.parseObject(param.param, MeetingDetailTab2Bean.class);
                    ((ConferenceDetailTabActivityBackUp) getActivity()).setTab2Url(tab2UrlBean.MeetingIntroURLStr);
                    meetingIntroUrl = tab2UrlBean.MeetingIntroURLStr;
                }
            });
            // Opens the last intro URL received, so it relies on RightMeetingIntroURL having been
            // handled first.
            webView.registerHandler("GoToRightMeetingIntro", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    Intent intent = new Intent(getActivity(), NoBottomBarWebActivity.class);
                    intent.putExtra("url", meetingIntroUrl);
                    startActivity(intent);
                }
            });
            // Routes the page's action URL through the app navigator tagged "banner", and does
            // nothing when the bean is null or the URL empty.
            webView.registerHandler("DealWithNativeUrlString", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    Param param = JSON.parseObject(data, Param.class);
                    ConferenceTab1VpJumpBean bean = JSON.parseObject(param.param, ConferenceTab1VpJumpBean.class);
                    if (bean != null && !TextUtils.isEmpty(bean.actionurl)) {
                        AppNavigator.handleUrl(bean.actionurl,getActivity(),"banner");
                    }
                }
            });
        } else {
            // Saves the detail URL to the host activity and in meetingDetailUrl.
            webView.registerHandler("LeftMeetingDetailURL", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    final Param param = JSON.parseObject(data, Param.class);
                    final MeetingDetailTab1Bean tab1UrlBean = JSON.parseObject(param.param, MeetingDetailTab1Bean.class);
                    ((ConferenceDetailTabActivityBackUp) getActivity()).setTab1Url(tab1UrlBean.MeetingDetailURLStr);
                    meetingDetailUrl = tab1UrlBean.MeetingDetailURLStr;
                }
            });
            // Asks the host activity to move to tab index 1 instead of opening a new screen.
            webView.registerHandler("GoToLeftMeetingDetail", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    ((ConferenceDetailTabActivityBackUp) getActivity()).scrollToDestTab(1);
                }
            });
        }
        // Opens the comment list with the URL from the page only while commentEnabled is set;
        // otherwise the call is ignored.
        webView.registerHandler("GoToMeetingCommentList", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (commentEnabled){
                    Param param = JSON.parseObject(data, Param.class);
                    UrlOnlyBean tab1UrlBean = JSON.parseObject(param.param, UrlOnlyBean.class);
                    Intent intent = new Intent(getActivity(), CommentListActivity.class);
                    intent.putExtra("conferenceDetailUrl", tab1UrlBean.url);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Reuses the host activity's progress bar, so the host must be a
     * ConferenceDetailTabActivityBackUp.
     */
    @Override
    public View loadView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_column_tab_list, container, false);
        progressBar = ((ConferenceDetailTabActivityBackUp) getActivity()).progressBar;
        return root;
    }

    /**
     * Arguments come from newInstance and are required here.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        type = args.getInt("type");
        url = args.getString("url");
    }

    /**
     * Calls the page's "shareDoc" handler and builds the share sheet from its reply.
     */
    public void popShare() {
        webView.callHandler("shareDoc", "11", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Param param = JSON.parseObject(data, Param.class);
                // A null wrapper or unparsable reply yields a model built from the current page's
                // title and URL plus the default text.
                ShareModel shareModel = param == null ? null : JSON.parseObject(param.param, ShareModel.class);
                if (shareModel == null) {
                    shareModel = new ShareModel();
                    shareModel.setTitle(webView.getTitle());
                    shareModel.setUrl(webView.getUrl() + "");
                    shareModel.setText("与全世界的肿瘤医生一起工作、学习、交流。");
                }
                // Only an image string containing "http" is used as the share image; anything else
                // falls back to the fixed icon URL.
                if (shareModel.getImage() != null && shareModel.getImage().contains("http")) {
                    shareModel.setImageUrl(shareModel.getImage());
                } else {
                    shareModel.setImageUrl("http://cdn.example/Icon-40@3x.png");
                }
                // Title falls back first to the page title, then to the fixed app name, so it is
                // never left empty.
                if (StringUtils.isEmpty(shareModel.getTitle())) {
                    shareModel.setTitle(webView.getTitle());
                    if (StringUtils.isEmpty(shareModel.getTitle()))
                        shareModel.setTitle("肿瘤医生");
                }
                if (StringUtils.isEmpty(shareModel.getUrl()))
                    shareModel.setUrl(webView.getUrl() + "");
                if (StringUtils.isEmpty(shareModel.getText()))
                    shareModel.setText("与全世界的肿瘤医生一起工作、学习、交流。");
                showShare(shareModel);
            }
        });
    }

    /**
     * Only replaces the stored URL; it is read by loadData, so it affects only loads that happen
     * after this call.
     */
    public void updateUrl(String url){
        this.url=url;
    }
}
