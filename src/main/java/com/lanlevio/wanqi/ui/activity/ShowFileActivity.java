/*
 * Displays a remote file address in a WebView and hands downloads to the system. The address comes
 * from the "saveName" intent extra. initListener builds the WebView in code, adds it to the bound
 * container, shows a loading dialog and loads that address; the chrome client closes the dialog
 * once progress reaches 100. Any link the page follows becomes a reload of the same address, and a
 * download the page starts goes to FileDownloadListener, which opens the URL through an
 * ACTION_VIEW intent. initListener reads views bound in initView, so it needs initView to have run
 * first, and onDestroy detaches and tears down the WebView.
 */
package com.lanlevio.wanqi.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lanlevio.wanqi.R;
import com.lanlevio.wanqi.base.BaseActivity;
import com.lanlevio.wanqi.common.App;

import unnamed.DialogUtils;

public class ShowFileActivity extends BaseActivity {

    @Bind(R.id.tv_public_title)
    TextView mTvPublicTitle;
    @Bind(R.id.rl_view_container)
    RelativeLayout mRlContent;
    @Bind(R.id.tv_explain)
    TextView mTvExplain;
    /**
     * Shown before the first load, then closed when progress reaches 100 or, if that never
     * happens, in onDestroy.
     */
    private MaterialDialog loadingDialog;
    /**
     * Created in initListener rather than bound from the layout, so it is null until then;
     * onDestroy checks for that before tearing it down.
     */
    private WebView webView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_show_file);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mTvPublicTitle.setText("文件详情");
        mTvExplain.setText("说明:pdf、doc、docx、xls、xlsx、ppt、wps、zip、rar、txt、swf、lsp、mp3、stl格式的文件需下载,下载完成后在通知栏查看详情.（若手机没有文件打开软件,请先预装.）");
        loadingDialog = DialogUtils.showLoadingDialog(this);
        // 用 App 提供的上下文创建 WebView 对象
        webView = new WebView(App.getContext());
        // 设置 WebView 布局参数
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT in both directions makes the WebView fill the RelativeLayout it is added
        // to.
        webView.setLayoutParams(layoutParams);
        // 向当前布局添加 WebView
        mRlContent.addView(webView);
        // 获取 WebView 设置对象
        WebSettings webSettings = webView.getSettings();
        // 设置此属性，页面才有交互效果
        webSettings.setJavaScriptEnabled(true);
        // 聚焦
        webView.requestFocus();
        // 设置 WebView 窗体
        webView.setWebViewClient(new WebViewClient() {
            // 拦截跳转，始终在 WebView 中加载文件地址
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 重新加载页面
                view.loadUrl(getIntent().getStringExtra("saveName"));
                // Returning true tells the WebView the host handled the navigation, so the clicked
                // URL itself is never loaded; the page reloads the saveName address instead.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Only the final value closes the dialog; intermediate progress reports leave it
                // showing.
                if (newProgress == 100) {
                    DialogUtils.dismiss(loadingDialog);
                }
            }
        });
        // 开启文件下载器
        webView.setDownloadListener(new FileDownloadListener());
        // 清除 WebView缓存
        webView.clearCache(true);
        // 清除 WebView 访问历史记录
        webView.clearHistory();
        // 加载下载链接
        webView.loadUrl(getIntent().getStringExtra("saveName"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Closes the dialog in case the page never reported full progress before the screen
        // closed.
        DialogUtils.dismiss(loadingDialog);
        if (webView != null) {
            ViewParent parent = webView.getParent();
            // The WebView is taken out of its container first, since a WebView should be detached
            // from the view hierarchy before it is destroyed.
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();

            // Any Throwable from destroy is only printed, so teardown cannot crash the finishing
            // activity.
            try {
                webView.destroy();
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }

    }

    // 自定义文件下载监听器，交给系统打开下载地址
    class FileDownloadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Only the URL is used. An ACTION_VIEW intent lets the system decide which app opens
            // it.
            Uri uri = Uri.parse(url);//传入下载路径
            // If no installed app handles the URL, startActivity throws ActivityNotFoundException,
            // which this method does not catch.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    @OnClick(R.id.iv_back)
    public void toBack() {
        finish();
    }
}
