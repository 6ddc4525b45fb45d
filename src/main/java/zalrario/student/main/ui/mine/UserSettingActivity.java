/*
 * Shows the current user's profile on a settings screen and offers actions from it. Each time the
 * screen resumes, it fetches the user record over HTTP, decrypts the payload's `data` field, and
 * fills in the avatar, name, phone, sex icon, schools, classes, address, birthday and email. The
 * avatar URL from that fetch is kept in `photos` so that tapping the avatar can open a full-screen
 * preview. Other taps close the screen, open the edit-info or change-password screen, or log out.
 * Logout ends the chat session, clears push alias and tags, resets the stored login flag, and
 * replaces the main screen with the login screen.
 */
package zalrario.student.main.ui.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;

import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;
import zalrario.student.main.bean.BaseBean;
import zalrario.student.main.bean.UserInfoBean;
import zalrario.student.main.http.HttpUtils;
import zalrario.student.main.http.SettingPrefences;
import zalrario.student.main.tools.AESHelper;
import zalrario.student.main.tools.Utils;
import zalrario.student.main.ui.main.ChangePwdActivity;
import zalrario.student.main.ui.main.LoginActivity;
import zalrario.student.main.ui.main.MainActivity;
import zalrario.student.utils.SharePreferenceManager;
import zalrario.student.utils.ToastUtil;

import me.iwf.photopicker.PhotoPreview;

import org.json.JSONObject;

