/*
 * Robolectric tests that drive the course shop screens through the shared `host` and check what
 * they show, with the device placed at LAT/LNG so that distances come out as either 500.0m or
 * 4.7km. Most tests sign in, open a screen from the mine tab or start it with an intent, then wait
 * until the server's reply has filled the views. The private helpers at the end locate
 * adapter-backed lists by id and read texts from the rows those lists have currently built. Extras
 * travel under the keys put_int and put_str, which carry a goods id, a distance string, an order
 * id or map coordinates depending on the screen.
 */
package zalrario.student;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import zalrario.student.main.ui.home.CommentListActivity;
import zalrario.student.main.ui.main.MainActivity;
import zalrario.student.main.ui.mine.AllLessonActivity;
import zalrario.student.main.ui.mine.ProDetailActivity;
import zalrario.student.main.ui.order.ConfirmOrderActivity;
import zalrario.student.main.ui.order.MapActivity;
import zalrario.student.main.ui.order.OrderDetailActivity;
import zalrario.student.main.ui.order.OrderListActivity;
import zalrario.student.main.ui.order.PayActivity;
import zalrario.student.main.ui.shop.SearchActivity;
import zalrario.student.main.ui.shop.ShopActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The course shop: home, categories, search, course detail, ordering, orders and the map. */
public class ShopTest extends AppTest {

    // 500 m south of 星光实验学校 (goods 3,4,7,8,9,10); 西湖艺术培训中心 (goods 1,2,5,6,11,12) is 4747 m away
    private static final double LAT = 30.2696, LNG = 120.1551;

    /**
     * The first page holds the 10 nearest goods, ordered by distance: 500.0m at the top and 4.7km
     * (4747 m, shown in km with one decimal) at the bottom; scrolling to the end loads the
     * remaining 2.
     */
    @Test
    public void shopHomeShowsBannerAndNearbyGoodsPagedByScrolling() {
        // The location is set before the shop opens, so the shop's first location update already
        // carries this position.
        host.locate(LAT, LNG);
        openShop();
        ViewGroup banner = (ViewGroup) host.view("banner");
        assertTrue(host.until(() -> list("grid_view2").getChildCount() == 10 && banner.getChildCount() > 0));
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // The street name comes from the test geocoder, which answers only within 1000 m of its
        // street; this position lies 0.0045° of latitude (about 500 m) south of it.
        assertEquals("文三路", host.text("tv_location"));
        List<String> distances = texts("grid_view2", "tv_location");
        assertEquals("500.0m", distances.get(0));
        assertEquals("4.7km", distances.get(9));

        // An offset far past the content clamps to the bottom of the scroll view, which is what
        // triggers loading the next page.
        host.view("scroll_view").scrollTo(0, 100000);
        assertTrue(host.until(() -> list("grid_view2").getChildCount() == 12));
        // Child 11 is the twelfth and last goods; its detail screen receives the goods id 12 and
        // the distance text already shown on the row.
        row("grid_view2", 11).performClick();
        ProDetailActivity detail = await(ProDetailActivity.class);
        assertEquals(12, detail.getIntent().getIntExtra("put_int", 0));
        assertEquals("4.7km", detail.getIntent().getStringExtra("put_str"));
    }

