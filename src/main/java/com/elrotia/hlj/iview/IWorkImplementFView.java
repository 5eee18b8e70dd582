/*
 * Reports either a loaded WorkImplementBean or a failure, and separately either the downloaded
 * audio file or a download failure.
 */
package com.elrotia.hlj.iview;

import com.ixtefen.api.entity.WorkImplementBean;

import java.io.File;

public interface IWorkImplementFView  extends BaseView {
    void success(WorkImplementBean bean);
    void error();

    void downloadAudioSucc(File file);
    void downloadAudioerror();
}
