/*
 * Maps each entry of an untyped message list to a row type. Text pack messages get one of two text
 * layouts, chosen by whether the current user sent them, and every other entry gets a placeholder
 * row. getItemViewType picks the type and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder then passes the text message and its position to text holders only, so
 * placeholder rows receive no data.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.ui.chat.adapterholder.PlaceholderViewHolder;
import com.zalralio.h_doctor.ui.chat.bean.ImMsgCustomContent;
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImBasePackMsg;
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImTxtPackMsg;

import java.util.ArrayList;

import net.milazo.app.R;

/**
 * 描述：聊天消息列表的适配器，按发送方区分文本消息的显示，其余消息显示为占位视图
 */
public class ChatMessageAdapter3 extends RecyclerView.Adapter {

    /**
     * Raw list that may hold objects of any type; only ImBasePackMsg entries can produce a text
     * row.
     */
    public ArrayList messages;
    public Context context;
        /**
         * Overwritten with the entry checked by each getItemViewType call, so it holds whatever
         * position the list asked about last, not necessarily the newest message.
         */
        private ImBasePackMsg lastMsg;
    public static final int VIEW_TYPE_OTHER_TEXT = 1;
    public static final int VIEW_TYPE_MINE_TEXT = 2;
    LayoutInflater inflater;
    private ImMsgCustomContent customContent;
    public ChatMessageAdapter3(ArrayList messages, Context context) {
        this.messages = messages;
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed above a
        // row.
        return position;
    }



    @Override
    public int getItemViewType(int position) {
        // Entries that are not ImBasePackMsg, including null, fall through to -1, which
        // onCreateViewHolder turns into a placeholder.
        if(messages.get(position) instanceof ImBasePackMsg){
            ImBasePackMsg curItem = (ImBasePackMsg) messages.get(position);

                lastMsg = curItem;
                if (lastMsg == null) return -1;
                // Pack messages that are not text also end at -1.
                if (lastMsg instanceof  ImTxtPackMsg) {
                    if (!lastMsg.isMineMsg()) {
                        return VIEW_TYPE_OTHER_TEXT;
                    }
                    return VIEW_TYPE_MINE_TEXT;
                }

        }

        return -1;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImTxtViewHolder) {
            ImTxtViewHolder viewHolder = (ImTxtViewHolder) holder;

            // The cast relies on getItemViewType having returned a text type for this same
            // position.
            viewHolder.bindData((ImTxtPackMsg) messages.get(position), position);

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_OTHER_TEXT) {
            View contentView = inflater.inflate(R.layout.item_multivideo_imchatlist, parent, false);
            // The 1 or 2 passed to the holder matches VIEW_TYPE_OTHER_TEXT or VIEW_TYPE_MINE_TEXT.
            return new ImTxtViewHolder(contentView,1);


        }
        if (viewType == VIEW_TYPE_MINE_TEXT) {
            View contentView = inflater.inflate(R.layout.item_multivideo_imchatlist_mysend, parent, false);
            return new ImTxtViewHolder(contentView,2);

        }
        // Any other type, such as -1, gets the no-match layout.
        View contentView = inflater.inflate(R.layout.listitem_nomatch, parent, false);
        return new PlaceholderViewHolder(contentView);
    }
}
