package colorutil;

/**
 * Blends two ARGB colours channel by channel.
 */
public class ColorEvaluator {

    /** fraction 0 gives startValue, 1 gives endValue. */
    public static int evaluate(float fraction, int startValue, int endValue) {
        int result = 0;
        for (int shift = 0; shift <= 24; shift += 8) {
            int start = (startValue >> shift) & 0xff;
            int end = (endValue >> shift) & 0xff;
            result |= ((start + (int) ((end - start) * fraction)) & 0xff) << shift;
        }
        return result;
    }
}
