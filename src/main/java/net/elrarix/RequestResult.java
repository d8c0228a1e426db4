/*
 * Holds a result code, a message and any data object. The fields are public, so the getters and
 * direct field access return the same values.
 */
package net.elrarix;

public class RequestResult {
    public RequestResult(int code , String message , Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public String message;
    public int code;
    public Object data;

    public Object getData() {
        return data;
    }

    public int getCode() {
        return code;
    }
    public String getMessage() {
        return message;
    }
}
