/*
 * Shows orders as five swipeable pages under a tab strip, with a back button in the title bar.
 * initView fills parallel lists of tab labels and page fragments, hands both to a
 * ViewPagerAdapter1 and links the tab strip to the pager. The view fields it uses are filled by
 * ButterKnife.bind in onCreate, so they must be bound before initView touches them.
 */
package zalrario.student.main.ui.order;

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

public class AllOrderListActivity extends BaseActivity {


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
    @Bind(R.id.tab_layout)
    XTabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Runs parallel to titleList: the fragment at index i is the page whose tab shows the label at
     * index i, so both lists must stay the same length.
     */
    private List<Fragment> frgmentList=new ArrayList<>();
    private List<String> titleList=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_order_list;
    }

    @Override
    protected void initView() {
        tvTitle.setText("订单");
        titleList.add("全部");
        titleList.add("待付款");
        titleList.add("待使用");
        titleList.add("待评价");
        titleList.add("退款/售后");
        // The count 5 matches the five labels added above. Each page is a separate
        // OrderListFragment instance, and none is given arguments here.
        for (int i = 0; i < 5; i++) {
            frgmentList.add(new OrderListFragment());
        }
        viewPager.setAdapter(new ViewPagerAdapter1(getSupportFragmentManager(),frgmentList,titleList));
        // This call must come after setAdapter, because the tab strip builds its tabs from the
        // adapter the pager already holds.
        tabLayout.setupWithViewPager(viewPager);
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
}
