package com.zalralio.h_doctor.ui;

import com.qiniu.android.storage.KeyGenerator;

import java.io.File;

/**
 * Name of the resume record of an upload: the key, "_._" and the reversed file path.
 */
class UploadKeyGenerator implements KeyGenerator {
    final ModifyCaseReportActivity activity;

    UploadKeyGenerator(ModifyCaseReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public String gen(String key, File file) {
        return key + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
    }
}
