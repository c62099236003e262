package com.mx.calvafen.base;

public interface BaseView {
    /**
     * start the loading
     */
    void stateLoading();

    /**
     * show the main view
     */
    void stateMain();

    /**
     * show the empty view
     */
    void stateEmpty();

    /**
     * Error state; showErrorMsg below carries a message text instead.
     */
    void stateError();

    void showErrorMsg(String msg);

    void useNightMode(boolean isNight);
}
