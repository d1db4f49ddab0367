package com.zalralio.h_doctor.player;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * The media engine the app's Jzvd players are set up with (splash video, full-screen video).
 * ExoPlayer is not in the build, so it plays through the library's platform MediaPlayer engine.
 */
public class JZMediaExo extends JZMediaSystem {

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }
}
