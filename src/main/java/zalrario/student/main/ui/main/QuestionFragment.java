/*
 * Shows one question for the student to answer: the title is fetched from the server by question
 * id, and the options appear as a single-choice list. newInstance stores the id in the arguments;
 * initView reads it and wires an adapter to answerList, and initData sends the request. On success
 * the response sets the title, appends the options to answerList, refreshes the adapter, and adds
 * the parsed bean to the static QuestionActivity.mSelectAnswers list. The choice is kept in each
 * option bean's sel flag, and the response handler relies on the adapter and views that initView
 * set up.
 */
package zalrario.student.main.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import zalrario.student.R;
import zalrario.student.main.base.BaseFragment;
import zalrario.student.main.bean.QuestionDetailBean;
import zalrario.student.main.http.HttpUtils;
import zalrario.student.main.widget.ListViewForScrollView;
import zalrario.student.utils.ToastUtil;

import org.json.JSONObject;

public class QuestionFragment extends BaseFragment {

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_question;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            // The id was boxed by putSerializable, so it comes back as an Integer and is unboxed
            // here; without arguments questionId stays 0 and the request asks for id 0.
            questionId = (Integer) getArguments().getSerializable(ARG_PARAM1);
        }

        // The adapter wraps answerList itself, so rows added to that list later appear after
        // notifyDataSetChanged without building a new adapter.
        adapter = new CommonAdapter<QuestionDetailBean.DataBean.AnswersBean>(context,R.layout.item_answer,answerList) {
            @Override
            protected void convert(ViewHolder viewHolder, final QuestionDetailBean.DataBean.AnswersBean item, final int position) {
                ImageView ivZimu = viewHolder.getView(R.id.iv_zimu);
                TextView tvAnswer = viewHolder.getView(R.id.tv_answer);
                tvAnswer.setText(item.getAnswer());
                // Both branches set the text colour and the icon, so a recycled row never keeps
                // the highlight of the option it showed before. Selected rows use the a1 to d1 set
                // and unselected rows use a0 to d0.
                if (item.isSel()){
                    tvAnswer.setTextColor(getResources().getColor(R.color.colorTheme));
                    // Only the first four positions have letter icons, and later options leave the
                    // icon unchanged.
                    switch (position){
                        case 0:
                            ivZimu.setImageResource(R.drawable.a1);
                            break;
                        case 1:
                            ivZimu.setImageResource(R.drawable.b1);
                            break;
                        case 2:
                            ivZimu.setImageResource(R.drawable.c1);
                            break;
                        case 3:
                            ivZimu.setImageResource(R.drawable.d1);
                            break;
                    }
                }else{
                    tvAnswer.setTextColor(getResources().getColor(R.color.colorBlack));
                    switch (position){
                        case 0:
                            ivZimu.setImageResource(R.drawable.a0);
                            break;
                        case 1:
                            ivZimu.setImageResource(R.drawable.b0);
                            break;
                        case 2:
                            ivZimu.setImageResource(R.drawable.c0);
                            break;
                        case 3:
                            ivZimu.setImageResource(R.drawable.d0);
                            break;
                    }
                }
                // single choice: clear every selection, then select the tapped answer
                viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for(QuestionDetailBean.DataBean.AnswersBean bean:answerList){
                            bean.setSel(false);
                        }
                        item.setSel(true);
                        // Redrawing every row is what removes the highlight from the previously
                        // chosen option.
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Loading starts here, and results arrive asynchronously through the callback below.
        getQuaestionDetail();
    }
    @Bind(R.id.list_view)
    ListViewForScrollView listView;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_answer)
    TextView tvAnswer;
    @Bind(R.id.ln_desc)
    LinearLayout lnDesc;
    private static final String ARG_PARAM1 = "param1";
    /**
     * Stays 0 if the fragment has no arguments.
     */
    private int questionId;

    private CommonAdapter adapter;
    /**
     * Created empty up front so the adapter can be built before the response arrives, and the
     * response appends to it.
     */
    private List<QuestionDetailBean.DataBean.AnswersBean> answerList = new ArrayList<>();

    /**
     * The value passed as questionId is the question id used in the request URL.
     */
    public static QuestionFragment newInstance(int questionId) {
        QuestionFragment fragment = new QuestionFragment();
        Bundle args = new Bundle();
        // Stored as a Serializable, which is why initView reads it back with a cast to Integer.
        args.putSerializable(ARG_PARAM1, questionId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 查看试题详情
     */
    private void getQuaestionDetail(){
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.getHttp("https://www.school.example/api/uv1/problem/"+questionId, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // optInt yields 0 when status is absent or not numeric, so a response without
                    // a status is handled like a failure and only toasts its message.
                    int status = jsonObject.optInt("status");
                    if (status == 0){
                        ToastUtil.shortToast(context,jsonObject.optString("message"));
                    }else{
                        Gson gson = new Gson();
                        // The same response text is parsed a second time, this time by Gson, into
                        // the typed bean.
                        QuestionDetailBean baseBean = gson.fromJson(data, QuestionDetailBean.class);
                        tvTitle.setText(baseBean.getData().getTitle());
                        List<QuestionDetailBean.DataBean.AnswersBean> answers = baseBean.getData().getAnswers();
                        // The options are appended rather than replacing the list, so a second
                        // successful load for this fragment would show them twice.
                        answerList.addAll(answers);
                        adapter.notifyDataSetChanged();
                        // Each successful load adds one more entry to the static list shared
                        // through QuestionActivity.
                        QuestionActivity.mSelectAnswers.add(baseBean);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fields are injected only after the base class has created the root view.
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the fragment's view is destroyed.
        ButterKnife.unbind(this);
    }

}
