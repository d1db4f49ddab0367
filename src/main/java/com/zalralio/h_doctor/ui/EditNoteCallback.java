/*
 * The activity creates one of these per request, with the action it sent. The action only picks
 * the toast text, while the ack picks the branch. On success, a ProgressNoteEvent goes out on the
 * EventBus before the activity finishes.
 */
package com.zalralio.h_doctor.ui;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.bean.ProgressNoteEvent;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.models.LYHEditProgressNoteResponse;
import com.zalralio.h_doctor.util.ToastUtils2;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

/**
 * Answer to a note add (1), delete (2) or modify (3): on ack 0 tells the note lists and closes
 * the screen; ack 1 with errorcode 12 asks for a silent login.
 */
class EditNoteCallback implements OnHttpResultListener {
    final ModifyCaseReportActivity activity;
    final int action;

    EditNoteCallback(ModifyCaseReportActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onResult(int status, String body, JSONObject extra) {
        // A failed transport call is dropped with no toast, so the screen stays open.
        if (status != 0) {
            return;
        }
        LYHEditProgressNoteResponse result = JSON.parseObject(body, LYHEditProgressNoteResponse.class);
        // This reads responseStatus.ack directly, so the reply is expected to carry responseStatus
        // with ack set.
        if (result.responseStatus.ack == 0) {
            EventBus.getDefault().post(new ProgressNoteEvent());
            switch (action) {
                case 1:
                    ToastUtils2.show(activity, "添加病程记录成功!");
                    break;
                case 2:
                    ToastUtils2.show(activity, "删除病程记录成功!");
                    break;
                case 3:
                    ToastUtils2.show(activity, "病程记录修改成功!");
                    break;
            }
            activity.finish();
        } else if (result.responseStatus.ack == 1 && result.responseStatus.errorcode == 12) {
            EventBus.getDefault().post(new SilenceLoginEvent());
        } else {
            // Any other ack shows the failure text for the action; an action other than 1, 2 or 3
            // shows nothing, and the same holds for the success switch.
            switch (action) {
                case 1:
                    ToastUtils2.show(activity, "添加病程记录失败,请检查输入字符");
                    break;
                case 2:
                    ToastUtils2.show(activity, "删除病程记录失败,请检查输入字符");
                    break;
                case 3:
                    ToastUtils2.show(activity, "病程记录修改失败,请检查输入字符");
                    break;
            }
        }
    }
}
