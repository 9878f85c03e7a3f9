/*
 * Shows the lullaby player: a FlipView pages through the sounds from SoundData, and a
 * FABRevealLayout switches between a main view (title and chosen duration) and a player view (seek
 * bar, previous, stop, next). A tap on the floating button asks the HomePresenter to play the
 * current sound and to start a countdown for the stored number of minutes. The presenter reports
 * each tick back through updateSeekbar, which turns it into a percentage for the seek bar. A
 * duration picked in the list dialog comes back through onItemClicked and is saved to shared
 * preferences. setPresenter must run before any click reaches the presenter.
 */
package dorrimex.babysleep.modules.main.fragments;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.truizlop.fabreveallayout.FABRevealLayout;
import com.truizlop.fabreveallayout.OnRevealChangeListener;

import java.util.ArrayList;

import dorrimex.babysleep.R;
import dorrimex.babysleep.modules.base.BaseAct;
import dorrimex.babysleep.modules.common.BackListener;
import dorrimex.babysleep.modules.data.SoundData;
import dorrimex.babysleep.modules.data.SoundDetails;
import dorrimex.babysleep.modules.main.HomeAct;
import dorrimex.babysleep.modules.main.HomeAdapter;
import dorrimex.babysleep.modules.main.HomePresenter;
import dorrimex.babysleep.modules.main.UpdateSeekBar;
import dorrimex.babysleep.utilities.Constants;
import dorrimex.babysleep.utilities.DialogListener;
import dorrimex.babysleep.utilities.SharedPreference_Utils;
import dorrimex.babysleep.utilities.Utilities;

import se.emilsjolander.flipview.FlipView;

public class HomeFragment extends Fragment implements BackListener, FlipView.OnFlipListener, View.OnClickListener, DialogListener, UpdateSeekBar {

    // All the dependent variables
    private TextView titleText,
            songTitleText,
            txtvwDuration;
    private ImageView next,
            prev,
            stop;
    private FloatingActionButton fab;
    private HomePresenter presenter;
    private FlipView flipView;
    private FABRevealLayout fabRevealLayout;
    HomeAdapter homeAdapter; //Holds the reference of homeAdapter
    private SeekBar skBarProgress; //Holds the seekbar

