/*
 * Applies a downloaded cover image as the player background on the UI thread. run() blurs the
 * bitmap held by its BackgroundImageLoader and tints it by multiplying with the music_background
 * colour. It then sets the result as the root layout's foreground and starts that layout's
 * animation.
 */
package com.zalralio.h_doctor.ui;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;

import com.zalralio.h_doctor.util.ImageBlur;

import net.milazo.app.R;

class BlurBackgroundTask implements Runnable {
        final BackgroundImageLoader loader;

        BlurBackgroundTask(BackgroundImageLoader loader) {
            super();
            this.loader = loader;
        }

        @Override
        public void run() {
            Bitmap bm = ImageBlur.doBlur(loader.bitmap, 25, false);
            BitmapDrawable drawable = new BitmapDrawable(bm);
            drawable.setColorFilter(
                    loader.activity.getResources().getColor(R.color.music_background),
                    PorterDuff.Mode.MULTIPLY);
            loader.activity.rootLayout.setForeground(drawable);
            loader.activity.rootLayout.beginAnimation();
        }
    }
