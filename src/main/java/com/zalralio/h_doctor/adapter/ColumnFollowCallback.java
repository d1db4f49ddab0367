/*
 * Applies the server's reply to a follow or unfollow request posted by FollowClickListener. Only a
 * reply with code 0 that parses to a response whose ack is 0 changes anything: the button is
 * redrawn, the push dialog is offered after a new follow, and searchItem.followed is flipped. Any
 * other reply leaves both the screen and the item unchanged.
 */
package com.zalralio.h_doctor.adapter;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.models.LYHSetUserColumnistResponse;
import com.zalralio.h_doctor.util.SubscribePushDialog;

import org.json.JSONObject;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

class ColumnFollowCallback implements OnHttpResultListener {

    final FollowClickListener listener;

    ColumnFollowCallback(FollowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(int code, String content, JSONObject resultObject) {
        if (code == 0) {
            LYHSetUserColumnistResponse response = JSON.parseObject(content, LYHSetUserColumnistResponse.class);
            if (response != null && response.responseStatus.ack == 0) {
                // The button shows the new state, which is the opposite of the old one. For
                // example, followed 0 gives setFollowState(true).
                listener.owner.setFollowState(listener.searchItem.followed != 1);
                //如果是关注成功
                if (listener.searchItem.followed != 1) {
                    SubscribePushDialog dialog = new SubscribePushDialog(listener.owner.getAdapterContext());
                    dialog.showDialog(1, listener.searchItem.docId, null, null);
                }
                // The flip comes after the dialog check so that the check still sees the old
                // value. 0 becomes 1, and 1 becomes 0.
                listener.searchItem.followed = listener.searchItem.followed == 1 ? 0 : 1;
            } else if (response != null && 1 == response.responseStatus.ack) {
                response.responseStatus.errorcode.intValue();
            }
        }
    }

}
