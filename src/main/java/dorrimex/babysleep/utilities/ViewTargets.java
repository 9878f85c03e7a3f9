package dorrimex.babysleep.utilities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import com.github.amlcurran.showcaseview.targets.ViewTarget;

/**
 * Help-overlay targets for views that the toolbar creates itself.
 */
public class ViewTargets {

    /**
     * @return a target on the toolbar's navigation button (the drawer toggle)
     * @throws MissingViewException when the toolbar has no navigation button
     */
    public static ViewTarget navigationButtonViewTarget(Toolbar toolbar) throws MissingViewException {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                return new ViewTarget(child);
            }
        }
        throw new MissingViewException();
    }

    public static class MissingViewException extends Exception {
    }
}
