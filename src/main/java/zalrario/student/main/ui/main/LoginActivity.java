/*
 * Shows the login form, prefilled with the last saved credentials, and signs the user in with two
 * steps. First it posts the phone and password as JSON to the app's server. Then it logs in to the
 * JPush IM service, using the user number the server returns. The token is stored when the server
 * step succeeds. The credentials, a local user record and the main screen follow only after the IM
 * step succeeds. The loading dialog stays up across both network calls and is dismissed on every
 * outcome handled below.
 */
package zalrario.student.main.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import zalrario.student.R;
import zalrario.student.database.UserEntry;
import zalrario.student.main.base.BaseActivity;
import zalrario.student.main.bean.LoginBean;
import zalrario.student.main.http.HttpUtils;
import zalrario.student.main.http.SettingPrefences;
import zalrario.student.main.tools.MLog;
import zalrario.student.main.tools.Utils;
import zalrario.student.utils.SharePreferenceManager;
import zalrario.student.utils.ToastUtil;
import zalrario.student.utils.dialog.LoadDialog;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {


    @Bind(R.id.fl_back)
    FrameLayout flBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.fl_more)
    FrameLayout flMore;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.et_username)
    EditText etUsername;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.tv_forget)
    TextView tvForget;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.tv_regist)
    TextView tvRegist;
    /**
     * Push tag set. Here it only ever holds "0", which is sent to JPush when the server answers
     * the login with status 0.
     */
    Set<String> tags = new HashSet<>();
    @Override
     protected int getLayoutId() {
        return R.layout.activity_mainlogin;
    }

    @Override
    protected void initView() {
        tvTitle.setText("登录");
        flBack.setVisibility(View.GONE);
        tags.add("0");
    }

    @Override
    protected void initData() {
        // These values are written only after a full login succeeds in loginIm, so before that the
        // fields show whatever SettingPrefences returns by default.
        etUsername.setText(SettingPrefences.getIntance().getUserName());
        etPwd.setText(SettingPrefences.getIntance().getPwd());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @Bind fields and attaches the click handlers, so it must run before
        // any code reads those fields.
        ButterKnife.bind(this);



    }

    @OnClick({R.id.tv_forget, R.id.tv_login, R.id.tv_regist})
    public void onViewClicked(View view) {
        // The three ids match the @OnClick list; any other view id falls through with no action.
        switch (view.getId()) {
            case R.id.tv_forget:
                Utils.startActivity(context,ChangePwdActivity.class);
                break;
            case R.id.tv_login:
                mLogin();

                break;
            case R.id.tv_regist:
                Utils.startActivity(context,RegistActivity.class);

                break;
        }
    }

    private void mLogin() {
        // The dialog is dismissed later in the callbacks below, not at the end of this method.
        LoadDialog.show(context);
        Map<String, Object> map = new HashMap<>();
        // Both values are sent as typed, with no empty-input check in this method.
        map.put("phone", Utils.getEdStr(etUsername));
        map.put("password", Utils.getEdStr(etPwd));
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.postJson1("https://www.school.example/api/uv1/login", map, new HttpUtils.HttpCallBack() {

            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // optInt returns 0 when "status" is missing or not a number, so a reply
                    // without it also takes this branch.
                    int status = jsonObject.optInt("status");
                    if (status == 0) {
                        ToastUtil.shortToast(context, jsonObject.optString("message"));
                        //初始化tags  用于极光推送
                        JPushInterface.setTags(context,1,tags);
                        LoadDialog.dismiss(context);

                    } else {
                        // Any other status is parsed as a LoginBean. A null data object throws
                        // here and ends in the catch block.
                        Gson gson = new Gson();
                        LoginBean baseBean = gson.fromJson(data, LoginBean.class);
                        String token = baseBean.getData().getToken();
                        SettingPrefences.getIntance().setTokenValue(token);
                        SettingPrefences.getIntance().setIsLoginValue(true);
                        // The dialog stays open, and loginIm closes it when the IM login finishes.
                        loginIm(baseBean.getData().getUser_number());

                    }
                } catch (Exception e) {
                    // Covers JSON and Gson parse errors and null data; the user sees no message,
                    // and only the dialog closes.
                    e.printStackTrace();
                    LoadDialog.dismiss(context);
                }
            }
        });

    }
    // 登录极光
    private void loginIm(final String username) {
        // The IM account is the server's user number, but the password is read again from the
        // password field, so both logins use the same typed password.
        JMessageClient.login(username, Utils.getEdStr(etPwd), new BasicCallback() {
            @Override
            public void gotResult(final int status, String desc) {
                // For JMessageClient's BasicCallback, status 0 means the login succeeded.
                if (status == 0) {
                    // 保存密码
                    SharePreferenceManager.setCachedPsw(Utils.getEdStr(etPwd));
                    final UserInfo myInfo = JMessageClient.getMyInfo();
                    File avatarFile = myInfo.getAvatarFile();
                    if (avatarFile != null) {
                        // Stores the absolute path of the IM avatar file. Null is stored when
                        // there is no file, so an earlier path is overwritten.
                        SharePreferenceManager.setCachedAvatarPath(avatarFile.getAbsolutePath());
                    } else {
                        SharePreferenceManager.setCachedAvatarPath(null);
                    }

                    MLog.e("head","偷偷想偷偷想偷偷想偷偷想"+myInfo.getAvatar());
                    // 保存User到数据库
                    String username = myInfo.getUserName();
                    String appKey = myInfo.getAppKey();
                    // A record is created only when none exists for this username and app key, so
                    // repeated logins do not add duplicates.
                    UserEntry existingUser = UserEntry.getUser(username, appKey);
                    if (null == existingUser) {
                        UserEntry user = new UserEntry(username, appKey);
                        user.save();
                    }
                    // These saved credentials prefill the form in initData the next time this
                    // screen opens.
                    SettingPrefences.getIntance().setUsername(Utils.getEdStr(etUsername));
                    SettingPrefences.getIntance().setPwd(Utils.getEdStr(etPwd));
                    Utils.startActivity(context,MainActivity.class);
                    LoadDialog.dismiss(context);
                    // Finishing removes the login screen, so going back from MainActivity does not
                    // return to it.
                    finish();
                    ToastUtil.shortToast(context, "登录成功");
                } else {
                    // The IM error text is appended to the message, and the user stays on this
                    // screen.
                    ToastUtil.shortToast(context,"im登录失败"+desc);
                    SettingPrefences.getIntance().setIsLoginValue(true);
                    LoadDialog.dismiss(context);
                }

            }
        });
    }

}
