/*
 * Lists a document's attachments, each row showing a file-type icon, the attachment name and a
 * collect button. Tapping the button sends a collect or cancel request through collectAttachment,
 * then at once updates the shared attachments list locally and redraws every row. The hosting
 * context decides the collected-state label and whether a tap drops rows: on MyDocumentsActivity
 * or MyCollectionsActivity the button reads "移除" and un-collecting removes the row, while on other
 * screens rows stay. Tapping the row itself opens the attachment url with ACTION_VIEW.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHAttachmentItem;
import com.zalralio.h_doctor.models.LYHCollectAttachmentRequest;
import com.zalralio.h_doctor.models.LYHEditDocumentResponse;
import com.zalralio.h_doctor.ui.MyCollectionsActivity;
import com.zalralio.h_doctor.ui.mine.MyDocumentsActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class FileAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The caller's list object is kept, then cleared and refilled on each button tap.
     */
    private List<LYHAttachmentItem> attachments;
    /**
     * The four attachmentType codes below pick an icon, and any other code falls back to the Word
     * icon.
     */
    private static final int TYPE_PPT = 1;
    private static final int TYPE_EXCEL = 2;
    private static final int TYPE_WORD = 3;
    private static final int TYPE_PDF = 4;

    public FileAdapter(Context ctx, List<LYHAttachmentItem> list) {
        context = ctx;
        attachments = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_file, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).bind(attachments.get(position));
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    /**
     * The second argument is sent as actionType: the click handler passes 2 for an attachment that
     * is already collected and 1 otherwise.
     */
    private void collectAttachment(int id, int hasCollection){//action 1收藏 2取消
        LYHCollectAttachmentRequest request = new LYHCollectAttachmentRequest();
        // Each request carries the common head built from the context.
        request.head = FunctionUtil.getRequestHead(context);
        request.attachmentId = id;
        request.actionType = hasCollection;
        // The request is serialized to JSON and posted to AppConfig.requestUrl plus the request's
        // own path, and the result arrives in the callback below.
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json")).url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The application context is used for the toast, so it does not depend on the
                // hosting screen.
                Toast.makeText(context.getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // The parsed reply does not change any row; row state is updated only by the click
                // handler.
                LYHEditDocumentResponse editDocumentResponse = JSON.parseObject(response, LYHEditDocumentResponse.class);
                if(editDocumentResponse.responseStatus.ack == 0) {
                }
            }
        });
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private ImageView typeImage; //文件类型
        private TextView descView;//简介
        private TextView saveView; //收藏

        public ViewHolder(View v) {
            super(v);
            rootView = v;
            typeImage = (ImageView) v.findViewById(R.id.im_type);
            descView = (TextView) v.findViewById(R.id.tv_desc);
            saveView = (TextView) v.findViewById(R.id.tv_save_file);
        }

        private void bind(final LYHAttachmentItem attachment) {
            // Each case loads a local drawable and reuses it as the error image.
            switch (attachment.attachmentType){
                case TYPE_PPT:
                    Glide.with(context.getApplicationContext()).load(R.drawable.ic_ppt)
                            .error(R.drawable.ic_ppt).into(typeImage);
                    break;
                case TYPE_EXCEL:
                    Glide.with(context.getApplicationContext()).load(R.drawable.ic_excel)
                            .error(R.drawable.ic_excel).into(typeImage);
                    break;
                case TYPE_WORD:
                    Glide.with(context.getApplicationContext()).load(R.drawable.ic_word)
                            .error(R.drawable.ic_word).into(typeImage);
                    break;
                case TYPE_PDF:
                    Glide.with(context.getApplicationContext()).load(R.drawable.ic_pdf)
                            .error(R.drawable.ic_pdf).into(typeImage);
                    break;
                default:
                    Glide.with(context.getApplicationContext()).load(R.drawable.ic_word)
                            .error(R.drawable.ic_word).into(typeImage);
                    break;
            }

            // Collected rows get the picked background and a red-violet text color; the label
            // changes only on the two collection screens.
            if (1 == attachment.hasCollection) {//收藏
                saveView.setBackgroundResource(R.drawable.bg_file_picked);

                if(context instanceof MyDocumentsActivity || context instanceof MyCollectionsActivity){
                    saveView.setText("移除");
                }

                saveView.setTextColor(Color.parseColor("#cd0070"));
            } else {
                // Uncollected rows always show "+收藏" with the unpicked background.
                saveView.setBackgroundResource(R.drawable.bg_file_unpicked);
                saveView.setText("+收藏");
                saveView.setTextColor(Color.parseColor("#e5232d"));
            }

            descView.setText(""+attachment.name);
            saveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request is sent before the local state flips, so the action reflects the
                    // state the user saw.
                    if (attachment.hasCollection == 1) {
                        collectAttachment(attachment.attachmentId, 2);
                    } else {
                        collectAttachment(attachment.attachmentId, 1);
                    }
                    // On the two collection screens, rebuilds the list without every attachment
                    // whose attachmentId matches the clicked one; elsewhere those rows stay with
                    // their collected state updated. It then refills the same list object, so the
                    // caller's list changes too. A null attachmentId throws.
                    boolean collect = 1 != attachment.hasCollection;
                    // Example: on MyCollectionsActivity, tapping a collected item gives collect
                    // false, sets hasCollection to 0 and leaves that item out of newList.
                    ArrayList<LYHAttachmentItem> newList = new ArrayList<>();
                    for (LYHAttachmentItem item : attachments) {
                        if(item.attachmentId.intValue() == attachment.attachmentId.intValue()){
                            if (collect) {
                                item.hasCollection = 1;
                            } else {
                                item.hasCollection = 0;
                            }
                            if (!(context instanceof MyDocumentsActivity || context instanceof MyCollectionsActivity)) {
                                newList.add(item);
                            }
                        }else {
                            newList.add(item);
                        }
                    }
                    // The list is cleared and refilled instead of replaced, so whoever holds the
                    // same list sees the change.
                    attachments.clear();
                    attachments.addAll(newList);
                    // A full refresh is used because the removed positions are not tracked.
                    notifyDataSetChanged();
                    // Reports the tap through FunctionUtil.setBuriedData with fixed values that
                    // name MyDocumentsActivity, whichever screen hosts the adapter.
                    FunctionUtil.setBuriedData(context, 1, 1,
                            "我的文件页面点击item", 2, "MyDocumentsActivity");
                }
            });

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //用默认浏览器打开url
                    Uri uri = Uri.parse(attachment.url);
                    // ACTION_VIEW lets the system choose which app opens the url.
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK lets the activity start even when the adapter's context is not an
                    // Activity.
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //设置标记位
                    context.startActivity(it);
                }
            });
        }
    }

}
