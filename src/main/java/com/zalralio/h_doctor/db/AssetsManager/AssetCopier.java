/*
 * Copies two bundled asset files into a given directory on a background thread. write builds one
 * target per file and hands the list to an RxJava chain on the io scheduler, where copyAll runs
 * the setting copy and then the database copy. The setting copy is redone whenever the version
 * stored under the preference key "settingVersion" differs from the one in the code. The database
 * copy runs only if its file is missing. PluginWriteToSD reads and writes the same preference key.
 */
package com.zalralio.h_doctor.db.AssetsManager;

import android.content.res.AssetManager;

import com.zalralio.h_doctor.PreferenceStore;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 抽象出文件体
 * 使用RxJava
 * 简化文件操作过程
 */

public class AssetCopier {
    public static final String TAG ="WirteSD";

    /**
     * Describes one copy: fileName is the asset to open, filePath the directory created if
     * missing, and path the full destination file that is checked, deleted and written.
     */
    private static class FileTarget{
        private String path;
        private String filePath;
        private String fileName;
        private AssetManager assetManager;

        public AssetManager getAssetManager() {
            return assetManager;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getPath() {
            return path;
        }

        public void setAssetManager(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    /**
     * Replaces the destination whenever the stored setting version is not "9.7.21". For example, a
     * stored "9.7.20" deletes the file, copies the asset and stores "9.7.21", so the next call
     * finds a match and skips the copy. The do-while keeps calling delete until exists reports the
     * file gone.
     */
    private static void copySettingFile(FileTarget fileTarget) throws IOException {
        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        String configVersionStr = "9.7.21";
        try {
            File file = new File(fileTarget.getPath());
            if (!PreferenceStore.getString("settingVersion").equals(configVersionStr)) {
                do {
                    file.delete();
                }
                while (file.exists());
                inputStream = fileTarget.getAssetManager().open(fileTarget.getFileName());
                file = new File(fileTarget.getFilePath());
                if (!file.exists()) file.mkdirs();
                outputStream = new FileOutputStream(fileTarget.getPath());
                byte[] buffer = new byte[512];
                int count = 0;
                // read returns -1 at the end of the asset, which ends the loop; a 1300-byte asset
                // is written as 512, 512 and 276 bytes.
                while ((count = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, count);
                }
                outputStream.flush();
            }
            // recorded only when no copy ran or it ran through, so a failed copy is tried again
            PreferenceStore.setString("settingVersion", configVersionStr);
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            // Streams are closed here on both success and failure; an IOException from close is
            // not caught and leaves the method.
            if(outputStream != null){
                outputStream.close();
            }
            if(inputStream != null){
                inputStream.close();
            }
        }
    }

    /**
     * Copies only when the destination is absent, so an existing database file is never replaced,
     * whatever its content or the stored version.
     */
    private static void copyDatabaseFile(FileTarget fileTarget) throws IOException {
        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        try {
            File file = new File(fileTarget.getPath());
            if (!file.exists()) {
                inputStream = fileTarget.getAssetManager().open(fileTarget.getFileName());
                file = new File(fileTarget.getFilePath());
                if (!file.exists()) file.mkdirs();
                outputStream = new FileOutputStream(fileTarget.getPath());
                byte[] buffer = new byte[512];
                int count = 0;
                while ((count = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, count);
                }
                outputStream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // the copy began only when no file was there: a partial one goes, so the next start copies again
            new File(fileTarget.getPath()).delete();
        }finally {
            if(outputStream != null){
                outputStream.close();
            }
            if(inputStream != null){
                inputStream.close();
            }
        }
    }
    /**
     * Relies on list order: index 0 is the setting target and index 1 the database target, as
     * write adds them. A non-null string is returned because an RxJava map may not emit null.
     */
    private static String copyAll(List<FileTarget> fileTargetList) throws Exception{
        copySettingFile(fileTargetList.get(0));
        copyDatabaseFile(fileTargetList.get(1));
        return "success";
    }
    /**
     * Returns at once and the copies run later on an io thread, so callers cannot assume the files
     * exist when this returns. Both targets use path as their directory.
     */
    public static void write(AssetManager assetManager, String path) {
        FileTarget settingFileTarget = new FileTarget();
        settingFileTarget.setFileName("LYHSetting.xml");
        settingFileTarget.setAssetManager(assetManager);
        settingFileTarget.setFilePath(path);
        // The asset LYHSetting.xml is written under the name LYHSystemDB.db, and below
        // LYHUserSetting.xml is written as LYHUserDB.db.
        settingFileTarget.setPath(path + File.separator +"LYHSystemDB.db");
        FileTarget databaseFileTarget = new FileTarget();
        databaseFileTarget.setFileName("LYHUserSetting.xml");
        databaseFileTarget.setAssetManager(assetManager);
        databaseFileTarget.setFilePath(path);
        databaseFileTarget.setPath(path + File.separator +"LYHUserDB.db");
        List<FileTarget> fileTargetList = new ArrayList<>(2);
        fileTargetList.add(settingFileTarget);
        fileTargetList.add(databaseFileTarget);
        Observable.just(fileTargetList).map(list -> copyAll(list))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe();
    }
}
