/*
 * Shows the review of one answered question: its title, an HTML explanation in a WebView, a
 * right-or-wrong verdict, and the answer options marked with icons. newInstance puts the question
 * into the fragment arguments as a Serializable, and initView reads it back and fills every view
 * from it. The view fields are injected by ButterKnife in onCreateView and released in
 * onDestroyView. No data is loaded from elsewhere, so initData has nothing to do.
 */
package zalrario.student.main.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import zalrario.student.R;
import zalrario.student.main.base.BaseFragment;
import zalrario.student.main.bean.QuestionResultBean;
import zalrario.student.main.widget.ListViewForScrollView;

public class QuestionBackFragment extends BaseFragment {

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_question_back;
    }

    @Override
    protected void initView(View view) {
        // Requires arguments built by newInstance, because without them problemsBean stays null
        // and the getTitle call below fails.
        if (getArguments() != null) {
            problemsBean = (QuestionResultBean.DataBean.ProblemsBean) getArguments().getSerializable(ARG_PARAM1);
        }
        tvTitle.setText(problemsBean.getTitle());
        // The description is handed over as HTML markup with a blank base URL, so the WebView
        // renders its tags rather than showing them as text.
        webJiexi.loadDataWithBaseURL("about:blank", problemsBean.getDescription(), "text/html", "utf-8", null);
        // Only an is_true value of 1 shows the correct-answer text, and any other value, including
        // 0, shows the wrong-answer text.
        if (problemsBean.getIs_true() == 1){
            tvAnswer.setText("回答正确");
        }else {
            tvAnswer.setText("回答错误");
        }
        // Builds one row per entry of select_answer, each with the option text and an icon that
        // depends on the answer and true_answer values.
        adapter = new CommonAdapter<QuestionResultBean.DataBean.ProblemsBean.SelectAnswerBean>(context,R.layout.item_answer,problemsBean.getSelect_answer()) {
            @Override
            protected void convert(ViewHolder viewHolder, QuestionResultBean.DataBean.ProblemsBean.SelectAnswerBean item, int position) {
                ImageView ivZimu = viewHolder.getView(R.id.iv_zimu);
                TextView tvAnswer = viewHolder.getView(R.id.tv_answer);
                tvAnswer.setText(item.getAnwser_title());

                // Icon choice: if answer is "1", panduan_1 is used when true_answer is 1 and
                // panduan2 otherwise; if answer is anything else, panduan_1 is used when
                // true_answer is 1, and otherwise a letter icon for the row. For example, row 2
                // with answer "0" and true_answer 0 gets c0.
                if (item.getAnswer().equals("1")){
                    if (item.getTrue_answer()==1){
                        ivZimu.setImageResource(R.drawable.panduan_1);
                    }else{
                        ivZimu.setImageResource(R.drawable.panduan2);
                    }
                }else{
                    if (item.getTrue_answer()==1){
                        ivZimu.setImageResource(R.drawable.panduan_1);
                    }else{
                        // Only positions 0 to 3 have letter icons, so for a fifth or later option
                        // the recycled row's image view keeps whatever it showed before.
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
                }
            }
        };
        listView.setAdapter(adapter);

    }

    /**
     * Everything shown comes from the argument bundle, so there is nothing to fetch here.
     */
    @Override
    protected void initData() {

    }
    @Bind(R.id.list_view)
    ListViewForScrollView listView;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_answer)
    TextView tvAnswer;
    @Bind(R.id.ln_desc)
    LinearLayout lnDesc;
    @Bind(R.id.web_jiexi)
    WebView webJiexi;
    /**
     * Key under which newInstance stores the question and initView reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    QuestionResultBean.DataBean.ProblemsBean problemsBean;
    private CommonAdapter adapter;

    /**
     * Storing the question in the argument Bundle lets it survive when the system recreates the
     * fragment, which a constructor parameter would not.
     */
    public static QuestionBackFragment newInstance(QuestionResultBean.DataBean.ProblemsBean mProblem) {
        QuestionBackFragment fragment = new QuestionBackFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, mProblem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has produced the root view, because the lookups
        // search inside that view.
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment no longer references the destroyed view
        // hierarchy.
        ButterKnife.unbind(this);
    }

}
