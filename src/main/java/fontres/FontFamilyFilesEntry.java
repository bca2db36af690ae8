/*
 * Wraps the family's file entries; the array is stored as given, not copied.
 */
package fontres;

/**
 * A font family resource given as its font files.
 */
public final class FontFamilyFilesEntry {
    public final FontFileEntry[] entries;

    public FontFamilyFilesEntry(FontFileEntry[] entries) {
        this.entries = entries;
    }
}
