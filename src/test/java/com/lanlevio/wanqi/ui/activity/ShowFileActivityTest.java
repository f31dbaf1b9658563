/*
 * Opens the file screen on a PDF address and checks, through Robolectric's shadow of its WebView,
 * that the page loads that address, that full progress closes the loading dialog, that links are
 * kept on the file, and that downloads go to another app.
 */
package com.lanlevio.wanqi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lanlevio.wanqi.R;
import com.lanlevio.wanqi.ScreenTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

public class ShowFileActivityTest extends ScreenTestCase {

    private static final String FILE = "http://127.0.0.1:8089/files/drawing.pdf";

    @Test
    public void webViewShowsTheFileAndHandsDownloadsOn() {
        ShowFileActivity screen = start(ShowFileActivity.class, "saveName", FILE);
        assertEquals("文件详情", text(screen, R.id.tv_public_title));
        assertTrue(text(screen, R.id.tv_explain).startsWith("说明:pdf、doc"));
        WebView webView = (WebView) ((ViewGroup) screen.findViewById(R.id.rl_view_container)).getChildAt(0);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(FILE, shadow.getLastLoadedUrl());

        shadow.getWebChromeClient().onProgressChanged(webView, 100);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Loading a blank page first makes the last loaded address differ from the file, so the
        // next assertion shows the client loaded the file again instead of following the link.
        webView.loadUrl("about:blank");
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "http://127.0.0.1:8089/other.html"));
        assertEquals(FILE, shadow.getLastLoadedUrl());

        // The screen does not fetch the download itself; it starts an ACTION_VIEW intent on the
        // same address.
        shadow.getDownloadListener().onDownloadStart(FILE, "agent", "attachment", "application/pdf", 1024);
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(FILE), view.getData());
    }
}
