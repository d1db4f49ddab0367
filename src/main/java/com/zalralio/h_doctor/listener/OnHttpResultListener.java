package com.zalralio.h_doctor.listener;

import org.json.JSONObject;

/**
 * Result of a call made through HttpsRequestUtils: code 0 with the response text and its JSON
 * object, or 1 with the error text and no object.
 */
public interface OnHttpResultListener {
    void onResult(int code, String result, JSONObject json);
}
