/*
 * Declares what HomeAct delegates to its presenter beyond the common setup: fragment changes,
 * alarm and flight-mode toggles driven by image icons, help screens, back handling, sound
 * playback, and a timer that takes minutes and an interval and reports through a seek-bar
 * callback.
 */
package dorrimex.babysleep.modules.main;

import android.app.Activity;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import dorrimex.babysleep.modules.common.CommonPresenter;
import dorrimex.babysleep.utilities.DialogListener;

public interface HomePresenter extends CommonPresenter {
    public void changeFragment(Fragment fragment, String strTAG);

    public void alarmMode(ImageView imgvwIcon);

    public void flightMode(ImageView imgvwIcon);

    public void showHelpScreen(Activity activity, Toolbar toolbar, View... views);

    /**
     * HomeAct calls this only when the fragment back stack holds one entry or none.
     */
    public void handleBackPress(DrawerLayout drawer, CoordinatorLayout coordinatorLayout);

    void handleSoundDuration(DialogListener listener);

    public void startPlayer(int iRawFile);

    public void stopPlayer();

    public void updateTimer(long minutes, int interval, UpdateSeekBar listener);

    public void cancelTimer();

}
