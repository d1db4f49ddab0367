/*
 * Picks a row layout and holder class for each item of a patient chat list from a view-type code.
 * Here getItemViewType returns -1 for every position, so onCreateViewHolder takes its fallback
 * branch for every row. onBindViewHolder writes nothing into the holders. The quit and finish
 * holders carry their own bind methods: the quit holder reads the adapter's rejectReason, which
 * setRejectReason stores. Both setConsultType and setQuiryType write the same type field, so the
 * later call wins.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.bean.rongyun.CustDoctorPatCaseMsg;
import com.zalralio.h_doctor.bean.rongyun.CustDoctorRecipeMsg;
import com.zalralio.h_doctor.bean.rongyun.CustDoctorSummaryMsg;
import com.zalralio.h_doctor.bean.rongyun.CustPatientBaseInfoMsg;
import com.zalralio.h_doctor.bean.rongyun.CustomDocSendVideoStateMsg;
import com.zalralio.h_doctor.bean.rongyun.CustomImgMsg;
import com.zalralio.h_doctor.bean.rongyun.DocSendVideoStateContent;
import com.zalralio.h_doctor.bean.rongyun.DoctorPatCaseMsgContent;
import com.zalralio.h_doctor.bean.rongyun.DoctorRecipeMsgContent;
import com.zalralio.h_doctor.bean.rongyun.DoctorSummaryMsgContent;
import com.zalralio.h_doctor.util.DateUtil;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.view.circle.MultiImageView4Solid;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import net.milazo.app.R;

/**
 * 患者聊天页面adapter
 */
@Deprecated
public class ChatMessageAdapter extends RecyclerView.Adapter {
    /**
     * Kept for building the inflater and reading the screen width in the constructor.
     */
    public Context context;
    /**
     * The caller's list is kept by reference, so its current size is the row count. Adding or
     * removing items needs a notify call from the caller before the RecyclerView sees the change.
     */
    public ArrayList items;
    /**
     * Half the screen width, taken once in the constructor with integer division: a 1080 px wide
     * screen gives 540, and a 1081 px screen also gives 540.
     */
    private int halfWidth;
    /**
     * A third of the screen width, also with integer division: 1080 px gives 360, and 1000 px
     * gives 333.
     */
    private int thirdWidth;
    LayoutInflater inflater;
    /**
     * Shown by the quit row's bindData, and only when it is not empty.
     */
    private String rejectReason;
    /**
     * Written by setConsultType and by setQuiryType alike.
     */
    private int type;
    /**
     * The view-type codes tested in onCreateViewHolder. The two state codes, 101 and 102, sit
     * apart from the message range 0 to 9 so they cannot collide with it.
     */
    public static final int TYPE_TIME = 0;  //时间
    public static final int TYPE_NET_TXT_IMG = 1;  //文字+图片
    public static final int TYPE_PIC_SEND = 2;  //图片 送出去的
    public static final int TYPE_PIC_MINE = 3;  //图片 自己的
    public static final int TYPE_TXT_MINE = 4;  //文本 自己的
    public static final int TYPE_TXT_SEND = 5;  //文本 送出去的
    public static final int TYPE_RECIPE_MINE = 6;  //处方 自己的
    public static final int TYPE_SUMMARY_MINE = 7;  //总结 自己的
    public static final int TYPE_VIDEO_STATE_MINE = 8;  //视频状态 医生自己的
    public static final int TYPE_PATCASE_MINE = 9;  //随访信息 自己的
    public static final int TYPE_STATE_QUIT = 101;  //患者取消
    public static final int TYPE_STATE_FINISH = 102;  //医患都结束


    /**
     * The screen width is read twice, so both derived widths come from the same display metrics.
     * They are fixed here and are not refreshed after a rotation.
     */
    public ChatMessageAdapter(ArrayList items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
        halfWidth = DisplayUtils.getScreenWidth(context) / 2;
        thirdWidth = DisplayUtils.getScreenWidth(context) / 3;
    }

