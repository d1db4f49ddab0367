/*
 * Shows editable channel tags with single selection and, when asked for, a trailing add-more cell
 * after the last channel. Tapping a channel toggles it and clears isSignUp on every channel with a
 * different name, then redraws all rows. No request is sent here, and getList reports the selected
 * entries. The add-more cell only forwards taps to the listener set through
 * addOnAddMoreTagListener. The list passed in is modified in place.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.models.LYHChannelType;
import com.zalralio.h_doctor.util.AppNavigator;
import app.util.DisplayUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class ChannelEditAdapter
        extends RecyclerView.Adapter
{
    private Context                   context;
    /**
     * A single listener slot; addOnAddMoreTagListener replaces any earlier listener.
     */
    public OnAddMoreTagListener addMoreListener;
    private List<LYHChannelType>      channels;
    private LayoutInflater            inflater;

    public static final int TYPE_ITEM = 1;
    public static final int TYPE_END  = 2;

    /**
     * Fixed at construction; when true the count grows by one for the add-more cell.
     */
    private boolean showAddMore;

    public ChannelEditAdapter(Context context, List<LYHChannelType> channels, boolean needAddMore)
    {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.channels = channels;
        showAddMore = needAddMore;
    }

    public void addOnAddMoreTagListener(OnAddMoreTagListener listener)
    {
        this.addMoreListener = listener;
    }

    public interface OnAddMoreTagListener
    {
        void addMoreTag();
    }

    /**
     * Three channels with the add-more cell give a count of 4: positions 0 to 2 are channels and
     * position 3 is the add-more cell.
     */
    @Override public int getItemCount()
    {
        if (showAddMore)
        {
            return channels.size() + 1;
        }
        else
        {
            return channels.size();
        }
    }

    /**
     * With the add-more cell, the position equal to the channel count is the end cell, so an empty
     * list makes position 0 that cell.
     */
    @Override public int getItemViewType(int position)
    {
        if (showAddMore)
        {
            if (channels.size() == 0)
            {
                return TYPE_END;
            }
            if (position == channels.size())
            {
                return TYPE_END;
            }
            else
            {
                return TYPE_ITEM;
            }
        }
        else
        {
            return TYPE_ITEM;
        }
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder = null;
        View itemView;
        // Each type gets its own layout and holder class, and onBindViewHolder dispatches on the
        // holder class rather than on the view type.
        if (viewType == TYPE_ITEM)
        {
            itemView = inflater.inflate(R.layout.item_intro_type, parent, false);
            holder = new ChannelEditViewHolder(itemView);
        }
        else if (viewType == TYPE_END)
        {
            itemView = inflater.inflate(R.layout.item_intro_end, parent, false);
            holder = new AddMoreViewHolder(itemView);
        }
        return holder;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if (holder instanceof ChannelEditViewHolder)
        {
            ((ChannelEditViewHolder) holder).bind(channels.get(position));
        }
        else if (holder instanceof AddMoreViewHolder)
        {
            ((AddMoreViewHolder) holder).bindData();
        }
    }

    protected class ChannelEditViewHolder
            extends RecyclerView.ViewHolder
    {
        private TextView nameView;

        public ChannelEditViewHolder(View itemView)
        {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_type);
        }

        private void bind(final LYHChannelType channel)
        {
            nameView.setText(channel.channelName);
            // Both branches set the color and the background, so reused rows do not keep an old
            // style.
            if (channel.isSignUp == 1)
            {
                nameView.setBackgroundResource(R.drawable.intro_type_checked);
                nameView.setTextColor(Color.parseColor("#ffffff"));
            }
            else
            {
                nameView.setTextColor(Color.parseColor("#9898a2"));
                nameView.setBackgroundResource(R.drawable.intro_type_unchecked);
            }
            nameView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v)
                {
                    // While isLogin is not 1, a click opens login and leaves the selection
                    // unchanged.
                    if (AppConfig.versionCode != 1)
                    {
                        AppNavigator.goLogin(context, 0, null);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Entries are matched by channelName, which must be non-null: a match flips
                    // its isSignUp and every other entry is cleared. Example: with [A on, B off],
                    // tapping B gives [A off, B on], and tapping B again turns both off.
                    List newChannels = new ArrayList();
                    for (int i = 0; i < channels.size(); i++)
                    {
                        LYHChannelType fuckChannelType = channels.get(i);

                        if (fuckChannelType.channelName.equals(channel.channelName))
                        {
                            if (1 == fuckChannelType.isSignUp)
                            {
                                fuckChannelType.isSignUp = 0;
                            }
                            else
                            {
                                fuckChannelType.isSignUp = 1;
                            }
                        }
                        else
                        {
                            fuckChannelType.isSignUp = 0;
                        }
                        newChannels.add(fuckChannelType);
                    }
                    // Clearing and re-adding keeps the same list object and order, so the caller's
                    // list reflects the new selection.
                    channels.clear();
                    channels.addAll(newChannels);
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    protected class AddMoreViewHolder
            extends RecyclerView.ViewHolder
    {
        private TextView addMoreView;
        private EditText editText = new EditText(context);

        public AddMoreViewHolder(View itemView)
        {
            super(itemView);
            addMoreView = (TextView) itemView.findViewById(R.id.tv_add_more);
            editText.setPadding(DisplayUtils.dpToPx(20), DisplayUtils.dpToPx(20), 0,
                                DisplayUtils.dpToPx(10));
        }

        private void bindData()
        {
            // The listener is read at tap time, so one registered after binding still receives the
            // tap; with none set, the tap is only tracked.
            addMoreView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v)
                {
                    if (addMoreListener!=null){
                        addMoreListener.addMoreTag();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Under single selection this returns at most one entry when channel names are unique.
     */
    public List<LYHChannelType> getList()
    {
        List<LYHChannelType> list = new ArrayList<LYHChannelType>();
        for (int i = 0; i < channels.size(); i++)
        {
            LYHChannelType pickedChannelType = channels.get(i);
            if (channels.get(i).isSignUp == 1)
            {
                list.add(pickedChannelType);
            }
        }
        return list;
    }
}
