/*
 * Copies a local file into shared media storage as an image, audio or video entry and returns a
 * URI for the copy, or null on failure. Below Android Q each method copies the file into a public
 * directory, inserts a MediaStore row pointing at that path, broadcasts a media scan and returns a
 * file URI. From Q on, each inserts a row with a timestamped display name, writes the file through
 * the resolver's output stream and returns the content URI. If that write fails, the row is
 * deleted again. The three methods follow the same steps with different directories and
 * collections.
 */
package com.zalralio.h_doctor.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;

public class MediaStoreSaver {
    /**
     * Puts the current time in milliseconds before the extension so that repeated saves of one
     * file get distinct names: "scan.jpg" becomes "scan_<millis>.jpg". The name must contain a
     * dot; without one, lastIndexOf returns -1 and substring throws
     * StringIndexOutOfBoundsException.
     */
    private static String uniqueDisplayName(File file) {
        String name = file.getName().substring(0, file.getName().lastIndexOf("."));
        String suffix = file.getName().substring(file.getName().lastIndexOf("."));
        return name + "_" + System.currentTimeMillis() + suffix;
    }

    public static Uri storeImage(Context context, File file, String mimeType) {
        Uri uri = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File publicFile = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES), file.getName());
            // The row is inserted only after FileUtils.copyFile reports success; otherwise the
            // method falls through to return null.
            if (FileUtils.copyFile(file, publicFile)) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, publicFile.getAbsolutePath());
                values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
                // The inserted row's URI, which may be null, only feeds the scan intent. The
                // caller gets the copy's file URI instead.
                uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // Update the image gallery
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(uri);
                context.sendBroadcast(mediaScanIntent);
                return Uri.fromFile(publicFile);
            }
        } else {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, uniqueDisplayName(file));
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
            // DATE_TAKEN is the save time, not a value read from the file.
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            ContentResolver resolver = context.getContentResolver();
            // A null URI from insert skips the write and ends in null.
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try {
                    OutputStream outputStream = resolver.openOutputStream(uri);
                    // Success returns the content URI. A failed copy or an unopenable stream falls
                    // through to the delete below.
                    if (FileUtils.copyFile(file, outputStream)) {
                        return uri;
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // Removes the row inserted above so that a failed save leaves no empty media
                // entry.
                resolver.delete(uri, null, null);
            }
        }
        return null;
    }

    public static Uri storeAudio(Context context, File file, String mimeType) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File publicFile = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_MOVIES), file.getName());
            if (FileUtils.copyFile(file, publicFile)) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Media.DATA, publicFile.getAbsolutePath());
                values.put(MediaStore.Video.Media.MIME_TYPE, mimeType);

                // As in storeImage, the inserted row's URI only feeds the scan broadcast, and the
                // copy's file URI is returned.
                Uri uri = context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                // Update the audio gallery
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(uri);
                context.sendBroadcast(mediaScanIntent);
                return Uri.fromFile(publicFile);
            }
        } else {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Media.DISPLAY_NAME, uniqueDisplayName(file));
            values.put(MediaStore.Audio.Media.MIME_TYPE, mimeType);
            values.put(MediaStore.Audio.Media.DATE_TAKEN, System.currentTimeMillis());
            ContentResolver resolver = context.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try {
                    OutputStream outputStream = resolver.openOutputStream(uri);
                    if (FileUtils.copyFile(file, outputStream)) {
                        return uri;
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // As in storeImage, the row is removed when writing fails.
                resolver.delete(uri, null, null);
            }
        }
        return null;
    }

    public static Uri storeVideo(Context context, File file, String mimeType) {
        Uri uri = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File publicFile = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_MOVIES), file.getName());
            if (FileUtils.copyFile(file, publicFile)) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Media.DATA, publicFile.getAbsolutePath());
                values.put(MediaStore.Video.Media.MIME_TYPE, mimeType);

                uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                // Update the video gallery
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(uri);
                context.sendBroadcast(mediaScanIntent);
                // The returned URI points at the copied file in the public directory, not at the
                // MediaStore row.
                return Uri.fromFile(publicFile);
            }
        } else {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DISPLAY_NAME, uniqueDisplayName(file));
            values.put(MediaStore.Video.Media.MIME_TYPE, mimeType);
            values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
            ContentResolver resolver = context.getContentResolver();
            uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try {
                    OutputStream outputStream = resolver.openOutputStream(uri);
                    // Returns the content URI only when the copy succeeds; any other outcome
                    // deletes the row below.
                    if (FileUtils.copyFile(file, outputStream)) {
                        return uri;
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                resolver.delete(uri, null, null);
            }
        }
        return null;
    }
}
