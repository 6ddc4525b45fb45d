/*
 * Tests the mine tab and the screens it leads to: profile display and editing with avatar upload,
 * row navigation, about, support, feedback and the handbook. Helpers wait for each screen with
 * await and leave it with the back key. They find rows by their visible text, walking up the view
 * tree to the first clickable parent. text returns null while a view is missing, so until can poll
 * for text that appears later.
 */
package zalrario.student;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Random;

import me.iwf.photopicker.PhotoPagerActivity;
import me.iwf.photopicker.PhotoPickerActivity;
import zalrario.student.main.ui.main.ChangePwdActivity;
import zalrario.student.main.ui.main.LikeUsActivity;
import zalrario.student.main.ui.main.LoginActivity;
import zalrario.student.main.ui.main.MainActivity;
import zalrario.student.main.ui.main.TongZhiListActivity;
import zalrario.student.main.ui.mine.AboutActivity;
import zalrario.student.main.ui.mine.ChangeInfoActivity;
import zalrario.student.main.ui.mine.ChengjiActivity;
import zalrario.student.main.ui.mine.FankuiActivity;
import zalrario.student.main.ui.mine.LessonTableActivity;
import zalrario.student.main.ui.mine.MineKefuActivity;
import zalrario.student.main.ui.mine.ProblemDetailActivity;
import zalrario.student.main.ui.mine.QingjiaActivity;
import zalrario.student.main.ui.mine.ShouceActivity;
import zalrario.student.main.ui.mine.ShouceDetailActivity;
import zalrario.student.main.ui.mine.UserSettingActivity;
import zalrario.student.main.ui.order.OrderListActivity;
import zalrario.student.main.ui.shop.ShopActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics give real pixels, so the test can build and compress a PNG for the avatar
 * upload.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest extends AppTest {

    /**
     * Signs in as the seeded student and waits for the mine tab to show the name 张三.
     */
    private void mine() {
        signIn();
        mineTab("张三");
    }

    /**
     * Polls, because the name is not yet shown at the moment of the click.
     */
    private void mineTab(String name) {
        host.click("main_tab4");
        assertTrue(host.until(() -> name.equals(text("tv_user_name"))));
    }

    /**
     * The phone, school and the nan sex icon come from the seeded student.
     */
    @Test
    public void mineTabShowsTheUser() {
        mine();
        assertEquals("13800000001", text("tv_tle"));
        assertEquals("星光实验学校", text("tv_user_school"));
        assertSame(R.drawable.nan, (ImageView) host.view("iv_sex"));
    }

    /**
     * Each row must open its screen, which is left with the back key before the next row is
     * tapped.
     */
    @Test
    public void mineRowsOpenTheirScreens() {
        mine();
        opens("view1", ChengjiActivity.class);
        opens("view2", LessonTableActivity.class);
        opens("view3", TongZhiListActivity.class);
        opens("rl_top", UserSettingActivity.class);
        opens("ln_view1", ShopActivity.class);
        opens("ln_view2", OrderListActivity.class);
        opens("ln_view9", QingjiaActivity.class);
        opens("ln_view5", AboutActivity.class);
        opens("ln_view6", MineKefuActivity.class);
        opens("ln_view7", UserSettingActivity.class);
    }

    @Test
    public void rowsBeingAddedSaySoAndStay() {
        mine();
        for (String row : new String[]{"ln_view3", "ln_view4"}) {
            // The reset makes the check see this row's toast, not the previous one.
            ShadowToast.reset();
            host.click(row);
            assertEquals("功能正在添加", ShadowToast.getTextOfLatestToast());
            // These rows open nothing.
            assertTrue(host.current instanceof MainActivity);
        }
    }

    /**
     * Settings show the seeded profile. The avatar opens a viewer on the server's avatar1 image,
     * edit opens the edit screen, and the phone row opens password change.
     */
    @Test
    public void settingsShowProfilePreviewAndPassword() {
        mine();
        host.click("ln_view7");
        await(UserSettingActivity.class);
        assertTrue(host.until(() -> "张三".equals(text("tv_name"))));
        assertEquals("2010-05-01", text("tv_birthday"));
        assertEquals("zhangsan@example.com", text("tv_email"));
        assertEquals("杭州市西湖区文三路1号", text("tv_address"));
        assertEquals("星光实验学校", text("tv_school"));
        assertEquals("一年级1班", text("tv_class_name"));
        host.click("iv_head");
        assertTrue(await(PhotoPagerActivity.class).getIntent().getStringArrayListExtra("photos").get(0)
                .endsWith("/img/avatar1.png"));
        back(PhotoPagerActivity.class);
        host.click("tv_edit");
        back(ChangeInfoActivity.class);
        host.click("ln_set_tel");
        await(ChangePwdActivity.class);
    }

    /**
     * The second seeded account, 13800000002, has no birthday, email or address. Each of these
     * shows the not-filled text, both on settings and on the edit screen.
     */
    @Test
    public void emptyProfileFieldsShowNotFilled() {
        host.startServer();
        host.launch();
        await(LoginActivity.class);
        host.type("et_username", "13800000002");
        host.type("et_pwd", "123456");
        host.click("tv_login");
        await(MainActivity.class);
        mineTab("张父");
        host.click("ln_view7");
        await(UserSettingActivity.class);
        assertTrue(host.until(() -> "张父".equals(text("tv_name"))));
        assertEquals("未填写", text("tv_birthday"));
        assertEquals("未填写", text("tv_email"));
        assertEquals("未填写", text("tv_address"));
        host.click("tv_edit");
        await(ChangeInfoActivity.class);
        assertTrue(host.until(() -> "未填写".equals(text("tv_shengri"))));
    }

    @Test
    public void editProfileUploadsAvatarAndSaves() throws Exception {
        // A picture is placed in the shared Pictures folder, so the photo picker has one to offer.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        int[] noise = new int[400 * 400];
        // The fixed seed 1 gives the same noise on every run; OR with 0xff000000 makes each pixel
        // opaque.
        Random random = new Random(1);
        for (int i = 0; i < noise.length; i++) {
            noise[i] = 0xff000000 | random.nextInt();
        }
        FileOutputStream out = new FileOutputStream(new File(dir, "me.png"));
        Bitmap.createBitmap(noise, 400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        mine();
        host.click("ln_view7");
        await(UserSettingActivity.class);
        host.click("tv_edit");
        ChangeInfoActivity edit = await(ChangeInfoActivity.class);
        assertTrue(host.until(() -> "男".equals(text("tv_sex"))));

        host.click("iv_head");
        ListView photos = (ListView) ((ViewGroup) await(PhotoPickerActivity.class)
                .findViewById(android.R.id.content)).getChildAt(0);
        // Lays out the screen so the picker's list has child views to click.
        host.layout();
        // Picks the first photo; the edit screen returns and uploads it.
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        await(ChangeInfoActivity.class);
        assertTrue(host.until(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast())));

        host.click("tv_sex");
        PopupMenu sex = ShadowPopupMenu.getLatestPopupMenu();
        // Choosing menu item 2 sets the sex text to 女.
        sex.getMenu().performIdentifierAction(2, 0);
        assertEquals("女", text("tv_sex"));

        host.click("tv_shengri");
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 2 is March: 2011, 2, 15 shows as 2011-03-15.
        date.updateDate(2011, 2, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(100);
        assertEquals("2011-03-15", text("tv_shengri"));
        host.type("et", "天天向上");

        // 提交先问；取消则什么也不发，留在本页
        host.click("fl_more");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.run(300);
        assertEquals(edit, host.current);
        host.click("fl_more");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(UserSettingActivity.class);
        assertEquals("修改完成", ShadowToast.getTextOfLatestToast());
        assertTrue(host.until(() -> "2011-03-15".equals(text("tv_birthday"))));
        // After saving, settings show the new birthday and the nv icon for the changed sex.
        assertSame(R.drawable.nv, (ImageView) host.view("iv_sex"));

        host.click("iv_head");
        String thumb = await(PhotoPagerActivity.class).getIntent().getStringArrayListExtra("photos").get(0);
        // Luban 压缩成 jpg 后上传，服务器按存下的文件提供
        assertTrue(thumb, thumb.matches(".*/uploads/\\w+\\.jpg"));
        // The uploaded file must be served: reading one byte shows that the URL answers with
        // content.
        InputStream in = new URL(thumb).openStream();
        assertTrue(in.read() >= 0);
        in.close();
        back(PhotoPagerActivity.class);
        host.click("tv_edit");
        await(ChangeInfoActivity.class);
        // The text typed into et was saved with the rest and shows again when editing.
        assertTrue(host.until(() -> "天天向上".equals(text("et"))));
    }

    /**
     * About loads its phone, name, text and version. The phone row dials the number, and like-us
     * opens its screen.
     */
    @Test
    public void aboutShowsWebInfoVersionDialsAndLikeUs() {
        mine();
        host.click("ln_view5");
        await(AboutActivity.class);
        assertTrue(host.until(() -> "400-800-8888".equals(text("tv_tel"))));
        assertEquals("学堂助手", text("tv_titleName"));
        assertEquals("学堂助手为学生和家长提供测试、课表、请假和课程服务。", text("about_cotent"));
        assertEquals("v1.0", text("tv_version"));
        assertDials("ln_tel", "tel:400-800-8888");
        host.click("ln_like");
        await(LikeUsActivity.class);
    }

    /**
     * Support lists its problems once they load, and tapping the second one opens its detail with
     * title and description. The handbook and feedback rows open their screens.
     */
    @Test
    public void supportListsProblemsAndOpensThem() {
        mine();
        host.click("ln_view6");
        await(MineKefuActivity.class);
        assertTrue(host.until(() -> rowOf("3、如何请假？") != null));
        assertDials("ln_kefu", "tel:01234567890");
        rowOf("2、如何修改密码？").performClick();
        await(ProblemDetailActivity.class);
        assertTrue(host.until(() -> "如何修改密码？".equals(text("tv_name"))));
        assertEquals("问题描述：忘记密码或想修改密码", text("tv_desc"));
        back(ProblemDetailActivity.class);
        host.click("ln_shouce");
        back(ShouceActivity.class);
        host.click("ln_feedback");
        await(FankuiActivity.class);
    }

    /**
     * Empty feedback is refused with a toast, and the screen is still there after 300 ms. With
     * content, the feedback is sent and the screen closes back to support.
     */
    @Test
    public void feedbackIsSentAndClosesEmptyIsRefused() {
        mine();
        host.click("ln_view6");
        await(MineKefuActivity.class);
        host.click("ln_feedback");
        await(FankuiActivity.class);
        host.click("tv_confirm");
        assertTrue(host.until(() -> "请输入反馈内容".equals(ShadowToast.getTextOfLatestToast())));
        host.run(300);
        assertTrue(host.current instanceof FankuiActivity);
        host.type("et_content", "很好用");
        host.click("tv_confirm");
        await(MineKefuActivity.class);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The 新手入门 book has two pages. next moves from 1 to 2, and on the last page it leaves the page
     * as it is.
     */
    @Test
    public void handbookListsBooksAndPagesThroughOne() {
        mine();
        host.click("ln_view6");
        await(MineKefuActivity.class);
        host.click("ln_shouce");
        await(ShouceActivity.class);
        assertTrue(host.until(() -> rowOf("在线测试") != null && rowOf("注册、登录与个人资料") != null));
        rowOf("新手入门").performClick();
        await(ShouceDetailActivity.class);
        assertTrue(host.until(() -> "注册登录".equals(text("tv_name"))));
        assertEquals("1", text("tv_nowpage"));
        assertEquals("2", text("tv_allpage"));
        host.click("iv_next");
        assertEquals("个人资料", text("tv_name"));
        assertEquals("2", text("tv_nowpage"));
        host.click("iv_next");
        assertEquals("个人资料", text("tv_name"));

        // the system ends the app in the background, then brings the handbook back: its pages come anew
        Bundle saved = new Bundle();
        // onSaveInstanceState is protected, so it is called by reflection to fill the bundle.
        ReflectionHelpers.callInstanceMethod(host.current, "onSaveInstanceState",
                ReflectionHelpers.ClassParameter.from(Bundle.class, saved));
        // Clearing the static list makes the restored screen show that it loads the pages itself.
        ShouceDetailActivity.mList = null;
        ShouceDetailActivity back = Robolectric.buildActivity(ShouceDetailActivity.class, host.current.getIntent())
                .setup(saved).get();
        assertTrue(host.until(() -> ShouceDetailActivity.mList != null));
        host.run(100);
        // The restored pager holds both pages again.
        assertEquals(2, ((ViewPager) back.findViewById(R.id.view_pager)).getAdapter().getCount());
        // This activity was built directly with Robolectric, so the test finishes it itself.
        back.finish();
    }

    /**
     * Opens a screen through its row, then goes back from it.
     */
    private void opens(String row, Class<? extends Activity> screen) {
        host.click(row);
        back(screen);
    }

    /** Waits for the screen, then leaves it as the back key does and waits for the one below. */
    private void back(Class<? extends Activity> screen) {
        await(screen).onBackPressed();
        // 100 ms lets the screen below come back to the front.
        host.run(100);
    }

    /** The text of the shown view with this id; null while there is none. */
    private String text(String id) {
        try {
            return host.text(id);
        } catch (IllegalStateException e) {
            return null;
        }
    }

    /**
     * Clicks the view after layout and expects the next started activity to be a dial intent with
     * exactly this tel URI.
     */
    private void assertDials(String id, String tel) {
        host.layout();
        host.view(id).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(tel, dial.getDataString());
        host.run(100);
    }

    private static void assertSame(int drawable, ImageView view) {
        // Drawables from the same resource share one ConstantState, so identical states mean the
        // view shows that resource.
        assertTrue(view.getDrawable().getConstantState()
                == view.getResources().getDrawable(drawable, null).getConstantState());
    }

    /** The clickable row that shows this text, or null. */
    private View rowOf(String text) {
        host.layout();
        View v = find(host.current.getWindow().getDecorView(), text);
        // The text itself is seldom clickable, so the loop climbs the parents to the first view
        // with a click listener, or returns null at the root.
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose whole text equals
     * the given text.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
