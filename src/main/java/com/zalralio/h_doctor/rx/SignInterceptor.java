/*
 * Adds a custom User-Agent, a signature header derived from the body text, and a Host header to
 * each outgoing request that has a body; requests without a body pass through unchanged.
 */
package com.zalralio.h_doctor.rx;

import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.util.AppNavigator;
import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 签名拦截器
 *
 */
public class SignInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        RequestBody requestBody = request.body();
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            // Copies the body into a buffer so its text can be signed, while the original body
            // object is still the one sent below.
            requestBody.writeTo(buffer);
            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null)
                charset = contentType.charset(UTF8);

            String requestBodyString = null;
            if (charset != null)
                requestBodyString = buffer.readString(charset);

            if (requestBodyString != null) {
                // wToken is computed from the exact text read above. User-Agent is removed first
                // so that only the custom value remains, and Host is overwritten with
                // AppConfig.imageDir.
                return chain.proceed(
                        request.newBuilder()
                                .removeHeader("User-Agent")
                                .addHeader("User-Agent", AppNavigator.getCustomUserAgent())
                                .header("wToken", AppNavigator.vmpSign(requestBodyString))
                                .header("Host", AppConfig.imageDir)
                                .method(request.method(), request.body())
                                .build()
                );
            }
        }

        return chain.proceed(request);
    }
}
