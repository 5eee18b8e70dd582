/*
 * Contract for the violation-creation screen: the presenter takes the form's text values with a
 * list of picked media entries, and the view hears back through success, onComplete or error.
 */
package com.elrotia.hlj.activity.violationcreate;

import com.luck.picture.lib.entity.LocalMedia;
import com.elrotia.hlj.activity.ui.base.IPresenter;
import com.elrotia.hlj.activity.ui.base.IView;

import java.util.List;

class ViolationCreateContact {
    interface View extends IView<String> {

        void success();

        void onComplete();

        void error();
    }

    interface Presenter extends IPresenter<View> {

        void createViolation(String violationData,
                             String violationPerson,
                             String violationType,
                             String violationContent,
                             List<LocalMedia> mediaList,
                             String violationDes);
    }
}
