/*
 * Looks up android.graphics.FontFamily once, in the constructor, and asks the subclass for the
 * method that makes a typeface from it. When the class or the method is missing, both fields stay
 * null, so subclass code must check them before use.
 */
package font.compat;

import android.graphics.Typeface;

import java.lang.reflect.Method;

/**
 * Builds typefaces through the platform's hidden android.graphics.FontFamily. familyClass and
 * createFromFamiliesMethod are null where the platform lacks either.
 */
public abstract class ReflectiveTypefaceBase {
    public final Class familyClass;
    public final Method createFromFamiliesMethod;

    public ReflectiveTypefaceBase() {
        Class cls;
        Method method;
        try {
            cls = Class.forName("android.graphics.FontFamily");
            // Called from this constructor before the subclass constructor body runs, so an
            // override must not rely on the subclass's own fields.
            method = getCreateFromFamiliesMethod(cls);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            // Both fields are nulled together, so a missing method also leaves familyClass null
            // even when the class was found.
            cls = null;
            method = null;
        }
        familyClass = cls;
        createFromFamiliesMethod = method;
    }

    /** A typeface from one android.graphics.FontFamily. */
    public abstract Typeface createFromFamilies(Object family);

    public abstract Method getCreateFromFamiliesMethod(Class cls) throws NoSuchMethodException;
}
