/*
 * Describes the REST API for Retrofit. Each method maps to a relative path resolved against the
 * base URL given to the Retrofit builder, and returns an RxJava Observable of the decoded body.
 * Authorization comes from the client's interceptor rather than from parameters here, so the
 * users/me calls depend on a token already being stored. Bodies go through the graph's Gson, so
 * field names are sent in snake_case.
 */
package com.melsalia.gooseandroid.api;

import com.melsalia.gooseandroid.api.request.FacebookLoginData;
import com.melsalia.gooseandroid.api.request.GoogleReceipt;
import com.melsalia.gooseandroid.api.request.GoogleSignInData;
import com.melsalia.gooseandroid.api.request.LoginData;
import com.melsalia.gooseandroid.api.request.MSSignInData;
import com.melsalia.gooseandroid.api.request.ResetPasswordData;
import com.melsalia.gooseandroid.api.request.SignupData;
import com.melsalia.gooseandroid.api.response.Account;
import com.melsalia.gooseandroid.api.response.AffiliateData;
import com.melsalia.gooseandroid.api.response.AutoAuthResponse;
import com.melsalia.gooseandroid.api.response.GeoIp;
import com.melsalia.gooseandroid.api.response.Plan;
import com.melsalia.gooseandroid.api.response.TokenResponse;
import com.melsalia.gooseandroid.api.response.UsageData;
import com.melsalia.gooseandroid.api.response.ValidateReceiptResponse;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * ApiModule takes its base URL from its constructor, not from this constant.
     */
    String baseUrl = "https://api1.melsalia.com/";

    /**
     * Four overloads share the name login and differ only in body type; Java picks the endpoint
     * from the argument's static type, so LoginData goes to auth/email.
     */
    @POST("auth/email")
    Observable<TokenResponse> login(@Body LoginData data);

    @POST("auth/facebook")
    Observable<TokenResponse> login(@Body FacebookLoginData data);

    @POST("auth/google")
    Observable<TokenResponse> login(@Body GoogleSignInData data);

    @POST("auth/microsoft")
    Observable<TokenResponse> login(@Body MSSignInData data);

    /**
     * Because the type wraps Response, an HTTP error status arrives through onNext rather than as
     * an HttpException, so CallbackWrapper's status mapping does not see it.
     */
    @POST("auth/reset_password")
    Observable<Response<Void>> resetPassword(@Body ResetPasswordData data);

    @POST("in_app/signup")
    Observable<TokenResponse> signup(@Body SignupData data);

    @POST("in_app/validate_receipt/google")
    Observable<ValidateReceiptResponse> validateReceipt(@Body GoogleReceipt receipt);

    @GET("users/me")
    Observable<Account> getAccount();

    @GET("users/me/ip")
    Observable<GeoIp> getGeoIp();

    @GET("users/me/plan")
    Observable<Plan> getPlan();

    /**
     * Filters are sent as strings; Retrofit leaves a null argument out of the query entirely.
     */
    @GET("users/me/servers/best")
    Observable<Server> getBestServer(@Query("country_code") String countryCode,
                                     @Query("is_p2p") String isP2P,
                                     @Query("is_streaming") String isStreaming,
                                     @Query("is_alarms") String isAlarms);

    @GET("users/me/servers")
    Observable<ArrayList<Server>> getServers();

    @GET("users/me/affiliate")
    Observable<AffiliateData> getAffiliateData();

    @GET("users/me/bandwidth")
    Observable<UsageData> getUsageData();

    /**
     * from and to are sent as given; their format is not checked here.
     */
    @GET("users/me/alarms/summary")
    Observable<CyberAlarmSummary> getCyberAlarmSummary(@Query("from") String from,
                                                       @Query("to") String to);

    @GET("users/me/auto_auth_url")
    Observable<AutoAuthResponse> getAutoAuthUrl();

}
