/*
 * Drives a RecyclerView chat timeline whose item list mixes three kinds of objects: Long values
 * become time rows, two fixed String markers become quit or finished-consultation rows, and
 * ImBasePackMsg subclasses become message cards, split by whether the current user sent them.
 * getItemViewType turns each item into a type code, onCreateViewHolder turns that code into a
 * layout and holder, and onBindViewHolder picks the bind call by the holder's class and casts the
 * item at the same position to match. consultType and rejectReason are set from outside and read
 * only at bind time, so they must be set before rows bind, or the rows must be rebound afterwards.
 * Any item that matches nothing gets type -1 and a placeholder row.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.ui.chat.adapterholder.AudioMsgViewHolder;
import com.zalralio.h_doctor.ui.chat.adapterholder.CaseViewHolder;
import com.zalralio.h_doctor.ui.chat.adapterholder.ConsultEndedViewHolder;
import com.zalralio.h_doctor.ui.chat.adapterholder.ImageMessageViewHolder;
import com.zalralio.h_doctor.ui.chat.adapterholder.ImageMsgViewHolder;
import com.zalralio.h_doctor.ui.chat.adapterholder.PatientDiseaseViewHolder;
import com.zalralio.h_doctor.ui.chat.adapterholder.PlaceholderViewHolder;
import com.zalralio.h_doctor.ui.chat.adapterholder.ReasonViewHolder;
import com.zalralio.h_doctor.ui.chat.adapterholder.RecipeViewHolder;
import com.zalralio.h_doctor.ui.chat.adapterholder.SummaryViewHolder;
import com.zalralio.h_doctor.ui.chat.adapterholder.TextMsgViewHolder;
import com.zalralio.h_doctor.ui.chat.adapterholder.TimeViewHolder;
import com.zalralio.h_doctor.ui.chat.adapterholder.VideoCallStateViewHolder;
import com.zalralio.h_doctor.ui.chat.bean.ImMsgCustomContent;
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImAudioPackMsg;
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImBasePackMsg;
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImDocSendVideoStatePackMsg;
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImImgPackMsg;
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImPatCasePackMsg;
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImPatDiseasePackMsg;
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImRecipePackMsg;
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImStatusTxtTipPackMsg;
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImSummaryPackMsg;
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImTxtPackMsg;
import app.util.DisplayUtils;
import java.util.ArrayList;

import net.milazo.app.R;

public class ChatMsgAdapter extends RecyclerView.Adapter {
    public static final int TYPE_TIME = 0;
    public static final int TYPE_DISEASE = 1;
    public static final int TYPE_RECEIVED_IMG = 2;
    public static final int TYPE_MINE_IMG = 3;
    //我的文本消息
    public static final int TYPE_MINE_TXT = 4;
    //接收的文本消息
    public static final int TYPE_RECEIVED_TXT = 5;
    public static final int TYPE_RECIPE = 6;
    public static final int TYPE_SUMMARY = 7;
    public static final int TYPE_VIDEO_STATE = 8;
    //我的语音消息
    public static final int TYPE_MINE_AUDIO = 9;
    //接收的语音消息
    public static final int TYPE_RECEIVED_AUDIO = 10;
    public static final int TYPE_PATCASE = 11;
    /**
     * The two state codes sit at 101 and 102, apart from the message codes 0 to 11. The finished
     * code is reached both from a String marker and from a status tip message.
     */
    public static final int TYPE_STATE_QUIT = 101;
    public static final int TYPE_STATE_FINISH = 102;
    /**
     * Screen-width fractions are computed once in the constructor and handed to the image holders
     * when binding, for example 540 and 360 on a 1080-pixel-wide screen.
     */
    private int thirdScreenWidth;
    private int halfScreenWidth;
    /**
     * Raw list holding Long, String and ImBasePackMsg entries side by side; it is the caller's
     * list and is read live by every adapter method.
     */
    public ArrayList items;
    LayoutInflater inflater;
    public Context context;
    private int consultType;
    private String rejectReason;
    /**
     * Overwritten each time getItemViewType classifies a message item, so it holds whichever
     * message was classified last, not the one being bound.
     */
    private ImBasePackMsg lastMsg;
    private ImMsgCustomContent customContent;

    public void setConsultType(int consultType) {
        this.consultType = consultType;
    }
    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    /**
     * Keeps a reference to the caller's list, so the caller must notify the adapter after changing
     * it.
     */
    public ChatMsgAdapter(ArrayList items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
        halfScreenWidth = DisplayUtils.getScreenWidth(context) / 2;
        thirdScreenWidth = DisplayUtils.getScreenWidth(context) / 3;
    }

    @Override
    public int getItemCount() {
        //返回需要展示的Item条数
        return items.size();
    }

    /**
     * The id equals the position, so it does not follow an item when earlier items are inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        //每个item的id，从0开始
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The Long check comes first; any Long in the list is shown as a time row, whatever its
        // value.
        if (items.get(position) instanceof Long) {
            return TYPE_TIME;
        } else if (items.get(position) instanceof String) {
            //判断ih服务用户离开/结束
            if (TextUtils.equals((String) items.get(position), "ihservice_quit")) {
                // Only an exact match of one of the two markers gives a state row; any other
                // String falls through to the -1 at the end and shows the placeholder.
                return TYPE_STATE_QUIT;
            } else if (TextUtils.equals((String) items.get(position), "ih_service_finish")) {
                return TYPE_STATE_FINISH;
            }
        } else if (items.get(position) instanceof ImBasePackMsg) {
            lastMsg = (ImBasePackMsg) items.get(position);
            if (lastMsg == null) {
                return -1;
            }
            if (lastMsg instanceof ImImgPackMsg) {
                // Image, text and audio messages each have a received code and a mine code, chosen
                // by isMineMsg; the other message classes get one code each regardless of sender.
                if (!lastMsg.isMineMsg()) {//接收的消息
                    return TYPE_RECEIVED_IMG;
                } else {//自己的消息
                    return TYPE_MINE_IMG;
                }
            } else if (lastMsg instanceof ImTxtPackMsg) {
                if (!lastMsg.isMineMsg()) {
                    return TYPE_RECEIVED_TXT;
                } else {
                    return TYPE_MINE_TXT;
                }
            } else if (lastMsg instanceof ImAudioPackMsg) {
                if (!lastMsg.isMineMsg()) {
                    return TYPE_RECEIVED_AUDIO;
                } else {
                    return TYPE_MINE_AUDIO;
                }
            } else if (lastMsg instanceof ImPatDiseasePackMsg) {
                return TYPE_DISEASE;
            } else if (lastMsg instanceof ImRecipePackMsg) {
                return TYPE_RECIPE;
            } else if (lastMsg instanceof ImSummaryPackMsg) {
                return TYPE_SUMMARY;
            } else if (lastMsg instanceof ImPatCasePackMsg) {
                return TYPE_PATCASE;
            } else if (lastMsg instanceof ImStatusTxtTipPackMsg) {
                // A status tip becomes a finished-consultation row only when its data is present
                // and its type is 4; any other tip falls through to -1.
                if (((ImStatusTxtTipPackMsg) lastMsg).getData() != null) {
                    if (((ImStatusTxtTipPackMsg) lastMsg).getData().getType() == 4) {
                        return TYPE_STATE_FINISH;
                    }
                }
            } else if (lastMsg instanceof ImDocSendVideoStatePackMsg) {
                return TYPE_VIDEO_STATE;
            }
        }
        // Reached for unknown objects, unmatched Strings and unmatched status tips;
        // onCreateViewHolder maps -1 to the placeholder layout through its final else.
        return -1;
    }

    /**
     * Dispatches on the holder's class, not on the view type, and casts the item at the position
     * to the class its type code implied. The list must therefore not change without a matching
     * notify call, or the cast can fail. Received and mine images use two holder classes, while
     * text and audio share one class each and rely on the flag given at creation. The reason row
     * receives rejectReason instead of its item, the finished row receives nothing, and
     * placeholder holders are not bound.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //相对应Item的数据集
        if (holder instanceof TimeViewHolder) {
            ((TimeViewHolder) holder).bindData((Long) items.get(position), position);
        } else if (holder instanceof PatientDiseaseViewHolder) {
            ((PatientDiseaseViewHolder) holder).bindData((ImPatDiseasePackMsg) items.get(position), position, consultType);
        } else if (holder instanceof ImageMessageViewHolder) {
            ((ImageMessageViewHolder) holder).bindData((ImImgPackMsg) items.get(position), position, halfScreenWidth, thirdScreenWidth);
        } else if (holder instanceof ImageMsgViewHolder) {//我发出
            ((ImageMsgViewHolder) holder).bindData((ImImgPackMsg) items.get(position), position, halfScreenWidth, thirdScreenWidth);
        } else if (holder instanceof TextMsgViewHolder) { //展示数据
            ((TextMsgViewHolder) holder).bindData((ImTxtPackMsg) items.get(position), position);
        } else if (holder instanceof AudioMsgViewHolder) {
            ((AudioMsgViewHolder) holder).bindData((ImAudioPackMsg) items.get(position), position);
        } else if (holder instanceof RecipeViewHolder) {
            ((RecipeViewHolder) holder).bindData((ImRecipePackMsg) items.get(position), position);
        } else if (holder instanceof SummaryViewHolder) {
            ((SummaryViewHolder) holder).bindData((ImSummaryPackMsg) items.get(position), position);
        } else if (holder instanceof CaseViewHolder) {
            ((CaseViewHolder) holder).bindData((ImPatCasePackMsg) items.get(position), position);
        } else if (holder instanceof ConsultEndedViewHolder) {
            ((ConsultEndedViewHolder) holder).bindData();
        } else if (holder instanceof ReasonViewHolder) {
            ((ReasonViewHolder) holder).bindData(position, rejectReason);
        } else if (holder instanceof VideoCallStateViewHolder) {
            ((VideoCallStateViewHolder) holder).bindData((ImDocSendVideoStatePackMsg) items.get(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        //创建Item布局
        if (viewType == TYPE_TIME) {
            // Inflating against the RecyclerView without attaching gives the row the parent's
            // layout params; the RecyclerView attaches the row itself.
            View view = inflater.inflate(R.layout.item_chatnetpatient_time, viewGroup, false);
            TimeViewHolder holder = new TimeViewHolder(view);
            return holder;
        } else if (viewType == TYPE_DISEASE) {//1.患者病情描述
            View view = inflater.inflate(R.layout.item_chatnetpatient_txt_img, viewGroup, false);
            PatientDiseaseViewHolder holder = new PatientDiseaseViewHolder(view);
            return holder;
        } else if (viewType == TYPE_RECEIVED_TXT) {
            View view = inflater.inflate(R.layout.item_chatpatient_txt_send, viewGroup, false);
            // Received text uses the _send layout with flag 1 and mine uses the _mine layout with
            // flag 2; the audio holders below follow the same 1 and 2 split.
            TextMsgViewHolder holder = new TextMsgViewHolder(view, 1);
            return holder;
        } else if (viewType == TYPE_MINE_TXT) {
            View view = inflater.inflate(R.layout.item_chatpatient_txt_mine, viewGroup, false);
            TextMsgViewHolder holder = new TextMsgViewHolder(view, 2);
            return holder;
        } else if (viewType == TYPE_RECEIVED_IMG) {
            View view = inflater.inflate(R.layout.item_chatpatient_pic_send, viewGroup, false);
            ImageMessageViewHolder viewHolder = new ImageMessageViewHolder(view);
            return viewHolder;
        } else if (viewType == TYPE_MINE_IMG) {
            View view = inflater.inflate(R.layout.item_chatpatient_pic_mine, viewGroup, false);
            ImageMsgViewHolder viewHolder = new ImageMsgViewHolder(view);
            return viewHolder;
        } else if (viewType == TYPE_RECEIVED_AUDIO) {
            View view = inflater.inflate(R.layout.item_chatpatient_audio_send, viewGroup, false);
            // The audio holders also get this adapter, and they are the only holders given a
            // reference back to it.
            AudioMsgViewHolder holder = new AudioMsgViewHolder(view, this, 1);
            return holder;
        } else if (viewType == TYPE_MINE_AUDIO) {
            View view = inflater.inflate(R.layout.item_chatpatient_audio_mine, viewGroup, false);
            AudioMsgViewHolder holder = new AudioMsgViewHolder(view, this, 2);
            return holder;
        } else if (viewType == TYPE_RECIPE) {
            View view = inflater.inflate(R.layout.item_chatpatient_recipe_mine, viewGroup, false);
            RecipeViewHolder holder = new RecipeViewHolder(view);
            return holder;
        } else if (viewType == TYPE_SUMMARY) {
            View view = inflater.inflate(R.layout.item_chatpatient_summary_mine, viewGroup, false);
            SummaryViewHolder holder = new SummaryViewHolder(view);
            return holder;
        } else if (viewType == TYPE_PATCASE) {
            View view = inflater.inflate(R.layout.item_chatpatient_patcase_mine, viewGroup, false);
            CaseViewHolder holder = new CaseViewHolder(view);
            return holder;
        } else if (viewType == TYPE_VIDEO_STATE) {
            View view = inflater.inflate(R.layout.item_chatpatient_videostate_mine, viewGroup, false);
            VideoCallStateViewHolder holder = new VideoCallStateViewHolder(view);
            return holder;
        } else if (viewType == TYPE_STATE_FINISH) {
            // Both the String marker and the type-4 status tip land here and show the same fixed
            // row, since its bind call takes no data.
            View view = inflater.inflate(R.layout.item_chatnetpatient_state_finish, viewGroup, false);
            ConsultEndedViewHolder holder = new ConsultEndedViewHolder(view);
            return holder;
        } else if (viewType == TYPE_STATE_QUIT) {
            View view = inflater.inflate(R.layout.item_chatnetpatient_state_quit, viewGroup, false);
            ReasonViewHolder holder = new ReasonViewHolder(view);
            return holder;
        } else {
            // Fallback for -1 and for any code not listed above.
            View view = inflater.inflate(R.layout.listitem_nomatch, viewGroup, false);
            PlaceholderViewHolder holder = new PlaceholderViewHolder(view);
            return holder;
        }
    }
}
