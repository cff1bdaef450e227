/*
 * Strips trailing zeros after a decimal point from a number held as text.
 */
package app.matchui;

public class NumberStringUtils {
    /**
     * 去除多余的0
     *
     * @param s
     * @return 10.0 --> 10、190.10-->190.1
     */
    public static String trimTrailingZeros(String s) {
        // Only text with a "." after the first character is touched, so ".50" stays as it is. The
        // first regex is anchored at the end and removes every trailing zero, so "190.10" becomes
        // "190.1". The second removes a dot left at the end, so "10.0" becomes "10." and then
        // "10". A null s throws.
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }
}
