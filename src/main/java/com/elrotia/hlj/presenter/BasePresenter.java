/*
 * Base presenter that keeps a view reference and gathers RxJava subscriptions into one
 * CompositeDisposable so they can be cancelled together. The two-argument attachView stores the
 * view and activity in the public fields and then runs the onStart hook. getView and detachView
 * use only the private field, which only the one-argument attachView sets.
 */
package com.elrotia.hlj.presenter;

import android.content.Intent;

import com.elrotia.hlj.activity.BaseActivity;
import com.elrotia.hlj.activity.ui.base.IPresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<V>  implements IPresenter<V>{
    private V view;
    /**
     * Created on the first addDisposable call, so it stays null for a presenter that never
     * subscribes, and dispose checks for that.
     */
    private CompositeDisposable compositeDisposable;

    public V mView;
    public BaseActivity mActivity;

    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void attachView(V v, BaseActivity mActivity){
        this.mView = v;
        this.mActivity = mActivity;
        // Runs after both fields are assigned, so an onStart override can use mView and mActivity.
        onStart();
    };


    @Override
    public void detachView() {
        this.view = null;
    }
    public V getView() {
        return view;
    }

    public void addDisposable(Disposable subscription) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(subscription);
    }
    public void dispose() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
    public void onStart(){

    };

}
