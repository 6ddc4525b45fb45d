/*
 * Shows the signed-in student's profile page (name, gender icon, schools, phone, avatar and app
 * version) plus a set of entries that open other screens. Views are bound through ButterKnife in
 * onCreateView and released in onDestroyView. onResume fetches the profile again each time the
 * page returns to view, and tapping the update entry asks the server whether a newer build exists.
 * Both requests handle a zero status by toasting the server's message; for any other status they
 * parse the JSON with Gson before writing to the views.
 */
package zalrario.student.main.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import zalrario.student.R;
import zalrario.student.main.base.BaseFragment;
import zalrario.student.main.bean.BaseBean;
import zalrario.student.main.bean.UserInfoBean;
import zalrario.student.main.bean.VersionInfoBean;
import zalrario.student.main.http.HttpUtils;
import zalrario.student.main.http.SettingPrefences;
import zalrario.student.main.tools.AESHelper;
import zalrario.student.main.tools.MLog;
import zalrario.student.main.tools.UpdateManager;
import zalrario.student.main.tools.Utils;
import zalrario.student.main.ui.mine.AboutActivity;
import zalrario.student.main.ui.mine.ChengjiActivity;
import zalrario.student.main.ui.mine.LessonTableActivity;
import zalrario.student.main.ui.mine.MineKefuActivity;
import zalrario.student.main.ui.mine.QingjiaActivity;
import zalrario.student.main.ui.mine.UserSettingActivity;
import zalrario.student.main.ui.order.OrderListActivity;
import zalrario.student.main.ui.shop.ShopActivity;
import zalrario.student.utils.ToastUtil;

import org.json.JSONObject;

public class MineFragment extends BaseFragment {


    public MineFragment() {
        // Required empty public constructor
    }