    /**
     * In landscape the header alone overflows the screen, so the scroll to the bottom happens
     * while the grid is still empty; the later location must still produce page one and not skip
     * it.
     */
    @Test
    @Config(qualifiers = "+land") // sideways the shop's top is taller than the screen, so it scrolls with no goods yet
    public void scrollingToTheBottomBeforeTheFixStillShowsTheFirstPage() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled but given no position yet, so the shop waits for a location
        // update.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        openShop();
        host.layout();
        host.view("scroll_view").scrollTo(0, 100000);
        // 500 ms pass with no position, giving any premature page request time to run before the
        // location arrives.
        host.run(500);
        host.locate(LAT, LNG);
        // Ten rows with the 500 m goods first means the first page was loaded, not the second.
        assertTrue(host.until(() -> list("grid_view2").getChildCount() == 10));
        assertEquals("500.0m", texts("grid_view2", "tv_location").get(0));
    }

    /**
     * With no position ever delivered, the label keeps its waiting text 定位中 and no goods request
     * fills the grid.
     */
    @Test
    public void shopWithoutFixLoadsNoGoods() {
        openShop();
        host.run(1000);
        assertEquals("定位中", host.text("tv_location"));
        assertEquals(0, list("grid_view2").getChildCount());
    }

    /**
     * Tile view3 is category 1, whose three goods sort by price ascending by default; their
     * distances show they come from both schools.
     */
    @Test
    public void categoryTileListsItsGoodsByPriceAndSubCategory() {
        host.locate(LAT, LNG);
        openShop();
        host.click("view3");
        AllLessonActivity screen = await(AllLessonActivity.class);
        assertEquals(1, screen.getIntent().getIntExtra("put_int", 0));
        assertEquals("音乐乐器", host.text("tv_type1"));
        assertTrue(host.until(() -> texts("recycle_view", "tv_price").size() == 3));
        assertEquals(Arrays.asList("￥999.00", "￥1280.00", "￥1680.00"), texts("recycle_view", "tv_price"));
        assertEquals(Arrays.asList("4.7km", "500.0m", "4.7km"), texts("recycle_view", "tv_distance"));

        host.click("ln_type2");
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is called directly because the shadow popup menu is never drawn; item index
        // 1 is the descending order.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1)); // 从高到低
        assertTrue(host.until(() -> texts("recycle_view", "tv_price").get(0).equals("￥1680.00")));
        assertEquals(Arrays.asList("￥1680.00", "￥1280.00", "￥999.00"), texts("recycle_view", "tv_price"));

        host.click("ln_type1");
        // The first-level sort list has 8 entries once its data has loaded.
        assertTrue(host.until(() -> ((AbsListView) list("list_view_sort1")).getCount() == 8));
        row("list_view_sort1", 0).performClick();
        // Layout is needed here so that the second-level list created by the first tap has rows to
        // click.
        host.layout();
        // Picking the second sub-category narrows the list to the single guitar course, which is
        // goods 2.
        row("list_view_sort2", 1).performClick();
        assertTrue(host.until(() -> texts("recycle_view", "tv_name").equals(Arrays.asList("民谣吉他20节"))));
        assertEquals("吉他", host.text("tv_type1"));
        row("recycle_view", 0).performClick();
        assertEquals(2, await(ProDetailActivity.class).getIntent().getIntExtra("put_int", 0));
    }

    /**
     * Search matches goods names against the typed text; for 少儿 the three matches come from both
     * schools, with distances measured from the device position.
     */
    @Test
    public void searchFindsGoodsByNameNearThePosition() {
        host.locate(LAT, LNG);
        openShop();
        host.click("ln_search");
        await(SearchActivity.class);
        host.type("et_search", "少儿");
        host.click("fl_more");
        assertTrue(host.until(() -> texts("recycler_view", "tv_name").size() == 3));
        assertEquals(Arrays.asList("少儿素描12节", "少儿篮球训练营", "少儿芭蕾基础"), texts("recycler_view", "tv_name"));
        assertEquals(Arrays.asList("500.0m", "500.0m", "4.7km"), texts("recycler_view", "tv_distance"));
        // an empty search lists all 12 goods; searched again, the list is scrolled before the reply comes
        host.type("et_search", "");
        host.click("fl_more");
        RecyclerView results = (RecyclerView) list("recycler_view");
        // `getAdapter().getItemCount()` is used instead of child rows because a RecyclerView
        // builds rows only for what fits on screen.
        assertTrue(host.until(() -> results.getAdapter().getItemCount() == 12));
        // Holding the server object's monitor keeps the click and the scroll inside one block, so
        // the scroll lands before the reply to this second search is handled.
        synchronized (host.server) {
            host.view("fl_more").performClick();
            results.scrollBy(0, 3000);
        }
        // A count of 12 and not 24 shows the reply to the repeated search replaced the list
        // instead of being appended to it.
        assertTrue(host.until(() -> results.getAdapter().getItemCount() == 12));
        host.type("et_search", "吉他");
        host.click("fl_more");
        assertTrue(host.until(() -> texts("recycler_view", "tv_name").equals(Arrays.asList("民谣吉他20节"))));
        assertEquals(Arrays.asList("4.7km"), texts("recycler_view", "tv_distance"));
        row("recycler_view", 0).performClick();
        assertEquals(2, await(ProDetailActivity.class).getIntent().getIntExtra("put_int", 0));
    }

    /**
     * Goods 1 belongs to 西湖艺术培训中心, 4.7km away; prices are formatted with two decimals, and the
     * passed distance string is shown as it is.
     */
    @Test
    public void courseDetailShowsTheGoodsAndOpensDialMapCommentsAndOrder() {
        host.startServer();
        host.start(new Intent(RuntimeEnvironment.getApplication(), ProDetailActivity.class)
                .putExtra("put_int", 1).putExtra("put_str", "4.7km"));
        assertTrue(host.until(() -> host.text("tv_name").equals("钢琴体验课10节")));
        assertEquals("999.00元", host.text("tv_now_price"));
        assertEquals("原价￥1200.00", host.text("tv_price"));
        assertEquals("西湖艺术培训中心", host.text("tv_shop_name_detail"));
        assertEquals("杭州市西湖区龙井路8号", host.text("tv_shop_address"));
        assertEquals("4.7km", host.text("tv_shop_location"));
        // The course description reaches the WebView as HTML data, so the test checks the last
        // `loadDataWithBaseURL` call.
        assertTrue(shadowOf((WebView) host.current.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("专业老师一对一指导"));
        ViewGroup banner = (ViewGroup) host.view("banner");
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        // The dialled number is read from the started intent, since the dialer belongs to another
        // app.
        assertEquals(Uri.parse("tel:0571-88880002"), dial().getData());
        host.click("iv_location");
        MapActivity map = await(MapActivity.class);
        // The map screen takes the shop's latitude and longitude as doubles under the put_int and
        // put_str keys.
        assertEquals(30.2412, map.getIntent().getDoubleExtra("put_int", 0), 1e-9);
        assertEquals(120.1182, map.getIntent().getDoubleExtra("put_str", 0), 1e-9);
        // Finishing the map screen should bring the detail screen back to the top before the next
        // tap.
        map.finish();
        await(ProDetailActivity.class);
        host.click("ln_look_com");
        await(CommentListActivity.class).finish();
        await(ProDetailActivity.class);
        host.click("tv_to_buy");
        ConfirmOrderActivity confirm = await(ConfirmOrderActivity.class);
        assertEquals(1, confirm.getIntent().getIntExtra("put_int", 0));
        assertEquals("钢琴体验课10节", host.text("tv_lesson_name"));
    }

    @Test
    public void courseDetailKeepsAnImageAddressThatIsAlreadySecure() throws Exception {
        host.startServer();
        // Scanner with the \A delimiter reads the whole response body as one token, giving the
        // server's JSON for goods 1.
        String reply = new Scanner(new URL(host.server.url() + "/api/uv1/Goods/1").openStream(), "UTF-8")
                .useDelimiter("\\A").next();
        // the same goods, its first image on a secure image host
        serverAnswering(reply.replace(host.server.url() + "/img/goods1.png", "https://127.0.0.1/goods1.png"));
        host.start(new Intent(RuntimeEnvironment.getApplication(), ProDetailActivity.class).putExtra("put_int", 1));
        assertTrue(host.until(() -> host.text("tv_name").equals("钢琴体验课10节")));
        // `images` is private, so reflection is used to read the list of addresses the screen
        // keeps for its banner.
        Field images = ProDetailActivity.class.getDeclaredField("images");
        images.setAccessible(true);
        // The https address is expected to come through unchanged.
        assertEquals("https://127.0.0.1/goods1.png", ((List<?>) images.get(host.current)).get(0));
    }

    @Test
    public void confirmOrderNeedsBuyerNameAndPhone() {
        host.startServer();
        host.start(new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra("put_int", 1));
        // Each case leaves the name, the phone or both empty; every one must produce the same
        // toast and no navigation.
        String[][] cases = {{"", ""}, {"李四", ""}, {"", "13912345678"}};
        for (String[] c : cases) {
            host.type("et_name", c[0]);
            host.type("et_tel", c[1]);
            host.click("tv_confirm");
            assertEquals("请填写购买人姓名和手机号", ShadowToast.getTextOfLatestToast());
            assertTrue(host.current instanceof ConfirmOrderActivity);
        }
    }

    /**
     * Placing an order opens its detail screen with the order id; the same order must then appear
     * in My orders and reopen under that id.
     */
    @Test
    public void orderPlacedIsShownThenListedInMyOrders() {
        signIn();
        host.start(new Intent(host.current, ConfirmOrderActivity.class).putExtra("put_int", 1)
                .putExtra("put_str", "钢琴体验课10节"));
        host.type("et_name", "李四");
        host.type("et_tel", "13912345678");
        host.click("tv_confirm");
        OrderDetailActivity detail = await(OrderDetailActivity.class);
        String id = detail.getIntent().getStringExtra("put_str");
        // The location is given only after the detail screen opens, so the distance fills in from
        // a later location update.
        host.locate(LAT, LNG);
        assertTrue(host.until(() -> !host.text("tv_order_num").isEmpty()));
        String number = host.text("tv_order_num");
        assertEquals("钢琴体验课10节", host.text("tv_shop_name"));
        assertEquals("李四", host.text("tv_goumairen"));
        assertEquals("13912345678", host.text("tv_tel"));
        assertEquals("4.7km", host.text("tv_shop_location"));
        detail.finish();
        await(MainActivity.class);
        mine("ln_view2");
        await(OrderListActivity.class);
        // The list row prefixes the number with 订单号：, while the detail screen shows it bare.
        assertTrue(host.until(() -> texts("recycler_view", "tv_order_num").equals(Arrays.asList("订单号：" + number))));
        row("recycler_view", 0).performClick();
        assertEquals(id, await(OrderDetailActivity.class).getIntent().getStringExtra("put_str"));
        assertTrue(host.until(() -> host.text("tv_order_num").equals(number)));
    }

    /**
     * Goods 8 belongs to 星光实验学校, 500 m away, whose phone and map position differ from those of
     * goods 1.
     */
    @Test
    public void orderDetailDialsTheShopAndOpensTheMap() {
        signIn();
        host.start(new Intent(host.current, ConfirmOrderActivity.class).putExtra("put_int", 8));
        host.type("et_name", "李四");
        host.type("et_tel", "13912345678");
        host.click("tv_confirm");
        await(OrderDetailActivity.class);
        host.locate(LAT, LNG);
        assertTrue(host.until(() -> host.text("tv_shop_location").equals("500.0m")));
        assertEquals("星光实验学校", host.text("tv_shop_name_detail"));
        assertEquals(Uri.parse("tel:0571-88880001"), dial().getData());
        host.click("iv_location");
        MapActivity map = await(MapActivity.class);
        assertEquals(30.2741, map.getIntent().getDoubleExtra("put_int", 0), 1e-9);
        assertEquals(120.1551, map.getIntent().getDoubleExtra("put_str", 0), 1e-9);
    }

    @Test
    public void myOrdersWithNoOrdersOfferTheShop() {
        signIn();
        mine("ln_view2");
        OrderListActivity orders = await(OrderListActivity.class);
        // With no orders the list shows the ln_buy panel; `isShown` is used because it becomes
        // visible only after the empty reply arrives.
        assertTrue(host.until(() -> orders.findViewById(R.id.ln_buy).isShown()));
        host.click("tv_buy");
        await(ShopActivity.class);
        // Going to the shop also finishes the order list, so Back does not return to the empty
        // list.
        assertTrue(orders.isFinishing());
    }

    @Test
    public void payShowsAndHidesTheSecondOption() {
        host.startServer();
        host.start(new Intent(RuntimeEnvironment.getApplication(), PayActivity.class));
        View alipay = host.current.findViewById(R.id.ln_alipay);
        assertEquals(View.GONE, alipay.getVisibility());
        host.click("ln_lookmore");
        assertEquals(View.VISIBLE, alipay.getVisibility());
        host.click("ln_lookmore");
        assertEquals(View.GONE, alipay.getVisibility());
    }

    /**
     * The camera target is compared at 1e-4 and the marker at 1e-6, since the marker is placed
     * exactly but the camera position passes through the map's projection.
     */
    @Test
    public void mapCentresOnThePositionWithTheHongdingMarker() {
        host.startServer();
        host.start(new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
                .putExtra("put_int", 30.2412).putExtra("put_str", 120.1182));
        host.layout();
        AMap map = ((MapView) host.view("map_view")).getMap();
        assertEquals(30.2412, map.getCameraPosition().target.latitude, 1e-4);
        assertEquals(120.1182, map.getCameraPosition().target.longitude, 1e-4);
        List<Marker> markers = map.getMapScreenMarkers();
        assertEquals(1, markers.size());
        LatLng at = markers.get(0).getPosition();
        assertEquals(30.2412, at.latitude, 1e-6);
        assertEquals(120.1182, at.longitude, 1e-6);
        Bitmap hongding = BitmapFactory.decodeResource(host.current.getResources(), R.drawable.hongding);
        assertTrue(hongding.sameAs(markers.get(0).getIcons().get(0).getBitmap()));
    }

    /**
     * Requires a signed-in main screen; the shop is reached from the ln_view1 row of the mine tab.
     */
    private void openShop() {
        signIn();
        mine("ln_view1");
        await(ShopActivity.class);
    }

    /** Opens a row of the mine tab (the pager scrolls there as frames are drawn). */
    private void mine(String id) {
        host.click("main_tab4");
        // 700 ms of frames let the pager finish scrolling to the mine tab, so the row is on screen
        // and can be found.
        host.run(700);
        host.click(id);
    }

    /** Taps the phone icon; returns the dial intent the app sends to the phone app. */
    private Intent dial() {
        host.view("iv_tel").performClick();
        // The intent is read right after the tap, before host.run lets further steps pass and the
        // host takes pending started activities.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        host.run(50);
        return dial;
    }

    private int idOf(String id) {
        // Returns 0 when the current activity's package has no id by that name.
        return host.current.getResources().getIdentifier(id, "id", host.current.getPackageName());
    }

    /** The list (GridView, ListView or RecyclerView) inside the view with this id. */
    private ViewGroup list(String id) {
        // Laying out first makes adapter views create their rows, so the child counts and rows
        // read by callers are current.
        host.layout();
        return list(host.view(id));
    }

    /**
     * Depth-first search that returns the view itself if it is a list, otherwise the first list
     * among its descendants, or null if there is none.
     */
    private static ViewGroup list(View v) {
        if (v instanceof AbsListView || v instanceof RecyclerView) {
            return (ViewGroup) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ViewGroup found = list(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private View row(String listId, int i) {
        // Indexes child views, which are the rows currently built, not adapter positions; for a
        // scrolled RecyclerView, child 0 is the first visible row.
        return list(listId).getChildAt(i);
    }

    /** The texts of the views with this id in the rows of a list. */
    private List<String> texts(String listId, String id) {
        ViewGroup list = list(listId);
        int want = idOf(id);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every built row must contain a TextView with this id; the result follows on-screen
            // row order, with one entry per built row.
            out.add(((TextView) list.getChildAt(i).findViewById(want)).getText().toString());
        }
        return out;
    }
}
