/*
 * Shows the student's test scores as a list. Each row gives the paper title, the test time and the
 * correct rate, and tapping a row opens that test's result. initView builds an adapter over mList
 * and switches off both pull gestures. initData then fetches the scores, appends them to mList and
 * tells the adapter to redraw. A reply with status 0 is shown as a toast, and any other status is
 * parsed as the list.
 */
package zalrario.student.main.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;
import zalrario.student.main.bean.ChengjiBean;
import zalrario.student.main.http.HttpUtils;
import zalrario.student.main.ui.main.QuestionResultActivity;
import zalrario.student.utils.ToastUtil;

import org.json.JSONObject;

public class ChengjiActivity extends BaseActivity {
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
    @Bind(R.id.recycler_view)
    PullLoadMoreRecyclerView recyclerView;

    /**
     * Backing list of the adapter. It must stay the same instance the adapter was built with,
     * because getChengji adds to it in place.
     */
    List<ChengjiBean.DataBean> mList;
    private CommonAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycle;
    }

    @Override
    protected void initView() {
        tvTitle.setText("成绩");

        mList = new ArrayList<>();
        recyclerView.setLinearLayout();
        adapter = new CommonAdapter<ChengjiBean.DataBean>(context, R.layout.item_chengji, mList) {
            @Override
            protected void convert(ViewHolder holder, final ChengjiBean.DataBean item, int position) {
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvTrue = holder.getView(R.id.tv_true);
                TextView tvTime = holder.getView(R.id.tv_time);

                tvName.setText("试卷："+item.getTitle());
                tvTime.setText("测试时间："+item.getAdd_time());
                // Turns the ratio into a percentage rounded up. Math.ceil returns a double, so
                // 0.854 shows as "86.0%". Rounding to four places first drops the binary excess
                // of a product such as 0.07 * 100, so it shows "7.0%", not "8.0%".
                tvTrue.setText("正确率："+ Math.ceil(Math.round(item.getTrue_problem() * 1000000) / 10000.0)+"%");
                // A tap on a row opens QuestionResultActivity and passes the row's test id under
                // the put_int extra.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent = new Intent(context, QuestionResultActivity.class);
                        intent.putExtra("put_int",item.getTest_id());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // Both pull gestures are off; the listener below only ends the loading state, since the
        // whole list comes from one request.
        recyclerView.setPushRefreshEnable(false);
        recyclerView.setPullRefreshEnable(false);
        recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                recyclerView.setPullLoadMoreCompleted();
            }

            @Override
            public void onLoadMore() {
                recyclerView.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    protected void initData() {
        getChengji();
    }

    private void getChengji(){
        HttpUtils httpUtils=new HttpUtils();
        httpUtils.getHttp("https://www.app.example/api/uv1/score", new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.optInt("status");
                    if (status == 0) {
                        ToastUtil.shortToast(context, jsonObject.optString("message"));
                    } else {
                        Gson gson = new Gson();
                        ChengjiBean baseBean = gson.fromJson(data, ChengjiBean.class);
                        List<ChengjiBean.DataBean> data1 = baseBean.getData();
                        // Appends to the existing rows rather than replacing them, so each call
                        // adds its results; initData calls it once.
                        mList.addAll(data1);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Parse failures are only printed; the list keeps whatever rows it already
                    // had.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Only the back button has a handler on this screen; tapping it closes the activity.
     */
    @OnClick(R.id.fl_back)
    public void onViewClicked() {
        finish();
    }
}