public class UserSettingActivity extends BaseActivity {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.fl_back)
    FrameLayout flBack;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.fl_more)
    FrameLayout flMore;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.tv_edit)
    TextView tvEdit;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_sex)
    ImageView ivSex;
    @Bind(R.id.iv_head)
    CircleImageView ivHead;
    @Bind(R.id.rl_1)
    RelativeLayout rl1;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.tv_email)
    TextView tvEmail;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_school)
    TextView tvSchool;
    @Bind(R.id.tv_class_name)
    TextView tvClassName;
    @Bind(R.id.tv_out_class)
    TextView tvOutClass;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_tel)
    TextView tvTel;
    @Bind(R.id.ln_set_tel)
    LinearLayout lnSetTel;
    @Bind(R.id.tv_exit)
    TextView tvExit;
    /**
     * Holds only "0", added in `initData`; `logout` hands this set to `JPushInterface.setTags`
     * after the session ends.
     */
    Set<String> tags = new HashSet<>();
    /**
     * Holds at most one entry, the avatar URL from the latest fetch that had a non-empty thumb;
     * while empty, tapping the avatar does nothing.
     */
    private ArrayList<String> photos = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    @Override
    protected void initView() {
        tvTitle.setText("设置");

    }

    @Override
    protected void initData() {
        tags.add("0");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after `super.onCreate`, so the layout must already be set by then or the
        // required-view lookups fail.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_head, R.id.fl_back, R.id.tv_edit, R.id.ln_set_tel, R.id.tv_exit})
    public void onViewClicked(View view) {
        // Each case here matches one id in `@OnClick`; an id added there without a case here is
        // ignored.
        switch (view.getId()) {
            case R.id.iv_head:
                // Skips the preview before a thumb has been loaded; item 0 is the only item.
                if (photos.size() > 0) {
                    PhotoPreview.builder()
                            .setPhotos(photos)
                            .setCurrentItem(0)
                            .setShowDeleteButton(false)
                            .start((Activity) context);
                }
                break;
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_edit:
                // Returning from the edit screen triggers `onResume`, which re-fetches the record,
                // so edited values appear without extra code.
                Utils.startActivity(context, ChangeInfoActivity.class);
                break;
            case R.id.ln_set_tel:
                Utils.startActivity(context, ChangePwdActivity.class);
                break;
            case R.id.tv_exit:
                logout();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
    }

    /**
     * 退出登录
     */
    public void logout() {

        // A null result means the chat client has no logged-in user; the else branch then only
        // shows a failure toast and leaves every stored state as it was.
        UserInfo myInfo = JMessageClient.getMyInfo();

        if (myInfo != null) {
            // Username and avatar path are written to preferences before
            // `JMessageClient.logout()`, since they are read from the session object that logout
            // ends.
            SharePreferenceManager.setCachedUsername(myInfo.getUserName());
            final File avatar = myInfo.getAvatarFile();
            if (avatar != null) {
                SharePreferenceManager.setCachedAvatarPath(avatar.getAbsolutePath());
            }
            JMessageClient.logout();
            JPushInterface.deleteAlias(context, 1);
            // Clears the stored login flag so later launches treat the user as logged out.
            SettingPrefences.getIntance().setIsLoginValue(false);
            Utils.startActivity(context, LoginActivity.class);
            finish();
            // `MainActivity.mActivity` is a static reference; finishing it as well leaves the
            // login screen as the only screen in this flow.
            if (MainActivity.mActivity != null) {
                MainActivity.mActivity.finish();
            }
            ToastUtil.shortToast(context, "退出登录");
            // Runs after `finish()`, which only schedules closing the activity, so `context` is
            // still usable for this call.
            JPushInterface.setTags(context,  1, tags);
        } else {
            ToastUtil.shortToast(context, "退出失败");
        }
    }

    /**
     * Fetches the user record and fills the views. Any parsing or decryption failure is caught,
     * which can leave some views with old values.
     */
    private void getUserInfo() {
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.getHttp("https://www.school-app.example/api/uv1/user", new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // A missing "status" reads as 0 through `optInt`, so an error body without
                    // that key shows its "message" and updates nothing.
                    int statue = jsonObject.optInt("status");
                    if (statue == 0) {
                        ToastUtil.shortToast(context, jsonObject.optString("message"));
                    } else {
                        Gson gson = new Gson();
                        BaseBean baseBean = gson.fromJson(data, BaseBean.class);
                        String data1 = baseBean.getData();
                        // The user fields arrive as an encrypted string inside the `data` field
                        // and must be decrypted before the second Gson parse turns them into a
                        // `UserInfoBean`.
                        String s = AESHelper.decrypt(data1);
                        UserInfoBean userInfoBean = gson.fromJson(s, UserInfoBean.class);
                        // Only a non-empty thumb replaces the one entry in `photos`; `loadPic` is
                        // still called with the empty value.
                        if (!userInfoBean.getThumb().equals("")) {
                            photos.clear();
                            photos.add(userInfoBean.getThumb());
                        }
                        Utils.loadPic(context, userInfoBean.getThumb(), ivHead);
                        tvName.setText(userInfoBean.getName());
                        tvPhone.setText(userInfoBean.getPhone());

                        // Values 0, 1 and 2 each pick an icon; any other value leaves the current
                        // icon in place.
                        switch (userInfoBean.getSex()) {
                            case 0:
                                ivSex.setImageResource(R.drawable.weizhi);
                                break;
                            case 1:
                                ivSex.setImageResource(R.drawable.nan);
                                break;
                            case 2:
                                ivSex.setImageResource(R.drawable.nv);
                                break;
                        }

                        // Names are joined with newlines and no trailing separator, e.g.
                        // institutions "A" and "B" give "A\nB"; an empty list shows the "no
                        // school" text instead.
                        String sch = "";
                        if (userInfoBean.getInstitution().size() != 0) {
                            for (int i = 0; i < userInfoBean.getInstitution().size(); i++) {
                                if (i == 0) {
                                    sch += userInfoBean.getInstitution().get(i).getName();
                                } else {
                                    sch += "\n" + userInfoBean.getInstitution().get(i).getName();
                                }
                            }
                            tvSchool.setText(sch);
                        } else {
                            tvSchool.setText("暂无学校");
                        }
                        // Same joining as for schools, using each class's `class_name`; an empty
                        // list shows the "no class" text.
                        String cla = "";
                        if (userInfoBean.getClasses().size() != 0) {
                            for (int i = 0; i < userInfoBean.getClasses().size(); i++) {
                                if (i == 0) {
                                    cla += userInfoBean.getClasses().get(i).getClass_name();
                                } else {
                                    cla += "\n" + userInfoBean.getClasses().get(i).getClass_name();
                                }
                            }
                            tvClassName.setText(cla);
                        } else {
                            tvClassName.setText("暂无班级");
                        }

                        // An empty address shows a "not filled in" placeholder; the same rule
                        // applies to birthday and email below.
                        if (userInfoBean.getAddress().equals("")) {
                            tvAddress.setText("未填写");
                        } else {
                            tvAddress.setText(userInfoBean.getAddress());
                        }

                        if (userInfoBean.getBirthday().equals("")) {
                            tvBirthday.setText("未填写");
                        } else {
                            tvBirthday.setText(userInfoBean.getBirthday());
                        }


                        if (userInfoBean.getEmail().equals("")) {
                            tvEmail.setText("未填写");
                        } else {
                            tvEmail.setText(userInfoBean.getEmail());
                        }

                    }
                } catch (Exception e) {
                    // Any exception, such as invalid JSON, a failed decrypt or a null field from
                    // the server, is printed and stops the remaining view updates.
                    e.printStackTrace();
                }
            }
        });
    }
}
