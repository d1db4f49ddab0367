/*
 * Sends HTTP requests through OkHttpUtils and reports the outcome to an OnHttpResultListener. The
 * POST methods serialise an LYHRequest with fastjson and post it as application/json to a base URL
 * plus request.path; all but postJsonWithBaseUrl also sign the body into a wToken header and set a
 * Host header. Each method that takes a listener calls it with code 1 and a message on a network
 * error, or when the response is not a JSON object or array. Otherwise it calls it with code 0,
 * the re-serialised text and an org.json object. Requests built with a tag can be cancelled
 * through cancelRequestWithTag.
 */
package com.zalralio.h_doctor.net;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.util.AppNavigator;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

import org.json.JSONObject;

public class HttpsRequestUtils {
    /**
     * Core of the tagged POST: the tag lets cancelRequestWithTag find this call later. The base
     * URL and request.path are joined by plain concatenation, with no separator added or removed,
     * so base "B/" and path "p" give "B/p".
     */
    private static void postJsonWithBaseUrlAndTag(final Object tag, String baseUrl, LYHRequest request, final OnHttpResultListener listener)  {
        // The body is serialised once, and that same string is both signed for wToken and sent as
        // content, so the signature is computed over exactly the posted text.
        String requestJson = JSON.toJSONString(request);
        PostStringBuilder postString = OkHttpUtils.postString()
                .addHeader("User-Agent", AppNavigator.getCustomUserAgent())
                .addHeader("wToken", AppNavigator.vmpSign(requestJson))
                .addHeader("Host",AppConfig.imageDir)
                .mediaType(MediaType.parse("application/json"))
                .url(baseUrl + request.path)
                .tag(tag);
        postString.content(requestJson).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A null listener makes the call fire-and-forget; errors carry the exception's
                // text and no object.
                if (listener != null) {
                    listener.onResult(1, e.toString(), null);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    try {
                        // Only a JSON object or array passes; a bare string, a number or an empty
                        // body is reported as code 1 even though the request itself completed.
                        if (!validateJSONString(response)) {
                            listener.onResult(1, "Json text is invalid", null);
                        } else {
                            // The listener gets fastjson's re-serialised text together with an
                            // org.json object built from the raw response, or null when it is an array.
                            listener.onResult(0, JSON.parse(response).toString(), toJSONObject(response));
                        }
                    } catch (Exception e) {
                        // Anything thrown while building the org.json object, or inside the
                        // listener itself, is only printed, so the listener may get no call for
                        // this response.
                        e.printStackTrace();
                    }
                }
            }

