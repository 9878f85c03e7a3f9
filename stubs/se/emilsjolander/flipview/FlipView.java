/*
 * Stand-in for the FlipView library (se.emilsjolander:android-flipview), which no registry here
 * serves. Written from this app's calls: it shows one adapter page at a time, and a horizontal
 * fling flips one page, rightward to the next and leftward to the previous, never past either end.
 */
package se.emilsjolander.flipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

public class FlipView extends FrameLayout {

    public interface OnFlipListener {
        void onFlippedToPage(FlipView v, int position, long id);
    }

    private ListAdapter adapter;
    private OnFlipListener listener;
    private int currentPage = 0;
    private final GestureDetector gestureDetector;

    public FlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                int page = currentPage + (velocityX > 0 ? 1 : -1);
                if (page >= 0 && page < adapter.getCount()) {
                    flipTo(page);
                }
                return true;
            }
        });
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        showPage();
    }

    public void setOnFlipListener(OnFlipListener listener) {
        this.listener = listener;
    }

    public void flipTo(int page) {
        currentPage = page;
        showPage();
        if (listener != null) {
            listener.onFlippedToPage(this, page, adapter.getItemId(page));
        }
    }

    private void showPage() {
        removeAllViews();
        addView(adapter.getView(currentPage, null, this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
