/*
 * Robolectric tests for the school features: the contacts tab with schools and classes, class
 * members, teachers, the organisation screen with dialling, the editable timetable, the leave
 * request form and list, and the push receiver that opens that list. contacts and openLeave sign
 * in and navigate to their screen; pull drags a list down to start a refresh; tap climbs from a
 * matching text to its clickable row; texts collects the texts with an id under a scope view. pick
 * drives the date and time picker and returns the string the screens should show. Some tests act
 * while synchronized on host.server to check what a screen shows between its request and the
 * reply.
 */
package zalrario.student;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.jzxiang.pickerview.TimePickerDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import zalrario.student.main.http.SettingPrefences;
import zalrario.student.main.ui.main.MainActivity;
import zalrario.student.main.ui.message.PeopleDetailActivity;
import zalrario.student.main.ui.message.TeacherDetailActivity;
import zalrario.student.main.ui.message.ZuzhiActivity;
import zalrario.student.main.ui.mine.LessonTableActivity;
import zalrario.student.main.ui.mine.QingjiaActivity;
import zalrario.student.main.ui.mine.StudentListActivity;
import zalrario.student.main.ui.mine.TeacherListActivity;
import zalrario.student.main.widget.MyReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SchoolTest extends AppTest {

    @Test
    public void contactsTabListsTheSchoolsWithTheirClassesAndPullRefreshReplacesThem() {
        // contacts waits until both classes of the school are listed.
        contacts();
        assertEquals(Arrays.asList("星光实验学校"), texts("recycler_view_book", "tv_school_name"));
        SwipeRefreshLayout swipe = first(host.view("recycler_view_book"), SwipeRefreshLayout.class);
        pull(swipe);
        // The drag starts the refresh at once, before any reply.
        assertTrue(swipe.isRefreshing());
        // The spinner stops only when the refresh reply has been handled.
        assertTrue(host.until(() -> !swipe.isRefreshing()));
        assertEquals(Arrays.asList("星光实验学校"), texts("recycler_view_book", "tv_school_name"));
        assertEquals(Arrays.asList("一年级1班", "一年级2班"), texts("recycler_view_book", "tv_name"));

        // a refresh the server refuses shows its message and keeps the schools
        SettingPrefences.getIntance().setTokenValue("expired");
        pull(swipe);
        assertTrue(host.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())));
        // After the refused refresh the adapter still holds the one school.
        assertEquals(1, first(host.view("recycler_view_book"), RecyclerView.class).getAdapter().getItemCount());
        assertEquals(Arrays.asList("一年级1班", "一年级2班"), texts("recycler_view_book", "tv_name"));
    }

    @Test
    public void aClassListsItsMembersAndARowOpensThatPerson() {
        contacts();
        tap("recycler_view_book", "一年级1班");
        await(StudentListActivity.class);
        assertTrue(host.until(() -> texts("recycler_view", "tv_name")
                .equals(Arrays.asList("张三（）", "张父（张三）"))));
        // pulled: the list shows empty until the class arrives anew
        synchronized (host.server) {
            pull(first(host.view("recycler_view"), SwipeRefreshLayout.class));
            host.run(500);
            assertEquals(0, texts("recycler_view", "tv_name").size());
        }
        // Once the block ends, the reply refills the same two rows.
        assertTrue(host.until(() -> texts("recycler_view", "tv_name")
                .equals(Arrays.asList("张三（）", "张父（张三）"))));
        tap("recycler_view", "张父（张三）");
        await(PeopleDetailActivity.class);
        assertEquals("张父", host.text("tv_name"));
        assertEquals("p0002", host.text("tv_number"));
    }

    @Test
    public void teachersRowListsTheSchoolsTeachersAndOneOpensItsDetail() {
        contacts();
        // ln2 opens the teachers of the school.
        host.click("ln2");
        await(TeacherListActivity.class);
        assertEquals(Arrays.asList("王校长", "李老师", "陈老师"), texts("recycler_view", "tv_name"));
        tap("recycler_view", "陈老师");
        await(TeacherDetailActivity.class);
        assertEquals("陈老师", host.text("tv_name"));
        assertEquals("t0003", host.text("tv_number"));
    }

    @Test
    public void organisationShowsDepartmentsWithPhonesAndThePhoneDials() {
        contacts();
        // ln1 opens the organisation screen.
        host.click("ln1");
        await(ZuzhiActivity.class);
        assertEquals("星光实验学校组织架构", host.text("tv_title"));
        // Departments and their people share one list, department first.
        assertEquals(Arrays.asList("校长室", "王校长", "教务处", "李老师", "陈老师"),
                texts("recycle_view", "tv_name"));
        // Only people have a phone view, so 3 numbers for the 3 people.
        assertEquals(Arrays.asList("13900000001", "13900000002", "13900000003"), texts("recycle_view", "tv_tel"));
        withText(host.view("recycle_view"), "13900000002").performClick();
        // Robolectric records the started intent instead of launching a dialler, so it can be read
        // back here.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
    }

    @Test
    public void timetableCardEditIsStoredAndShownAfterReload() throws Exception {
        signIn();
        host.click("main_tab4");
        host.click("view2");
        await(LessonTableActivity.class);
        // Cells load asynchronously; wait for all 56.
        assertTrue(host.until(() -> texts("grid_view", "tv_content").size() == 56));
        List<String> cells = texts("grid_view", "tv_content");
        // A cell with no course and no teacher shows only the "@" separator.
        assertEquals(Arrays.asList("语文@陈老师", "数学@李老师", "@"), cells.subList(0, 3));
        GridView grid = (GridView) host.view("grid_view");
        // 颜色按星期取：week 2 -> #A4D3EE
        assertEquals(0xFFA4D3EE, first(grid.getChildAt(2), CardView.class).getCardBackgroundColor().getDefaultColor());

        // 取消：弹窗关闭，不提交
        View pop = edit(grid, 0, "体育", "王老师");
        pop.findViewById(R.id.tv_cancel).performClick();
        host.run(500);
        // Cancel leaves the first cell as it was.
        assertEquals("语文@陈老师", texts("grid_view", "tv_content").get(0));

        pop = edit(grid, 2, "美术", "赵老师");
        synchronized (host.server) {
            pop.findViewById(R.id.tv_confirm).performClick();
            // stored; while the table is fetched anew the grid shows no card, so none can be tapped
            answerUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(0, texts("grid_view", "tv_content").size());
        }
        // Once the block ends the reload arrives and shows the stored edit in cell 2.
        assertTrue(host.until(() -> texts("grid_view", "tv_content").size() == 56));
        assertEquals("美术@赵老师", texts("grid_view", "tv_content").get(2));
    }

    @Test
    public void leaveFormRefusesEachMissingValueWithItsOwnMessage() {
        openLeave();
        // Each submit is refused with a toast naming the first value still missing, in the order
        // name, reason, start, end, approver.
        submitRefused("请填写请假人");
        host.type("et_name", "张三");
        submitRefused("请填写请假事由");
        host.type("et_content", "家中有事");
        submitRefused("请选择开始时间");
        pick("tv_start_time", 8, 0);
        submitRefused("请选择结束时间");
        pick("tv_end_time", 17, 30);
        submitRefused("请选择审批人");
    }

    @Test
    public void submittedLeaveRequestIsStoredAndAppearsPendingInTheList() {
        openLeave();
        host.type("et_name", "张三");
        host.type("et_content", "家中有事");
        // pick returns the text the field and the list are expected to show.
        String start = pick("tv_start_time", 8, 0);
        String end = pick("tv_end_time", 17, 30);
        assertEquals(start, host.text("tv_start_time"));
        // Picking an approver is the last value the form needs.
        tap("recycle_view_teacher", "李老师");
        host.click("tv_submit");
        assertTrue(host.until(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        // After submitting, the screen switches to its list page; 4 rows are the user's 3 earlier
        // requests plus the new one.
        assertTrue(host.until(() -> QingjiaActivity.viewPager.getCurrentItem() == 1
                && texts("recycle_view_qingjia", "tv_content").size() == 4));
        // Index 0 is checked because the newest request comes first.
        assertEquals("家中有事", texts("recycle_view_qingjia", "tv_content").get(0));
        assertEquals("待审核", texts("recycle_view_qingjia", "tv_status").get(0));
        assertEquals("审批人：李老师", texts("recycle_view_qingjia", "tv_teacher_name").get(0));
        assertEquals("起始时间：" + start, texts("recycle_view_qingjia", "tv_time").get(0));
        assertEquals("结束时间：" + end, texts("recycle_view_qingjia", "tv_time1").get(0));
    }

    @Test
    public void leavePushOpensTheListWithTheUsersRequestsAndTheirStatus() {
        signIn();
        // The receiver reads the notification extra as JSON; type "3" leads to the leave list.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        push.putExtra("cn.jpush.android.EXTRA", "{\"type\":\"3\"}");
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        await(QingjiaActivity.class);
        // 只有本人的请假（家长的"外出探亲"不在内），最新的在前
        assertTrue(host.until(() -> texts("recycle_view_qingjia", "tv_content")
                .equals(Arrays.asList("看牙医", "参加比赛", "感冒发烧"))));
        assertEquals(Arrays.asList("待审核", "未通过", "通过"), texts("recycle_view_qingjia", "tv_status"));
        // Only the refused request shows a reason line.
        assertEquals(Arrays.asList("未通过原因：比赛证明未提交"), texts("recycle_view_qingjia", "tv_why"));
        assertEquals(Arrays.asList("审批人：李老师", "审批人：陈老师", "审批人：李老师"),
                texts("recycle_view_qingjia", "tv_teacher_name"));
    }

    @Test
    public void leavingTheLeaveScreenBeforeItsListArrives() {
        signIn();
        host.click("main_tab4");
        host.run(700);
        // The leave screen is entered and left inside the block, so its list replies arrive only
        // after MainActivity is back.
        synchronized (host.server) {
            host.click("ln_view9");
            await(QingjiaActivity.class).onBackPressed();
            await(MainActivity.class);
        }
        // the replies come after the screen has gone
        host.run(1000);
        // The late replies leave MainActivity current.
        assertTrue(host.current instanceof MainActivity);
    }

    private void contacts() {
        signIn();
        host.click("main_tab3");
        // Signing in alone does not load the tab; wait until both classes are shown.
        assertTrue(host.until(() -> texts("recycler_view_book", "tv_name")
                .equals(Arrays.asList("一年级1班", "一年级2班"))));
    }

    private void openLeave() {
        signIn();
        host.click("main_tab4");
        host.click("ln_view9");
        await(QingjiaActivity.class);
        // The form is ready once its 3 approvers are listed.
        assertTrue(host.until(() -> texts("recycle_view_teacher", "tv_name").size() == 3));
    }

    private void submitRefused(String message) {
        host.click("tv_submit");
        // The refusal is read at once, with no looper run, since the check happens on the tap.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** Opens the time picker from the given field, turns its wheels to tomorrow hour:minute and taps 确定. */
    private String pick(String field, int hour, int minute) {
        host.click(field);
        // The picker is a dialog fragment added under the tag "all".
        TimePickerDialog dialog = (TimePickerDialog) ((FragmentActivity) host.current)
                .getSupportFragmentManager().findFragmentByTag("all");
        DatePicker date = first(dialog.getView(), DatePicker.class);
        Calendar c = Calendar.getInstance();
        // Starts from the date the picker shows and adds one day; Calendar rolls month and year,
        // e.g. 31 January becomes 1 February.
        c.set(date.getYear(), date.getMonth(), date.getDayOfMonth());
        c.add(Calendar.DAY_OF_MONTH, 1);
        date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        TimePicker time = first(dialog.getView(), TimePicker.class);
        time.setHour(hour);
        time.setMinute(minute);
        withText(dialog.getView(), "确定").performClick();
        host.run(100);
        // Confirming removes the dialog fragment.
        assertFalse(dialog.isAdded());
        // Formatted as year-month-day hour:minute; Calendar months start at 0, hence the +1.
        return String.format("%04d-%02d-%02d %02d:%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH), hour, minute);
    }

    /** Taps a timetable card and fills the edit popup; returns the popup's view. */
    private View edit(GridView grid, int cell, String course, String teacher) {
        grid.getChildAt(cell).performClick();
        host.run(100);
        // The popup window Robolectric saw shown last is the card's edit popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View v = popup.getContentView();
        ((EditText) v.findViewById(R.id.et_class)).setText(course);
        ((EditText) v.findViewById(R.id.et_techer)).setText(teacher);
        return v;
    }

    /** Drags down on the list, as a user pulls it to refresh. */
    private void pull(View v) {
        long t = SystemClock.uptimeMillis();
        // Down at y=50, then moves every 20 px from 60 to 1000; the event time in ms follows y.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 60; y <= 1000; y += 20) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 1000, 0));
    }

    /** Taps the row (the clickable view) holding this text, inside the view with the given id. */
    private void tap(String scope, String text) {
        host.layout();
        View v = withText(host.view(scope), text);
        // Climbs from the matched text to the nearest ancestor with a click listener, which is the
        // row.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Texts of the shown views with this id inside the view with the given id, in order. */
    private List<String> texts(String scope, String id) {
        host.layout();
        List<String> out = new ArrayList<>();
        // The id is looked up in the current screen's package.
        int idRes = host.current.getResources().getIdentifier(id, "id", host.current.getPackageName());
        collect(host.view(scope), idRes, out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        // Unlike QuizTest.collect this checks each view's own visibility, with no on-screen test,
        // so VISIBLE pages beside a pager's current page are included.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.getId() == id && v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    private static TextView withText(View v, String text) {
        List<TextView> all = new ArrayList<>();
        all(v, TextView.class, all);
        for (TextView t : all) {
            // Only shown views count; the first match in pre-order wins.
            if (t.isShown() && t.getText().toString().equals(text)) {
                return t;
            }
        }
        // The error names the missing text so a failing test shows what it looked for.
        throw new AssertionError("no text " + text);
    }

    private static <T extends View> T first(View v, Class<T> type) {
        List<T> all = new ArrayList<>();
        all(v, type, all);
        // Pre-order, so the outermost match is returned; get(0) throws when nothing matches.
        return all.get(0);
    }

    private static <T extends View> void all(View v, Class<T> type, List<T> out) {
        // The start view itself is checked before its children.
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                all(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }
}
