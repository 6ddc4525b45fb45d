/*
 * Runs a timed quiz. initView reads the test from the intent, starts a countdown shown in the
 * title bar and fills a pager with one QuestionFragment per problem. The bottom button either
 * moves to the next page or, on the last page, asks for confirmation and posts the answers held in
 * the static mSelectAnswers list as JSON. A reply with a nonzero status opens
 * QuestionResultActivity with the test id and closes this screen. A page listener keeps the
 * "n/total" counter and the button label in step with the shown page.
 */
package zalrario.student.main.ui.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;
import zalrario.student.main.bean.HomeBean;
import zalrario.student.main.bean.QuestionDetailBean;
import zalrario.student.main.http.HttpUtils;
import zalrario.student.main.tools.Utils;
import zalrario.student.main.widget.ReaderViewPager;
import zalrario.student.utils.ToastUtil;

import org.json.JSONObject;

public class QuestionActivity extends BaseActivity {


    @Bind(R.id.question_num)
    TextView questionNum;
    @Bind(R.id.right_num)
    TextView rightNum;
    @Bind(R.id.error_num)
    TextView errorNum;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.ln_bot)
    LinearLayout lnBot;
    @Bind(R.id.fl_back)
    FrameLayout flBack;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.fl_more)
    FrameLayout flMore;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.readerViewPager)
    ReaderViewPager readerViewPager;
    @Bind(R.id.shadowView)
    ImageView shadowView;

    @Bind(R.id.iv_shoucang)
    ImageView ivShoucang;
    @Bind(R.id.tv_shoucang)
    TextView tvShoucang;
    private MyPagerAdapter pageAdapter;
    private QuestionFragment readFragment;
    private HomeBean.DataBean bean;
    /**
     * The list is static so code outside the activity can add answered questions to it. initView
     * replaces it with an empty list each time the screen opens, and postAnswer sends only the
     * entries it holds at that moment.
     */
    public static List<QuestionDetailBean> mSelectAnswers;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    protected void initView() {
        intent = getIntent();
        mSelectAnswers=new ArrayList<>();
        // bean and its problem list are read right away with no null checks, so the "put_list"
        // extra must be present.
        bean = (HomeBean.DataBean) intent.getSerializableExtra("put_list");
        // A single-question test starts on its last page, so the button shows the submit label
        // from the start; otherwise it shows the next-question label.
        if(bean.getTest_problems().size()==1){
            tvSubmit.setText("交卷");
        }else {
            tvSubmit.setText("下一题");
        }
        downTimer
                = new CountDownTimer(bean.getTime_out()*60 * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                tvTitle.setText("剩余" + Utils.formatDuring(millisUntilFinished));
            }

            public void onFinish() {
                tvTitle.setText("时间到");
            }
        };
        downTimer.start();

        pageAdapter = new MyPagerAdapter(getSupportFragmentManager());
        readerViewPager.setAdapter(pageAdapter);
        // A limit of 100 keeps up to 100 pages on each side of the current one alive, so earlier
        // question fragments are not torn down while paging back and forth.
        readerViewPager.setOffscreenPageLimit(100);
        readerViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The shadow follows the drag. With a pager 1080 px wide and 300 px into a swipe,
                // translationX is 1080 - 300 = 780.
                shadowView.setTranslationX(readerViewPager.getWidth() - positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                questionNum.setText((readerViewPager.getCurrentItem()+1)+"/"+bean.getTest_problems().size());
                // With 5 problems, position 3 gives 4 < 5, so the label is next-question; position
                // 4 gives 5, which is not less than 5, so the label switches to submit.
                if (position+1 < bean.getTest_problems().size()) {
                    tvSubmit.setText("下一题");
                } else {
                    tvSubmit.setText("交卷");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The counter is set once here for the initial page, because onPageSelected is not called
        // for the item shown first.
        questionNum.setText((readerViewPager.getCurrentItem()+1)+"/"+bean.getTest_problems().size());

    }
    /**
     * Serves one QuestionFragment per problem, built from that problem's id. getItem runs only
     * when a page needs a new fragment, so readFragment holds the most recently created fragment,
     * not necessarily the visible one. mCurrentFragment tracks the page actually shown.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        private QuestionFragment mCurrentFragment;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            readFragment = QuestionFragment.newInstance(bean.getTest_problems().get(position).getProblem_id());
            return readFragment;
        }

        @Override
        public int getCount() {
            // The adapter reports zero pages while bean is null.
            return bean == null ? 0 : bean.getTest_problems().size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            QuestionFragment fragment = (QuestionFragment) super.instantiateItem(container, position);
            return fragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The pager passes the page object it is showing. The cast assumes every page is a
            // QuestionFragment, which getItem guarantees.
            mCurrentFragment = (QuestionFragment) object;
            super.setPrimaryItem(container, position, object);
        }

        public QuestionFragment getCurrentFragment() {
            return mCurrentFragment;
        }
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the click listeners through
        // QuestionActivity$$ViewBinder.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.fl_back, R.id.iv_shoucang, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_submit:
                // This uses the same bound as onPageSelected: before the last page it advances one
                // page. On the last page it shows a dialog whose positive button calls postAnswer.
                // The negative button, or cancelling via setCancelable(true), just closes the
                // dialog.
                if (readerViewPager.getCurrentItem()+1 < bean.getTest_problems().size()) {
                    readerViewPager.setCurrentItem(readerViewPager.getCurrentItem() + 1);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("是否提交答案？");
                    builder.setCancelable(true);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            postAnswer();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.show();

                }

                break;
        }
    }

    // Sends every answer option of each question, marked "1" if selected and "0" otherwise
    private void postAnswer() {
        // The body carries test_id, class_id and teacher_id from bean, plus a "problem" array with
        // one entry per mSelectAnswers item.
        JsonObject body = new JsonObject();
        body.addProperty("test_id", bean.getTest_id());
        body.addProperty("class_id", bean.getClass_id());
        body.addProperty("teacher_id", bean.getTeacher_id());
        JsonArray problemArray=new JsonArray();

        for(QuestionDetailBean detail: mSelectAnswers) {
            JsonArray answerArray=new JsonArray();
            for(QuestionDetailBean.DataBean.AnswersBean answer:detail.getData().getAnswers()){
                JsonObject answerObj=new JsonObject();

                if(answer.isSel()){
                    answerObj.addProperty("answer_id",answer.getId());
                    answerObj.addProperty("answer","1");
                }else {
                    answerObj.addProperty("answer_id",answer.getId());
                    answerObj.addProperty("answer","0");
                }
                answerArray.add(answerObj);
            }
            JsonObject problemObj = new JsonObject();
            // The problem id comes from each answered detail, not from bean, so the array follows
            // the order in which entries were added to mSelectAnswers.
            problemObj.addProperty("problem_id", detail.getData().getId());
            problemObj.add( "select_answer",answerArray);
            problemArray.add(problemObj);
        }
        body.add("problem",problemArray);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.postJson2("https://www.school-app.example/api/uv1/problemHistory", body, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject=new JSONObject(data);
                    int status=jsonObject.optInt("status");
                    // optInt yields 0 when status is missing or not numeric, so such replies count
                    // as failures. The server's message is shown, or an empty string if there is
                    // none.
                    if(status==0){
                        ToastUtil.shortToast(context,jsonObject.optString("message"));
                    }else {
                        ToastUtil.shortToast(context,"提交成功");
                        intent = new Intent(context, QuestionResultActivity.class);
                        intent.putExtra("put_int", bean.getTest_id());
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception e) {
                    // A parse failure is only printed; the screen stays open and the user can
                    // submit again.
                    e.printStackTrace();
                }
            }
        });
    }

    private CountDownTimer downTimer;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from writing to the title after the activity is destroyed.
        // downTimer is assigned only in initView.
        downTimer.cancel();
    }
}
