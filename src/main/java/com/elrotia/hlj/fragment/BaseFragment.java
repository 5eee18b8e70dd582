/*
 * Gives fragments a shared loading HUD, a presenter bound to the view, and a single click entry
 * point. onAttach keeps the host activity in mActivity, the base onCreateView creates the HUD, and
 * onActivityCreated obtains the presenter from ClassUtils.getT and attaches this fragment to it.
 * The BaseView callbacks showLoading, hideLoading and showErrorMsg forward to the HUD helpers, and
 * onClick forwards to processClick for subclasses to override.
 */
package com.elrotia.hlj.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lvzh.progress.SVProgressHUD;
import com.elrotia.hlj.iview.BaseView;
import com.elrotia.hlj.presenter.BasePresenter;
import com.elrotia.hlj.util.ClassUtils;

public class BaseFragment<T extends BasePresenter> extends Fragment implements View.OnClickListener, BaseView{

    private int count = 0;
    T presenter;
    SVProgressHUD svProgressHUD;

    public Activity mActivity;

    public BaseFragment() {
        // Required empty public constructor
    }

    @Override
    public void  onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The unchecked cast accepts whatever getT returns for index 0. A null result leaves
        // presenter null and skips attachView, so subclasses must null-check it.
        presenter = (T) ClassUtils.getT(this, 0);
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Subclasses that override onCreateView without calling super skip this line and start
        // with no HUD.
        svProgressHUD = new SVProgressHUD(getContext());
            return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Unlike showProgress(String), this does not create the HUD, so it shows nothing when no HUD
     * exists yet.
     */
    public void showProgress() {
        if (svProgressHUD != null) {
            svProgressHUD.showWithStatus("加载中");
        }
    }

    public void showProgress(String msg) {
        if (svProgressHUD == null) {
            svProgressHUD = new SVProgressHUD(getContext());
            svProgressHUD.showWithStatus(msg);
        } else {
            svProgressHUD.showWithStatus(msg);
        }
    }

    public void dismissDialog() {
        if (svProgressHUD != null) {
            svProgressHUD.dismiss();
        }
    }
    /**
     * Creates the HUD lazily if needed and sets the message, then lets dismissDelay close it
     * rather than waiting for dismissDialog.
     */
    public void showError(String msg) {
        if (svProgressHUD != null) {
            svProgressHUD.setText(msg);
            svProgressHUD.dismissDelay();
        } else {
            svProgressHUD = new SVProgressHUD(getContext());
            svProgressHUD.setText(msg);
            svProgressHUD.dismissDelay();
        }
    }

    @Override
    public void onClick(View view) {
        processClick(view);
    }

    /**
     * Empty hook; subclasses override it to react to clicks on views that use this fragment as
     * their listener.
     */
    protected void processClick(View v) {

    }

    public void toastLong(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }

    public void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void showErrorMsg(String msg) {
        showError(msg);
    }

    @Override
    public void onErrorCode() {
    }
}
