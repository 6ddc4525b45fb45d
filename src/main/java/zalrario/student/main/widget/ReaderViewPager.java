/*
 * Adds nothing to ViewPager beyond the code and XML constructors, so it pages exactly as ViewPager
 * does.
 */
package zalrario.student.main.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 答题页用的 ViewPager。
 */
public class ReaderViewPager extends ViewPager {

    public ReaderViewPager(Context context) {
        super(context);
    }

    public ReaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
