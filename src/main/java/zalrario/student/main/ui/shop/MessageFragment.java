/*
 * Gives the base fragment a grid-view layout resource and leaves both the view and data setup
 * hooks empty.
 */
package zalrario.student.main.ui.shop;

import android.view.View;

import zalrario.student.R;
import zalrario.student.main.base.BaseFragment;

public class MessageFragment extends BaseFragment {


    @Override
    protected int getContentLayout() {
        return R.layout.activity_gridview;
    }

    @Override
    protected void initView(View v) {

    }

    @Override
    protected void initData() {

    }
}
