// Small replacement for the Matisse image picker, which no registry serves: the choice is handed to
// the system picker (see MatisseBuilder.forResult) and the chosen items are read back from its result.
package com.zalralio.h_doctor.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Matisse {
    protected final Activity activity;

    protected Matisse(Activity activity) {
        this.activity = activity;
    }

    public static MatisseBuilder from(Activity activity) {
        return new MatisseBuilder(activity);
    }

    /** The chosen items: several in the result's clip data, else the one in its data; empty when none. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /** The chosen items as file paths, in the order of obtainResult; items that give no file are skipped. */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : obtainResult(data)) {
            File file = UriUtils.uri2File(uri);
            if (file != null) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    /** Whether any chosen item is a video. */
    public static boolean obtainFileContainVideo(Intent data) {
        for (Uri uri : obtainResult(data)) {
            String type = Utils.getApp().getContentResolver().getType(uri);
            if (type != null && type.startsWith("video/")) {
                return true;
            }
        }
        return false;
    }
}
