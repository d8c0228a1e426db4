package app.permission;

import android.text.TextUtils;

/**
 * Checks of typed-in values: mainland phone numbers, WeChat ids and ID card numbers.
 */
public class ValidateUtil {

    /**
     * 11 digits starting with 13 to 19.
     */
    public static boolean isPhoneValid(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * A WeChat id: 6 to 20 letters, digits, '_' or '-' starting with a letter, or the phone
     * number the account is bound to.
     */
    public static boolean isWxNumber(String wx) {
        return !TextUtils.isEmpty(wx) && (wx.matches("[a-zA-Z][-_a-zA-Z0-9]{5,19}") || isPhoneValid(wx));
    }

    /**
     * The old 15-digit ID card number (two-digit year, then month and day).
     */
    public static boolean isIdCard15(String id) {
        return !TextUtils.isEmpty(id) && id.matches("[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}");
    }

    /**
     * The 18-character ID card number (four-digit year, month, day, three digits, a check digit or X).
     */
    public static boolean isIdCard18(String id) {
        return !TextUtils.isEmpty(id) && id.matches("[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]");
    }

    public static boolean isIdCardFormatValid(String id) {
        return isIdCard15(id) || isIdCard18(id);
    }

    /**
     * An 18-character number whose last character is the check code of the first 17.
     */
    public static boolean isIdCardValid(String id) {
        if (!isIdCard18(id)) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
