/*
 * Declares the contract between the home screen and its presenter. The view adds nothing beyond
 * IView<String>, and the presenter builds the function grid into a RecyclerView and links a
 * CommonTabLayout to a ViewPager; HomeActivity calls these in that order from onCreate.
 */
package com.elrotia.hlj.activity.home;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrotia.hlj.activity.ui.base.IPresenter;
import com.elrotia.hlj.activity.ui.base.IView;
import com.elrotia.hlj.view.commontablayout.CommonTabLayout;

class HomeContact {
    interface View extends IView<String> {

    }

    interface Presenter extends IPresenter<View> {

        void initFunction(RecyclerView recyclerView);

        void initViewPage(CommonTabLayout commonTabLayout, ViewPager viewPager);
    }
}
