/*
 * Serves as a SearchView query listener when MainActivity is the owner, and as a typeface factory
 * whose methods all return null until a subclass overrides them. Submitting a query does nothing
 * here; each text change instead navigates to a new FirstFragment with the query as its argument.
 * The one-argument constructor leaves owner null, which suits the typeface role, while the search
 * callbacks need owner to be an Activity.
 */
package merged;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.appcompat.widget.SearchView;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import java.io.InputStream;

import altelix.app.realestate.R;
import fontprovider.FontInfo;
import fontres.FontFamilyFilesEntry;

/**
 * One class for several roles: action 28 is MainActivity's search listener, and action 6 the base
 * of TypefaceApi29Helper, whose overrides build the typefaces.
 */
public class MultiCallback implements SearchView.OnQueryTextListener {
    public final Object owner;
    public final int action;

    public MultiCallback(Object owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    public MultiCallback(int action) {
        this(null, action);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // false lets the SearchView handle submit in its default way, since onQueryTextChange
        // already updates the list on every keystroke.
        return false;
    }

    /**
     * Shows FirstFragment again with the query as its "PARAM", in place of the one shown. An empty
     * query lists every row.
     */
    @Override
    public boolean onQueryTextChange(String query) {
        Bundle args = new Bundle();
        args.putString("PARAM", query);
        // setPopUpTo with inclusive true removes the FirstFragment on screen before the new one is
        // pushed, so typing "12" and then "123" leaves one FirstFragment on the back stack, not
        // one per keystroke.
        Navigation.findNavController((Activity) owner, R.id.nav_host_fragment).navigate(R.id.FirstFragment, args,
                new NavOptions.Builder().setPopUpTo(R.id.FirstFragment, true).build());
        return true;
    }

    /** Each typeface method below gives null, no typeface, unless a subclass builds one. */
    public Typeface createFromFontInfo(Context context, FontFamilyFilesEntry familyEntry, Resources resources, int styleFlags) {
        return null;
    }

    public Typeface createFromFontInfoArray(Context context, FontInfo[] fonts, int styleFlags) {
        return null;
    }

    public Typeface createFromResource(Context context, Resources resources, int resId, String path, int style) {
        return null;
    }

    public Typeface createFromStream(Context context, InputStream inputStream) {
        return null;
    }

    public FontInfo findFontInfo(int style, FontInfo[] fonts) {
        return null;
    }
}
