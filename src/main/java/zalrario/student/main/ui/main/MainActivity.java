/*
 * Hosts the four-tab main screen. A pager holds the home, conversation list, address book and
 * profile fragments, and a radio group moves the pager to the page of the checked tab. After the
 * pager is set up, initData fires three independent requests. Class ids become JPush tags, version
 * info may construct an update manager, and an encrypted user profile is decrypted to set the
 * JPush alias. Each response follows one convention: status 0 shows the server message, any other
 * status is parsed as data, and parse errors are only printed.
 */
package zalrario.student.main.ui.main;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import zalrario.student.R;
import zalrario.student.activity.fragment.ConversationListFragmentIm;
import zalrario.student.main.base.BaseActivity;
import zalrario.student.main.bean.BaseBean;
import zalrario.student.main.bean.ClassTagBean;
import zalrario.student.main.bean.UserInfoBean;
import zalrario.student.main.bean.VersionInfoBean;
import zalrario.student.main.http.HttpUtils;
import zalrario.student.main.tools.AESHelper;
import zalrario.student.main.tools.DimenUtil;
import zalrario.student.main.tools.MLog;
import zalrario.student.main.tools.UpdateManager;
import zalrario.student.main.widget.ViewPagerAdapter;
import zalrario.student.main.widget.ViewPagerNoScroll;
import zalrario.student.utils.ToastUtil;
import zalrario.student.view.MainView;

import org.json.JSONObject;

public class MainActivity extends BaseActivity {


    @Bind(R.id.main_tab1)
    RadioButton mainTab1;
    @Bind(R.id.main_tab2)
    RadioButton mainTab2;
    @Bind(R.id.main_tab3)
    RadioButton mainTab3;
    @Bind(R.id.main_tab4)
    RadioButton mainTab4;
     /**
      * Static reference set to the current instance in initView, so it is overwritten each time a
      * MainActivity is set up.
      */
     public  static Activity mActivity;
    @Bind(R.id.main_radioGroup)
    RadioGroup mainRadioGroup;
    @Bind(R.id.viewpager)
    ViewPagerNoScroll viewpager;
    @Bind(R.id.main_view)
    MainView mainView;

    /**
     * The page order here must match the tab-to-index mapping in the radio group listener.
     */
    private List<Fragment> mFragments;

    /**
     * Starts with "0" and gains one tag per class id, so class ids 3 and 7 give the tag set {"0",
     * "3", "7"}.
     */
    Set<String> tags = new HashSet<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        mActivity = this;
        tags.add("0");
        // The converted sizes are cast to int pixel sizes. The home tab icon uses the 18 value,
        // and the other three tabs use 20.
        int mWidth = (int) DimenUtil.dp2px(this, 20);
        int mWidth1 = (int) DimenUtil.dp2px(this, 18);
        int mWidth2 = (int) DimenUtil.dp2px(this, 20);


        Drawable drawable1 = getResources().getDrawable(R.drawable.tab_main_selector);
        // setCompoundDrawables draws with the drawable's existing bounds, so the bounds must be
        // set first or the icon is not shown at the intended size.
        drawable1.setBounds(0, 0, mWidth1, mWidth1);
        mainTab1.setCompoundDrawables(null, drawable1, null, null);


        Drawable drawable2 = getResources().getDrawable(R.drawable.tab_message_selector);
        drawable2.setBounds(0, 0, mWidth2, mWidth2);
        mainTab2.setCompoundDrawables(null, drawable2, null, null);

        Drawable drawable3 = getResources().getDrawable(R.drawable.tab_book_selector);
        drawable3.setBounds(0, 0, mWidth, mWidth);
        // Tabs three and four reuse mWidth, the same 20 value that tab two gets through mWidth2.
        mainTab3.setCompoundDrawables(null, drawable3, null, null);


