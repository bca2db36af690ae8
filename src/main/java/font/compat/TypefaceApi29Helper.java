/*
 * Creates Typefaces on API 29 and later with the public Font, FontFamily and CustomFallbackBuilder
 * APIs. Sources are font resource entries, content URIs in FontInfo records, or a single resource.
 * Each builder path gathers the fonts it can load into one family and skips any that fail with
 * IOException. It returns null when none load or anything else throws, and otherwise sets the
 * typeface style from the member findBestFont ranks closest. The stream and findFontInfo paths
 * always throw.
 */
package font.compat;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

import fontprovider.FontInfo;
import fontres.FontFamilyFilesEntry;
import fontres.FontFileEntry;
import merged.MultiCallback;

public final class TypefaceApi29Helper extends MultiCallback {
    public TypefaceApi29Helper() {
        super(6);
    }

    /**
     * Bit 1 of styleFlags asks for weight 700 and bit 2 for slant 1; otherwise it is 400 and
     * upright. Only a strictly smaller distance replaces the current pick, so ties keep the
     * earlier font. The family must hold at least one font.
     */
    public static Font findBestFont(FontFamily fontFamily, int styleFlags) {
        FontStyle style = new FontStyle((styleFlags & 1) != 0 ? 700 : 400, (styleFlags & 2) != 0 ? 1 : 0);
        Font font = fontFamily.getFont(0);
        int iStyleDistance = styleDistance(style, font.getStyle());
        for (int i = 1; i < fontFamily.getSize(); i++) {
            Font font2 = fontFamily.getFont(i);
            int iStyleDistance2 = styleDistance(style, font2.getStyle());
            if (iStyleDistance2 < iStyleDistance) {
                font = font2;
                iStyleDistance = iStyleDistance2;
            }
        }
        return font;
    }

    /**
     * Weight gap in whole hundreds, plus 2 for a slant mismatch. For a 700 upright request, a 400
     * upright font scores 3, a 400 italic scores 5, and a 750 upright scores 0 because 50/100
     * truncates.
     */
    public static int styleDistance(FontStyle fontStyle, FontStyle fontStyle2) {
        return (Math.abs(fontStyle.getWeight() - fontStyle2.getWeight()) / 100) + (fontStyle.getSlant() == fontStyle2.getSlant() ? 0 : 2);
    }

    @Override
    public final Typeface createFromFontInfo(Context context, FontFamilyFilesEntry familyEntry, Resources resources, int styleFlags) {
        FontFamily.Builder builder = null;
        try {
            for (FontFileEntry fileEntry : familyEntry.entries) {
                try {
                    Font fontBuild = new Font.Builder(resources, fileEntry.resourceId).setWeight(fileEntry.weight).setSlant(fileEntry.italic ? 1 : 0).setTtcIndex(fileEntry.ttcIndex).setFontVariationSettings(fileEntry.variationSettings).build();
                    // The first font that loads starts the family builder; later ones are added to
                    // it.
                    if (builder == null) {
                        builder = new FontFamily.Builder(fontBuild);
                    } else {
                        builder.addFont(fontBuild);
                    }
                } catch (IOException ignored) {
                }
            }
            // Null when no entry produced a font, including when entries is empty.
            if (builder == null) {
                return null;
            }
            FontFamily fontFamilyBuild = builder.build();
            return new Typeface.CustomFallbackBuilder(fontFamilyBuild).setStyle(findBestFont(fontFamilyBuild, styleFlags).getStyle()).build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final Typeface createFromFontInfoArray(Context context, FontInfo[] fonts, int styleFlags) {
        ContentResolver contentResolver = context.getContentResolver();
        FontFamily.Builder builder = null;
        try {
            for (FontInfo fontInfo : fonts) {
                try {
                    // Opened read-only. A null descriptor skips this font, and an IOException from
                    // opening or building also only skips it.
                    ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(fontInfo.uri, "r", null);
                    if (descriptor == null) {
                        continue;
                    }
                    try {
                        Font fontBuild = new Font.Builder(descriptor).setWeight(fontInfo.weight).setSlant(fontInfo.italic ? 1 : 0).setTtcIndex(fontInfo.ttcIndex).build();
                        if (builder == null) {
                            builder = new FontFamily.Builder(fontBuild);
                        } else {
                            builder.addFont(fontBuild);
                        }
                    } catch (Throwable th) {
                        try {
                            descriptor.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                    descriptor.close();
                } catch (IOException ignored) {
                }
            }
            if (builder == null) {
                return null;
            }
            FontFamily fontFamilyBuild = builder.build();
            return new Typeface.CustomFallbackBuilder(fontFamilyBuild).setStyle(findBestFont(fontFamilyBuild, styleFlags).getStyle()).build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final Typeface createFromResource(Context context, Resources resources, int resId, String str, int style) {
        try {
            // str and style are unused; the single font's own style becomes the typeface style.
            Font fontBuild = new Font.Builder(resources, resId).build();
            FontFamily fontFamilyBuild = new FontFamily.Builder(fontBuild).build();
            return new Typeface.CustomFallbackBuilder(fontFamilyBuild).setStyle(fontBuild.getStyle()).build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final Typeface createFromStream(Context context, InputStream inputStream) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final FontInfo findFontInfo(int style, FontInfo[] fonts) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }
}
