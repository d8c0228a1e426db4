/*
 * Checked exception carrying a message about an unexpected HTTP status.
 */
package app.download.util;

/**
 * HTTP状态异常
 */
public class HttpStatusException extends Exception{
    public HttpStatusException(String msg) {
        super(msg);
    }
}
