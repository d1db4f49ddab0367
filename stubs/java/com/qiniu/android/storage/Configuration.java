/*
 * Small working replacement for the Qiniu storage SDK (com.qiniu:qiniu-android-sdk), whose cloud
 * hosts can't be reached here; written from the app's callers. See UploadManager for the storage.
 * An upload manager's settings: the recorder that keeps resume records of file uploads (may be
 * null: no resume) and the generator that names them.
 */
package com.qiniu.android.storage;

public final class Configuration {

    final Recorder recorder;
    final KeyGenerator keyGen;

    private Configuration(Builder builder) {
        recorder = builder.recorder;
        keyGen = builder.keyGen;
    }

    public static class Builder {
        private Recorder recorder;
        private KeyGenerator keyGen;

        public Builder recorder(Recorder recorder, KeyGenerator keyGen) {
            this.recorder = recorder;
            this.keyGen = keyGen;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
