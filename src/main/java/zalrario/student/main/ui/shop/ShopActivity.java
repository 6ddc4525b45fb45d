/*
 * Drives a shop home screen made of an auto-playing image banner, eight category tiles and a paged
 * grid of nearby goods. initView builds the grid adapter over mList and hooks the scroll view's
 * bottom callback to paging. initData fetches the banner images and starts a one-shot location
 * request. The location callback stores the coordinates and requests page one; every later page is
 * requested from the scroll callback with the same stored coordinates, and each response is
 * appended to mList before the adapter redraws. Tile and toolbar clicks all arrive through
 * onViewClicked, which opens the matching screen.
 */
package zalrario.student.main.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;
import zalrario.student.main.bean.BannerBean;
import zalrario.student.main.bean.GoodsListBean;
import zalrario.student.main.http.HttpUtils;
import zalrario.student.main.tools.Utils;
import zalrario.student.main.ui.mine.AllLessonActivity;
import zalrario.student.main.ui.mine.ProDetailActivity;
import zalrario.student.main.widget.BottomScrollView;
import zalrario.student.main.widget.GlideImageLoader;
import zalrario.student.main.widget.GridViewForScrollView;
import zalrario.student.utils.ToastUtil;

import org.json.JSONObject;

public class ShopActivity extends BaseActivity {


