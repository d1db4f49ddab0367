/*
 * Backs a ListView of file attachments, showing a type icon, the file name and a collect button
 * for each. getView reuses convertView and keeps a ViewHolder in its tag, and bindData fills the
 * row and attaches two click handlers. When AppConfig.versionCode is not 1, the collect button
 * opens login; otherwise it hands the item to the listener given through setListner. Tapping the
 * row opens the attachment URL with an ACTION_VIEW intent. collectAttachment posts a collect
 * request as JSON and shows a toast with the result.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.zalralio.h_doctor.ui.LoginActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class ItemNewsFileAdapter extends BaseAdapter {

    private Context context;
    private List<LYHAttachmentItem> files;
    private LayoutInflater inflater;

    /**
     * Must be set through setListner before a collect tap on the logged-in path, because the click
     * handler calls it without a null check.
     */
    private DocumentClickListner listener;

    /**
     * The raw list is stored without a check, so its elements must be LYHAttachmentItem; a wrong
     * type fails only when an item is read and cast.
     */
    public ItemNewsFileAdapter(Context context,List files) {
        this.context=context;
        this.files=files;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public LYHAttachmentItem getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            // Inflating without a parent means layout parameters from the row's root element are
            // not applied.
            convertView = inflater.inflate(R.layout.item_news_file, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.bindData(files.get(position));
        return convertView;
    }

    /**
     * Codes matched against attachmentType to choose the icon. Any other value loads no icon, so a
     * recycled row keeps its previous one.
     */
    private static final int TYPE_PPT=1;
    private static final int TYPE_EXCEL=2;
    private static final int TYPE_WORD=3;
    private static final int TYPE_PDF=4;
    //收藏资料
    private void collectAttachment(int attachmentId,int type){
        final LYHCollectAttachmentRequest request=new LYHCollectAttachmentRequest();
        request.head= FunctionUtil.getRequestHead(context);
        request.attachmentId=attachmentId;
        request.actionType=type;
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int p1) {
                        Toast.makeText(context.getApplicationContext(),"网络错误",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int p1) {
                        LYHEditDocumentResponse result=JSON.parseObject(response, LYHEditDocumentResponse.class);
                        // An ack of 0 is success and shows "收藏成功". Any other ack shows nothing.
                        if (result.responseStatus.ack == 0){
                            ToastUtils2.show(context.getApplicationContext(),"收藏成功");
                        }
                    }
                });
    }

    public void setListner(DocumentClickListner listner) {
        this.listener = listner;
    }

    public interface DocumentClickListner {
        void onConfirmClick(LYHAttachmentItem item);
    }

    protected class ViewHolder {
        private View rootView;
        private ImageView iconImage;
        private TextView descText;
        private TextView saveText;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            iconImage = (ImageView) rootView.findViewById(R.id.im_type);
            descText = (TextView) rootView.findViewById(R.id.tv_desc);
            saveText = (TextView) rootView.findViewById(R.id.tv_save_file);
        }

        public void bindData(final LYHAttachmentItem bean){
            switch (bean.attachmentType){
                case TYPE_PPT:
                    Glide.with(context).load(R.drawable.ic_ppt).into(iconImage);
                    break;
                case TYPE_EXCEL:
                    Glide.with(context).load(R.drawable.ic_excel).into(iconImage);
                    break;
                case TYPE_WORD:
                    Glide.with(context).load(R.drawable.ic_word).into(iconImage);
                    break;
                case TYPE_PDF:
                    Glide.with(context).load(R.drawable.ic_pdf).into(iconImage);
                    break;
            }
            // hasCollection 1 gives the collected style; any other value shows the "+收藏" button.
            if(1 == bean.hasCollection){
                saveText.setBackgroundResource(R.drawable.bg_file_picked);
                saveText.setText("已收藏");
                saveText.setTextColor(Color.parseColor("#7d4648"));
            }else{
                saveText.setBackgroundResource(R.drawable.bg_file_unpicked);
                saveText.setText("+收藏");
                saveText.setTextColor(Color.parseColor("#e5232d"));
            }
            descText.setText(bean.name+"");

            saveText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(AppConfig.versionCode!=1){//如果未登录
                        Intent intent=new Intent(context,LoginActivity.class);
                        context.startActivity(intent);
                    }else {
                        // The adapter does not change hasCollection itself; the listener decides
                        // what to do with the item.
                        listener.onConfirmClick(bean);
                    }
                }
            });
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri = Uri.parse(bean.url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK lets the view intent start even when the stored context is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }
    }
}
