/*
 * Shows a static follow-us screen: it sets the title text, and its back control closes the
 * activity. Views are bound right after super.onCreate, and no data is loaded.
 */
package zalrario.student.main.ui.main;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;

public class LikeUsActivity extends BaseActivity {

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
    @Bind(R.id.iv_qrcode)
    ImageView ivQrcode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_like_us;
    }

    @Override
    protected void initView() {
        intent = getIntent();
        tvTitle.setText("关注我们");
    }

    @Override
    protected void initData() {

    }

    /**
     * Binding must follow super.onCreate, which is where the layout from getLayoutId is expected
     * to be in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * This handler serves a single id, so no view argument or id switch is needed.
     */
    @OnClick(R.id.fl_back)
    public void onViewClicked() {
        finish();
    }
}
