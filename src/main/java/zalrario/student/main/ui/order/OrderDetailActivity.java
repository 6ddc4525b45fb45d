/*
 * Shows one order's details after a single high-accuracy location fix. The fix's coordinates are
 * posted to the order endpoint for the id passed in the launching intent, and the JSON reply fills
 * the views. Because the location callback is what starts the request, nothing loads unless a fix
 * succeeds. The reply also stores the shop phone and coordinates in fields, which the click
 * handler later uses to dial the shop or to open MapActivity, while the back frame closes the
 * activity.
 */
package zalrario.student.main.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;
import zalrario.student.main.bean.OrderDetailBean;
import zalrario.student.main.http.HttpUtils;
import zalrario.student.main.tools.Utils;
import zalrario.student.utils.ToastUtil;

import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity {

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
    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.ln_pro_detail)
    RelativeLayout lnProDetail;
    @Bind(R.id.tv_youxiaoqi)
    TextView tvYouxiaoqi;
    @Bind(R.id.tv_goumai_taocan)
    TextView tvGoumaiTaocan;
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;
    @Bind(R.id.tv_tel)
    TextView tvTel;
    @Bind(R.id.tv_pay_time)
    TextView tvPayTime;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_all_price)
    TextView tvAllPrice;
    @Bind(R.id.tv_shop_name_detail)
    TextView tvShopNameDetail;
    @Bind(R.id.tv_shop_address)
    TextView tvShopAddress;
    @Bind(R.id.tv_shop_location)
    TextView tvShopLocation;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.iv_tel)
    ImageView ivTel;
    @Bind(R.id.iv_location)
    ImageView ivLocation;
    @Bind(R.id.tv_goumairen)
    TextView tvGoumairen;
    /**
     * Read from the "put_str" extra and appended to the request path.
     */
    private String orderId;
    /**
     * Holds the fix's latitude, sent as "lat"; mLon holds the longitude, sent as "lng".
     */
    private double mLan;
    private double mLon;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Shop coordinates and phone come from the reply. They stay at 0.0 and the empty string until
     * a reply with a status other than 0 has been parsed, so taps made before then pass those
     * defaults on.
     */
    private double shopLat;
    private double shopLng;
    private String shopTel = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    /**
     * Builds a location client set for one high-accuracy fix and starts it; the result arrives in
     * mLocationListener.
     */
    @Override
    protected void initView() {
        tvTitle.setText("订单详情");
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * 获取当前位置
     */
    AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Only a non-null result with error code 0 stores the coordinates and starts
            // getOrderDetail. A failed fix is dropped, and because once-location is set, no retry
            // follows.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    mLon = amapLocation.getLongitude();//获取经度
                    mLan = amapLocation.getLatitude();//获取纬度
                    getOrderDetail();
                }
            }
        }


    };

    @Override
    protected void initData() {
        intent = getIntent();
        // getOrderDetail concatenates orderId into the path, so it has to be set before the
        // location callback fires.
        orderId = intent.getStringExtra("put_str");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated binder, filling every @Bind field; each one is required, so an id
        // missing from the layout throws here.
        ButterKnife.bind(this);
    }

    /**
     * Posts the coordinates of the last fix to the order endpoint for orderId, then writes the
     * parsed reply into the views from the callback.
     */
    private void getOrderDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("lat", mLan);
        map.put("lng", mLon);

        HttpUtils httpUtils = new HttpUtils();
        final DecimalFormat df = new DecimalFormat("#.0");
        httpUtils.postJson1("https://www.shop-service.example/api/uv1/getorder/" + orderId, map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.optInt("status");
                    // A status of 0 only toasts the reply's message and leaves the views as they
                    // were; any other status is parsed as an order.
                    if (status == 0) {
                        ToastUtil.shortToast(context, jsonObject.optString("message"));
                    } else {
                        Gson gson = new Gson();
                        // Several values are read from the first entry of the distance list, so an
                        // empty list throws. The catch below then leaves the views after
                        // tvShopName unfilled.
                        OrderDetailBean baseBean = gson.fromJson(data, OrderDetailBean.class);
                        tvShopName.setText(baseBean.getData().getShop_name());
                        tvDesc.setText(baseBean.getData().getDistance().get(0).getGoods_remark());
                        tvYouxiaoqi.setText("有效期：" + baseBean.getData().getDistance().get(0).getContractdatemin() + "至" + baseBean.getData().getDistance().get(0).getContractdatemax());
                        tvGoumaiTaocan.setText(baseBean.getData().getShop_name());
                        tvOrderNum.setText(baseBean.getData().getOrder_number());
                        tvTel.setText(baseBean.getData().getPhone());
                        tvPayTime.setText(baseBean.getData().getCreate_time());
                        shopTel = baseBean.getData().getInsphone();
                        tvShopNameDetail.setText(baseBean.getData().getName());
                        tvShopAddress.setText(baseBean.getData().getAddress());
                        tvGoumairen.setText(baseBean.getData().getConsignee());
                        // Distances of 1000 or more are divided by 1000 and shown with "#.0" plus
                        // "km", so 2000 gives "2.0km"; smaller values are shown as they are,
                        // followed by "m".
                        if (baseBean.getData().getDistance().get(0).getJuli() >= 1000) {
                            tvShopLocation.setText(df.format(baseBean.getData().getDistance().get(0).getJuli() / 1000) + "km");
                        } else {
                            tvShopLocation.setText(baseBean.getData().getDistance().get(0).getJuli() + "m");
                        }
                        Utils.loadPic(context,baseBean.getData().getDistance().get(0).getOriginal_img(),ivImg);
                        shopLat=baseBean.getData().getLatitude();
                        shopLng=baseBean.getData().getLongitude();
                    }
                } catch (Exception e) {
                    // Parse and missing-field errors are only printed, and the user sees no
                    // message.
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * Dispatches by view id; the three ids match the views that the binder attaches listeners to.
     */
    @OnClick({R.id.iv_location, R.id.iv_tel,R.id.fl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_location:
                intent = new Intent(context, MapActivity.class);
                // Latitude travels under "put_int" and longitude under "put_str", both as doubles,
                // so MapActivity has to read them with those keys.
                intent.putExtra("put_int",shopLat);
                intent.putExtra("put_str",shopLng);
                startActivity(intent);
                break;
            case R.id.iv_tel:
                // Dials shopTel, which stays empty until a detail reply has been parsed.
                Utils.Call(shopTel, context);
                break;
            case R.id.fl_back:
                finish();
                break;
        }
    }
}
