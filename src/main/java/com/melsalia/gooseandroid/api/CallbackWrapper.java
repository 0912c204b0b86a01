/*
 * Routes every result of a Retrofit RxJava call to one callback, onResponse, wrapped in a
 * BaseResponse. HTTP 401 and 403 become UN_AUTHORIZED, and 503 becomes BLACKLIST. Other HTTP codes
 * become ERROR with a message taken from the error body. Failures that are not HttpExceptions,
 * such as timeouts, become ERROR with no message or code. onComplete only logs, so subclasses
 * learn about a call only through onResponse.
 */
package com.melsalia.gooseandroid.api;

import android.util.Log;

import com.melsalia.gooseandroid.GooseApplication;
import com.melsalia.gooseandroid.R;
import com.melsalia.gooseandroid.api.response.BaseResponse;

import io.reactivex.observers.DisposableObserver;

import java.lang.reflect.Field;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

@SuppressWarnings("unchecked")
public abstract class CallbackWrapper<T> extends DisposableObserver<T>{

    @Override
    public void onNext(T baseResponse) {
        // For an Observable that emits several values, onResponse runs once for each.
        onResponse(new BaseResponse<>(baseResponse));
    }

    @Override
    public void onError(Throwable e) {

        if(e instanceof HttpException) {
            int code = ((HttpException)e).code();
            switch (code){
                case 401:
                case 403:
                    onResponse(new BaseResponse<T>(BaseResponse.ResponseStatus.UN_AUTHORIZED));
                    break;
                case 503:
                    onResponse(new BaseResponse<T>(BaseResponse.ResponseStatus.BLACKLIST));
                    break;
                default:
                    // Example: a 422 with body {"code":"x","message":"m"} yields the string
                    // resource server_error_x if one exists, otherwise "m".
                    String errorMessage =
                            getErrorMessage(((HttpException)e).response().errorBody());
                    onResponse(new BaseResponse<>(BaseResponse.ResponseStatus.ERROR,
                            errorMessage, code));
            }
        }else {
            onResponse(new BaseResponse<T>(BaseResponse.ResponseStatus.ERROR));
        }
    }

    @Override
    public void onComplete() {
        Log.d("CallbackWrapper", "completed");
    }

    /**
     * Called from {@link #onNext} and {@link #onError} with the result wrapped in a {@link BaseResponse}.
     *
     * @param response is the response as a {@link BaseResponse}.
     */
    protected abstract void onResponse(BaseResponse<T> response);

    private String getErrorMessage(ResponseBody responseBody) {
        try {
            // string() consumes the body, so it can be read only once.
            JSONObject jsonObject = new JSONObject(responseBody.string());

            if(jsonObject.has("code")){
                // Look up a localized "server_error_<code>" string, falling back to the server message
                try {
                    String code = jsonObject.getString("code");
                    Field field = R.string.class.getDeclaredField("server_error_" + code);
                    // The field is static, so getInt ignores its argument and returns the resource
                    // id.
                    int resId = field.getInt(field);
                    return GooseApplication.getContext().getString(resId);
                }catch (Exception e){
                    // A missing resource lands here; if "message" is also absent this throws, and
                    // the outer catch returns null.
                    return jsonObject.getString("message");
                }
            }

            return jsonObject.getString("message");

        } catch (Exception e) {
            // A body that is not JSON, or has no usable message, gives a null message while the
            // ERROR response keeps the HTTP code.
            return null;
        }
    }
}
