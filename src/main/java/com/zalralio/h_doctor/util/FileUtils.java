package com.zalralio.h_doctor.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件复制
 */
public class FileUtils {

    /**
     * Copies source to target, making target's folder if needed; false when the copy fails.
     */
    public static boolean copyFile(File source, File target) {
        return com.blankj.utilcode.util.FileUtils.copy(source, target);
    }

    /**
     * Copies source into out and closes out; false when either is missing or the copy fails.
     */
    public static boolean copyFile(File source, OutputStream out) {
        if (source == null || !source.isFile() || out == null) {
            return false;
        }
        try (InputStream in = new FileInputStream(source); OutputStream o = out) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                o.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
