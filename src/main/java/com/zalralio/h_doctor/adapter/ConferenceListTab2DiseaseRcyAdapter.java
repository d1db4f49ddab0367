/*
 * Lists disease channels as selectable items in a RecyclerView, reusing the month-list row layout
 * and showing each channel's name. The item at selectedIndex gets the selected background, a dark
 * color and larger bold text, and every other item gets the plain look. A tap posts a
 * ConferenceTab2ClickDiseaseEvent carrying the tapped index on the default EventBus, then moves
 * the selection and rebinds every row.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.ConferenceTab2ClickDiseaseEvent;
import com.zalralio.h_doctor.models.LYHDocChannel;
import app.util.DisplayUtils;
import de.greenrobot.event.EventBus;

import java.util.List;

public class ConferenceListTab2DiseaseRcyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;

    private List<LYHDocChannel> diseases;

    /**
     * Defaults to 0, so the first channel looks selected before any tap. It is an index into
     * diseases, not a channel id.
     */
    private int selectedIndex;

    public ConferenceListTab2DiseaseRcyAdapter(Context context, List<LYHDocChannel> diseases) {
        this.context = context;
        this.diseases = diseases;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = inflater.inflate(R.layout.rcyitem_conference_monthlist, parent, false);
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Each branch sets background, color, size and typeface, so a recycled row never keeps the
        // look of its previous position. Text sizes come from DisplayUtils.sp2px and are applied
        // in pixels.
        if (position == selectedIndex) {
            viewHolder.rlHolder.setBackgroundResource(R.drawable.conference_month_bg_selected);
            viewHolder.tv_month.setTextColor(context.getResources().getColor(R.color.color_373747));
            viewHolder.tv_month.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.sp2px(context,R.dimen.sp_16));
            viewHolder.tv_month.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            viewHolder.rlHolder.setBackgroundResource(R.drawable.conference_month_bg_unselected);viewHolder.tv_month.setTextColor(context.getResources().getColor(R.color.text_color_gray));
            viewHolder.tv_month.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.sp2px(context,R.dimen.sp_14));
            viewHolder.tv_month.setTypeface(Typeface.DEFAULT);
        }

        viewHolder.tv_month.setText(diseases.get(position).name);

    }

    @Override
    public int getItemCount() {
        return diseases.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public int getSelectedDiseaseIndex() {
        return selectedIndex;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RelativeLayout rlHolder;
        public TextView tv_month;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);


            rlHolder = (RelativeLayout) itemView.findViewById(R.id.rl_container);
            tv_month = (TextView) itemView.findViewById(R.id.tv_month);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns NO_POSITION (-1) while the row is detached or awaiting
            // layout, so such taps are ignored.
            if (getAdapterPosition() >= 0) {
                ConferenceTab2ClickDiseaseEvent event = new ConferenceTab2ClickDiseaseEvent();
                // The event is posted before selectedIndex changes, so subscribers should take the
                // index from event.index. A handler running during the post still gets the
                // previous index from getSelectedDiseaseIndex.
                event.index = getAdapterPosition();
                EventBus.getDefault().post(event);

                selectedIndex = getAdapterPosition();
                notifyDataSetChanged();
            }
        }
    }
}
