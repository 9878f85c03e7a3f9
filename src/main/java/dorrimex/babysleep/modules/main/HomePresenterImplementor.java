package dorrimex.babysleep.modules.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.Target;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

import java.util.Timer;
import java.util.TimerTask;

import dorrimex.babysleep.R;
import dorrimex.babysleep.utilities.Constants;
import dorrimex.babysleep.utilities.DialogListener;
import dorrimex.babysleep.utilities.SharedPreference_Utils;
import dorrimex.babysleep.utilities.Utilities;
import dorrimex.babysleep.utilities.ViewTargets;

/**
 * Presenter for the home screen. It plays one looping sound at a time and runs a countdown that
 * stops the sound after the chosen duration. It also drives the first-launch help overlay and the
 * press-back-twice exit.
 */
public class HomePresenterImplementor implements HomePresenter {

    // All the dependencies
    Context context; //Holds the reference of context
    HomeView homeView; //Holds the reference of homeView
    Utilities utilities; //Holds the reference of utilities
    SharedPreference_Utils preference_utils; //Holds the reference of preference_utils
    MediaPlayer mediaPlayer; //Holds the reference of mediaPlayer
    Timer timer; //Holds the reference of timer
    TimerTask timerTask; //Holds the reference of timerTask
    final Handler handler = new Handler(); //Holds the reference of handler
    /**
     * Cleared 4 seconds after being set, or when the app closes.
     */
    boolean bBack = false; //Whether back was pressed once recently
    private ShowcaseView showcaseView; //Holds the reference of showcaseView
    private int counter = 0; //Holds the current help screen step
    /**
     * Counter writes this on every tick and stopPlayer clears it, so a new countdown resumes from
     * the time already played.
     */
    private long millisPlayed = 0; //Holds the milliseconds already played
    Counter counterPlayer; //Holds the reference of counterPlayer

    /**
     * Constructor of the class
     *
     * @param context  Holds the context
     * @param homeView Holds the homeView
     */
    HomePresenterImplementor(Context context, HomeView homeView) {
        this.context = context;
        this.homeView = homeView;
        this.utilities = new Utilities(this.context);
        this.preference_utils = new SharedPreference_Utils(context);

    }

