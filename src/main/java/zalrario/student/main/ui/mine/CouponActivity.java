/*
 * Shows a scrolling list of coupon rows and opens LookCouponActivity when a row is tapped.
 * getLayoutId names the layout, and onCreate binds its views into the annotated fields. initView
 * sets the title, and initData builds the list: a linear layout, an adapter over
 * TestBean.getTestList() and a pull listener that only ends the refresh indicator. Tapping the
 * back frame finishes the activity.
 */
package zalrario.student.main.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;
import zalrario.student.main.bean.TestBean;
import zalrario.student.main.tools.Utils;

public class CouponActivity extends BaseActivity {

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
    @Bind(R.id.recycler_view)
    PullLoadMoreRecyclerView recyclerView;
    private CommonAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initView() {
        tvTitle.setText("优惠券");
    }

    @Override
    protected void initData() {
        recyclerView.setLinearLayout();
        // convert runs on every bind, so each row gets a fresh click listener that replaces the
        // one set when the view was last recycled. The item string s is not used, so every row
        // opens the same screen.
        adapter = new CommonAdapter<String>(context, R.layout.item_youhuiquan, TestBean.getTestList()) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.startActivity(context, LookCouponActivity.class);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // Pull-up loading is switched off, so only pull-down refresh remains.
        recyclerView.setPushRefreshEnable(false);
        recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Both callbacks end the indicator at once because nothing is fetched; without
                // this call the spinner would stay visible.
                recyclerView.setPullLoadMoreCompleted();
            }

            @Override
            public void onLoadMore() {
                recyclerView.setPullLoadMoreCompleted();
            }
        });
    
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
