// Part of the okhttputils replacement (see com.zhy.http.okhttp.OkHttpUtils): url, tag and headers.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

@SuppressWarnings("unchecked")
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    protected Object tag;
    protected Map<String, String> headers = new LinkedHashMap<>();
    protected int id;

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    public T id(int id) {
        this.id = id;
        return (T) this;
    }

    public T addHeader(String key, String value) {
        headers.put(key, value);
        return (T) this;
    }

    protected Request.Builder requestBuilder() {
        Request.Builder b = new Request.Builder().url(url).tag(tag);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            b.header(e.getKey(), e.getValue());
        }
        return b;
    }

    public abstract RequestCall build();
}
