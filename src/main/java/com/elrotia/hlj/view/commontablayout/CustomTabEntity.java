/*
 * One tab's title and its selected and unselected drawable resource ids.
 */
package com.elrotia.hlj.view.commontablayout;

/**
 * 一个标签：标题和选中/未选中图标
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
