// Stand-in for RxEasyHttp (com.zhouyou.http): upload progress of a file part; only the members this app calls.
package com.zhouyou.http.body;

public interface ProgressResponseCallBack {

    void onResponseProgress(long bytesWritten, long contentLength, boolean done);
}
