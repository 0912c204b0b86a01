/*
 * Checks how CallbackWrapper turns a stream's success or failure into one BaseResponse. The helper
 * result builds a fresh wrapper, feeds it either onNext with a fixed payload or onError with the
 * given throwable, and hands back whatever reached onResponse. The helper http builds a retrofit
 * HttpException whose JSON body is where the wrapper finds an error message. The two tests then
 * compare the status, the HTTP code and the message the wrapper derived.
 */
package com.melsalia.gooseandroid.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melsalia.gooseandroid.api.response.BaseResponse;
import com.melsalia.gooseandroid.api.response.BaseResponse.ResponseStatus;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class CallbackWrapperTest {

    @SuppressWarnings("unchecked")
    private static BaseResponse<String> result(Throwable error) {
        // A one-slot array lets the anonymous subclass store the response, since a captured local
        // must be effectively final; the slot stays null if onResponse is never called.
        BaseResponse<String>[] out = new BaseResponse[1];
        CallbackWrapper<String> wrapper = new CallbackWrapper<String>() {
            @Override
            protected void onResponse(BaseResponse<String> response) {
                out[0] = response;
            }
        };
        // A null error picks the success path, so every success case carries "payload".
        if (error == null) {
            wrapper.onNext("payload");
        } else {
            wrapper.onError(error);
        }
        return out[0];
    }

    private static HttpException http(int code, String body) {
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.get("application/json"), body)));
    }

    @Test
    public void statusFollowsResultAndHttpCode() {
        assertEquals(ResponseStatus.SUCCESS, result(null).getStatus());
        assertEquals("payload", result(null).getResponse());
        // 401 and 403 both map to UN_AUTHORIZED, whether or not the body has a message.
        assertEquals(ResponseStatus.UN_AUTHORIZED, result(http(401, "{\"message\":\"no\"}")).getStatus());
        assertEquals(ResponseStatus.UN_AUTHORIZED, result(http(403, "{}")).getStatus());
        // 503 maps to BLACKLIST, and the body's message is not exposed even though it is present.
        BaseResponse<String> blocked = result(http(503, "{\"message\":\"Account blocked\"}"));
        assertEquals(ResponseStatus.BLACKLIST, blocked.getStatus());
        assertNull(blocked.getErrorMessage());

        // A failure with no HTTP response gives ERROR with status code 0 and no message.
        BaseResponse<String> offline = result(new IOException("offline"));
        assertEquals(ResponseStatus.ERROR, offline.getStatus());
        assertNull(offline.getErrorMessage());
        assertEquals(0, offline.getStatusCode());
    }

    @Test
    public void errorMessageComesFromBody() {
        // 409 has no status of its own, so it falls to ERROR but keeps its code and takes
        // "message" from the JSON body.
        BaseResponse<String> taken = result(http(409, "{\"code\":\"email_exists\",\"message\":\"Email taken\"}"));
        assertEquals(ResponseStatus.ERROR, taken.getStatus());
        assertEquals(409, taken.getStatusCode());
        assertEquals("Email taken", taken.getErrorMessage());
        assertEquals("Bad input", result(http(400, "{\"message\":\"Bad input\"}")).getErrorMessage());
        // A body that is not JSON, or JSON without a "message" field, yields a null message rather
        // than an exception.
        assertNull(result(http(500, "<html>")).getErrorMessage());
        assertNull(result(http(404, "{\"code\":\"x\"}")).getErrorMessage());
    }
}
