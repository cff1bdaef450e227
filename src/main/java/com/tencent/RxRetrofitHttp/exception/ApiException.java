package com.tencent.RxRetrofitHttp.exception;

/**
 * A failed request: no connection, a timeout, an HTTP status other than 2xx, or a bad URL. The
 * message says which; the cause, when there is one, is the underlying exception.
 */
public class ApiException extends Exception {

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
