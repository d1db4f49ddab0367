/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), a cloud service whose AAR runs native code
 * that no JVM off a device can load. Plain and in memory, written from the app's callers.
 * A custom message's payload: data and extension bytes as the app gave them.
 */
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private final byte[] data;
    private final byte[] extension;

    V2TIMCustomElem(byte[] data, byte[] extension) {
        this.data = data;
        this.extension = extension;
    }

    public byte[] getData() {
        return data;
    }

    public byte[] getExtension() {
        return extension;
    }
}
