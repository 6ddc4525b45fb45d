/*
 * Shows one course product fetched from the server by the id in the starting intent, and lets the
 * user call the shop, open its map position, read comments or go on to order. ButterKnife binds
 * the views in onCreate, initView reads the intent extras, and initData hooks scrolling and starts
 * getGoodDetail. That callback fills the text views and stores name, phone and coordinates for the
 * click handlers. It also renders the HTML description through setWebView and getNewContent and
 * loads the banner. lnBot appears once scrolling passes lnMid's bottom, which onWindowFocusChanged
 * measures.
 */
package zalrario.student.main.ui.mine;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.zhy.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;
import zalrario.student.main.bean.GoodsDetailBean;
import zalrario.student.main.bean.GoodsListBean;
import zalrario.student.main.http.HttpUtils;
import zalrario.student.main.tools.Utils;
import zalrario.student.main.ui.home.CommentListActivity;
import zalrario.student.main.ui.order.ConfirmOrderActivity;
import zalrario.student.main.ui.order.MapActivity;
import zalrario.student.main.widget.GlideImageLoader;
import zalrario.student.main.widget.ListViewForScrollView;
import zalrario.student.utils.ToastUtil;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

/**
 * 课程详情页
 */
public class ProDetailActivity extends BaseActivity {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.fl_back)
    FrameLayout flBack;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.fl_more2)
    FrameLayout flMore2;
    @Bind(R.id.fl_more1)
    FrameLayout flMore1;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_to_buy)
    TextView tvToBuy;
    @Bind(R.id.ln_mid)
    LinearLayout lnMid;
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
    @Bind(R.id.tv_lesson_name)
    TextView tvLessonName;
    @Bind(R.id.tv_one_peice)
    TextView tvOnePeice;
    @Bind(R.id.tv_rel_price)
    TextView tvRelPrice;
    @Bind(R.id.tv_now_price)
    TextView tvNowPrice;
    @Bind(R.id.iv1)
    ImageView iv1;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.iv2)
    ImageView iv2;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tv_lesson_type)
    TextView tvLessonType;
    @Bind(R.id.iv3)
    ImageView iv3;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.tv_lesson_num)
    TextView tvLessonNum;
    @Bind(R.id.rl_look_detail)
    RelativeLayout rlLookDetail;
    @Bind(R.id.tv_useful_life)
    TextView tvUsefulLife;
    @Bind(R.id.tv_use_time)
    TextView tvUseTime;
    @Bind(R.id.tv_yuyue_info)
    TextView tvYuyueInfo;
    @Bind(R.id.tv_shiyong_num)
    TextView tvShiyongNum;
    @Bind(R.id.tv_guize1)
    TextView tvGuize1;
    @Bind(R.id.tv_guize2)
    TextView tvGuize2;
    @Bind(R.id.tv_tishi)
    TextView tvTishi;
    @Bind(R.id.rating_bar_com)
    RatingBar ratingBarCom;
    @Bind(R.id.tv_star_num)
    TextView tvStarNum;
    @Bind(R.id.list_view_com)
    ListViewForScrollView listViewCom;
    @Bind(R.id.ln_look_com)
    LinearLayout lnLookCom;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.tv_price_bot)
    TextView tvPriceBot;
    @Bind(R.id.tv_to_buy_bot)
    TextView tvToBuyBot;
    @Bind(R.id.ln_bot)
    LinearLayout lnBot;
    private CommonAdapter adapter;
    /**
     * Banner image URLs; created in initData and only appended to by the response, so the banner
     * has nothing to show until then.
     */
    private List<String> images;
    /**
     * Scroll offset past which lnBot is shown; 0 until the first onWindowFocusChanged, so until
     * then any downward scroll shows the bar.
     */
    private int dis;
    /**
     * Product id from the "put_int" extra; 0 when the extra is missing. It becomes the last path
     * segment of the detail request and is forwarded to ConfirmOrderActivity.
     */
    private int goodId;
    private GoodsListBean.DataBean bean;
    /**
     * Name, phone and shop coordinates are filled only by a successful detail response; a click
     * before that sees null for the strings and 0.0 for the coordinates.
     */
    private String mGoodName;
    private String mPhone;
    private double shopLat;
    private double shopLng;
    @Bind(R.id.tv_sale_num)
    TextView tvSaleNum;
    @Bind(R.id.web_view)
    WebView webview;

    @Override
    protected int getLayoutId() {
        // The layout must hold every id the ViewBinder looks up, since each lookup is required.
        return R.layout.activity_pro_detail;
    }

    @Override
    protected void initView() {
        tvTitle.setText("课程详情");
        // intent is inherited and is reassigned by the click handlers, so after a click it no
        // longer holds the starting intent.
        intent = getIntent();
        // The current goodId, 0 on a fresh instance, is the default, so a missing extra yields 0.
        goodId = intent.getIntExtra("put_int", goodId);
        // The location text comes only from the caller; the detail response never sets
        // tvShopLocation.
        tvShopLocation.setText(intent.getStringExtra("put_str"));
    }

    /**
     * setOnScrollChangeListener exists on View only from API 23, so below that level it is not set
     * and the bottom bar stays as laid out.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void initData() {

        // Created before the request is sent, so the callback always has a list to append to.
        images = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // scrollY is the new vertical scroll offset. With lnMid at top 300 and height
                    // 200, dis is 500, so scrollY 501 shows the bar and 500 hides it.
                    if (scrollY > dis) {
                        lnBot.setVisibility(View.VISIBLE);
                    } else {
                        lnBot.setVisibility(View.GONE);

                    }
                }
            });
        }

        getGoodDetail();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // getTop is relative to lnMid's parent, so dis matches the scroll offset of lnMid's bottom
        // only if that parent starts at the top of the scrolled content. It is recomputed on every
        // focus gain and loss, which picks up layout changes made since the last one.
        dis = lnMid.getTop() + lnMid.getHeight();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind finds views in the content view, so it runs after super.onCreate and the fields
        // stay null until it returns.
        ButterKnife.bind(this);
    }

    /**
     * A single handler serves the six clickable ids; the ViewBinder attaches it to each of them,
     * and the switch on the view id picks the action.
     */
    @OnClick({R.id.iv_location, R.id.iv_tel, R.id.fl_back, R.id.tv_to_buy, R.id.ln_look_com, R.id.tv_to_buy_bot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_location:
                intent = new Intent(context, MapActivity.class);
                // Both coordinates are doubles put under the shared "put_int" and "put_str" keys,
                // latitude first and longitude second, so MapActivity has to read doubles under
                // those keys.
                intent.putExtra("put_int",shopLat);
                intent.putExtra("put_str",shopLng);
                startActivity(intent);
                break;
            case R.id.iv_tel:
                // mPhone is null until the response sets it from the shop data.
                Utils.Call(mPhone,context);
                break;
            case R.id.fl_back:
                finish();
                break;
            // Both buy buttons send the same product id and name; the bottom one sits on lnBot.
            case R.id.tv_to_buy:
                intent = new Intent(context, ConfirmOrderActivity.class);
                intent.putExtra("put_int", goodId);
                intent.putExtra("put_str", mGoodName);
                startActivity(intent);
                break;
            case R.id.ln_look_com:
                // Only the context and target class are passed, so the comment list gets no
                // product id.
                Utils.startActivity(context, CommentListActivity.class);
                break;
            case R.id.tv_to_buy_bot:
                intent = new Intent(context, ConfirmOrderActivity.class);
                intent.putExtra("put_int", goodId);
                intent.putExtra("put_str", mGoodName);
                startActivity(intent);

                break;
        }
    }

    //得到商品详情
    private void getGoodDetail() {
        HttpUtils httpUtils = new HttpUtils();
        // goodId is appended to the path, so an id of 42 ends the path in Goods/42.
        httpUtils.getHttp("https://www.shop.example/api/uv1/Goods/" + goodId, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.optInt("status");
                    // A status of 0 means failure, and so does a missing status, because optInt
                    // returns 0 then. The server message is toasted and no view changes.
                    if (status == 0) {
                        ToastUtil.shortToast(context, jsonObject.optString("message"));
                    } else {
                        // Any other status is parsed in full with Gson; a missing data or shops
                        // object throws NullPointerException before any view is touched.
                        Gson gson = new Gson();
                        GoodsDetailBean baseBean = gson.fromJson(data, GoodsDetailBean.class);
                        GoodsDetailBean.DataBean.ShopsBean shops = baseBean.getData().getShops();
                        tvName.setText(shops.getShop_name());
                        // The market price fills the original-price label in both the top and
                        // bottom bars and also tvOnePeice and tvRelPrice; only tvNowPrice uses
                        // shop_price.
                        tvPrice.setText("原价￥" + Utils.formatPrice(shops.getMarket_price()));
                        tvPriceBot.setText("原价￥" + Utils.formatPrice(shops.getMarket_price()));
                        tvNowPrice.setText(Utils.formatPrice(shops.getShop_price()) + "元");
                        tvOnePeice.setText(Utils.formatPrice(shops.getMarket_price()) + "元");
                        tvRelPrice.setText(Utils.formatPrice(shops.getMarket_price()) + "元");
                        // The two contract dates are joined by 至, so values a and b show as "·
                        // a至b".
                        tvUsefulLife.setText("· " + shops.getContractdatemin() + "至" + shops.getContractdatemax());
                        tvUseTime.setText("· " + shops.getGoods_time());
                        tvDesc.setText(shops.getGoods_remark());
                        tvSaleNum.setText("已售" + shops.getSales_sum());
                        tvShopNameDetail.setText(baseBean.getData().getName());
                        tvShopAddress.setText(baseBean.getData().getAddress());
                        // extend_cat_id and class_type are concatenated without a separator, while
                        // tvLessonType shows extend_cat_id alone.
                        tvLessonName.setText(baseBean.getData().getExtend_cat_id() + shops.getClass_type());
                        tvAge.setText(shops.getClass_age());
                        tvLessonType.setText(baseBean.getData().getExtend_cat_id());
                        tvLessonNum.setText(shops.getClass_number() + "节");
                        // The click handlers read these four values later.
                        mGoodName = shops.getShop_name();
                        mPhone = baseBean.getData().getPhone();
                        shopLat = baseBean.getData().getLatitude();
                        shopLng = baseBean.getData().getLogittude();

                        // The description is rendered before the banner loop, so an exception
                        // while cleaning or loading it skips the banner images but keeps the text
                        // already set.
                        setWebView(shops.getGoods_content());

                        //商品轮播图
                        for (GoodsDetailBean.DataBean.ShopsBean.ImagesBean imagesBean : shops.getImages()) {
                            if (imagesBean.getImage_path().startsWith("http://") || imagesBean.getImage_path().startsWith("https://")) {
                                images.add(imagesBean.getImage_path());
                            } else {
                                images.add("http://" + imagesBean.getImage_path());
                            }
                        }
                        // The banner starts here with the full list; onStart's startAutoPlay may
                        // already have run while the list was still empty.
                        banner.setImages(images).setImageLoader(new GlideImageLoader()).start();


                    }
                } catch (Exception e) {
                    // Parse errors and null fields are only logged, so the screen stays as far as
                    // it was filled.
                    e.printStackTrace();
                }
            }
        });
    }

    //轮播图开始
    @Override
    public void onStart() {
        super.onStart();
        // Autoplay follows visibility: it starts each time the activity becomes visible and stops
        // again in onStop.
        banner.startAutoPlay();
    }

    //轮播图停止
    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    private void setWebView(String content) {
        // webSettings and webview.getSettings() return the same settings object, so changes made
        // through either apply to this WebView.
        WebSettings webSettings = webview.getSettings();


        //支持JS
        webview.getSettings().setJavaScriptEnabled(true);

        //支持缩放
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);// 隐藏缩放按钮
        //滚动条覆盖在内容上
        webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        webview.setWebChromeClient(new WebChromeClient());
        // With a WebViewClient set, links tapped in the description open inside this WebView
        // instead of being handed to another app.
        webview.setWebViewClient(new WebViewClient());

        //设置编码
        webview.getSettings().setDefaultTextEncodingName("UTF-8");

        //允许加载网络图片
        webSettings.setBlockNetworkImage(false);

        // setMixedContentMode exists only from API 21; below that the platform default applies.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // With a null base URL, relative links in the content have no page to resolve against; the
        // text is decoded as UTF-8.
        webview.loadDataWithBaseURL(null, getNewContent(content), "text/html", "UTF-8", null);
    }

    //获取修改大小之后的html字符串
    private String getNewContent(String htmltext) {

        // clean keeps only the tags and attributes the relaxed list allows, plus style on every
        // tag, and returns a body fragment; parsing that again gives a full document whose img
        // elements can be edited.
        Document doc = Jsoup.parse(Jsoup.clean(htmltext, Whitelist.relaxed().addAttributes(":all", "style")));

        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            // Each image is forced to the full view width with automatic height, so wide pictures
            // scale down instead of scrolling sideways.
            element.attr("width", "100%").attr("height", "auto");
        }
        // Returns the whole document, including the html, head and body wrappers that parse adds.
        return doc.toString();
    }

}
