/*
 * Shows a paged, filterable list of shops near the user. A two-level category panel and a
 * price-order popup choose the path segments of the shop query, and a one-shot location fix
 * supplies its coordinates and triggers the first page. Filter changes and pull-to-refresh reset
 * page to 1, empty shopList and refetch, while load-more appends the next page. The adapters hold
 * shopList, sortList1 and sortList2 by reference, so these lists are only mutated in place after
 * initData.
 */
package zalrario.student.main.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;
import zalrario.student.main.bean.FenleiBean;
import zalrario.student.main.bean.ShopListBean;
import zalrario.student.main.http.HttpUtils;
import zalrario.student.main.tools.Utils;
import zalrario.student.utils.ToastUtil;

import org.json.JSONObject;

public class AllLessonActivity extends BaseActivity {


    @Bind(R.id.fl_back)
    FrameLayout flBack;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.fl_more)
    FrameLayout flMore;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.recycle_view)
    PullLoadMoreRecyclerView recycleView;
    @Bind(R.id.list_view_sort1)
    ListView listViewSort1;
    @Bind(R.id.list_view_sort2)
    ListView listViewSort2;
    @Bind(R.id.ln_sort)
    LinearLayout lnSort;
    @Bind(R.id.ln_type1)
    LinearLayout lnType1;
    @Bind(R.id.ln_type2)
    LinearLayout lnType2;
    /**
     * Reads shopList directly, so every add to or clear of that list must be followed by
     * notifyDataSetChanged.
     */
    private CommonAdapter adapter;
    List<ShopListBean.DataBean> shopList;
    /**
     * Path segments for getGoods: the top-level category, the child category (0 until a child is
     * picked) and the price order, which popup item 0 sets to 0 and item 1 sets to 1.
     */
    private int sort1Id = 0, sort2Id = 0, priceSort = 0;
    private com.zhy.adapter.abslistview.CommonAdapter sort1Adapter;
    private com.zhy.adapter.abslistview.CommonAdapter sort2Adapter;
    /**
     * Must change together with lnSort's visibility, otherwise the next header tap toggles the
     * panel the wrong way.
     */
    private boolean isVisSort = false;
    List<FenleiBean.DataBean> sortList1;
    List<FenleiBean.DataBean.ChildBean> sortList2;
    /**
     * 1-based page number sent with each shop request; reset to 1 whenever shopList is emptied.
     */
    private int page = 1;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_type1)
    TextView tvType1;
    @Bind(R.id.tv_type2)
    TextView tvType2;
    @Bind(R.id.tv_more)
    TextView tvMore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_lesson;
    }

    @Override
    protected void initView() {
        tvTitle.setText("商品分类");
        lnSort.setVisibility(View.GONE);
        intent = getIntent();
        // Falls back to category 1 when the launching intent has no put_int extra; put_str only
        // labels the header and is not sent to the server.
        sort1Id = intent.getIntExtra("put_int", 1);
        tvType1.setText(intent.getStringExtra("put_str"));
    }

    @Override
    protected void initData() {
        shopList = new ArrayList<>();
        sortList1 = new ArrayList<>();
        sortList2 = new ArrayList<>();
        sort1Adapter = new com.zhy.adapter.abslistview.CommonAdapter<FenleiBean.DataBean>(context, R.layout.item_sort, sortList1) {
            @Override
            protected void convert(com.zhy.adapter.abslistview.ViewHolder viewHolder, final FenleiBean.DataBean item, int position) {
                final TextView tvName = viewHolder.getView(R.id.tv_name);
                tvName.setText(item.getName());
                // Only the selected top-level row gets a white background; every other row uses
                // colorBg.
                if (item.isSel()) {
                    tvName.setBackgroundResource(R.color.white);
                } else {
                    tvName.setBackgroundResource(R.color.colorBg);
                }
                viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing every flag before setting the tapped one keeps at most one row
                        // selected. Picking a parent only refills the child column from its
                        // children, and no shops are fetched until a child is tapped.
                        for (FenleiBean.DataBean bean : sortList1) {
                            bean.setSel(false);
                        }
                        item.setSel(true);
                        sort1Id = item.getId();
                        sortList2.clear();
                        sortList2.addAll(item.getChild());
                        // sort2Adapter is assigned further down in initData, which finishes before
                        // any click can run, so it is set by the time this line executes.
                        sort1Adapter.notifyDataSetChanged();
                        sort2Adapter.notifyDataSetChanged();
                    }
                });
            }
        };

        sort2Adapter = new com.zhy.adapter.abslistview.CommonAdapter<FenleiBean.DataBean.ChildBean>(context, R.layout.item_sort, sortList2) {
            @Override
            protected void convert(com.zhy.adapter.abslistview.ViewHolder viewHolder, final FenleiBean.DataBean.ChildBean item, int position) {
                final TextView tvName = viewHolder.getView(R.id.tv_name);
                tvName.setText(item.getName());
                tvName.setBackgroundResource(R.color.white);
                viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing a child commits the filter: it records sort2Id, shows the
                        // child's name in the header, closes the panel and reloads from page 1
                        // under the current sort1Id.
                        sort2Id = item.getId();
                        tvType1.setText(item.getName());
                        isVisSort = false;
                        lnSort.setVisibility(View.GONE);
                        page = 1;
                        shopList.clear();
                        adapter.notifyDataSetChanged();
                        getGoods();
                    }
                });
            }
        };
        listViewSort1.setAdapter(sort1Adapter);
        listViewSort2.setAdapter(sort2Adapter);

        // Only fills the category panel; shops are not requested here but once a location fix
        // arrives.
        getFenlei();

        recycleView.setLinearLayout();
        // The pattern keeps one decimal place and is used only for distances of 1000 or more shown
        // in km.
        final DecimalFormat df = new DecimalFormat("#.0");
        adapter = new CommonAdapter<ShopListBean.DataBean>(context, R.layout.item_all_lesson, shopList) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, final ShopListBean.DataBean item, int position) {
                final TextView tvName = holder.getView(R.id.tv_name);
                final TextView tvDistance = holder.getView(R.id.tv_distance);
                TextView tvPrice = holder.getView(R.id.tv_price);
                ImageView ivHead = holder.getView(R.id.iv_head);

                tvName.setText(item.getShop_name());
                Utils.loadPic(context, item.getOriginal_img(), ivHead);
                tvPrice.setText("￥" + Utils.formatPrice(item.getShop_price()));
                // Values of 1000 and above switch to km, so a quotient of 1.5 from getJuli() /
                // 1000 prints as 1.5km, while 850 prints as 850m.
                if (item.getJuli() >= 1000) {
                    tvDistance.setText(df.format(item.getJuli() / 1000) + "km");
                } else {
                    tvDistance.setText(item.getJuli() + "m");
                }

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the shop id and this row's displayed distance text to the detail
                        // screen, reusing the activity's intent field.
                        intent = new Intent(context, ProDetailActivity.class);
                        intent.putExtra("put_int", item.getId());
                        intent.putExtra("put_str", tvDistance.getText().toString());
                        startActivity(intent);
                    }
                });
            }
        };
        recycleView.setAdapter(adapter);
        recycleView.setPushRefreshEnable(true);
        recycleView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over: the list is emptied and notified so old rows vanish before
                // page 1 is requested.
                page = 1;
                shopList.clear();
                adapter.notifyDataSetChanged();
                getGoods();
            }

            @Override
            public void onLoadMore() {
                // Requests the next page, whose rows getGoods appends after the existing ones.
                page++;
                getGoods();
            }
        });

        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果：
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @Bind fields and the @OnClick handler to this activity's content; those
        // fields stay null until this call.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.fl_back, R.id.ln_type1, R.id.ln_type2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.ln_type1:
                // Toggles the category panel and keeps isVisSort in step with its visibility.
                if (isVisSort) {
                    isVisSort = false;
                    lnSort.setVisibility(View.GONE);
                } else {
                    isVisSort = true;
                    lnSort.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ln_type2:
                // A new menu is built on every tap, anchored under the price header; either entry
                // resets paging and refetches even when the order is unchanged.
                PopupMenu popupMenuMore = new PopupMenu(context, lnType2);
                popupMenuMore.getMenu().add(0, 0, 0, "从低到高");
                popupMenuMore.getMenu().add(0, 1, 1, "从高到低");
                popupMenuMore.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case 0:
                                priceSort = 0;
                                page = 1;
                                shopList.clear();
                                adapter.notifyDataSetChanged();
                                getGoods();
                                break;
                            case 1:
                                priceSort = 1;
                                page = 1;
                                shopList.clear();
                                adapter.notifyDataSetChanged();
                                getGoods();
                                break;
                        }
                        // Returns false for both entries, after the fetch has already been
                        // started.
                        return false;
                    }
                });
                popupMenuMore.show();
                break;
        }
    }

    private void getFenlei() {
        HttpUtils httpUtils = new HttpUtils();
        // Results are appended to sortList1, so a second call would list every category twice.
        httpUtils.getHttp("https://api.shop.example/api/uv1/categories", new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // optInt reads a missing status as 0, so both an explicit 0 and no status show
                    // the server message. Any other value is parsed as category data.
                    int status = jsonObject.optInt("status");
                    if (status == 0) {
                        ToastUtil.shortToast(context, jsonObject.optString("message"));
                    } else {
                        Gson gson = new Gson();
                        FenleiBean baseBean = gson.fromJson(data, FenleiBean.class);
                        sortList1.addAll(baseBean.getData());
                        sort1Adapter.notifyDataSetChanged();
                    }
                    // Also ends any pull or load-more indicator still showing on recycleView.
                    recycleView.setPullLoadMoreCompleted();
                } catch (Exception e) {
                    // A parse failure only prints the stack trace and leaves the panel as it was.
                    e.printStackTrace();
                }
            }
        });
    }

    private void getGoods() {
        Map<String, Object> map = new HashMap<>();
        // mLan holds latitude and mLon longitude; both are 0.0 until the first successful fix.
        map.put("lat", mLan);
        map.put("lng", mLon);
        map.put("page", page);
        HttpUtils httpUtils = new HttpUtils();
        // Filters travel in the path as priceSort/sort1Id/sort2Id; price order 1, category 3 and
        // no child give getshops/1/3/0. The map carries location and page.
        httpUtils.postJson1("https://api.shop.example/api/uv1/getshops/" + priceSort + "/" + sort1Id + "/" + sort2Id, map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.optInt("status");
                    if (status == 0) {
                        ToastUtil.shortToast(context, jsonObject.optString("message"));
                    } else {
                        Gson gson = new Gson();
                        ShopListBean baseBean = gson.fromJson(data, ShopListBean.class);
                        List<ShopListBean.DataBean> data1 = baseBean.getData();
                        // Rows are appended, so any caller that wants a fresh list must clear
                        // shopList first, as the refresh and filter paths do.
                        shopList.addAll(data1);
                        adapter.notifyDataSetChanged();
                    }
                    recycleView.setPullLoadMoreCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Ending the indicator here as well keeps an unparsable reply from leaving the
                    // list stuck in its loading state.
                    recycleView.setPullLoadMoreCompleted();
                }
            }
        });
    }

    private double mLon;
    private double mLan;
    /**
     * Created and started in initData with a one-shot, high-accuracy option, so a single location
     * callback is expected.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    //声明定位回调监听器
    AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Only a non-null result with error code 0 stores coordinates and loads shops; a
            // failed fix triggers no fetch.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    mLon = amapLocation.getLongitude();//获取经度
                    mLan = amapLocation.getLatitude();//获取纬度
                    // Shops first appear only after this fix arrives, and a refresh made before it
                    // sends 0.0 for both coordinates.
                    getGoods();
                }
            }
        }
    };
}
