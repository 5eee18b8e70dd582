/*
 * Click callbacks from CommonTabLayout, each given the clicked tab's index.
 */
package com.elrotia.hlj.view.commontablayout;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
