/*
 * Retrofit call that POSTs a log body as JSON to "connection-test", expecting no response body.
 */
package com.melsalia.gooseandroid.api.log;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LogService {
    @POST("connection-test")
    Observable<Response<Void>> add(@Body HashMap<String, Object> body);
}
