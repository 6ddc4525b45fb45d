/*
 * Shows a help screen with a numbered list of question titles loaded from the server. Tapping a
 * title opens ProblemDetailActivity with that question's id. initData creates mList and the
 * adapter before getProblems fills the list, since the request callback writes into both. Taps on
 * the header and row views go through onViewClicked: one places a call through Utils.Call, two
 * open other screens, one shows a toast and one closes the screen.
 */
package zalrario.student.main.ui.mine;

import android.content.Intent;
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
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;
import zalrario.student.main.bean.ChangjianBean;
import zalrario.student.main.http.HttpUtils;
import zalrario.student.main.tools.Utils;
import zalrario.student.main.widget.ListViewForScrollView;
import zalrario.student.utils.ToastUtil;

import org.json.JSONObject;

public class MineKefuActivity extends BaseActivity {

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
    ImageView ivHead;
    @Bind(R.id.ln_kefu)
    LinearLayout lnKefu;
    @Bind(R.id.ln_shouce)
    LinearLayout lnShouce;
    @Bind(R.id.ln_feedback)
    LinearLayout lnFeedback;
    @Bind(R.id.listview)
    ListViewForScrollView listview;
    @Bind(R.id.tv_look_more)
    TextView tvLookMore;

    /**
     * Shared with the adapter. getProblems only appends to it, so each call adds the fetched
     * questions again after any already present.
     */
    List<ChangjianBean.DataBean> mList;
    private CommonAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_kefu;
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的客服");
    }

    @Override
    protected void initData() {
        mList = new ArrayList<>();
        adapter = new CommonAdapter<ChangjianBean.DataBean>(context, R.layout.item_changjian, mList) {
            @Override
            protected void convert(ViewHolder viewHolder, final ChangjianBean.DataBean item, int position) {
                TextView tvContent = viewHolder.getView(R.id.tv_content);
                // Integer addition runs before string concatenation here, so position 0 with title
                // "X" shows "1、X".
                tvContent.setText(position + 1 + "、" + item.getTitle());
                viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent = new Intent(context, ProblemDetailActivity.class);
                        // Passes the question id under the key put_int to the detail screen.
                        intent.putExtra("put_int", item.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        listview.setAdapter(adapter);
        // Keeps the list from taking focus.
        listview.setFocusable(false);
        getProblems();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void getProblems() {
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.getHttp("https://www.campus.example/api/oftenProblem", new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.optInt("status");
                    // optInt yields 0 when status is absent, so such a response is also treated as
                    // a failure and its message toasted.
                    if (status == 0) {
                        ToastUtil.shortToast(context, jsonObject.optString("message"));
                    } else {
                        Gson gson = new Gson();
                        ChangjianBean baseBean = gson.fromJson(data, ChangjianBean.class);
                        List<ChangjianBean.DataBean> data1 = baseBean.getData();
                        mList.addAll(data1);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Parse errors are logged only, and the list keeps whatever it held before.
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.fl_back, R.id.ln_kefu, R.id.ln_shouce, R.id.ln_feedback, R.id.tv_look_more})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; the ids match the five listed in @OnClick.
        switch (view.getId()) {
            case R.id.ln_kefu:
                Utils.Call("01234567890", context);
                break;
            case R.id.ln_shouce:
                Utils.startActivity(context, ShouceActivity.class);
                break;
            case R.id.ln_feedback:
                Utils.startActivity(context, FankuiActivity.class);
                break;
            case R.id.tv_look_more:
                // This row shows a fixed toast and sends no request.
                ToastUtil.shortToast(context, "暂无更多问题");
                break;
            case R.id.fl_back:
                finish();
                break;
        }
    }

}
