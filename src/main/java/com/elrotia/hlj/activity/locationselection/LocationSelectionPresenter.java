/*
 * getCityInfo does no loading of its own and immediately calls resultCityInfo on mView, the view
 * held by BasePresenter, which builds and shows the city picker.
 */
package com.elrotia.hlj.activity.locationselection;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotia.hlj.presenter.BasePresenter;

import java.util.List;

public class LocationSelectionPresenter extends BasePresenter<LocationSelectionContract.View> implements LocationSelectionContract.Presenter {

    @Override
    public void getCityInfo() {
        mView.resultCityInfo();
    }

    @Override
    public List<String> getApplyInfo() {
        return null;
    }

    @Override
    public void initInfoItemclickListener(RecyclerView rvInfo) {

    }
}
