/*
 * Reply to share generation. The nested ScoreGrant holds four int values about granting score for
 * the share, read by name from the body.
 */
package com.zalralio.h_doctor.ui.fragment.worktab.network;

import com.zalralio.h_doctor.models.LYHResponse;

import java.io.Serializable;

public class LambGenerateShareResponse extends LYHResponse implements Serializable {
    public ScoreGrant scoreGrant;
    
    public static class ScoreGrant implements Serializable{
        public int isOpenScore;
        public int getScore;
        public int isGetScore;
        public int scoreIsEnough;
    }
}
