package com.lanlevio.wanqi.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanlevio.wanqi.R;

/**
 * Base of every screen. onCreate runs the hooks in a fixed order: the layout is set in initLayout
 * or initView, and the later hooks use the views it bound.
 */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        initView();
        initTitle();
        initListener();
        initData();
    }

    protected void initLayout() {
    }

    protected void initView() {
    }

    protected void initTitle() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    /**
     * For screens without a view binder: shows the title in the shared title bar, whose back
     * button closes the screen.
     */
    protected void initTitleBar(String title) {
        ((TextView) findViewById(R.id.tv_public_title)).setText(title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
