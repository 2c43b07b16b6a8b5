// Stand-in for Fast Android Networking's ANError (com.androidnetworking.error).
package com.androidnetworking.error;

/**
 * Keeps only a detail string and cause, without the error code, body or response of the library's
 * ANError.
 */
public class ANError extends Exception {
    private final String errorDetail;

    public ANError(String errorDetail, Throwable cause) {
        super(errorDetail, cause);
        this.errorDetail = errorDetail;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
