/*
 * Adds nothing to CoordinatorLayout.LayoutParams beyond a width-and-height constructor, which
 * takes pixels or MATCH_PARENT and WRAP_CONTENT.
 */
package layout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * CoordinatorLayout's own layout parameters, whose gravity places a child in the layout.
 */
public class CoordinatorParams extends CoordinatorLayout.LayoutParams {
    public CoordinatorParams(int width, int height) {
        super(width, height);
    }
}