    /**
     * Static, so all instances share it, but onCreate sets it back to 0, so each new fragment
     * starts on the first sound.
     */
    static int iPosition = 0; //Holds the current sound position
    ArrayList<SoundDetails> alSounds; //Holds the arralist
    SoundData soundData; //Holds the soundData
    private SharedPreference_Utils preference; //Holds the reference of preference
    private int iDuration = 0; //Holds the reference of iDuration
    Utilities utilities; //Holds the reference of utilities
    private String strDuration = ""; //Holds the reference of strDuration
    View view; //Holds the reference of view
    /**
     * Minute values in the same order as the pref_duration labels shown in the dialog, so the
     * index of the tapped label selects its minutes.
     */
    int[] arrDuration; //Holds the reference of arrDuration
    private final Handler handler = new Handler(); //Holds the handler that posts the help screen

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iPosition = 0;
        utilities = new Utilities(getActivity());
        soundData = new SoundData(getActivity());
        preference = new SharedPreference_Utils(getActivity());
        // Only a placeholder; setAdapter replaces it with the list from SoundData before
        // manageData first reads it.
        alSounds = new ArrayList<SoundDetails>();
        arrDuration = getContext().getResources().getIntArray(R.array.pref_duration_int);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable final Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.frag_home, container, false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no presenter yet, nothing is scheduled; the presenter itself shows the overlay only
        // on first launch.
        if (presenter != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The views are passed in the order the help steps target them: the alarm
                    // icon, then flight mode, the fab and the duration text, while the toolbar
                    // supplies the menu step. The host must be a HomeAct.
                    presenter.showHelpScreen(getActivity(), ((HomeAct) getActivity()).toolbar, ((HomeAct) getActivity()).imgvwAlarms, ((HomeAct) getActivity()).imgvwFlightmode, fab, txtvwDuration);
                }
            }, 1000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A help screen not yet shown is posted again by the next onStart.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Sets up the views, the adapter and the reveal listener
     */
    @Override
    public void onViewCreated(View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseAct) getActivity()).setDrawerState(true, this);
        // The order matters: setupView finds the views that setAdapter and manageData use, and
        // setAdapter fills alSounds before manageData reads it.
        setupView(view);
        setAdapter();
        configureFABReveal();
        manageData(iPosition);

    }

    /**
     * @param iPos Holds the Position int
     *             Manages the data onScroll
     */
    private void manageData(int iPos) {
        // Both title views show the same name; an index outside alSounds throws.
        titleText.setText(alSounds.get(iPos).getStrSoundName());
        songTitleText.setText(alSounds.get(iPos).getStrSoundName());
    }


    /**
     * Configures the reveal change listener
     */
    private void configureFABReveal() {
        fabRevealLayout.setOnRevealChangeListener(new OnRevealChangeListener() {
            @Override
            public void onMainViewAppeared(FABRevealLayout fabRevealLayout, View mainView) {
                showMainViewItems();
            }

            @Override
            public void onSecondaryViewAppeared(FABRevealLayout fabRevealLayout, View secondaryView) {
                showSecondaryViewItems();
            }
        });
    }

    /**
     * animation for primaryViews
     */
    private void showMainViewItems() {
        // The start delays, in ms, stagger the pop-in so the views appear one after another.
        scale(titleText, 50);
        scale(txtvwDuration, 150);

    }

    /**
     * animation for secondaryViews
     */
    private void showSecondaryViewItems() {
        scale(skBarProgress, 0);
        animateSeekBar(skBarProgress);
        scale(songTitleText, 100);
        scale(prev, 150);
        scale(stop, 100);
        scale(next, 200);

    }

    /**
     * @param view      Holds the view
     * @param iDuration Holds the start delay
     */
    private void scale(View view, long iDuration) {
        // Each view grows from zero to full size over 500 ms, overshooting a little, after the
        // given delay.
        view.setScaleX(0);
        view.setScaleY(0);
        view.animate()
                .scaleX(1)
                .scaleY(1)
                .setDuration(500)
                .setStartDelay(iDuration)
                .setInterpolator(new OvershootInterpolator())
                .start();
    }

    /**
     * @param seekBar Holds the Seekbar
     *                animation for SeekBar
     */
    private void animateSeekBar(SeekBar seekBar) {

        // Sweeps the progress from 15 down to 0 over 300 ms; the countdown's ticks then set the
        // real value.
        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(seekBar, "progress", 15, 0);
        progressAnimator.setDuration(300);
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        progressAnimator.start();
    }

    /**
     * Sets the adapter
     */
    private void setAdapter() {
        soundData = new SoundData(getActivity());
        alSounds = soundData.getSoundData();
        homeAdapter = new HomeAdapter(getActivity(), alSounds);
        flipView.setAdapter(homeAdapter);
        // Restores the page kept in iPosition.
        flipView.flipTo(iPosition);
    }


    /**
     * Sets up the views
     *
     * @param view Holds the view
     */
    private void setupView(View view) {
        flipView = view.findViewById(R.id.fvc_Home);
        fabRevealLayout = view.findViewById(R.id.fab_reveal_layout);
        titleText = view.findViewById(R.id.album_title_text);
        txtvwDuration = view.findViewById(R.id.xtxtvwDuration);
        skBarProgress = view.findViewById(R.id.song_progress_bar);
        songTitleText = view.findViewById(R.id.song_title_text);
        prev = view.findViewById(R.id.previous);
        stop = view.findViewById(R.id.stop);
        next = view.findViewById(R.id.next);
        fab = view.findViewById(R.id.xfab);

        // A stored value of 0 counts as no choice yet, so the default label and the first entry of
        // arrDuration are saved first.
        if (preference.getPrefInt(Constants.INT_DURATION) == 0) {
            preference.setSharedPref(Constants.STR_DURATION, getString(R.string.duration));
            preference.setSharedPref(Constants.INT_DURATION, arrDuration[0]);
        }
        iDuration = preference.getPrefInt(Constants.INT_DURATION);
        strDuration = preference.getPrefString(Constants.STR_DURATION);
        txtvwDuration.setText(strDuration);
        // Every control is routed to this fragment's onClick, which tells them apart by reference.
        flipView.setOnFlipListener(this);
        fabRevealLayout.setOnClickListener(this);
        prev.setOnClickListener(this);
        stop.setOnClickListener(this);
        next.setOnClickListener(this);
        fab.setOnClickListener(this);
        txtvwDuration.setOnClickListener(this);

    }

    /**
     * onClick calls the presenter with no null check, so this must run before the user can tap.
     */
    public void setPresenter(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBackPressedFragment() {
        getActivity().onBackPressed();
    }

    @Override
    public void onFlippedToPage(FlipView v, int position, long id) {
        // Keeps iPosition in step with swipes, so next, prev and the fab act on the page in view.
        iPosition = position;
        manageData(iPosition);
        showMainViewItems();
    }

    @Override
    public void onClick(View v) {
        if (v == next) {
            // Movement stops at the first and last sound, with no wrapping around.
            if (iPosition < alSounds.size() - 1) {
                iPosition = iPosition + 1;
                flipView.flipTo(iPosition);
            }
        } else if (v == prev) {
            if (iPosition > 0) {
                iPosition = iPosition - 1;
                flipView.flipTo(iPosition);
            }
        } else if (v == stop) {
            // The countdown is cancelled first; otherwise its ticks would keep writing
            // millisPlayed after stopPlayer had cleared it, and its finish would stop a later
            // sound.
            presenter.cancelTimer();
            presenter.stopPlayer();
            fabRevealLayout.revealMainView();
        } else if (v == fab) {
            // startPlayer must come first, because updateTimer starts a countdown only while the
            // player is playing. iDuration is in minutes and ticks come every 1000 ms, so 15 gives
            // a 900,000 ms countdown with one update each second.
            presenter.startPlayer(alSounds.get(iPosition).getiSoundPath());
            presenter.updateTimer(iDuration, 1000, this);
            fabRevealLayout.revealSecondaryView();
        } else if (v == txtvwDuration) {
            presenter.handleSoundDuration(this);
        }
    }

    /**
     * Only onItemClicked acts on the dialog; these button callbacks do nothing here.
     */
    @Override
    public void onPositiveButtonClicked(String message) {

    }

    @Override
    public void onNegativeButtonClicked(String message) {

    }

    @Override
    public void onNeutralButtonClicked(String message) {

    }

    @Override
    public void onItemClicked(Object currentObject, int position) {
        // currentObject is the tapped label and position indexes arrDuration, so both arrays must
        // have the same length and order.
        preference.setSharedPref(Constants.STR_DURATION, currentObject);
        preference.setSharedPref(Constants.INT_DURATION, arrDuration[position]);
        iDuration = preference.getPrefInt(Constants.INT_DURATION);
        strDuration = preference.getPrefString(Constants.STR_DURATION);
        txtvwDuration.setText(strDuration);
        // Restarts the countdown for the new length while keeping millisPlayed. Example: with 10
        // of 30 minutes played, choosing 60 leaves 50 minutes; choosing 5 gives a negative time,
        // so the countdown finishes at once and stops the sound. If nothing is playing,
        // updateTimer does nothing.
        presenter.cancelTimer();
        presenter.updateTimer(iDuration, 1000, this);
    }

    @Override
    public void updateSeekbar(long Total, long Current) {
        // Called by the presenter's countdown on each tick, with both values in milliseconds.
        int progress = getProgressPercentage(Current, Total);
        skBarProgress.setProgress(progress);
    }

    /**
     * @param currentDuration Holds the current duration
     * @param totalDuration   Holds the total duration
     * @return Holds the int percentage
     * Function to calculate progress percentage
     */
    public int getProgressPercentage(long currentDuration, long totalDuration) {
        // Both values are cut to whole seconds before dividing, and the int cast drops the
        // fraction. Example: 600,000 of 1,800,000 ms gives 600 / 1800 * 100 = 33. If the total is
        // under 1000 ms, totalSeconds is 0, and the double division gives NaN or infinity, which
        // the cast turns into 0 or Integer.MAX_VALUE.
        long currentSeconds = currentDuration / 1000;
        long totalSeconds = totalDuration / 1000;

        // calculating percentage
        double percentage = (((double) currentSeconds / totalSeconds) * 100);

        // return percentage
        return (int) percentage;
    }
}
