/*
 * Shows a scrolling list of entries in a pull-to-refresh container. onCreate binds the views and
 * initView sets the title. initData installs a linear layout, an adapter over
 * TestBean.getTestList() that inflates item_find for each entry without changing it, and a pull
 * listener that only clears the loading state. The back frame finishes the activity.
 */
package zalrario.student.main.ui.mine;

import android.os.Bundle;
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

public class FindActivity extends BaseActivity {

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
        return R.layout.activity_find;
    }

    @Override
    protected void initView() {
        tvTitle.setText("发现");

    }

    @Override
    protected void initData() {
        recyclerView.setLinearLayout();
        adapter = new CommonAdapter<String>(context, R.layout.item_find, TestBean.getTestList()) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {

            }
        };
        recyclerView.setAdapter(adapter);
        // Disabling push refresh turns off pull-up loading at the bottom of the list.
        recyclerView.setPushRefreshEnable(false);
        recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Nothing is reloaded, so each callback only ends the indicator; without this call
                // the spinner would keep running.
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
