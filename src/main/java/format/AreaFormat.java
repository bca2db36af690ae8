/*
 * Formats the area list's numbers as plain dot-decimal text in any device locale.
 */
package format;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import util.AreaUtils;

/**
 * Number texts of the area list: plain numbers with a dot, so the search finds the digits as they
 * are typed.
 */
public final class AreaFormat {
    private AreaFormat() {
    }

    /** Square metres with at most four decimals: 33.05785 gives "33.0579". */
    public static String formatArea(double squareMeters) {
        // Locale.US symbols keep the dot as decimal separator, and the pattern drops trailing
        // zeros, so 10.0 gives "10".
        return new DecimalFormat("0.####", DecimalFormatSymbols.getInstance(Locale.US)).format(squareMeters);
    }

    /** A value rounded to two decimals, shown with both: 33.06 gives "33.06", 330.5 gives "330.50". */
    public static String formatDecimal(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /** formatArea's square metres in square yards: "33.0579" gives "39.54". */
    public static String convertAreaText(String squareMeters) {
        // The text is parsed back with Double.valueOf, so it must use a dot; text with a comma as
        // the decimal separator throws NumberFormatException.
        return AreaUtils.format(AreaUtils.toSquareYards(Double.valueOf(squareMeters)));
    }
}
