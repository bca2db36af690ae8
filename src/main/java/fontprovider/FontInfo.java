/*
 * An immutable description of one provider font: where to read it, which face of a collection to
 * use, and the weight and italic flag used to match a style.
 */
package fontprovider;

import android.net.Uri;

/**
 * One font a font provider returned: the content URI to read it from, and its style.
 */
public final class FontInfo {
    public final Uri uri;
    public final int ttcIndex;
    public final int weight;
    public final boolean italic;

    public FontInfo(Uri uri, int ttcIndex, int weight, boolean italic) {
        this.uri = uri;
        this.ttcIndex = ttcIndex;
        this.weight = weight;
        this.italic = italic;
    }
}
