/*
 * Stand-in for the FABRevealLayout library (com.truizlop.fabreveallayout), which no registry here
 * serves: the listener told which of the layout's two views has appeared.
 */
package com.truizlop.fabreveallayout;

import android.view.View;

public interface OnRevealChangeListener {
    void onMainViewAppeared(FABRevealLayout fabRevealLayout, View mainView);

    void onSecondaryViewAppeared(FABRevealLayout fabRevealLayout, View secondaryView);
}
