/*
 * ListView adapter that renders documents with the same case_discussion_item layout as the
 * RecyclerView version. Only the title, image and date come from each item; the source, kind and
 * read-count fields get constant text on every row. The item list starts empty with the
 * context-only constructor and has no setter, so its contents are fixed at construction.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class CaseDiscussionItemAdapter extends BaseAdapter {

    private List<LYHDocumentItem> items = new ArrayList<LYHDocumentItem>();
    private Context context = null;
    private LayoutInflater inflater;

    public CaseDiscussionItemAdapter(Context context){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
    /**
     * The list is stored as given, so later changes to it show up only after a notify call.
     */
    public CaseDiscussionItemAdapter(List<LYHDocumentItem> array, Context context){
        this.items = array;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public LYHDocumentItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int postion, View convertView, ViewGroup parent) {


        if(convertView == null){
            // Inflating with a null root drops the root element's layout_ attributes.
            convertView = inflater.inflate(R.layout.case_discussion_item,null);
            ViewHolder holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.item_title);
            holder.bottomLayout = (FrameLayout) convertView.findViewById(R.id.bottom);
            holder.source = (TextView) convertView.findViewById(R.id.collect_from);
            holder.kind = (TextView) convertView.findViewById(R.id.tv_kind);
            holder.date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.readCount = (TextView) convertView.findViewById(R.id.tv_num);
            holder.image = (ImageView) convertView.findViewById(R.id.imageview);

            // A holder is made only for new views; a recycled view brings its own holder through
            // the tag.
            convertView.setTag(holder);
        }

        LYHDocumentItem item = getItem(postion);
        ViewHolder holder = (ViewHolder) convertView.getTag();

        bindView(item,holder);

        return convertView;
    }

    private void bindView(LYHDocumentItem item, ViewHolder holder){
        holder.title.setText(item.title + "");
        Glide.with(context).load(item.picUrl).into(holder.image);
        holder.source.setText("beijing");
        // Uses startTime rather than releaseTime, converting seconds to milliseconds for
        // DateUtil.translateDateType3.
        holder.date.setText(DateUtil.translateDateType3(item.startTime*1000L));
        holder.kind.setText("lung cancer");
        holder.readCount.setText("阅读量 258");

    }

    protected class ViewHolder{
        private TextView title;
        private FrameLayout bottomLayout;
        private TextView source;
        private TextView kind;
        private TextView date;
        private TextView readCount;
        private ImageView image;
    }
}
