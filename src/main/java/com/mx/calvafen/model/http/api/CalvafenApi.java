/*
 * Declares the app's REST endpoints for Retrofit, each returning an RxJava Flowable that performs
 * the call when subscribed. The paths cover sign-up steps under create_client/, sign-in, logout
 * and account deletion, business listings and detail, redemptions, transactions and ticket photo
 * upload. Calls that need a session take the token as a raw Authorization header value, and this
 * interface adds no prefix to it. Every endpoint sends a JSON Content-Type header except the photo
 * upload, which is multipart.
 */
package com.mx.calvafen.model.http.api;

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

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CalvafenApi {
    /**
     * Paths below such as "clients/" are relative and resolve against this base; Retrofit rejects
     * a base URL that does not end in '/', so keep the trailing slash if this is passed as the
     * base.
     */
    String HOST = "https://api.service.example/client_api/";

    @POST("clients/")
    @Headers({"Content-Type: application/json"})
    Flowable<ClientResponse> registerClient(@Body ClientRequest body);

    /**
     * The token is sent exactly as given, so the caller must include any scheme the server expects
     * in the Authorization value.
     */
    @GET("clients/")
    @Headers({"Content-Type: application/json"})
    Flowable<ClientInfoResponse> getInfoClient(@Header("Authorization") String token);

    /**
     * The path always carries the literal id 1; between callers only the Authorization token and
     * the body differ.
     */
    @PUT("clients/1")
    @Headers({"Content-Type: application/json"})
    Flowable<ClientInfoResponse> updateInfoClient(@Header("Authorization") String token, @Body UpdateClientRequest body);

    /**
     * Retrofit URL-encodes the phone value, so a leading '+' arrives at the server as "%2B" rather
     * than a space.
     */
    @GET("create_client/validate")
    @Headers({"Content-Type: application/json"})
    Flowable<MissingInfoResponse> validatePhone(@Query("phone") String phone);

    /**
     * This POST has no body; the phone travels in the query string, and the reply is read as an
     * untyped Gson JsonObject.
     */
    @POST("create_client/send_text")
    @Headers({"Content-Type: application/json"})
    Flowable<JsonObject> sendSMS(@Query("phone") String phone);

    @POST("create_client/confirm_number")
    @Headers({"Content-Type: application/json"})
    Flowable<SuccessResponse> confirmNumber(@Body ConfirmNumberRequest confirmNumberBody);

    @POST("create_client/complete_profile")
    @Headers({"Content-Type: application/json"})
    Flowable<MissingInfoResponse> completeProfile(@Body CompleteProfileRequest completeProfileRequest);

    @POST("create_client/add_email_login")
    @Headers({"Content-Type: application/json"})
    Flowable<MissingInfoResponse> signUpByEmail(@Body SignUpByEmailRequest signUpByEmailRequest);

    @POST("create_client/add_oauth_method")
    @Headers({"Content-Type: application/json"})
    Flowable<MissingInfoResponse> signUpBySN(@Body SignUpByOauthRequest signUpByOauthRequest);

    /**
     * Both this method and signInBySN post to the same path and differ only in the body class that
     * Gson serializes.
     */
    @POST("authenticate/")
    @Headers({"Content-Type: application/json"})
    Flowable<ClientResponse> authenticate(@Body AuthenticateRequest authenticateRequest);

    @POST("authenticate/")
    @Headers({"Content-Type: application/json"})
    Flowable<ClientResponse> signInBySN(@Body SignInBySNRequest signInBySNRequest);

    @POST("create_client/accept_terms_and_conditions")
    @Headers({"Content-Type: application/json"})
    Flowable<MissingInfoResponse> acceptTermsAndConditions(@Body AcceptTermsAndConditionsRequest acceptTermsAndConditionsRequest);

    @DELETE("logout/")
    @Headers({"Content-Type: application/json"})
    Flowable<JsonObject> logout(@Header("Authorization") String token);

    /**
     * Deletion is requested with a PUT that has no body; only the token identifies the account.
     */
    @PUT("delete_account/")
    @Headers({"Content-Type: application/json"})
    Flowable<DeleteAccountResponse> deleteAccount(@Header("Authorization") String token);

    @GET("businesses/")
    @Headers({"Content-Type: application/json"})
    Flowable<BusinessesResponse> getAllBusinesses(@Header("Authorization") String token);

    /**
     * The bracketed query names are not marked encoded, so Retrofit sends them as
     * "coords%5Blatitude%5D" and "coords%5Blongitude%5D".
     */
    @GET("businesses/")
    @Headers({"Content-Type: application/json"})
    Flowable<BusinessesResponse> getBusinessesByLatAndLong(@Header("Authorization") String token, @Query("coords[latitude]") String latitude, @Query("coords[longitude]") String longitude);

    /**
     * Same request as the coordinate search plus a "page" number, which is sent as its decimal
     * text, for example page=2.
     */
    @GET("businesses/")
    @Headers({"Content-Type: application/json"})
    Flowable<BusinessesResponse> getBusinessesByPage(@Header("Authorization") String token, @Query("page") int page, @Query("coords[latitude]") String latitude, @Query("coords[longitude]") String longitude);

    /**
     * With encoded = true the find value is placed in the URL unchanged, so the caller must
     * percent-encode it first; a raw '&' or space would split or break the query.
     */
    @GET("businesses/")
    @Headers({"Content-Type: application/json"})
    Flowable<BusinessesResponse> getBusinessesByQuery(@Header("Authorization") String token, @Query(value = "find", encoded = true) String query, @Query("coords[latitude]") String latitude, @Query("coords[longitude]") String longitude);

    /**
     * Retrofit throws IllegalArgumentException if id is null, since a path parameter cannot be
     * empty.
     */
    @GET("businesses/{id}")
    @Headers({"Content-Type: application/json"})
    Flowable<BusinessSingleResponse> getBusinesses(@Header("Authorization") String token, @Path("id") Integer id);

    @POST("redemptions/")
    @Headers({"Content-Type: application/json"})
    Flowable<RedemptionsResponse> redemptions(@Header("Authorization") String token, @Body RedemptionsRequest redemptionsRequest);

    @GET("transactions/")
    @Headers({"Content-Type: application/json"})
    Flowable<TransactionResponse> getAllTransactions(@Header("Authorization") String token);

    @Multipart
    @POST("customer_ticket/")
    Flowable<SuccessResponse> uploadPhoto(@Header("Authorization") String token, @Part("ticket[business_id]") RequestBody businessId, @Part MultipartBody.Part file);

}
