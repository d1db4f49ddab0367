/*
 * Stand-in for the Qiniu short video SDK (com.qiniu.pili.droid.shortvideo), which no registry
 * serves (the vendor ships a jar and native libraries): a media file; its video bitrate is read with the platform's MediaMetadataRetriever (0 when unknown).
 */
package com.qiniu.pili.droid.shortvideo;

import android.media.MediaMetadataRetriever;

public class PLMediaFile {

    private final String path;

    public PLMediaFile(String path) {
        this.path = path;
    }

    public int getVideoBitrate() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            return bitrate == null ? 0 : Integer.parseInt(bitrate);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** The SDK frees the file's extractor here; this stand-in holds nothing between calls. */
    public void release() {
    }
}
