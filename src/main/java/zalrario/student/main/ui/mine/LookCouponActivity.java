/*
 * Shows a screen titled 优惠券详情 with a back button. All of its content comes from the layout.
 */
package zalrario.student.main.ui.mine;

import android.view.View;
import android.widget.TextView;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;

/**
 * 优惠券详情，内容写在布局里。
 */
public class LookCouponActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_coupon;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("优惠券详情");
        // The back button finishes only this activity, returning to whichever screen launched it.
        findViewById(R.id.fl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }
}
