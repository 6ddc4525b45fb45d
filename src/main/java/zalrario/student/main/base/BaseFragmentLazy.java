/*
 * Fragment base that holds back initData() until the view exists and the user-visible hint is
 * true. onViewCreated and setUserVisibleHint both call lazyLoad, since the hint can change before
 * or after the view is made. isLoaded limits initData to one run per created view.
 */
package zalrario.student.main.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 懒加载 Fragment：布局已创建且对用户可见时才调用一次 initData()。
 */
public abstract class BaseFragmentLazy extends Fragment {
    protected Context context;

    private boolean isViewCreated;
    private boolean isLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getContentLayout(), container, false);
        context = getActivity();
        ButterKnife.bind(this, root);
        initView(root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        // Example: the hint turns true before creation, so the first call fails on isViewCreated;
        // then onViewCreated passes all three checks and loads once.
        if (isViewCreated && getUserVisibleHint() && !isLoaded) {
            isLoaded = true;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 视图重建后需要重新加载
        isViewCreated = false;
        isLoaded = false;
    }

    protected abstract int getContentLayout();

    /**
     * Both hooks are empty by default, so subclasses override only the ones they need.
     */
    protected void initView(View rootView) {
    }

    protected void initData() {
    }
}
