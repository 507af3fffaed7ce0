// Stand-in for the RxHttp library (rxhttp.wrapper.exception): only the members this app calls.
package rxhttp.wrapper.exception;

import java.io.IOException;

/** Thrown when the server answers with a status outside 200..299. */
public class HttpStatusCodeException extends IOException {

    private final int statusCode;

    public HttpStatusCodeException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
