/*
 * Shows a scrollable list of video rows built from a fixed test list of strings. newInStance
 * stores the list type in the arguments, and initView reads it back into mType. initData logs that
 * type, sets a linear layout, attaches an adapter that loads a picture into each row, and installs
 * the pull listeners. onCreateView binds the recycler field and onDestroyView unbinds it, so
 * initData relies on the binding already being in place.
 */
package zalrario.student.main.ui.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import zalrario.student.R;
import zalrario.student.main.base.BaseFragmentLazy;
import zalrario.student.main.bean.TestBean;
import zalrario.student.main.tools.MLog;
import zalrario.student.main.tools.Utils;

public class VideoListFragment extends BaseFragmentLazy {
    /**
     * Argument key shared by newInStance, which writes the type, and initView, which reads it.
     */
    public static final String VIDEO_TYPE = "type";
    @Bind(R.id.recycler_view_video)
    PullLoadMoreRecyclerView recyclerView;

    private int mType;
    private CommonAdapter adapter;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_video_list;
    }

    @Override
    protected void initView(View RootView) {
        super.initView(RootView);
        Bundle bundle = getArguments();
        // Without arguments, mType keeps its default of 0. A bundle without the key also yields 0,
        // through the default passed to getInt.
        if (bundle != null) {
            mType = bundle.getInt(VIDEO_TYPE, 0);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        MLog.e("加载" + mType);

        recyclerView.setLinearLayout();
        // Rows come from TestBean.getTestList, one per string. Each row is inflated from
        // item_video_list and then filled in convert.
        adapter = new CommonAdapter<String>(context, R.layout.item_video_list,
                TestBean.getTestList()) {
            @Override
            protected void convert(
                    ViewHolder holder, String item, int p
            ) {
                ImageView ivImg = holder.getView(R.id.iv_img);
                ImageView ivHead = holder.getView(R.id.iv_head);
                TextView tvTitle = holder.getView(R.id.tv_title);
                TextView tvTeacherName = holder.getView(R.id.tv_teacher_name);
                TextView tvComNum = holder.getView(R.id.tv_com_num);
                TextView tvLikeNum = holder.getView(R.id.tv_like_num);

                Utils.loadPic(context, "https://img1.mukewang.com/5a81337f000118a306000338-240-135.jpg", ivImg);
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setPushRefreshEnable(false);
        // Both callbacks call setPullLoadMoreCompleted straight away, so a triggered refresh or
        // load ends at once without changing the list.
        recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                recyclerView.setPullLoadMoreCompleted();
            }

            @Override
            public void onLoadMore() {
                recyclerView.setPullLoadMoreCompleted();
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The type travels through setArguments, so the value is available again in initView even when
     * the system recreates the fragment from its saved arguments.
     */
    public static VideoListFragment newInStance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(VIDEO_TYPE, type);
        VideoListFragment fragment = new VideoListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
