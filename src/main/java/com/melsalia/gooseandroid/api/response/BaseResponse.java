/*
 * Wraps the outcome of an API call: a status, an optional error message, a status code and the
 * payload. The one-argument constructor marks success and stores the payload; the others record a
 * given status with no payload, so getResponse returns null there. statusCode stays 0 unless the
 * four-argument constructor supplies it.
 */
package com.melsalia.gooseandroid.api.response;

public class BaseResponse<T> {
    private ResponseStatus status;
    private int statusCode;
    private String errorMessage;
    private T response;

    public BaseResponse(T response) {
        this.response = response;
        this.status = ResponseStatus.SUCCESS;
        statusCode = 0;
    }

    public BaseResponse(ResponseStatus status) {
        this.status = status;
        errorMessage = null;
        statusCode = 0;
    }

    public BaseResponse(ResponseStatus status, String errorMessage) {
        this.status = status;
        this.errorMessage = errorMessage;
        statusCode = 0;
    }

    public BaseResponse(ResponseStatus status, String errorMessage, int statusCode) {
        this.status = status;
        this.errorMessage = errorMessage;
        this.statusCode = statusCode;
    }

    public ResponseStatus getStatus() {
        return status;
    }

    public void setStatus(ResponseStatus status) {
        this.status = status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public T getResponse() {
        return response;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * The logger counts a send as delivered only on SUCCESS together with a successful HTTP reply.
     */
    public enum ResponseStatus {
        SUCCESS,
        UN_AUTHORIZED,
        ERROR,
        BLACKLIST
    }

}
