/*
 * Shows a screen titled 用户协议 with a back button. All of its content comes from the layout.
 */
package zalrario.student.main.ui.main;

import android.view.View;
import android.widget.TextView;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;

/**
 * 用户协议，正文写在布局里。
 */
public class AgreementActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("用户协议");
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
