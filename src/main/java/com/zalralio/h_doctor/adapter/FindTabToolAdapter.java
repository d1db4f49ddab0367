/*
 * Shows a list of configurable tool tiles and opens the matching screen when a tile is tapped.
 * Each tile has a title and a background image loaded by Glide. The adapter only holds the list;
 * each Holder reads its item by position in bind, which sets the title, the image and a click
 * listener together. On a tap, flags equal to 1 picks a built-in screen by addtionalId. Any other
 * flags value routes by name, using vstr as the URL. Opening the PPT screen also sends a
 * message-status request and clears a badge on the host activity's bottom bar.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.NumberOnlyBean;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHClientConfigItem;
import com.zalralio.h_doctor.models.LYHMyMessageStatusRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.ChemotherapyIndexActivity;
import com.zalralio.h_doctor.ui.ClinicalTrialVolunteersActivity;
import com.zalralio.h_doctor.ui.ConferenceListActivity;
import com.zalralio.h_doctor.ui.FreeMedicatiomActivity;
import com.zalralio.h_doctor.ui.MedicinalInstructionActivity;
import com.zalralio.h_doctor.ui.NaviActivity;
import com.zalralio.h_doctor.ui.PPTActivity;
import com.zalralio.h_doctor.ui.SACalculatorActivity;
import com.zalralio.h_doctor.ui.TNMActivity;
import com.zalralio.h_doctor.ui.newui.FindWebActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.StringUtils;
import com.flyco.tablayout.CommonTabLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONObject;

public class FindTabToolAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<LYHClientConfigItem> items;

    /**
     * Takes a raw List whose elements are cast to LYHClientConfigItem when bind reads them, so it
     * must hold only that type. The list is kept by reference, so later changes to it show on the
     * next bind.
     */
    public FindTabToolAdapter(Context c, List l) {
        context = c;
        inflater = LayoutInflater.from(context);
        items = l;
    }

    // 创建新View，被LayoutManager所调用
    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with the parent but attachToRoot false lets item_tool's layout params apply
        // while RecyclerView still attaches the row itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tool, viewGroup, false);

        return new Holder(v);
    }

    // 将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ((Holder)viewHolder).bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Looks up the tile's views once per inflated row; bind points them at a new item each time
     * RecyclerView reuses the row.
     */
    protected class Holder extends RecyclerView.ViewHolder {

        private View container;
        private TextView titleView;
        private ImageView backgroundView;

        public Holder(View itemView) {
            super(itemView);


            container = itemView;
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            backgroundView = (ImageView) itemView.findViewById(R.id.im_bg);

        }

        /**
         * Resets the title, image and click listener on every call, because a reused row would
         * otherwise keep the previous item's values.
         */
        private void bind(final int position) {

            final LYHClientConfigItem item = items.get(position);
            // With no name, only addtionalId 1, 2, 3 and 6 get a fixed label. For any other id
            // the title is cleared.
            if (StringUtils.isEmpty(item.name)) {
                switch (item.addtionalId) {
                    case 1:
                        titleView.setText("药品说明");
                        break;
                    case 2:
                        titleView.setText("TNM分期");
                        break;
                    case 3:
                        titleView.setText("体表计算");
                        break;
                    case 6:
                        titleView.setText("PPT图书馆");
                        break;
                    default:
                        titleView.setText("");
                        break;
                }
            } else {
                titleView.setText("" + item.name);
            }

            // The same drawable is shown while loading and when loading fails, so a bad or missing
            // picUrl still fills the tile.
            Glide.with(context)
                    .load(item.picUrl)
                    .placeholder(R.drawable.glide_bg)
                    .error(R.drawable.glide_bg)
                    .into(backgroundView);

            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String strUrl = item.vstr;

                    // flags 1 selects a built-in screen; an addtionalId outside 1 to 6 matches no
                    // case, so the tap does nothing.
                    if (item.flags == 1) {
                        switch (item.addtionalId) {
                            case 1:
                                //药品说明
                                Intent intentMedi = new Intent(context, MedicinalInstructionActivity.class);
                                context.startActivity(intentMedi);
                                break;
                            case 2:
                                //TNM分期
                                Intent intentTNM = new Intent(context, TNMActivity.class);
                                context.startActivity(intentTNM);
                                break;
                            case 3:
                                //体表计算
                                Intent intentSA = new Intent(context, SACalculatorActivity.class);
                                context.startActivity(intentSA);
                                break;
                            case 4:
                                //临床试验
                                Intent intentClinicalTrial = new Intent(context, ClinicalTrialVolunteersActivity.class);
                                context.startActivity(intentClinicalTrial);
                                break;
                            case 5:
                                //学术会议
                                Intent intentConference = new Intent(context, ConferenceListActivity.class);
                                context.startActivity(intentConference);
                                break;
                            case 6:
                                //ppt
                                Intent intentPPT = new Intent(context, PPTActivity.class);
                                context.startActivity(intentPPT);
                                // Only the PPT tool triggers the message-status request and badge
                                // update.
                                markMessagesRead();
                                break;
                        }
                    } else {
                        //WEB
                        if (!StringUtils.isEmpty(item.vstr)) {
                            // Either consultation-centre name posts a NumberOnlyBean with param 2
                            // on the default EventBus instead of opening a screen, so whichever
                            // subscriber receives that event decides what happens.
                            if ("全球会诊中心".equals(item.name) || "会诊中心".equals(item.name)) {
                                //会诊中心：发送事件，由接收方处理
                                NumberOnlyBean numberOnlyBean = new NumberOnlyBean();
                                numberOnlyBean.param = 2;
                                EventBus.getDefault().post(numberOnlyBean);
                            } else {
                                Intent intent = null;
                                // Two names get their own screens and every other name opens the
                                // generic web screen; all three receive the same extras.
                                if ("化疗手册".equals(item.name)) {
                                    //化疗手册
                                    intent = new Intent(context, ChemotherapyIndexActivity.class);
                                } else if ("慈善赠药".equals(item.name)) {
                                    intent = new Intent(context, FreeMedicatiomActivity.class);
                                } else {
                                    intent = new Intent(context, FindWebActivity.class);
                                }
                                // The title extra is the text shown on the tile, so the fixed
                                // fallback label is sent when name is empty.
                                intent.putExtra("title", "" + titleView.getText().toString());
                                intent.putExtra("tool", "");
                                intent.putExtra("url", "" + strUrl);
                                context.startActivity(intent);
                            }

                        }
                    }
                }
            });

        }

        /**
         * Requires context to be a NaviActivity, because it is cast directly and its bottom bar is
         * found by id. The request's result is ignored, and the badge on tab 1 is hidden right
         * away without waiting for the server.
         */
        private void markMessagesRead() {
            final NaviActivity activity = (NaviActivity) context;
            CommonTabLayout bottomBar = (CommonTabLayout) activity.findViewById(R.id.tl_bottom);

            LYHMyMessageStatusRequest messageSet = new LYHMyMessageStatusRequest();

            // The head comes from FunctionUtil for this activity; actionType and clearQueryTime
            // are fixed values sent as they are.
            messageSet.head = FunctionUtil.getRequestHead(activity);
            messageSet.actionType = 17;
            messageSet.clearQueryTime = 1;

            HttpsRequestUtils.postJson(activity, messageSet, new OnHttpResultListener() {
                @Override
                public void onResult(int type, String result, JSONObject json) {

                }

            });

            bottomBar.hideMsg(1);
        }
    }

}
