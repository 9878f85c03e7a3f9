/*
 * Drives HomeAct on Robolectric through what a user does: flipping sounds, play and stop, the
 * duration dialog, the countdown, the help overlay, the toolbar shortcuts, the drawer items and
 * back presses. Each test starts the activity with launch and then moves the main looper's clock
 * with idle, so timers, dialogs and delayed work run on a test's schedule. The helpers read
 * package-visible state directly, such as the presenter's player and the fragment manager, to
 * check results that the screen does not show.
 */
package dorrimex.babysleep.modules.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.amlcurran.showcaseview.ShowcaseView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;

import dorrimex.babysleep.R;
import dorrimex.babysleep.Start;
import dorrimex.babysleep.modules.main.fragments.HomeFragment;
import dorrimex.babysleep.utilities.Constants;
import dorrimex.babysleep.utilities.SharedPreference_Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActTest {
    private ActivityController<HomeAct> controller;
    private HomeAct act;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every raw sound has media info before HomeAct creates a player
        // for it.
        Start.registerSounds();
    }

    /** Starts HomeAct from the launcher intent; without help, the overlay has been seen before. */
    private void launch(boolean help) {
        if (!help) {
            // Writing 1 before the build makes the launch a later one, so no overlay comes up, as
            // launchShowsToolbarIconsAndFirstSound asserts.
            new SharedPreference_Utils(RuntimeEnvironment.getApplication()).setSharedPref(Constants.INT_LAUNCH, 1);
        }
        // The launcher's own intent is used, so the launcher entry is what gets started.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("dorrimex.babysleep");
        controller = Robolectric.buildActivity(HomeAct.class, launcher).setup();
        act = controller.get();
        // Two seconds are enough for the delayed help to appear when it is due.
        idle(2);
    }

    private void idle(long seconds) {
        // Moves the main looper's clock on by the given seconds and runs every task due within
        // them, which is how countdowns advance in these tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private String text(int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        act.findViewById(id).performClick();
        // One second lets the work posted by the click finish before any assertion.
        idle(1);
    }

    private MediaPlayer player() {
        // Null once the sound is stopped or the countdown ends, as the tests assert.
        return ((HomePresenterImplementor) act.homePresenter).mediaPlayer;
    }

    private int progress() {
        return ((SeekBar) act.findViewById(R.id.song_progress_bar)).getProgress();
    }

    private void clickDrawerItem(String title) {
        // Opening without animation makes the menu items reachable at once.
        act.drawer.openDrawer(GravityCompat.START, false);
        ArrayList<View> found = new ArrayList<>();
        act.findViewById(R.id.xnavView).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        View item = found.get(0);
        // findViewsWithText returns the item's text view, so the walk climbs parents until it
        // reaches the view that holds the click listener.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        idle(1);
    }

    private String nextStartedAction() {
        return shadowOf(act).getNextStartedActivity().getAction();
    }

    private int warnings() {
        ArrayList<View> found = new ArrayList<>();
        // Counts the exit warnings now shown in the coordinator layout: 0 or 1 in these tests.
        act.coordinatorLayout.findViewsWithText(found, "Press back again to exit", View.FIND_VIEWS_WITH_TEXT);
        return found.size();
    }

    private AlertDialog durationDialog() {
        click(R.id.xtxtvwDuration);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private ShowcaseView showcase() {
        // The overlay is added as a child of the window's content view; null means none is shown.
        ViewGroup content = (ViewGroup) act.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ShowcaseView) {
                return (ShowcaseView) content.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void launchShowsToolbarIconsAndFirstSound() {
        launch(false);
        assertTrue(act.toolbar.isShown());
        assertTrue(act.imgvwAlarms.isShown());
        assertTrue(act.imgvwFlightmode.isShown());
        assertEquals("In Utero", text(R.id.album_title_text));
        assertEquals("15 Minutes", text(R.id.xtxtvwDuration));
        // A launch that is not the first shows no overlay.
        assertNull(showcase());
    }

    @Test
    public void nextAndPreviousFlipWithinTheEnds() {
        launch(false);
        // On the first sound, previous changes nothing.
        click(R.id.previous);
        assertEquals("In Utero", text(R.id.album_title_text));
        click(R.id.next);
        assertEquals("Vacuum Cleaner", text(R.id.album_title_text));
        assertEquals("Vacuum Cleaner", text(R.id.song_title_text));
        // From Vacuum Cleaner, 13 presses of next end on Music Box, and previous then steps back
        // one to Washing Machine.
        for (int i = 0; i < 13; i++) {
            click(R.id.next);
        }
        assertEquals("Music Box", text(R.id.album_title_text));
        click(R.id.previous);
        assertEquals("Washing Machine", text(R.id.album_title_text));
    }

    @Test
    public void playStartsTheShownSoundLoopingAndShowsControls() {
        launch(false);
        // Turned, the screen holds one home fragment: back warns, and play still plays.
        act = controller.recreate().get();
        act.onBackPressed();
        idle(1);
        // Exactly one warning, so the recreated screen handled back as the home screen does.
        assertEquals(1, warnings());
        click(R.id.next);
        click(R.id.xfab);
        ShadowMediaPlayer shadow = shadowOf(player());
        // Built the same way as in registerSounds, so it equals the source the player was given.
        assertEquals(DataSource.toDataSource("android.resource://dorrimex.babysleep/" + R.raw.sp_vacuum_1_loop_priority), shadow.getDataSource());
        assertTrue(player().isPlaying());
        assertTrue(player().isLooping());
        assertTrue(act.findViewById(R.id.song_progress_bar).isShown());
        // The button hides while the player controls are shown.
        assertEquals(View.GONE, act.findViewById(R.id.xfab).getVisibility());
    }

    @Test
    public void stopReleasesThePlayerAndShowsTheMainView() {
        launch(false);
        click(R.id.xfab);
        ShadowMediaPlayer shadow = shadowOf(player());
        click(R.id.stop);
        // The presenter drops its player, and the captured shadow shows it was released.
        assertNull(player());
        assertEquals(ShadowMediaPlayer.State.END, shadow.getState());
        assertEquals(View.VISIBLE, act.findViewById(R.id.xfab).getVisibility());
        assertFalse(act.findViewById(R.id.song_progress_bar).isShown());
    }

    @Test
    public void durationChoiceIsStoredAndCancelChangesNothing() {
        launch(false);
        AlertDialog dialog = durationDialog();
        // Position 1 is the second choice, 30 Minutes, and picking it closes the dialog.
        dialog.getListView().performItemClick(null, 1, 1);
        idle(1);
        assertFalse(dialog.isShowing());
        assertEquals("30 Minutes", text(R.id.xtxtvwDuration));

        // The negative button leaves the stored choice as it was.
        durationDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(1);
        assertEquals("30 Minutes", text(R.id.xtxtvwDuration));

        // A new launch reads the stored 30 minutes back.
        launch(false);
        assertEquals("30 Minutes", text(R.id.xtxtvwDuration));
        click(R.id.xfab);
        // With the 1 s idle of the click, the sound stops between about 29 min 1 s and 30 min 2 s
        // after play.
        idle(29 * 60);
        assertNotNull(player());
        idle(61);
        assertNull(player());
    }

    @Test
    public void countdownRaisesProgressAndStopsTheSoundAtTheEnd() {
        launch(false);
        click(R.id.xfab);
        MediaPlayer playing = player();
        idle(90);
        // 91 s played (the click's 1 s plus 90) of 900 s is 10.1 %, which truncates to 10.
        assertEquals(10, progress());
        idle(15 * 60);
        assertNull(player());
        // The player captured before the end was released, not just dropped.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
    }

    @Test
    public void helpOverlayWalksItsStepsOnFirstLaunchOnly() {
        // Left within its first second, the screen is not reached by the delayed help.
        Robolectric.buildActivity(HomeAct.class).setup().pause().stop().destroy();
        // No INT_LAUNCH is stored here, yet the launch(true) below still shows the overlay, so
        // this abandoned start did not mark the help as seen.
        idle(2);

        launch(true);
        ShowcaseView overlay = showcase();
        assertNotNull(overlay);
        assertTrue(overlay.isShowing());
        View button = overlay.findViewById(com.github.amlcurran.showcaseview.R.id.showcase_button);
        assertEquals("Next", ((TextView) button).getText().toString());
        // Five presses of Next reach the last step, whose button reads Close: six steps in all.
        for (int step = 0; step < 5; step++) {
            button.performClick();
        }
        assertEquals("Close", ((TextView) button).getText().toString());
        button.performClick();
        idle(2);
        assertFalse(overlay.isShowing());

        // The full first launch above stored that the help was seen, so this one shows none.
        launch(true);
        assertNull(showcase());
    }

    @Test
    public void shortcutsOpenSoundAndWirelessSettings() {
        launch(false);
        click(R.id.ximgvwAlarms);
        // Each shortcut starts the matching system settings screen.
        assertEquals(Settings.ACTION_SOUND_SETTINGS, nextStartedAction());
        click(R.id.ximgvwFlightmode);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, nextStartedAction());
    }

    @Test
    public void drawerOpensScreensAndStartsIntents() {
        launch(false);
        clickDrawerItem("Instructions");
        // The instructions replace the home screen, so the album title is gone.
        assertNotNull(act.fragmentManager.findFragmentByTag("Instruction_Frag"));
        assertNull(act.findViewById(R.id.album_title_text));
        act.onBackPressed();
        idle(1);
        assertEquals("In Utero", text(R.id.album_title_text));

        clickDrawerItem("About us");
        // About us turns the drawer off, as InstructionFrag does through setDrawerState(false,
        // ...).
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, act.drawer.getDrawerLockMode(GravityCompat.START));
        assertEquals("Write to us at feedback@example.com", text(R.id.xtxtvwEmail));
        click(R.id.xtxtvwEmail);
        Intent mail = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@example.com", mail.getDataString());
        // With the drawer off, the navigation button is the back arrow, and tapping it returns
        // home and unlocks the drawer.
        navigationButton().performClick();
        idle(1);
        assertEquals("In Utero", text(R.id.album_title_text));
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, act.drawer.getDrawerLockMode(GravityCompat.START));

        clickDrawerItem("Contact us");
        assertEquals(Intent.ACTION_SENDTO, nextStartedAction());
        clickDrawerItem("Share");
        // Sharing goes through a chooser, so the message is the chooser's EXTRA_INTENT.
        Intent share = shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Baby Sleep"));
        clickDrawerItem("More apps");
        Intent store = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://"));
    }

    private View navigationButton() {
        // The first ImageButton child of the toolbar is taken as its navigation button.
        for (int i = 0; i < act.toolbar.getChildCount(); i++) {
            if (act.toolbar.getChildAt(i) instanceof ImageButton) {
                return act.toolbar.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void backClosesDrawerThenWarnsThenFinishes() {
        launch(false);
        click(R.id.xfab);
        act.drawer.openDrawer(GravityCompat.START, false);
        // With a sound playing and the drawer open, back only closes the drawer and shows no
        // warning.
        act.onBackPressed();
        // Robolectric does not draw, so the drawer's closing slide is run here.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // 60 frames of 16 ms, about 1 s, let the drawer's drag helper finish settling.
            act.drawer.computeScroll();
        }
        assertFalse(act.drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(0, warnings());

        act.onBackPressed();
        // The 5 s pass the earlier warning's window, so the next press warns again instead of
        // finishing.
        idle(5);
        act.onBackPressed();
        idle(1);
        assertFalse(act.isFinishing());
        // Only the new warning is counted, so the earlier snackbar is gone.
        assertEquals(1, warnings());
        act.onBackPressed();
        assertTrue(act.isFinishing());
        // Finishing also releases the player.
        assertNull(player());
    }

    @Test
    public void progressUsesWholeSecondsAndTruncates() {
        HomeFragment fragment = new HomeFragment();
        // Only whole seconds count: 90_500 ms is 90 s of 1800 s, which is 5 %.
        assertEquals(5, fragment.getProgressPercentage(90_500, 1_800_000));
        // 999 ms is 0 whole seconds, so 0 %.
        assertEquals(0, fragment.getProgressPercentage(999, 60_000));
        // 59 s of 120 s is 49.2 %, which truncates to 49.
        assertEquals(49, fragment.getProgressPercentage(59_999, 120_000));
    }

    @Test
    public void durationChangeMidPlayCountsOnFromTimePlayed() {
        launch(false);
        click(R.id.xfab);
        idle(10 * 60);
        AlertDialog dialog = durationDialog();
        dialog.getListView().performItemClick(null, 1, 1);
        idle(1);
        // About 603 s played of 1800 s is 33.5 %, so 33: the time already played carries over into
        // the new duration.
        assertEquals(33, progress());
        // It stops between about 29 and 30 minutes after play started, not 30 minutes after the
        // change.
        idle(19 * 60);
        assertNotNull(player());
        idle(60);
        assertNull(player());
    }

    @Test
    public void newSoundResetsTheTimePlayed() {
        launch(false);
        click(R.id.xfab);
        idle(10 * 60);
        HomePresenterImplementor presenter = (HomePresenterImplementor) act.homePresenter;
        HomeFragment home = (HomeFragment) act.fragmentManager.findFragmentByTag("Home_Frag");
        presenter.startPlayer(R.raw.sp_sea_1_loop_priority);
        // A new sound and timer are started after 10 minutes of play.
        presenter.updateTimer(15, 1000, home);
        idle(90);
        // 10 matches the 90 s of a fresh start; carried-over time would give a far higher value.
        assertEquals(10, progress());
    }
}
