/*
 * Boolean callbacks that toggle delete visibility and signal when a drag starts or ends.
 */
package com.elrotia.hlj.pictureutils;

public interface DragListener {

    void deleteState(boolean isDelete);//用作“删除”的显示和隐藏

    void dragState(boolean isStart);//用作拖动开始 和拖动结束（为了隐藏删除）
}
