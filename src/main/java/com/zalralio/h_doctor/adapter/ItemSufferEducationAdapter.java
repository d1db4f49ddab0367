/*
 * Supplies rows of documents to an AdapterView: each row shows release time, read count, title and
 * a rounded picture, plus a delete button. Pressing delete sends an edit request with action type
 * 3 for that document through OkHttpUtils, then drops the row from the list right away without
 * waiting for the reply. A toast reports success on ack 0 or failure on a network error. Rows are
 * reused through convertView, with a ViewHolder kept in the view's tag.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHDocumentBasicInfo;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHEditDocumentRequest;
import com.zalralio.h_doctor.models.LYHFollowDoctorResponse;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.GlideRoundTransform;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class ItemSufferEducationAdapter extends BaseAdapter {

    /**
     * Starts as an empty list for the one-argument constructor. The two-argument constructor
     * replaces it with the caller's list, kept by reference, so deletions also shorten the
     * caller's list.
     */
    private List<LYHDocumentItem> documents = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public ItemSufferEducationAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public ItemSufferEducationAdapter(Context context, List<LYHDocumentItem> list) {
        this.context = context;
        documents = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {//文章个数
        return documents.size();
    }

    public void onItemDismiss(int position) {
        remove(documents, position);
    }

    /**
     * Does nothing on an empty list. onItemDismiss passes documents, so the list that is read is
     * also the one shortened. The request is sent first, but the row is removed at once, before
     * any reply arrives.
     */
    public void remove(List<?> list, int position) {
        if (list.size() > 0) {
            LYHDocumentItem document = documents.get(position);
            int docId = document.docId.intValue();

            editDocumentRequest(docId);

            // On a List<?> this is remove(int), which removes by index rather than by value.
            list.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public LYHDocumentItem getItem(int position) {
        return documents.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row ID is just the position, so IDs shift after each deletion.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // When a row is reused, only binding and the delete listener are redone. The listener is
        // replaced on each call so it captures this call's position.
        if (convertView == null) {
            // Inflated with no parent, so the layout root's layout_ attributes are not applied.
            convertView = inflater.inflate(R.layout.item_suffer_education, null);
            final ViewHolder viewHolder = new ViewHolder();
            viewHolder.typeView = (TextView) convertView.findViewById(R.id.tv_type);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.readNumView = (TextView) convertView.findViewById(R.id.tv_read_num);
            viewHolder.deleteButton = (TextView) convertView.findViewById(R.id.tv_delete);
            viewHolder.picture = (ImageView) convertView.findViewById(R.id.im_pic);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_title);

            convertView.setTag(viewHolder);
        }

        ((ViewHolder) convertView.getTag()).bind(documents.get(position));

        ((ViewHolder) convertView.getTag()).deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when getView last ran for this row. The adapter
                // refreshes after every removal, which rebinds visible rows with new positions.
                onItemDismiss(position);
            }
        });

        return convertView;
    }

    /**
     * Builds the request with action type 3, the docId and the head from
     * FunctionUtil.getRequestHead, and logs its JSON. It then posts the JSON as application/json
     * to AppConfig.requestUrl followed by the request's path.
     */
    public void editDocumentRequest(final int docId) {
        LYHEditDocumentRequest editDocumentRequest = new LYHEditDocumentRequest();
        editDocumentRequest.actionType = 3;
        LYHDocumentBasicInfo documentBasicInfo = new LYHDocumentBasicInfo();
        documentBasicInfo.docId = docId;
        editDocumentRequest.documentInfo = documentBasicInfo;
        editDocumentRequest.head = FunctionUtil.getRequestHead(context);
        LogUtils.d("editDocumentRequest", JSON.toJSONString(editDocumentRequest));
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + editDocumentRequest.path)
                .content(JSON.toJSONString(editDocumentRequest))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // By the time this toast shows, the row has already been removed locally.
                        ToastUtils2.show(context, "删除失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The success toast appears only on ack 0. Other acks are silent; network
                        // errors show a failure toast.
                        LYHFollowDoctorResponse followDoctorResponse = JSON.parseObject(response, LYHFollowDoctorResponse.class);
                        if (followDoctorResponse.responseStatus.ack.intValue() == 0) {
                            ToastUtils2.show(context, "删除成功");
                        }
                    }
                });
    }

    protected class ViewHolder implements View.OnClickListener {

        private TextView typeView;
        private TextView timeView;
        private TextView readNumView;
        private TextView deleteButton;
        private ImageView picture;
        private TextView titleView;


        private void bind(LYHDocumentItem item) {
            // Multiplying releaseTime by the long 1000l turns seconds into milliseconds without
            // int overflow. For example, 3000000 seconds gives 3000000000, which exceeds the int
            // range.
            timeView.setText("" + DateUtils.getTime(item.releaseTime * 1000l, DateUtils.DATE_FORMAT));
            readNumView.setText("阅读 " + item.readAmount);
            // Prefixing with an empty string turns a null title into the text "null".
            titleView.setText("" + item.title);

            // The same prefixing turns a null picUrl into the string "null" before Glide loads it
            // with the rounded transform.
            Glide.with(context).load("" + item.picUrl).transform(new GlideRoundTransform(context)).into(picture);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