    @Bind(R.id.fl_back)
    FrameLayout flBack;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.ln_location)
    LinearLayout lnLocation;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.ln_search)
    LinearLayout lnSearch;
    @Bind(R.id.banner)
    Banner banner;
    /**
     * The same list instance the grid adapter renders; getGoods only appends to it and nothing
     * here clears it.
     */
    List<GoodsListBean.DataBean> mList;
    @Bind(R.id.view3)
    LinearLayout view3;
    @Bind(R.id.view5)
    LinearLayout view5;
    @Bind(R.id.view4)
    LinearLayout view4;
    @Bind(R.id.view2)
    LinearLayout view2;
    @Bind(R.id.view6)
    LinearLayout view6;
    @Bind(R.id.view1)
    LinearLayout view1;
    @Bind(R.id.view7)
    LinearLayout view7;
    @Bind(R.id.view8)
    LinearLayout view8;
    @Bind(R.id.grid_view1)
    GridViewForScrollView gridView1;
    @Bind(R.id.grid_view2)
    GridViewForScrollView gridView2;
    @Bind(R.id.scroll_view)
    BottomScrollView scrollView;
    private CommonAdapter adapter;
    private List<String> mList1;
    /**
     * Banner image values, filled by getBanner and handed to the banner.
     */
    private List<String> images;
    /**
     * Latitude and longitude of the location fix; both stay 0.0 until the listener receives a
     * successful fix, and getGoods sends them as lat and lng.
     */
    private double mLan;
    private double mLon;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Page number sent with each goods request; it is 1 for the request made by the location
     * callback and only the scroll listener raises it.
     */
    int page = 1;
    /**
     * Formats kilometre distances to one decimal place using DecimalFormat's default half-even
     * rounding. The pattern has no required integer digit, which is harmless because it only
     * formats values of 1000 or more divided by 1000.
     */
    final DecimalFormat df = new DecimalFormat("#.0");


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {

        images = new ArrayList<>();
        mList = new ArrayList<>();

        // Each grid cell shows the shop name, a distance label and an image; tapping the cell
        // opens the detail screen for that item.
        adapter = new CommonAdapter<GoodsListBean.DataBean>(context, R.layout.item_home_kc, mList) {
            @Override
            protected void convert(ViewHolder holder, final GoodsListBean.DataBean item, int position) {
                TextView tv_title = holder.getView(R.id.tv_title);
                TextView tvPrice = holder.getView(R.id.tv_price);
                // This local shadows the activity's tvLocation field; it is the cell's distance
                // label, and the click handler below reads its text.
                final TextView tvLocation = holder.getView(R.id.tv_location);
                ImageView ivImg = holder.getView(R.id.iv_img);
                tv_title.setText(item.getShop_name());

                // Values of 1000 or more are shown in kilometres: 2000 becomes 2000 / 1000,
                // formatted as 2.0km. Smaller values are printed as they are, with an m suffix.
                if (item.getJuli() >= 1000) {
                    tvLocation.setText(df.format(item.getJuli() / 1000) + "km");
                } else {
                    tvLocation.setText(item.getJuli() + "m");

                }

                Utils.loadPic(context, item.getOriginal_img(), ivImg);
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen receives the item id as put_int and the distance text
                        // exactly as displayed as put_str, so it gets the formatted label rather
                        // than the raw number.
                        intent = new Intent(context, ProDetailActivity.class);
                        intent.putExtra("put_int", item.getId());
                        intent.putExtra("put_str", tvLocation.getText().toString());
                        startActivity(intent);
                    }
                });

            }
        };
        gridView2.setAdapter(adapter);
        // Each time the scroll view reaches the bottom, the page counter is raised before the
        // request. Results are appended to the list, never replacing it. Until the location fix
        // has brought the first page there is no next page to load.
        scrollView.setScanScrollChangedListener(new BottomScrollView.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {
                if (mList.isEmpty()) {
                    return;
                }
                // load the next page of goods
                page++;
                getGoods();
            }

            @Override
            public void onScrolledToTop() {

            }
        });

    }

    @Override
    protected void initData() {

        // The banner needs no coordinates, so it is requested before the location request is
        // started.
        getBanner();

        //声明AMapLocationClient类对象
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //高精度定位模式：会同时使用网络定位和GPS定位，优先返回最高精度的定位结果，以及对应的地址描述信息。
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Only one fix is requested, so the listener's goods request for page one happens at most
        // once, and later pages come only from scrolling.
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
        //启动定位
        mLocationClient.startLocation();


    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only while the screen is visible: it starts here and stops in onStop.
        banner.startAutoPlay();
    }

    /**
     * 声明定位回调监听器
     */
    AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null result or a non-zero error code is ignored, which leaves the coordinates at
            // zero and mList empty, so no goods request is made at all.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    tvLocation.setText(amapLocation.getStreet());
                    mLon = amapLocation.getLongitude();
                    mLan = amapLocation.getLatitude();
                    // page is still 1 here because the scroll listener cannot raise it while mList
                    // is empty.
                    getGoods();
                }
            }
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the @OnClick listeners through the generated binder.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.view1, R.id.view2, R.id.view3, R.id.view4, R.id.view5, R.id.view6, R.id.view7, R.id.view8, R.id.fl_back, R.id.ln_search, R.id.ln_location})
    public void onViewClicked(View view) {
        // Each category tile opens the same lesson list screen with a category number as put_int
        // and a label as put_str. The numbers do not follow the tile ids: view3 sends 1, view5
        // sends 2, view4 sends 3, view2 sends 4, view6 sends 5, view1 sends 6, view7 sends 7 and
        // view8 sends 8.
        switch (view.getId()) {
            case R.id.view1:
                intent = new Intent(context, AllLessonActivity.class);
                intent.putExtra("put_int", 6);
                intent.putExtra("put_str", "益智亲子");
                startActivity(intent);
                break;
            case R.id.view2:
                intent = new Intent(context, AllLessonActivity.class);
                intent.putExtra("put_str", "体育运动");
                intent.putExtra("put_int", 4);
                startActivity(intent);
                break;
            case R.id.view3:
                intent = new Intent(context, AllLessonActivity.class);
                intent.putExtra("put_str", "音乐乐器");
                intent.putExtra("put_int", 1);
                startActivity(intent);
                break;
            case R.id.view4:
                intent = new Intent(context, AllLessonActivity.class);
                intent.putExtra("put_str", "舞蹈形体");
                intent.putExtra("put_int", 3);
                startActivity(intent);
                break;
            case R.id.fl_back:
                finish();
                break;
            case R.id.ln_search:
                Utils.startActivity(context, SearchActivity.class);
                break;
            case R.id.view5:
                intent = new Intent(context, AllLessonActivity.class);
                intent.putExtra("put_str", "美术书法");
                intent.putExtra("put_int", 2);
                startActivity(intent);
                break;
            case R.id.view6:
                intent = new Intent(context, AllLessonActivity.class);
                intent.putExtra("put_str", "升学教育");
                intent.putExtra("put_int", 5);
                startActivity(intent);
                break;
            case R.id.view7:
                intent = new Intent(context, AllLessonActivity.class);
                intent.putExtra("put_str", "才艺表演");
                intent.putExtra("put_int", 7);
                startActivity(intent);
                break;
            case R.id.view8:
                intent = new Intent(context, AllLessonActivity.class);
                intent.putExtra("put_str", "其他");
                intent.putExtra("put_int", 8);
                startActivity(intent);
                break;
        }
    }


    /**
     * Fetches the banner entries, adds each entry's image to images, and then starts the banner
     * with GlideImageLoader.
     */
    private void getBanner() {
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.getHttp("https://shop.example/api/uv1/Banner", new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // optInt yields 0 when status is missing or not numeric, so such a response is
                    // handled like an explicit failure and only its message is toasted.
                    int status = jsonObject.optInt("status");
                    if (status == 0) {
                        ToastUtil.shortToast(context, jsonObject.optString("message"));
                    } else {
                        Gson gson = new Gson();
                        BannerBean baseBean = gson.fromJson(data, BannerBean.class);
                        List<BannerBean.DataBean> data1 = baseBean.getData();
                        for (BannerBean.DataBean dataBean : data1) {
                            images.add(dataBean.getImg());
                        }
                        banner.setImages(images)
                                .setImageLoader(new GlideImageLoader())
                                .start();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Posts the stored coordinates and the current page, then appends the returned goods to mList
     * and refreshes the grid. Because page is read when this method runs, the scroll listener
     * raises it before calling here.
     */
    private void getGoods() {
        Map<String, Object> map = new HashMap<>();
        HttpUtils httpUtils = new HttpUtils();
        map.put("lat", mLan);
        map.put("lng", mLon);
        map.put("page", page);
        httpUtils.postJson1("https://shop.example/api/uv1/Goods", map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.optInt("status");
                    if (status == 0) {
                        ToastUtil.shortToast(context, jsonObject.optString("message"));
                    } else {
                        Gson gson = new Gson();
                        GoodsListBean baseBean = gson.fromJson(data, GoodsListBean.class);
                        List<GoodsListBean.DataBean> data1 = baseBean.getData();
                        // Appending to the shared list and then calling notifyDataSetChanged is
                        // what makes the new cells appear. A null data1 would make addAll throw;
                        // the catch below handles it and the list stays unchanged.
                        mList.addAll(data1);
                        adapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
