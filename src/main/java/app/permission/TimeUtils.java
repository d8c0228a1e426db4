package app.permission;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Age and constellation from a birthday, and count-downs to a time given in seconds.
 */
public class TimeUtils {

    public static final String[] CONSTELLATIONS = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    /**
     * First day of each constellation, by month: index 0 is 水瓶座 from January 20.
     */
    public static final int[] FIRST_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /**
     * Whole years from the birthday (yyyy-M-d) to today; 0 for a date that does not parse.
     */
    public static int getAge(String birthday) {
        Calendar birth = parse(birthday);
        if (birth == null) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return Math.max(age, 0);
    }

    /**
     * The constellation of the birthday (yyyy-M-d); "" for a date that does not parse.
     */
    public static String getConstellation(String birthday) {
        Calendar birth = parse(birthday);
        if (birth == null) {
            return "";
        }
        int month = birth.get(Calendar.MONTH);
        int day = birth.get(Calendar.DAY_OF_MONTH);
        int index = day >= FIRST_DAYS[month] ? month : (month + 11) % 12;
        return CONSTELLATIONS[index];
    }

    /**
     * Time left until the given moment (seconds since 1970) as HH:mm:ss; "" once it has passed.
     */
    public static String formatCountdown(long seconds) {
        long left = seconds - System.currentTimeMillis() / 1000;
        if (left <= 0) {
            return "";
        }
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", left / 3600, left % 3600 / 60, left % 60);
    }

    public static long toMinutes(long millis) {
        return millis / 60000;
    }

    private static Calendar parse(String date) {
        if (date == null) {
            return null;
        }
        try {
            Date d = new SimpleDateFormat("yyyy-M-d", Locale.getDefault()).parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }
}
