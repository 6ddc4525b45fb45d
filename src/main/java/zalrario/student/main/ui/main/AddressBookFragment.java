/*
 * Shows the address book tab: one card per entry of the fetched BooksBean data. Each card lists
 * that entry's classes and links to ZuzhiActivity and TeacherListActivity. initData creates mList,
 * wraps it in the outer adapter and starts the first getBooks, whose response replaces mList's
 * contents in place and refreshes the adapter. Pull-to-refresh calls getBooks again, while
 * load-more is switched off. onCreateView binds the @Bind fields to the inflated root, and
 * onDestroyView unbinds them.
 */
package zalrario.student.main.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import zalrario.student.main.bean.BooksBean;
import zalrario.student.main.http.HttpUtils;
import zalrario.student.main.ui.message.ZuzhiActivity;
import zalrario.student.main.ui.mine.StudentListActivity;
import zalrario.student.main.ui.mine.TeacherListActivity;
import zalrario.student.main.widget.ListViewForScrollView;
import zalrario.student.utils.ToastUtil;

import org.json.JSONObject;

public class AddressBookFragment extends BaseFragment {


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
    @Bind(R.id.recycler_view_book)
    PullLoadMoreRecyclerView recyclerView;


    private CommonAdapter adapter;
    /**
     * The adapter is handed this very list. getBooks must therefore change it in place (clear,
     * then addAll) and never assign a new list, or the adapter keeps showing the old one.
     */
    List<BooksBean.DataBean> mList;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_address_book;
    }

    @Override
    protected void initView(View view) {
        // GONE hides the back frame and also removes its space from the title bar.
        flBack.setVisibility(View.GONE);
        tvTitle.setText("通讯录");
    }

    @Override
    protected void initData() {
        // mList must exist before the adapter is built, because the adapter receives this
        // instance.
        mList = new ArrayList<>();
        recyclerView.setLinearLayout();
        // convert runs each time a card is bound to a position. The nested class adapter and all
        // three click listeners are rebuilt on every rebind.
        adapter = new CommonAdapter<BooksBean.DataBean>(context, R.layout.item_books, mList) {
            @Override
            protected void convert(ViewHolder holder, final BooksBean.DataBean item, int position) {
                TextView tvSchool = holder.getView(R.id.tv_school_name);
                LinearLayout lnZuzhi = holder.getView(R.id.ln1);
                LinearLayout lnTeacher = holder.getView(R.id.ln2);
                ListViewForScrollView lvClass = holder.getView(R.id.list_view_class);
                tvSchool.setText(item.getName());
                List<BooksBean.DataBean.ClassesBean> classes = item.getClasses();
                // Each card gets its own list adapter over that entry's classes.
                lvClass.setAdapter(new com.zhy.adapter.abslistview.CommonAdapter<BooksBean.DataBean.ClassesBean>(context, R.layout.item_class, classes) {
                    @Override
                    protected void convert(com.zhy.adapter.abslistview.ViewHolder viewHolder, final BooksBean.DataBean.ClassesBean item, int position) {
                        TextView view = viewHolder.getView(R.id.tv_name);
                        view.setText(item.getClass_name());
                        // The whole class row is the click target, and its listener is replaced
                        // whenever the row view is reused.
                        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intent = new Intent(context, StudentListActivity.class);
                                // The class id is turned into a String by concatenation, so 12
                                // becomes "12", and is sent under put_str.
                                intent.putExtra("put_str", item.getClass_id() + "");
                                startActivity(intent);
                            }
                        });
                    }
                });

                lnZuzhi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent = new Intent(context, ZuzhiActivity.class);
                        // The whole entry goes into the extra. putExtra takes an object only as
                        // Serializable or Parcelable, so DataBean has to stay one of those.
                        intent.putExtra("put_list", item);
                        startActivity(intent);
                    }
                });
                lnTeacher.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent = new Intent(context, TeacherListActivity.class);
                        intent.putExtra("put_list", item);
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // Turns off the push-up load-more gesture, because the endpoint is called without any
        // paging.
        recyclerView.setPushRefreshEnable(false);
        recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // getBooks clears the old entries when the new ones arrive, so the response
                // replaces them instead of being appended to them.
                getBooks();
            }

            @Override
            public void onLoadMore() {
                // No further page is fetched; the indicator is simply stopped.
                recyclerView.setPullLoadMoreCompleted();
            }
        });
        // First load of the list when the fragment sets up its data.
        getBooks();
    }

    private void getBooks() {
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.getHttp("https://www.school-app.example/api/uv1/structure", new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // optInt gives 0 when status is missing or not numeric. A body without status
                    // therefore takes the error branch and toasts message, which is empty when
                    // absent.
                    int status = jsonObject.optInt("status");
                    if (status == 0) {
                        ToastUtil.shortToast(context, jsonObject.optString("message"));
                    } else {
                        Gson gson = new Gson();
                        // Gson parses the same body a second time as BooksBean, and only its data
                        // list is used.
                        BooksBean baseBean = gson.fromJson(data, BooksBean.class);
                        List<BooksBean.DataBean> dataList = baseBean.getData();
                        mList.clear();
                        mList.addAll(dataList);
                        // notifyDataSetChanged rebinds every card, which rebuilds each nested
                        // class adapter through convert.
                        adapter.notifyDataSetChanged();
                    }
                    // Ends the refresh indicator on both paths, and the catch below ends it too.
                    recyclerView.setPullLoadMoreCompleted();
                } catch (Exception e) {
                    // Catches malformed JSON from JSONObject as well as failures while copying the
                    // parsed data.
                    e.printStackTrace();
                    recyclerView.setPullLoadMoreCompleted();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super builds the root view. Binding to it has to happen before anything reads the @Bind
        // fields.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls every bound field, so code in this fragment that runs later
        // sees null there.
        ButterKnife.unbind(this);
    }
}
