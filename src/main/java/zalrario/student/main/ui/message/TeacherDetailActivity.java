package zalrario.student.main.ui.message;

import android.view.View;
import android.widget.TextView;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;

/**
 * 老师详情：显示 "put_str" 里的姓名和 "put_int" 里的账号（字符串）。
 */
public class TeacherDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_detail;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("老师详情");
        findViewById(R.id.fl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        intent = getIntent();
        ((TextView) findViewById(R.id.tv_name)).setText(intent.getStringExtra("put_str"));
        ((TextView) findViewById(R.id.tv_number)).setText(intent.getStringExtra("put_int"));
    }
}
