/*
 * Applies a province and city choice from the area popup to the fragment's filter fields and sets
 * the area label. It then reloads the list from the first page and closes the popup.
 * AreaCityClickListener posts it 200 ms after the tap, and it reads the same list the popup was
 * built from.
 */
package com.zalralio.h_doctor.ui.fragment;

import com.zalralio.h_doctor.models.LYHAreaInfo;

    class AreaSelectTask implements Runnable {
        final AreaCityClickListener listener;
        final int provincePosition;
        final int cityPosition;

        AreaSelectTask(AreaCityClickListener listener, int provincePosition, int cityPosition) {
            this.listener = listener;
            this.provincePosition = provincePosition;
            this.cityPosition = cityPosition;
        }

        @Override
        public void run() {
            // Row 0 is the added "all" province, so every area field is cleared.
            if (provincePosition == 0) {
                listener.callback.owner.isOversea = 0;
                listener.callback.owner.provinceId = 0;
                listener.callback.owner.cityId = 0;
                listener.callback.owner.siteOrderText.setText("地点");
            } else {
                // A provinceId of 0 marks the overseas entry: isOversea becomes 1 and provinceId
                // stays 0.
                if(((LYHAreaInfo) listener.items.get(provincePosition)).provinceId.intValue()==0){//等于0即国际
                    listener.callback.owner.isOversea=1;
                    listener.callback.owner.provinceId=((LYHAreaInfo) listener.items.get(provincePosition)).provinceId.intValue();
                    // City row 0 is the "all" city prepended to each province, so cityId is 0 and
                    // the label names the whole region.
                    if (cityPosition == 0) {//全部
                        listener.callback.owner.cityId = 0;
                        listener.callback.owner.siteOrderText.setText("国外");
                    } else {
                        // Rows match cityInfos indexes because the "all" city sits at index 0 of
                        // this same list.
                        listener.callback.owner.cityId = ((LYHAreaInfo) listener.items.get(provincePosition)).cityInfos.get(cityPosition).cityId.intValue();
                        listener.callback.owner.siteOrderText.setText(((LYHAreaInfo) listener.items.get(provincePosition)).cityInfos.get(cityPosition).city);
                    }
                }else{//国内
                    listener.callback.owner.isOversea=0;
                    listener.callback.owner.provinceId=((LYHAreaInfo) listener.items.get(provincePosition)).provinceId.intValue();
                    if (cityPosition == 0) {//全部
                        listener.callback.owner.cityId = 0;
                        // For a domestic province with "all" cities, the label shows the province
                        // name.
                        listener.callback.owner.siteOrderText.setText(((LYHAreaInfo) listener.items.get(provincePosition)).province);
                    } else {
                        listener.callback.owner.cityId = ((LYHAreaInfo) listener.items.get(provincePosition)).cityInfos.get(cityPosition).cityId.intValue();
                        listener.callback.owner.siteOrderText.setText(((LYHAreaInfo) listener.items.get(provincePosition)).cityInfos.get(cityPosition).city);
                    }
                }
            }
            // Page 0 makes loadEvents replace the list instead of appending to it.
            listener.callback.owner.pageIndex = 0;
            listener.callback.owner.loadEvents();
            // The field is null once a dismiss listener has already run.
            if (listener.callback.owner.popupWindow != null) {
                listener.callback.owner.popupWindow.dismiss();
            }
        }
    }
