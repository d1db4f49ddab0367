/*
 * Lists knowledge channels as rows, each with an image, a name and a status control for
 * subscribing. Tapping a row opens the channel's detail page only when its order is 1. Tapping the
 * status control toggles the channel's isSignUp flag in the types list, redraws all rows, and
 * posts the subscribed channels to the server through saveChannels. types is the list passed to
 * the constructor, so toggles also change the caller's list objects; getList returns the current
 * subscribed subset as a new list.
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

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.UserInfoEvent;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHChannelType;
import com.zalralio.h_doctor.models.LYHSetUserConfigRequest;
import com.zalralio.h_doctor.models.LYHSetUserConfigResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.LoginActivity;
import com.zalralio.h_doctor.ui.newui.KnowledgeDetailActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.ToastUtils2;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class KnowledgeTypesAdapter extends  RecyclerView.Adapter {
    private  List<LYHChannelType>types;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Builds a fresh list on each call holding only entries whose isSignUp is 1, in their original
     * order.
     */
    public List<LYHChannelType> getList(){
      List<LYHChannelType> list=new ArrayList<>();
        for(int i=0;i<types.size();i++){
            LYHChannelType type=types.get(i);
            if(types.get(i).isSignUp==1){
                list.add(type);
            }
        }
        return list;
    }

    public KnowledgeTypesAdapter(Context context, List<LYHChannelType> types) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.types=types;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_knowledge_type, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder mHoder=(Holder)holder;
        mHoder.bindType(types.get(position));
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    protected class Holder extends RecyclerView.ViewHolder{
        private View itemView;
        private ImageView typeImage;
        private TextView typeName;
        private TextView typeStatus;

        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            typeImage=itemView.findViewById(R.id.im_type);
            typeName=itemView.findViewById(R.id.tv_type);
            typeStatus=itemView.findViewById(R.id.tv_type_status);
        }


         private void bindType(final LYHChannelType channel){
            typeName.setText(channel.channelName);
            // Glide is given the application context, so the load is tied to the app rather than
            // to this screen.
            Glide.with(context.getApplicationContext())
                    .load(channel.picUrl)
                    .into(typeImage);

             itemView.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     //点击item项进入该列表
                     if(channel.order.intValue()!=1){
                         ToastUtils2.show(context.getApplicationContext(),"正在完善中,敬请期待");
                     }else{
                         // The id and name are passed as strings, so channelId 5 becomes "5".
                         Intent intent =new Intent(context,KnowledgeDetailActivity.class);
                         intent.putExtra("filterId",""+channel.channelId);
                         intent.putExtra("title",""+channel.channelName);
                         context.startActivity(intent);
                     }

                 }
             });

             typeStatus.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                   // When AppConfig.versionCode is not 1, the login screen opens and nothing is
                   // toggled or saved.
                   if(AppConfig.versionCode!=1){
                       //未登录状态
                       Intent intent =new Intent(context,LoginActivity.class);
                       context.startActivity(intent);
                   }else{
                      //已经登录状态
                       List<LYHChannelType> list=new ArrayList<>();
                       //更新本地列表
                       for(int i=0;i<types.size();i++){
                        LYHChannelType type=types.get(i);
                        // Comparing the intValue results rather than the Integer objects keeps ids
                        // above 127 equal, where == on boxed values can compare different
                        // instances.
                        if(types.get(i).channelId.intValue()==channel.channelId.intValue()){
                            // The flag flips 1 to 0, and any other value, 0 included, becomes 1.
                            if(1==type.isSignUp){
                              type.isSignUp=0;
                            }else{
                                type.isSignUp=1;
                            }
                        }
                           list.add(type);
                        }
                        // types is cleared and refilled with the same elements in the same order,
                        // so the caller's list reflects the toggle.
                        types.clear();
                       types.addAll(list);
                       notifyDataSetChanged();
                       //过滤列表并调用接口通知服务器
                       list.clear();
                        for(int i=0;i<types.size();i++){
                         LYHChannelType type=types.get(i);
                            if(type.isSignUp==1){
                                list.add(type);
                            }

                        }
                      // The cast holds because list was created as an ArrayList above.
                      saveChannels((ArrayList<LYHChannelType>)list);
                      }
                 }
             });

        }

    }

    /**
     * 保存用户选择的频道信息。
     */
    private void saveChannels(ArrayList<LYHChannelType> list) {
        // The request carries the common header from FunctionUtil and the complete subscribed set,
        // not just the changed channel.
        LYHSetUserConfigRequest request=new LYHSetUserConfigRequest();
        request.head = FunctionUtil.getHead();
        request.channels= list;

        JSON.toJSONString(request);
        HttpsRequestUtils.postJson(context, request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String msg, JSONObject obj) {
                // Only a result code of 0 with ack 0 posts UserInfoEvent and shows the success
                // toast. The local toggle was applied before the request, and nothing here reverts
                // it on other outcomes.
                if(code==0){
                    // The JSONObject is turned back into text and parsed into the response type; a
                    // null parse result skips both branches.
                    LYHSetUserConfigResponse response = new GsonParser<>(LYHSetUserConfigResponse.class).parse(obj.toString());
                    if(response != null && response.responseStatus.ack==0){
                        EventBus.getDefault().post(new UserInfoEvent());
                        ToastUtils2.show(context,"success");

                    }else if(null!=response&&1==response.responseStatus.ack&&12==response.responseStatus.errorcode){
                    }
                }
            }
        });
    }
}