            // Delegates unchanged, so onResponse receives the body as text.
            @Override
            public String parseNetworkResponse(Response response, int id) throws IOException {
                return super.parseNetworkResponse(response, id);
            }
        });
    }

    /**
     * Uses AppConfig.requestUrl as the base URL, which request.path is appended to.
     */
    public static void postJsonWithTag(Object tag, LYHRequest request, OnHttpResultListener listener) {
        postJsonWithBaseUrlAndTag(tag, AppConfig.requestUrl, request, listener);
    }

    /**
     * The form most screens call: the first argument is the tag, as in postJsonWithTag.
     */
    public static void postJson(Object tag, LYHRequest request, OnHttpResultListener listener) {
        postJsonWithTag(tag, request, listener);
    }

    /**
     * Only calls built with the same tag object are cancelled. postJsonWithBaseUrl without a tag
     * sets none.
     */
    public static void cancelRequestWithTag(Object tag) {
        OkHttpUtils.getInstance().cancelTag(tag);
    }

    /**
     * GET with only the User-Agent header, no wToken or Host, and the same result handling as the
     * POST methods: an array body gives code 0 with a null object.
     */
    public static void get(Object tag, String url, final OnHttpResultListener listener) {
        OkHttpUtils.get()
                .addHeader("User-Agent", AppNavigator.getCustomUserAgent())
                .url(url)
                .tag(tag)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (listener != null) {
                            listener.onResult(1, e.toString(), null);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (listener != null) {
                            try {
                                if (!validateJSONString(response)) {
                                    listener.onResult(1, "Json text is invalid", null);
                                } else {
                                    listener.onResult(0, JSON.parse(response).toString(), toJSONObject(response));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                });
    }

    /**
     * Fire-and-forget GET: the response and any error are ignored, so the caller learns nothing of
     * the outcome.
     */
    public static void getRequestWithUrl4Ali(String url, HashMap<String, String> params) {
        // The five entries are written into the caller's own map and overwrite any keys of the
        // same name; a null map skips them entirely.
        if (params != null) {
            params.put("APIVersion", "0.6.0");
            params.put("laiyuan", "app_Android");
            params.put("uuid", AppNavigator.getMyUUID());
            params.put("appversion", AppConfig.versionName);
            params.put("env", getDevelopEnv());
        }
        OkHttpUtils.get().url(url).params(params).build().execute(new StringCallback() {
            public void onError(Call call, Exception e, int id) {
            }

            public void onResponse(String response, int id) {
            }
        });
    }

    /**
     * Same request as postJsonWithTag but without a tag, so cancelRequestWithTag cannot reach it.
     */
    public static void postJson(LYHRequest request, final OnHttpResultListener onHttpResultListener) {
        String requestJson = JSON.toJSONString(request);
        PostStringBuilder postString = OkHttpUtils.postString()
                .addHeader("User-Agent", AppNavigator.getCustomUserAgent())
                .addHeader("wToken", AppNavigator.vmpSign(requestJson))
                .addHeader("Host",AppConfig.imageDir)
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path);
        postString.content(requestJson).build().execute(new StringCallback() {
            public void onError(Call call, Exception e, int id) {
                if (onHttpResultListener != null) {
                    onHttpResultListener.onResult(1, e.toString(), null);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (onHttpResultListener != null) {
                    try {
                        if (!validateJSONString(response)) {
                            onHttpResultListener.onResult(1, "Json text is invalid", null);
                        } else {
                            onHttpResultListener.onResult(0, JSON.parse(response).toString(), toJSONObject(response));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public String parseNetworkResponse(Response response, int id) throws IOException {
                return super.parseNetworkResponse(response, id);
            }
        });
    }

    public static void postJsonWithBaseUrl(String baseUrl, LYHRequest request, final OnHttpResultListener listener)   {
        postJsonWithBaseUrl(null, baseUrl, request, listener);
    }

    /**
     * As postJsonWithBaseUrl above, tagged so that cancelRequestWithTag(tag) cancels it.
     */
    public static void postJsonWithBaseUrl(Object tag, String baseUrl, LYHRequest request, final OnHttpResultListener listener)   {
            // Unlike the other POSTs, this one sets only User-Agent, so no wToken signature and no
            // Host header are sent.
            PostStringBuilder postString = OkHttpUtils.postString()
                    .tag(tag)
                    .addHeader("User-Agent", AppNavigator.getCustomUserAgent())
                    .mediaType(MediaType.parse("application/json"))
                    .url(baseUrl + request.path);
            postString.content(JSON.toJSONString(request)).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    if (listener != null) {
                        listener.onResult(1, e.toString(), null);
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    if (listener != null) {
                        try {
                            if (!validateJSONString(response)) {
                                listener.onResult(1, "Json text is invalid", null);
                            } else {
                                listener.onResult(0, JSON.parse(response).toString(), toJSONObject(response));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public String parseNetworkResponse(Response response, int id) throws IOException {
                    return super.parseNetworkResponse(response, id);
                }
            });
    }

    /**
     * Maps AppConfig.logLevel to the env parameter: 2 gives "pre", 3 gives "prod", and any other
     * value, such as 0 or 5, gives "dev".
     */
    private static String getDevelopEnv(){
        if (AppConfig.logLevel == 2)
            return "pre";
        else if (AppConfig.logLevel == 3)
            return "prod";
        else return "dev";
    }

     /**
      * Accepts only text that Gson parses to an object or array: "{}" and "[1]" pass, while "42",
      * "\"ok\"" or malformed text return false, the last through the caught exception.
      */
     public static boolean validateJSONString(String jsonStr){
        JsonElement jsonElement;
        try {
            jsonElement = JsonParser.parseString(jsonStr);
        } catch (Exception e) {
            return false;
        }
        if (jsonElement == null) {
            return false;
        }
        if (!jsonElement.isJsonObject() && !jsonElement.isJsonArray()) {
            return false;
        }

        return true;
    }

    /**
     * Gson decides the shape first: an object becomes an org.json JSONObject and an array gives
     * null. If org.json rejects text that Gson accepted, its exception goes to the caller's catch.
     */
    private static JSONObject toJSONObject(String json) throws Exception {
        return JsonParser.parseString(json).isJsonObject() ? new JSONObject(json) : null;
    }

}
