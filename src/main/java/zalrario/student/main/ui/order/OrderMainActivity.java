/*
 * An order hub screen: a title, two sample lists and several entry points that all lead to the
 * full order list. initView sets the title and attaches two adapters over TestBean's test strings,
 * one to the list and one to the grid. onViewClicked sends every bound click except back to
 * AllOrderListActivity, and back finishes the screen.
 */
package zalrario.student.main.ui.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;
import zalrario.student.main.bean.TestBean;
import zalrario.student.main.tools.Utils;
import zalrario.student.main.widget.GridViewForScrollView;
import zalrario.student.main.widget.ListViewForScrollView;

public class OrderMainActivity extends BaseActivity {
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
    @Bind(R.id.more1)
    ImageView more1;
    @Bind(R.id.rl_all_order)
    RelativeLayout rlAllOrder;
    @Bind(R.id.view1)
    LinearLayout view1;
    @Bind(R.id.view2)
    LinearLayout view2;
    @Bind(R.id.view3)
    LinearLayout view3;
    @Bind(R.id.view4)
    LinearLayout view4;
    @Bind(R.id.list_view)
    ListViewForScrollView listView;
    @Bind(R.id.tv_look_more)
    TextView tvLookMore;
    @Bind(R.id.grid_view)
    GridViewForScrollView gridView;

    /**
     * The abslistview adapters are used here, for ListView and GridView, unlike the recyclerview
     * adapters on the order list screen.
     */
    private CommonAdapter adapter1;
    private CommonAdapter adapter2;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_main;
    }

    @Override
    protected void initView() {
        tvTitle.setText("订单");
        // convert is empty, so each row shows item_new_order as inflated. The number of rows comes
        // from the size of the test list.
        adapter1 = new CommonAdapter<String>(context,R.layout.item_new_order,TestBean.getTestList()){
            @Override
            protected void convert(ViewHolder holder, String o, int position) {

            }
        };
        listView.setAdapter(adapter1);
        adapter2 = new CommonAdapter<String>(context,R.layout.item_home_kc,TestBean.getTestList()){
            @Override
            protected void convert(ViewHolder holder, String o, int position) {

            }
        };
        gridView.setAdapter(adapter2);
        // Both views are made non-focusable, so they do not take focus when the screen lays out.
        // Clicks still reach them.
        listView.setFocusable(false);
        gridView.setFocusable(false);
    }

    @Override
    protected void initData() {

    }

    /**
     * The ids here match the seven views the generated binder wires to this method. A view added
     * to this list also needs its own case below to do anything.
     */
    @OnClick({R.id.rl_all_order, R.id.view1, R.id.view2, R.id.view3, R.id.view4, R.id.fl_back, R.id.tv_look_more})
    public void onViewClicked(View view) {
        // There is no default branch, so any other id is ignored. Five of the seven cases open the
        // same AllOrderListActivity and leave this screen open.
        switch (view.getId()) {
            case R.id.tv_look_more:
                Utils.startActivity(context,AllOrderListActivity.class);
                break;
            case R.id.rl_all_order:
                Utils.startActivity(context,AllOrderListActivity.class);
                break;
            case R.id.view1:
                Utils.startActivity(context,AllOrderListActivity.class);

                break;
            case R.id.view2:
                Utils.startActivity(context,AllOrderListActivity.class);

                break;
            case R.id.view3:
                Utils.startActivity(context,AllOrderListActivity.class);

                break;
            case R.id.view4:
                Utils.startActivity(context,AllOrderListActivity.class);

                break;
            // Only the back view closes this screen.
            case R.id.fl_back:
                finish();
                break;
        }
    }
}
