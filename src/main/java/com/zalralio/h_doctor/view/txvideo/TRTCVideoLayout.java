/*
 * Renders one participant's tile in a multi-party video call. The tile is a card holding the
 * TXCloudVideoView plus the overlays shown when that participant has no picture or is muted.
 * windowType 1 means the large main window and any other value means a small strip tile.
 * onWindowNoVideo and onWindowNoAudio record the mute flags and then switch the overlay set for
 * that size, while setUserInfo decides which labels a small tile shows. The stored userInfo feeds
 * both the avatar loading and the labels, so it must be set before the mute updates for a real
 * portrait to appear.
 */
package com.zalralio.h_doctor.view.txvideo;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.zalralio.h_doctor.models.LYHMultiVideoUserInfoResponse;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.GlideImageUtils;
import app.util.DisplayUtils;
import com.google.android.material.card.MaterialCardView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import net.milazo.app.R;

public class TRTCVideoLayout extends MaterialCardView {
    /**
     * Both flags start true, so a new tile reports no video and no audio until told otherwise; the
     * manager replays these values whenever it moves the tile between windows.
     */
    private boolean videoMute = true;
    private boolean audioMute = true;
    /**
     * 1 for the large window, any other value for a small one; written by both mute handlers and
     * by the manager.
     */
    private int windowType;
    private TXCloudVideoView videoView;  //大小窗口都用的唯一布局
    private ImageView bgImage;  //模糊背景变形窗口bg, 大窗口bg
    private ImageView audioImage;   //小窗口 audio png
    private View bigNoVideoTipView; // 大窗口无画面时显示，小窗口时隐藏
    private ImageView noVideoAvatarImage;   //大窗口时 对应成员的头像
    private View wordTipBgView; //小窗口底部的信息区域背景
    private View smallAvatarCardView;    //小窗口无画面时显示的头像容器
    private ImageView smallAvatarImage; //小窗口无画面时显示的头像
    private TextView userNameText;  //小窗口 用户名
    private TextView userLabelText;     //小窗口 医院
    private ImageView hosterLabelImage; //主持人标签
    /**
     * Source of portrait URL, name, hospital and user type; while null, default images are used
     * and no labels are filled.
     */
    private LYHMultiVideoUserInfoResponse userInfo;

    /**
     * Gates dragging in the manager's gesture handler; scroll gestures are ignored while false.
     */
    private boolean moveAble;

    public boolean isVideoMute() {
        return videoMute;
    }

    public boolean isAudioMute() {
        return audioMute;
    }

    //当前view对应的用户id
    private String ihUserId = "";
    //默认头像和无头像背景
    private Bitmap defaultAvatarBitmap, noAvatarBgBitmap;

    public TRTCVideoLayout(Context context) {
        this(context, null);
    }

