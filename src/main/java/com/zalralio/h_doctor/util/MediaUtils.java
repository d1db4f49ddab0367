/*
 * Requests or releases audio focus for the music stream without a focus listener.
 */
package com.zalralio.h_doctor.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

public class MediaUtils {
	
	/**
	 * The class holds only static methods, and creating an instance throws.
	 */
	private MediaUtils() {
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	@TargetApi(Build.VERSION_CODES.FROYO)
	public static boolean muteAudioFocus(Context context, boolean bMute) {
		
		boolean bool = false;
		AudioManager am = (AudioManager) context.
			getSystemService(Context.AUDIO_SERVICE);
		
		if (bMute) {  
			// Transient focus asks other players to pause briefly. The result is true only when
			// focus is granted.
			int ret = am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
			bool = (ret ==  AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
		} else {  
			
			// Releasing focus returns true when the abandon request is granted.
			int ret = am.abandonAudioFocus(null);
			bool =  (ret ==  AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
		}
		return bool;
	}  
	
}