    /**
     * @param iRawFile this method takes int Sound raw file.
     *                 and plays that sound in a loop until it is stopped.
     */
    @Override
    public void startPlayer(int iRawFile) {
        // A playing sound has its countdown cancelled before it is stopped. stopPlayer clears
        // millisPlayed, so the new sound's countdown starts from zero.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                cancelTimer();
                stopPlayer();
            }
        }

        // Starting the player does not start the countdown; updateTimer has to be called after
        // this.
        mediaPlayer = MediaPlayer.create(context, iRawFile);
        mediaPlayer.setLooping(true);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.reset();
            }
        });
        mediaPlayer.start();
    }


    /**
     * This method will stop play of already playing Sound.
     */
    @Override
    public void stopPlayer() {
        if (mediaPlayer != null) {
            // The released player cannot be reused, so the reference is dropped and further calls
            // do nothing while it is null.
            mediaPlayer.release();
            mediaPlayer = null;
            millisPlayed = 0;
        }
    }

    /**
     * Shows the help overlay on first launch and walks through the controls on each click
     *
     * @param activity Holds the reference of activity
     * @param toolbar  Holds the reference of toolbar
     * @param view     Holds the reference of view
     */
    @Override
    public void showHelpScreen(Activity activity, Toolbar toolbar, View... view) {
        // Shown only while the stored flag is 0. The flag is set to 1 before the overlay is built,
        // so the overlay appears once even if it is left early.
        if (preference_utils.getPrefInt(Constants.INT_LAUNCH) == 0) {
            preference_utils.setSharedPref(Constants.INT_LAUNCH, 1);

            // Needs at least four views, in this order: the do-not-disturb target, the
            // airplane-mode target, the play button and the duration text.
            showcaseView = new ShowcaseView.Builder(activity)
                    .withMaterialShowcase()
                    .setTarget(new ViewTarget(view[0]))
                    .setStyle(R.style.CustomShowcaseTheme2)
                    .setContentTitle("Do Not Disturb")
                    .setContentText("We recommend to put your mobile on Do Not Disturb mode, so that your phone does not rings when your baby is sleeping.")
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each click shows the step for the current counter value and then
                            // increments it. Step 5 hides the overlay.
                            switch (counter) {
                                case 0:
                                    showcaseView.setShowcase(new ViewTarget(view[1]), true);
                                    showcaseView.setContentTitle("Airplane Mode");
                                    showcaseView.setContentText("We recommend to put your mobile on Airplane Mode, so that Internet and calls are OFF when your baby sleeps.");
                                    break;
                                case 1:
                                    ViewTarget navigationButtonViewTarget = null;
                                    try {
                                        navigationButtonViewTarget = ViewTargets.navigationButtonViewTarget(toolbar);
                                    } catch (ViewTargets.MissingViewException e) {
                                        e.printStackTrace();
                                    }
                                    showcaseView.setShowcase(navigationButtonViewTarget, true);
                                    showcaseView.setContentTitle("Menu");
                                    showcaseView.setContentText("Explore more here!");
                                    break;

                                case 2:
                                    showcaseView.setShowcase(new ViewTarget(view[2]), true);
                                    showcaseView.setContentTitle("Play Lullaby");
                                    showcaseView.setContentText("Tap to play Lullaby. Explore more controls!");
                                    break;
                                case 3:
                                    showcaseView.setShowcase(new ViewTarget(view[3]), true);
                                    showcaseView.setContentTitle("Durations");
                                    showcaseView.setContentText("Tap and set duration for your App to play the Lullaby");
                                    break;
                                case 4:
                                    // The last step has no target and relabels the button as
                                    // close.
                                    showcaseView.setTarget(Target.NONE);
                                    showcaseView.setContentTitle("Flip Right for Next Lullaby, Flip Left for Previous Lullaby.");
                                    showcaseView.setContentText("");
                                    showcaseView.setButtonText(context.getString(R.string.close));
                                    break;
                                case 5:
                                    showcaseView.hide();
                                    counter = 0;

                                    break;
                            }

                            counter++;
                        }
                    })
                    .build();
            showcaseView.setButtonText(context.getString(R.string.next));
        }
    }

    /**
     * @param fragment Holds the fragment
     * @param TAG      Holds the TAG for fragment identification
     */
    @Override
    public void changeFragment(Fragment fragment, String TAG) {
        // The loader is shown and hidden around the transaction; with no view, nothing happens.
        if (homeView != null) {
            homeView.showLoader();
            homeView.performFragmentTransaction(fragment, TAG);
            homeView.hideLoader();
        }
    }

    /**
     * It handles the backpressed. It asks for confirmation before closing the app
     *
     * @param drawer            Holds the DrawerLayout
     * @param coordinatorLayout Holds the CoordinatorLayout
     */
    @Override
    public void handleBackPress(DrawerLayout drawer, CoordinatorLayout coordinatorLayout) {

        // An open drawer consumes the press without arming the exit.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);

        } else if (homeView != null) {
            // The first press only warns and arms the exit. A second press within 4 seconds
            // cancels the countdown, stops playback and closes the app.
            if (!bBack) {
                utilities.snackBarDialog(context.getResources().getString(R.string.exit_application), coordinatorLayout);
                bBack = true;
                prepareBackNav();
            } else {

                cancelTimer();
                stopPlayer();
                homeView.closeApplication();
                bBack = false;
            }
        }
    }

    /**
     * The method take the input  Sound Duration and intervals and
     * Update the subscribes handlers about total time played and the remaining time by sound
     *
     * @param minutes  Holds the sound Duration
     * @param interval Holds the interval
     * @param skbar    Holds the reference of UpdateSeekBar
     */
    @Override
    public void updateTimer(long minutes, int interval, UpdateSeekBar skbar) {
        // Nothing starts unless a sound is playing, so startPlayer must run first.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                // Example: 30 minutes with 600,000 ms already played gives
                // 1,800,000 - 600,000 = 1,200,000 ms left. If nothing is left, CountDownTimer
                // finishes at once and stops the player.
                long time = (minutes * 60 * 1000) - millisPlayed;
                counterPlayer = new Counter(time, interval, minutes * 60 * 1000, skbar);
                counterPlayer.start();
            }
        }

    }

    /**
     * Cancel the Running timer.
     */
    @Override
    public void cancelTimer() {
        // The counter stays referenced after cancel, and millisPlayed keeps the value from its
        // last tick.
        if (counterPlayer != null) {
            counterPlayer.cancel();
        }
    }

    /**
     * Resets the back-press flag after a delay
     */
    private void prepareBackNav() {
        // 4000 ms is the window for the second back press.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bBack = false;
            }
        }, 4000);

    }

    /**
     * @param imgflightmode takes in imgflightmode
     *                      This method will  redirect to flight Mode
     */
    @Override
    public void flightMode(ImageView imgflightmode) {
        Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
        context.startActivity(intent);
    }

    /**
     * @param imgalarmMode takes in imgalarmMode
     *                     This method will redirect to sound Mode
     */
    @Override
    public void alarmMode(ImageView imgalarmMode) {
        Intent intent = new Intent(android.provider.Settings.ACTION_SOUND_SETTINGS);
        context.startActivity(intent);
    }

    /**
     * Shows the duration list dialog and reports the choice to the DialogListener
     */
    @Override
    public void handleSoundDuration(DialogListener listener) {
        utilities.showListDialog(context.getString(R.string.duration_text), "Cancel", context.getResources().getStringArray(R.array.pref_duration), listener);
    }

    @Override
    public void initializeBaseActivityComponents() {

    }

    @Override
    public void initializeBaseActivityObjects() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * The class will  Update the seekBar to the remaining time
     */
    public class Counter extends CountDownTimer {

        long totalTime = 0;
        UpdateSeekBar seekbar;

        public Counter(long millisInFuture, long countDownInterval, long totalTime, UpdateSeekBar skbar) {
            super(millisInFuture, countDownInterval);
            this.totalTime = totalTime;
            this.seekbar = skbar;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Progress is measured against the full duration, not the remaining part. Example:
            // 1,800,000 ms total with 1,200,000 ms left means 600,000 ms played.
            millisPlayed = totalTime - millisUntilFinished;
            seekbar.updateSeekbar(totalTime, millisPlayed);
        }

        @Override
        public void onFinish() {
            // Reaching the end releases the player and clears millisPlayed.
            stopPlayer();
        }
    }
}
