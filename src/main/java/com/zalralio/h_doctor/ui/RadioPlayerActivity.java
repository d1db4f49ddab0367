/*
 * Shows a music player screen that controls a bound MusicService through local broadcasts. Button
 * clicks go to DiscView, and the PlayInfoListener callbacks here turn play, pause, next and last
 * into ACTION_OPT_* broadcasts. MusicStatusReceiver handles the ACTION_STATUS_* broadcasts and
 * updates the controls. A Handler shows progress by adding 1000 ms to the seek bar each second,
 * and it is restarted or cancelled as the play state changes. onCreate binds the service and
 * registers the receiver, onServiceConnected seeds the duration, seek bar and disc state, and
 * onDestroy undoes both. Cover image URLs are downloaded and blurred into the background off the
 * UI thread.
 */
package com.zalralio.h_doctor.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalralio.h_doctor.bean.MusicStopedEvent;
import com.zalralio.h_doctor.models.MusicData;
import com.zalralio.h_doctor.service.MusicService;
import com.zalralio.h_doctor.share.ShareDialog;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.ImageBlur;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.view.BackgourndAnimationRelativeLayout;
import com.zalralio.h_doctor.view.DiscView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import net.milazo.app.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

public class RadioPlayerActivity extends SimpleBaseActivity implements DiscView.PlayInfoListener, View.OnClickListener {
	/**
	 * 更新SeekBar的Message
	 */
	public static final int PROGRESS_MESSAGE = 0;
	
	public static final String MUSIC_LIST_EXTRA = "PARAM_MUSIC_LIST";
	
	private ImageView playOrPauseButton;
	private ImageView nextButton;
	private ImageView lastButton;
	private TextView currentTimeText;
	private TextView totalTimeText;
	private TextView playStateText;
	private SeekBar seekBar;
	private DiscView discView;
	
	private List<MusicData> musicDataList;
	
	/**
	 * Gates the per-second tick; it is set to true when the service connects and when a new
	 * duration arrives.
	 */
	private boolean isPlaying;
	/**
	 * Track length in milliseconds, also used as the seek bar maximum; zero until known, and
	 * seekMusicTo then does nothing.
	 */
	private int musicDuration;
	private Intent playIntent;
	
	private MusicService musicService;
	
