/*
 * Shows the leave-request history in a pull-to-refresh list. getLeaveList fetches every record,
 * replaces the contents of mList and notifies the adapter. It is called from initData, from a pull
 * refresh, and from QingjiaActivity.limitPage. Views are bound in onCreateView and unbound in
 * onDestroyView, so a reply that arrives after that point can find recyclerView null. Loading more
 * is disabled; only full reloads happen.
 */
package zalrario.student.main.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import zalrario.student.R;
import zalrario.student.main.base.BaseFragment;
import zalrario.student.main.bean.JiaTiaoListBean;
import zalrario.student.main.http.HttpUtils;
import zalrario.student.utils.ToastUtil;

import org.json.JSONObject;

public class QingjiaListFragment extends BaseFragment {


    @Bind(R.id.recycle_view_qingjia)
    PullLoadMoreRecyclerView recyclerView;
    @Bind(R.id.root_view)
    LinearLayout rootView;
    /**
     * The adapter was given this exact list instance, so it is updated in place with clear and
     * addAll and never reassigned.
     */
    List<JiaTiaoListBean.DataBean> mList;
    private CommonAdapter adapter;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_qingjia_list;
    }

    @Override
    protected void initView(View view) {
        // Uses a vertical linear list layout.
        recyclerView.setLinearLayout();
        mList = new ArrayList<>();
        // convert fills one recycled row from one DataBean; every field it sets must be set on
        // every call, or a reused row keeps a value from a previous record.
        adapter = new CommonAdapter<JiaTiaoListBean.DataBean>(context, R.layout.item_qingjia_list, mList) {
            @Override
            protected void convert(ViewHolder holder, JiaTiaoListBean.DataBean dataBean, int position) {
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvStatus = holder.getView(R.id.tv_status);
                TextView tvTime = holder.getView(R.id.tv_time);
                TextView tvTime1 = holder.getView(R.id.tv_time1);
                TextView tvContent = holder.getView(R.id.tv_content);
                TextView tvTeacher = holder.getView(R.id.tv_teacher_name);
                TextView tvWhy = holder.getView(R.id.tv_why);
                tvName.setText("请假人：" + dataBean.getUser_name());
                // Status 0 is pending, 1 is rejected and shows the reason, and 2 is approved. Any
                // other value leaves the status text and reason visibility as a recycled row last
                // had them.
                switch (dataBean.getStatus()) {
                    case 0:
                        tvStatus.setText("待审核");
                        tvWhy.setVisibility(View.GONE);
                        break;
                    case 1:
                        tvStatus.setText("未通过");
                        tvWhy.setVisibility(View.VISIBLE);
                        tvWhy.setText("未通过原因：" + dataBean.getWhy());
                        break;
                    case 2:
                        tvStatus.setText("通过");
                        tvWhy.setVisibility(View.GONE);
                        break;
                }

                tvContent.setText(dataBean.getContent());
                tvTime.setText("起始时间：" + dataBean.getStart_time());
                tvTime1.setText("结束时间：" + dataBean.getEnd_time());
                tvTeacher.setText("审批人：" + dataBean.getTeacher_name());
            }
        };
        recyclerView.setAdapter(adapter);
        // Pull-up loading is turned off; the handler below only ends its spinner if it ever fires.
        recyclerView.setPushRefreshEnable(false);
        recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                getLeaveList();
            }

            @Override
            public void onLoadMore() {
                recyclerView.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    protected void initData() {
        getLeaveList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the view returned by BaseFragment, which is the inflated content layout.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, recyclerView and rootView are null until the next onCreateView.
        ButterKnife.unbind(this);
    }

    public void getLeaveList() {
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.getHttp("https://www.app-server.example/api/uv1/leave", new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // A missing "status" also reads as 0, so it is toasted like an error and the
                    // current list is kept.
                    int status = jsonObject.optInt("status");
                    if (status == 0) {
                        ToastUtil.shortToast(context, jsonObject.optString("message"));
                    } else {
                        Gson gson = new Gson();
                        JiaTiaoListBean baseBean = gson.fromJson(data, JiaTiaoListBean.class);
                        List<JiaTiaoListBean.DataBean> dataBeans = baseBean.getData();
                        // The list is cleared before adding, so each fetch replaces the records
                        // rather than appending to them.
                        mList.clear();
                        mList.addAll(dataBeans);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 界面已解绑（离开了这一页）时不再收起刷新
                if (recyclerView != null) {
                    recyclerView.setPullLoadMoreCompleted();
                }
            }
        });
    }
}
