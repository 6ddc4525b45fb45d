/*
 * Base for activities: sets the layout from getLayoutId(), binds annotated views with ButterKnife,
 * then runs initView() and initData() in that order.
 */
package zalrario.student.main.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * 所有 Activity 的基类：设置布局、绑定控件，再依次调用 initView()、initData()。
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, which looks up views in the content already set.
        setContentView(getLayoutId());
        context = this;
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();
}
