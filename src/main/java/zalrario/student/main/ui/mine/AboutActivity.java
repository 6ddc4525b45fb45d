/*
 * Shows the About screen: a title, the installed version and site details fetched from the server.
 * It also offers actions to check for updates, phone the listed number or open LikeUsActivity.
 * getAboutUs fills tvTitleName, aboutCotent and tvTel from the response and keeps the phone number
 * in mPhone, which the click handler later dials. Both requests treat a status of 0 as an error
 * and show its message; any other status makes them parse the whole body with Gson.
 */
package zalrario.student.main.ui.mine;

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

import com.google.gson.Gson;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;
import zalrario.student.main.bean.AboutBean;
import zalrario.student.main.bean.VersionInfoBean;
import zalrario.student.main.http.HttpUtils;
import zalrario.student.main.tools.UpdateManager;
import zalrario.student.main.tools.Utils;
import zalrario.student.main.ui.main.LikeUsActivity;
import zalrario.student.utils.ToastUtil;

import org.json.JSONObject;

public class AboutActivity extends BaseActivity {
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
    @Bind(R.id.tv_titleName)
    TextView tvTitleName;
    @Bind(R.id.about_cotent)
    TextView aboutCotent;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.ln_update)
    LinearLayout lnUpdate;
    @Bind(R.id.tv_tel)
    TextView tvTel;
    @Bind(R.id.ln_tel)
    LinearLayout lnTel;
    @Bind(R.id.ln_like)
    LinearLayout lnLike;

    /**
     * Starts empty and is set only when getAboutUs parses a successful response, so a tap on the
     * phone views before that passes this initial value to Utils.Call.
     */
    private String mPhone = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        tvTitle.setText("关于我们");
        // Puts "v" before the version name, e.g. 1.2.0 is shown as v1.2.0.
        tvVersion.setText("v"+ Utils.getVersionName(context));
    }

    @Override
    protected void initData() {
        getAboutUs();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void getAboutUs() {
        HttpUtils httpUtils = new HttpUtils();
        // Any JSON or Gson error, or a missing data object, is caught below and only printed, so
        // the views keep whatever text they had.
        httpUtils.getHttp("https://www.app-host.example/api/webInfo", new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // optInt returns 0 when status is absent or not numeric, so such a body takes
                    // the error branch; optString then yields an empty message if "message" is
                    // absent too.
                    int status = jsonObject.optInt("status");
                    if (status == 0) {
                        ToastUtil.shortToast(context, jsonObject.optString("message"));
                    } else {
                        Gson gson = new Gson();
                        AboutBean baseBean = gson.fromJson(data, AboutBean.class);
                        tvTitleName.setText(baseBean.getData().getWebname());
                        aboutCotent.setText(baseBean.getData().getAboutUs());
                        tvTel.setText(baseBean.getData().getPhone());
                        // Kept in a field so the dial action uses the fetched number without
                        // reading it back from tvTel.
                        mPhone = baseBean.getData().getPhone();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.fl_back, R.id.ln_update, R.id.ln_tel, R.id.ln_like,R.id.tv_tel})
    public void onViewClicked(View view) {
        // One handler serves all five clickable views; ln_tel and tv_tel fall through to the same
        // call.
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.ln_update:
                getVersion();
                break;
            case R.id.ln_tel:
            case R.id.tv_tel:
                Utils.Call(mPhone,context);
                break;
            case R.id.ln_like:
                Utils.startActivity(context,LikeUsActivity.class);
                break;
        }
    }

    /**
     * Runs only when ln_update is tapped; each tap sends a new request.
     */
    private void getVersion() {
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.getHttp("https://www.app-host.example/api/uv1/init", new HttpUtils.HttpCallBack() {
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
                        // An is_update of 1 or 2 opens UpdateManager with the apk_url and
                        // upgrade_point from the response; any other value, e.g. 0, shows the
                        // already-up-to-date toast instead.
                        if (versionInfoBean.getData().getIs_update() == 1 || versionInfoBean.getData().getIs_update() == 2) {
                            new UpdateManager(context,versionInfoBean.getData().getApk_url(),versionInfoBean.getData().getUpgrade_point());
                        } else {
                            ToastUtil.shortToast(context,"当前已是最新版本");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
