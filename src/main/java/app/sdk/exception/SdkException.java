package app.sdk.exception;

/**
 * Failure inside the scan SDK that is neither an I/O nor a JSON error.
 */
public class SdkException extends Exception {

    public SdkException(String message) {
        super(message);
    }
}
