/*
 * Runs the password reset by phone. Tapping the code button with a non-empty phone field posts the
 * phone number to the identify endpoint. On status 1 it shows a toast and starts a 60-second
 * countdown that keeps the button disabled. Tapping confirm sends the phone, both password entries
 * and the code with a PUT. Status 0 shows the server's message; any other status toasts
 * completion, opens LoginActivity and closes this screen. onDestroy stops any running countdown.
 */
package zalrario.student.main.ui.main;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;
import zalrario.student.main.bean.ArrayBean;
import zalrario.student.main.http.HttpUtils;
import zalrario.student.main.tools.Utils;
import zalrario.student.utils.ToastUtil;

import org.json.JSONObject;

public class ChangePwdActivity extends BaseActivity {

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
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Stays null until the first code request succeeds. Every later success replaces it with a new
     * timer.
     */
    private CountDownTimer downTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initView() {
        tvTitle.setText("修改密码");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the content view must already be set by then. The
        // annotated fields are not usable before this line.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.fl_back, R.id.tv_code, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // An empty phone field is silently ignored, and no request or countdown is
                // started.
                if (!Utils.getEdStr(etTel).equals("")) {
                    mCode();
                }

                break;
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_confirm:
                changePwd();
                break;
        }
    }

    /**
     * Sends only the phone number. The button is locked in the success branch, inside the
     * callback, so a failed request leaves it clickable for another try.
     */
    private void mCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", Utils.getEdStr(etTel));
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.postJson1("https://www.app.example/api/identify", map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Gson gson = new Gson();
                ArrayBean baseBean = gson.fromJson(data, ArrayBean.class);
                // Only status 1 counts as sent. Every other value shows the server's message
                // instead.
                if (baseBean.getStatus() == 1) {
                    ToastUtil.shortToast(context, "验证码发送成功");
                    // 60 second resend countdown, ticking every second
                    downTimer = new CountDownTimer(60000, 1000) {
                        // Integer division sets the label. For example, 59999 ms left shows "59秒".
                        // Making the view non-clickable stops a new request while the countdown is
                        // running.
                        public void onTick(long millisUntilFinished) {
                            tvCode.setClickable(false);
                            tvCode.setText(millisUntilFinished / 1000 + "秒");
                        }

                        // Puts the button back into a clickable state with resend text. onDestroy
                        // calls this directly as well.
                        public void onFinish() {
                            tvCode.setClickable(true);
                            tvCode.setText("重新发送");
                        }
                    }.start();
                } else {
                    ToastUtil.shortToast(context, baseBean.getMessage());
                }
            }
        });
    }

    /**
     * All four fields are sent exactly as entered. Nothing is checked locally, so any mismatch or
     * empty value only surfaces through the server's status and message.
     */
    private void changePwd() {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", Utils.getEdStr(etTel));
        map.put("password", Utils.getEdStr(etPwd1));
        map.put("password1", Utils.getEdStr(etPwd2));
        map.put("code", Utils.getEdStr(etCode));
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.putJson("https://www.app.example/api/uv1/editPassword", map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // optInt returns 0 when "status" is missing or not numeric, so such a reply
                    // takes the failure branch and toasts its "message".
                    int status = jsonObject.optInt("status");
                    if (status == 0) {
                        ToastUtil.shortToast(context, jsonObject.optString("message"));
                    } else {
                        Gson gson = new Gson();
                        ArrayBean bean = gson.fromJson(data, ArrayBean.class);
                        ToastUtil.shortToast(context, "修改完成");
                        // Opens the login screen first, then finishes this activity so it is not
                        // left behind it on back.
                        Utils.startActivity(context, LoginActivity.class);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The timer is cancelled first so no further ticks arrive. onFinish is then called by hand to
     * reset the button's text and clickable state.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (downTimer != null) {
            downTimer.cancel();
            downTimer.onFinish();
        }
    }
}
