/*
 * Relays setup requests to a CommonView supplied at construction, and skips every call when that
 * view is null; onDestroy does nothing.
 */
package dorrimex.babysleep.modules.common;

public class CommonPresenterImplementor implements CommonPresenter{


    /**
     * Instance of CommonView
     */
    private CommonView commonView;

    public CommonPresenterImplementor(CommonView commonView) {
        this.commonView = commonView;
    }


    /**
     * Components are bound before listeners are attached to them.
     */
    @Override
    public void initializeBaseActivityComponents() {
        if (commonView != null) {
            commonView.bindUIComponents();
            commonView.bindUIListenersToComponents();
        }
    }

    @Override
    public void initializeBaseActivityObjects() {
        if (commonView != null) {
            commonView.initializeObjects();
        }
    }

    @Override
    public void onDestroy() {

    }
}
