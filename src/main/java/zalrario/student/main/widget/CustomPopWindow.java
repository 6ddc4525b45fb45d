/*
 * Wraps a PopupWindow that a builder sets up field by field and then creates. The builder writes
 * straight into one CustomPopWindow's fields, and create() calls build(), which makes the
 * PopupWindow from the content view and size. So create() must run before showAtLocation or
 * dissmiss. When background darkening is on and the context is an Activity, showing lowers that
 * Activity window's alpha and keeps the old value, and the dismiss listener puts it back.
 */
package zalrario.student.main.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow 的简单封装，用 PopupWindowBuilder 创建。
 */
public class CustomPopWindow {

    private Context mContext;
    private View mContentView;
    /**
     * Width and height default to WRAP_CONTENT and go to the PopupWindow constructor unchanged, so
     * size() may pass exact pixels or the LayoutParams constants.
     */
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mBackgroundDark;
    /**
     * Window alpha used while the popup shows, if darkening is enabled; 0.7 leaves the screen
     * behind at 70% opacity.
     */
    private float mBgDarkAlpha = 0.7f;
    private boolean mOutsideTouchable = true;
    private PopupWindow mPopupWindow;
    /**
     * Non-null only while a darkened popup is showing; it tells the dismiss listener that there is
     * an alpha to restore.
     */
    private Window mWindow;
    private float mOldAlpha = 1.0f;

    /**
     * Private, so instances come only from PopupWindowBuilder.
     */
    private CustomPopWindow(Context context) {
        mContext = context;
    }

    private void build() {
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        // 可获得焦点，弹窗里的输入框才能输入
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(mOutsideTouchable);
        // On older platform versions a PopupWindow closes on outside touches and the back key only
        // when it has a background, so a transparent one is set.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 恢复背景亮度
                if (mWindow != null) {
                    WindowManager.LayoutParams params = mWindow.getAttributes();
                    params.alpha = mOldAlpha;
                    mWindow.setAttributes(params);
                    // Cleared so that a later dismiss without darkening does not restore the alpha
                    // again.
                    mWindow = null;
                }
            }
        });
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        // Darkening needs an Activity window; with any other context the popup shows without it.
        if (mBackgroundDark && mContext instanceof Activity) {
            mWindow = ((Activity) mContext).getWindow();
            WindowManager.LayoutParams params = mWindow.getAttributes();
            // Saved so that dismiss puts back whatever alpha the window had, not a fixed 1.
            mOldAlpha = params.alpha;
            params.alpha = mBgDarkAlpha;
            mWindow.setAttributes(params);
        }
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private CustomPopWindow mPop;

        public PopupWindowBuilder(Context context) {
            mPop = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mPop.mContentView = view;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            mPop.mBackgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            mPop.mBgDarkAlpha = alpha;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean touchable) {
            mPop.mOutsideTouchable = touchable;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mPop.mWidth = width;
            mPop.mHeight = height;
            return this;
        }

        public CustomPopWindow create() {
            mPop.build();
            return mPop;
        }
    }
}
