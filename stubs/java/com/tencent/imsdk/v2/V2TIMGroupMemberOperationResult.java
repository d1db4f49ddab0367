/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), a cloud service whose AAR runs native code
 * that no JVM off a device can load. Plain and in memory, written from the app's callers.
 * One invited user's outcome; the app reads nothing of it.
 */
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberOperationResult {
}
