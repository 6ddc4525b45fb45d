/*
 * Shows the home list of tests. Every onResume and every pull-to-refresh GETs the index endpoint.
 * A non-zero status replaces the contents of questionList, the list the adapter was built around,
 * and then calls notifyDataSetChanged. Each row shows a test's details and opens either the result
 * screen (by test id) or the question screen (with the whole item), depending on is_do. Views are
 * bound in onCreateView and unbound in onDestroyView.
 */
package zalrario.student.main.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import zalrario.student.R;
import zalrario.student.main.base.BaseFragment;
import zalrario.student.main.bean.HomeBean;
import zalrario.student.main.http.HttpUtils;
import zalrario.student.main.widget.ListViewForScrollView;
import zalrario.student.utils.ToastUtil;

import org.json.JSONObject;

public class HomeMainFragment extends BaseFragment {
    @Bind(R.id.listview_question)
    ListViewForScrollView listviewQuestion;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.iv_img)
    CircleImageView ivImg;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.ln_tongzhi)
    LinearLayout lnTongzhi;
    @Bind(R.id.iv_scan)
    ImageView ivScan;
    /**
     * Built once in initData around questionList. It must later be refreshed with
     * notifyDataSetChanged after the list changes.
     */
    private CommonAdapter questionAdapter;
    /**
     * The adapter holds this same list object. It has to be changed in place with clear and
     * addAll; assigning a new list would leave the adapter showing the old one.
     */
    List<HomeBean.DataBean> questionList;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_home_main;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData() {
        questionList = new ArrayList<>();
        questionAdapter = new CommonAdapter<HomeBean.DataBean>(context, R.layout.item_home_main, questionList) {
            @Override
            protected void convert(ViewHolder holder, final HomeBean.DataBean item, int position) {
                TextView tvConfirm = holder.getView(R.id.tv_confirm);
                TextView tvTime = holder.getView(R.id.tv_time);
                TextView tvJigou = holder.getView(R.id.tv_jigou);
                TextView tvUseTime = holder.getView(R.id.tv_use_time);
                TextView tvQuestionNum = holder.getView(R.id.tv_question_num);
                TextView tvSchoolName = holder.getView(R.id.tv_school_name);
                TextView tvLessonName = holder.getView(R.id.tv_lesson_name);
                ImageView ivYida = holder.getView(R.id.iv_yida);
                tvTime.setText(item.getPut_time());
                tvJigou.setText(item.getInstitution_id());
                tvUseTime.setText(item.getTime_out() + "分钟");
                // The count is the size of the item's problem list, turned into text by
                // concatenation. For example, 10 problems show "10".
                tvQuestionNum.setText(item.getTest_problems().size() + "");
                tvSchoolName.setText(item.getTitle());
                // Concatenating with "" hands setText a String, so the text overload of setText is
                // used rather than one that treats a number as a resource id.
                tvLessonName.setText(item.getCourse_id() + "");

                // Only is_do == 1 counts as done. Every other value shows the start-test label and
                // hides the done marker.
                if (item.getIs_do() == 1) {
                    ivYida.setVisibility(View.VISIBLE);
                    tvConfirm.setText("查看答题结果");
                } else {
                    ivYida.setVisibility(View.GONE);
                    tvConfirm.setText("开始测试");
                }

                // The listener is replaced on every convert call. A recycled row view therefore
                // always opens the item it currently shows, not the one it showed before.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getIs_do() == 1) {
                            intent = new Intent(context, QuestionResultActivity.class);
                            intent.putExtra("put_int", item.getTest_id());
                            startActivity(intent);
                        } else {
                            intent = new Intent(context, QuestionActivity.class);
                            // The whole item goes in as an extra, so DataBean must be Serializable
                            // or Parcelable for putExtra to accept it.
                            intent.putExtra("put_list", item);
                            startActivity(intent);
                        }
                    }
                });

            }
        };
        listviewQuestion.setAdapter(questionAdapter);
        // Keeps the list from taking focus, so it does not pull scrolling toward itself when
        // shown.
        listviewQuestion.setFocusable(false);

        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.colorTheme));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh gesture uses the same request as onResume. The spinner is stopped in
                // that request's callback.
                getQuestionList();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates the root view, because the fields are
        // looked up inside that view.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to this fragment, so a test answered on another screen shows its
        // new state.
        getQuestionList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field. Responses that arrive later must not touch views without
        // checking.
        ButterKnife.unbind(this);
    }

    private void getQuestionList() {
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.getHttp("https://www.app.example/api/uv1/index", new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // A missing status reads as 0, which is handled the same as an explicit
                    // failure.
                    int status = jsonObject.optInt("status");
                    if (status == 0) {
                        ToastUtil.shortToast(context, jsonObject.optString("message"));
                    } else {
                        Gson gson = new Gson();
                        HomeBean baseBean = gson.fromJson(data, HomeBean.class);
                        questionList.clear();
                        questionList.addAll(baseBean.getData());
                        questionAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 界面已解绑（离开了这一页）时不再收起刷新
                if (swipeLayout != null) {
                    // Runs after success, failure or a parse error alike, so the spinner stops
                    // whenever a reply arrives.
                    swipeLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Both ids share one handler, which tells them apart by view id.
     */
    @OnClick({R.id.ln_tongzhi, R.id.iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                intent = new Intent(context,ScanActivity.class);
                // The scan screen is opened with the mode value 512 passed in as the "ScanMode"
                // extra.
                intent.putExtra("ScanMode",512);
                startActivity(intent);
                break;
            case R.id.ln_tongzhi:
                // Tapping the notice row currently does nothing.
                break;
        }
    }
}
