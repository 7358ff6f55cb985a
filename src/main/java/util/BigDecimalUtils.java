/*
 * Every string operation parses its input through of, which trims it and maps null or blank to
 * zero, then computes in BigDecimal and prints with toPlainString. The double methods go through
 * BigDecimal.valueOf, so a double is read from its shortest decimal text.
 */
package util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Exact decimal arithmetic on numbers held as strings (null or empty counts as 0); rounding is
 * half-up and results are plain, never in exponent form.
 */
public abstract class BigDecimalUtils {

    private static final int DEFAULT_DIV_SCALE = 10;

    private static BigDecimal of(String value) {
        // Text that is not a number, such as "1,000", throws NumberFormatException from the
        // BigDecimal constructor.
        return value == null || value.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(value.trim());
    }

    public static String addStrings(String v1, String v2) {
        // The scale follows the inputs: "1.50" plus "2" gives "3.50".
        return of(v1).add(of(v2)).toPlainString();
    }

    public static String subtractStrings(String v1, String v2) {
        return of(v1).subtract(of(v2)).toPlainString();
    }

    public static String multiplyStrings(String v1, String v2) {
        // Trailing zeros are stripped: "1.50" times "2" gives "3".
        return of(v1).multiply(of(v2)).stripTrailingZeros().toPlainString();
    }

    /** A zero divisor gives "0". */
    public static String divideStrings(String v1, String v2, int scale) {
        if (of(v2).signum() == 0) {
            return "0";
        }
        // For example, "1" divided by "3" with scale 2 gives "0.33", and "2" divided by "3" gives
        // "0.67".
        return of(v1).divide(of(v2), scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static boolean isGreaterOrEqual(String v1, String v2) {
        return of(v1).compareTo(of(v2)) >= 0;
    }

    public static boolean isEqual(String v1, String v2) {
        return of(v1).compareTo(of(v2)) == 0;
    }

    public static String setScaleString(String value, int scale) {
        return of(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String stripZeros(String value) {
        return of(value).stripTrailingZeros().toPlainString();
    }

    /** With grouping, thousands are separated by commas: "1,234.50". */
    public static String format(String value, int scale, boolean grouping) {
        BigDecimal scaled = of(value).setScale(scale, RoundingMode.HALF_UP);
        if (!grouping) {
            return scaled.toPlainString();
        }
        // The value is already rounded, and setMinimumFractionDigits also raises the maximum
        // fraction digits. So exactly scale fraction digits are printed, with no second rounding.
        DecimalFormat df = new DecimalFormat("#,##0");
        df.setMinimumFractionDigits(scale);
        return df.format(scaled);
    }

    public static String formatScaled(String value, int scale, boolean grouping) {
        return format(value, scale, grouping);
    }

    public static String doubleToScaledString(double value, int scale) {
        // valueOf rounds from the decimal text, so 2.345 with scale 2 gives "2.35".
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String doubleToPlain(double value) {
        return BigDecimal.valueOf(value).toPlainString();
    }

    public static double divide2(double v1, double v2) {
        // Keeps ten decimal places before converting back to double. A zero divisor throws
        // ArithmeticException.
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), DEFAULT_DIV_SCALE, RoundingMode.HALF_UP).doubleValue();
    }

    public static double divideScaled(double v1, double v2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException("scale must not be negative");
        }
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double multiplyToDouble(String v1, String v2) {
        return of(v1).multiply(of(v2)).doubleValue();
    }
}