        Drawable drawable4 = getResources().getDrawable(R.drawable.tab_wode_selector);
        drawable4.setBounds(0, 0, mWidth, mWidth);
        mainTab4.setCompoundDrawables(null, drawable4, null, null);

    }

    @Override
    protected void initData() {
        mFragments = new ArrayList<Fragment>();
        mFragments.add(new HomeMainFragment());
        mFragments.add(new ConversationListFragmentIm());
        mFragments.add(new AddressBookFragment());
        mFragments.add(new MineFragment());

        // A limit of 4 exceeds the three neighbours any of the four pages can have, so every
        // fragment stays alive when switching tabs.
        viewpager.setOffscreenPageLimit(4);

        //设置adapter
        viewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), mFragments));
        mainRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                // Maps each tab id to its page index from 0 to 3; an unknown id leaves the current
                // page unchanged.
                switch (checkedId) {
                    case R.id.main_tab1:
                        viewpager.setCurrentItem(0);
                        // 首页

                        break;
                    case R.id.main_tab2:

                        viewpager.setCurrentItem(1);
                        break;
                    case R.id.main_tab3:
                        //通讯录

                        viewpager.setCurrentItem(2);
                        break;
                    case R.id.main_tab4:
                        //我的
                        viewpager.setCurrentItem(3);
                        break;
                    default:
                        break;
                }
            }
        });
        // The three requests do not depend on each other, and each callback touches only its own
        // result.
        getClasses();
        getVersion();
        getUserInfo();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }
  // 获取班级id极光推送标签
    private void getClasses() {

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.getHttp("https://www.school.example/api/uv1/getclassids", new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.optInt("status");
                    // Status 0, including a missing or non-numeric status, shows the message;
                    // anything else is parsed as the class id list.
                    if (status == 0) {
                        ToastUtil.shortToast(context, jsonObject.optString("message"));

                    } else {
                        Gson gson = new Gson();
                        ClassTagBean baseBean = gson.fromJson(data, ClassTagBean.class);
                        List<Integer> classIds = baseBean.getData();
                        // A null data list throws in this loop and is caught below, before setTags
                        // runs, so the device's tags are not updated.
                        for (Integer integer : classIds) {
                            tags.add(integer+"");
                        }
                        // Replaces the device's tags with "0" plus every class id, using sequence
                        // number 1 as LoginActivity does.
                        JPushInterface.setTags(context,1,tags);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
  // 获取版本
    private void getVersion() {

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.getHttp("https://www.school.example/api/uv1/init", new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.optInt("status");
                    if (status == 0) {
                        ToastUtil.shortToast(context, jsonObject.optString("message"));

                    } else {
                        Gson gson = new Gson();
                        VersionInfoBean versionInfoBean = gson.fromJson(data, VersionInfoBean.class);
                        // An is_update of 1 or 2 constructs an UpdateManager with the apk URL and
                        // upgrade point; any other value skips it.
                        if(versionInfoBean.getData().getIs_update() == 1||versionInfoBean.getData().getIs_update() == 2){
                            new UpdateManager(context,versionInfoBean.getData().getApk_url(),versionInfoBean.getData().getUpgrade_point());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
// AES解密用户信息，设置极光推送别名
    private void getUserInfo() {

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.getHttp("https://www.school.example/api/uv1/user", new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.optInt("status");
                    if (status == 0) {
                        ToastUtil.shortToast(context, jsonObject.optString("message"));

                    } else {
                        Gson gson = new Gson();
                        BaseBean baseBean = gson.fromJson(data, BaseBean.class);
                        String encodeStr = baseBean.getData();

                        // The data field holds an encrypted string, and AESHelper.decrypt turns it
                        // into the JSON text parsed as UserInfoBean.
                        String decryptStr = AESHelper.decrypt(encodeStr);
                        MLog.e("解密："+decryptStr);
                        UserInfoBean userInfoBean = gson.fromJson(decryptStr, UserInfoBean.class);
                        // The alias is "u" followed by the user id, so id 42 gives "u42".
                        JPushInterface.setAlias(context,1,"u"+userInfoBean.getId());

                    }
                } catch (Exception e) {
                    // Decryption and parse errors are only printed, and in that case no alias is
                    // set.
                    e.printStackTrace();
                }
            }
        });
    }


}
