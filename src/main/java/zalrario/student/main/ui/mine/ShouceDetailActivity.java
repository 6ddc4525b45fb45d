/*
 * Shows a handbook as swipeable pages. The int id from the launching intent becomes the last path
 * segment of the handbook request. A reply with nonzero status is parsed with Gson into the static
 * mList, allPage is set to its size, and one ShouceFragment per entry goes into the ViewPager
 * through ViewPagerAdapter. mList, allPage and viewPager are static because ShouceFragment reads
 * the page data from them and calls the static topage to turn the page.
 */
package zalrario.student.main.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;
import zalrario.student.main.bean.ShouceDetailBean;
import zalrario.student.main.http.HttpUtils;
import zalrario.student.main.tools.MLog;
import zalrario.student.main.widget.ViewPagerAdapter;
import zalrario.student.utils.ToastUtil;

import org.json.JSONObject;

public class ShouceDetailActivity extends BaseActivity {

    /**
     * Page count shown by every page; stays 0 until a reply is parsed.
     */
    public static int allPage = 0;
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
    private int id;
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Written only in getDetail, before any fragment is created, so pages can index it by
     * position.
     */
    public static List<ShouceDetailBean.DataBean> mList;
    /**
     * Static so the static topage can reach the pager from a fragment's click.
     */
    public static ViewPager viewPager;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shouce_detail;
    }

    @Override
    protected void initView() {
        tvTitle.setText("使用手册");
        viewPager = findViewById(R.id.view_pager);
        intent = getIntent();
        // With no "put_int" extra the id is 0, so the request goes to .../handbook/0.
        id = intent.getIntExtra("put_int", 0);
    }

    @Override
    protected void initData() {
        getDetail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved pages are not restored: they read mList, which a restarted process has not filled,
        // so getDetail builds them anew from its reply.
        super.onCreate(null);
        ButterKnife.bind(this);
    }
    @OnClick({R.id.fl_back})
    public void onViewClicked() {
        finish();
    }

    private void getDetail() {
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.getHttp("https://www.api-host.example/api/uv1/handbook/" + id, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.optInt("status");
                    // Status 0 is treated as failure: the server's message is toasted and no pages
                    // are built.
                    if (status == 0) {
                        ToastUtil.shortToast(context, jsonObject.optString("message"));
                    } else {
                        Gson gson = new Gson();
                        ShouceDetailBean baseBean = gson.fromJson(data, ShouceDetailBean.class);
                        mList = baseBean.getData();
                        // Example: a reply with 3 entries gives allPage 3 and fragments for
                        // positions 0, 1 and 2.
                        allPage = mList.size();
                        for (int i = 0; i < mList.size(); i++) {
                            // Each fragment holds only its index; it reads its title, text and
                            // image from mList when its view is built.
                            fragmentList.add(ShouceFragment.newInstance(i));
                        }
                        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(),
                                fragmentList);
                        viewPager.setAdapter(pagerAdapter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Advances one page only when a later page exists. With 3 pages, item 1 moves to 2 because 2 <
     * 3; at item 2, 3 < 3 fails and it stays. The log then shows the 1-based number of the current
     * page.
     */
    public static void topage(){
        if (viewPager.getCurrentItem() + 1 < mList.size()) {
            viewPager.setCurrentItem(viewPager.getCurrentItem()+1);
        }
        MLog.e("翻页"+(viewPager.getCurrentItem()+1));
    }
}
