// Small replacement for the Matisse image picker, which no registry serves: the GIF size limits a
// request names (least width and height in pixels, largest size in bytes). The system picker that
// replaces Matisse applies no filters, so the limits are only kept.
package com.zalralio.h_doctor.matisse;

public class GifSizeFilter {
    private final int minWidth;
    private final int minHeight;
    private final int maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSizeInBytes;
    }
}
