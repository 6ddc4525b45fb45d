/*
 * Reuses the parent detail screen and changes only the title text.
 */
package zalrario.student.main.ui.message;

import android.widget.TextView;

import zalrario.student.R;

/**
 * 老师详情：和个人详情一样显示 "put_str" 里的姓名和 "put_int" 里的账号（字符串）。
 */
public class TeacherDetailActivity extends PeopleDetailActivity {

    @Override
    protected void initView() {
        // Must run before the setText below, otherwise the parent's title would overwrite this
        // one.
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("老师详情");
    }
}
