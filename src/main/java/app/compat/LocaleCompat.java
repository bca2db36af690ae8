package app.compat;

import android.content.res.Configuration;
import android.os.LocaleList;

import g0.j_2;

public abstract class LocaleCompat {

    public static void applyLocales(Configuration configuration, j_2 locales) {
        configuration.setLocales(LocaleList.forLanguageTags(locales.a.a()));
    }

    public static void setDefaultLocales(j_2 locales) {
        LocaleList.setDefault(LocaleList.forLanguageTags(locales.a.a()));
    }

    public static j_2 fromConfiguration(Configuration config) {
        return j_2.b(config.getLocales().toLanguageTags());
    }

    /**
     * Writes to dest only when source's locales differ from base's, copying dest.locale along with
     * the list. With equal lists, dest is left untouched.
     */
    public static void copyLocalesIfChanged(Configuration base, Configuration source, Configuration dest) {
        LocaleList oldLocales = base.getLocales();
        LocaleList newLocales = source.getLocales();
        if (!JobInfoCompat.localeListEquals(newLocales, oldLocales)) {
            dest.setLocales(newLocales);
            dest.locale = source.locale;
        }
    }
}
