package altelix.app.realestate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.FontFamily;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import font.compat.ReflectiveTypefaceApi28;
import font.compat.TypefaceApi29Helper;
import fontprovider.FontInfo;
import fontres.FontFamilyFilesEntry;
import fontres.FontFileEntry;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FontTest {
    /**
     * The path is relative to the working directory, so tests must run from the module root; both
     * the provider and the API 28 test read this file.
     */
    private static final File FONT = new File("src/main/res/font/dejavu_sans_mono_oblique.ttf");
    private final Context context = RuntimeEnvironment.getApplication();
    private final TypefaceApi29Helper helper = new TypefaceApi29Helper();

    /** Serves the font for every path but "missing", for which it gives no descriptor. */
    public static class FontProvider extends ContentProvider {
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return uri.getPath().equals("/missing") ? null : ParcelFileDescriptor.open(FONT, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void familyEntriesGiveTheClosestStyle() {
        int font = R.font.dejavu_sans_mono_oblique;
        // Both entries name the same file and differ only in declared weight, so the weight of the
        // result shows which entry was picked.
        FontFamilyFilesEntry family = new FontFamilyFilesEntry(new FontFileEntry[] {
                new FontFileEntry(font, 400, false, 0, null), new FontFileEntry(font, 700, false, 0, null)});
        // Typeface.BOLD picks the 700 entry and NORMAL picks the 400 one.
        Typeface bold = helper.createFromFontInfo(context, family, context.getResources(), Typeface.BOLD);
        assertEquals(700, bold.getWeight());
        Typeface regular = helper.createFromFontInfo(context, family, context.getResources(), Typeface.NORMAL);
        assertEquals(400, regular.getWeight());
        // A family with no entries yields null rather than a typeface.
        assertNull(helper.createFromFontInfo(context, new FontFamilyFilesEntry(new FontFileEntry[0]), context.getResources(), 0));
        assertNotNull(helper.createFromResource(context, context.getResources(), font, null, 0));
    }

    @Test
    public void providerResultsSkipAMissingDescriptor() {
        // Registers FontProvider under the authority fonts, so the URIs below resolve to it.
        Robolectric.setupContentProvider(FontProvider.class, "fonts");
        FontInfo[] fonts = {new FontInfo(Uri.parse("content://fonts/missing"), 0, 700, false),
                new FontInfo(Uri.parse("content://fonts/mono"), 0, 300, true)};
        // BOLD would favour the 700 entry, but its descriptor is null and it is skipped, so the
        // result comes from the 300 italic entry.
        Typeface typeface = helper.createFromFontInfoArray(context, fonts, Typeface.BOLD);
        assertEquals(300, typeface.getWeight());
        assertTrue(typeface.isItalic());
        assertThrows(RuntimeException.class, () -> helper.createFromStream(context, new ByteArrayInputStream(new byte[0])));
    }

    private static ByteBuffer direct(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        // flip() sets the position to 0 and the limit to the length, so the whole font is readable
        // from the start.
        buffer.put(bytes).flip();
        return buffer;
    }

    @Test
    public void reflectiveApi28BuildsFromAPlatformFamily() throws Exception {
        FontFamily family = new FontFamily();
        assertTrue(family.addFontFromBuffer(direct(Files.readAllBytes(FONT.toPath())), 0, null, 400, 0));
        // The family must be frozen after its last add before a typeface can be made from it.
        assertTrue(family.freeze());
        assertNotNull(new ReflectiveTypefaceApi28().createFromFamilies(family));
    }
}
