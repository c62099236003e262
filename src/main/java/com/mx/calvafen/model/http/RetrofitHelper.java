/*
 * Implements HttpHelper by passing each call one-to-one to the injected CalvafenApi and returning
 * its Flowable with no added operators, threading or error handling. Token-taking calls build the
 * header value by plain string concatenation, so a null token becomes the text null after the
 * prefix rather than failing here. The helper holds only the API reference, so instances are
 * interchangeable and RetrofitHelper_Factory can build a new one on each get().
 */
package com.mx.calvafen.model.http;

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
import com.mx.calvafen.model.bean.SignInBySNRequest;
import com.mx.calvafen.model.bean.SignUpByEmailRequest;
import com.mx.calvafen.model.bean.SignUpByOauthRequest;
import com.mx.calvafen.model.bean.SuccessResponse;
import com.mx.calvafen.model.bean.TransactionResponse;
import com.mx.calvafen.model.bean.UpdateClientRequest;
import com.mx.calvafen.model.http.api.CalvafenApi;

import io.reactivex.Flowable;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * HttpHelper backed by CalvafenApi. Calls that take a token prepend " Token token=" to it, and all
 * other arguments go through unchanged.
 */
public class RetrofitHelper implements HttpHelper{
    /**
     * Set once by the constructor and never reassigned; every method reads it.
     */
    private CalvafenApi mCalvafenApiService;

    /**
     * The CalvafenApi service is supplied by injection and used for every request.
     */
    @Inject
    public RetrofitHelper(CalvafenApi calvafenApiService) {
        // No null check, so a null service would only fail when a method is first called.
        mCalvafenApiService = calvafenApiService;
    }

    @Override
    public Flowable<ClientResponse> registerClient(ClientRequest clientRequest) {
        // The request body is handed over untouched and no header is involved.
        return mCalvafenApiService.registerClient(clientRequest);
    }

    @Override
    public Flowable<ClientInfoResponse> getInfoClient(String authHeader) {
        // Example: a stored token abc123 reaches the API as " Token token=abc123". The leading
        // space is kept because the prefix is concatenated verbatim.
        return mCalvafenApiService.getInfoClient(" Token token=" + authHeader);
    }

    @Override
    public Flowable<ClientInfoResponse> updateInfoClient(String authHeader, UpdateClientRequest updateClientRequest) {
        // Only the header gains the prefix; the update body is forwarded as is.
        return mCalvafenApiService.updateInfoClient(" Token token=" + authHeader, updateClientRequest);
    }

    @Override
    public Flowable<DeleteAccountResponse> deleteAccount(String authHeader) {
        // The account deletion result type comes straight from the API call; nothing local, such
        // as the stored session, is touched here.
        return mCalvafenApiService.deleteAccount(" Token token=" + authHeader);
    }

    @Override
    public Flowable<BusinessesResponse> getAllBusinesses(String authHeader) {
        // The unfiltered business list needs nothing beyond the prefixed token.
        return mCalvafenApiService.getAllBusinesses(" Token token=" + authHeader);
    }

    @Override
    public Flowable<BusinessesResponse> getBusinessesByLatAndLong(String authHeader, String lat, String lon) {
        // lat and lon go through as the same strings the caller passed.
        return mCalvafenApiService.getBusinessesByLatAndLong(" Token token=" + authHeader, lat, lon);
    }

    @Override
    public Flowable<BusinessesResponse> getBusinessesByQuery(String authHeader, String query, String lat, String lng) {
        // query, lat and lng are forwarded untouched; no filtering or encoding happens here.
        return mCalvafenApiService.getBusinessesByQuery(" Token token=" + authHeader, query, lat, lng);
    }

    @Override
    public Flowable<BusinessesResponse> getBusinessesByPage(String authHeader, int pageNumber, String lat, String lng) {
        // pageNumber, lat and lng reach the API unchanged, so this class does no paging of its
        // own.
        return mCalvafenApiService.getBusinessesByPage(" Token token=" + authHeader, pageNumber, lat, lng);
    }

