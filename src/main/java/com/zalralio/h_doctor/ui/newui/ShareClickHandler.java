/*
 * Handles taps on the share dialog's targets for a LiveDetailActivity page. The circle target
 * checks login through AppConfig.versionCode, then asks the server for the user's authority and
 * passes the reply to CircleAuthorityCallback, which reads this handler's activity and model. The
 * mini-program, chat and moment targets only record an analytics event tagged with the document
 * id, and only once the page has supplied documentDetail with a basic docId. Any other click
 * string is ignored.
 */
package com.zalralio.h_doctor.ui.newui;

import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.models.LYHGetUserAuthorityRequest;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.share.ShareDialog;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.AppNavigator;
class ShareClickHandler implements ShareDialog.ShareClickListener {
    /**
     * Both fields are read by CircleAuthorityCallback when it builds the circle post.
     */
    final LiveDetailActivity activity;
    final ShareModel model;

    ShareClickHandler(LiveDetailActivity activity, ShareModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void clickWhat(String clickWhat) {
        switch (clickWhat) {
            case "sharedialog_click_sharecircle":
                //分享到圈子
                if (AppConfig.versionCode != 1) {
                    AppNavigator.goLogin(activity, 0, null);
                } else {
                    //查看权限
                    LYHRequest lyhRequest = new LYHGetUserAuthorityRequest();
                    lyhRequest.head = AppNavigator.getHead();
                    // The callback gets this handler, so it can reach the page URL and the share
                    // model when the reply arrives.
                    HttpsRequestUtils.postJson(lyhRequest, new CircleAuthorityCallback(this));

                }

                break;

            case "sharedialog_click_shareminiprogram":
                // Each failed null check skips the event silently. documentDetail stays null until
                // the page's "Detail" handler has run.
                if(null!=activity.documentDetail)
                {
                    if(null!=activity.documentDetail.basic)
                    {
                        if(null!=activity.documentDetail.basic.docId)
                        {
                            BuryUtils.aliBury(AnalyticsEvents.forwardVideo+"微信小程序_"+(activity.documentDetail.basic.docId.intValue()));


                        }
                    }
                }


                break;


            case "sharedialog_click_sharewechat":
                if(null!=activity.documentDetail)
                {
                    if(null!=activity.documentDetail.basic)
                    {
                        if(null!=activity.documentDetail.basic.docId)
                        {
                            // The event name joins the video-forward prefix, the target label and
                            // the docId.
                            BuryUtils.aliBury(AnalyticsEvents.forwardVideo+"微信_"+(activity.documentDetail.basic.docId.intValue()));


                        }
                    }
                }

                break;

            case "sharedialog_click_sharewechatmoment":
                if(null!=activity.documentDetail)
                {
                    if(null!=activity.documentDetail.basic)
                    {
                        if(null!=activity.documentDetail.basic.docId)
                        {
                            BuryUtils.aliBury(AnalyticsEvents.forwardVideo+"朋友圈_"+(activity.documentDetail.basic.docId.intValue()));


                        }
                    }
                }


                break;
        }
    }
}
