package dorrimex.babysleep.modules.base;

import android.os.Bundle;

/**
 * Callbacks driven by BasePresenterImplementor, which calls the bind methods before renderBaseUI,
 * in that order.
 */
public interface BaseView {
    /**
     * Method responsible for initializing Base objects.
     */
    void initializeBaseObjects(Bundle bnlSavedInstanceState);

    /**
     * Method responsible for binding UI components.
     */
    void bindBaseUIComponents();

    /**
     * Method responsible for binding listeners on UI components.
     */
    void bindUIListenersToBaseComponents();

    /**
     * Method to render the base UI with the given layout.
     */
    void renderBaseUI(int iLayoutID);
}
