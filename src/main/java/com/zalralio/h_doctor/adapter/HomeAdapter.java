/*
 * Lists document items, each row showing a title, an optional feature line, an optional picture
 * and a release date whose form depends on whether it falls in the current month. setData swaps in
 * a new list and refreshes, and getView reuses row views through a tag-stored holder before
 * filling them in bindData. A null list counts as zero rows.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHDocumentItem;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HomeAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<LYHDocumentItem> data;
    private boolean enabled = false;

    /**
     * Leaves context and inflater null; getView and bindData use both, so rows can only be built
     * after the two-argument constructor.
     */
    public HomeAdapter() {
    }

    public HomeAdapter(Context context, List<LYHDocumentItem>  documents) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = documents;

    }

    public void  setData(List<LYHDocumentItem>  documents) {
        this.data= documents;
        notifyDataSetChanged();
    }

    public List<LYHDocumentItem>  getData() {
        return data;
    }


    @Override
    public int getCount() {
        // A null list is treated as empty instead of failing.
        return data==null?0:data.size();
    }

    @Override
    public Object getItem(int position) {
        return data == null || data.size() == 0 ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DocumentViewHolder holder = null;
        if (convertView == null) {
            holder = new DocumentViewHolder();
            convertView = inflater.inflate(R.layout.item_list_home_two, parent, false);
            holder.title = (TextView) convertView.findViewById(R.id.item_title);
            holder.source = (TextView) convertView.findViewById(R.id.collect_from);
            holder.time= (TextView) convertView.findViewById(R.id.collect_time);
            holder.picture= (ImageView) convertView.findViewById(R.id.imageview);
            convertView.setTag(holder);
        } else {
            holder = (DocumentViewHolder) convertView.getTag();
        }
        bindData(holder,position);
        return convertView;
    }

    private void bindData(DocumentViewHolder holder, int i) {
        if (data != null) {
            LYHDocumentItem d = data.get(i);
            holder.title.setText(d.title);
            // releaseTime is in seconds; the L suffix keeps the multiply in long arithmetic so a
            // value around 1,700,000,000 seconds does not overflow int on its way to milliseconds.
            Date dt = new Date(d.releaseTime * 1000L);
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // Calendar months start at 0, so one is added to compare with the 1-based month parsed
            // below.
            int month = calendar.get(Calendar.MONTH) + 1;

            // The yyyyMMdd string is cut at fixed offsets: characters 0-4 give the year, 4-6 the
            // month, 6-8 the day, each parsed to an int.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            String s = format.format(dt);
            int year2 = Integer.parseInt(s.substring(0, 4));
            int month2 = Integer.parseInt(s.substring(4, 6));
            int day2 =Integer.parseInt(s.substring(6, 8));
            // Only a release in the current year and month shows the current_time string filled
            // with the bare day number; any other date uses the month-day pattern.
            if (year2 == year && month == month2) {
                holder.time.setText(String.format(context.getResources().getString(R.string.current_time), "" + day2));
            } else {
                holder.time.setText(dateFormat.format(dt));
            }

            // Null or empty feature hides the source line; visibility is set on both branches
            // because rows are reused.
            if(TextUtils.isEmpty(d.feature)){
                holder.source.setVisibility(View.GONE);
            } else {
                holder.source.setVisibility(View.VISIBLE);
                holder.source.setText(d.feature);
            }

            // A missing or empty picUrl hides the image so a recycled row does not keep a previous
            // picture.
            if (d.picUrl==null||d.picUrl.length()==0) {
                holder.picture.setVisibility(View.GONE);
            } else {
                holder.picture.setVisibility(View.VISIBLE);
                Glide.with(context).load(data.get(i).picUrl).into(holder.picture);
            }
        }
    }


    private class DocumentViewHolder {
        TextView title;
        TextView source;
        TextView time;
        ImageView  picture;
    }
}
