/*
 * Shows the launch screen: initView fetches a banner, and on success, error or a parse exception
 * alike, toLogin waits two seconds and opens MainActivity when a stored login flag and a
 * chat-client user are both present, else LoginActivity, then closes this screen. A banner reply
 * fills the image and keeps its link, which the look-more click opens in AdWebActivity. mLogin and
 * loginIm form a second path: a server password login that stores the token, then a chat login
 * that caches credentials and a local user row before opening MainActivity.
 */
package zalrario.student.main.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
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
import java.util.List;
import java.util.Map;
import java.util.Set;

import zalrario.student.R;
import zalrario.student.database.UserEntry;
import zalrario.student.main.base.BaseActivity;
import zalrario.student.main.bean.LoginBean;
import zalrario.student.main.bean.SplashBean;
import zalrario.student.main.http.HttpUtils;
import zalrario.student.main.http.SettingPrefences;
import zalrario.student.main.tools.MLog;
import zalrario.student.main.tools.Utils;
import zalrario.student.utils.SharePreferenceManager;
import zalrario.student.utils.ToastUtil;

import org.json.JSONObject;

//启动页
public class SplashActivity extends BaseActivity {

    @Bind(R.id.iv_splash)
    ImageView ivSplash;
    @Bind(R.id.tv_look_more)
    TextView tvLookMore;


    /**
     * Push tags; initView seeds the set with "0", and mLogin sends it to JPush when the server
     * rejects the login.
     */
    Set<String> tags = new HashSet<>();
    /**
     * Link of the first banner item; it keeps its initial value until a banner reply with at least
     * one item arrives.
     */
    private String mUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        tags.add("0");
        getSplash();
    }

    private void toLogin() {
        UserInfo myInfo = JMessageClient.getMyInfo();
        // Both conditions are required: the saved login flag is not enough on its own when the
        // chat client has no current user.
        if (SettingPrefences.getIntance().getIsLoginValue() && myInfo != null) {//已登录
            // The two-second delay keeps the splash image on screen before moving on, and finish
            // ends this activity so Back does not return to it.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Utils.startActivity(context, MainActivity.class);
                    finish();
                }
            }, 2000);

        } else {

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Utils.startActivity(context, LoginActivity.class);
                    finish();
                }
            }, 2000);

        }
    }

    @Override
    protected void initData() {

    }

    private void loadUrl(String url) {
        // The link is passed to AdWebActivity under the "put_str" extra key.
        intent = new Intent(context, AdWebActivity.class);
        intent.putExtra("put_str", url);
        startActivity(intent);
    }

    private void mLogin() {
        // Credentials come from SettingPrefences and are sent as phone and password in the JSON
        // body.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", SettingPrefences.getIntance().getUserName());
        map.put("password", SettingPrefences.getIntance().getPwd());
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.postJson1("https://www.app-host.example/api/uv1/login", map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.optInt("status");

                    // The server marks failure with status 0 and success with any other value; on
                    // failure its message is shown and the user is sent to the login screen.
                    if (status == 0) {
                        ToastUtil.shortToast(context, jsonObject.optString("message"));
                        Utils.startActivity(context, LoginActivity.class);
                        JPushInterface.setTags(context, 1, tags);
                        finish();
                    } else {
                        Gson gson = new Gson();
                        LoginBean baseBean = gson.fromJson(data, LoginBean.class);
                        // A success reply must carry data.token; a reply without data makes this
                        // throw, and the catch only prints the trace, so nothing further runs.
                        String token = baseBean.getData().getToken();
                        SettingPrefences.getIntance().setTokenValue(token);
                        SettingPrefences.getIntance().setIsLoginValue(true);
                        // The chat login starts only after the token and the login flag are
                        // stored.
                        loginIm();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    private void getSplash() {
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.getHttp("https://www.app-host.example/api/uv1/AppBanner", new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.optInt("status");

                    // Status 0 means no banner, and the flow still continues to toLogin.
                    if (status == 0) {
                        toLogin();
                    } else {
                        Gson gson = new Gson();
                        SplashBean splashBean = gson.fromJson(data, SplashBean.class);
                        List<SplashBean.DataBean> dataList = splashBean.getData();
                        // Only the first item is used; an empty list leaves ivSplash and mUrl
                        // unchanged.
                        if (dataList.size() > 0) {
                            Utils.loadPic(context, dataList.get(0).getImg(), ivSplash);
                            mUrl = dataList.get(0).getUrl();
                        }
                        toLogin();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // 广告数据不可用时照样进入下一页
                    toLogin();
                }


            }

            @Override
            public void onError(String msg) {
                // A network failure takes the same route as an empty banner, so startup does not
                // wait on the banner request.
                toLogin();
            }
        });
    }

    /**
     * 登录聊天
     */
    private void loginIm() {
        // Signs in to the JMessage chat service with the same stored user name and password that
        // the server login uses.
        JMessageClient.login(SettingPrefences.getIntance().getUserName(), SettingPrefences.getIntance().getPwd(), new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                if (responseCode == 0) {
                    //缓存用户密码
                    SharePreferenceManager.setCachedPsw(SettingPrefences.getIntance().getPwd());
                    UserInfo myInfo = JMessageClient.getMyInfo();
                    // A null avatar file writes a null path, so an older cached path is not kept.
                    File avatarFile = myInfo.getAvatarFile();
                    if (avatarFile != null) {
                        SharePreferenceManager.setCachedAvatarPath(avatarFile.getAbsolutePath());
                    } else {
                        SharePreferenceManager.setCachedAvatarPath(null);
                    }
                    MLog.e("head", "偷偷想偷偷想偷偷想偷偷想" + myInfo.getAvatar());

                    String username = myInfo.getUserName();
                    String appKey = myInfo.getAppKey();
                    MLog.e(appKey);

                    // A local row keyed by user name and app key is created only when none exists,
                    // so repeated logins add no duplicate rows.
                    UserEntry user = UserEntry.getUser(username, appKey);
                    if (null == user) {
                        UserEntry newUser = new UserEntry(username, appKey);
                        newUser.save();
                    }
                    Utils.startActivity(context, MainActivity.class);
                    finish();

                } else {
                    // On a chat-login failure the splash stays open and only a toast with the
                    // returned message appears.
                    ToastUtil.shortToast(context, "登录失败" + responseMessage);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the look-more click handler through the view binder.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_look_more)
    public void onViewClicked() {
        // Opens whatever link the banner reply supplied, as stored in mUrl.
        loadUrl(mUrl);
    }
}
