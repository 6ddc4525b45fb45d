/*
 * A RelativeLayout that adds only the code and XML constructors and lays out exactly as its parent
 * class.
 */
package zalrario.student.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 主界面的根布局。
 */
public class MainView extends RelativeLayout {

    public MainView(Context context) {
        super(context);
    }

    public MainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
