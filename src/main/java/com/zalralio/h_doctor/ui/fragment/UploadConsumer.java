/*
 * Receives the File made from one feedback picture and starts its upload through
 * FeedBackFragment.uploadFile, using the token and key from the token reply and the picture index
 * held by the TokenCallback.
 */
package com.zalralio.h_doctor.ui.fragment;

import com.zalralio.h_doctor.models.LYHGetQiNiuUpLoadTokenResponse;

import io.reactivex.functions.Consumer;

import java.io.File;

class UploadConsumer implements Consumer<File> {
    final TokenCallback tokenCallback;
    final LYHGetQiNiuUpLoadTokenResponse response;

    UploadConsumer(final TokenCallback tokenCallback,
                   final LYHGetQiNiuUpLoadTokenResponse response) {
        this.tokenCallback = tokenCallback;
        this.response = response;
    }

    @Override
    public void accept(File file) throws Exception {
        // Passing no on lets uploadFile request the token for picture no+1 after this one
        // succeeds.
        tokenCallback.feedBackFragment.uploadFile(response.token, response.qiniuKey, tokenCallback.no, file);
    }
}
