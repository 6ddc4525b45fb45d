// Stand-in for the Android device and launcher: runs the app inside Robolectric against the stub school
// server, follows the activities it starts, and shows what a user would see (a PNG of the screen and its texts).
// Start command: mvn test -Dtest=AppHost [-Dsteps="type et_username 13800000001; type et_pwd 123456; click tv_login"]
package host;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import schoolserver.SchoolServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

    public SchoolServer server;
    public Activity current;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** What the app asked other apps to do (installer, dialer, ...). */
    public final List<Intent> outside = new ArrayList<>();
    private final Map<Activity, Activity> callers = new HashMap<>();
    private int shots;
    private Canvas frame;

    /** Starts the stub school server and points the app at it. */
    public AppHost startServer() {
        server = new SchoolServer(0).start();
        System.setProperty("school.server", server.url());
        return this;
    }

    /** Gives the device a GPS fix at this position, as its location service would. */
    public void locate(double lat, double lng) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(fix);
    }

    /** The device's geocoder (set in robolectric.properties): it knows the street by the school, up to 1 km away. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        // 星光实验学校门前的街
        private static final String STREET = "文三路";
        private static final double STREET_LAT = 30.2741, STREET_LNG = 120.1551;

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            List<Address> found = new ArrayList<>();
            float[] metres = new float[1];
            Location.distanceBetween(lat, lng, STREET_LAT, STREET_LNG, metres);
            if (metres[0] <= 1000 && max > 0) {
                Address address = new Address(Locale.CHINA);
                address.setThoroughfare(STREET);
                found.add(address);
            }
            return found;
        }
    }

    public void stop() {
        for (ActivityController<? extends Activity> c : stack) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        stack.clear();
        if (server != null) {
            server.stop();
        }
    }

    /** Launches the manifest's launcher activity, as the home screen would. */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (current != null && !current.isFinishing()) {
                controllerOf(current).pause().stop();
            }
            // 视图动画像设备上一样随绘制推进（见 frame()）
            ShadowView.setUseRealViewAnimations(true);
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            stack.add(c);
            current = c.get();
            return current;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the app run for ms of its own time, with replies from the server arriving meanwhile. */
    public void run(long ms) {
        for (long t = 0; t <= ms; t += 50) {
            step(50);
        }
    }

    /** Runs the app until the condition holds, at most 15 s of real time. */
    public boolean until(Condition condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            step(10);
            if (condition.holds()) {
                return true;
            }
        }
        return false;
    }

    public interface Condition {
        boolean holds();
    }

    private void step(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        follow();
        frame();
        try {
            Thread.sleep(2);
        } catch (InterruptedException ignored) {
        }
    }

    /** Starts what the app asked to start and closes what it finished. */
    private void follow() {
        List<Intent> forResult = new ArrayList<>();
        ShadowActivity.IntentForResult r;
        while (current != null && (r = shadowOf(current).getNextStartedActivityForResult()) != null) {
            if (r.requestCode >= 0) {
                forResult.add(r.intent);
            }
        }
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                System.out.println("(intent for another app: " + next + ")");
                outside.add(next);
                continue;
            }
            Activity caller = current;
            start(next);
            if (forResult.contains(next)) {
                callers.put(current, caller);
            }
        }
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                stack.remove(i);
                c.pause().stop().destroy();
                changed = true;
                // 按 startActivityForResult 打开的，把结果交回调用方
                Activity caller = callers.remove(c.get());
                if (caller != null) {
                    shadowOf(caller).receiveResult(c.get().getIntent(), shadowOf(c.get()).getResultCode(),
                            shadowOf(c.get()).getResultIntent());
                }
            }
        }
        if (changed && !stack.isEmpty() && stack.get(stack.size() - 1).get() != current) {
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            top.restart().resume();
            current = top.get();
        } else if (stack.isEmpty()) {
            current = null;
        }
    }

    private ActivityController<? extends Activity> controllerOf(Activity activity) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() == activity) {
                return c;
            }
        }
        throw new IllegalStateException("not started here: " + activity);
    }

    public View view(String idName) {
        int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
        if (id == 0) {
            id = current.getResources().getIdentifier(idName, "id", "android");
        }
        // what is on top first: a popup or dialog (its buttons, e.g. button1 = OK), then the activity
        View v = null;
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0 && v == null; i--) {
            v = find(windows.get(i), id);
        }
        if (v == null) {
            throw new IllegalStateException("no visible view " + idName + " on " + current.getClass().getSimpleName());
        }
        return v;
    }

    /** The first view with this id that is shown (pager pages that are off screen don't count). */
    private static View find(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), id);
                if (found != null && found.isShown() && isOnScreen(found)) {
                    return found;
                }
            }
        }
        return null;
    }

    /** False for a view on a page that its pager (or a pager around it) has scrolled away. */
    private static boolean isOnScreen(View v) {
        for (View child = v; child.getParent() instanceof View; child = (View) child.getParent()) {
            View parent = (View) child.getParent();
            int left = child.getLeft() - parent.getScrollX();
            if (parent instanceof ViewPager && (left >= parent.getWidth() || left + child.getWidth() <= 0)) {
                return false;
            }
        }
        return true;
    }

    /** Taps the view: the tap lands on it or, as a finger's would, on the nearest clickable view holding it. */
    public void click(String idName) {
        layout();
        View v = view(idName);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        run(100);
    }

    /**
     * Taps the shown text, as a finger on it would: a row of a list, a button of a dialog on top, an item of a popup
     * menu. For what has no id: `tap 女`, `tap 确定`.
     */
    public void tap(String text) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        if (popup != null && shadowOf(popup).isShowing()) {
            for (int i = 0; i < popup.getMenu().size(); i++) {
                MenuItem item = popup.getMenu().getItem(i);
                if (text.equals(item.getTitle().toString())) {
                    shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
                    popup.dismiss();
                    run(100);
                    return;
                }
            }
        }
        layout();
        View v = null;
        List<View> windows = windows();
        // the whole text first, else its end (a file's name at the end of its path)
        for (int i = windows.size() - 1; i >= 0 && v == null; i--) {
            v = findText(windows.get(i), text, true);
        }
        for (int i = windows.size() - 1; i >= 0 && v == null; i--) {
            v = findText(windows.get(i), text, false);
        }
        if (v == null) {
            throw new IllegalStateException("no visible text " + text + " on " + current.getClass().getSimpleName());
        }
        // the nearest clickable view holding the text (a row with its own listener), else the list's item click
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                run(100);
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
        run(100);
    }

    private static View findText(View v, String text, boolean whole) {
        if (!v.isShown() || !isOnScreen(v)) {
            return null;
        }
        if (v instanceof TextView) {
            String shown = ((TextView) v).getText().toString().trim();
            if (whole ? shown.equals(text) : shown.endsWith(text)) {
                return v;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text, whole);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void type(String idName, String text) {
        ((EditText) view(idName)).setText(text);
    }

    public String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }

    /** Draws the current screen as the device does each frame: scrolls and view animations move on. */
    private void frame() {
        if (current == null) {
            return;
        }
        View root = layout();
        if (frame == null) {
            frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        }
        draw(frame);
    }

    /** What is on screen, bottom to top: the activity's window, then each dialog or popup shown over it. */
    private List<View> windows() {
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        List<View> views = ReflectionHelpers.getField(global, "mViews");
        List<WindowManager.LayoutParams> params = ReflectionHelpers.getField(global, "mParams");
        List<View> shown = new ArrayList<>();
        // 对话框挂在 activity 的 token 上，弹窗挂在它下面那个窗口的 token 上
        Set<IBinder> owners = new HashSet<>();
        owners.add(current.getWindow().getAttributes().token);
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i).isShown() && owners.contains(params.get(i).token)) {
                shown.add(views.get(i));
                owners.add(views.get(i).getWindowToken());
            }
        }
        return shown;
    }

    /** Draws each window where it stands, dimming or fading what is below as its flags say. */
    private void draw(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        Rect screen = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
        for (View window : windows()) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (255 * params.dimAmount), 0, 0, 0));
            }
            Rect at = new Rect();
            Gravity.apply(params.gravity == 0 ? Gravity.TOP | Gravity.LEFT : params.gravity, window.getWidth(),
                    window.getHeight(), screen, params.x, params.y, at);
            // 帧时间：视图动画（如下拉刷新的圆圈）按它走
            Object attachInfo = ReflectionHelpers.getField(window, "mAttachInfo");
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            canvas.save();
            canvas.translate(at.left, at.top);
            canvas.saveLayerAlpha(0, 0, at.width(), at.height(), (int) (255 * params.alpha));
            window.draw(canvas);
            canvas.restore();
            canvas.restore();
        }
    }

    /** Lays the current screen out at the device's size, so what is on screen can be told apart. */
    public View layout() {
        View root = current.getWindow().getDecorView();
        int w = current.getResources().getDisplayMetrics().widthPixels;
        int h = current.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        return root;
    }

    /** Saves a picture of the current screen and prints its texts. */
    public File show() throws Exception {
        View root = layout();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d-%s.png", ++shots, current.getClass().getSimpleName()));
        FileOutputStream out = new FileOutputStream(png);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("== screen: " + current.getClass().getName() + " -> " + png.getPath());
        List<View> windows = windows();
        for (int i = 0; i < windows.size(); i++) {
            printTexts(windows.get(i), i == 0 ? "  " : "  on top: ");
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        return png;
    }

    private static void printTexts(View v, String indent) {
        if (!v.isShown() || !isOnScreen(v)) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = t.getText().toString().trim();
            if (text.isEmpty() && t.getHint() != null) {
                text = "(" + t.getHint() + ")";
            }
            if (!text.isEmpty()) {
                String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) + ": " : "";
                System.out.println(indent + id + text.replace('\n', ' '));
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printTexts(((ViewGroup) v).getChildAt(i), indent);
            }
        }
    }

    /** True when each image shown on the screen has its picture, faded in. */
    private static boolean imagesLoaded(View v) {
        if (v instanceof ImageView && v.isShown() && (((ImageView) v).getDrawable() == null
                || v.getAnimation() != null && !v.getAnimation().hasEnded())) {
            return false;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (!imagesLoaded(((ViewGroup) v).getChildAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The start command: launch, follow the app for a while, then play the given steps. */
    @Test
    public void runApp() throws Exception {
        startServer();
        try {
            System.out.println("school server: " + server.url());
            // 设备位置：星光实验学校以南 500 米
            locate(30.2696, 120.1551);
            // 设备相册里的一张照片，供换头像时挑选
            File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            pictures.mkdirs();
            Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.rgb(255, 160, 0));
            FileOutputStream out = new FileOutputStream(new File(pictures, "photo.png"));
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            Activity splash = launch();
            // 开屏图到了再拍（2 秒后就转到下一屏）
            until(() -> current != splash || imagesLoaded(splash.getWindow().getDecorView()));
            show();
            run(3000);
            show();
            String steps = System.getProperty("steps", "");
            for (String step : steps.split(";")) {
                String[] words = step.trim().split("\\s+", 3);
                if (words[0].isEmpty()) {
                    continue;
                }
                System.out.println("> " + step.trim());
                if (words[0].equals("type")) {
                    type(words[1], words.length > 2 ? words[2] : "");
                } else if (words[0].equals("sms")) {
                    // 用户从手机短信里读到的验证码
                    type(words[1], server.codeFor(words[2]));
                } else if (words[0].equals("click") || words[0].equals("tap")) {
                    if (words[0].equals("click")) {
                        click(words[1]);
                    } else {
                        tap(step.trim().substring(4).trim());
                    }
                    run(2000);
                    show();
                } else if (words[0].equals("wait")) {
                    run(Long.parseLong(words[1]));
                    show();
                } else if (words[0].equals("back")) {
                    current.onBackPressed();
                    run(500);
                    if (current == null) {
                        System.out.println("== the app has closed");
                        break;
                    }
                    show();
                }
            }
        } finally {
            stop();
        }
    }
}
