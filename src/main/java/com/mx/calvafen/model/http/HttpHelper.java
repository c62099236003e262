/*
 * Declares the app's server calls, each returning a Flowable of its response type. Calls that act
 * for a signed-in user take the stored token as their first argument, and RetrofitHelper turns it
 * into the authorization value. Registration, sign-up, sign-in, phone validation, SMS and number
 * confirmation take no token and send only their request data. No state or call order is kept
 * here.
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

import io.reactivex.Flowable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface HttpHelper {
    /**
     * Takes no token, because the request body alone describes the new client. The response is the
     * same ClientResponse type that authenticate and signInBySN return.
     */
    Flowable<ClientResponse> registerClient(ClientRequest clientRequest);

    /**
     * authHeader is the bare token. RetrofitHelper adds the scheme prefix, so a caller that
     * already includes it would send the prefix twice.
     */
    Flowable<ClientInfoResponse> getInfoClient(String authHeader);

    /**
     * The first argument is named authorization here but receives the same bare token as
     * authHeader elsewhere, and it gets the same prefixing in RetrofitHelper.
     */
    Flowable<ClientInfoResponse> updateInfoClient(String authorization, UpdateClientRequest updateClientRequest);

    Flowable<DeleteAccountResponse> deleteAccount(String authHeader);

    Flowable<BusinessesResponse> getAllBusinesses(String authHeader);

    /**
     * Coordinates travel as strings, so their format is whatever the caller produced. lon here
     * plays the part that lng plays in the other business lookups.
     */
    Flowable<BusinessesResponse> getBusinessesByLatAndLong(String authHeader, String lat, String lon);

    Flowable<BusinessesResponse> getBusinessesByQuery(String authHeader, String query, String lat, String lng);

    /**
     * pageNumber is passed as given, with no check that it is positive.
     */
    Flowable<BusinessesResponse> getBusinessesByPage(String authHeader, int pageNumber, String lat, String lng);

    /**
     * Despite the plural name, this fetches one business by id, returned as a
     * BusinessSingleResponse.
     */
    Flowable<BusinessSingleResponse> getBusinesses(String authHeader, int id);

    Flowable<TransactionResponse> getAllTransactions(String authHeader);

    Flowable<MissingInfoResponse> validatePhone(String phoneNumber);

    /**
     * Returns a raw JsonObject rather than a typed bean, as logout does, so callers read fields by
     * key.
     */
    Flowable<JsonObject> sendSMS(String phoneNumber);

    Flowable<SuccessResponse> confirmNumber(ConfirmNumberRequest confirmNumberBody);

    Flowable<MissingInfoResponse> signUpByEmail(SignUpByEmailRequest signUpBody);

    Flowable<MissingInfoResponse> signUpBySN(SignUpByOauthRequest signUpByOauthBody);

    Flowable<MissingInfoResponse> completeProfile(CompleteProfileRequest completeProfileBody);

    Flowable<MissingInfoResponse> acceptTermsAndConditions(AcceptTermsAndConditionsRequest acceptTermsAndConditionsRequest);

    Flowable<ClientResponse> authenticate(AuthenticateRequest authenticateRequest);

    Flowable<ClientResponse> signInBySN(SignInBySNRequest signInBySNRequest);

    /**
     * Same naming as updateInfoClient: authorization holds the bare token, not a full header
     * value.
     */
    Flowable<RedemptionsResponse> redemptions(String authorization, RedemptionsRequest redemptionsBody);

    Flowable<JsonObject> logout(String authHeader);

    /**
     * businessId and file reach the server as separate multipart parts built by the caller.
     */
    Flowable<SuccessResponse> uploadPhoto(String authHeader, RequestBody businessId, MultipartBody.Part file);
}
