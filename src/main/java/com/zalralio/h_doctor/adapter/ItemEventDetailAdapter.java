/*
 * Lists LYHDocumentItem rows, each showing an icon picked by docType and the item's title. getView
 * inflates item_event_detail only for new rows and caches the views in an EventViewHolder tag. The
 * holder's bindView then fills them, using the adapter's context for Glide. setObjects and
 * setContext swap the backing list or context by reference without redrawing the list.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.models.LYHDocumentItem;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class ItemEventDetailAdapter extends BaseAdapter {


    /**
     * This is an inner class, so bindView can reach the outer adapter's context field.
     */
    protected class EventViewHolder{
        private ImageView typeImage;
        private TextView titleView;
        private RelativeLayout signupLayout;

        public void bindView(LYHDocumentItem item) {
            // Mapping: 1, 2 and any unknown value use ic_apply_event, 3 uses
            // ic_event_notification, 4 uses ic_apply_date and 5 uses ic_event_content. For
            // example, docType 7 falls to the default icon.
            switch (item.docType.intValue()) {
                case 1:
                case 2:
                    Glide.with(context).load(R.drawable.ic_apply_event).into(typeImage);;
                    break;
                case 3:
                    Glide.with(context).load(R.drawable.ic_event_notification).into(typeImage);;
                    break;
                case 4:
                    Glide.with(context).load(R.drawable.ic_apply_date).into(typeImage);;
                    break;
                case 5:
                    Glide.with(context).load(R.drawable.ic_event_content).into(typeImage);;
                    break;
                default:
                    Glide.with(context).load(R.drawable.ic_apply_event).into(typeImage);;
                    break;
            }
            // Concatenating with an empty string shows a null title as the word "null" rather than
            // passing null to setText.
            titleView.setText("" + item.title);
        }
    }
    /**
     * Starts empty, so with the context-only constructor getCount is 0 until setObjects supplies a
     * list.
     */
    private List<LYHDocumentItem> objects = new ArrayList<>();

    private Context context;
    private LayoutInflater inflater;

    public ItemEventDetailAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public ItemEventDetailAdapter(List<LYHDocumentItem> objects, Context context) {
        this.objects = objects;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<LYHDocumentItem> getObjects() {
        return objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.item_event_detail, null);
            EventViewHolder holder = new EventViewHolder();
            holder.signupLayout = (RelativeLayout) convertView.findViewById(R.id.rl_signup);
            holder.typeImage = (ImageView) convertView.findViewById(R.id.im_type);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        }
        EventViewHolder holder = (EventViewHolder) convertView.getTag();
        holder.bindView(objects.get(position));
        return convertView;
    }

    @Override
    public LYHDocumentItem getItem(int position) {
        return objects.get(position);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Only replaces the reference. The caller must call notifyDataSetChanged for the list to
     * redraw.
     */
    public void setObjects(List<LYHDocumentItem> objects) {
        this.objects = objects;
    }
}
