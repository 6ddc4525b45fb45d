/*
 * Shows one frequently asked problem. It takes the problem id from the launching intent, fetches
 * that record over HTTP and fills the title, description and HTML body views. The request URL is
 * built from proId, which initView sets, so the fetch in initData depends on initView having
 * already run. The back button is the only interaction, and it simply closes the screen.
 */
package zalrario.student.main.ui.mine;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;
import zalrario.student.main.bean.ProblemDetailBean;
import zalrario.student.main.http.HttpUtils;
import zalrario.student.utils.ToastUtil;

import org.json.JSONObject;

public class ProblemDetailActivity extends BaseActivity {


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
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.web_view)
    WebView webView;
    /**
     * Id of the problem to show, read from the "put_int" extra; when the extra is absent it
     * defaults to 1, so problem 1 is loaded instead of failing.
     */
    private int proId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem_detail;
    }

    @Override
    protected void initView() {
        tvTitle.setText("问题详情");
        // intent is a field inherited from BaseActivity, not a local.
        intent = getIntent();
        proId = intent.getIntExtra("put_int", 1);
    }

    @Override
    protected void initData() {
        getProblemDetail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the back click listener through the generated
        // ViewBinder.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.fl_back)
    public void onViewClicked() {
        finish();
    }

    private void getProblemDetail() {
        HttpUtils httpUtils = new HttpUtils();
        // The id is appended to the path, so proId 7 requests .../oftenProblem/7.
        httpUtils.getHttp("https://www.app-server.example/api/oftenProblem/" + proId, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // optInt returns 0 when "status" is missing, so a reply without a status is
                    // also handled as an error; it is toasted and the views are left unchanged.
                    int status = jsonObject.optInt("status");
                    if (status == 0) {
                        ToastUtil.shortToast(context, jsonObject.optString("message"));
                    } else {
                        Gson gson = new Gson();
                        // Gson parses the whole reply again into the bean; the org.json object
                        // above is used only to check status and message.
                        ProblemDetailBean baseBean = gson.fromJson(data, ProblemDetailBean.class);
                        tvName.setText(baseBean.getData().getTitle());
                        tvDesc.setText("问题描述：" + baseBean.getData().getDescription());
                        // The content is rendered as an HTML string with about:blank as its base,
                        // so any relative links in it have no server to resolve against.
                        webView.loadDataWithBaseURL("about:blank", baseBean.getData().getContent(), "text/html", "utf-8", null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
