/*
 * The main presenter sets the app user name, stores a permission-denied flag and the current item
 * position, and exits through a GoogleApiClient. Its view shows a user name with a history count
 * or goes to login.
 */
package com.mx.calvafen.base.contract.main;

import com.google.android.gms.common.api.GoogleApiClient;
import com.mx.calvafen.base.BasePresenter;
import com.mx.calvafen.base.BaseView;

public interface MainContract {
    public interface View extends BaseView {

        void goToLogin();

        /**
         * The picture count arrives as a String, not a number.
         */
        void showUserNameAndHistorialCount(String userName, String countPictures);
    }

    public interface Presenter extends BasePresenter<View> {
        void setUsernameApp();

        void setUserTest();

        boolean isPermissionDenied();

        void setIsPermissionDenied(boolean permissionDenied);

        void setCurrentItem(int position);

        int getCurrentItem();

        void exit(GoogleApiClient googleApiClient);
    }
}
