/*
 * Application subclass whose lifecycle overrides each only call the superclass, so behavior
 * matches the default Application; the overrides are final, so no further subclass can change
 * them.
 */
package altelix.app.realestate;

import android.app.Application;
import android.content.Context;

public class SquareMetersApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
