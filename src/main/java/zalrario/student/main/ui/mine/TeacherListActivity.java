/*
 * Shows a list of teachers that an earlier screen passed in as a serialized BooksBean.DataBean
 * under the "put_list" extra. No network call is made here, and initData is empty. initView reads
 * the extra, binds the teachers to a linear list, and turns off both pull-to-refresh and
 * load-more. The list listener only ends any loading state. Tapping a row opens
 * TeacherDetailActivity with that teacher's name and user number, and the back frame closes the
 * screen.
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

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;
import zalrario.student.main.bean.BooksBean;
import zalrario.student.main.tools.Utils;
import zalrario.student.main.ui.message.TeacherDetailActivity;

public class TeacherListActivity extends BaseActivity {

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
  private CommonAdapter adapter;
  BooksBean.DataBean bean;
  List<BooksBean.DataBean.TeachersBeanX> teachers;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_recycle;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected void initView() {
    intent = getIntent();
    // If the extra is missing, bean is null and the next line throws, so callers must always
    // supply "put_list".
    bean = (BooksBean.DataBean) intent.getSerializableExtra("put_list");
    teachers = bean.getTeachers();
    tvTitle.setText("老师联系人");
    recyclerView.setLinearLayout();
    // The adapter wraps the bean's own list, so no copy is made and the rows show exactly what the
    // sender serialized.
    adapter = new CommonAdapter<BooksBean.DataBean.TeachersBeanX>(context, R.layout.item_address_book, teachers) {
      @Override
      protected void convert(ViewHolder holder, final BooksBean.DataBean.TeachersBeanX item, final int position) {
        TextView tvName = holder.getView(R.id.tv_name);
        ImageView ivImg = holder.getView(R.id.iv_img);
        tvName.setText(item.getName());
        Utils.loadPic(context, item.getThumb(), ivImg);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Overwrites the intent field that held the incoming intent, so after any tap that
            // field no longer refers to the one that started this screen.
            intent=new Intent(context, TeacherDetailActivity.class);
            intent.putExtra("put_str",item.getName());
            // Concatenating with an empty string sends the user number as a String, so the
            // receiver must read "put_int" as a string extra.
            intent.putExtra("put_int",""+item.getUser_number());
            startActivity(intent);
          }
        });
      }
    };
    recyclerView.setAdapter(adapter);
    // With both gestures turned off, the listener below should not be triggered. If it is, it only
    // clears the loading indicator, because there is nothing to load.
    recyclerView.setPushRefreshEnable(false);
    recyclerView.setPullRefreshEnable(false);
    //设置下拉刷新监听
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
  }

  @Override
  protected void initData() {

  }

  /**
   * Wired through the binder's listener on the back frame; it closes this screen.
   */
  @OnClick(R.id.fl_back)
  public void onViewClicked() {
    finish();
  }
}
