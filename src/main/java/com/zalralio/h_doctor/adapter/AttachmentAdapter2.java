/*
 * Shows a list of attachments as rows, each with a file-type icon, a name and a collect button,
 * and posts collect or uncollect requests to the server. The adapter and its holder share the
 * attachments list and the context. bind reads each item, and a button click calls
 * collectAttachment, filters the shared list and refreshes every row. onCollectResult receives the
 * server reply, and a row click hands the item url to the system viewer.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.models.LYHAttachmentItem;
import com.zalralio.h_doctor.models.LYHCollectAttachmentRequest;
import com.zalralio.h_doctor.models.LYHEditDocumentResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.MyCollectionsActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class AttachmentAdapter2 extends RecyclerView.Adapter<AttachmentAdapter2.AttachmentViewHolder> {

    /**
     * These are the values of attachmentType that pick an icon in bind. Any other value, such as 0
     * or 5, falls to the default "other" icon.
     */
    private static final int TYPE_PPT = 1;
    private static final int TYPE_EXCEL = 2;
    private static final int TYPE_WORD = 3;
    private static final int TYPE_PDF = 4;

    /**
     * Used for requests, Glide loads, toasts and starting activities. bind also checks whether it
     * is a MyCollectionsActivity to choose the text for collected items.
     */
    private Context context;
    /**
     * Held by reference, not copied, so the in-place filtering in the button click also changes
     * the list the caller passed in.
     */
    private List<LYHAttachmentItem> attachments;


    public AttachmentAdapter2(Context context, List<LYHAttachmentItem> attachments) {
        this.context = context;
        this.attachments = attachments;
    }

    /**
     * Builds a collect request with the current request head and the given attachment id, then
     * posts it as JSON; the reply arrives in onCollectResult. bind passes actionType 2 for an item
     * that is already collected and 1 otherwise.
     */
    private void collectAttachment(int id, int actionType) {
        LYHCollectAttachmentRequest request = new LYHCollectAttachmentRequest();
        request.head = AppNavigator.getRequestHead(context);
        request.attachmentId = id;
        request.actionType = actionType;
        HttpsRequestUtils.postJson(request, this::onCollectResult);
    }

    /**
     * Callback for the collect request. Only a non-zero errNo gives user feedback, a short
     * network-error toast. On success the reply text in errStr is parsed and no views change here,
     * because the list was already updated when the button was tapped.
     */
    private void onCollectResult(int errNo, String errStr, JSONObject result) {
        if (errNo == 0) {
            LYHEditDocumentResponse response = JSON.parseObject(errStr, LYHEditDocumentResponse.class);
            response.responseStatus.ack.intValue();
        } else {
            Toast.makeText(context.getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    @Override
    public void onBindViewHolder(AttachmentViewHolder holder, int position) {
        holder.bind(attachments.get(position));
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_file, parent, false);
        return new AttachmentViewHolder(root);
    }


    /**
     * Caches the row's views once per inflated layout, so bind only sets values and listeners on
     * them.
     */
    protected class AttachmentViewHolder extends RecyclerView.ViewHolder {

        private View rootView;

        private ImageView typeIcon;

        private TextView descText;

        private TextView saveText;

        /**
         * Captured at construction, before any bind rewrites the button. A recycled holder may
         * have shown another label, and this lets collected rows outside MyCollectionsActivity get
         * back the layout's text.
         */
        private CharSequence defaultSaveText;

        public AttachmentViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            typeIcon = itemView.findViewById(R.id.im_type);
            descText = itemView.findViewById(R.id.tv_desc);
            saveText = itemView.findViewById(R.id.tv_save_file);
            defaultSaveText = saveText.getText();
        }

        private void bind(final LYHAttachmentItem attachment) {

            // Each branch loads the same drawable as both image and error fallback, so the type
            // icon still shows if the load fails. Glide is given the application context, so the
            // loads are not tied to this screen's lifecycle.
            switch (attachment.attachmentType) {
                case TYPE_PPT:
                    Glide.with(context.getApplicationContext())
                            .load(R.mipmap.ic_file_type_ppt_83)
                            .error(R.mipmap.ic_file_type_ppt_83)
                            .into(typeIcon);
                    break;
                case TYPE_EXCEL:
                    Glide.with(context.getApplicationContext())
                            .load(R.mipmap.ic_file_type_excel_83)
                            .error(R.mipmap.ic_file_type_excel_83)
                            .into(typeIcon);
                    break;
                case TYPE_WORD:
                    Glide.with(context.getApplicationContext())
                            .load(R.mipmap.ic_file_type_word_83)
                            .error(R.mipmap.ic_file_type_word_83)
                            .into(typeIcon);
                    break;
                case TYPE_PDF:
                    Glide.with(context.getApplicationContext())
                            .load(R.mipmap.ic_file_type_pdf_83)
                            .error(R.mipmap.ic_file_type_pdf_83)
                            .into(typeIcon);
                    break;
                default:
                    Glide.with(context.getApplicationContext())
                            .load(R.mipmap.ic_file_type_other_83)
                            .error(R.mipmap.ic_file_type_other_83)
                            .into(typeIcon);


            }


            // A hasCollection of 1 means collected. Outside MyCollectionsActivity, collected items
            // show the button text from the layout.
            if (1 == attachment.hasCollection) {
                saveText.setBackgroundResource(R.drawable.bg_file_picked);
                if(context instanceof MyCollectionsActivity){
                    saveText.setText("移除");
                } else {
                    saveText.setText(defaultSaveText);
                }
                saveText.setTextColor(Color.parseColor("#cd0070"));
            } else {
                saveText.setBackgroundResource(R.drawable.bg_file_unpicked);
                saveText.setText("+收藏");
                saveText.setTextColor(Color.parseColor("#e5232d"));
            }
            // Concatenating with an empty string turns a null name into the text "null" instead of
            // passing null.
            descText.setText(attachment.name+"");
            // Sends the request and updates the list at once, without waiting for the server
            // reply. For example, tapping a collected item (hasCollection 1) sends actionType 2,
            // and tapping an uncollected one sends 1.
            saveText.setOnClickListener(v -> {
                if (attachment.hasCollection == 1) {
                    collectAttachment(attachment.attachmentId, 2);
                } else {
                    collectAttachment(attachment.attachmentId, 1);
                }

                // the clicked attachment is dropped from the list
                List<LYHAttachmentItem> items = new ArrayList<>();
                // Ids are compared as int values, so equal boxed Integers match even when they are
                // different objects. Every entry with the clicked id is left out, not only the
                // first.
                for (LYHAttachmentItem item : attachments) {
                    if (item.attachmentId.intValue() == attachment.attachmentId.intValue()) {
                        item.hasCollection = 1;
                    } else {
                        items.add(item);
                    }
                }
                // Refilling the same list object, rather than assigning a new one, keeps the
                // caller's reference in step. notifyDataSetChanged then rebinds every row because
                // positions have shifted.
                attachments.clear();
                attachments.addAll(items);
                notifyDataSetChanged();
                // Records a tracking event through AppNavigator after each button tap, whichever
                // action was sent.
                AppNavigator.setBuriedData(context, 1, 1, "我的文件页面点击item",2,"MyDocumentsActivity");


            });
            // Opens the attachment url in whatever app handles ACTION_VIEW for it.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Uri uri = Uri.parse(attachment.url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // NEW_TASK lets the start succeed even when the context is not an
                        // Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils2.show(context, e.toString());
                    }

                }
            });
        }


    }
}
