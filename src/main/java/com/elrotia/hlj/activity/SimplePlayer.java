/*
 * Plays one video full-screen in a GSY standard player and, when the launching intent sets the
 * "flag" extra, reports viewing time for a training activity. init reads the extras, takes the URL
 * from "fileName" or "url" depending on that flag, sets up the player and starts it, while onPause
 * and onResume pass pause and resume on to the player. With the flag set, postTimeRequest runs
 * twice: once in init with only a start time, and again in onDestroy with the same start time plus
 * an end time. The fields startTime, actID and actName carry the values from init to onDestroy.
 */
package com.elrotia.hlj.activity;

import android.os.Bundle;
import android.view.View;

import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.HttpResultBean;
import com.ixtefen.api.entity.SafeTrainTimeBean;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.TimeUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class SimplePlayer extends BaseActivity {

    StandardGSYVideoPlayer videoPlayer;
    OrientationUtils orientationUtils;
    /**
     * True when the intent's "flag" extra is set, false by default; it decides both which URL
     * extra is read and whether time reports are posted.
     */
    private boolean mFlag;

    /**
     * Set once in init and reused by the closing report in onDestroy; endTime stays null until
     * onDestroy sets it.
     */
    String startTime;
    String endTime;
    String actID;
    String actName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_play);
        init();
    }


    private void init() {
        // Read first because the URL choice, the opening report and the closing report in
        // onDestroy all depend on it.
        mFlag = getIntent().getBooleanExtra("flag",false);
        String url;
        if (mFlag) {
            startTime = TimeUtil.currentTime();
            actID = getIntent().getStringExtra("actID");
            actName = getIntent().getStringExtra("actName");
            url = getIntent().getStringExtra("fileName");
            // endTime has not been set yet, so this opening report carries only the start time.
            postTimeRequest(actID,actName,startTime,endTime);
        }else {
            url = getIntent().getStringExtra("url");
        }
        videoPlayer = findViewById(R.id.video_player);
        videoPlayer.setUp(url, true, "视频");
        //增加title
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        //设置旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });
        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(true);
        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Playback starts only after the player, its buttons and the orientation helper are all
        // set up.
        videoPlayer.startPlayLogic();
    }


    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player held by the shared GSY manager, not only this one.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        // The closing report reuses the startTime captured in init, so the server gets both ends
        // of the viewing span.
        if (mFlag) {
            endTime = TimeUtil.currentTime();
            postTimeRequest(actID, actName, startTime, endTime);
        }

    }

    @Override
    public void onBackPressed() {
        // When getScreenType returns 0, back presses the fullscreen button, which calls
        // orientationUtils.resolveByClick, and returns without leaving; any other value falls
        // through to the normal back handling.
        if (orientationUtils.getScreenType() == 0) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        //清除回调
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    /**
     * Builds a JSON body from the userPrefs user id and full name plus the activity id, name and
     * both timestamps, then posts it. The response and any error are ignored and nothing is shown
     * to the user.
     */
    private void postTimeRequest(String actID, String actName, String startTime, String endTime) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userPrefs.getUserId());
        params.put("principal", userPrefs.getFullName());
        params.put("trainingActivityId", actID);
        params.put("trainingActivityName", actName);
        params.put("startDate", startTime);
        params.put("endDate", endTime);
        JSONObject jsonObject = new JSONObject(params);
        String jsonString = jsonObject.toString();

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonString);

        // When the status is not 0, no request is sent and the report is dropped without notice.
        int status = CheckUtil.checkStatus();
        if (status == 0){
            HttpClient.getApi(Api.class)
                    .postTrainTime(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HttpResultBean<SafeTrainTimeBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(HttpResultBean<SafeTrainTimeBean> timeBean) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }


}
