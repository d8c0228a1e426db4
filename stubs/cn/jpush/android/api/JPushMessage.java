// Stand-in for JPush JPushMessage: the result of an alias/tag operation.
package cn.jpush.android.api;

import java.util.HashSet;
import java.util.Set;

/**
 * Has no setters, so alias stays null, tags empty and codes zero, unlike SDK results.
 */
public class JPushMessage {
    private String alias;
    private Set<String> tags = new HashSet<>();
    private int errorCode;
    private int sequence;

    public String getAlias() {
        return alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getSequence() {
        return sequence;
    }

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', tags=" + tags + ", errorCode=" + errorCode + ", sequence=" + sequence + '}';
    }
}
