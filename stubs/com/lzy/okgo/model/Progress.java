// Stand-in for OkGo 3.x (com.lzy.okgo): how much of a download is done; only the members this app reads.
package com.lzy.okgo.model;

public class Progress {

    public long currentSize;
    public long totalSize;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }
}
