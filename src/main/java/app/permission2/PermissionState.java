/*
 * Lists three permission outcomes: granted, declined and never ask again.
 */
package app.permission2;

public enum  PermissionState {
    GRANTED,DECLINED,NEVER_ASK_AGAIN
}
