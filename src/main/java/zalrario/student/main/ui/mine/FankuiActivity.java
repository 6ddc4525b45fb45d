/*
 * Collects free-text feedback and posts it to a server. After onCreate binds the views, the
 * confirm button calls postFan, which sends the edit text as JSON under the key content. postFan
 * parses the reply into ArrayBean and then either shows a success toast and closes the screen or
 * shows the server's message. The back frame just finishes the activity.
 */
package zalrario.student.main.ui.mine;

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

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;
import zalrario.student.main.bean.ArrayBean;
import zalrario.student.main.http.HttpUtils;
import zalrario.student.main.tools.Utils;
import zalrario.student.utils.ToastUtil;

public class FankuiActivity extends BaseActivity {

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
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fankui;
    }

    @Override
    protected void initView() {
        tvTitle.setText("反馈");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_confirm, R.id.fl_back})
    public void onViewClicked(View view) {
        // Both click ids land here. The switch on the view id picks the action, and any other id
        // falls through with no effect.
        switch (view.getId()) {
            case R.id.tv_confirm:
                postFan();
                break;
            case R.id.fl_back:
                finish();
                break;
        }
    }

    private void postFan() {
        Map<String, Object> map = new HashMap<>();
        // The text is read at the moment of the tap. This method makes no check on it before
        // posting.
        map.put("content", Utils.getEdStr(etContent));
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.postJson1("https://www.app.example/api/uv1/feedback", map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Gson gson = new Gson();
                ArrayBean baseBean = gson.fromJson(data, ArrayBean.class);
                // A status of 1 is the only value treated as success. Any other status leaves the
                // activity open, so the user can edit and resubmit.
                if (baseBean.getStatus() == 1) {
                    ToastUtil.shortToast(context, "提交成功");
                    finish();
                } else {
                    ToastUtil.shortToast(context, baseBean.getMessage());
                }
            }
        });
    }

}
