/*
 * Searches shop goods near the device and lists each result with its name, image, price and
 * distance. initData starts a single high-accuracy location request, and its listener stores the
 * longitude and latitude. Tapping the more button clears the list and posts the search text
 * together with those coordinates. A reply with a non-zero status is parsed with Gson and appended
 * to the list the adapter shows. Tapping a row opens the product detail screen with the item's id
 * and its displayed distance text, and the back button finishes the activity.
 */
package zalrario.student.main.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;
import zalrario.student.main.bean.SearchListBean;
import zalrario.student.main.http.HttpUtils;
import zalrario.student.main.tools.Utils;
import zalrario.student.main.ui.mine.ProDetailActivity;
import zalrario.student.utils.ToastUtil;

import org.json.JSONObject;

public class SearchActivity extends BaseActivity {

    /**
     * This is the adapter's backing list; searches clear it and add to it in place, so it must not
     * be replaced after the adapter is built.
     */
    List<SearchListBean.DataBean> mList;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    private CommonAdapter adapter;
    @Bind(R.id.fl_back)
    FrameLayout flBack;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.fl_more)
    FrameLayout flMore;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_shop;
    }

    @Override
    protected void initView() {

        mList = new ArrayList<>();
        // Formats kilometre values with one decimal place.
        final DecimalFormat df = new DecimalFormat("#.0");
        adapter = new CommonAdapter<SearchListBean.DataBean>(context, R.layout.item_all_lesson, mList) {
            @Override
            protected void convert(ViewHolder holder, final SearchListBean.DataBean item, int position) {
                TextView tvName = holder.getView(R.id.tv_name);
                final TextView tvDistance = holder.getView(R.id.tv_distance);
                TextView tvPrice = holder.getView(R.id.tv_price);
                ImageView ivHead = holder.getView(R.id.iv_head);
                tvName.setText(item.getShop_name());
                Utils.loadPic(context, item.getOriginal_img(), ivHead);
                tvPrice.setText("￥" + Utils.formatPrice(item.getShop_price()));
                // Values of 1000 or more are shown in kilometres, and smaller values in metres; a
                // value of 2000, for example, shows as 2.0km.
                if (item.getJuli() >= 1000) {
                    tvDistance.setText(df.format(item.getJuli() / 1000) + "km");
                } else {
                    tvDistance.setText(item.getJuli() + "m");
                }
                // The listener is set again on each bind, so a recycled row always opens the item
                // it currently shows.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        intent = new Intent(context, ProDetailActivity.class);
                        intent.putExtra("put_int", item.getId());
                        // Passes the distance exactly as it was displayed, unit suffix included,
                        // rather than the raw value.
                        intent.putExtra("put_str", tvDistance.getText().toString());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {


        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只定位一次
        mLocationOption.setOnceLocation(true);
        // The option has to be applied before startLocation so that the one-shot, high-accuracy
        // settings take effect.
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Only a fix with error code 0 updates the coordinates; a failed or null result
                // leaves the earlier values in place.
                if (amapLocation.getErrorCode() == 0) {
                    mLon = amapLocation.getLongitude();
                    mLan = amapLocation.getLatitude();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens right after super.onCreate, so the annotated fields are set once the
        // base activity's setup has finished.
        ButterKnife.bind(this);
    }
    /**
     * Both coordinates are 0.0 until a successful location fix arrives, and getGoods sends
     * whatever values they hold at that moment.
     */
    private double mLon;
    private double mLan;


    @OnClick({R.id.fl_back, R.id.fl_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.fl_more:
                // The list is cleared and the adapter notified before the request, so old results
                // disappear even when the search fails.
                mList.clear();//重新搜索前清空数据
                adapter.notifyDataSetChanged();
                getGoods();

                break;
        }
    }

    private void getGoods() {
        Map<String, Object> map = new HashMap<>();
        // The latitude goes under "lat" and the longitude under "lng".
        map.put("lat", mLan);
        map.put("lng", mLon);
        map.put("shop_name", Utils.getEdStr(etSearch));

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.postJson1("https://www.shop-api.example/api/uv1/search", map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.optInt("status");
                    // Status 0 is treated as a failure, and the server's message is shown in a
                    // toast without changing the list.
                    if (status == 0) {
                        ToastUtil.shortToast(context, jsonObject.optString("message"));

                    } else {
                        Gson gson = new Gson();
                        SearchListBean baseBean = gson.fromJson(s, SearchListBean.class);
                        List<SearchListBean.DataBean> dataList = baseBean.getData();
                        // Appends to the list the adapter already holds, which keeps that same
                        // list instance.
                        mList.addAll(dataList);
                        adapter.notifyDataSetChanged();

                    }

                } catch (Exception e) {
                    // A malformed reply is only logged, so the list stays empty after the clear
                    // done in onViewClicked.
                    e.printStackTrace();
                }
            }
        });
    }
}