    /**
     * initViews runs first, so every field filled by findViewById is set before any public method
     * can be called.
     */
    public TRTCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();//初始化View及对View的操作
        setClickable(true);
    }

    private void initViews() {
        // Inflated with attachToRoot true, so the item layout becomes this card's child and the
        // lookups below search inside it.
        LayoutInflater.from(getContext()).inflate(R.layout.trtccalling_videocall_item_user_layout, this, true);
        videoView = findViewById(R.id.trtc_tc_cloud_view);
        userNameText = findViewById(R.id.tv_smallwindow_username);
        userLabelText = findViewById(R.id.tv_smallwindow_user_label);
        hosterLabelImage = findViewById(R.id.iv_hoster_label);
        bigNoVideoTipView = findViewById(R.id.rl_novideo_tip_bigwindow);
        noVideoAvatarImage = findViewById(R.id.iv_novideo_tip_bigwindow);
        smallAvatarImage = findViewById(R.id.iv_small_window_avator);
        smallAvatarCardView = findViewById(R.id.cardview_small_window_avator);
        bgImage = findViewById(R.id.iv_window_novideo_bg);
        wordTipBgView = findViewById(R.id.view_smallwindow_wordtip_bg);
        audioImage = findViewById(R.id.iv_smallwindow_audio);

        Resources resources = getContext().getResources();
        // The default avatar is decoded once here and cropped round by ImageUtils.toRound; the
        // no-avatar background is decoded unchanged.
        defaultAvatarBitmap = ImageUtils.toRound(BitmapFactory.decodeResource(resources, R.drawable.iv_ih_video_defaultavatar));
        noAvatarBgBitmap = BitmapFactory.decodeResource(resources, R.drawable.iv_ih_noavator_bg);
        // Card corners of 4dp and a 1dp stroke, converted to pixels for the card API.
        setRadius(DisplayUtils.dpToPx(4));
        setStrokeWidth(DisplayUtils.dpToPx(1));
        setStrokeColor(getResources().getColor(R.color.color_555555));
    }


    /**
     * 打开或关闭摄像头
     *
     * @param mute       是否无画面
     * @param windowType 1为大窗口，其他为小窗口
     */
    public void onWindowNoVideo(boolean mute, int windowType) {
        // Stored so the manager can replay it through isVideoMute when the tile changes window.
        videoMute = mute;
        setWindowType(windowType);
        // For example, windowType 2 from the scroll strip takes the small branch.
        if (windowType == 1) {
            updateBigWindowVideo(mute);
        } else {
            updateSmallWindowVideo(mute);
        }
    }

    //大窗口：无画面时显示头像和模糊背景，有画面时隐藏
    private void updateBigWindowVideo(boolean closeUi) {
        // The bottom info strip belongs to small tiles only, so it is hidden in both branches.
        wordTipBgView.setVisibility(GONE);  //小窗口底部的 avatar+username+audio  整个区域
        if (closeUi) {
            smallAvatarCardView.setVisibility(GONE); //大窗口时不需要显示小头像
            if (userInfo != null && !StringUtils.isEmpty(userInfo.portraitUrl)) {
                // The URL is trimmed in place on the shared userInfo object, so later readers also
                // see the trimmed value.
                userInfo.portraitUrl = userInfo.portraitUrl.trim();
                // The portrait goes to the big avatar with corner radius 5 and the default avatar
                // as placeholder; the background request is sized to the full screen in pixels.
                GlideImageUtils.loadRoundCornerCenterCropPic(getContext(), userInfo.portraitUrl, 5, noVideoAvatarImage, R.drawable.iv_ih_video_defaultavatar, null);
                GlideImageUtils.loadGsPic(getContext(), userInfo.portraitUrl, R.drawable.iv_ih_noavator_bg, R.drawable.iv_ih_noavator_bg, bgImage, DisplayUtils.getScreenWidth(getContext()), DisplayUtils.getScreenHeight(getContext()));
            } else {
                noVideoAvatarImage.setImageResource(R.drawable.iv_ih_video_defaultavatar);
                // Without a portrait, the fixed background drawable is loaded, with the screen
                // size converted to dp.
                GlideImageUtils.loadPicRes(getContext(), R.drawable.iv_ih_noavator_bg, DisplayUtils.pxToDp(DisplayUtils.getScreenWidth(getContext())), DisplayUtils.pxToDp(DisplayUtils.getScreenHeight(getContext())), bgImage);
            }

            bigNoVideoTipView.setVisibility(VISIBLE);
            bgImage.setVisibility(VISIBLE);
        } else {
            //有画面时隐藏无画面UI
            smallAvatarCardView.setVisibility(GONE); //大窗口时不需要显示小头像
            bigNoVideoTipView.setVisibility(GONE);
            bgImage.setVisibility(GONE);
        }


    }

    //小窗口：无画面时显示头像和模糊背景，有画面时隐藏
    private void updateSmallWindowVideo(boolean closeUi) {
        // Small tiles keep the bottom info strip visible whether or not there is video.
        wordTipBgView.setVisibility(VISIBLE);
        if (closeUi) {
            bigNoVideoTipView.setVisibility(GONE);
            if (userInfo != null && !StringUtils.isEmpty(userInfo.portraitUrl)) {
                userInfo.portraitUrl = userInfo.portraitUrl.trim();
                GlideImageUtils.loadRoundCornerCenterCropPic(getContext(), userInfo.portraitUrl, 5, smallAvatarImage, R.drawable.iv_ih_video_defaultavatar, null);
                // The background request is 90dp by 120dp in pixels, the same size the manager
                // gives strip tiles.
                GlideImageUtils.loadGsPic(getContext(), userInfo.portraitUrl, R.drawable.iv_ih_noavator_bg, R.drawable.iv_ih_noavator_bg, bgImage, DisplayUtils.dpToPx(90), DisplayUtils.dpToPx(120));

            } else {
                smallAvatarImage.setImageResource(R.drawable.iv_ih_video_defaultavatar);
                // This fallback passes 90 and 120 as given, without dp conversion.
                GlideImageUtils.loadPicRes(getContext(), R.drawable.iv_ih_noavator_bg, 90, 120, bgImage);
            }

            bgImage.setVisibility(VISIBLE);
            smallAvatarCardView.setVisibility(VISIBLE); //小窗口无画面时显示头像
        } else {
            //有画面时隐藏无画面UI
            bigNoVideoTipView.setVisibility(GONE);
            bgImage.setVisibility(GONE);
            smallAvatarCardView.setVisibility(GONE);
        }


    }


    /**
     * 静音或解除静音状态发生变化
     *
     * @param mute 是否静音
     */
    public void onWindowNoAudio(boolean mute, int windowType) {
        // Stored first, so setSmallWindowAudioState and later relayouts read the new value.
        this.audioMute = mute;
        setWindowType(windowType);
        if (windowType == 1) {
            // The big window shows no audio icon; its audio state reaches the manager's
            // large-window callback instead.
            audioImage.setVisibility(View.GONE);
        } else {
            setSmallWindowAudioState(mute);
            audioImage.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Picks the muted or speaking icon from audioMute and also overwrites audioMute, so callers
     * that pass the current value leave it unchanged.
     */
    private void setSmallWindowAudioState(boolean audioOff) {
        this.audioMute = audioOff;
        if (audioMute) {
            audioImage.setImageResource(R.drawable.iv_ih_audiomute);
        } else {
            audioImage.setImageResource(R.drawable.iv_ih_voicetip);
        }
    }


    /**
     * 大界面中默认显示自己的无视频画面
     */
    public void setBigWindowInitUi(boolean initUi) {
        // Both mute flags below follow initUi, so passing true also marks the tile as muted for
        // video and audio.
        if (bigNoVideoTipView != null) {
            bigNoVideoTipView.setVisibility(initUi ? VISIBLE : GONE);
        }
        if (bgImage != null) {
            bgImage.setVisibility(initUi ? VISIBLE : GONE);
        }
        this.audioMute = initUi;
        this.videoMute = initUi;
    }

    /**
     * 小窗口中默认显示自己的无视频画面
     */
    public void setSmallWindowInitUi(boolean initUi) {
        if (smallAvatarCardView != null) {
            smallAvatarCardView.setVisibility(initUi ? VISIBLE : GONE);
        }
        if (bgImage != null) {
            bgImage.setVisibility(initUi ? VISIBLE : GONE);
        }
        this.audioMute = initUi;
        this.videoMute = initUi;
    }

    /**
     * 设置当前视频画面是否可见
     *
     * @param visible 是否可见
     */
    public void setVideoAvailable(boolean visible) {
        // Only the video surface is toggled; the no-video overlays are switched separately by
        // onWindowNoVideo.
        if (visible) {
            videoView.setVisibility(View.VISIBLE);
        } else {
            videoView.setVisibility(View.GONE);
        }
    }

    public TXCloudVideoView getVideoView() {
        return videoView;
    }

    /**
     * 设置当前view的用户id
     *
     * @param ihUserId 用户id
     */
    public void setUserIhUserId(String ihUserId) {
        this.ihUserId = ihUserId;
    }

    public String getIhUserId() {
        return this.ihUserId;
    }

    /**
     * Stores the data without touching any view; setUserInfo(data, true) or the mute handlers
     * apply it later.
     */
    public void setUserInfo(LYHMultiVideoUserInfoResponse data) {
        this.userInfo = data;
    }

    //设置附加信息展示状态
    public void setUserInfo(LYHMultiVideoUserInfoResponse data, boolean showView) {
        this.userInfo = data;
        if (showView) {
            if (userInfo != null) {
                // The audio icon's bottom margin is 3dp for a helper, who gets only the host
                // label, and 18dp for everyone else, who gets name and hospital instead.
                if (TextUtils.equals(userInfo.userType, "helper")) {  //医助只显示主持人标签
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) audioImage.getLayoutParams();
                    params.bottomMargin = DisplayUtils.dpToPx(3);
                    audioImage.setLayoutParams(params);
                    // Refreshes the icon from the current audioMute before showing it.
                    setSmallWindowAudioState(audioMute);
                    audioImage.setVisibility(View.VISIBLE);
                    userNameText.setVisibility(View.GONE);
                    userLabelText.setVisibility(View.GONE);
                    hosterLabelImage.setVisibility(View.VISIBLE);
                } else {
                    hosterLabelImage.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) audioImage.getLayoutParams();
                    params.bottomMargin = DisplayUtils.dpToPx(18);
                    audioImage.setLayoutParams(params);
                    setSmallWindowAudioState(audioMute);
                    audioImage.setVisibility(View.VISIBLE);
                    // An empty name or hospital only clears the text; the view's visibility is
                    // left as it was.
                    if (!StringUtils.isEmpty(userInfo.userName)) {
                        userNameText.setText(userInfo.userName);
                        userNameText.setVisibility(VISIBLE);
                    } else {
                        userNameText.setText("");
                    }
                    if (!StringUtils.isEmpty(userInfo.hospital)) {
                        userLabelText.setText(userInfo.hospital);
                        userLabelText.setVisibility(VISIBLE);
                    } else {
                        userLabelText.setText("");
                    }
                }

            }
        } else {
            // With showView false, all four labels are hidden regardless of userInfo.
            hideUserInfo();
        }
    }

    public void hideUserInfo() {
        // The manager calls this for the main-window tile, which shows no labels.
        hosterLabelImage.setVisibility(View.GONE);
        audioImage.setVisibility(View.GONE);
        userNameText.setVisibility(View.GONE);
        userLabelText.setVisibility(View.GONE);
    }

    public LYHMultiVideoUserInfoResponse getUserInfo() {
        return this.userInfo;
    }


    public int getWindowType() {
        return windowType;
    }

    public void setWindowType(int windowType) {
        this.windowType = windowType;
    }

    public boolean isMoveAble() {
        return moveAble;
    }

    public void setMoveAble(boolean moveAble) {
        this.moveAble = moveAble;
    }
}
