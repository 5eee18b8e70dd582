/*
 * Declares the view and presenter pair: the presenter fetches one page filtered by text, and the
 * view receives the server's total count with that page.
 */
package com.elrotia.hlj.activity.violationphenomenon;

import com.ixtefen.api.entity.ViolationPhenomenonBean;
import com.elrotia.hlj.activity.ui.base.IPresenter;
import com.elrotia.hlj.activity.ui.base.IView;

class ViolationPhenomenonContact {
    interface View extends IView<String> {
        void requestData(int itemCount, ViolationPhenomenonBean bean);
    }

    interface Presenter extends IPresenter<View> {
        void initViolationPhenomenonList(int pageIndex, String peccancySituation);
    }
}
