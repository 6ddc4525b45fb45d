/*
 * Lists the students of one class. The class id string from the launching intent is appended to
 * the class-users request. A reply with nonzero status is parsed with Gson and its entries are
 * appended to mList, which backs a CommonAdapter in a PullLoadMoreRecyclerView. Pull-to-refresh
 * empties the list and fetches again; tapping a row opens PeopleDetailActivity with that student's
 * name and user number. getStudents starts in initView, but its reply writes to mList and the
 * adapter, which initData creates, so initData must have run before a reply arrives.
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
import zalrario.student.main.bean.StudentListBean;
import zalrario.student.main.http.HttpUtils;
import zalrario.student.main.tools.Utils;
import zalrario.student.main.ui.message.PeopleDetailActivity;
import zalrario.student.utils.ToastUtil;

import org.json.JSONObject;

public class StudentListActivity extends BaseActivity {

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
    PullLoadMoreRecyclerView recycleView;
    /**
     * getStringExtra returns null when "put_str" is absent, and string concatenation then puts
     * "null" at the end of the URL.
     */
    private String classId = "";
    /**
     * The adapter is given this exact list, so it must be changed in place (clear, addAll) and
     * never replaced, or the rows would stop following it.
     */
    List<StudentListBean.DataBean> mList;
    private CommonAdapter adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycle;
    }

    @Override
    protected void initView() {
        intent = getIntent();
        classId = intent.getStringExtra("put_str");
        getStudents();
        tvTitle.setText("班级学生");
    }

    @Override
    protected void initData() {
        mList = new ArrayList<>();
        recycleView.setLinearLayout();
        adapter = new CommonAdapter<StudentListBean.DataBean>(context, R.layout.item_address_book, mList) {
            @Override
            protected void convert(ViewHolder holder, final StudentListBean.DataBean item, int position) {
                TextView tvName = holder.getView(R.id.tv_name);
                ImageView ivImg = holder.getView(R.id.iv_img);
                // Row text is the name followed by the child's name in full-width parentheses,
                // e.g. "A（B）".
                tvName.setText(item.getName() + "（"+item.getChild_name() + "）");
                Utils.loadPic(context,item.getThumb(),ivImg);
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reuses the activity's intent field; the new Intent replaces the one read
                        // in initView.
                        intent = new Intent(context,PeopleDetailActivity.class);
                        intent.putExtra("put_str",item.getName());
                        intent.putExtra("put_int",item.getUser_number());
                        startActivity(intent);
                    }
                });
            }
        };
        recycleView.setAdapter(adapter);
        // Push loading is turned off, and onLoadMore only ends the loading state, so the list
        // shows exactly one reply.
        recycleView.setPushRefreshEnable(false);
        recycleView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
               // Clearing and notifying first empties the rows at once; the reply then refills
               // them.
               mList.clear();
               adapter.notifyDataSetChanged();
                getStudents();
            }

            @Override
            public void onLoadMore() {

                recycleView.setPullLoadMoreCompleted();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @OnClick({R.id.fl_back})
    public void onViewClicked() {
        finish();
    }
    private void getStudents() {
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.getHttp("https://www.api-host.example/api/uv1/getClassUsers/" + classId, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.optInt("status");
                    // A status of 0 adds no rows and shows the server's message, but the refresh
                    // indicator is still stopped below.
                    if (status == 0) {
                        ToastUtil.shortToast(context, jsonObject.optString("message"));
                    } else {
                        Gson gson = new Gson();
                        StudentListBean baseBean = gson.fromJson(data, StudentListBean.class);
                        List<StudentListBean.DataBean> students = baseBean.getData();
                        // addAll appends, so clearing in onRefresh is what stops rows from
                        // doubling on each refresh.
                        mList.addAll(students);
                        adapter.notifyDataSetChanged();
                    }
                    // Reached on both status branches; a parse error skips it, and the refresh
                    // indicator keeps running.
                    recycleView.setPullLoadMoreCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
