/*
 * Shows a screen titled 评价列表 with a back button. All of its content comes from the layout.
 */
package zalrario.student.main.ui.home;

import android.view.View;
import android.widget.TextView;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;

/**
 * 评价列表，内容写在布局里。
 */
public class CommentListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("评价列表");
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
