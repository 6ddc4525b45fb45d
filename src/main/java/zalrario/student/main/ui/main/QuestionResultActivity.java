/*
 * Shows the answer report for one test: its name, time limit, score, a text summary, and a grid
 * with one numbered dot per question, red or green by its is_true value. initView reads the test
 * id from the "put_int" extra and sets up an adapter over an empty isTrueList, and initData starts
 * the request. The response fills that list, the labels and mBean. Tapping a dot opens
 * QuestionBackActivity at that question's 0-based index, and the confirm button opens it at index
 * 0; both pass mBean under "put_list". Until the response has been parsed, mBean is null and that
 * null is what gets passed.
 */
package zalrario.student.main.ui.main;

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
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;
import zalrario.student.main.bean.QuestionResultBean;
import zalrario.student.main.http.HttpUtils;
import zalrario.student.main.widget.GridViewForScrollView;
import zalrario.student.utils.ToastUtil;

import org.json.JSONObject;

public class QuestionResultActivity extends BaseActivity {
    /**
     * All these fields are injected by ButterKnife.bind in onCreate.
     */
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
    @Bind(R.id.tv_test_name)
    TextView tvTestName;
    @Bind(R.id.tv_test_time)
    TextView tvTestTime;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_qingkuang)
    TextView tvQingkuang;
    @Bind(R.id.grid_view)
    GridViewForScrollView gridView;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_result;
    }

    @Override
    protected void initView() {
        tvTitle.setText("答题报告");
        intent = getIntent();
        // Falls back to test id 1 when the starting intent carries no "put_int" extra.
        testId = intent.getIntExtra("put_int",1);
        isTrueList = new ArrayList<>();

        // Each grid cell shows one question's is_true value, and the list stays empty until
        // getResult's response fills it.
        adapter = new CommonAdapter<Integer>(context,R.layout.item_is_true,isTrueList) {
            @Override
            protected void convert(ViewHolder viewHolder, Integer item, final int position) {
                TextView tvNum = viewHolder.getView(R.id.tv_num);
                // Numbering starts at 1. Concatenating with "" makes a String, so setText does not
                // treat the number as a string resource id.
                tvNum.setText((position+1)+"");
                // Only 0 gives a red dot, and any other value gives a green one. For example,
                // values 1, 0, 1 show green 1, red 2 and green 3.
                if(item == 0){
                    tvNum.setBackgroundResource(R.drawable.point_red);
                }else{
                    tvNum.setBackgroundResource(R.drawable.point_green);
                }
                viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reuses the intent field. The index passed is the tapped cell's 0-based
                        // position, so the third dot sends 2.
                        intent = new Intent(context,QuestionBackActivity.class);
                        intent.putExtra("put_list",mBean);
                        intent.putExtra("put_int",position);
                        startActivity(intent);
                    }
                });
            }
        };
        gridView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Results arrive later through the HTTP callback, so the grid starts out empty.
        getResult();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate lets the lookups find the views of the layout set up by the
        // base class.
        ButterKnife.bind(this);
    }

    /**
     * One entry per problem, in the order the response lists them.
     */
    private List<Integer> isTrueList;
    private CommonAdapter adapter;
    private int testId;
    /**
     * Assigned only by a successful response and null before that.
     */
    QuestionResultBean mBean;

    @OnClick({R.id.tv_confirm, R.id.fl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                intent = new Intent(context,QuestionBackActivity.class);
                intent.putExtra("put_list",mBean);
                // The confirm button always opens the review at the first question, index 0.
                intent.putExtra("put_int",0);
                startActivity(intent);
                break;
            case R.id.fl_back:
                finish();
                break;
        }
    }

    /**
     * 查看答题结果
     */
    private void getResult() {
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.getHttp("https://www.school.example/api/uv1/problemHistory/" + testId, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // A missing or non-numeric status reads as 0 here, so it is treated as a
                    // failure and only shows the message.
                    int status = jsonObject.optInt("status");
                    if (status == 0) {
                        ToastUtil.shortToast(context, jsonObject.optString("message"));
                    } else {
                        Gson gson = new Gson();
                        QuestionResultBean baseBean = gson.fromJson(data, QuestionResultBean.class);
                        // The response is parsed twice into two separate objects: baseBean feeds
                        // the display, and mBean is kept to hand to the review screen.
                        mBean = gson.fromJson(data,QuestionResultBean.class);
                        List<QuestionResultBean.DataBean.ProblemsBean> problems = baseBean.getData().getProblems();
                        for (QuestionResultBean.DataBean.ProblemsBean problem : problems) {
                            isTrueList.add(problem.getIs_true());
                        }
                        // The list holds the same instance the adapter wraps, so one notify shows
                        // every new cell.
                        adapter.notifyDataSetChanged();
                        tvTestName.setText(baseBean.getData().getTitle());
                        tvTestTime.setText(baseBean.getData().getTime_out() + "分钟");
                        // Correct answers are count minus error_count, so a count of 10 with an
                        // error_count of 3 shows 7/10.
                        tvNum.setText((baseBean.getData().getCount() - baseBean.getData().getError_count()) + "/" + baseBean.getData().getCount());
                        // With those numbers the summary reads: 10 questions in total, 7 correct
                        // and 3 wrong.
                        tvQingkuang.setText("共" + baseBean.getData().getCount() + "道题，答对"
                                + (baseBean.getData().getCount()-baseBean.getData().getError_count())
                                + "道，答错" + baseBean.getData().getError_count() + "道");
                    }

                } catch (Exception e) {
                    // Parse or view errors are only printed, and the report keeps its empty state.
                    e.printStackTrace();
                }
            }
        });
    }

}
