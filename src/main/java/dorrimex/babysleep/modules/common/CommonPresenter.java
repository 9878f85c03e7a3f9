package dorrimex.babysleep.modules.common;

/**
 * Interface implemented by {@link CommonPresenterImplementor}.
 */
public interface CommonPresenter {

    /**
     * To bind all the Base Activity's UI elements.
     */
    public void initializeBaseActivityComponents();

    /**
     * To initialize  objects.
     */
    public void initializeBaseActivityObjects();

    /**
     * Method is called on Activity's onDestroy.
     */
    public void onDestroy();
}
