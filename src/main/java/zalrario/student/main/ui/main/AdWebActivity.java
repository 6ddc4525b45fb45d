/*
 * Shows a titled page with a back button and a WebView. The URL to load is read from the launching
 * intent in initData.
 */
package zalrario.student.main.ui.main;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;

/**
 * 启动页广告详情：用 WebView 打开 "put_str" 里的地址，地址为空时什么也不显示。
 */
public class AdWebActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad_web;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("详情");
        findViewById(R.id.fl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The launching intent is stored in the inherited intent field before its extra is read.
        intent = getIntent();
        String url = intent.getStringExtra("put_str");
        // Returns before the WebView is even looked up, so a missing or empty extra leaves the
        // view untouched.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        WebView webView = (WebView) findViewById(R.id.web_view);
        // 在本页内打开链接
        webView.setWebViewClient(new WebViewClient());
        // Loads asynchronously, so this call returns before the page has been fetched.
        webView.loadUrl(url);
    }
}
