package dorrimex.babysleep.modules.common;

/**
 * View interface driven by {@link CommonPresenterImplementor}.
 */

public interface CommonView {
    /**
     * To show loader.
     */
    public void showLoader();

    /**
     * To hide loader.
     */
    public void hideLoader();

    /**
     * Method responsible for initializing objects.
     */
    public void initializeObjects();

    /**
     * CommonPresenterImplementor calls this before bindUIListenersToComponents.
     */
    public void bindUIComponents();

    /**
     * Called after bindUIComponents, so the bound views already exist.
     */
    public void bindUIListenersToComponents();

}
