/*
 * Copies two XML settings files from the app's assets into a storage path built from string
 * resources, all during construction: first the settings file, then the user settings file. The
 * settings file is replaced whenever the stored settingVersion preference is not 8.8. The user
 * settings file is copied only if it is absent, so an existing one is kept. IO errors are printed
 * and swallowed, so construction never fails on them.
 */
package com.zalralio.h_doctor.db.AssetsManager;

import android.content.Context;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.PreferenceStore;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class WriteToSD {

	/**
	 * Set from R.string.setting_path inside each copy method, so it stays null until construction
	 * starts copying.
	 */
	String settingPath;

	private Context context;

	public WriteToSD(Context context) {
		this.context = context;
		copySettingFile();
		copyUserSettingFile();
	}

	private boolean hasSettingFile() {
		File settingFile = new File(settingPath + context.getString(R.string.setting_name));
		return settingFile.exists();
	}

	/**
	 * 如果Setting版本不是8.8，从assets中重新拷贝一份LYHSetting.xml
	 */
	private void copySettingFile() {
		try {
			settingPath = context.getString(R.string.setting_path);

			InputStream is = context.getResources().getAssets().open("LYHSetting.xml");
			try {
			File settingFile = new File(context.getString(R.string.data) + context.getPackageName() + context.getString(R.string.folder) + context.getString(R.string.setting_name));

			// An IOException during the copy skips the version write below, so the next
			// construction tries again.
			if (!PreferenceStore.getString("settingVersion").equals("8.8")) {
				// Repeats delete until the file is gone; when no file exists, the first check
				// breaks out at once.
				while (true) {
					settingFile.delete();
					if (settingFile.exists() == false) {
						break;
					}
				}

				File tmpFileDir = new File(settingPath);
				if (!tmpFileDir.exists()) {
					tmpFileDir.mkdirs();
				}
				
				FileOutputStream fos = new FileOutputStream(context.getString(R.string.data) + context.getPackageName() + context.getString(R.string.folder) + context.getString(R.string.setting_name));
				try {
				byte[] buffer = new byte[512];
				int count = 0;
				// read gives the byte count, or -1 at the end, and only count bytes are written; a
				// 1300-byte asset is written as 512, 512 and 276 bytes.
				while ((count = is.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
				}
				fos.flush();
				} finally {
				fos.close();
				}

				PreferenceStore.setString("settingVersion", "8.8");

			}
			} finally {
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 如果没有UserSetting，从assets中拷贝一份LYHUserSetting.xml
	 */
	private void copyUserSettingFile() {
		try {
			settingPath = context.getString(R.string.setting_path);

			InputStream is = context.getResources().getAssets().open("LYHUserSetting.xml");
			try {
			File settingFile = new File(context.getString(R.string.data) + context.getPackageName() + context.getString(R.string.folder) + context.getString(R.string.user_setting));
			if (!settingFile.exists()) {
				File tmpFileDir = new File(settingPath);
				if (!tmpFileDir.exists()) {
					tmpFileDir.mkdirs();
				}
				
				FileOutputStream fos = new FileOutputStream(context.getString(R.string.data) + context.getPackageName() + context.getString(R.string.folder) + context.getString(R.string.user_setting));
				try {
				byte[] buffer = new byte[512];
				int count = 0;
				while ((count = is.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
				}
				fos.flush();
				} finally {
				fos.close();
				}
			}
			} finally {
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
