/*
 * A hold-to-talk button for chat. Pressing starts a recording on the shared AudioPlayer singleton,
 * releasing stops it, and dragging more than 100 pixels above the press point marks the gesture as
 * a swipe-up. Progress goes to an optional ChatInputHandler as integer status codes and
 * remaining-time ticks, and every call to it is null-checked. The press position and the swipe
 * flag live in fields across touch events, and onRecordFinished reads the flag later, when the
 * player's completion callback fires. Touches are refused with a toast while the record-audio
 * permission is missing.
 */
package com.zalralio.h_doctor.ui.chat.view;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalralio.h_doctor.ui.chat.component.AudioPlayer;
import app.util.DisplayUtils;
import net.milazo.app.R;

import app.callback.ChatInputHandler;

public class AudioRecordView extends AppCompatTextView {

    /**
     * Label shown while idle and put back on release; releaseToSendText replaces it while the
     * finger is down.
     */
    private String pressToTalkText = "按住说话";
    private String releaseToSendText = "松开结束";

    /**
     * Y coordinate of the ACTION_DOWN event, the baseline for measuring how far the finger has
     * moved up.
     */
    private float aFloat;
    /**
     * Set true on press, recomputed by move and release events, and read again by onRecordFinished
     * to pick status 3.
     */
    private boolean isTouchUpMove;

    /*按住录音按钮-->说话*/
    private ChatInputHandler chatInputHandler;


    public AudioRecordView(@NonNull Context context) {
        super(context);
        initStyle();
    }

    public AudioRecordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initStyle();
    }

    public AudioRecordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyle();
    }

    private void initStyle(){
        setText(pressToTalkText);
        setTextColor(getResources().getColor(R.color.color_373747));
        setGravity(Gravity.CENTER);

        // The size is given in pixels because DisplayUtils.sp2px has already converted it.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.sp2px(getContext(), R.dimen.sp_16));

        Drawable drawable = getResources().getDrawable(R.drawable.radius4_bgwhite_shape);
        setBackgroundDrawable(drawable);
    }



    // Status codes passed to the handler: 1 start, 2 finished, 3 swiped up, 4 too short, 5 error, 1001 auto finished
    private void onRecordFinished(boolean isTimeout) {
        // Length of the recording, read from the player; a zero length is reported as 5, the same
        // as an unfinished recording.
        int duration = AudioPlayer.getInstance().getDuration();
        if(chatInputHandler != null) {
            // The swipe flag is checked before the length, so a swipe-up reports 3 even for a long
            // recording. Example: finished, no swipe, duration 800 reports 4; duration 1500
            // reports 2 and then 1001.
            if(isTimeout && duration != 0) {
                if(isTouchUpMove) {
                    chatInputHandler.onRecordStatusChanged(3);
                }
                else if(duration < 1000) {
                    chatInputHandler.onRecordStatusChanged(4);
                } else {
                    chatInputHandler.onRecordStatusChanged(2);
                    if(isTimeout) {
                        chatInputHandler.onRecordStatusChanged(1001);
                    }
                }
            } else {
                chatInputHandler.onRecordStatusChanged(5);
            }
        }
    }

    public void setChatInputHandler(ChatInputHandler chatInputHandler) {
        this.chatInputHandler = chatInputHandler;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on the down event also means the view gets no further events of this
        // gesture.
        if (PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO) == false) {
            ToastUtils.showShort("麦克风权限没有开启");
            return false;
        } else {
            switch (event.getAction()) {
                //开始按下处理
                case MotionEvent.ACTION_DOWN:
                    // The flag starts true, so the first move that stays inside the threshold
                    // sends status 1 again and then clears it.
                    isTouchUpMove = true;
                    aFloat = event.getY();
                    if (chatInputHandler != null) {
                        chatInputHandler.onRecordStatusChanged(1);
                    }
                    // Any playback on the shared player is stopped before recording starts on it.
                    if(AudioPlayer.getInstance().isPlaying()) {
                        AudioPlayer.getInstance().stopPlay();
                    }
                    setText(releaseToSendText);
                    // Results arrive asynchronously through this callback; onCompletion hands the
                    // player's finished flag to onRecordFinished.
                    AudioPlayer.getInstance().startRecord(120, true, new AudioPlayer.AudioPlayerCallback() {
                        @Override
                        public void onFailure(Exception e) {

                        }

                        @Override
                        public void onCompletion(Boolean isFinished) {
                            //录音完成
                            AudioRecordView.this.onRecordFinished(isFinished);
                        }

                        @Override
                        public void onLeftCountDownTime(long second) {
                            // Forwards each countdown tick to the handler.
                            if(chatInputHandler != null){
                                chatInputHandler.onRecordLeftTimeChanged(second);
                            }
                        }
                    });
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    //手指离开
                    isTouchUpMove = event.getY() - this.aFloat < -100;
                    if (chatInputHandler != null) {
                        chatInputHandler.onRecordStatusChanged(2);
                    }
                    AudioPlayer.getInstance().stopRecord();
                    setText(pressToTalkText);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // While the finger stays above the threshold, every move event sends status 3
                    // again, not only the first crossing.
                    if ((event.getY() - this.aFloat) < -100) {
                        isTouchUpMove = true;
                        if (chatInputHandler != null) {
                            chatInputHandler.onRecordStatusChanged(3);
                        }
                    } else {
                        // Coming back below the threshold after a swipe-up sends status 1 once,
                        // then clears the flag so later moves send nothing.
                        if (isTouchUpMove) {
                            if (chatInputHandler != null) {
                                chatInputHandler.onRecordStatusChanged(1);
                            }
                        }
                        isTouchUpMove = false;
                    }
                    setText(releaseToSendText);
                    break;

            }
            // Consuming the gesture keeps the move, up and cancel events coming to this view.
            return true;
        }
    }

}