	/**
	 * Each tick adds 1000 to the progress instead of asking the service for the position. For
	 * example, 61000 becomes 62000 and the label shows 01:02. Status broadcasts that call
	 * setProgress bring it back in line with the player.
	 */
	private Handler progressHandler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(isPlaying){
				seekBar.setProgress(seekBar.getProgress()+1000);
				
				currentTimeText.setText(formatTime(seekBar.getProgress()));
			}
			// Re-queues even when isPlaying is false, so the loop only stops when
			// cancelProgressUpdate removes the pending message.
			scheduleProgressUpdate();
		};
	};
	
	private MusicStatusReceiver musicStatusReceiver = new MusicStatusReceiver();
	
	/**
	 * Paired with unbindService and unregisterReceiver in onDestroy.
	 */
	private void initMusicConnection() {
		bindMusicService();
		registerStatusReceiver();
	}

	/**
	 * Registered with LocalBroadcastManager, so only broadcasts sent within this app process
	 * arrive, and they are delivered on the main thread.
	 */
	private void registerStatusReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("ACTION_STATUS_MUSIC_PLAY");
		intentFilter.addAction("ACTION_STATUS_MUSIC_PLAY_NOT_FROM_RADIOPLAYER");
		intentFilter.addAction("ACTION_STATUS_MUSIC_PAUSE");
		intentFilter.addAction("ACTION_STATUS_MUSIC_PAUSE_NOT_FROM_RADIOPLAYER");
		intentFilter.addAction("ACTION_STATUS_MUSIC_DURATION");
		intentFilter.addAction("ACTION_STATUS_MUSIC_COMPLETE");
		intentFilter.addAction("ACTION_STATUS_MUSIC_SEEKTOCOMPLETE");
		LocalBroadcastManager.getInstance(this).registerReceiver(musicStatusReceiver, intentFilter);
	}
	
	@Override
	public void onMusicPicChanged(String url) {
		loadBackgroundImage(url);
	}

	@Override
	public void onMusicInfoChanged(String musicName, String musicAuthor) {
		
	}

	@Override
	public void onMusicChanged(DiscView.MusicChangedStatus musicChangedStatus) {
		// STOP only resets the controls and sends no broadcast.
		switch (musicChangedStatus) {
		case PLAY:
			playMusic();
			break;
		case PAUSE:
			pauseMusic();
			break;
		case NEXT:
			playNextMusic();
			break;
		case LAST:
			playLastMusic();
			break;
		case STOP:
			resetToStopped();
		default:
			break;
		}
	}

	/**
	 * The broadcast goes out 500 ms later through rootLayout's message queue, while the tick and
	 * both time labels are reset to 00:00 at once.
	 */
	private void playLastMusic() {
		rootLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				sendOptBroadcast("ACTION_OPT_MUSIC_LAST");
			}
		}, 500);
		cancelProgressUpdate();
		currentTimeText.setText(formatTime(0));
		totalTimeText.setText(formatTime(0));
	}

	/**
	 * Sets the inherited clickable flag to false; initView calls this before the layout is
	 * inflated.
	 */
	private void clearPlayFlag() {
		clickable = false;
	}

	/**
	 * Same steps as playLastMusic, but broadcasts ACTION_OPT_MUSIC_NEXT.
	 */
	private void playNextMusic() {
		rootLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				sendOptBroadcast("ACTION_OPT_MUSIC_NEXT");
			}
		}, 500);
		cancelProgressUpdate();
		currentTimeText.setText(formatTime(0));
		totalTimeText.setText(formatTime(0));
	}

	/**
	 * Sends the action alone, with no extras.
	 */
	private void sendOptBroadcast(String action) {
		Intent intent = new Intent(action);
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}

	private void pauseMusic() {
		sendOptBroadcast("ACTION_OPT_MUSIC_PAUSE");
	}
	
	private void playMusic() {
		sendOptBroadcast("ACTION_OPT_MUSIC_PLAY");
	}
	
	/**
	 * Sends the target as a fraction of the duration, e.g. 30000 of 120000 ms gives 0.25. The zero
	 * check keeps Infinity or NaN from being sent. musicDuration is set when the service
	 * connects and when a new duration arrives.
	 */
	private void seekMusicTo(int position){
		if(musicDuration == 0)
			return;
		Intent intent = new Intent("ACTION_OPT_MUSIC_SEEK_TO");
		float seekto = position*1.0f/musicDuration;
		intent.putExtra("PARAM_MUSIC_SEEK_TO", seekto);
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}

	private void loadBackgroundImage(String url) {
		new Thread(new BackgroundImageLoader(this, url)).start();
	}
	
	/**
	 * BIND_AUTO_CREATE creates the service if needed; the binder arrives later in
	 * musicServiceConnection.onServiceConnected.
	 */
	private void bindMusicService() {
		playIntent = new Intent(RadioPlayerActivity.this, MusicService.class);
		bindService(playIntent, musicServiceConnection, BIND_AUTO_CREATE);
	}

	@Override
	public void initView() {
		super.initView();
		clearPlayFlag();
		setContentView(R.layout.activity_radioplayer);
		initViews();
	}

	BackgourndAnimationRelativeLayout rootLayout;
	private Toolbar toolbar3;

	private void initViews() {
		homeAsUpEnabled = false;
		toolbar3 = findViewById(R.id.toolbar);
		toolbar3.setBackgroundResource(R.color.transparent_color);
		toolbar3.setNavigationIcon(R.drawable.article_back);
		findViewById(R.id.im_go_back).setVisibility(View.GONE);
		findViewById(R.id.im_share).setVisibility(View.GONE);
		discView = (DiscView) findViewById(R.id.discview);
		nextButton = (ImageView) findViewById(R.id.ivNext);
		lastButton = (ImageView) findViewById(R.id.ivLast);
		playOrPauseButton = (ImageView) findViewById(R.id.ivPlayOrPause);
		currentTimeText = (TextView) findViewById(R.id.tvCurrentTime);
		playStateText = findViewById(R.id.tv_play_state);
		totalTimeText = (TextView) findViewById(R.id.tvTotalTime);
		seekBar = (SeekBar) findViewById(R.id.musicSeekBar);
		rootLayout = (BackgourndAnimationRelativeLayout) findViewById(R.id.rootLayout);
		discView.setPlayInfoListener(this);
		lastButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		playOrPauseButton.setOnClickListener(this);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			@SensorsDataInstrumented
			public void onStopTrackingTouch(SeekBar seekBar) {
				/// 停止滑动时
				seekMusicTo(seekBar.getProgress());
				// Ticking resumes only when the player is neither paused nor stopped; a stopped
				// player is sent a pause broadcast instead.
				if(musicService != null && (!musicService.isMediaPlayerPaused() && !musicService.isMediaPlayerStoped())){
					scheduleProgressUpdate();
				}
				if (musicService != null && musicService.isMediaPlayerStoped()) {
					pauseMusic();
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				/// 开始滑动时
				cancelProgressUpdate();
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				new StringBuilder().append("SeekBar-onProgressChanged:").append(progress);
				// Fires for user drags and for programmatic setProgress alike, so the label
				// follows both the ticks and the drag.
				currentTimeText.setText(formatTime(progress));
			}
		});
	}

	@Override
	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	@SensorsDataInstrumented
	public void onClick(View v) {
		// Clicks only drive DiscView; the broadcasts come from the PlayInfoListener callbacks such
		// as onMusicChanged.
		if(v == playOrPauseButton){
			discView.playOrPause();
		}else if(v == nextButton){
			discView.next();
		}else if(v == lastButton){
			discView.last();
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the pending tick so the handler stops touching views once the screen is gone.
		cancelProgressUpdate();
		LocalBroadcastManager.getInstance(this).unregisterReceiver(musicStatusReceiver);
		unbindService(musicServiceConnection);
	}
	
	/**
	 * Returns early when rootLayout reports no change for resID. Otherwise it decodes and blurs on
	 * a worker thread and swaps the foreground on the UI thread, because views may only be changed
	 * there.
	 */
	private void updateBackground(final int resID) {
		if(!rootLayout.isNeed2UpdateBackground(resID)) return;
		new Thread(new Runnable() {

			@Override
			public void run() {
				// 处理背景的毛玻璃效果，准备好Drawable
				final Drawable drawable = createBlurredBackground(resID);
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						rootLayout.setForeground(drawable);
						rootLayout.beginAnimation();

					}
				});
			}
		}).start();
	}
	
	private ServiceConnection musicServiceConnection = new ServiceConnection() {
		@RequiresApi(api = Build.VERSION_CODES.KITKAT)
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// The binder is cast to MusicService.LocalBinder, so the service must run in this
			// process.
			MusicService.LocalBinder localBinder = (MusicService.LocalBinder) service;
			musicService = localBinder.getService();

			// Index 0 is read as the current position and index 1 as the duration, both in
			// milliseconds.
			int[] stateArray = musicService.getMediaPlayerState();
			int currentPosition = stateArray[0];
			musicDuration = stateArray[1];

			totalTimeText.setText(formatTime(musicDuration));
			seekBar.setMax(musicDuration);
			// A stopped player shows a full bar when the duration is known. For example, stopped
			// with duration 180000 gives progress 180000; otherwise the current position is used.
			int playpos = musicService.isMediaPlayerStoped() ? (musicDuration > 0 ? musicDuration : currentPosition) : currentPosition;
			seekBar.setProgress(playpos);
			musicDataList = musicService.getMusicBaseData();
			discView.setMusicDataList(musicDataList);

			// Paused or stopped shows the play icon and pauses the disc without ticking, while
			// playing shows the pause icon, starts the disc and starts ticking. isPlaying is true
			// in both branches, so ticking depends only on being scheduled.
			if (musicService.isMediaPlayerPaused() || musicService.isMediaPlayerStoped()) {
				playOrPauseButton.setImageResource(R.drawable.ic_play);
				playStateText.setText("播放");
				discView.doSetPauseState();
				isPlaying = true;
			} else {
				playOrPauseButton.setImageResource(R.drawable.ic_pause);
				playStateText.setText("暂停");
				discView.playOrPause();
				isPlaying = true;
				scheduleProgressUpdate();
			}
		}
		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
	};
	
	/**
	 * The plain PLAY and PAUSE actions only update the controls. The _NOT_FROM_RADIOPLAYER
	 * variants also move DiscView through doRemotePlay or doPause.
	 */
	class MusicStatusReceiver extends BroadcastReceiver {
		@RequiresApi(api = Build.VERSION_CODES.KITKAT)
		@Override
		public void onReceive(Context context, Intent intent) {
			PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
			String actionString = intent.getAction();
			if (actionString.equals("ACTION_STATUS_MUSIC_PLAY")) {
				scheduleProgressUpdate();
				playOrPauseButton.setImageResource(R.drawable.ic_pause);
				playStateText.setText("暂停");
				int currentPosition = intent.getIntExtra("PARAM_MUSIC_CURRENT_POSITION", 0);
				new StringBuilder().append("currentPosition:").append(currentPosition);
				seekBar.setProgress(currentPosition);
				
			} else if (actionString.equals("ACTION_STATUS_MUSIC_PLAY_NOT_FROM_RADIOPLAYER")) {

				scheduleProgressUpdate();
				
				playOrPauseButton.setImageResource(R.drawable.ic_pause);
				playStateText.setText("暂停");

				// Reads the position from the bound service rather than from an extra, so
				// musicService must already be connected when this action arrives.
				int[] stateArray = musicService.getMediaPlayerState();
				int currentPosition = stateArray[0];
				
				seekBar.setProgress(currentPosition);
				
				discView.doRemotePlay();

			} else if (actionString.equals("ACTION_STATUS_MUSIC_PAUSE")) {
				cancelProgressUpdate();
				playOrPauseButton.setImageResource(R.drawable.ic_play);
				playStateText.setText("播放");
			}else if (actionString.equals("ACTION_STATUS_MUSIC_PAUSE_NOT_FROM_RADIOPLAYER")) {
				cancelProgressUpdate();
				playOrPauseButton.setImageResource(R.drawable.ic_play);
				playStateText.setText("播放");
				discView.doPause();
			} else if (actionString.equals("ACTION_STATUS_MUSIC_DURATION")) {
				int duration = intent.getIntExtra("PARAM_MUSIC_DURATION", 0);
				setDuration(duration);
			} else if (actionString.equals("ACTION_STATUS_MUSIC_COMPLETE")) {
				// A missing PARAM_MUSIC_IS_OVER counts as true.
				boolean isOver = intent.getBooleanExtra("PARAM_MUSIC_IS_OVER", true);
				onMusicComplete(isOver);
			}else if (actionString.equals("ACTION_STATUS_MUSIC_SEEKTOCOMPLETE")) {
				// After a seek completes, both the label and the thumb jump to the position
				// carried in the broadcast.
				int position = intent.getIntExtra("PARAM_MUSIC_SEEKTO", 0);
				currentTimeText.setText(formatTime(position));
				new StringBuilder().append("Radio--BroadCast-SeekTo").append(formatTime(position));
				seekBar.setProgress(position);
			}
		}
	}
	
	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	private void onMusicComplete(boolean isOver) {
		if (isOver) {
			if (isForeground(this)) {
				discView.stop();
				cancelProgressUpdate();
				playOrPauseButton.setImageResource(R.drawable.ic_play);
				playStateText.setText("播放");
				if(musicDuration > 0 )
					seekBar.setProgress(musicDuration);
			} else {
				discView.destroy();
				finish();
			}
		} else {
			discView.next();
		}
	}

	/**
	 * 重置UI控件状态到停止状态
	 */
	private void resetToStopped() {
		// The seek bar and time labels are left where they are.
		cancelProgressUpdate();
		playOrPauseButton.setImageResource(R.drawable.ic_play);
		playStateText.setText("播放");
	}

	/**
	 * 取消进度更新
	 */
	private void cancelProgressUpdate() {
		progressHandler.removeMessages(PROGRESS_MESSAGE);
	}

	/**
	 * 调度进度更新
	 */
	private void scheduleProgressUpdate() {
		// Removing first keeps at most one tick pending, so repeated calls never make the progress
		// advance faster.
		cancelProgressUpdate();
		progressHandler.sendEmptyMessageDelayed(PROGRESS_MESSAGE, 1000);
	}

	/**
	 * 设置播放器总时长
	 * @param duration 总时长(毫秒)
	 */
	private void setDuration(int duration) {
		// Called for each new duration; it resets the progress to 0 and restarts ticking from a
		// full one-second delay.
		musicDuration = duration;
		seekBar.setProgress(0);
		seekBar.setMax(duration);
		isPlaying = true;
		totalTimeText.setText(formatTime(duration));
		currentTimeText.setText(formatTime(0));
		scheduleProgressUpdate();
	}

	/**
	 * 格式化Millis,改为显示分：秒
	 * @param musicDuration
	 * 时长(毫秒)
	 * @return
	 * 返回格式为00:00的字符串
	 */
	private String formatTime(int musicDuration) {
		// Integer division truncates, and minutes are not capped. For example, 125999 ms gives
		// minute 2, second 5, "02:05", and 6000000 ms gives "100:00".
		int second = musicDuration / 1000;
		int minute = second / 60;
		second = second % 60;
		StringBuilder stringBuilder = new StringBuilder();
		return stringBuilder.append(minute < 10?"0"+minute:minute+"").append(":")
				.append(second < 10?"0"+second:second+"").toString();
	}

	/**
	 * 按屏幕尺寸使用inSampleSize缩小解码本地图片资源，图片小于屏幕时按原图解码。
	 *
	 * @param resId 本地资源ID
	 * @return 缩放后的Bitmap
	 */
	private Bitmap decodeSampledBitmap(int resId) {
		int screenWidth = DisplayUtils.getScreenWidth(this);
		int screenHeight = DisplayUtils.getScreenHeight(this);

		BitmapFactory.Options options = new BitmapFactory.Options();
		/*
		 * options.inJustDecodeBounds is set True, Bitmap cannot be decoded. but
		 * you can get options.outWidth, options.outHeight and
		 * options.outMimeType.
		 */
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(getResources(), resId, options);

	    /* 图片的高和宽 */
		int bitmapWidth = options.outWidth;
		int bitmapHeight = options.outHeight;

		// The image is decoded at full size only when it is smaller than the screen in both
		// dimensions. An image larger in either dimension is sampled by at least 2.
		if (bitmapWidth < screenWidth && bitmapHeight < screenHeight) {
			return BitmapFactory.decodeResource(getResources(), resId);
		}

	    /* 求宽高缩放图片的缩放比 */
		options.inSampleSize = 2;
		// On a 1080x1920 screen, a 4320x3840 image gives ratios 4 and 2, so inSampleSize is 4.
		// Equal ratios, or a smaller ratio that is not above 1, fall back to 2. For example,
		// 2160x1920 gives 2 and 1, hence 2.
		int widthSampleSize = bitmapWidth / DisplayUtils.getScreenWidth(this);
		int heightSampleSize = bitmapHeight / DisplayUtils.getScreenHeight(this);
		if (widthSampleSize > heightSampleSize && heightSampleSize > 1) {
			options.inSampleSize = widthSampleSize;
		} else if (heightSampleSize > widthSampleSize && widthSampleSize > 1) {
			options.inSampleSize = heightSampleSize;
		} else {
			options.inSampleSize = 2;
		}
		options.inJustDecodeBounds = false;
		// RGB_565 uses 2 bytes per pixel and has no alpha channel.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		return BitmapFactory.decodeResource(getResources(), resId, options);
	}

	/**
	 * 把bitmap转换为Drawable并创建模糊背景
	 *
	 * @param resId 本地资源ID
	 * @return 模糊处理后的背景
	 */
	private Drawable createBlurredBackground(int resId) {
		// Crops a centred strip with the screen's aspect ratio, shrinks it, then blurs it. On a
		// 1080x1920 screen the scale is 0.5625, so a 1080x960 bitmap gives cropWidth 540 and
		// startWidth 270. The target size comes from the uncropped bitmap divided by 50, which is
		// 21x19 here.
		float screenScale = (float) (DisplayUtils.getScreenWidth(this) * 1.0 / DisplayUtils.getScreenHeight(this) * 1.0);

		Bitmap originBitmap = decodeSampledBitmap(resId);

		int cropWidth = (int) (screenScale * originBitmap.getHeight());

		int startWidth = (int) ((originBitmap.getWidth() - cropWidth) / 2.0);
		Bitmap croppedBitmap = Bitmap.createBitmap(originBitmap, startWidth, 0, cropWidth, originBitmap.getHeight());

		Bitmap scaledBitmap = Bitmap.createScaledBitmap(croppedBitmap, originBitmap.getWidth() / 50, originBitmap.getHeight() / 50, false);
		Bitmap bitmap = ImageBlur.doBlur(scaledBitmap, 8, true);

		BitmapDrawable drawable = new BitmapDrawable(bitmap);
		// Multiplying by gray darkens every colour channel.
		drawable.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);

		return drawable;
	}

	private void prepareShare() {
		
	}

	private void showShareDialog() {
		ShareDialog shareDialog = new ShareDialog(this);
		prepareShare();
		ShareModel shareModel = new ShareModel();
		// musicDataList is set when the service connects, so before then, or when the list is
		// empty, a toast is shown and no dialog opens.
		if(musicDataList==null||musicDataList.size()==0) {
			AppNavigator.showToast(this,"数据异常");
			return;
		}
		// Only the first entry is shared, with a fixed sentence as the text when it has no article
		// title.
		MusicData data = musicDataList.get(0);
		if(!TextUtils.isEmpty(data.getArticleTitle())) {
			shareModel.setText(data.getArticleTitle());
		}else {
			shareModel.setText("与全世界的肿瘤医生一起工作、学习、交流。");
		}
		shareModel.setTitle(data.getAudioTitle()+"");
		shareModel.setUrl(data.getAudioListURLString());
		if(!TextUtils.isEmpty(data.getSpeakerPicURLString())) {
			shareModel.setImageUrl(data.getSpeakerPicURLString());
		}
		shareDialog.initShareParams(shareModel);
		shareDialog.show();
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// shareView comes from the superclass, and the share button is only wired when it exists.
		if(shareView!= null){
			shareView.setText(" ");
			shareView.setBackgroundResource(R.drawable.article_more);
			shareView.setOnClickListener(new View.OnClickListener() {
				@Override
				@SensorsDataInstrumented
				public void onClick(View v) {
					showShareDialog();
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
				}
			});
		}
		initMusicConnection();
	}

	@SuppressWarnings("deprecation")
	public static boolean isForeground(Activity context)
	{
		// Matches on the runtime class name, so a subclass is compared by its own name.
		return isForeground(context, context.getClass().getName());
	}

	/**
	 * 判断某一个类是否位于任务栈顶
	 */
	public static boolean isForeground(Context context, String className)
	{
		// Looks only at the top activity of the first task from getRunningTasks. A null context,
		// an empty name or an empty list all give false.
		if (context == null || TextUtils.isEmpty(className))
			return false;
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
		if (list != null && list.size() > 0)
		{
			ComponentName cpn = list.get(0).topActivity;
			if (className.equals(cpn.getClassName()))
				return true;
		}
		return false;
	}

	/**
	 * Copies the stream into a byte array in 1024-byte reads until read returns -1; the input
	 * stream itself is left open.
	 */
	public static byte[] readStream(InputStream inStream) throws Exception{
		ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = -1;
		while ((len = inStream.read(buffer)) != -1) {
			outSteam.write(buffer, 0, len);
		}
		outSteam.close();
		return outSteam.toByteArray();
	}

	public void onEventMainThread(MusicStopedEvent event) {
		finish();
	}

	@Override
	@SensorsDataInstrumented
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar home item closes the screen, and other items go to the superclass; each
		// selection is tracked after it is handled.
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				SensorsDataAutoTrackHelper.trackMenuItem(this, item);
				return true;
			default:
				boolean handled = super.onOptionsItemSelected(item);
				SensorsDataAutoTrackHelper.trackMenuItem(this, item);
				return handled;
		}
	}

}
