/*
 * Robolectric tests for screens filled with sample data: the order hub, all orders, the merchant
 * centre, the shop page, categories, discover, coupons, a sticky-header demo and the video and
 * message fragments. open starts a screen directly by intent, and hold places a fragment in a bare
 * FragmentActivity; both run the looper and lay out so lists have rows. shownRows and tapRow look
 * past any wrapping layout to the real list through list(). ROWS ties the expected row counts to
 * TestBean's sample list. swipeLeft builds touch events by hand to move a pager.
 */
package zalrario.student;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import zalrario.student.main.bean.TestBean;
import zalrario.student.main.ui.home.CommentListActivity;
import zalrario.student.main.ui.home.LessonListActivity;
import zalrario.student.main.ui.home.ShopCenterActivity;
import zalrario.student.main.ui.mine.CouponActivity;
import zalrario.student.main.ui.mine.FenleiActivity;
import zalrario.student.main.ui.mine.FindActivity;
import zalrario.student.main.ui.mine.LookCouponActivity;
import zalrario.student.main.ui.mine.ShopOneActivity;
import zalrario.student.main.ui.order.AllOrderListActivity;
import zalrario.student.main.ui.order.OrderDetailActivity;
import zalrario.student.main.ui.order.OrderListActivity;
import zalrario.student.main.ui.order.OrderMainActivity;
import zalrario.student.main.ui.order.OrderMainFragment;
import zalrario.student.main.ui.shop.DemoActivity;
import zalrario.student.main.ui.shop.MessageFragment;
import zalrario.student.main.ui.video.VideoFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SampleScreensTest extends AppTest {
    /**
     * Size of TestBean's sample list; the hub and shop lists are expected to show exactly this
     * many rows.
     */
    private static final int ROWS = TestBean.getTestList().size();
    /**
     * Ids of the hub entries; each one is expected to open AllOrderListActivity.
     */
    private static final String[] ENTRIES = {"rl_all_order", "view1", "view2", "view3", "view4", "tv_look_more"};

    private Activity open(Class<? extends Activity> screen) {
        host.start(new Intent(RuntimeEnvironment.getApplication(), screen));
        // 100 ms lets work posted during start-up run before the screen is read.
        host.run(100);
        // A layout pass gives adapter-backed lists their child rows.
        host.layout();
        return host.current;
    }

    /** Hosts the fragment in a plain activity, as a screen of the app would. */
    private Fragment hold(Fragment fragment) {
        FragmentActivity activity = (FragmentActivity) open(FragmentActivity.class);
        // commitNow attaches the fragment at once, so its views exist before the looper runs.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        host.run(100);
        host.layout();
        return fragment;
    }

    /** A finger drawn from right to left across the view. */
    private static void swipeLeft(View v) {
        // All events share the down time t; the moves are 20 ms apart and the up lands at 120 ms.
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() * 0.9f, y, 0));
        for (int i = 1; i <= 5; i++) {
            // x goes from 90% of the width down by 15% per move: 75, 60, 45, 30, 15%.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, v.getWidth() * (0.9f - i * 0.15f), y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, v.getWidth() * 0.15f, y, 0));
    }

    private int shownRows(String list) {
        // getChildCount counts only the rows laid out, so every expected row must fit on screen.
        return list(host.view(list)).getChildCount();
    }

    /** The list itself (a RecyclerView inside the pull-to-refresh stand-in, or an AdapterView). */
    private static ViewGroup list(View v) {
        // Depth-first search that returns the first RecyclerView or AdapterView; null when the
        // subtree holds neither.
        if (v instanceof RecyclerView || v instanceof AdapterView) {
            return (ViewGroup) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewGroup found = list(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void tapRow(String list, int row) {
        list(host.view(list)).getChildAt(row).performClick();
        // 100 ms lets the click start its screen before the caller awaits it.
        host.run(100);
    }

    @Test
    public void orderHubListsSamplesAndEveryEntryOpensAllOrders() {
        open(OrderMainActivity.class);
        assertEquals("订单", host.text("tv_title"));
        assertEquals(ROWS, shownRows("list_view"));
        assertEquals(ROWS, shownRows("grid_view"));
        // Each entry leaves the hub, so the hub is opened again before the next id.
        for (String id : ENTRIES) {
            host.click(id);
            await(AllOrderListActivity.class);
            open(OrderMainActivity.class);
        }
        Activity hub = host.current;
        // The back button finishes the hub.
        host.click("fl_back");
        assertTrue(hub.isFinishing());
    }

    @Test
    public void orderHubFragmentHidesBackAndOpensAllOrders() {
        hold(new OrderMainFragment());
        // Hosted as a fragment, the hub has a different title and no back button.
        assertEquals("课程", host.text("tv_title"));
        assertEquals(View.GONE, host.current.findViewById(R.id.fl_back).getVisibility());
        assertEquals(ROWS, shownRows("list_view"));
        assertEquals(ROWS, shownRows("grid_view"));
        for (String id : ENTRIES) {
            host.click(id);
            await(AllOrderListActivity.class);
            hold(new OrderMainFragment());
        }
    }

    @Test
    public void allOrdersSwitchByTabAndSwipeAndRowOpensDetail() {
        open(AllOrderListActivity.class);
        // The tab layout's first child is the strip holding one view per tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) host.view("tab_layout")).getChildAt(0);
        assertEquals(5, tabs.getChildCount());
        assertEquals("退款/售后", ((TextView) tabs.getChildAt(4)).getText().toString());
        ViewPager pager = (ViewPager) host.view("view_pager");
        // Tapping tab 2 selects page 2 once the 700 ms scroll has run.
        tabs.getChildAt(2).performClick();
        host.run(700);
        assertEquals(2, pager.getCurrentItem());
        swipeLeft(pager);
        host.run(700);
        // The swipe moves one page on, and the tab strip follows the pager.
        assertEquals(3, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(3).isSelected());
        host.layout();
        assertTrue(shownRows("recycle_view") > 0);
        tapRow("recycle_view", 0);
        await(OrderDetailActivity.class);
    }

    @Test
    public void merchantCentreRowsOpenTheirScreens() {
        signIn();
        // Menu rows paired by index with the screen each should open.
        String[] rows = {"ln1", "ln2", "ln3", "ln4", "ln6"};
        Class<?>[] screens = {OrderListActivity.class, OrderListActivity.class, LessonListActivity.class,
                DemoActivity.class, CommentListActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // Each row leaves the centre, so it is reopened for every row.
            open(ShopCenterActivity.class);
            host.click(rows[i]);
            await(screens[i].asSubclass(Activity.class));
        }
        Activity centre = open(ShopCenterActivity.class);
        // ln5 and ln7 open nothing: the centre stays the current screen.
        host.click("ln5");
        host.click("ln7");
        assertTrue(host.current == centre);
        host.click("fl_back");
        assertTrue(centre.isFinishing());
    }

    @Test
    public void shopPageShowsBannerAndSampleLists() {
        open(ShopOneActivity.class);
        assertEquals("一素书画", host.text("tv_title"));
        assertEquals(ROWS, shownRows("list_view"));
        assertEquals(ROWS, shownRows("list_view_com"));
        // The banner view wraps a ViewPager as its first child.
        ViewPager banner = (ViewPager) ((ViewGroup) host.view("banner")).getChildAt(0);
        assertEquals(4, banner.getAdapter().getCount());
        // After 3.1 s the banner has moved on by one page.
        host.run(3100);
        assertEquals(1, banner.getCurrentItem());
        open(LookCouponActivity.class);
        // With the shop screen left for another, 6.2 s more do not move the banner.
        host.run(6200);
        assertEquals("autoplay stops with the screen", 1, banner.getCurrentItem());
    }

    @Test
    public void categoriesMarkTheFirstRow() {
        open(FenleiActivity.class);
        assertEquals("分类", host.text("tv_title"));
        ViewGroup left = list(host.view("list_view"));
        // Only the first category row has the selected background; the second has the plain
        // border.
        assertEquals(R.drawable.xuanzhongkuaang, shadowOf(left.getChildAt(0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.border_gray_0, shadowOf(left.getChildAt(1).getBackground()).getCreatedFromResId());
        assertTrue(shownRows("grid_view") > 0);
    }

    @Test
    public void discoverShowsSampleRows() {
        open(FindActivity.class);
        assertEquals("发现", host.text("tv_title"));
        assertTrue(shownRows("recycler_view") > 0);
    }

    @Test
    public void couponRowOpensCouponDetail() {
        open(CouponActivity.class);
        tapRow("recycler_view", 0);
        Activity look = await(LookCouponActivity.class);
        assertEquals("优惠券详情", host.text("tv_title"));
        host.click("fl_back");
        assertTrue(look.isFinishing());
    }

    @Test
    public void demoHeaderFollowsFirstRowAndSlidesUp() {
        Activity demo = open(DemoActivity.class);
        // The content frame stacks the RecyclerView first and the header TextView above it.
        ViewGroup frame = (ViewGroup) ((ViewGroup) demo.findViewById(android.R.id.content)).getChildAt(0);
        RecyclerView rv = (RecyclerView) frame.getChildAt(0);
        TextView header = (TextView) frame.getChildAt(1);
        assertEquals("列表0", header.getText().toString());
        // Scrolling by row 1's top minus half the header height leaves row 1's top half a header
        // below the list's top.
        int next = rv.getChildAt(1).getTop();
        rv.smoothScrollBy(0, next - header.getHeight() / 2);
        host.run(1000);
        host.layout();
        assertEquals("列表0", header.getText().toString());
        // The header is pushed up by the overlap: with a 100 px header, row 1 ends at 50 px, so y
        // is -(100 - 50) = -50.
        assertEquals(-(header.getHeight() - rv.getChildAt(1).getTop()), header.getY(), 1);
        assertTrue(header.getY() < 0);
        // One more pixel than half the header moves row 1's top above the list's top, so the
        // header takes its text and returns to y 0.
        rv.smoothScrollBy(0, header.getHeight() / 2 + 1);
        host.run(1000);
        assertEquals("列表1", header.getText().toString());
        assertEquals(0, header.getY(), 0);
    }

    @Test
    public void videoHeaderRowsSwitchTypePages() {
        hold(new VideoFragment());
        ViewPager pager = (ViewPager) host.view("view_pager");
        // Two content pages, plus three pages in the type pager.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(3, ((ViewPager) host.view("view_pager_video_type")).getAdapter().getCount());
        assertTrue(shownRows("recycler_view_video") > 0);
        // Header row clicks switch the page without running the looper.
        host.click("ln_top2");
        assertEquals(1, pager.getCurrentItem());
        host.layout();
        assertTrue(shownRows("recycler_view_video") > 0);
        host.click("ln_top1");
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void messageFragmentShowsItsGrid() {
        Fragment f = hold(new MessageFragment());
        // The fragment's root view is itself the grid.
        assertTrue(f.getView() instanceof GridView && f.getView().isShown());
    }
}
