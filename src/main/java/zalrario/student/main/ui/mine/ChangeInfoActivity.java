/*
 * Lets a student view and edit their profile: avatar, sex, birthday, signature, email and address.
 * initData fetches the profile, decrypts its payload and fills both the widgets and the fields
 * mHead, sex and shengri. The pickers and the avatar upload update those same fields, and
 * changeUserInfo sends them with the edit texts once the user confirms. The avatar flow runs
 * picker, onActivityResult, Luban compression and then mPostPic, whose returned image URL becomes
 * mHead. In each server reply, status 0 is toasted as a failure message and any other status is
 * handled as success.
 */
package zalrario.student.main.ui.mine;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;
import zalrario.student.main.bean.BaseBean;
import zalrario.student.main.bean.PostPicBean;
import zalrario.student.main.bean.UserInfoBean;
import zalrario.student.main.http.HttpUtils;
import zalrario.student.main.tools.AESHelper;
import zalrario.student.main.tools.MLog;
import zalrario.student.main.tools.Utils;
import zalrario.student.utils.ToastUtil;

import me.iwf.photopicker.PhotoPicker;

import org.feezu.liuli.timeselector.TimeSelector;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ChangeInfoActivity extends BaseActivity {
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
    @Bind(R.id.rl_1)
    RelativeLayout rl1;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_shengri)
    TextView tvShengri;
    @Bind(R.id.et)
    EditText et;
    @Bind(R.id.et_email)
    EditText etEmail;
    @Bind(R.id.et_address)
    EditText etAddress;

    /**
     * URL of the avatar that changeUserInfo sends as thumb; it is set from the loaded profile and
     * replaced after each successful upload.
     */
    private String mHead = "";
    /**
     * Request code given to the photo picker and checked in onActivityResult to recognise the
     * picker's result.
     */
    int SEL_1 = 111;

    /**
     * Sex code sent to the server: 0 undisclosed, 1 male, 2 female. These match the popup menu
     * item ids and the labels chosen in getUserInfo.
     */
    private int sex = 0;
    /**
     * Birthday as yyyy-MM-dd text; it stays empty unless the profile supplies one or the user
     * picks a date, and it is sent unchanged.
     */
    private String shengri="";

    private TimeSelector timeSelector;
    /**
     * Created in initView at the current date and updated by each picked date, so the picker
     * reopens on the last choice.
     */
    private Calendar showDate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_info;
    }

    @Override
    protected void initView() {
        tvTitle.setText("修改个人信息");
        tvMore.setText("提交");
        showDate = Calendar.getInstance();
    }

    @Override
    protected void initData() {
        getUserInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all five clickable views and dispatches on the view id; the generated
     * binder calls it with the tapped view.
     */
    @OnClick({R.id.iv_head, R.id.tv_sex, R.id.tv_shengri, R.id.fl_back, R.id.fl_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // Asks for a single photo and offers a camera entry; the chosen path comes back
                // through onActivityResult under request code SEL_1.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(this, SEL_1);
                break;
            case R.id.tv_sex:
                PopupMenu popupMenuMore = new PopupMenu(context, tvSex);
                // 向菜单中添加菜单项
                popupMenuMore.getMenu().add(Menu.NONE, 0, 0, "保密");
                popupMenuMore.getMenu().add(Menu.NONE, 1, 1, "男");
                popupMenuMore.getMenu().add(Menu.NONE, 2, 2, "女");
                // 使用代码实现菜单项的点击监听事件
                popupMenuMore.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case 0:
                                tvSex.setText("保密");
                                sex = 0;
                                break;
                            case 1:
                                tvSex.setText("男");
                                sex = 1;
                                break;
                            case 2:
                                tvSex.setText("女");
                                sex = 2;
                                break;
                        }
                        // Returning false reports the click as not consumed; the case above has
                        // already applied the choice.
                        return false;
                    }
                });
                // 显示出该菜单
                popupMenuMore.show();
                break;
            case R.id.tv_shengri:
                showDateDialog();
                break;
            case R.id.fl_back:
                finish();
                break;
            case R.id.fl_more:
                // Submitting needs confirmation: only the positive button calls changeUserInfo,
                // while the negative button or cancelling just closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("确定提交修改信息？");
                builder.setCancelable(true);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        changeUserInfo();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();
                break;
        }
    }

    private void showDateDialog() {
        // DatePickerDialog and Calendar both count months from zero, so monthOfYear is stored
        // unchanged. Picking 5 March 2001 gives monthOfYear 2 and the text 2001-03-05, which is
        // shown on the label and kept in shengri.
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                showDate.set(Calendar.YEAR, year);
                showDate.set(Calendar.MONTH, monthOfYear);
                showDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                tvShengri.setText(DateFormat.format("yyyy-MM-dd", showDate));
                shengri = DateFormat.format("yyyy-MM-dd", showDate).toString();
            }
        }, showDate.get(Calendar.YEAR), showDate.get(Calendar.MONTH), showDate.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the avatar request that carries data is handled; any other
        // result is ignored silently.
        if (resultCode == RESULT_OK) {
            if (requestCode == SEL_1) {
                if (data != null) {
                    List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    // Only the first selected path is used, which matches the single-photo limit
                    // set on the picker.
                    File yuanFile = new File(photos.get(0));
                    //先压缩
                    Luban.with(this)
                            .load(yuanFile)
                            .ignoreBy(30)
                            .setTargetDir(getPath())
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    // Logs the compressed size in whole kilobytes by integer
                                    // division, so 45,000 bytes logs 43. It then uploads the
                                    // compressed copy, not the original.
                                    MLog.e("压缩后图片" + file.getAbsolutePath() + "大小" + file.length() / 1024);
                                    mPostPic(file.getAbsolutePath());
                                }

                                // A compression failure ends the flow here: nothing is uploaded
                                // and mHead keeps its earlier value.
                                @Override
                                public void onError(Throwable e) {

                                }
                            }).launch();
                }

            }
        }


    }

    /**
     * Uploads the image file. On success it takes the image URL from the reply's data, stores it
     * in mHead and shows it in the avatar; mHead reaches the profile request only when
     * changeUserInfo runs.
     */
    private void mPostPic(String fileName) {
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.postFile("https://www.app.example/api/image", fileName, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.optInt("status");

                    if (status == 0) {
                        ToastUtil.shortToast(context, jsonObject.optString("message"));
                    } else {
                        Gson gson = new Gson();
                        PostPicBean baseBean = gson.fromJson(data, PostPicBean.class);
                        mHead = baseBean.getData().getImg();
                        Utils.loadPic(context, mHead, ivHead);
                        ToastUtil.shortToast(context, "上传成功");
                    }
                } catch (Exception e) {
                    // Parse errors, including a reply that is not JSON, are only printed, so the
                    // user sees no message.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the update from the current state: thumb from mHead, signature, email and address
     * from the edit texts via Utils.getEdStr, sex as an integer and birthday as text. It then
     * sends them through putJson.
     */
    private void changeUserInfo(){
        Map<String, Object> map = new HashMap<>();
        map.put("thumb",mHead);
        map.put("signature",Utils.getEdStr(et));
        map.put("email",Utils.getEdStr(etEmail));
        map.put("address",Utils.getEdStr(etAddress));
        map.put("sex",sex);
        map.put("birthday",shengri);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.putJson("https://www.app.example/api/uv1/user", map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.optInt("status");

                    if (status == 0) {
                        ToastUtil.shortToast(context, jsonObject.optString("message"));
                    } else {
                        ToastUtil.shortToast(context, "修改完成");
                        // The screen closes only after a success status; on status 0 it stays open
                        // with the user's edits intact.
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getUserInfo() {
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.getHttp("https://www.app.example/api/uv1/user", new HttpUtils.HttpCallBack() {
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
                        // The data field carries an encrypted string; AESHelper.decrypt turns it
                        // into the JSON that is then parsed as UserInfoBean.
                        String data1 = baseBean.getData();
                        String result = AESHelper.decrypt(data1);
                        MLog.e("解密：" + result);
                        UserInfoBean userInfoBean = gson.fromJson(result, UserInfoBean.class);

                        Utils.loadPic(context, userInfoBean.getThumb(), ivHead);
                        et.setText(userInfoBean.getSignature());
                        // Seeding mHead, shengri and sex from the loaded profile means that
                        // submitting without edits sends the current values back rather than
                        // blanks or zero.
                        mHead = userInfoBean.getThumb();
                        etAddress.setText(userInfoBean.getAddress());
                        etEmail.setText(userInfoBean.getEmail());
                        shengri=userInfoBean.getBirthday();
                        sex=userInfoBean.getSex();
                        // A sex code outside 0 to 2 leaves the label as the layout set it, while
                        // sex still holds the raw code.
                        switch (userInfoBean.getSex()) {
                            case 0:
                                tvSex.setText("保密");
                                break;
                            case 1:
                                tvSex.setText("男");
                                break;
                            case 2:
                                tvSex.setText("女");
                                break;
                        }
                        // An empty birthday shows the placeholder 未填写 instead of a blank label,
                        // and shengri stays empty in that case.
                        if (userInfoBean.getBirthday().equals("")) {
                            tvShengri.setText("未填写");
                        } else {
                            tvShengri.setText(userInfoBean.getBirthday());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Returns the directory under external storage where Luban writes compressed images, with a
     * trailing slash. mkdirs creates it on first use and returns false when it already exists; the
     * path is returned either way.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }

}
