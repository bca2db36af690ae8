/*
 * Builds a Typeface through Typeface's non-public createFromFamiliesWithDefault method, found by
 * reflection. getCreateFromFamiliesMethod resolves it for an array of the given family class, a
 * String and two ints, and makes it accessible. createFromFamilies wraps one family object in such
 * an array and calls it statically with "sans-serif" and -1, -1.
 */
package font.compat;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveTypefaceApi28 extends ReflectiveTypefaceBase {
    public ReflectiveTypefaceApi28() {
    }

    @Override
    public final Typeface createFromFamilies(Object obj) {
        try {
            Object families = Array.newInstance(this.familyClass, 1);
            Array.set(families, 0, obj);
            return (Typeface) this.createFromFamiliesMethod.invoke(null, families, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Method getCreateFromFamiliesMethod(Class cls) throws NoSuchMethodException {
        Class<Typeface> typefaceClass = Typeface.class;
        Object families = Array.newInstance(cls, 1);
        Class[] paramTypes = new Class[4];
        paramTypes[0] = families.getClass();
        paramTypes[1] = String.class;
        Class intType = Integer.TYPE;
        paramTypes[2] = intType;
        paramTypes[3] = intType;
        Method declaredMethod = typefaceClass.getDeclaredMethod("createFromFamiliesWithDefault", paramTypes);
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
