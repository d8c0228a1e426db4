/*
 * Shared string key constants, defined once so writers and readers use identical spellings.
 */
package app.constants;

public final class ExtraKeys {

    public static String dataKey="DATA";
    public static String nameKey="Name";
    public static String chatRoomIdKey="ChatRoomId";

}
