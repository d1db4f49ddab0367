/*
 * Handles the server's upload-token reply for one feedback picture, identified by the index no
 * that FeedBackFragment.getQiNiuUpLoadTokenRequest passes in. On success it shows the fragment's
 * loading dialog, turns picUris.get(no) into a File, and hands that File with the token reply to
 * UploadConsumer. A reply with ack 1 and errorcode 12 instead posts a SilenceLoginEvent on the
 * default EventBus.
 */
package com.zalralio.h_doctor.ui.fragment;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHGetQiNiuUpLoadTokenResponse;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

class TokenCallback implements OnHttpResultListener {
    final FeedBackFragment feedBackFragment;
    final int no;

    TokenCallback (final FeedBackFragment feedBackFragment, final int no) {
        this.feedBackFragment = feedBackFragment;
        this.no=no;
    }

    @Override
    public void onResult(int code, String result, JSONObject data) {
        // 已失效,不处理回调
        if (!feedBackFragment.isAdded()) {
            return;
        }

        if (code == 0) {
            LYHGetQiNiuUpLoadTokenResponse getQiNiuUpLoadTokenResponse = JSON.parseObject(result, LYHGetQiNiuUpLoadTokenResponse.class);
            if(getQiNiuUpLoadTokenResponse.responseStatus.ack==0){
                // The activity is checked after parsing because the reply can arrive after the
                // screen has closed.
                if (feedBackFragment.getActivity() == null || feedBackFragment.getActivity().isFinishing()) {
                    return;
                }
                if(feedBackFragment.loadingDialog!=null&&AppNavigator.isActivityExist(feedBackFragment.getActivity())) {
                    feedBackFragment.loadingDialog.show();
                }
                // The upload starts only when the returned observable emits the File for this
                // picture.
                GlideImageUtils.transImgUriToObvFile(feedBackFragment.getActivity(),feedBackFragment.picUris.get(no)).subscribe(
                        new UploadConsumer(this,getQiNiuUpLoadTokenResponse));
            }else if(getQiNiuUpLoadTokenResponse.responseStatus.ack==1&&getQiNiuUpLoadTokenResponse.responseStatus.errorcode==12){
                EventBus.getDefault().post(new SilenceLoginEvent());
            }
        }
    }
}
