/*
 * Builds the two-column year and month popup from the server's time filter answer. It puts an
 * "all" row with year 0 first and adds month 0 at the head of each year's months. It then picks
 * the starting rows from the fragment's year and month, and hands the same list to both
 * ConferenceFilterAdapter columns. Taps go to TimeYearClickListener and TimeMonthClickListener,
 * the blank strip to TimePopAnchorClickListener and closing to TimePopDismissListener, each
 * working on the fragment through owner. The popup reuses the fragment's single popupWindow and
 * sets popupState to 2 once shown.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.ConferenceFilterAdapter;
import com.zalralio.h_doctor.models.LYHConferenceScreenListResponse;
import com.zalralio.h_doctor.models.LYHYearAndMonthItem;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import app.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

    class TimePopCallback implements OnHttpResultListener {
        final ConferenceListFragment owner;

        TimePopCallback(ConferenceListFragment owner) {
            this.owner = owner;
        }

        @Override
        public void onResult(int code, String msg, final JSONObject rawResp) {
            // A nonzero code shows nothing and leaves popupState unchanged, so the next tap asks
            // again.
            if (code == 0) {
                final LYHConferenceScreenListResponse response = JSON.parseObject(msg, LYHConferenceScreenListResponse.class);
                List<LYHYearAndMonthItem>  yearItems = new ArrayList<>();
                final LYHYearAndMonthItem param = new LYHYearAndMonthItem();
                // The "all" row holds year 0 and a single month 0, the values the fragment keeps
                // when no time filter is set.
                param.year = 0;
                List<Number> months=new ArrayList<>();
                months.add(0);
                param.months = months;
                //将“全部”行添加到列表首条记录
                yearItems.add(param);
                for (LYHYearAndMonthItem yearItem : response.years) {
                    // Month 0 goes into each server year's own list, so month row j is months
                    // index j, and row 0 means the whole year.
                    yearItem.months.add(0, Integer.valueOf(0));
                    yearItems.add(yearItem);
                }

                // Checked after the list is built but before inflating, which needs the activity.
                if (owner.getActivity() == null) {
                    return;
                }
                View view = owner.getActivity().getLayoutInflater().inflate(R.layout.pop_conference_list_time, null);
                RecyclerView rcyLeft = view.findViewById(R.id.rcy_pop_time_year);
                RecyclerView rcyRight = view.findViewById(R.id.rcy_pop_time_month);
                View viewSpace = view.findViewById(R.id.view_left_space);//点击下方空白处关闭弹窗
                int[] location = new int[2];
                owner.anchorView.getLocationInWindow(location);
                // Same sizing as the area popup: lists run from the bar bottom to popupMarginDp
                // above the screen bottom, each half the screen wide.
                owner.popupY = location[1] + owner.anchorView.getHeight();
                int popupHeight = owner.screenHeight - owner.popupY - DisplayUtils.dpToPx(owner.popupMarginDp);
                int width = owner.screenWidth / 2;
                int height1 = popupHeight;
                int height2 = popupHeight;
                LinearLayout.LayoutParams rcyParams = new LinearLayout.LayoutParams(width, height1);
                rcyLeft.setLayoutParams(rcyParams);
                rcyRight.setLayoutParams(rcyParams);
                width = owner.screenWidth;
                // The strip below the lists is full width and popupMarginDp tall.
                height2 = DisplayUtils.dpToPx(owner.popupMarginDp);
                LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(width, height2);
                viewSpace.setLayoutParams(rightParams);
                //初始化筛选popupwindow

                if(owner.year!=0){
                    for(int i=1;i<yearItems.size();i++){
                        // Starts at 1 to skip the "all" row. Example: a server year with months
                        // [3, 5] now holds [0, 3, 5], so that year with month 5 gives monthIndex
                        // 2. An unmatched year or month leaves the earlier index in place.
                        if(yearItems.get(i).year.intValue()==owner.year){//存在年份等于传入的年值时
                            owner.yearIndex=i;
                            if(owner.month==0){//月值为0（全部），则不指定到具体的项，默认选中即可
                                owner.monthIndex=0;
                                break;
                            }else{
                                //月值不为0，则根据val从集合中取出对应下标，赋值。
                                List<Number> monthItems = yearItems.get(i).months;
                                for(int j=1;j<monthItems.size();j++){
                                    //匹配月份数值
                                    if(monthItems.get(j).intValue()==owner.month){
                                        owner.monthIndex=j;
                                        break;
                                    }
                                }
                                // Stops the year search once the year matches, whether or not a
                                // month matched.
                                break;
                            }
                        }
                    }
                }else{//未选年份时，显示默认。即”全部“下的所有项。
                    // No year is chosen, so both columns start on "all", whatever month holds.
                    owner.yearIndex = 0;
                    owner.monthIndex = 0;
                }

                rcyLeft.setLayoutManager(new LinearLayoutManager(owner.getActivity()));
                final ConferenceFilterAdapter yearAdapter = new ConferenceFilterAdapter(yearItems, 1);
                yearAdapter.setInitColumn1SelectedItem(owner.yearIndex);
                rcyLeft.setAdapter(yearAdapter);
                rcyRight.setLayoutManager(new LinearLayoutManager(owner.getActivity()));
                final ConferenceFilterAdapter monthAdapter = new ConferenceFilterAdapter(yearItems, 2);
                monthAdapter.setInitColumn2SelectedItem(owner.yearIndex, owner.monthIndex);
                rcyRight.setAdapter(monthAdapter);
                // The year listener also gets the month adapter, so picking a year changes the
                // months shown.
                yearAdapter.setClickListener(new TimeYearClickListener(this, yearAdapter, monthAdapter));
                monthAdapter.setClickListener(new TimeMonthClickListener(this, monthAdapter, yearItems));
                viewSpace.setOnClickListener(new TimePopAnchorClickListener(this));

                // If another filter's popup is open, it is closed, given the new content and shown
                // again. A new window is created and shown only when none exists.
                if (owner.popupWindow != null) {
                    // The old dismiss listener is detached first; otherwise this dismiss would set
                    // popupWindow to null and the next line would fail.
                    owner.popupWindow.setOnDismissListener(null);
                    owner.popupWindow.dismiss();
                    owner.popupWindow.setContentView(view);
                } else {
                    owner.popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    owner.popupWindow.setOutsideTouchable(true);
                    owner.popupWindow.setFocusable(false);
                    owner.popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
                // Below API 24 the popup drops down from the anchor; from API 24 on it is placed
                // at popupY.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    owner.popupWindow.showAsDropDown(owner.anchorView);
                } else {
                    owner.popupWindow.showAtLocation(owner.anchorView, Gravity.TOP, 0, owner.popupY);
                }
                // Attached only after the show, so the content swap above never fires it.
                owner.popupWindow.setOnDismissListener(new TimePopDismissListener(this));

                // showTimePop ignores taps while this value stands.
                owner.popupState = 2;

            }
        }
    }
