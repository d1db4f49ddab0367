/*
 * Copies the bundled settings file and plugin.apk from assets into an app data folder whose path
 * is built from string resources and the package name. The path field is set only by the copy
 * methods and read by hasSettingFile, so that check depends on a copy having run first. The
 * setting copy uses the same "settingVersion" key and value as AssetCopier, so whichever runs
 * first records the version and the other then skips its copy.
 */
package com.zalralio.h_doctor.db.AssetsManager;

import android.content.Context;

import com.zalralio.h_doctor.PreferenceStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import net.milazo.app.R;

public class PluginWriteToSD {
    private Context context;
    String path;
    public PluginWriteToSD(Context context){
        this.context = context;
    }


    private boolean hasSettingFile(){
        // path and the setting name are joined directly, with no separator added.
        return new File(path + context.getString(R.string.setting_name)).exists();
    }


    private void copySettingFile() {
        try {
            path = context.getString(R.string.setting_path);
            InputStream inputStream = context.getResources().getAssets().open("LYHSetting.xml");
            // The directory created below comes from setting_path, while the file is written to
            // this composed path.
            File f0 = new File(context.getString(R.string.data) + context.getPackageName() + context.getString(R.string.folder) + context.getString(R.string.setting_name));
            String configVersionStr = "9.7.21";
            if (!PreferenceStore.getString("settingVersion").equals(configVersionStr)) {
                do {
                    f0.delete();
                }
                while (f0.exists());
                File file = new File(path);
                if (!file.exists()) file.mkdirs();
                FileOutputStream outputStream = new FileOutputStream(context.getString(R.string.data) + context.getPackageName() + context.getString(R.string.folder) + context.getString(R.string.setting_name));
                byte[] buffer = new byte[512];
                int count = 0;
                while ((count = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, count);
                }
                outputStream.flush();
                outputStream.close();
                inputStream.close();
                // Stored only after the copy completes; an IOException skips it, so the copy is
                // tried again next time.
                PreferenceStore.setString("settingVersion", configVersionStr);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies only when plugin.apk is absent, with no version check, so an existing copy is kept
     * even if the asset changes.
     */
    private void copyPluginApk() {
        try {
            path = context.getString(R.string.setting_path);
            InputStream inputStream = context.getResources().getAssets().open("plugin.apk");
            File f0 = new File(context.getString(R.string.data) + context.getPackageName() + context.getString(R.string.folder)+"/plugin.apk");
            if (!f0.exists()) {
                File file = new File(path);
                if (!file.exists()) file.mkdirs();
                FileOutputStream outputStream = new FileOutputStream(context.getString(R.string.data) + context.getPackageName() + context.getString(R.string.folder)+"/plugin.apk");
                byte[] buffer = new byte[512];
                int count = 0;
                while ((count = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, count);
                }
                outputStream.flush();
                outputStream.close();
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }




}
