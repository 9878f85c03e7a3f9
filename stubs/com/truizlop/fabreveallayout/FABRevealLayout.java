/*
 * Stand-in for the FABRevealLayout library (com.truizlop.fabreveallayout), which no registry here
 * serves. Written from this app's calls: it holds a FloatingActionButton, a main view and a
 * secondary view (the other children, in that order), and switches between the two without the
 * library's reveal animation. It starts on the main view and the button.
 */
package com.truizlop.fabreveallayout;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class FABRevealLayout extends FrameLayout {

    private View fab, mainView, secondaryView;
    private OnRevealChangeListener listener;

    public FABRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof FloatingActionButton) {
                fab = child;
            } else if (mainView == null) {
                mainView = child;
            } else {
                secondaryView = child;
            }
        }
        secondaryView.setVisibility(GONE);
        fab.bringToFront();
    }

    public void setOnRevealChangeListener(OnRevealChangeListener listener) {
        this.listener = listener;
    }

    public void revealSecondaryView() {
        show(false);
        if (listener != null) {
            listener.onSecondaryViewAppeared(this, secondaryView);
        }
    }

    public void revealMainView() {
        show(true);
        if (listener != null) {
            listener.onMainViewAppeared(this, mainView);
        }
    }

    private void show(boolean main) {
        mainView.setVisibility(main ? VISIBLE : GONE);
        fab.setVisibility(main ? VISIBLE : GONE);
        secondaryView.setVisibility(main ? GONE : VISIBLE);
    }
}
