/*
 * Lays out a category screen with a list of categories on the left and a grid of entries on the
 * right. onCreate binds the views and initView sets the title. initData fills both the ListView
 * and the GridView from separate adapters over TestBean.getTestList(). The back frame closes the
 * activity.
 */
package zalrario.student.main.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;
import zalrario.student.main.bean.TestBean;

public class FenleiActivity extends BaseActivity {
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
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.ln_location)
    LinearLayout lnLocation;
    @Bind(R.id.et_search_content)
    EditText etSearchContent;
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.tv_fenlei_name)
    TextView tvFenleiName;
    @Bind(R.id.grid_view)
    GridView gridView;

    private CommonAdapter adapter1;
    private CommonAdapter adapter2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fenlei;
    }

    @Override
    protected void initView() {
        tvTitle.setText("分类");

    }

    @Override
    protected void initData() {
        // The left list marks row 0 with a highlight background and every other row with a gray
        // border.
        adapter1 = new CommonAdapter<String>(context, R.layout.item_fenlei_left, TestBean.getTestList()) {
            @Override
            protected void convert(ViewHolder viewHolder, String s, int position) {
                // Both branches set a background because list views are recycled. If the view that
                // showed row 0 is reused for row 3, the else branch replaces the highlight with
                // the gray border; without it the stale highlight would remain.
                if (position == 0) {
                    viewHolder.getConvertView().setBackgroundResource(R.drawable.xuanzhongkuaang);
                } else {
                    viewHolder.getConvertView().setBackgroundResource(R.drawable.border_gray_0);
                }
                viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }
        };
        listView.setAdapter(adapter1);
        // The right grid has its own adapter over a separate call to TestBean.getTestList(), and
        // its convert leaves the inflated item layout unchanged.
        adapter2 = new CommonAdapter<String>(context, R.layout.item_fenlei_right, TestBean.getTestList()) {
            @Override
            protected void convert(ViewHolder viewHolder, String s, int position) {

            }
        };
        gridView.setAdapter(adapter2);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.fl_back, R.id.ln_location})
    public void onViewClicked(View view) {
        // One method serves both bound ids, so the switch tells them apart by the tapped view's
        // id.
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.ln_location:
                break;
        }
    }
}
