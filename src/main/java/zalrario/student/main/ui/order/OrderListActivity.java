/*
 * Shows the signed-in user's orders in a pull-to-refresh list and a "go buy" bar when there are
 * none. initData sets up an empty list, an adapter backed by that same list and inert pull
 * listeners, then starts one HTTP fetch. The callback either toasts the server's message or parses
 * the body with Gson, appends the orders to the shared list and tells the adapter to redraw.
 * Tapping a row opens the order detail screen with the order id, the buy button opens the shop and
 * finishes this screen, and the back button finishes it.
 */
package zalrario.student.main.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;
import zalrario.student.main.bean.OrderListBean;
import zalrario.student.main.http.HttpUtils;
import zalrario.student.main.http.SettingPrefences;
import zalrario.student.main.tools.Utils;
import zalrario.student.main.ui.shop.ShopActivity;
import zalrario.student.utils.ToastUtil;

import org.json.JSONObject;

public class OrderListActivity extends BaseActivity {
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
    @Bind(R.id.tv_buy)
    TextView tvBuy;
    @Bind(R.id.ln_buy)
    LinearLayout lnBuy;


    private CommonAdapter adapter;
    /**
     * The adapter holds this same list object, so getOrderList only has to add to it and notify
     * the adapter. It must not be replaced with a new list.
     */
    List<OrderListBean.DataBean.OrdersBean> orderList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_orders;
    }

    @Override
    protected void initView() {
        tvTitle.setText("订单列表");
    }

    @Override
    protected void initData() {
        orderList = new ArrayList<>();
        recyclerView.setLinearLayout();
        // Each row shows the image, shop name, creation time and order number. The price, count,
        // state and confirm views are looked up but never filled, so they keep whatever the item
        // layout sets.
        adapter = new CommonAdapter<OrderListBean.DataBean.OrdersBean>(context, R.layout.item_all_order, orderList) {
            @Override
            protected void convert(ViewHolder holder, final OrderListBean.DataBean.OrdersBean item, int position) {
                ImageView ivImg = holder.getView(R.id.iv_img);
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvTime = holder.getView(R.id.tv_time);
                TextView tvNum = holder.getView(R.id.tv_num);
                TextView tvPrice = holder.getView(R.id.tv_price);
                TextView tvState = holder.getView(R.id.tv_state);
                TextView tvConfirm = holder.getView(R.id.tv_confirm);
                TextView tvOrderNum = holder.getView(R.id.tv_order_num);
                Utils.loadPic(context, item.getImg(), ivImg);
                tvName.setText(item.getShop_name());
                tvTime.setText("下单时间：" + item.getCreate_time());
                tvOrderNum.setText("订单号：" + item.getOrder_number());
                // The listener is set again on each bind, so a recycled row always opens the order
                // now shown in it.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent = new Intent(context, OrderDetailActivity.class);
                        // The id travels as a string under "put_str". With id 42, for example, the
                        // extra is "42", so the detail screen must read it as a string.
                        intent.putExtra("put_str", item.getId() + "");
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // Push loading is turned off, and both callbacks below only end the loading indicator. A
        // pull gesture therefore fetches nothing and leaves the list unchanged.
        recyclerView.setPushRefreshEnable(false);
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
        // Runs once per initData. It is the only place orders are loaded.
        getOrderList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns and goes through the generated ViewBinder for
        // this class.
        ButterKnife.bind(this);
    }

    private void getOrderList() {
        HttpUtils httpUtils = new HttpUtils();
        // The user id from SettingPrefences is appended directly to the path, so every request
        // asks for that user's orders.
        httpUtils.getHttp("https://www.example-school.example/api/uv1/order/" + SettingPrefences.getIntance().getIDValue(), new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.optInt("status");
                    // A status of 0 is treated as an error, and the server's message is toasted. A
                    // missing status also reads as 0 through optInt, and then no list update
                    // happens.
                    if (status == 0) {
                        ToastUtil.shortToast(context, jsonObject.optString("message"));
                    } else {
                        Gson gson = new Gson();
                        OrderListBean baseBean = gson.fromJson(data, OrderListBean.class);
                        // If the body has no data object, getData() is null and this call throws.
                        // The catch below then swallows it, and the list stays empty with the buy
                        // bar still hidden.
                        List<OrderListBean.DataBean.OrdersBean> orders = baseBean.getData().getOrders();

                        // Orders are appended, not swapped in, so a second successful fetch would
                        // show every order twice.
                        orderList.addAll(orders);
                        adapter.notifyDataSetChanged();
                        // The buy bar shows only when the list is still empty after the append.
                        // Zero orders show it, one or more hide it.
                        if (orderList.size() == 0) {
                            lnBuy.setVisibility(View.VISIBLE);
                        } else {
                            lnBuy.setVisibility(View.GONE);
                        }

                    }
                } catch (Exception e) {
                    // Any failure in parsing or in the UI updates above is only printed. The
                    // screen keeps its previous state and shows no error.
                    e.printStackTrace();
                }

            }
        });
    }

    @OnClick({R.id.tv_buy, R.id.fl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_buy:
                // The list screen is finished after launching the shop, so going back from the
                // shop does not return here.
                Utils.startActivity(context, ShopActivity.class);
                finish();
                break;
            case R.id.fl_back:
                finish();
                break;

        }
    }
}
