/*
 * Converts density-independent pixels to physical pixels using the display metrics from the given
 * context.
 */
package zalrario.student.main.tools;

import android.content.Context;
import android.util.TypedValue;

/**
 * 尺寸转换
 */
public class DimenUtil {

    public static float dp2px(Context context, float dp) {
        // The result is dp times the density, for example 10 dp at density 3.0 gives 30.0, and it
        // is not rounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
