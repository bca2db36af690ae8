/*
 * Converts areas and formats them as plain dot-decimal text, which Double.valueOf reads back.
 */
package util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Area conversions of the converter. Every text is a plain number with a dot, which
 * Double.valueOf reads back.
 */
public final class AreaUtils {
    private AreaUtils() {
    }

    /** The side of a square of this area, with two decimals: 33.05785 gives "5.75". */
    public static String sideLength(double area) {
        // Math.sqrt of a negative area is NaN, which %.2f prints as "NaN".
        return String.format(Locale.US, "%.2f", Math.sqrt(area));
    }

    /** A side from sideLength's text, in centimetres: "5.75" gives "575". */
    public static String toCentimeters(String meters) {
        // The text must be a dot decimal such as sideLength gives, and the product goes through
        // format, so 5.75 × 100 prints as "575" with no trailing zeros.
        return format(Double.valueOf(meters) * 100);
    }

    /** At most two decimals and no grouping: 10.0 gives "10", 33.05785 gives "33.06". */
    public static String format(double value) {
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    public static double toSquareYards(double squareMeters) {
        // A fixed factor: 33.0579 square metres gives about 39.537 square yards.
        return squareMeters * 1.19599;
    }

    public static double toSquareFeet(double squareMeters) {
        // A fixed factor: 33.0579 square metres gives about 355.83 square feet.
        return squareMeters * 10.7639;
    }
}
