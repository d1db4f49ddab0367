/*
 * Handles a tap in the province column. It moves the highlight and shows that province's cities. A
 * tap on the "all" row also clears the area filter, reloads the list from page 0 and closes the
 * popup 200 ms later.
 */
package com.zalralio.h_doctor.ui.fragment;

import com.zalralio.h_doctor.adapter.AreaPickerAdapter;

    class AreaProvinceClickListener implements AreaPickerAdapter.Column1ClickListener {
        final AreaPopCallback callback;
        final AreaPickerAdapter provinceAdapter;
        final AreaPickerAdapter cityAdapter;

        AreaProvinceClickListener(AreaPopCallback callback, AreaPickerAdapter provinceAdapter, AreaPickerAdapter cityAdapter) {
            this.callback = callback;
            this.provinceAdapter = provinceAdapter;
            this.cityAdapter = cityAdapter;
        }

        @Override
        public void onClick(int position) {
            int last = callback.owner.provinceIndex;
            // Only a different province resets the city to "all"; tapping the current province
            // keeps its city row.
            if (callback.owner.provinceIndex != position) {
                callback.owner.provinceIndex = position;
                callback.owner.cityIndex = 0;
            }
            // last was read before the update, so the adapter can clear the old row's highlight.
            provinceAdapter.updateColumn1SelectedItem(last, callback.owner.provinceIndex);
            cityAdapter.updateColumn2Item(callback.owner.provinceIndex, callback.owner.cityIndex);
            // Any other province waits for a city tap, which AreaSelectTask applies.
            if (position == 0) {
                callback.owner.isOversea = 0;
                callback.owner.provinceId = 0;
                callback.owner.cityId = 0;
                callback.owner.siteOrderText.setText("地点");
                callback.owner.pageIndex = 0;
                callback.owner.loadEvents();
                callback.owner.anchorView.postDelayed(new DismissAreaPopTask(this), 200);
            }
        }
    }
