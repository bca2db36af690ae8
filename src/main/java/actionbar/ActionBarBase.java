package actionbar;

/**
 * The action bar an activity's CompatDelegate holds.
 */
public abstract class ActionBarBase {
    /** Rebuilds the options menu this action bar shows. */
    public abstract void invalidateOptionsMenu();

    /** Collapses an expanded action view; false when there is none. */
    public abstract boolean collapseActionView();

    /** Drops what this action bar registered, before another replaces it. */
    public void release() {
    }
}
