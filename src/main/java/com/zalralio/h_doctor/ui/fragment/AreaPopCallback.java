/*
 * Turns the server's area filter answer into a two-column province and city popup under the
 * fragment's filter bar. It puts an "all" city at the head of each province and an "all" province
 * at the head of the list. It then finds the starting rows from the fragment's provinceId, cityId
 * and isOversea, and feeds the same list to both AreaPickerAdapter columns. Taps go to
 * AreaProvinceClickListener and AreaCityClickListener, the blank strip to
 * AreaPopAnchorClickListener and closing to AreaPopDismissListener, all of which work on the
 * fragment through owner. The popup reuses the fragment's single popupWindow and sets popupState
 * to 3 once shown.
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
import com.zalralio.h_doctor.adapter.AreaPickerAdapter;
import com.zalralio.h_doctor.models.LYHAreaInfo;
import com.zalralio.h_doctor.models.LYHCityInfo;
import com.zalralio.h_doctor.models.LYHConferenceScreenListResponse;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import app.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

    class AreaPopCallback implements OnHttpResultListener {
        final ConferenceListFragment owner;

        AreaPopCallback(ConferenceListFragment owner) {
            this.owner = owner;
        }

        @Override
        public void onResult(int code, String msg, JSONObject rawResp) {
            // A nonzero code shows nothing and leaves popupState unchanged, so the next tap on the
            // area filter asks again.
            if (code == 0) {
                final LYHConferenceScreenListResponse response = JSON.parseObject(msg, LYHConferenceScreenListResponse.class);
                // Also stops when the fragment has no activity, since the inflater below comes
                // from it.
                if (response == null || response.areas == null || owner.getActivity() == null) {
                    return;
                }
                List<LYHAreaInfo> data = response.areas;
                List<LYHAreaInfo> areas = new ArrayList<>();
                for (LYHAreaInfo area : data) {
                    LYHCityInfo cityInfo = new LYHCityInfo();
                    cityInfo.city = "全部";
                    // Inserted at index 0 of each server province's own list, so city row j in the
                    // popup is cityInfos index j, and row 0 means the whole province.
                    area.cityInfos.add(0, cityInfo);
                    areas.add(area);
                }
                //在首位添加“全部”项。
                LYHAreaInfo all = new LYHAreaInfo();
                all.province = "全部";
                List<LYHCityInfo> list = new ArrayList<>();
                LYHCityInfo city = new LYHCityInfo();
                city.city = "全部";
                list.add(city);
                all.cityInfos = list;
                // The "all" province goes first, moving each server province down one row; its
                // only city is also "all".
                areas.add(0, all);
                View view = owner.getActivity().getLayoutInflater().inflate(R.layout.pop_conference_list_time, null);
                RecyclerView rcyLeft = view.findViewById(R.id.rcy_pop_time_year);
                RecyclerView rcyRight = view.findViewById(R.id.rcy_pop_time_month);
                View viewSpace = view.findViewById(R.id.view_left_space);//点击下方空白处关闭弹窗
                int[] location = new int[2];
                owner.anchorView.getLocationInWindow(location);
                // Bottom edge of the filter bar in window coordinates; it places the popup on
                // newer platforms and bounds the list height.
                owner.popupY = location[1] + owner.anchorView.getHeight();
                // Lists reach from the bar down to popupMarginDp above the screen bottom. Example:
                // a screen 1920 px high, a bar bottom at 400 and 80 dp at 3 px per dp (240 px)
                // give lists 1280 px tall.
                int popupHeight = owner.screenHeight - owner.popupY - DisplayUtils.dpToPx(owner.popupMarginDp);
                int width = owner.screenWidth / 2;
                int height1 = popupHeight;
                int height2 = popupHeight;
                LinearLayout.LayoutParams rcyParams = new LinearLayout.LayoutParams(width, height1);
                rcyLeft.setLayoutParams(rcyParams);
                rcyRight.setLayoutParams(rcyParams);
                width = owner.screenWidth;
                // Full width and popupMarginDp tall; tapping this strip closes the popup.
                height2 = DisplayUtils.dpToPx(owner.popupMarginDp);
                LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(width, height2);
                viewSpace.setLayoutParams(rightParams);
                //初始化筛选popupwindow

                //如果选中国内或者国际，值不为0
                if(owner.provinceId != 0 || owner.isOversea!=0){
                    //根据传入的省份id确定provinceIndex
                    for(int i=1;i<areas.size();i++){
                        // Row 0 is the added "all" province, so the search starts at 1. With
                        // isOversea set and provinceId 0, it finds the server entry whose
                        // provinceId is 0. If nothing matches, provinceIndex and cityIndex keep
                        // their earlier values.
                        if(areas.get(i).provinceId.intValue()==owner.provinceId){
                            owner.provinceIndex = i;
                            if(owner.cityId==0){
                                //城市为默认项，index为0；
                                owner.cityIndex=0;
                                break;
                            }else{
                                //根据城市id找对应的index
                                List<LYHCityInfo> cities = areas.get(i).cityInfos;
                                // Starts at 1, past the "all" city; an unmatched cityId leaves
                                // cityIndex as it was.
                                for(int j=1;j<cities.size();j++){
                                    if(cities.get(j).cityId.intValue()==owner.cityId){//第一个是“全部”项，跳过index==0的项
                                        //对city index赋值
                                        owner.cityIndex = j;
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                    }

                }else{
                    // No area filter is set, so both columns start on "all".
                    owner.provinceIndex = 0;
                    owner.cityIndex = 0;
                }

                rcyLeft.setLayoutManager(new LinearLayoutManager(owner.getActivity()));
                // Both adapters share the areas list; the one built with 1 gets the column-1
                // selection calls and the one built with 2 gets the column-2 calls.
                final AreaPickerAdapter provinceAdapter = new AreaPickerAdapter(areas, 1);
                provinceAdapter.setInitColumn1SelectedItem(owner.provinceIndex);
                rcyLeft.setAdapter(provinceAdapter);
                rcyRight.setLayoutManager(new LinearLayoutManager(owner.getActivity()));
                final AreaPickerAdapter cityAdapter = new AreaPickerAdapter(areas, 2);
                cityAdapter.setInitColumn2SelectedItem(owner.provinceIndex, owner.cityIndex);
                rcyRight.setAdapter(cityAdapter);
                // The province listener also gets the city adapter, so picking a province can
                // change the cities shown.
                provinceAdapter.setClickListener(new AreaProvinceClickListener(this, provinceAdapter, cityAdapter));
                cityAdapter.setClickListener(new AreaCityClickListener(this, cityAdapter, areas));
                viewSpace.setOnClickListener(new AreaPopAnchorClickListener(this));
                // If another filter's popup is open, it is closed, given the new content and shown
                // again. A new window is created and shown only when none exists.
                if (owner.popupWindow != null) {
                    // The old dismiss listener is detached first. Otherwise this dismiss would set
                    // popupWindow to null and reset popupState, and the calls below would hit
                    // null.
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
                // popupY pixels from the window top.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    owner.popupWindow.showAsDropDown(owner.anchorView);
                } else {
                    owner.popupWindow.showAtLocation(owner.anchorView, Gravity.TOP, 0, owner.popupY);
                }
                // Attached only after the show, so the content swap above never fires it.
                owner.popupWindow.setOnDismissListener(new AreaPopDismissListener(this));
                // showAreaPop ignores taps while this value stands.
                owner.popupState = 3;
            }
        }
    }
