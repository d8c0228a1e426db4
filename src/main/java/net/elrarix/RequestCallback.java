/*
 * Reports a request's start, its success with response and data, or its failure with a code.
 */
package net.elrarix;

public interface RequestCallback {
    void requesting();
    void requestSuccess(String which , String response , Object data);
    void requestFail(String which , int errorCode , String hint);
}
