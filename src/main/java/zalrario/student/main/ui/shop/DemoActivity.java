/*
 * Shows a ten-item demo list under a floating title bar that names the first visible row. A scroll
 * listener checks the top of the row after the current one against the bar's height. As that row
 * pushes into the bar, the bar slides upward. When the first visible position changes, the bar's
 * text is swapped and its offset reset. mCurrentPosition and mSuspensionHeight hold the state
 * shared between scroll callbacks.
 */
package zalrario.student.main.ui.shop;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;

public class DemoActivity extends BaseActivity {
    /**
     * Adapter position of the first visible row; the floating bar shows mList at this index, so it
     * must stay a valid index into mList.
     */
    private int mCurrentPosition = 0;//记录当前位置
    /**
     * Stays 0 until the first scroll state change records the bar's measured height.
     */
    private int mSuspensionHeight;//悬浮条高度
    private List<String> mList;//数据源
    private CommonAdapter adapter;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.tv_title)  //悬浮条
            TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_demo;
    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            mList.add("列表" + i);
        }
        adapter = new CommonAdapter<String>(context, R.layout.item_demo, mList) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, String item, int position) {
                TextView textView = holder.getView(R.id.tv_title);
                textView.setText(item);
            }
        };
        // Kept final so the scroll listener can ask it for visible positions and child views.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setAdapter(adapter);
        recycleView.setHasFixedSize(true);
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Measured here rather than in initView because the bar has its layout height by
                // the time scrolling begins.
                mSuspensionHeight = tvTitle.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Looks up the row right below the current one; this is null when that row is not
                // laid out, and then the bar's offset is left unchanged.
                View stickyInfoView = linearLayoutManager.findViewByPosition(mCurrentPosition + 1);
                if (stickyInfoView != null) {
                    //下一个view的最上方与recyclerview的最上方距离小于等于悬浮条的高度
                    if (stickyInfoView.getTop() <= mSuspensionHeight) {
                        //tvTitle 随着recyclerview的上滑而在垂直方向移动
                        tvTitle.setY(-(mSuspensionHeight - stickyInfoView.getTop()));

                    } else {
                        tvTitle.setY(0);
                    }
                }
                //当前一屏幕第1个可见view的索引与我们记录的索引不相等时，就需要改变悬浮条的内容
                if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                    //获取当前一屏幕第1个可见view的索引
                    mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    //悬浮条复位
                    tvTitle.setY(0);
                    //改变悬浮条显示的内容
                    tvTitle.setText(mList.get(mCurrentPosition));
                }
            }
        });
        // Sets the initial title before any scrolling, using position 0.
        tvTitle.setText(mList.get(mCurrentPosition));
    }

    @Override
    protected void initData() {

    }

}
