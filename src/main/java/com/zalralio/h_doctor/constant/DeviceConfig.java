/*
 * Supplies device values for a mock setup: a device id from PreferenceStore with a fixed fallback,
 * the build flavor from HDoctorApplication, a test-flavor check, and page-size and update-factor
 * numbers.
 */
package com.zalralio.h_doctor.constant;

import android.text.TextUtils;

import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.PreferenceStore;

public class DeviceConfig {
    public static final String MOCK_DEVICE_TAG = "MOCK_DEVICE";

    public static final String MOCK_DEVICE_ID_KEY = "MOCK_DEVICE_ID";

    private static final String DEFAULT_DEVICE_ID = "406108f5b12c4d229ace20272a65d410";

    private static final String BACKUP_DEVICE_ID_1 = "406108f5b12c4d229ace20272a65d411";
    private static final String BACKUP_DEVICE_ID_2 = "406108f5b12c4d229ace20272a65d412";

    public static String getDeviceId() {
        // TextUtils.isEmpty treats both null and "" as empty, so an unset key yields
        // DEFAULT_DEVICE_ID.
        String deviceId = TextUtils.isEmpty(PreferenceStore.getString(MOCK_DEVICE_ID_KEY)) ? DEFAULT_DEVICE_ID : PreferenceStore.getString(MOCK_DEVICE_ID_KEY);
        return deviceId;
    }

    public static String getFlavor(){
        return HDoctorApplication.getFlavor();
    }

    public static boolean isLyhTest() {
        // A null or empty flavor also counts as a test build.
        return "lyhtest".equals(getFlavor()) || "lyhpreview".equals(getFlavor()) || TextUtils.isEmpty(getFlavor());
    }

    public static int mockPageSize() {
        // Both branches return 48, so the flavor does not change the result. The same holds for 40
        // in mockUpdateNumFactor.
        return isLyhTest() ? 48 : 48;
    }

    public static int mockUpdateNumFactor() {
        return isLyhTest() ? 40 : 40;
    }

}
