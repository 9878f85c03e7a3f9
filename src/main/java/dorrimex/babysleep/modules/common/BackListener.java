package dorrimex.babysleep.modules.common;

/**
 * Interface for Fragment Stack implementation.
 *
 */

public interface BackListener {
    /**
     *  Called when back is pressed while a fragment is shown.
     */
    void onBackPressedFragment();
}
