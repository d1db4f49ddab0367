// Small replacement for the multi-image selector that the app kept under its own package and no file
// holds: it asks the system picker (or the camera, with "show_camera") for pictures and returns them as
// local file paths under "select_result", the way its callers read them. Only what the callers use.
package com.zalralio.h_doctor.multiSelector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MultiImageSelectorActivity extends Activity {

    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_RESULT = "select_result";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private static final int REQUEST_PICK = 1;

    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        int mode = in.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
        maxCount = mode == MODE_SINGLE ? 1 : Math.max(1, in.getIntExtra(EXTRA_SELECT_COUNT, 9));
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        Intent chooser = Intent.createChooser(pick, null);
        if (in.getBooleanExtra(EXTRA_SHOW_CAMERA, false)) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        try {
            startActivityForResult(chooser, REQUEST_PICK);
        } catch (RuntimeException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        ArrayList<String> paths = resultCode == RESULT_OK && data != null ? toPaths(data) : new ArrayList<String>();
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
        }
        finish();
    }

    /** Picked pictures as files (copies in the cache folder), at most maxCount of them. */
    private ArrayList<String> toPaths(Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<String> paths = new ArrayList<>();
        // Content URIs are copied into this cache folder, so callers get paths to app-private
        // copies, whereas the library's own picker grid returns the paths of the pictures' own
        // files from the media store.
        File dir = new File(getCacheDir(), "multi_image_selector");
        dir.mkdirs();
        for (Uri uri : uris) {
            if (paths.size() >= maxCount) {
                break;
            }
            if (uri == null) {
                continue;
            }
            if ("file".equals(uri.getScheme())) {
                paths.add(uri.getPath());
                continue;
            }
            File out = new File(dir, System.currentTimeMillis() + "_" + paths.size() + ".jpg");
            try (InputStream is = getContentResolver().openInputStream(uri);
                 OutputStream os = new FileOutputStream(out)) {
                if (is == null) {
                    continue;
                }
                byte[] buf = new byte[8192];
                int n;
                while ((n = is.read(buf)) > 0) {
                    os.write(buf, 0, n);
                }
                paths.add(out.getAbsolutePath());
            } catch (Exception e) {
                out.delete();
            }
        }
        // The camera, asked without an output file, hands back its picture as a bitmap.
        Bundle extras = data.getExtras();
        Object shot = extras == null ? null : extras.get("data");
        if (paths.isEmpty() && shot instanceof Bitmap) {
            File out = new File(dir, System.currentTimeMillis() + "_camera.jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                ((Bitmap) shot).compress(Bitmap.CompressFormat.JPEG, 90, os);
                paths.add(out.getAbsolutePath());
            } catch (Exception e) {
                out.delete();
            }
        }
        return paths;
    }
}
