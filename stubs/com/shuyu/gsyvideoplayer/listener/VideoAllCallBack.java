// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, native player): only the members this app calls.
package com.shuyu.gsyvideoplayer.listener;

/** Playback events; the stand-in reports none. */
public interface VideoAllCallBack {
}
