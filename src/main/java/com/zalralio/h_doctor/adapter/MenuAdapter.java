/*
 * Renders the home quick-menu entries as icon and name cells and routes their clicks to in-app
 * links. The constructor copies the given list into the adapter's own final list, so later changes
 * to the caller's list do not show. Binding loads the icon, attaches a debounced click, and for
 * the entry named "新功能" shows a red dot until it has been clicked and records once where a tip
 * popup should anchor. Callers read that anchor through getNewFuncItemPopGravity and
 * getNewFuncItemPos after the posted layout step has run. A click records analytics, opens the
 * link through openMenuLink and clears the red dot.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.constant.PageSourceHelper;
import com.zalralio.h_doctor.constant.PreferenceKeys;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.models.AppMenuResponse;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.jetbrains.annotations.NotNull;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    private final List<AppMenuResponse.Menu> menus = new ArrayList<>();
    /**
     * Set on the first posted run for the new-feature item, so later rebinds from scrolling or
     * recycling never overwrite the recorded anchor.
     */
    private boolean newFuncTipShown;
    /**
     * Window x and y of the popup anchor; getNewFuncItemPos returns this same array, and it stays
     * zero until the posted runnable in onBindViewHolder has run.
     */
    private int[] newFuncItemPos = new int[2];
    private int newFuncPopGravity;

    public MenuAdapter(@NonNull List<AppMenuResponse.Menu> list) {
        menus.clear();
        menus.addAll(list);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NotNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rcy_keyfrag_top, parent, false);
        return new MenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NotNull MenuViewHolder holder, int position) {
        AppMenuResponse.Menu item = menus.get(position);
        GlideImageUtils.loadPicUrlNormalWithErrorBg(holder.iconView.getContext(), item.icon, holder.iconView, R.drawable.ic_placeholder);
        holder.nameView.setText(item.name);
        // Rapid repeat taps are dropped by the debouncer; the lambda captures this bind's item and
        // holder.
        ClickUtils.applySingleDebouncing(holder.itemView, v -> handleMenuClick(item, holder, v));
        if (item.name.equals("新功能")) {
            // The dot hides only once the stored flag equals 1, which handleMenuClick writes; any
            // other stored value keeps it visible.
            holder.redDotView.setVisibility(PreferenceStore.getInt(PreferenceKeys.NAVI_NEW_FUNC_CLICK_STATE_KEY) == 1 ? View.GONE : View.VISIBLE);
            // Posting defers the measurement until after layout, so getLocationInWindow reports
            // the drawn position rather than an unplaced view.
            holder.rootView.post(new Runnable() {
                @Override
                public void run() {
                    if (!newFuncTipShown) {
                        newFuncTipShown = true;
                        // Groups of five positions alternate: positions 0 to 4 and 10 to 14 give
                        // TOP, anchored 8 dp above the icon, while positions 5 to 9 give BOTTOM,
                        // anchored 16 dp below the name's top.
                        if ((position / 5) % 2 == 0) {
                            newFuncPopGravity = Gravity.TOP;
                            holder.iconView.getLocationInWindow(newFuncItemPos);
                            newFuncItemPos[1] = newFuncItemPos[1] - DisplayUtils.dpToPx(8);
                        } else {
                            newFuncPopGravity = Gravity.BOTTOM;
                            holder.nameView.getLocationInWindow(newFuncItemPos);
                            newFuncItemPos[1] = newFuncItemPos[1] + DisplayUtils.dpToPx(16);
                        }
                    }
                }
            });
        } else {
            holder.redDotView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    public int getNewFuncItemPopGravity() {
        return newFuncPopGravity;
    }

    public int[] getNewFuncItemPos() {
        return newFuncItemPos;
    }

    @SensorsDataInstrumented
    private void handleMenuClick(AppMenuResponse.Menu item, MenuViewHolder holder, View v) {
        // A null id is passed on as null instead of being unboxed, so entries without an id are
        // still tracked.
        SensorsTrackFacade.getInstance().trackHomeIconClick(item.name, item.id == null ? null : item.id.intValue());
        openMenuLink(item, v.getContext());
        if (item.name.equals("新功能")) {
            // Persisting 1 keeps the red dot hidden on later binds and launches, and the dot on
            // this holder is hidden at once.
            PreferenceStore.setSInt(PreferenceKeys.NAVI_NEW_FUNC_CLICK_STATE_KEY, 1);
            holder.redDotView.setVisibility(View.GONE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void openMenuLink(AppMenuResponse.Menu item, Context context) {
        // A null item or empty link does nothing, not even the toast.
        if (item == null || TextUtils.isEmpty(item.link)) return;
        // Links outside this prefix only show a toast; no navigation and no buried event happen
        // for them.
        if (!item.link.startsWith("app://native.medapp.example")) {
            ToastUtils2.show(context, "入口更新中，请稍后再试");
            return;
        }
        AppNavigator.handleUrl(item.link, PageSourceHelper.createPageSource("app_ad_navi_home_quick_navi_item_", item.id), context);
        // Suffixes are tested in order after navigation has started, and the first match picks the
        // event; unmatched links have their page source set and log the custom-entry event with
        // the item name appended.
        if (item.link.endsWith("PublicClassList")) {
            BuryUtils.aliBuryWithPlan(AnalyticsEvents.clickHomeOpenCourseClick);
        } else if (item.link.endsWith("NewMeetingList?id=1")) {
            BuryUtils.aliBuryWithPlan(AnalyticsEvents.clickHomeMeetingClick);
        } else if (item.link.endsWith("allColumns")) {
            BuryUtils.aliBuryWithPlan(AnalyticsEvents.clickHomeColumn);
        } else if (item.link.endsWith("IHHome")) {
            BuryUtils.aliBuryWithPlan(AnalyticsEvents.clickHomeHospital);
        } else if (item.link.endsWith("caseList")) {
            BuryUtils.aliBuryWithPlan(AnalyticsEvents.clickHomeMedicalRecord);
        } else if (item.link.endsWith("subjectList")) {
            BuryUtils.aliBuryWithPlan(AnalyticsEvents.clickHomeTopic);
        } else if (item.link.endsWith("Community")) {
            BuryUtils.aliBuryWithPlan(AnalyticsEvents.clickHomeCommunity);
        } else {
            AppNavigator.setPageSourceByUrl(item.link, "首页", "金刚区");
            BuryUtils.aliBuryWithPlan(AnalyticsEvents.clickHomeCustomEntry + item.name);
        }
    }

    /**
     * Caches the icon, name and red-dot views from item_rcy_keyfrag_top so binding does not search
     * the hierarchy again.
     */
    protected static class MenuViewHolder extends RecyclerView.ViewHolder {

        private final View rootView;
        private final ImageView iconView;
        private final TextView nameView;
        private final View redDotView;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            iconView = (ImageView) itemView.findViewById(R.id.iv);
            nameView = (TextView) itemView.findViewById(R.id.tv);
            redDotView = itemView.findViewById(R.id.view_reddot_tip);
        }

    }

}
