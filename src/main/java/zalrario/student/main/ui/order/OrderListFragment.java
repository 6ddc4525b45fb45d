/*
 * A fragment that fills a pull-to-refresh list from TestBean's test strings, using the same row
 * layout as the order list. initView builds the adapter and pull listeners, and initData does
 * nothing. Tapping any row opens the order detail screen without passing an order id.
 */
package zalrario.student.main.ui.order;

import android.view.View;

import butterknife.Bind;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import zalrario.student.R;
import zalrario.student.main.base.BaseFragment;
import zalrario.student.main.bean.TestBean;
import zalrario.student.main.tools.Utils;

public class OrderListFragment extends BaseFragment {
    @Bind(R.id.recycle_view)
    PullLoadMoreRecyclerView recyclerView;

    private CommonAdapter adapter;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView(View view) {
        recyclerView.setLinearLayout();
        // The rows are built from TestBean.getTestList(), not from server data, and convert fills
        // no views. Each row therefore shows the layout's own contents.
        adapter = new CommonAdapter<String>(context, R.layout.item_all_order, TestBean.getTestList()) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // No extra is added, so unlike the activity's rows, the detail screen gets
                        // no "put_str" id from here.
                        Utils.startActivity(context,OrderDetailActivity.class);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setPushRefreshEnable(false);
        // As in the activity, both callbacks only stop the indicator, and push loading is disabled
        // just above.
        recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                recyclerView.setPullLoadMoreCompleted();
            }

            @Override
            public void onLoadMore() {
                recyclerView.setPullLoadMoreCompleted();
            }
        });
    }

    /**
     * The list is fully set up in initView, so there is nothing to load here.
     */
    @Override
    protected void initData() {

    }
}
