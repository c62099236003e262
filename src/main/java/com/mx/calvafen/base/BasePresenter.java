/*
 * A presenter is given its view through attachView and lets go of it through detachView.
 */
package com.mx.calvafen.base;

public interface BasePresenter<T extends BaseView> {
    void attachView(T view);

    void detachView();
}
