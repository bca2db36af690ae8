/*
 * Converts locale lists between LocaleListCompat and the platform LocaleList through their
 * language-tag strings, and applies them to a Configuration or as the default.
 */
package app.compat;

import android.content.res.Configuration;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

public abstract class LocaleCompat {

    public static void applyLocales(Configuration configuration, LocaleListCompat locales) {
        configuration.setLocales(LocaleList.forLanguageTags(locales.toLanguageTags()));
    }

    public static void setDefaultLocales(LocaleListCompat locales) {
        LocaleList.setDefault(LocaleList.forLanguageTags(locales.toLanguageTags()));
    }

    public static LocaleListCompat fromConfiguration(Configuration config) {
        return LocaleListCompat.forLanguageTags(config.getLocales().toLanguageTags());
    }

    /**
     * Copies source's locales into dest only when they differ from base's, setting both the locale
     * list and the single locale field; equal lists leave dest untouched. For example, base en-US
     * with source fr-FR gives dest fr-FR.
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
