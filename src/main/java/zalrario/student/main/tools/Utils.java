/*
 * Holds small helpers for starting screens, dialing, reading input fields, loading images, and
 * formatting prices, durations and the app version.
 */
package zalrario.student.main.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * 常用工具方法
 */
public class Utils {

    public static void startActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // Starting an activity from a non-Activity context requires NEW_TASK, otherwise
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // 输入框内容（去掉首尾空格），不会返回 null
    public static String getEdStr(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static void loadPic(Context context, String url, ImageView iv) {
        // Loads asynchronously, and the image is tied to the lifecycle of the given context.
        Glide.with(context).load(url).into(iv);
    }

    // 拨打电话
    public static void Call(String phone, Context context) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // 价格保留两位小数，如 999 -> 999.00
    public static String formatPrice(String price) {
        try {
            // Rounds half up, so "12.345" becomes "12.35". toPlainString avoids exponent notation
            // for large values.
            return new BigDecimal(price.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            // Covers both null input, where trim throws and "" is returned, and text that is not a
            // number, which is returned unchanged.
            return price == null ? "" : price;
        }
    }

    // 剩余时间 mm:ss
    public static String formatDuring(long millis) {
        // Fractional seconds are dropped and minutes are not capped at 59. For example, 125,000 ms
        // gives "02:05", and 3,600,000 ms gives "60:00".
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns "" rather than null, so callers can use the result directly.
            return "";
        }
    }
}
