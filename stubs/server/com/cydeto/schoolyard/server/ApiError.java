// Stand-in for the app's school server (it cannot be had): a refused request.
package com.cydeto.schoolyard.server;

/** Thrown by a handler to answer {"code":code,"msg":msg} instead of data. */
final class ApiError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    final int code;

    ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
