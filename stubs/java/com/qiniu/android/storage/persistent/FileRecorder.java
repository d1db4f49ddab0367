/*
 * Small working replacement for the Qiniu storage SDK (com.qiniu:qiniu-android-sdk), whose cloud
 * hosts can't be reached here; written from the app's callers. See UploadManager for the storage.
 * Resume records as files in the given folder, one a record, named from the record's name.
 */
package com.qiniu.android.storage.persistent;

import com.qiniu.android.storage.Recorder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

public final class FileRecorder implements Recorder {

    private final File directory;

    public FileRecorder(String directory) throws IOException {
        this.directory = new File(directory);
        if (!this.directory.isDirectory() && !this.directory.mkdirs()) {
            throw new IOException("can't create " + directory);
        }
    }

    private File file(String key) {
        return new File(directory, UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString());
    }

    @Override
    public void set(String key, byte[] data) {
        try {
            Files.write(file(key).toPath(), data);
        } catch (IOException e) {
            // without its record the upload starts over next time
        }
    }

    @Override
    public byte[] get(String key) {
        try {
            return Files.readAllBytes(file(key).toPath());
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void del(String key) {
        file(key).delete();
    }
}
