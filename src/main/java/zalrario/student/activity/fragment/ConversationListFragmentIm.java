/*
 * Shows the titles of the signed-in user's chat conversations in a plain list, with centered
 * placeholder text when there are none. onCreateView builds the views in code and binds an
 * ArrayAdapter to mTitles. onResume, which the fragment lifecycle runs after the view exists,
 * refills that same list from JMessageClient and tells the adapter to redraw.
 */
package zalrario.student.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;

/**
 * 消息页：当前登录用户的会话列表，每行显示会话标题。
 */
public class ConversationListFragmentIm extends Fragment {

    /**
     * The adapter holds this very list, so changes made here appear on screen only after
     * notifyDataSetChanged.
     */
    private List<String> mTitles = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    public ConversationListFragmentIm() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        ListView listView = new ListView(getActivity());
        TextView tvEmpty = new TextView(getActivity());
        tvEmpty.setText("暂无会话");
        tvEmpty.setGravity(Gravity.CENTER);
        root.addView(listView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(tvEmpty, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, mTitles);
        listView.setAdapter(mAdapter);
        // 没有会话时显示“暂无会话”
        listView.setEmptyView(tvEmpty);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared first so that each resume rebuilds the list instead of appending duplicates to
        // the previous titles.
        mTitles.clear();
        // 未登录时返回 null
        List<Conversation> list = JMessageClient.getConversationList();
        if (list != null) {
            for (Conversation conversation : list) {
                mTitles.add(conversation.getTitle());
            }
        }
        // Needed because the list was changed directly rather than through the adapter's own add
        // methods.
        mAdapter.notifyDataSetChanged();
    }
}
