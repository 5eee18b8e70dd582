/*
 * Declares the screen's view and presenter roles: the view receives resultCityInfo, and the
 * presenter offers getCityInfo plus two info methods.
 */
package com.elrotia.hlj.activity.locationselection;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotia.hlj.activity.ui.base.IPresenter;
import com.elrotia.hlj.activity.ui.base.IView;

import java.util.List;

public class LocationSelectionContract {
    /**
     * Extends IView with a String type argument.
     */
    interface View extends IView<String> {
        void resultCityInfo();
    }

    interface Presenter extends IPresenter<View> {
        void getCityInfo();
        List<String> getApplyInfo();
        void initInfoItemclickListener(RecyclerView rvInfo);
    }
}
