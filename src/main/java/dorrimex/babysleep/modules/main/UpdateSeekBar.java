/*
 * Callback that receives the total and played milliseconds of a timed sound.
 */
package dorrimex.babysleep.modules.main;

public interface UpdateSeekBar {
    void updateSeekbar(long Total, long Current);
}
