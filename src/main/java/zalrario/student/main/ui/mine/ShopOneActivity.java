/*
 * Shows a shop detail screen with a title bar, an image banner, shop name, two rating bars,
 * address, phone icon and two nested lists. getLayoutId, initView and initData override
 * BaseActivity hooks that supply the layout and fill the views, while onCreate binds the annotated
 * fields with ButterKnife. Both lists are filled from TestBean.getTestList(), and the banner shows
 * four fixed image URLs. Banner playback follows visibility, starting in onStart and stopping in
 * onStop. Clicks from six views arrive at onViewClicked, where only the back button has a case.
 */
package zalrario.student.main.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.youth.banner.Banner;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;
import zalrario.student.main.bean.TestBean;
import zalrario.student.main.widget.GlideImageLoader;
import zalrario.student.main.widget.ListViewForScrollView;

/**
 * 商户详情
 */

public class ShopOneActivity extends BaseActivity {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.fl_back)
    FrameLayout flBack;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.fl_more2)
    FrameLayout flMore2;
    @Bind(R.id.iv_colle)
    ImageView ivColle;
    @Bind(R.id.fl_more1)
    FrameLayout flMore1;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.banner)
    Banner banner;

    @Bind(R.id.list_view)
    ListViewForScrollView listView;
    @Bind(R.id.ln_look_tuan)
    LinearLayout lnLookTuan;

    @Bind(R.id.list_view_com)
    ListViewForScrollView listViewCom;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.rating_bar)
    RatingBar ratingBar;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.iv_tel)
    ImageView ivTel;
    @Bind(R.id.tv_tuan_num)
    TextView tvTuanNum;
    @Bind(R.id.ln_look_com)
    LinearLayout lnLookCom;
    @Bind(R.id.tv_star_num)
    TextView tvStarNum;
    @Bind(R.id.rating_bar_com)
    RatingBar ratingBarCom;

    /**
     * Backs listView, inflating one item_shop_tuan row per entry of the test list.
     */
    private CommonAdapter adapter1;
    /**
     * Backs listViewCom, inflating one item_comment row per entry of the same test list.
     */
    private CommonAdapter adapter2;
    /**
     * Image URLs for the banner, created and filled in initData.
     */
    private List<String> images;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_one;
    }

    @Override
    protected void initView() {
        tvTitle.setText("一素书画");
    }

    @Override
    protected void initData() {
        // Four fixed remote image URLs, loaded into the banner through GlideImageLoader at the end
        // of initData.
        images = new ArrayList<>();
        images.add("http://pic7.nipic.com/20100518/3409334_031036048098_2.jpg");
        images.add("http://img.wanchezhijia.com/A/2015/5/6/9/48/c6344b4e-07a8-48a4-b5b9-b08cc7269d62.jpg");
        images.add("http://imgsrc.baidu.com/image/c0%3Dpixel_huitu%2C0%2C0%2C294%2C40/sign=82be08cdbc4543a9e116f28c776fefee/b999a9014c086e062c32e97209087bf40ad1cb75.jpg");
        images.add("http://img1.imgtn.bdimg.com/it/u=2681277736,1440791757&fm=214&gp=0.jpg");

        adapter1 = new CommonAdapter<String>(context, R.layout.item_shop_tuan, TestBean.getTestList()) {
            @Override
            protected void convert(ViewHolder holder, String o, int position) {

            }
        };
        listView.setAdapter(adapter1);

        adapter2 = new CommonAdapter<String>(context, R.layout.item_comment, TestBean.getTestList()) {
            @Override
            protected void convert(ViewHolder holder, String o, int position) {

            }
        };
        listViewCom.setAdapter(adapter2);
        // Both nested lists are made non-focusable so neither of them takes focus from the other
        // views on the screen.
        listViewCom.setFocusable(false);
        listView.setFocusable(false);
        // setImages and setImageLoader return the banner for chaining, and start() runs last so it
        // begins with both the images and the loader in place.
        banner.setImages(images).setImageLoader(new GlideImageLoader()).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the ViewBinder; it runs after super.onCreate has
        // returned.
        ButterKnife.bind(this);
    }

    /**
     * All six ids route here, but the switch only acts on fl_back; a click on any other listed
     * view matches no case and returns.
     */
    @OnClick({R.id.fl_back, R.id.fl_more2, R.id.fl_more1, R.id.iv_tel, R.id.ln_look_tuan, R.id.ln_look_com})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                // Closes this screen and returns to the previous one.
                finish();
                break;
        }
    }

    /**
     * Auto-play starts here and stops in onStop, so the banner rotates only while the activity is
     * visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        //开始播放
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //结束播放
        banner.stopAutoPlay();
    }
}
