/*
 * Shows test feedback with one problem per page. initView reads a QuestionResultBean and a
 * starting index from the intent and stores the problems in a static list. initData then builds
 * the pager over that list and jumps to the starting page. Each page is a QuestionBackFragment
 * holding one problem, and the only click handled is the back area.
 */
package zalrario.student.main.ui.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;
import zalrario.student.main.bean.QuestionResultBean;
import zalrario.student.main.widget.ReaderViewPager;

public class QuestionBackActivity extends BaseActivity {


    @Bind(R.id.question_num)
    TextView questionNum;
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
    private MyPagerAdapter pageAdapter;
    private QuestionBackFragment readFragment;
    /**
     * Index of the page to open first, taken from "put_int" and defaulting to 0.
     */
    private int mPosition;
    QuestionResultBean mBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_back;
    }

    @Override
    protected void initView() {
        tvTitle.setText("测试反馈");
        intent = getIntent();
        mPosition = intent.getIntExtra("put_int", 0);
        mBean = (QuestionResultBean) intent.getSerializableExtra("put_list");
        // mBean and its data are dereferenced without checks. The adapter and the counter in
        // initData read problems, so initView has to run before initData.
        problems = mBean.getData().getProblems();
    }

    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        private QuestionBackFragment mCurrentFragment;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each fragment receives the whole problem object rather than an id.
            readFragment = QuestionBackFragment.newInstance(problems.get(position));
            return readFragment;
        }

        @Override
        public int getCount() {
            return problems == null ? 0 : problems.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            QuestionBackFragment fragment = (QuestionBackFragment) super.instantiateItem(container, position);
            return fragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            mCurrentFragment = (QuestionBackFragment) object;
            super.setPrimaryItem(container, position, object);
        }

        public QuestionBackFragment getCurrentFragment() {
            return mCurrentFragment;
        }
    }

    /**
     * The list is static and shared by all instances; each initView overwrites it.
     */
    public static List<QuestionResultBean.DataBean.ProblemsBean> problems;

    @Override
    protected void initData() {
        pageAdapter = new MyPagerAdapter(getSupportFragmentManager());
        readerViewPager.setAdapter(pageAdapter);
        readerViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                shadowView.setTranslationX(readerViewPager.getWidth() - positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                questionNum.setText((readerViewPager.getCurrentItem()+1)+"/"+problems.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The counter is set before the jump. With mPosition 2 and 5 problems it first shows
        // "1/5", then setCurrentItem(2) fires onPageSelected, which shows "3/5". With mPosition 0
        // the page does not change and "1/5" stays.
        questionNum.setText((readerViewPager.getCurrentItem()+1)+"/"+problems.size());
        readerViewPager.setCurrentItem(mPosition);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and the back click listener through
        // QuestionBackActivity$$ViewBinder.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.fl_back)
    public void onViewClicked() {
        // Closes the feedback screen and returns to the previous activity.
        finish();
    }
}
