/*
 * Robolectric tests that drive the quiz flow through the shared host from AppTest: the home list
 * of tests, a pull refresh, taking and grading a test, reviewing a question and the scores screen.
 * Each test signs in first, then advances the main looper with host.run or host.until while the
 * in-process server answers. The helpers open, row, choose and answer tap list rows and the submit
 * button in the order the screens expect. all and texts gather the shown views with an id in
 * layout order and print their texts as one list string for comparison. Some tests act inside a
 * synchronized block on host.server so that, as their comments say, the reply arrives only after
 * the screen has changed.
 */
package zalrario.student;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import host.AppHost;
import zalrario.student.main.http.SettingPrefences;
import zalrario.student.main.ui.main.MainActivity;
import zalrario.student.main.ui.main.QuestionActivity;
import zalrario.student.main.ui.main.QuestionBackActivity;
import zalrario.student.main.ui.main.QuestionResultActivity;
import zalrario.student.main.ui.mine.ChengjiActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuizTest extends AppTest {

    @Test
    public void homeListsTestsRefreshesAndOpensADoneTestsResult() throws Exception {
        signIn();
        // The home list is filled asynchronously, so wait until both test rows exist before
        // reading any column.
        assertTrue(host.until(() -> all(host, "tv_confirm").size() == 2));
        assertEquals("[一年级语文小测验, 一年级数学单元测试]", texts(host, "tv_school_name"));
        assertEquals("[星光实验学校, 星光实验学校]", texts(host, "tv_jigou"));
        assertEquals("[15分钟, 20分钟]", texts(host, "tv_use_time"));
        assertEquals("[3, 3]", texts(host, "tv_question_num"));
        assertEquals("[开始测试, 开始测试]", texts(host, "tv_confirm"));
        // 另一台设备交了测试 1，下拉刷新后显示“已答”
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.url() + "/api/uv1/problemHistory").openConnection();
        // With output enabled, HttpURLConnection sends the request as a POST once the body is
        // written.
        c.setDoOutput(true);
        // The token stored at sign-in makes the server record this submission for the same user
        // the app shows.
        c.setRequestProperty("token", SettingPrefences.getIntance().getTokenValue());
        c.getOutputStream().write("{\"test_id\":1}".getBytes("UTF-8"));
        // getResponseCode sends the request and blocks for the reply, so the answer is recorded
        // before the refresh below asks for the list.
        assertEquals(200, c.getResponseCode());
        // 下拉：SwipeRefreshLayout 调用首页登记的刷新监听
        Field pulled = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pulled.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pulled.get(host.view("swipe_layout"))).onRefresh();
        // Only the second row is test 1, so only its button changes; the first row keeps the start
        // label.
        assertTrue(host.until(() -> texts(host, "tv_confirm").equals("[开始测试, 查看答题结果]")));
        assertEquals(1, all(host, "iv_yida").size());
        row(1);
        await(QuestionResultActivity.class);
        // The submission posted above carried only test_id, so none of the 3 questions count as
        // correct.
        assertTrue(host.until(() -> "0/3".equals(host.text("tv_num"))));
    }

    @Test
    public void leavingTheHomePageBeforeItsRefreshArrives() throws Exception {
        signIn();
        assertTrue(host.until(() -> all(host, "tv_confirm").size() == 2));
        Field pulled = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pulled.setAccessible(true);
        // The refresh is fired and the app left while synchronized on the server, so its reply can
        // only be handled once the home page has closed.
        synchronized (host.server) {
            ((SwipeRefreshLayout.OnRefreshListener) pulled.get(host.view("swipe_layout"))).onRefresh();
            host.current.onBackPressed();
            host.run(100);
        }
        // the reply comes after the app has closed
        host.run(1000);
        // No activity remains: the late reply neither reopens a screen nor fails the run.
        assertNull(host.current);
    }

    @Test
    public void quizPagesOnCountsDownAsksAndIsGraded() {
        signIn();
        // Row 1 is the 20-minute test, which the countdown below starts from.
        open(1);
        assertEquals("1/3", host.text("question_num"));
        assertEquals("下一题", host.text("tv_submit"));
        host.run(1000);
        // One second after 20:00 the title reads 19:59; the regex accepts any 19:5x in case of
        // extra ticks.
        assertTrue(host.text("tv_title"), host.text("tv_title").matches("剩余19:5\\d"));
        choose(0);
        // answer first picks option 1 on this same page, so the later pick replaces option 0; the
        // graded result matches resultCountsAndReviewShowsEachQuestionsMarks, which never picks 0.
        QuestionResultActivity result = answer(1, 1, 1);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.until(() -> "2/3".equals(host.text("tv_num"))));
        // The result screen gets the test id 1 through the put_int extra.
        assertEquals(1, result.getIntent().getIntExtra("put_int", 0));
    }

    @Test
    public void resultCountsAndReviewShowsEachQuestionsMarks() {
        signIn();
        open(1);
        answer(1, 1, 1);
        assertTrue(host.until(() -> "共3道题，答对2道，答错1道".equals(host.text("tv_qingkuang"))));
        assertEquals("20分钟", host.text("tv_test_time"));
        ViewGroup dots = (ViewGroup) host.view("grid_view");
        // Expected dot backgrounds per question: the second question is the wrong one.
        int[] colours = {R.drawable.point_green, R.drawable.point_red, R.drawable.point_green};
        for (int i = 0; i < 3; i++) {
            TextView dot = (TextView) dots.getChildAt(i).findViewById(R.id.tv_num);
            assertEquals(i + 1 + "", dot.getText().toString());
            assertEquals(colours[i], shadowOf(dot.getBackground()).getCreatedFromResId());
        }
        // Tapping the second dot opens the review of question 2, the one answered wrong.
        dots.getChildAt(1).performClick();
        await(QuestionBackActivity.class);
        host.run(500);
        assertEquals("2/3", host.text("question_num"));
        assertEquals("[4, 5, 3, 回答错误]", texts(host, "tv_answer"));
        assertTrue(shadowOf((WebView) host.view("web_jiexi")).getLastLoadDataWithBaseURL().data.contains("10 减 6 等于 4"));
        ListView options = (ListView) host.view("list_view");
        // Expected mark image for each of the three option rows of that question.
        int[] marks = {R.drawable.panduan_1, R.drawable.panduan2, R.drawable.c0};
        for (int i = 0; i < 3; i++) {
            ImageView mark = (ImageView) options.getChildAt(i).findViewById(R.id.iv_zimu);
            assertEquals(marks[i], shadowOf(mark.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void scoresListGradedTestsAndOpenTheirResult() {
        signIn();
        open(1);
        answer(1, 1, 1);
        host.click("fl_back");
        await(MainActivity.class);
        host.click("main_tab4");
        // Give the tab switch 700 ms before tapping the entry on the new tab.
        host.run(700);
        host.click("view1");
        await(ChengjiActivity.class);
        assertTrue(host.until(() -> all(host, "tv_true").size() == 1));
        assertEquals("[试卷：一年级数学单元测试]", texts(host, "tv_name"));
        // 2 correct out of 3 is shown as 67.0%.
        assertEquals("[正确率：67.0%]", texts(host, "tv_true"));
        ((View) all(host, "tv_name").get(0).getParent()).performClick();
        QuestionResultActivity result = await(QuestionResultActivity.class);
        assertEquals(1, result.getIntent().getIntExtra("put_int", 0));
        assertTrue(host.until(() -> "2/3".equals(host.text("tv_num"))));
    }

    @Test
    public void unansweredQuestionsAreGradedWrong() {
        signIn();
        open(0);
        // -1 on every page: no option is picked, the quiz only pages on.
        answer(-1, -1, -1);
        assertTrue(host.until(() -> "0/3".equals(host.text("tv_num"))));
    }

    @Test
    public void timeUpOnlyRetitlesAndCancelStaysOnTheLastQuestion() {
        signIn();
        open(0);
        // Row 0 is the 15-minute test; idling the looper 16 minutes runs the countdown past its
        // end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16));
        assertEquals("时间到", host.text("tv_title"));
        // Running out of time changes only the title; submit still pages on, so two taps reach the
        // last question.
        host.click("tv_submit");
        host.run(700);
        host.click("tv_submit");
        host.run(700);
        assertEquals("交卷", host.text("tv_submit"));
        host.click("tv_submit");
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否提交答案？", shadowOf(ask).getTitle().toString());
        // The negative button dismisses the confirmation without submitting.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.run(300);
        assertTrue(host.current instanceof QuestionActivity);
        assertEquals("3/3", host.text("question_num"));
    }

    @Test
    public void resultOfAnUntakenTestShowsTheServersMessage() {
        signIn();
        // Test 2 has never been submitted, so the server answers with a message that is shown as a
        // toast.
        host.start(new Intent(host.current, QuestionResultActivity.class).putExtra("put_int", 2));
        assertTrue(host.until(() -> "尚未作答".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Taps a home row (newest test first) and waits until the quiz has loaded every question. */
    private void open(int row) {
        // Same wait as in the tests: the row can only be tapped once both rows exist.
        assertTrue(host.until(() -> all(host, "tv_confirm").size() == 2));
        row(row);
        await(QuestionActivity.class);
        // mSelectAnswers holds one entry per loaded question, so 3 means the whole test has
        // arrived.
        assertTrue(host.until(() -> QuestionActivity.mSelectAnswers.size() == 3));
    }

    private void row(int i) {
        // A layout pass is needed so the ListView has child rows for getChildAt.
        host.layout();
        ((ListView) host.view("listview_question")).getChildAt(i).performClick();
    }

    private void choose(int option) {
        host.layout();
        ((ListView) host.view("list_view")).getChildAt(option).performClick();
    }

    /** Picks an option on each page (-1: none), pages on, confirms the submission. */
    private QuestionResultActivity answer(int... options) {
        // One value per page, in page order; the submit tap moves to the next page.
        for (int option : options) {
            if (option >= 0) {
                choose(option);
            }
            host.click("tv_submit");
            // 700 ms lets the page change finish before the next pick.
            host.run(700);
        }
        // After the last page the submit tap raises a confirmation dialog; its positive button
        // submits.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return await(QuestionResultActivity.class);
    }

    /** Every shown view with this id on the current screen, in layout order. */
    static List<View> all(AppHost host, String id) {
        List<View> out = new ArrayList<>();
        // The id name is resolved in the app's package, and the walk starts from the root returned
        // by host.layout.
        collect(host.layout(), host.current.getResources().getIdentifier(id, "id", "zalrario.student"), out);
        return out;
    }

    private static void collect(View v, int id, List<View> out) {
        // A view not shown hides its whole subtree, so the walk stops here.
        if (!v.isShown()) {
            return;
        }
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        // Only views overlapping the screen horizontally count, which drops pager pages laid out
        // beside the current one: with a 1080-px root, a view at x=1080, or at x=-1080 and 1080
        // wide, is skipped.
        if (v.getId() == id && at[0] < v.getRootView().getWidth() && at[0] + v.getWidth() > 0) {
            out.add(v);
        }
        // Children are searched whether or not the parent matched.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    static String texts(AppHost host, String id) {
        List<String> out = new ArrayList<>();
        for (View v : all(host, id)) {
            out.add(((TextView) v).getText().toString().trim());
        }
        // List.toString gives the "[a, b]" form the tests compare against.
        return out.toString();
    }
}
