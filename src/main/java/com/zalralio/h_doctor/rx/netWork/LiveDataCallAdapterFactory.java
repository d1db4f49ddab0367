/*
 * Retrofit asks get about each service method's return type, and a null answer lets the next
 * registered factory try. The nested adapter holds the body type Retrofit converts plus a wrap
 * flag. adapt turns each Call into a LiveData that enqueues it on its first activation.
 */
package com.zalralio.h_doctor.rx.netWork;

import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets Retrofit services return LiveData: LiveData<ApiResponse<T>> gets the response wrapped,
 * LiveData<T> gets the body (null when the call fails). The call starts when the LiveData first
 * becomes active and runs once.
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // A raw LiveData with no type argument cannot give a body type, so it is passed on as
        // well.
        if (getRawType(returnType) != LiveData.class || !(returnType instanceof ParameterizedType)) {
            return null;
        }
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        // For LiveData<ApiResponse<User>>, the body type is User and wrap is true; for
        // LiveData<User>, it is User with wrap false.
        if (getRawType(observableType) == ApiResponse.class && observableType instanceof ParameterizedType) {
            return new LiveDataCallAdapter<>(getParameterUpperBound(0, (ParameterizedType) observableType), true);
        }
        return new LiveDataCallAdapter<>(observableType, false);
    }

    private static final class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<Object>> {
        private final Type responseType;
        private final boolean wrap;

        LiveDataCallAdapter(Type responseType, boolean wrap) {
            this.responseType = responseType;
            this.wrap = wrap;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public LiveData<Object> adapt(final Call<R> call) {
            return new LiveData<Object>() {
                private final AtomicBoolean started = new AtomicBoolean(false);

                @Override
                protected void onActive() {
                    // compareAndSet lets only the first activation enqueue; later activations get
                    // the value already posted instead of sending a second request.
                    if (!started.compareAndSet(false, true)) {
                        return;
                    }
                    call.enqueue(new Callback<R>() {
                        @Override
                        public void onResponse(Call<R> call, Response<R> response) {
                            // postValue works from whatever thread the callback runs on;
                            // unwrapped, a non-2xx reply posts a null body.
                            postValue(wrap ? new ApiResponse<>(response) : response.body());
                        }

                        @Override
                        public void onFailure(Call<R> call, Throwable t) {
                            postValue(wrap ? new ApiResponse<R>(t) : null);
                        }
                    });
                }
            };
        }
    }
}
