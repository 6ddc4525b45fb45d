/*
 * Base for fragments: inflates getContentLayout(), binds views with ButterKnife against that root,
 * then runs initView(root) and initData() on every view creation.
 */
package zalrario.student.main.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 所有 Fragment 的基类：加载布局、绑定控件，再依次调用 initView()、initData()。
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;
    protected Intent intent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(getContentLayout(), container, false);
        context = getActivity();
        // Bound to root rather than the activity, since the fragment's views are not yet part of
        // the activity's layout.
        ButterKnife.bind(this, root);
        initView(root);
        initData();
        return root;
    }

    protected abstract int getContentLayout();

    protected abstract void initView(View view);

    protected abstract void initData();
}
