package dorrimex.babysleep.modules.base;

import android.os.Bundle;

/**
 * Presenter for base activity setup; BasePresenterImplementor passes each call on to its BaseView.
 */
public interface BasePresenter {
    /**
     * Method responsible for initializing base objects.
     */
    void initializeBaseActivityObjects(Bundle bndlSavedInstanceState);

    /**
     * Method responsible for binding base UI components.
     */
    void initializeBaseActivityComponents(int iLayoutID);

    /**
     * Method is called on Activity's onDestroy.
     */
    void onDestroy();
}