    /**
     * -1 equals none of the TYPE_ constants, so every row gets the system text, image and link
     * layout chosen by the last branch of onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        if (type == TYPE_TIME) {
            View view = inflater.inflate(R.layout.item_chatnetpatient_time, parent, false);
            return new ChatTimeViewHolder(view);
        } else if (type == TYPE_NET_TXT_IMG) {
            View view = inflater.inflate(R.layout.item_chatnetpatient_txt_img, parent, false);
            return new ChatPatientInfoViewHolder(view);
        } else if (type == TYPE_TXT_SEND) {
            View view = inflater.inflate(R.layout.item_chatpatient_txt_send, parent, false);
            return new ChatSendTxtViewHolder(view);
        } else if (type == TYPE_TXT_MINE) {
            View view = inflater.inflate(R.layout.item_chatpatient_txt_mine, parent, false);
            return new ChatMineTxtViewHolder(view);
        } else if (type == TYPE_PIC_SEND) {
            View view = inflater.inflate(R.layout.item_chatpatient_pic_send, parent, false);
            return new ChatSendImgViewHolder(view);
        } else if (type == TYPE_PIC_MINE) {
            View view = inflater.inflate(R.layout.item_chatpatient_pic_mine, parent, false);
            return new ChatMineImgViewHolder(view);
        } else if (type == TYPE_RECIPE_MINE) {
            View view = inflater.inflate(R.layout.item_chatpatient_recipe_mine, parent, false);
            return new ChatRecipeViewHolder(view);
        } else if (type == TYPE_PATCASE_MINE) {
            View view = inflater.inflate(R.layout.item_chatpatient_patcase_mine, parent, false);
            return new ChatPatCaseViewHolder(view);
        } else if (type == TYPE_SUMMARY_MINE) {
            View view = inflater.inflate(R.layout.item_chatpatient_summary_mine, parent, false);
            return new ChatSummaryViewHolder(view);
        } else if (type == TYPE_VIDEO_STATE_MINE) {
            View view = inflater.inflate(R.layout.item_chatpatient_videostate_mine, parent, false);
            return new ChatVideoStateViewHolder(view);
        } else if (type == TYPE_STATE_FINISH) {  //结束
            View view = inflater.inflate(R.layout.item_chatnetpatient_state_finish, parent, false);
            return new ChatFinishViewHolder(view);
        } else if (type == TYPE_STATE_QUIT) {  //取消
            View view = inflater.inflate(R.layout.item_chatnetpatient_state_quit, parent, false);
            return new ChatQuitViewHolder(view);
        } else {
            // Any code not listed, including the -1 from getItemViewType, lands here. The holder
            // looks up its ids in this layout, and any id the layout lacks leaves that field null.
            View view = inflater.inflate(R.layout.item_chatsys_txt_img_link, parent, false);
            return new ChatPatientInfoViewHolder(view);
        }
    }

    /**
     * Nothing is written into the holder, so each row shows only what its inflated layout already
     * contains.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * The id is just the position, so it names a slot, not a message. Inserting an item shifts the
     * ids of every row below it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Follows items.size(), so a null list throws here on the first layout pass.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Shares the type field with setQuiryType.
     */
    public void setConsultType(int type) {
        this.type = type;
    }

    /**
     * Overwrites whatever setConsultType stored, and the reverse.
     */
    public void setQuiryType(int quiryType) {
        this.type = quiryType;
    }


    /**
     * Only stores the text and does not refresh the list, so an already bound quit row keeps its
     * old text until it is bound again.
     */
    public void setRejectReason(String reason) {
        rejectReason = reason;
    }

    //时间
    protected class ChatTimeViewHolder extends RecyclerView.ViewHolder {
        private TextView timeView;

        public ChatTimeViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
        }

