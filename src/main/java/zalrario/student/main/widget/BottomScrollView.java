/*
 * Extends ScrollView to report when the scroll position reaches the top or bottom. The check runs
 * on every vertical scroll change and compares the visible height with the height of the first
 * child.
 */
package zalrario.student.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 滑到底部或顶部时通知监听者的 ScrollView。
 */
public class BottomScrollView extends ScrollView {

    private ISmartScrollChangedListener mListener;

    public BottomScrollView(Context context) {
        super(context);
    }

    public BottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScrollChangedListener(ISmartScrollChangedListener l) {
        // Only one listener is kept, and setting another replaces it. null turns the notifications
        // off.
        mListener = l;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Horizontal-only changes and calls made without a listener are ignored. Because the check
        // repeats on every change, the callbacks can fire more than once while the view stays at
        // an edge.
        if (mListener == null || t == oldt) {
            return;
        }
        View child = getChildAt(0);
        // Bottom means the visible content height reaches the child's height. For example, with an
        // 800 px view, no padding and a 2000 px child, the bottom is reached when t ≥ 1200.
        if (t == 0) {
            mListener.onScrolledToTop();
        } else if (child != null
                && t + getHeight() - getPaddingTop() - getPaddingBottom() >= child.getHeight()) {
            mListener.onScrolledToBottom();
        }
    }

    public interface ISmartScrollChangedListener {
        void onScrolledToBottom();

        void onScrolledToTop();
    }
}
