/*
 * Shows a doctor's audio list as a web page whose address comes from intent extras plus a base URL
 * supplied by the server. initView reads docId, audioId, isPlaying and curProgress. onCreate shows
 * a loading title and requests the client config, and its callback appends those four values to
 * the base URL of the config item of type 50 and loads the result into the inherited web view.
 * FullscreenHolder is a black frame that swallows every touch.
 */
package com.zalralio.h_doctor.ui;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.models.LYHClientConfigItem;
import com.zalralio.h_doctor.models.LYHGetClientConfigRequest;
import com.zalralio.h_doctor.models.LYHGetClientConfigResponse;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SwipeWebAudioActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import net.milazo.app.R;

import org.json.JSONObject;

public class AudioListActivity extends SwipeWebAudioActivity {
	
	/**
	 * Defaults to 0 when the extra is absent, as does audioId.
	 */
	private int docId;
	private int audioId;
	/**
	 * Null when the extra is absent, and string concatenation then writes the text "null" into the
	 * URL.
	 */
	private String isPlaying;
	private String curProgress;
	
	private void setWindowFullscreen(boolean bfull) {
		int bits = WindowManager.LayoutParams.FLAG_FULLSCREEN;
		if(bfull)
			getWindow().setFlags(0, bits);
		else
			getWindow().setFlags(bits, bits);
	}
	
	static class FullscreenHolder extends FrameLayout {

		public FullscreenHolder(Context ctx) {
			super(ctx);
			setBackgroundColor(ctx.getResources().getColor(
					android.R.color.black));
		}

		@Override
		public boolean onTouchEvent(MotionEvent evt) {
			// Returning true consumes every touch so views beneath the holder never receive it.
			return true;
		}
	}
	
	private void showLoadingState() {
		titleView.setText("正在加载...");
		if(shareView != null)
		{
			shareView.setText(" ");
			shareView.setBackgroundResource(R.drawable.share_more);
		}
	}

	private void loadClientConfig()
	{
		LYHRequest request = new LYHGetClientConfigRequest();
		request.head = AppNavigator.getHead(this);
		HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
			
			@Override
			public void onResult(int code, String resp, JSONObject header) {
				if(code != 0)
					return;
				LYHGetClientConfigResponse response = JSON.parseObject(resp, LYHGetClientConfigResponse.class);
				// A non-zero ack or an empty item list leaves the web view without any URL loaded.
				if(response.responseStatus.ack != 0 || response.items.size() <= 0)
					return;
				// the config entry of type 50 holds the base URL of the audio list page
				for(LYHClientConfigItem item : response.items)
				{
					if(item.type == 50)
					{
						// For example, a base value B with docId 12, audioId 5, isPlaying "1" and
						// curProgress "30" gives B + "12/5/1/30".
						String url = item.vstr + docId + "/" + audioId + "/" + isPlaying + "/" + curProgress;
						AppNavigator.doWebLoadUrl(webView, url);
						// Only the first item of type 50 is used.
						break;
					}
				}
			}
		});
	}

	@Override
	public void initView() {
		super.initView();
		setContentView(R.layout.activity_audiolist);
		
		Intent intent = getIntent();
		docId = intent.getIntExtra("docId", 0);
		audioId = intent.getIntExtra("audioId", 0);
		isPlaying = intent.getStringExtra("isPlaying");
		curProgress = intent.getStringExtra("curProgress");
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showLoadingState();
		loadClientConfig();
	}
}
