/*
 * Sets up the comment dialog once its views exist: it fills the input hint with the target
 * author's display name and brings up the keyboard. It then hooks the publish button to a send
 * listener that receives this object, so the adapter, comment info, index and type held here reach
 * the adapter's sendComment call.
 */
package com.zalralio.h_doctor.adapter;

import android.widget.EditText;
import android.widget.TextView;

import com.zalralio.h_doctor.dialog.CommentDialog;
import com.zalralio.h_doctor.models.LYHSocialextCommentInfo;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StringUtils;

/**
 * 专门为评论dialog准备的加载完毕监听类
 */
class CommentDialogLoadListener implements CommentDialog.ViewLoadedListener {

    /**
     * The comment whose author supplies the hint name; it is passed back unchanged to sendComment
     * along with index and type.
     */
    final LYHSocialextCommentInfo info;
    final int index;
    final int type;
    final CircleListItemDetailAdapter adapter;
    final CommentDialog dialog;

    CommentDialogLoadListener(CircleListItemDetailAdapter adapter, CommentDialog dialog, LYHSocialextCommentInfo info, int index, int type) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.info = info;
        this.index = index;
        this.type = type;
    }

    @Override
    public void onViewLoaded() {
        // Both views must be present; otherwise nothing is set up and the publish button gets no
        // click handler.
        if (null == dialog.commentEdit || null == dialog.publishButton) {
            return;
        }
        EditText edit = dialog.commentEdit;
        TextView sendView = dialog.publishButton;
        // 设置提示内容
        {
            String s2 = "";
            // Anonymity wins over any name; otherwise realName is preferred, then name, and if
            // both are empty the hint reads 对[]评论. The non-anonymous path needs
            // info.userInfo.userBasicInfo to be non-null.
            if (info.isAnonymous != null && info.isAnonymous == 1) {
                s2 = "匿名用户";
            } else {
                if (!StringUtils.isEmpty(info.userInfo.userBasicInfo.realName)) {
                    s2 = info.userInfo.userBasicInfo.realName;
                } else if (!StringUtils.isEmpty(info.userInfo.userBasicInfo.name)) {
                    s2 = info.userInfo.userBasicInfo.name;
                }
            }
            edit.setHint("对[" + s2 + "]评论");
        }

        // 设置焦点聚集，显示软键盘
        AppNavigator.showOrHideKeyboard(edit, 1);

        // 设置发送按钮点击事件
        sendView.setOnClickListener(new CommentSendClickListener(this, edit, sendView));
    }
}
