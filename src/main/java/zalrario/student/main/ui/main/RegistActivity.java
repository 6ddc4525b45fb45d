/*
 * Registration screen for a student or parent account: the user enters names, phone, two password
 * entries and an SMS code, picks a role and ticks the agreement. Every click arrives in
 * onViewClicked, which either updates local state (registType, isAgree) or starts one of the HTTP
 * flows. A successful register chains into mLogin, which stores the token and login flag, and then
 * into loginIm, which signs into the JMessage IM client with the typed password, caches
 * credentials and opens MainActivity. Each server reply treats status 0 as failure and shows its
 * message field as a toast.
 */
package zalrario.student.main.ui.main;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import zalrario.student.R;
import zalrario.student.database.UserEntry;
import zalrario.student.main.base.BaseActivity;
import zalrario.student.main.bean.ArrayBean;
import zalrario.student.main.bean.LoginBean;
import zalrario.student.main.http.HttpUtils;
import zalrario.student.main.http.SettingPrefences;
import zalrario.student.main.tools.MLog;
import zalrario.student.main.tools.Utils;
import zalrario.student.utils.SharePreferenceManager;
import zalrario.student.utils.ToastUtil;
import zalrario.student.utils.dialog.LoadDialog;

import org.json.JSONObject;

public class RegistActivity extends BaseActivity {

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
    @Bind(R.id.iv_img)
    CircleImageView ivImg;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_tel)
    EditText etTel;
    @Bind(R.id.et_pwd1)
    EditText etPwd1;
    @Bind(R.id.et_pwd2)
    EditText etPwd2;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.iv_agree)
    ImageView ivAgree;
    @Bind(R.id.ln_agree)
    LinearLayout lnAgree;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.tv_agree)
    TextView tvAgree;

    int SEL_1 = 111;
    private String mHead = "";
    /**
     * Gates tv_confirm: mRegist runs only while this is true, and the flag changes only through
     * taps on iv_agree.
     */
    private boolean isAgree = false;
    @Bind(R.id.tv_student_regist)
    TextView tvStudentRegist;
    @Bind(R.id.tv_jiazhang_regist)
    TextView tvJiazhangRegist;
    @Bind(R.id.et_child_name)
    EditText etChildName;
    // 1 = student, 2 = parent
    private int registType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    protected void initView() {
        tvTitle.setText("注册");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and click listeners through the matching ViewBinder. A layout
        // missing any bound id makes this call fail.
        ButterKnife.bind(this);
    }

    /**
     * Eight ids route here through the binder; iv_img has no case and lands in default.
     */
    @OnClick({R.id.iv_img, R.id.tv_code, R.id.tv_confirm, R.id.fl_back, R.id.tv_student_regist, R.id.tv_jiazhang_regist, R.id.iv_agree, R.id.tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                mCode();
                break;
            case R.id.tv_confirm:
                // Without the agreement tick the tap is ignored with no message. Nothing else is
                // checked before sending.
                if (isAgree) mRegist();
                break;
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_student_regist:
                // Choosing a role repaints both buttons so only the chosen one has the theme
                // background. registType 1 is student and 2 is parent, and the value is sent as
                // role.
                registType = 1;
                tvStudentRegist.setBackgroundResource(R.color.colorTheme);
                tvStudentRegist.setTextColor(getResources().getColor(R.color.colorWhite));
                tvJiazhangRegist.setBackgroundResource(R.color.colorWhite);
                tvJiazhangRegist.setTextColor(getResources().getColor(R.color.colorTheme));
                break;
            case R.id.tv_jiazhang_regist:
                registType = 2;
                tvStudentRegist.setBackgroundResource(R.color.white);
                tvStudentRegist.setTextColor(getResources().getColor(R.color.colorTheme));
                tvJiazhangRegist.setBackgroundResource(R.color.colorTheme);
                tvJiazhangRegist.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.iv_agree:
                // Each tap inverts isAgree and swaps the check image to match, so the image always
                // mirrors the flag.
                if (isAgree) {
                    isAgree = false;
                    ivAgree.setImageResource(R.drawable.green_nor);
                } else {
                    isAgree = true;
                    ivAgree.setImageResource(R.drawable.green_sel);
                }
                break;
            case R.id.tv_agree:
                Utils.startActivity(context, AgreementActivity.class);
                break;
            default:
                break;
        }
    }


    private void mRegist() {
        // Fields are sent exactly as read: the client does not check that the two passwords match
        // or that fields are filled. role is 0 when neither role button was tapped.
        Map<String, Object> map = new HashMap<>();
        map.put("name", Utils.getEdStr(etName));
        map.put("child_name", Utils.getEdStr(etChildName));
        map.put("phone", Utils.getEdStr(etTel));
        map.put("password", Utils.getEdStr(etPwd1));
        map.put("password2", Utils.getEdStr(etPwd2));
        map.put("code", Utils.getEdStr(etCode));
        map.put("role", registType);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.postJson1("https://www.app-server.example/api/uv1/register", map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // optInt yields 0 when status is missing or not a number, so such replies also
                    // take the failure branch. Any non-zero status counts as success.
                    int status = jsonObject.optInt("status");
                    if (status == 0) {
                        ToastUtil.shortToast(context, jsonObject.optString("message"));
                    } else {

                        Gson gson = new Gson();
                        LoginBean bean = gson.fromJson(data, LoginBean.class);
                        ToastUtil.shortToast(context, "注册成功");
                        // Logs in with the phone and first password just entered, so a new user
                        // lands signed in without a separate login screen.
                        mLogin();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Kept so onDestroy can cancel a running countdown. Each successful code request replaces it
     * with a new timer.
     */
    private CountDownTimer downTimer;

    /**
     * Sends only the phone field; the countdown starts only when the reply's status is non-zero.
     */
    private void mCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", Utils.getEdStr(etTel));
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.postJson1("https://www.app-server.example/api/identify", map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.optInt("status");
                    if (status == 0) {
                        ToastUtil.shortToast(context, jsonObject.optString("message"));
                    } else {

                        Gson gson = new Gson();
                        ArrayBean bean = gson.fromJson(data, ArrayBean.class);
                        ToastUtil.shortToast(context, "验证码发送成功");

                        // 60 s resend countdown on the code button
                        downTimer = new CountDownTimer(60 * 1000, 1 * 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Clickability is cleared on every tick, so the button stays
                                // disabled for the whole 60 s. Integer division floors the seconds
                                // shown: for example, 45,300 ms left shows 45.
                                tvCode.setClickable(false);
                                tvCode.setText((millisUntilFinished / 1000) + "秒");
                            }

                            @Override
                            public void onFinish() {
                                // Re-enables the button and changes its text so another code can
                                // be requested.
                                tvCode.setClickable(true);
                                tvCode.setText("重新发送");
                            }
                        };
                        downTimer.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching tvCode after the activity is gone.
        if (downTimer != null) {
            downTimer.cancel();
        }
    }

    private void mLogin() {
        // The dialog is dismissed either in the failure branch below or by loginIm once the IM
        // login answers.
        LoadDialog.show(context);
        Map<String, Object> map = new HashMap<>();
        map.put("phone", Utils.getEdStr(etTel));
        map.put("password", Utils.getEdStr(etPwd1));
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.postJson1("https://www.app-server.example/api/uv1/login", map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.optInt("status");
                    if (status == 0) {
                        ToastUtil.shortToast(context, jsonObject.optString("message"));
                        LoadDialog.dismiss(context);
                    } else {

                        Gson gson = new Gson();
                        LoginBean baseBean = gson.fromJson(data, LoginBean.class);

                        // A success reply must carry a data object with token and user_number. If
                        // it does not, the resulting exception is caught by the catch below.
                        String token = baseBean.getData().getToken();

                        // The token and login flag are stored before the IM login, so they persist
                        // whatever that step returns.
                        SettingPrefences.getIntance().setTokenValue(token);
                        SettingPrefences.getIntance().setIsLoginValue(true);

                        loginIm(baseBean.getData().getUser_number());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void loginIm(String user_number) {
        // The IM account is keyed by the server's user_number but uses the password the user
        // typed.
        JMessageClient.login(user_number, Utils.getEdStr(etPwd1), new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                // In the JMessage callback, responseCode 0 means success; any other code leads to
                // a toast that shows responseMessage.
                if (responseCode == 0) {

                    SharePreferenceManager.setCachedPsw(Utils.getEdStr(etPwd1));
                    // getMyInfo is read only after a successful login, when the client holds the
                    // signed-in user.
                    UserInfo myInfo = JMessageClient.getMyInfo();
                    File avatarFile = myInfo.getAvatarFile();
                    if (avatarFile != null) {
                        SharePreferenceManager.setCachedAvatarPath(avatarFile.getAbsolutePath());
                    } else {
                        // Null clears any avatar path cached by a previous account.
                        SharePreferenceManager.setCachedAvatarPath(null);
                    }


                    MLog.e("head", "偷偷想偷偷想偷偷想偷偷想" + myInfo.getAvatar());


                    String username = myInfo.getUserName();
                    String appKey = myInfo.getAppKey();
                    // Looks up a local UserEntry by username and app key and creates and saves one
                    // only when none exists, so repeated logins don't add duplicate rows.
                    UserEntry user = UserEntry.getUser(username, appKey);
                    if (null == user) {
                        user = new UserEntry(username, appKey);
                        user.save();
                    }

                    // The phone number is stored as the username, paired with the typed password.
                    SettingPrefences.getIntance().setUsername(Utils.getEdStr(etTel));
                    SettingPrefences.getIntance().setPwd(Utils.getEdStr(etPwd1));
                    Utils.startActivity(context, MainActivity.class);
                    LoadDialog.dismiss(context);
                    // finish removes this screen, so Back from MainActivity doesn't return to
                    // registration.
                    finish();
                    ToastUtil.shortToast(context, "登录成功");
                } else {
                    // The dialog is closed but the user stays on this screen.
                    ToastUtil.shortToast(context, "im登录失败" + responseMessage);
                    SettingPrefences.getIntance().setIsLoginValue(true);
                    LoadDialog.dismiss(context);
                }
            }
        });
    }
}
