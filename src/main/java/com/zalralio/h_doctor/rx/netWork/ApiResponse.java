package com.zalralio.h_doctor.rx.netWork;

import retrofit2.Response;

/**
 * What a LiveData call hands back when its return type asks for it (see LiveDataInterface and
 * LiveDataCallAdapterFactory): the HTTP code and the parsed body. A call that failed before any
 * response has code -1 and no body.
 */
public class ApiResponse<T> {
    public final int code;
    public final T body;

    public ApiResponse(Throwable error) {
        code = -1;
        body = null;
    }

    public ApiResponse(Response<T> response) {
        code = response.code();
        body = response.isSuccessful() ? response.body() : null;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
