/*
 * Shared string keys, defined once so stores and reads spell them the same.
 */
package app.constants;

public final class PrefKeys {
    public static String userPhoneKey = "USER_PHONE";

    public static String userPasswordKey = "user_password";

    public static String platformNameKey = "PLATFORMNAME";

}
