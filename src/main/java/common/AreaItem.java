/*
 * An immutable set of five preformatted texts for one list row; every value is already a String,
 * so the adapter only appends units and never formats numbers.
 */
package common;

/**
 * One row of the area list, as FirstFragment builds it.
 */
public final class AreaItem {
    /** The row's area in pyeong. */
    public final String pyeong;
    /** That area in square metres, rounded to two decimals. */
    public final String squareMeters;
    /** That area in square yards. */
    public final String squareYards;
    /** The square metres as AreaFormat.formatArea gives them. */
    public final String formattedArea;
    /** That area in square feet. */
    public final String squareFeet;

    /**
     * The arguments follow the field order, with formattedArea fourth and squareFeet last; all
     * five are Strings, so a swapped pair still compiles.
     */
    public AreaItem(String pyeong, String squareMeters, String squareYards, String formattedArea, String squareFeet) {
        this.pyeong = pyeong;
        this.squareMeters = squareMeters;
        this.squareYards = squareYards;
        this.formattedArea = formattedArea;
        this.squareFeet = squareFeet;
    }
}
