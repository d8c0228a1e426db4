package app.permission;

/**
 * Turns a random seed into a file-name part: the MD5 of the seed and the current time, so two
 * names made in one millisecond from different seeds still differ.
 */
public class RandomUtil {

    public static String encode(String seed) {
        return AppInstallUtil.md5(seed + System.currentTimeMillis());
    }
}
