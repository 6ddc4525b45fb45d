/*
 * Leave screen with two tabs, one for submitting a request and one for the request history, both
 * shown in a view pager that is linked to the tab strip. The "put_int" extra chooses the starting
 * tab. The static limitPage lets other code switch to the history tab and reload it. It works
 * through the two static fields, which initView assigns, so calling it before any instance has run
 * initView dereferences null.
 */
package zalrario.student.main.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;
import zalrario.student.main.widget.ViewPagerAdapter1;

public class QingjiaActivity extends BaseActivity {


    /**
     * Static so that limitPage can reach it; it always refers to the pager of the most recently
     * initialised instance.
     */
    public static ViewPager viewPager;
    @Bind(R.id.tab_layout)
    XTabLayout tabLayout;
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
    private int page;
    SubmitQingjiaFragment submitQingjiaFragment;
    /**
     * Static for the same reason as viewPager; limitPage calls getLeaveList on whichever instance
     * was created last.
     */
    public static QingjiaListFragment qingjiaListFragment;
    private List<Fragment> frgmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qingjia;
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.view_pager);
        intent = getIntent();
        // Starting tab index; for example, 1 opens the history tab and a missing extra opens the
        // submit tab.
        page = intent.getIntExtra("put_int", 0);
        tvTitle.setText("请假");
        submitQingjiaFragment = new SubmitQingjiaFragment();
        qingjiaListFragment = new QingjiaListFragment();
        frgmentList.add(submitQingjiaFragment);
        frgmentList.add(qingjiaListFragment);
        titleList.add("发起请假");
        titleList.add("请假记录");
        // Fragments and titles are matched by index, so both lists must be added in the same
        // order: 0 is submit and 1 is history.
        viewPager.setAdapter(new ViewPagerAdapter1(getSupportFragmentManager(), frgmentList, titleList));
        tabLayout.setupWithViewPager(viewPager);
        // The tab is selected only after the adapter is set and the tab strip is linked, so the
        // pager has pages to move to.
        viewPager.setCurrentItem(page);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.fl_back)
    public void onViewClicked() {
        finish();
    }
    /**
     * Moves to index 1, which is the history tab, and refetches its list, for example after a new
     * request has been submitted.
     */
    public static void limitPage(){
        viewPager.setCurrentItem(1);
        qingjiaListFragment.getLeaveList();
    }
}