    /**
     * The bound fields are package-private because the binder assigns them directly. They are only
     * non-null between ButterKnife.bind and unbind.
     */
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
    @Bind(R.id.iv_head)
    CircleImageView ivHead;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_school)
    TextView tvUserSchool;
    @Bind(R.id.view1)
    LinearLayout view1;
    @Bind(R.id.view2)
    LinearLayout view2;
    @Bind(R.id.view3)
    LinearLayout view3;
    @Bind(R.id.ln_view1)
    LinearLayout lnView1;
    @Bind(R.id.ln_view2)
    LinearLayout lnView2;
    @Bind(R.id.ln_view3)
    LinearLayout lnView3;
    @Bind(R.id.ln_view4)
    LinearLayout lnView4;
    @Bind(R.id.ln_view5)
    LinearLayout lnView5;
    @Bind(R.id.ln_view6)
    LinearLayout lnView6;
    @Bind(R.id.ln_view7)
    LinearLayout lnView7;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.iv_sex)
    ImageView ivSex;
    @Bind(R.id.tv_tle)
    TextView tvTle;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.ln_view8)
    LinearLayout lnView8;
    public static ImageView ivNew;
    @Bind(R.id.ln_view9)
    LinearLayout lnView9;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_mine;
    }

    /**
     * This relies on flBack and tvTitle already being bound. It hides the back button because this
     * page is a top-level tab with nothing to go back to, and sets the title to "Mine".
     */
    @Override
    protected void initView(View view) {
        flBack.setVisibility(View.GONE);
        tvTitle.setText("我的");
        ivNew = view.findViewById(R.id.iv_new);
    }

    /**
     * Prefixes the installed version name with "v"; a version name of 2.3.1 shows as v2.3.1.
     */
    @Override
    protected void initData() {
        tvVersion.setText("v"+ Utils.getVersionName(context));
    }

    /**
     * The profile is fetched again on every resume, so edits made in UserSettingActivity appear
     * when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
    }

    @OnClick({R.id.fl_more,R.id.view1,R.id.view2,R.id.view3,R.id.rl_top,R.id.ln_view1, R.id.ln_view2, R.id.ln_view3, R.id.ln_view4, R.id.ln_view5, R.id.ln_view6, R.id.ln_view7,R.id.ln_view8,R.id.ln_view9})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Most entries simply start another screen through Utils.startActivity.
            case R.id.view1:
                Utils.startActivity(context, ChengjiActivity.class);
                break;
            case R.id.view2:
                Utils.startActivity(context, LessonTableActivity.class);
                 break;
            case R.id.view3:
                Utils.startActivity(context, TongZhiListActivity.class);
                break;
            // rl_top and ln_view7 both lead to UserSettingActivity.
            case R.id.rl_top:
                Utils.startActivity(context, UserSettingActivity.class);
                break;
            case R.id.ln_view1:
                Utils.startActivity(context, ShopActivity.class);
                break;
            case R.id.ln_view2:
                Utils.startActivity(context, OrderListActivity.class);
                break;
            // This case builds the Intent itself instead of using Utils.startActivity, so it can
            // attach put_int set to 0 before launching.
            case R.id.ln_view9:
                intent = new Intent(context, QingjiaActivity.class);
                intent.putExtra("put_int", 0);
                startActivity(intent);
                break;
            // ln_view3 and ln_view4 only show a "feature being added" toast.
            case R.id.ln_view3:
                ToastUtil.shortToast(context,"功能正在添加");
                break;
            case R.id.ln_view4:
                ToastUtil.shortToast(context,"功能正在添加");

                break;
            case R.id.ln_view5:
                Utils.startActivity(context, AboutActivity.class);
                break;
            case R.id.ln_view6:
                Utils.startActivity(context, MineKefuActivity.class);
                break;
            case R.id.ln_view7:
                Utils.startActivity(context, UserSettingActivity.class);
                break;
            // This entry does not open a screen; it starts the version check request.
            case R.id.ln_view8:
                getVersion();
                break;

        }
    }

    /**
     * Binds the fields against whatever view super.onCreateView returns, so every annotated id
     * must exist in that view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(MineFragment.this, view);
        return view;
    }

    /**
     * Unbinding after super clears the bound fields so the fragment does not keep the destroyed
     * layout's views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Asks the init endpoint whether an update exists. Status 0 shows the server's message.
     * Otherwise is_update of 1 or 2 hands the APK url and upgrade text to UpdateManager, and any
     * other value reports that the app is already the latest version.
     */
    private void getVersion() {
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.getHttp("https://api.example/api/uv1/init", new HttpUtils.HttpCallBack() {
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
                        // Both 1 and 2 lead to the same UpdateManager call; this code makes no
                        // distinction between them.
                        if (versionInfoBean.getData().getIs_update() == 1 || versionInfoBean.getData().getIs_update() == 2) {
                            new UpdateManager(context, versionInfoBean.getData().getApk_url(), versionInfoBean.getData().getUpgrade_point());
                        } else {
                            ToastUtil.shortToast(context, "当前已是最新版本");
                        }
                    }
                } catch (Exception e) {
                    // Any parse failure, including a missing data object, is only printed, so the
                    // user sees no response to the tap.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the current user's profile and fills the header views. It also stores the user id, as
     * a string, in SettingPrefences for use elsewhere.
     */
    private void getUserInfo() {
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.getHttp("https://api.example/api/uv1/user", new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.optInt("status");
                    // A zero status means the server refused the request; its message is shown and
                    // the views keep their previous contents.
                    if (status == 0) {
                        ToastUtil.shortToast(context, jsonObject.optString("message"));
                    } else {
                        Gson gson = new Gson();
                        BaseBean baseBean = gson.fromJson(data, BaseBean.class);
                        // The data field holds an encrypted string rather than a JSON object. It
                        // is decrypted with AESHelper and the resulting text is parsed again as
                        // UserInfoBean.
                        String encodeStr = baseBean.getData();
                        String jiemi = AESHelper.decrypt(encodeStr);
                        MLog.e("解密：" + jiemi);
                        UserInfoBean userInfoBean = gson.fromJson(jiemi, UserInfoBean.class);
                        tvUserName.setText(userInfoBean.getName());
                        SettingPrefences.getIntance().setIDValue(userInfoBean.getId()+"");

                        // Sex 0, 1 and 2 pick the unknown, male and female icons. Any other value
                        // leaves the previous image in place.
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
                        // Joins the institution names with " / ". For example, names A, B and C
                        // give "A / B / C", a single name shows unchanged, and an empty list shows
                        // "no school yet". A null list throws into the catch below and leaves the
                        // phone and avatar unset.
                        String schoolString = "";
                        if (userInfoBean.getInstitution().size() != 0) {
                            for (int i = 0; i < userInfoBean.getInstitution().size(); i++) {
                                if (i == 0) {
                                    schoolString = schoolString + userInfoBean.getInstitution().get(i).getName();
                                } else {
                                    schoolString = schoolString + " / " + userInfoBean.getInstitution().get(i).getName();
                                }
                            }
                            tvUserSchool.setText(schoolString);
                        } else {
                            tvUserSchool.setText("暂无学校");
                        }
                        // Phone and avatar are set last, so an exception in any earlier step
                        // leaves them unchanged.
                        tvTle.setText(userInfoBean.getPhone());
                        Utils.loadPic(context, userInfoBean.getThumb(), ivHead);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
