/*
 * Shows the order tab. getContentLayout supplies the layout, and initView sets the title, hides
 * the back frame and fills a list and a grid from the same TestBean sample strings. The six bound
 * click targets all open AllOrderListActivity through Utils.startActivity. initView dereferences
 * the @Bind fields directly, so binding must have populated them before it runs.
 */
package zalrario.student.main.ui.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import zalrario.student.main.base.BaseFragment;
import zalrario.student.main.bean.TestBean;
import zalrario.student.main.tools.Utils;
import zalrario.student.main.widget.GridViewForScrollView;
import zalrario.student.main.widget.ListViewForScrollView;

/**
 * 订单
 */
public class OrderMainFragment extends BaseFragment {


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
     * Kept as fields but only assigned and attached inside initView.
     */
    private CommonAdapter adapter1;
    private CommonAdapter adapter2;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_order_main;
    }

    @Override
    protected void initView(View view) {
        tvTitle.setText("课程");
        // GONE rather than INVISIBLE, so the back frame takes no space in the title bar.
        flBack.setVisibility(View.GONE);

        // convert leaves each inflated row untouched, so every row shows only the static content
        // of item_new_order. There is one row per element of the sample list.
        adapter1 = new CommonAdapter<String>(context, R.layout.item_new_order, TestBean.getTestList()) {

            @Override
            protected void convert(ViewHolder holder, String o, int position) {
            }
        };
        listView.setAdapter(adapter1);

        // The grid uses the same sample list as the list above, so both show the same number of
        // items, here with the item_home_kc layout.
        adapter2 = new CommonAdapter<String>(context, R.layout.item_home_kc, TestBean.getTestList()) {

            @Override
            protected void convert(ViewHolder holder, String o, int position) {
            }
        };
        gridView.setAdapter(adapter2);

        // Making the list and the grid non-focusable stops them taking focus when they are laid
        // out, which would make the enclosing scrolling parent jump down to them.
        listView.setFocusable(false);
        gridView.setFocusable(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @OnClick({R.id.tv_look_more, R.id.rl_all_order, R.id.view1, R.id.view2, R.id.view3, R.id.view4})
    public void onViewClicked(View view) {
        // Every listed case does the same thing; they are kept as separate cases so each id has
        // its own branch. An id that is not listed matches no case and nothing happens.
        switch (view.getId()) {
            case R.id.tv_look_more:
                Utils.startActivity(context, AllOrderListActivity.class);
                break;
            case R.id.rl_all_order:
                Utils.startActivity(context, AllOrderListActivity.class);
                break;
            case R.id.view1:
                Utils.startActivity(context, AllOrderListActivity.class);
                break;
            case R.id.view2:
                Utils.startActivity(context, AllOrderListActivity.class);
                break;
            case R.id.view3:
                Utils.startActivity(context, AllOrderListActivity.class);
                break;
            case R.id.view4:
                Utils.startActivity(context, AllOrderListActivity.class);
                break;
        }
    }
}
