// Stand-in for RxEasyHttp (com.zhouyou.http): a POST of form parameters, multipart when files are added; only the members this app calls.
package com.zhouyou.http.request;

import com.zhouyou.http.body.ProgressResponseCallBack;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class PostRequest extends BaseRequest<PostRequest> {

    private final List<String> fileKeys = new ArrayList<>();
    private final List<File> files = new ArrayList<>();
    private final List<ProgressResponseCallBack> fileCallBacks = new ArrayList<>();

    public PostRequest(String url) {
        super(url);
    }

    /** Sends the file as a multipart part; the callback hears how much of it is written. */
    public PostRequest params(String key, File file, ProgressResponseCallBack responseCallBack) {
        fileKeys.add(key);
        files.add(file);
        fileCallBacks.add(responseCallBack);
        return this;
    }

    @Override
    protected Request.Builder buildRequest(HttpUrl url) {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                String contentType = URLConnection.guessContentTypeFromName(file.getName());
                RequestBody part = RequestBody.create(MediaType.parse(contentType != null ? contentType : "application/octet-stream"), file);
                multipart.addFormDataPart(fileKeys.get(i), file.getName(),
                        fileCallBacks.get(i) == null ? part : new ProgressBody(part, fileCallBacks.get(i)));
            }
            body = multipart.build();
        }
        return new Request.Builder().url(url).post(body);
    }

    /** Counts the bytes written and reports them on the main thread. */
    private static class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final ProgressResponseCallBack callBack;

        ProgressBody(RequestBody delegate, ProgressResponseCallBack callBack) {
            this.delegate = delegate;
            this.callBack = callBack;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final long done = written;
                    AndroidSchedulers.mainThread().scheduleDirect(() -> callBack.onResponseProgress(done, total, done == total));
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
