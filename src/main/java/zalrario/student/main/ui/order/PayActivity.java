/*
 * Shows the payment screen. getLayoutId names the layout, onCreate binds the views through
 * ButterKnife, and initView sets the title. onViewClicked routes taps by view id: look-more shows
 * or hides the Alipay row, tracked in isVis, and the back frame closes the activity.
 */
package zalrario.student.main.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;

/**
 * 支付
 */
public class PayActivity extends BaseActivity {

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
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.iv_img)
    CircleImageView ivImg;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_lesson_name)
    TextView tvLessonName;
    @Bind(R.id.iv_weixinpay)
    ImageView ivWeixinpay;
    @Bind(R.id.ln_wexinpay)
    LinearLayout lnWexinpay;
    @Bind(R.id.iv_alipay)
    ImageView ivAlipay;
    @Bind(R.id.ln_alipay)
    LinearLayout lnAlipay;
    @Bind(R.id.iv_lookmore)
    ImageView ivLookmore;
    @Bind(R.id.ln_lookmore)
    LinearLayout lnLookmore;
    @Bind(R.id.tv_confirm_price)
    TextView tvConfirmPrice;
    @Bind(R.id.ln_confirm)
    LinearLayout lnConfirm;

    /**
     * Mirrors whether lnAlipay is shown and must match that row's initial visibility in the
     * layout. If the row starts visible, the first look-more tap sets VISIBLE again and the row
     * only hides on the second tap.
     */
    private boolean isVis = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {
        tvTitle.setText("支付订单");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding after super.onCreate relies on the content view already being set by then;
        // otherwise findRequiredView fails on the first id.
        super.onCreate(savedInstanceState);
        //绑定ButterKnife
        ButterKnife.bind(this);
    }


    @OnClick({R.id.ln_lookmore, R.id.fl_back, R.id.ln_wexinpay, R.id.ln_alipay, R.id.ln_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ln_lookmore:
                // Toggle example: isVis false, tap sets VISIBLE and true; tap again sets GONE and
                // false.
                if (isVis) {
                    lnAlipay.setVisibility(View.GONE);
                    isVis = false;
                } else {
                    lnAlipay.setVisibility(View.VISIBLE);
                    isVis = true;
                }
                break;
            case R.id.fl_back:
                // Closes only this activity, returning to whatever screen started it.
                finish();
                break;
            case R.id.ln_wexinpay:
                break;
            case R.id.ln_alipay:
                break;
            case R.id.ln_confirm:
                break;
        }
    }
}
