/*
 * Shows the organisation structure of one book entry passed in through the launching Intent. The
 * screen is a vertical list of groups, and each group holds a nested list of teachers whose phone
 * numbers can be tapped to call. initView reads the entry and its structures list, and initData
 * builds a two-level adapter over that list. initData therefore relies on initView having set
 * structures first. The back button closes the screen.
 */
package zalrario.student.main.ui.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;
import zalrario.student.main.bean.BooksBean;
import zalrario.student.main.tools.Utils;
import zalrario.student.main.widget.ListViewForScrollView;

public class ZuzhiActivity extends BaseActivity {

    @Bind(R.id.fl_back)
    FrameLayout flBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.fl_more)
    FrameLayout flMore;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;

    /**
     * Entry read from the "put_list" extra; its structures list is handed straight to the outer
     * adapter.
     */
    BooksBean.DataBean bean;
    List<BooksBean.DataBean.StructuresBean> structures;
    private CommonAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zuzhi;
    }

    @Override
    protected void initView() {
        intent = getIntent();
        // The launching Intent must carry a BooksBean.DataBean under "put_list"; the next line
        // dereferences it without a check.
        bean = (BooksBean.DataBean) intent.getSerializableExtra("put_list");
        // The title is the entry's name followed by a fixed suffix.
        tvTitle.setText(bean.getName()+"组织架构");
        structures = bean.getStructures();
    }

    @Override
    protected void initData() {
        recycleView.setLayoutManager(new LinearLayoutManager(context));
        // Outer adapter with one item_zuzhi row per StructuresBean; convert runs each time a row
        // is bound, including rows that are reused.
        adapter = new CommonAdapter<BooksBean.DataBean.StructuresBean>(context,R.layout.item_zuzhi,structures) {

            @Override
            protected void convert(ViewHolder holder, BooksBean.DataBean.StructuresBean item, int position) {
                TextView tvName = holder.getView(R.id.tv_name);
                ListViewForScrollView listView = holder.getView(R.id.list_view);
                tvName.setText(item.getStructure().getTitle());
                List<BooksBean.DataBean.StructuresBean.StructureBean.TeachersBean> teachers = item.getStructure().getTeachers();
                // A new inner adapter is built on every bind, so a reused row shows the teachers
                // of its current item, not those of the item it showed before.
                listView.setAdapter(new com.zhy.adapter.abslistview.CommonAdapter<BooksBean.DataBean.StructuresBean.StructureBean.TeachersBean>(context,R.layout.item_zuzhi_nei,teachers) {

                    @Override
                    protected void convert(com.zhy.adapter.abslistview.ViewHolder viewHolder, BooksBean.DataBean.StructuresBean.StructureBean.TeachersBean item, int position) {
                        TextView tvName = viewHolder.getView(R.id.tv_name);
                        // Declared final so the click listener below can read the number this row
                        // currently shows.
                        final TextView tvTel = viewHolder.getView(R.id.tv_tel);
                        tvName.setText(item.getName());
                        tvTel.setText(item.getPhone());
                        tvTel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Reads the text at click time instead of capturing item, so the
                                // number dialled is always the one on screen.
                                Utils.Call(tvTel.getText().toString(),context);
                            }
                        });
                    }
                });
            }
        };
        recycleView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @OnClick(R.id.fl_back)
    public void onViewClicked() {
        finish();
    }
}
