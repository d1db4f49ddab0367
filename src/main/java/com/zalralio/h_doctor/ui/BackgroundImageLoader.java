/*
 * Downloads an image on a worker thread and passes it to the UI thread to be blurred. run()
 * fetches the URL, decodes the body only on HTTP 200, stores the result in bitmap and posts a
 * BlurBackgroundTask. Any exception is printed, and the connection is disconnected in finally.
 */
package com.zalralio.h_doctor.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class BackgroundImageLoader implements Runnable {
	final RadioPlayerActivity activity;
	final String url;
	/**
	 * Written on the worker thread before the task is posted, then read by that task on the UI
	 * thread.
	 */
	Bitmap bitmap;
	BackgroundImageLoader(RadioPlayerActivity activity, String url) {
		super();
		this.activity = activity;
		this.url = url;
	}
	@Override
	public void run() {
		HttpURLConnection conn = null;
		try {
			URL imageUrl = new URL(url);
			conn = (HttpURLConnection)imageUrl.openConnection();
			conn.setDoInput(true);
			conn.connect();
			if (conn.getResponseCode() == 200) {
				InputStream in = conn.getInputStream();
				bitmap = BitmapFactory.decodeStream(in);
				in.close();
				// A body that BitmapFactory cannot decode yields null, so no task is posted and
				// the background stays unchanged.
				if(bitmap == null){
					return;
				}
				activity.runOnUiThread(new BlurBackgroundTask(this));

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
