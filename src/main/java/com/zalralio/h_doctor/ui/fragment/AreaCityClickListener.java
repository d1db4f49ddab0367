/*
 * Handles a tap in the city column of the area popup. It moves the highlight at once, and 200 ms
 * later AreaSelectTask applies the choice using the area list held in items.
 */
package com.zalralio.h_doctor.ui.fragment;

import com.zalralio.h_doctor.adapter.AreaPickerAdapter;

import java.util.List;

    class AreaCityClickListener implements AreaPickerAdapter.Column2ClickListener {
        final AreaPopCallback callback;
        final AreaPickerAdapter cityAdapter;
        final List items;

        AreaCityClickListener(AreaPopCallback callback, AreaPickerAdapter cityAdapter, List items) {
            this.callback = callback;
            this.cityAdapter = cityAdapter;
            this.items = items;
        }

        @Override
        public void onClick(int provincePosition, int cityPosition) {
            cityAdapter.updateColumn2Item(provincePosition, cityPosition);
            // The delay lets the new highlight draw before the list reloads and the popup closes.
            callback.owner.anchorView.postDelayed(new AreaSelectTask(this, provincePosition, cityPosition), 200);
        }
    }
