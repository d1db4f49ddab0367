/*
 * Handles the server's reply to the user-authority check made when the circle target in the share
 * dialog is tapped. On a good reply with result code 0 it builds a CircleShareBean from the
 * handler's activity and share model. It then asks the activity to tag the current page URL, and
 * once the tagged URL comes back it opens CirclePublishActivity with the bean. Result codes 1 and
 * 2 each show a one-button dialog instead. All the state it reads lives on the ShareClickHandler
 * passed to the constructor.
 */
package com.zalralio.h_doctor.ui.newui;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.bean.CircleShareBean;
import com.zalralio.h_doctor.models.LYHGetUserAuthorityResponse;
import com.zalralio.h_doctor.ui.CirclePublishActivity;
import com.zalralio.h_doctor.util.HandleUrl;
import com.zalralio.h_doctor.util.StringUtils;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import org.json.JSONObject;

class CircleAuthorityCallback implements OnHttpResultListener {
    final ShareClickHandler handler;

    CircleAuthorityCallback(ShareClickHandler handler) {
        this.handler = handler;
    }

    /**
     * Runs once the activity hands back the tagged URL. The URL is written onto the bean before
     * the bean is put into the intent as the "shareBean" extra.
     */
    private void publishCircleShare(CircleShareBean shareBean, String shareUrl) {
        shareBean.shareUrl = shareUrl;
        Intent intent = new Intent(handler.activity, CirclePublishActivity.class);
        intent.putExtra("shareBean", shareBean);
        handler.activity.startActivity(intent);
    }

    @Override
    public void onResult(int i, String s, JSONObject jsonObject) {
        // The switch is reached only with a zero transport code and a parsed body whose ack is 0;
        // any other outcome does nothing.
        if (i == 0) {
            LYHGetUserAuthorityResponse response = JSON.parseObject(s, LYHGetUserAuthorityResponse.class);
            if (response != null && response.responseStatus.ack.intValue() == 0) {
                // A result code outside 0 to 2 matches no case, so nothing is shown.
                switch (response.resultCode) {
                    //0:通过 1:类型不支持 2:没有参与权限
                    //通过
                    case 0: {
                        CircleShareBean shareBean = new CircleShareBean();
                        shareBean.shareId = handler.activity.docId;
                        shareBean.shareType = 2;
                        // When the share model has no image, a fixed icon URL is used instead.
                        shareBean.sharePic = StringUtils.isEmpty(handler.model.getImage()) ? "http://cdn.example/Icon-40@3x.png" : handler.model.getImage();
                        shareBean.shareTitle = handler.model.getTitle();
                        // The current page URL gets the "app_timeline" share method and is tagged
                        // with "6". The bean built above is captured and completed in the
                        // callback, because the callback may run later.
                        handler.activity.handleShareUrlAppendStid(HandleUrl.refactorUrlWithShareMethod(handler.activity.webView.getUrl(), "app_timeline"), "6", shareUrl -> {
                            this.publishCircleShare(shareBean, shareUrl);
                        });

                        break;
                    }
                    //类型不支持
                    case 1: {
                        new AlertDialog.Builder(handler.activity)
                                .setMessage(response.typeDesc + "暂不支持发动态")
                                .setNegativeButton("好的", new NotSupportedDialogListener(this))
                                .show();
                        break;
                    }
                    //没有参与权限
                    case 2: {
                        new AlertDialog.Builder(handler.activity)
                                .setMessage("您暂无发动态权限")
                                .setNegativeButton("好的", new NoPermissionDialogListener(this))
                                .show();
                        break;
                    }
                }
            }
        }
    }
}
