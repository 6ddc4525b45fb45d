/*
 * Shows the merchant center screen: it supplies its layout, titles the bar and turns taps on the
 * back frame and the ln rows into navigation. Its view fields and click listeners come from
 * ShopCenterActivity$$ViewBinder, which calls onViewClicked for every clickable id listed in the
 * @OnClick annotation.
 */
package zalrario.student.main.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;
import zalrario.student.main.tools.Utils;
import zalrario.student.main.ui.order.OrderListActivity;
import zalrario.student.main.ui.shop.DemoActivity;

/**
 * Description:商家管理
 */
public class ShopCenterActivity extends BaseActivity {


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
    @Bind(R.id.iv_head)
    CircleImageView ivHead;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.ln1)
    LinearLayout ln1;
    @Bind(R.id.ln2)
    LinearLayout ln2;
    @Bind(R.id.ln3)
    LinearLayout ln3;
    @Bind(R.id.ln4)
    LinearLayout ln4;
    @Bind(R.id.ln5)
    LinearLayout ln5;
    @Bind(R.id.ln6)
    LinearLayout ln6;
    @Bind(R.id.ln7)
    LinearLayout ln7;

    /**
     * The layout returned here has to contain every bound id, or the binder's required lookups
     * throw.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_center;
    }

    @Override
    protected void initView() {
        // tvTitle must already be bound when this runs, or this line dereferences null.
        tvTitle.setText("商家中心");
    }

    @Override
    protected void initData() {

    }


    /**
     * The case is chosen by the id of the view whose listener fired. fl_back closes this screen,
     * and ln1 and ln2 both open OrderListActivity.
     */
    @OnClick({R.id.fl_back, R.id.ln1, R.id.ln2, R.id.ln3, R.id.ln4, R.id.ln5, R.id.ln6, R.id.ln7})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.ln1:
                Utils.startActivity(context, OrderListActivity.class);
                break;
            case R.id.ln2:
                Utils.startActivity(context, OrderListActivity.class);
                break;
            case R.id.ln3:
                // LessonListActivity and CommentListActivity are not imported, so they resolve
                // from this same package.
                Utils.startActivity(context, LessonListActivity.class);
                break;
            case R.id.ln4:
                Utils.startActivity(context, DemoActivity.class);
                break;
            case R.id.ln5:
                break;
            case R.id.ln6:
                Utils.startActivity(context, CommentListActivity.class);
                break;
            case R.id.ln7:
                break;
        }
    }
}
