package dorrimex.babysleep.modules.main;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import dorrimex.babysleep.modules.common.CommonView;

/**
 * Implemented by the home screen. The presenter calls it only when the view reference is not null.
 */
public interface HomeView extends CommonView {

    /**
     * Switch from one activity to other activity
     *
     * @param activity The target activity to switch
     */
    void performActivityTransaction(AppCompatActivity activity);

    /**
     * Switch from one fragment to other fragment
     *
     * @param fragment The target fragment to switch
     * @param TAG      The target fragment's TAG to identify the current fragment
     */
    void performFragmentTransaction(Fragment fragment, String TAG);

    /**
     * Triggers the application to close
     */
    void closeApplication();
}