        /**
         * Converts the timestamp to display text through DateUtil.translateDateType6. The position
         * argument does not affect the result.
         */
        private void bindTime(Long time, int position) {
            timeView.setText(DateUtil.translateDateType6(time));
        }
    }

    //图文
    protected class ChatPatientInfoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Used both for the patient text-and-image layout and for the fallback system layout, so
         * both layouts are looked up with the same view ids.
         */
        private View rootView;
        private ImageView portraitView;
        private TextView userInfoView;
        private TextView descView;
        private CustPatientBaseInfoMsg patientInfoMsg;
        private MultiImageView4Solid multiImageView;
        private TextView appointTipView;
        private TextView appointTimeView;

        public ChatPatientInfoViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            portraitView = (ImageView) rootView.findViewById(R.id.iv_portrait);
            userInfoView = (TextView) rootView.findViewById(R.id.tv_userinfo);
            descView = (TextView) rootView.findViewById(R.id.tv_desc);
            multiImageView = (MultiImageView4Solid) rootView.findViewById(R.id.view_multi_img);
            appointTipView = (TextView) rootView.findViewById(R.id.tv_appoint_tip);
            appointTimeView = (TextView) rootView.findViewById(R.id.tv_appoint_time);
        }
    }

    //发图片自己收
    protected class ChatSendImgViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for the received-image row. Its layoutParams field is LinearLayout.LayoutParams,
         * while the mine-image holder uses RelativeLayout.LayoutParams.
         */
        private View rootView;
        private ImageView portraitView;
        private ImageView picView;
        private CustomImgMsg imgMsg;
        private ArrayList imgs;
        private LinearLayout.LayoutParams layoutParams;

        public ChatSendImgViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            portraitView = (ImageView) rootView.findViewById(R.id.iv_portrait);
            picView = (ImageView) rootView.findViewById(R.id.iv_pic);
        }
    }

    //图片自己发
    protected class ChatMineImgViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for the own-image row. It finds the same two ids as the received-image holder,
         * iv_portrait and iv_pic, in a different layout.
         */
        private View rootView;
        private ImageView portraitView;
        private ImageView picView;
        private CustomImgMsg imgMsg;
        private ArrayList imgs;
        private RelativeLayout.LayoutParams layoutParams;

        public ChatMineImgViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            portraitView = (ImageView) rootView.findViewById(R.id.iv_portrait);
            picView = (ImageView) rootView.findViewById(R.id.iv_pic);
        }
    }

    //处方
    protected class ChatRecipeViewHolder extends RecyclerView.ViewHolder {
        /**
         * Prescription row. Its view ids tv_judge, tv_drugs and tv_showrecipe are the same ones
         * the summary holder looks up.
         */
        private View rootView;
        private ImageView portraitView;
        private TextView judgeView;
        private TextView drugsView;
        private TextView showRecipeView;
        private CustDoctorRecipeMsg recipeMsg;
        private DoctorRecipeMsgContent recipeContent;

        public ChatRecipeViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            portraitView = (ImageView) rootView.findViewById(R.id.iv_portrait);
            judgeView = (TextView) rootView.findViewById(R.id.tv_judge);
            drugsView = (TextView) rootView.findViewById(R.id.tv_drugs);
            showRecipeView = (TextView) rootView.findViewById(R.id.tv_showrecipe);
        }
    }

    //随访信息
    protected class ChatPatCaseViewHolder extends RecyclerView.ViewHolder {
        /**
         * Follow-up row. It has no drug line, so only tv_judge and tv_showrecipe are looked up.
         */
        private View rootView;
        private ImageView portraitView;
        private TextView judgeView;
        private TextView showRecipeView;
        private CustDoctorPatCaseMsg patCaseMsg;
        private DoctorPatCaseMsgContent patCaseContent;

        public ChatPatCaseViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            portraitView = (ImageView) rootView.findViewById(R.id.iv_portrait);
            judgeView = (TextView) rootView.findViewById(R.id.tv_judge);
            showRecipeView = (TextView) rootView.findViewById(R.id.tv_showrecipe);
        }
    }

    //总结
    protected class ChatSummaryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Summary row, with the same three text ids as the prescription holder but paired with
         * summary message types.
         */
        private View rootView;
        private ImageView portraitView;
        private TextView judgeView;
        private TextView drugsView;
        private TextView showRecipeView;
        private CustDoctorSummaryMsg summaryMsg;
        private DoctorSummaryMsgContent summaryContent;

        public ChatSummaryViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            portraitView = (ImageView) rootView.findViewById(R.id.iv_portrait);
            judgeView = (TextView) rootView.findViewById(R.id.tv_judge);
            drugsView = (TextView) rootView.findViewById(R.id.tv_drugs);
            showRecipeView = (TextView) rootView.findViewById(R.id.tv_showrecipe);
        }
    }

    //视频状态
    protected class ChatVideoStateViewHolder extends RecyclerView.ViewHolder {
        /**
         * Video-state row, with a text view and a placeholder image beside the portrait.
         */
        private View rootView;
        private ImageView portraitView;
        private TextView contentView;
        private ImageView placeholderView;
        private CustomDocSendVideoStateMsg videoStateMsg;
        private DocSendVideoStateContent videoStateContent;


        public ChatVideoStateViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            portraitView = (ImageView) rootView.findViewById(R.id.iv_portrait);
            contentView = (TextView) rootView.findViewById(R.id.tv_content);
            placeholderView = (ImageView) rootView.findViewById(R.id.iv_placeholder);
        }
    }

    //取消
    protected class ChatQuitViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView reasonView;

        public ChatQuitViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            reasonView = (TextView) rootView.findViewById(R.id.tv_reason);
        }

        /**
         * An empty or null reason leaves the view's current text untouched. A recycled row can
         * therefore keep whatever the layout or an earlier bind put there.
         */
        private void bindData(int position) {
            if (!StringUtils.isEmpty(rejectReason)) {
                reasonView.setText(rejectReason);
            }
            // The listener does nothing except report the tap to the analytics helper. Setting it
            // still makes the root view clickable.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    //完成
    protected class ChatFinishViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView titleView;

        public ChatFinishViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            titleView = (TextView) rootView.findViewById(R.id.tv_title);
        }

        /**
         * The title is always set to the same fixed string, so this bind does not depend on any
         * adapter state.
         */
        private void bindData() {
            titleView.setText("接诊已结束");
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    //发文字自己收
    protected class ChatSendTxtViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private ImageView portraitView;
        private TextView contentView;

        public ChatSendTxtViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            portraitView = (ImageView) rootView.findViewById(R.id.iv_portrait);
            contentView = (TextView) rootView.findViewById(R.id.tv_content);
        }
    }

    //自己发文字
    protected class ChatMineTxtViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private ImageView portraitView;
        private TextView contentView;

        public ChatMineTxtViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            portraitView = (ImageView) rootView.findViewById(R.id.iv_portrait);
            contentView = (TextView) rootView.findViewById(R.id.tv_content);
        }
    }
}
