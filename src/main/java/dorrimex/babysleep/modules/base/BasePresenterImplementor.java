/*
 * Forwards base-screen setup calls to a BaseView fixed at construction, and skips each call when
 * that view is null.
 */
package dorrimex.babysleep.modules.base;

import android.os.Bundle;

public class BasePresenterImplementor implements BasePresenter {
    /**
     * Instance of BaseView
     */
    private BaseView baseView;

    public BasePresenterImplementor(BaseView bv) {
        baseView = bv;
    }

    /**
     * Components are bound and their listeners attached before the UI is rendered with the layout
     * ID, in that order.
     */
    @Override
    public void initializeBaseActivityComponents(int iLayoutID) {
        if (baseView != null) {
            baseView.bindBaseUIComponents();
            baseView.bindUIListenersToBaseComponents();
            baseView.renderBaseUI(iLayoutID);
        }
    }

    @Override
    public void initializeBaseActivityObjects(Bundle bnlSavedInstanceState) {
        if (baseView != null) {
            baseView.initializeBaseObjects(bnlSavedInstanceState);
        }
    }


    @Override
    public void onDestroy() {

    }
}
