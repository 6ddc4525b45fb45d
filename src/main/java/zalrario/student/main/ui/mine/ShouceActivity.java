/*
 * Fetches a list of entries from a remote API, shows them in a pull-to-load recycler view, and
 * opens ShouceDetailActivity for the tapped entry. initView sets the title, creates mList and an
 * adapter over it, and turns off both pull gestures. initData then calls getList, whose callback
 * appends the parsed entries to mList and notifies the adapter. Because the adapter holds mList
 * itself, mList has to exist before the response arrives, and later additions must go into that
 * same list.
 */
package zalrario.student.main.ui.mine;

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

import com.google.gson.Gson;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;
import zalrario.student.main.bean.ShouceListBean;
import zalrario.student.main.http.HttpUtils;
import zalrario.student.main.tools.Utils;
import zalrario.student.utils.ToastUtil;

import org.json.JSONObject;

public class ShouceActivity extends BaseActivity {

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
     * Typed raw; built in initView over mList.
     */
    private CommonAdapter adapter;

    /**
     * The adapter's backing list; it is only appended to, in getList's callback.
     */
    List<ShouceListBean.DataBean> mList;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycle;
    }

    @Override
    protected void initView() {
        tvTitle.setText("使用手册");
        mList = new ArrayList<>();

        // Gives the recycler view a vertical linear layout before the adapter is attached.
        recyclerView.setLinearLayout();

        adapter = new CommonAdapter<ShouceListBean.DataBean>(context,R.layout.item_shouce,mList) {
            @Override
            protected void convert(ViewHolder holder, final ShouceListBean.DataBean item, int position) {

                TextView tvName = holder.getView(R.id.tv_titleName);
                TextView tvContent = holder.getView(R.id.tv_content);
                ImageView ivImg= holder.getView(R.id.iv_img);

                tvName.setText(item.getCategory_name());
                tvContent.setText(item.getDescription());
                Utils.loadPic(context,item.getIcon(),ivImg);
                // A new listener is set on every bind, replacing the old one on a recycled row, so
                // a tap always opens the entry that row currently shows.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Stores the Intent in the inherited intent field; the "put_int" extra
                        // carries the entry's id to ShouceDetailActivity.
                        ShouceActivity.this.intent = new Intent(context,ShouceDetailActivity.class);
                        ShouceActivity.this.intent.putExtra("put_int",item.getId());
                        startActivity(ShouceActivity.this.intent);
                    }
                });
            }
        };

        recyclerView.setAdapter(adapter);
        // With both gestures off, the listener below only ends any in-progress state by calling
        // setPullLoadMoreCompleted.
        recyclerView.setPushRefreshEnable(false);//关闭上拉加载
        recyclerView.setPullRefreshEnable(false);//关闭下拉刷新
        recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {

                         /*刷新操作*/
                recyclerView.setPullLoadMoreCompleted();
            }

            @Override
            public void onLoadMore() {
                /*加载操作*/

                recyclerView.setPullLoadMoreCompleted();
            }
        });


    }

    @Override
    protected void initData() {

        // Loads the list once when the screen starts.
        getList();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    /**
     * Bound to fl_back only; it closes this screen.
     */
    @OnClick(R.id.fl_back)
    public void onViewClicked() {
        finish();
    }


    private void getList() {
        HttpUtils httpUtils = new HttpUtils();
        // getHttp requests the URL and hands the raw response body to onSusscess.
        httpUtils.getHttp("https://www.school-app.example/api/uv1/handbook", new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // optInt yields 0 when status is missing or not a number, so such a response
                    // also takes the toast branch and shows the message field.
                    int status = jsonObject.optInt("status");
                    if (status == 0) {
                        ToastUtil.shortToast(context, jsonObject.optString("message"));
                    } else {
                        // Any status other than 0 is treated as success, and Gson maps the whole
                        // body onto ShouceListBean.
                        Gson gson = new Gson();
                        ShouceListBean baseBean = gson.fromJson(data, ShouceListBean.class);
                        List<ShouceListBean.DataBean> list = baseBean.getData();

                        // Entries are appended rather than replaced, so a second getList call
                        // would show each entry twice.
                        mList.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Malformed JSON or a null data list throws inside the try; the stack trace is
                    // printed and mList keeps its earlier contents.
                    e.printStackTrace();
                }
            }

        });
    }


}
