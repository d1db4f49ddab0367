/*
 * Shows an @-mention list in which row 0 is a summary header and every later row is one user. The
 * header shows the number of users, size − 1, so row 0's own data is never shown as a user. User
 * rows show realName, falling back to name and then to blank. The click listener is attached once
 * in the holder's constructor and reads the position and user that bindData stores. A tap on a
 * user row asks AppNavigator for a URL (code 47) and opens NoBottomBarWebActivity with the user's
 * id appended.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.models.LYHUserBasicInfo;
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class UserAtAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<LYHUserBasicInfo> users;

    public UserAtAdapter(Context context, List<LYHUserBasicInfo> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserViewHolder userViewHolder = (UserViewHolder) holder;
        userViewHolder.bindData(users.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circledetail_at_user, parent, false);
        UserViewHolder viewHolder = new UserViewHolder(view);
        return viewHolder;
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        /**
         * Set by bindData and read by the click listener, which does not look up the position
         * itself at tap time.
         */
        private int position;
        public TextView nameView;
        public ImageView avatarView;
        private LYHUserBasicInfo user;

        public UserViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The header (0) and unbound holders (−1) ignore taps; only user rows
                    // navigate.
                    if (position > 0) {
                        AppNavigator.jumpWebDestPage(context, 47,
                                new AppNavigator.UrlCallback() {
                                    @Override
                                    public void getUrl(final String url) {
                                        Intent intent = new Intent(context, NoBottomBarWebActivity.class);
                                        // userId is appended directly to the URL returned by
                                        // AppNavigator.
                                        intent.putExtra("url", url + user.userId);
                                        context.startActivity(intent);
                                    }
                                });
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        public void bindData(LYHUserBasicInfo bean) {
            this.user = bean;
            // Uses the position at bind time; onBindViewHolder's position argument is not passed
            // in.
            position = getAdapterPosition();
            if (position == 0) {
                // With 4 entries, the header reads "@3位用户", because row 0 itself is not counted.
                nameView.setText("@" + (users.size() - 1) + "位用户");
                nameView.setTextColor(Color.parseColor("#454556"));
            } else if (position > 0){
                // realName takes priority; name is used only when realName is empty.
                if (!StringUtils.isEmpty(bean.realName)) {
                    nameView.setText(bean.realName);
                } else if (!StringUtils.isEmpty(bean.name)) {
                    nameView.setText(bean.name);
                } else {
                    nameView.setText("");
                }
                nameView.setTextColor(Color.parseColor("#1677ff"));
            }
        }
    }
}
