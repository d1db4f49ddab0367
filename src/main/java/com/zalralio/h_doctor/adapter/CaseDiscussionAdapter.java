/*
 * RecyclerView adapter for the case discussion list. Each row shows the title, image, date and
 * feature, plus the first expert's hospital, department, name and title joined into one string, up
 * to two labels, and the read count. The title turns gray when the local Docs table holds a row
 * with that document id. A click stores the id in that table, rebinds every row so the gray shows,
 * opens NewsDetailActivity with the id, and reports the open through FunctionUtil.setBuriedData.
 * The Docs table, reached through HDoctorApplication's user DAO session, is the state shared by
 * the click path and the bind path.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.db.userDb.Doc;
import com.zalralio.h_doctor.db.userDb.DocsDao;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.ui.NewsDetailActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.DateUtils;

import java.util.List;

/**
 * 病例讨论列表适配器
 *
 */
public class CaseDiscussionAdapter extends RecyclerView.Adapter<CaseDiscussionAdapter.ArticleListAdapterViewHolder> {
    /**
     * Held as given; the adapter reads it on every bind and click, so changes need a notify call.
     */
    private List<LYHDocumentItem> items;
    private Context context;

    public CaseDiscussionAdapter(Context context, List<LYHDocumentItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ArticleListAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.case_discussion_item, parent, false);
        // Always passes true, so every view reference in the holder is looked up.
        ArticleListAdapterViewHolder holder = new ArticleListAdapterViewHolder(view, true);
        return holder;
    }

    @Override
    public void onBindViewHolder(ArticleListAdapterViewHolder holder, final int position) {
        holder.bindData(items.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remember the document as read, then open it
                Doc docs = new Doc(items.get(position).docId.longValue());
                // insertOrReplace keeps a repeat click on the same document from failing on an
                // existing key.
                HDoctorApplication.getUserDaoSession(context).getDocsDao()
                        .insertOrReplace(docs);
                // Rebinds all rows so bindData re-queries the table and this title turns gray.
                notifyDataSetChanged();
                Intent intent = new Intent(context, NewsDetailActivity.class);
                // docId is a Long but is sent as an int; ids beyond the int range would be
                // truncated.
                intent.putExtra("docId", items.get(position).docId.intValue());
                context.startActivity(intent);
                // Passes the document id as a string along with the fixed codes and the "News"
                // name.
                FunctionUtil.setBuriedData(context,
                        1, 1, "" + items.get(position).docId,
                        16, "News");
            }
        });
        // Returning false leaves the touch unconsumed, so the click listener still fires.
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * An index past the end gives null; a negative index still throws.
     */
    public LYHDocumentItem getItem(int index) {
        return index < items.size() ? items.get(index) : null;
    }

    public class ArticleListAdapterViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        FrameLayout bottomLayout;
        TextView source;
        TextView kind;
        TextView date;
        TextView readCount;
        ImageView image;
        TextView tag1;
        TextView tag2;
        /**
         * Shadows RecyclerView.ViewHolder.itemView and is set only when isitem is true.
         */
        View itemView;

        public ArticleListAdapterViewHolder(View itemView, boolean isitem) {
            super(itemView);
            if (isitem) {
                this.itemView = itemView;
                title = (TextView) itemView.findViewById(R.id.item_title);
                bottomLayout = (FrameLayout) itemView.findViewById(R.id.bottom);
                source = (TextView) itemView.findViewById(R.id.collect_from);
                kind = (TextView) itemView.findViewById(R.id.tv_kind);
                date = (TextView) itemView.findViewById(R.id.tv_date);
                readCount = (TextView) itemView.findViewById(R.id.tv_num);
                image = (ImageView) itemView.findViewById(R.id.imageview);
                tag1 = (TextView) itemView.findViewById(R.id.tv_tag1);
                tag2 = (TextView) itemView.findViewById(R.id.tv_tag2);
            }
        }

        public void bindData(LYHDocumentItem doc) {

            title.setText(doc.title + "");
            Glide.with(context).load(doc.picUrl).into(image);
            // Only the first expert is shown; masters must be non-null.
            if (doc.masters.size() > 0) {
                String sb = doc.masters.get(0).hospital + doc.masters.get(0).department
                        + doc.masters.get(0).name + doc.masters.get(0).title;
                source.setText(doc.masters.get(0).hospital + doc.masters.get(0).department
                        + doc.masters.get(0).name + doc.masters.get(0).title);
            } else {
                source.setText("");
            }
            // releaseTime is in seconds; DateUtils.getTime is given milliseconds.
            date.setText("" + DateUtils.getTime(doc.releaseTime * 1000L,
                    DateUtils.DATE_FORMAT));
            // With two or more labels the first two are shown; with one, tag2 is INVISIBLE so it
            // keeps its space; with none, both hold placeholder text and are invisible.
            if (doc.labels.size() >= 2) {
                tag1.setText(doc.labels.get(0).name + "");
                tag2.setText(doc.labels.get(1).name + "");
                tag1.setVisibility(View.VISIBLE);
                tag2.setVisibility(View.VISIBLE);
            } else if (doc.labels.size() == 1) {
                tag1.setText(doc.labels.get(0).name + "");
                tag2.setText("");
                tag1.setVisibility(View.VISIBLE);
                tag2.setVisibility(View.INVISIBLE);
            } else {
                tag1.setText("1");
                tag2.setText("2");
                tag1.setVisibility(View.INVISIBLE);
                tag2.setVisibility(View.INVISIBLE);
            }
            kind.setText(doc.feature + "");
            // readAmount is unboxed, so a null count throws here.
            readCount.setText("阅读 " + doc.readAmount.intValue());
            // Already-read documents get a gray title
            long id = doc.docId.longValue();
            // unique() returns null when no row matches, which is the unread case.
            Doc docu = HDoctorApplication.getUserDaoSession(context).getDocsDao()
                    .queryBuilder()
                    .where(DocsDao.Properties._id.eq(id))
                    .unique();
            if (null != docu && docu.get_id() == id) {
                title.setTextColor(context.getResources().getColor(R.color.text_color_gray));
            } else {
                title.setTextColor(context.getResources().getColor(R.color.text_color_normal));
            }
        }

    }
}
