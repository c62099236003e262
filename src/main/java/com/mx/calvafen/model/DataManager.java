/*
 * Implements the HTTP, database and preferences contracts in one object and forwards each call to
 * the helper for that contract, as given to the constructor. It adds no logic of its own.
 * Arguments go through unchanged, and each result, every Flowable included, comes back exactly as
 * the helper returned it. The three helpers share no state through this class. Any ordering
 * between calls, such as saving a client before reading it back, is kept by the helpers and their
 * callers.
 */
package com.mx.calvafen.model;

import com.google.gson.JsonObject;
import com.mx.calvafen.model.bean.AcceptTermsAndConditionsRequest;
import com.mx.calvafen.model.bean.AuthenticateRequest;
import com.mx.calvafen.model.bean.BusinessSingleResponse;
import com.mx.calvafen.model.bean.BusinessesResponse;
import com.mx.calvafen.model.bean.ClientInfoResponse;
import com.mx.calvafen.model.bean.ClientRequest;
import com.mx.calvafen.model.bean.ClientResponse;
import com.mx.calvafen.model.bean.CompleteProfileRequest;
import com.mx.calvafen.model.bean.ConfirmNumberRequest;
import com.mx.calvafen.model.bean.DeleteAccountResponse;
import com.mx.calvafen.model.bean.MissingInfoResponse;
import com.mx.calvafen.model.bean.RedemptionsRequest;
import com.mx.calvafen.model.bean.RedemptionsResponse;
import com.mx.calvafen.model.bean.Session;
import com.mx.calvafen.model.bean.SignInBySNRequest;
import com.mx.calvafen.model.bean.SignUpByEmailRequest;
import com.mx.calvafen.model.bean.SignUpByOauthRequest;
import com.mx.calvafen.model.bean.SuccessResponse;
import com.mx.calvafen.model.bean.TransactionResponse;
import com.mx.calvafen.model.bean.UpdateClientRequest;
import com.mx.calvafen.model.bean.realm.PictureRealm;
import com.mx.calvafen.model.bean.realm.SessionRealm;
import com.mx.calvafen.model.db.DBHelper;
import com.mx.calvafen.model.http.HttpHelper;
import com.mx.calvafen.model.prefs.PreferencesHelper;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Because it implements all three interfaces, it can be injected wherever any one of them is
 * expected. A method added to one of those interfaces needs a forwarding override here, unless the
 * interface gives it a default body, or this class stops compiling.
 */
public class DataManager implements HttpHelper, DBHelper, PreferencesHelper {
    /**
     * The fields are package-private, so code in the same package can read or swap a helper. Every
     * method reads its field afresh on each call, so a swap affects later calls.
     */
    HttpHelper mHttpHelper;
    DBHelper mDbHelper;
    PreferencesHelper mPreferencesHelper;

    /**
     * There are no null checks here: a null helper is stored as is. It fails with
     * NullPointerException only when a method of its group is first called.
     */
    public DataManager(HttpHelper httpHelper,
                       DBHelper dbHelper,
                       PreferencesHelper preferencesHelper) {
        mHttpHelper = httpHelper;
        mDbHelper = dbHelper;
        mPreferencesHelper = preferencesHelper;
    }

    /**
     * In the network group nothing is subscribed inside this class. When a request runs, and on
     * which thread, depends on the helper's Flowable and on whoever subscribes to it.
     */
    @Override
    public Flowable<ClientResponse> registerClient(ClientRequest request) {
        return mHttpHelper.registerClient(request);
    }

    @Override
    public Flowable<ClientInfoResponse> getInfoClient(String token) {
        return mHttpHelper.getInfoClient(token);
    }

    @Override
    public Flowable<ClientInfoResponse> updateInfoClient(String token, UpdateClientRequest request) {
        return mHttpHelper.updateInfoClient(token, request);
    }

    @Override
    public Flowable<DeleteAccountResponse> deleteAccount(String token) {
        return mHttpHelper.deleteAccount(token);
    }

    @Override
    public Flowable<BusinessesResponse> getAllBusinesses(String token) {
        return mHttpHelper.getAllBusinesses(token);
    }

    @Override
    public Flowable<BusinessesResponse> getBusinessesByLatAndLong(String token, String lat, String lng) {
        return mHttpHelper.getBusinessesByLatAndLong(token, lat, lng);
    }

    @Override
    public Flowable<BusinessesResponse> getBusinessesByQuery(String token, String query, String lat, String lng) {
        return mHttpHelper.getBusinessesByQuery(token, query, lat, lng);
    }

    @Override
    public Flowable<BusinessesResponse> getBusinessesByPage(String token, int page, String lat, String lng) {
        return mHttpHelper.getBusinessesByPage(token, page, lat, lng);
    }

    @Override
    public Flowable<BusinessSingleResponse> getBusinesses(String token, int businessId) {
        return mHttpHelper.getBusinesses(token, businessId);
    }

    @Override
    public Flowable<TransactionResponse> getAllTransactions(String token) {
        return mHttpHelper.getAllTransactions(token);
    }

    @Override
    public Flowable<MissingInfoResponse> validatePhone(String phone) {
        return mHttpHelper.validatePhone(phone);
    }

