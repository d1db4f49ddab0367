/*
 * Shows a list of LYHQaItem entries as rows built from item_collection, each row with the question
 * title, a creation date and an image. Each row is bound according to isFromDocument: a value of 1
 * treats the entry as a document, loading its picUrl and opening NewsActivity on tap. Any other
 * value opens NewQuestionActivity, and loads picUrl only when both patientRecords and picUrl are
 * set. Before either screen starts, the tap queues a LYHSetBuriedItem through FunctionUtil.addItem
 * with action type 3 and content type 1, differing only in targetObject.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHQaItem;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.ui.question.NewQuestionActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class ItemCollectionAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference, so getItemCount and onBindViewHolder read the caller's list directly, and
     * the adapter must be notified after the caller changes it.
     */
    private List<LYHQaItem> items;

    public ItemCollectionAdapter(Context context, List<LYHQaItem> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while layout
        // params still come from parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection, parent, false);
        return new Holder(view);
    }

    /**
     * The cast holds because onCreateViewHolder is the only source of holders and there is a
     * single view type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected class Holder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView date;
        private ImageView image;

        public Holder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.im_desc);
            title = (TextView) view.findViewById(R.id.tv_title);
            date = (TextView) view.findViewById(R.id.tv_date);
        }

        private void bind(final LYHQaItem qaItem) {

            // Concatenating with an empty string turns any title value into text, so a null title
            // shows as the word null rather than being passed as null.
            title.setText("" + qaItem.questionInfo.basicInfo.questionTitle);
            // createTime is scaled from seconds to milliseconds, and the long literal makes the
            // multiplication happen in long arithmetic, so 1,700,000,000 becomes 1,700,000,000,000
            // without int overflow.
            date.setText(TimeUtil.translateDate(Long.valueOf(qaItem.questionInfo.basicInfo.createTime *1000L)));
           if(qaItem.questionInfo.basicInfo.isFromDocument==1){
              String   pic = qaItem.questionInfo.basicInfo.picUrl;
            // The application context keeps the image request from being tied to one activity's
            // lifecycle, and using glide_bg for both placeholder and error means a missing or
            // failing picUrl shows the same background.
            Glide.with(context.getApplicationContext())
                    .load(pic)
                    .placeholder(R.drawable.glide_bg)
                    .error(R.drawable.glide_bg)
                    .centerCrop()
                    .into(image);
            // Listeners are set again on every bind because holders are recycled, so an earlier
            // row's listener would otherwise fire for this row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NewsActivity.class);
                        intent.putExtra("documentDetailUrl",""+qaItem.questionInfo.basicInfo.detailUrl);
                    intent.putExtra("docId",""+qaItem.questionInfo.basicInfo.questionId);
                    // The tracking event is queued before the activity starts, so the tap is
                    // recorded even though the new screen takes over.
                    LYHSetBuriedItem lyhSetBuriedItem=new LYHSetBuriedItem();
                    lyhSetBuriedItem.actionType=3;
                    lyhSetBuriedItem.currentTime=System.currentTimeMillis();
                    lyhSetBuriedItem.targetObject="news";
                    List<String> params=new ArrayList<>();
                    params.add(""+qaItem.questionInfo.basicInfo.questionId);
                    lyhSetBuriedItem.params=params;
                    lyhSetBuriedItem.contentType=1;
                    FunctionUtil.addItem(lyhSetBuriedItem);
                    context.startActivity(intent);
                }
            });
        }else {

               // Both fields must be non-null before picUrl is loaded; otherwise the else branch
               // below supplies the background.
               if(qaItem.questionInfo.basicInfo.patientRecords!=null&&qaItem.questionInfo.basicInfo.picUrl!=null){
                   String   pic = qaItem.questionInfo.basicInfo.picUrl;

                   Glide.with(context.getApplicationContext())
                           .load(pic)
                           .placeholder(R.drawable.glide_bg)
                           .error(R.drawable.glide_bg)
                           .centerCrop()
                           .into(image);

               }else {
                   // Loading the background drawable explicitly replaces whatever image a recycled
                   // ImageView still shows from an earlier row.
                   Glide.with(context.getApplicationContext())
                           .load(R.drawable.glide_bg)
                           .centerCrop()
                           .error(R.drawable.glide_bg)
                           .into(image);
                }

               itemView.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       Intent intent = new Intent(context, NewQuestionActivity.class);
                       intent.putExtra("id", ""+qaItem.questionInfo.basicInfo.questionId);
                       // answerCount is unboxed and sent as a string, matching the string form
                       // used for id.
                       intent.putExtra("count", ""+qaItem.questionInfo.answerCount.intValue());
                       // The whole questionInfo object goes into the intent, so its type must be
                       // Serializable or Parcelable for putExtra to accept it.
                       intent.putExtra("questionInfo", qaItem.questionInfo);
                       LYHSetBuriedItem lyhSetBuriedItem=new LYHSetBuriedItem();
                       lyhSetBuriedItem.actionType=3;
                       lyhSetBuriedItem.currentTime=System.currentTimeMillis();
                       lyhSetBuriedItem.targetObject="qaList";
                       List<String> params=new ArrayList<>();
                      params.add(""+qaItem.questionInfo.basicInfo.questionId);
                       lyhSetBuriedItem.params=params;
                       lyhSetBuriedItem.contentType=1;
                       FunctionUtil.addItem(lyhSetBuriedItem);

                       context.startActivity(intent);
                   }
               });
           }


        }
    }
}
