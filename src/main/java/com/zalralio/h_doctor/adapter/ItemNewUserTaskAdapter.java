/*
 * Lists user tasks, each with a name, a description and a status button whose text and style
 * depend on the task's state. bindItem works through the cases in order: a completed task, an
 * incomplete task with no actionUrl, the "提交认证" task with an actionUrl (whose label comes from the
 * stored user level), and every other task. The "提交认证" case reads the user data from MyPreference
 * at bind time. Tapping a row hands a non-empty actionUrl to FunctionUtil.handleUrl.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHGetUserInfoResponse;
import com.zalralio.h_doctor.models.LYHQuestItem;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.StringUtils;

import java.util.List;

public class ItemNewUserTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<LYHQuestItem> items;
    /**
     * Refilled from MyPreference on each bind of the certification task and shared by all holders,
     * so it always reflects the latest bind.
     */
    private LYHGetUserInfoResponse userInfo;

    public ItemNewUserTaskAdapter(Context context, List<LYHQuestItem> items) {
        this.context = context;
        this.inflater=LayoutInflater.from(context);
        this.items=items;
    }

    /**
     * Every row uses the same task layout. The return type is narrowed to Holder, which still
     * overrides the framework method.
     */
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_user_task,parent,false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder mholder= (Holder) holder;
        mholder.bindItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected class Holder extends RecyclerView.ViewHolder{
        private View rootView;
        private TextView typeText,contentText,statusText;

        public Holder(View rootView) {
            super(rootView);
            typeText = (TextView) rootView.findViewById(R.id.tv_type);
            contentText = (TextView) rootView.findViewById(R.id.tv_content);
            statusText = (TextView) rootView.findViewById(R.id.tv_status);
            this.rootView=rootView;
        }

        private void bindItem(final LYHQuestItem item){
            typeText.setText(item.name);
            contentText.setText(item.desc);
            // Both completed branches apply the same grey "done" style, so any task with
            // completion 1 ends up with it.
            if(item.completion == 1 && "认证审核".equals(item.keyword)){//认证审核已完成，text=已完成
                statusText.setText("已完成");
                statusText.setBackgroundResource(R.drawable.bg_column_subsribe_on);
                statusText.setTextColor(Color.parseColor("#6f6f7a"));
            }else if(item.completion==1){//已完成,text=已完成
                statusText.setText("已完成");
                statusText.setBackgroundResource(R.drawable.bg_column_subsribe_on);
                statusText.setTextColor(Color.parseColor("#6f6f7a"));
            }else if(StringUtils.isEmpty(item.actionUrl)){//未完成，actionUrl为空，text=未完成
                statusText.setText("未完成");
                statusText.setBackgroundResource(R.drawable.bg_column_subsribe_on);
                statusText.setTextColor(Color.parseColor("#6f6f7a"));
            }else if(!StringUtils.isEmpty(item.actionUrl)&&"提交认证".equals(item.keyword)){//actionUrl不为空且为提交认证，按认证等级显示
                    userInfo = MyPreference.getUserData();
                    //没有用户等级时使用默认文字
                    if (userInfo!=null && userInfo.basic!=null && userInfo.basic.level!=null){
                        // level is unboxed for the switch: 1 shows "立即前往", 2 "已认证", 3 "认证被拒" and 4
                        // "正在审核". Any other value leaves the status as the recycled view last set
                        // it.
                        switch (userInfo.basic.level){
                            case 1:
                                statusText.setText("立即前往");
                                statusText.setBackgroundResource(R.drawable.bg_column_subsribe_off);
                                statusText.setTextColor(Color.parseColor("#ffffff"));
                                break;
                            case 2:
                                statusText.setText("已认证");
                                statusText.setBackgroundResource(R.drawable.bg_column_subsribe_off);
                                statusText.setTextColor(Color.parseColor("#ffffff"));
                                break;
                            case 3:
                                statusText.setText("认证被拒");
                                statusText.setBackgroundResource(R.drawable.bg_column_subsribe_off);
                                statusText.setTextColor(Color.parseColor("#ffffff"));
                                break;
                            case 4:
                                statusText.setText("正在审核");
                                statusText.setBackgroundResource(R.drawable.bg_column_subsribe_off);
                                statusText.setTextColor(Color.parseColor("#ffffff"));
                                break;
                        }
                    }else {
                        statusText.setText("立即前往");
                        statusText.setBackgroundResource(R.drawable.bg_column_subsribe_off);
                        statusText.setTextColor(Color.parseColor("#ffffff"));
                    }
            }else{//其他情况使用默认文字
                // Remaining tasks are incomplete and have an actionUrl, so they get the white "go"
                // button.
                statusText.setText("立即前往");
                statusText.setBackgroundResource(R.drawable.bg_column_subsribe_off);
                statusText.setTextColor(Color.parseColor("#ffffff"));
            }

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows without an actionUrl ignore taps, which matches their grey, non-button
                    // status.
                    if (!StringUtils.isEmpty(item.actionUrl)){
                        FunctionUtil.handleUrl(item.actionUrl,context);
                    }
                }
            });
        }

    }
}
