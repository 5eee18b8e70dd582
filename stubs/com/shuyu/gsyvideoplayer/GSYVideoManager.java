// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, native player): only the members this app calls.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static StandardGSYVideoPlayer playing;

    /** Set by the player that starts. */
    public static void setPlaying(StandardGSYVideoPlayer player) {
        playing = player;
    }

    public static void releaseAllVideos() {
        if (playing != null) {
            playing.release();
            playing = null;
        }
    }
}
