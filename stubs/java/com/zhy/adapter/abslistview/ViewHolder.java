// Stand-in for the zhy base-adapter library (not served by any registry): only the members this app calls.
package com.zhy.adapter.abslistview;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {
    // 找过的 view 缓存起来
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    public ViewHolder(View convertView) {
        mConvertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }
}
