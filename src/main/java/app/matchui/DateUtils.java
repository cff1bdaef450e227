/*
 * Static helpers that turn epoch milliseconds and text into dates and back, split a dash-separated
 * date into numbers, and read the current date and year from the device's default calendar. Each
 * method builds its own SimpleDateFormat or Calendar, so no state is shared between calls.
 */
package app.matchui;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtils {

    /**
     * Formats the instant in the given pattern and returns an empty string if formatting throws.
     * The pattern is compiled before the try, so an invalid pattern still throws to the caller.
     */
    public static String formatDate(long timeMill, String format) {
        DateFormat sdf = new SimpleDateFormat(format);
        String strTime = "";
        try {
            strTime = sdf.format(new Date(timeMill));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strTime;
    }

    /**
     * Returns null when the text does not match the pattern, because the parse exception is
     * caught. Callers must check for null.
     */
    public static Date parseDate(String date, String format) {
        DateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date formatDate = null;
        try {
            formatDate = simpleDateFormat.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatDate;
    }

    /**
     * Splits on "-" and parses the first three pieces, so "12-3-05" gives [12, 3, 5]. Extra pieces
     * are ignored, fewer than three throws an index exception, and a non-numeric piece throws
     * NumberFormatException.
     */
    public static List<Integer> parseDateParts(String date) {
        String[] s = date.split("-");
        List<Integer> dateList = new ArrayList<>();
        dateList.add(Integer.parseInt(s[0]));
        dateList.add(Integer.parseInt(s[1]));
        dateList.add(Integer.parseInt(s[2]));
        return dateList;
    }

    public static String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        //获取年份
        int year = calendar.get(Calendar.YEAR);
        //月份
        int month = calendar.get(Calendar.MONTH) + 1;
        //日
        int date = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar months count from zero, hence the +1 above. Only the month is padded: month 3
        // becomes "03", while day 7 stays "7".
        return year + "-" + (month > 9 ? month : "0" + month) + "-" + date;
    }

    public static int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }
}
