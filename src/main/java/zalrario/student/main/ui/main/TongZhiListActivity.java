/*
 * Shows a read-only list of notices. initView sets the title and hides the new-item marker on
 * MineFragment; initData builds an adapter over adList, turns off both refresh gestures and starts
 * getAdList. getAdList clears adList and fetches the notices; on a success status it appends them
 * and notifies the adapter, which renders each notice through convert. The back frame closes the
 * screen.
 */
package zalrario.student.main.ui.main;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import zalrario.student.main.bean.AdListBean;
import zalrario.student.main.http.HttpUtils;
import zalrario.student.main.tools.Utils;
import zalrario.student.utils.ToastUtil;

import org.json.JSONObject;

public class TongZhiListActivity extends BaseActivity {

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
    /**
     * The adapter holds the same adList instance, so changes to the list appear after
     * notifyDataSetChanged.
     */
    private CommonAdapter AdAdapter;
    List<AdListBean.DataBean> adList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycle;
    }

    @Override
    protected void initView() {
        tvTitle.setText("通知");
        // ivNew is a static view on MineFragment, so hiding it here takes effect as soon as this
        // screen opens.
        MineFragment.ivNew.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        adList = new ArrayList<>();
        recyclerView.setLinearLayout();
        AdAdapter = new CommonAdapter<AdListBean.DataBean>(context, R.layout.item_ad, adList) {

            @Override
            protected void convert(ViewHolder holder, AdListBean.DataBean item, int position) {
                TextView tvTitle = holder.getView(R.id.tv_title);
                TextView tvContent = holder.getView(R.id.tv_content);
                TextView tvTime = holder.getView(R.id.tv_time);
                TextView tvSendName = holder.getView(R.id.tv_sendname);
                ImageView ivImg = holder.getView(R.id.iv_img);
                tvSendName.setText("发送人：" + item.getRole());
                tvTitle.setText(item.getDescription());
                // Content is rendered as HTML when present; without it, the description fills both
                // the title and the body.
                if (item.getContent() != null)
                    tvContent.setText(Html.fromHtml(item.getContent()));
                else tvContent.setText(item.getDescription());
                // A null image string and an empty one both hide the image view.
                if (item.getImg() == null || item.getImg().equals("")) {
                    ivImg.setVisibility(View.GONE);
                } else {
                    // recycled holders may have hidden the image
                    ivImg.setVisibility(View.VISIBLE);
                    Utils.loadPic(TongZhiListActivity.this.context, item.getImg(), ivImg);
                }
                tvTime.setText(item.getUpdate_time());
            }
        };
        recyclerView.setAdapter(AdAdapter);
        recyclerView.setFocusable(false);
        //不开启
        recyclerView.setPushRefreshEnable(false);
        // With both gestures off, the listener below only resets the loading indicator if it is
        // ever triggered.
        recyclerView.setPullRefreshEnable(false);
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

        // The load runs after the adapter is attached, so the reply can notify it.
        getAdList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.fl_back)
    public void onViewClicked() {
        // Back only finishes the activity; no result is returned to the caller.
        finish();
    }

    private void getAdList() {
        // Clearing first keeps a repeated call from appending the same notices twice.
        adList.clear();
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.getHttp("https://www.app-host.example/api/uv1/message", new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.optInt("status");
                    // Status 0 is the server's failure mark; its message is shown and the list
                    // stays empty.
                    if (status == 0) {
                        ToastUtil.shortToast(context, (jsonObject.optString("message")));
                    } else {
                        Gson gson = new Gson();
                        AdListBean baseBean = gson.fromJson(data, AdListBean.class);
                        List<AdListBean.DataBean> dataList = baseBean.getData();

                        // A reply without a data array makes addAll throw; the catch prints the
                        // trace and the list stays empty.
                        adList.addAll(dataList);
                        AdAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

}
