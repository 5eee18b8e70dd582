// Stand-in for RxEasyHttp (com.zhouyou.http): a GET whose body is saved to a file, with progress; only the members this app calls.
package com.zhouyou.http.request;

import android.os.Environment;
import android.os.SystemClock;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRequest extends BaseRequest<DownloadRequest> {

    private String savePath;
    private String saveName;

    public DownloadRequest(String url) {
        super(url);
    }

    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    @Override
    protected Request.Builder buildRequest(HttpUrl url) {
        HttpUrl.Builder builder = url.newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return new Request.Builder().url(builder.build()).get();
    }

    /**
     * Saves the body to savePath/saveName (default: the app's download folder and the URL's last
     * path segment). On the main thread: onStart now, update while reading (done = true at the
     * end), then onComplete with the file's path, or onError (a partial file is deleted).
     */
    public <T> Disposable execute(DownloadProgressCallBack<T> callBack) {
        callBack.onStart();
        return Observable.create(emitter -> {
            File file = null;
            try {
                Call call = newCall();
                emitter.setCancellable(call::cancel);
                try (Response response = call.execute()) {
                    if (!response.isSuccessful()) {
                        throw new ApiException("HTTP " + response.code() + " " + response.message(), null);
                    }
                    File dir = savePath != null ? new File(savePath)
                            : EasyHttp.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    dir.mkdirs();
                    List<String> segments = response.request().url().pathSegments();
                    file = new File(dir, saveName != null ? saveName : segments.get(segments.size() - 1));
                    ResponseBody body = response.body();
                    final long total = body.contentLength();
                    long read = 0;
                    long lastUpdate = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            read += n;
                            long now = SystemClock.uptimeMillis();
                            if (now - lastUpdate >= 200) {
                                lastUpdate = now;
                                emitter.onNext(new long[]{read, total, 0});
                            }
                        }
                    }
                    emitter.onNext(new long[]{read, total, 1});
                    emitter.onNext(file.getAbsolutePath());
                    emitter.onComplete();
                }
            } catch (Throwable e) {
                if (file != null) {
                    file.delete();
                }
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    if (item instanceof long[]) {
                        long[] progress = (long[]) item;
                        callBack.update(progress[0], progress[1], progress[2] == 1);
                    } else {
                        callBack.onComplete((String) item);
                    }
                }, e -> callBack.onError(toApiException(e)));
    }
}
