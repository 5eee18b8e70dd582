/*
 * Success delivers an ImgInfo; error, unlike in the sibling views, receives a message string.
 */
package com.elrotia.hlj.iview;

import com.elrotia.hlj.entity.ImgInfo;

public interface IWorkPrepareFVIew extends BaseView{
    void success(ImgInfo imgInfo);

    void error(String msg);
}
