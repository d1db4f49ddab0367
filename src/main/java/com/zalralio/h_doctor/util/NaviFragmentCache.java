package com.zalralio.h_doctor.util;

import android.content.Context;
import android.content.Intent;

import com.zalralio.h_doctor.HDoctorApplication;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Keeps the last JSON of the home screens (channels, app menu, banners, ...) in files under the app's
 * cache folder, one file a key, so the screens can show them before the server answers.
 */
public class NaviFragmentCache {

    private final File dir = new File(HDoctorApplication.getAppContext().getCacheDir(), "navi_cache");

    public String getData(String key) {
        File file = new File(dir, key);
        if (!file.exists()) return null;
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public void saveData(String data, String key) {
        if (data == null) return;
        try {
            dir.mkdirs();
            Files.write(new File(dir, key).toPath(), data.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }

    public boolean hasCache(String key) {
        return new File(dir, key).exists();
    }

    public void clearAll() {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) file.delete();
    }

    /** A link to the meeting list opens the meeting list screen. */
    public static void handleNewMeeting() {
        Context context = HDoctorApplication.getAppContext();
        Intent intent = new Intent().setClassName(context, "com.zalralio.h_doctor.ui.meeting.XMeetingActivity");
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