    @Override
    public Flowable<BusinessSingleResponse> getBusinesses(String authHeader, int id) {
        // The id is forwarded as given, without range checks.
        return mCalvafenApiService.getBusinesses(" Token token=" + authHeader, id);
    }

    @Override
    public Flowable<TransactionResponse> getAllTransactions(String authHeader) {
        // The transaction list needs only the prefixed token.
        return mCalvafenApiService.getAllTransactions(" Token token=" + authHeader);
    }

    @Override
    public Flowable<MissingInfoResponse> validatePhone(String phoneNumber) {
        // The phone-number calls carry no authorization, so they can run before any token has been
        // stored.
        return mCalvafenApiService.validatePhone(phoneNumber);
    }

    @Override
    public Flowable<JsonObject> sendSMS(String phoneNumber) {
        // The phone number is forwarded as the caller formatted it, and the JsonObject result is
        // returned raw.
        return mCalvafenApiService.sendSMS(phoneNumber);
    }

    @Override
    public Flowable<SuccessResponse> confirmNumber(ConfirmNumberRequest confirmNumberBody) {
        // The confirmation body goes out without validation, like the other pre-authentication
        // bodies below.
        return mCalvafenApiService.confirmNumber(confirmNumberBody);
    }

    @Override
    public Flowable<MissingInfoResponse> signUpByEmail(SignUpByEmailRequest signUpBody) {
        // The email sign-up body is forwarded unchanged; the MissingInfoResponse result comes
        // straight from the API.
        return mCalvafenApiService.signUpByEmail(signUpBody);
    }

    @Override
    public Flowable<MissingInfoResponse> signUpBySN(SignUpByOauthRequest signUpByOauthBody) {
        // The interface's signUpBySN takes a SignUpByOauthRequest, and it is passed through with
        // no conversion.
        return mCalvafenApiService.signUpBySN(signUpByOauthBody);
    }

    @Override
    public Flowable<MissingInfoResponse> completeProfile(CompleteProfileRequest completeProfileBody) {
        // The profile body is passed through, and the result is the same MissingInfoResponse type
        // as the sign-up calls.
        return mCalvafenApiService.completeProfile(completeProfileBody);
    }

    @Override
    public Flowable<MissingInfoResponse> acceptTermsAndConditions(AcceptTermsAndConditionsRequest acceptTermsAndConditionsRequest) {
        // No token is attached, unlike the other calls that act on an existing account.
        return mCalvafenApiService.acceptTermsAndConditions(acceptTermsAndConditionsRequest);
    }

    @Override
    public Flowable<ClientResponse> authenticate(AuthenticateRequest authenticateRequest) {
        // Credentials travel only in the body. The ClientResponse that comes back is the same type
        // as registerClient's.
        return mCalvafenApiService.authenticate(authenticateRequest);
    }

    @Override
    public Flowable<ClientResponse> signInBySN(SignInBySNRequest signInBySNRequest) {
        // The social-network sign-in body is passed through unchanged, with no header.
        return mCalvafenApiService.signInBySN(signInBySNRequest);
    }

    @Override
    public Flowable<RedemptionsResponse> redemptions(String authHeader, RedemptionsRequest redemptionsBody) {
        // The bare token gets the same prefix as everywhere else, and the redemption body is left
        // untouched.
        return mCalvafenApiService.redemptions(" Token token=" + authHeader, redemptionsBody);
    }

    @Override
    public Flowable<JsonObject> logout(String authHeader) {
        // Only the server is told. The stored session is cleared by a separate call,
        // RealmHelper.deleteClientInfo, which this class does not make.
        return mCalvafenApiService.logout(" Token token=" + authHeader);
    }

    @Override
    public Flowable<SuccessResponse> uploadPhoto(String authHeader, RequestBody businessId,  MultipartBody.Part file) {
        // businessId and file are already multipart parts built by the caller, so this method only
        // adds the header.
        return mCalvafenApiService.uploadPhoto(" Token token=" + authHeader, businessId, file);
    }
}