    @Override
    public Flowable<JsonObject> sendSMS(String phone) {
        return mHttpHelper.sendSMS(phone);
    }

    @Override
    public Flowable<SuccessResponse> confirmNumber(ConfirmNumberRequest request) {
        return mHttpHelper.confirmNumber(request);
    }

    @Override
    public Flowable<MissingInfoResponse> signUpByEmail(SignUpByEmailRequest request) {
        return mHttpHelper.signUpByEmail(request);
    }

    @Override
    public Flowable<MissingInfoResponse> signUpBySN(SignUpByOauthRequest request) {
        return mHttpHelper.signUpBySN(request);
    }

    @Override
    public Flowable<MissingInfoResponse> completeProfile(CompleteProfileRequest request) {
        return mHttpHelper.completeProfile(request);
    }

    @Override
    public Flowable<MissingInfoResponse> acceptTermsAndConditions(AcceptTermsAndConditionsRequest request) {
        return mHttpHelper.acceptTermsAndConditions(request);
    }

    @Override
    public Flowable<ClientResponse> authenticate(AuthenticateRequest request) {
        return mHttpHelper.authenticate(request);
    }

    @Override
    public Flowable<ClientResponse> signInBySN(SignInBySNRequest request) {
        return mHttpHelper.signInBySN(request);
    }

    @Override
    public Flowable<RedemptionsResponse> redemptions(String token, RedemptionsRequest request) {
        return mHttpHelper.redemptions(token, request);
    }

    @Override
    public Flowable<JsonObject> logout(String token) {
        return mHttpHelper.logout(token);
    }

    /**
     * The session token, business id part and file part go to the helper in the same order, with
     * no validation.
     */
    @Override
    public Flowable<SuccessResponse> uploadPhoto(String sessionToken, RequestBody businessId, MultipartBody.Part file) {
        return mHttpHelper.uploadPhoto(sessionToken, businessId, file);
    }

    @Override
    public boolean getNightModeState() {
        return mPreferencesHelper.getNightModeState();
    }

    @Override
    public void setNightModeState(boolean state) {
        mPreferencesHelper.setNightModeState(state);
    }

    @Override
    public boolean getNoImageState() {
        return mPreferencesHelper.getNoImageState();
    }

    @Override
    public void setNoImageState(boolean state) {
        mPreferencesHelper.setNoImageState(state);
    }

    @Override
    public boolean getAutoCacheState() {
        return mPreferencesHelper.getAutoCacheState();
    }

    @Override
    public void setAutoCacheState(boolean state) {
        mPreferencesHelper.setAutoCacheState(state);
    }

    @Override
    public int getCurrentItem() {
        return mPreferencesHelper.getCurrentItem();
    }

    @Override
    public void setCurrentItem(int itemId) {
        mPreferencesHelper.setCurrentItem(itemId);
    }

    @Override
    public boolean getLikePoint() {
        return mPreferencesHelper.getLikePoint();
    }

    @Override
    public void setLikePoint(boolean flag) {
        mPreferencesHelper.setLikePoint(flag);
    }

    @Override
    public boolean getVersionPoint() {
        return mPreferencesHelper.getVersionPoint();
    }

    @Override
    public void setVersionPoint(boolean flag) {
        mPreferencesHelper.setVersionPoint(flag);
    }

    @Override
    public boolean getManagerPoint() {
        return mPreferencesHelper.getManagerPoint();
    }

    @Override
    public void setManagerPoint(boolean flag) {
        mPreferencesHelper.setManagerPoint(flag);
    }

    @Override
    public String getAppToken() {
        return mPreferencesHelper.getAppToken();
    }

    @Override
    public void setAppToken(String token) {
        mPreferencesHelper.setAppToken(token);
    }

    @Override
    public void setFirstTimeLaunch(boolean isFirstTime) {
        mPreferencesHelper.setFirstTimeLaunch(isFirstTime);
    }

    @Override
    public boolean isFirstTimeLaunch() {
        return mPreferencesHelper.isFirstTimeLaunch();
    }

    @Override
    public void setIsPermissionDenied(boolean state) {
        mPreferencesHelper.setIsPermissionDenied(state);
    }

    @Override
    public boolean isPermissionDenied() {
        return mPreferencesHelper.isPermissionDenied();
    }

    @Override
    public String getNotificationsToken() {
        return mPreferencesHelper.getNotificationsToken();
    }

    @Override
    public void setNotificationsToken(String notificationsToken) {
        mPreferencesHelper.setNotificationsToken(notificationsToken);
    }

    @Override
    public void saveClient(Session session) {
        mDbHelper.saveClient(session);
    }

    @Override
    public SessionRealm getClient() {
        return mDbHelper.getClient();
    }

    @Override
    public void deleteClientInfo() {
        mDbHelper.deleteClientInfo();
    }

    @Override
    public Integer getNextPictureId() {
        return mDbHelper.getNextPictureId();
    }

    @Override
    public void saveFailedPicture(PictureRealm pictureRealm) {
        mDbHelper.saveFailedPicture(pictureRealm);
    }

    @Override
    public void deletePicture(int id) {
        mDbHelper.deletePicture(id);
    }

    @Override
    public List<PictureRealm> getAllPictures() {
        return mDbHelper.getAllPictures();
    }
}
