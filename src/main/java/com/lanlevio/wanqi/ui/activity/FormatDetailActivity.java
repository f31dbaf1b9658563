/*
 * The content view is set in initView, the title in initTitle, and initData loads the "imgUrl"
 * extra into the picture's ImageView. This relies on BaseActivity calling those hooks in that
 * order.
 */
package com.lanlevio.wanqi.ui.activity;

import android.widget.ImageView;

import com.lanlevio.wanqi.R;
import com.lanlevio.wanqi.base.BaseActivity;

import unnamed.ImageUtils;

/**
 * 规格详情: shows the format picture handed in "imgUrl".
 */
public class FormatDetailActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_format_detail);
    }

    @Override
    protected void initTitle() {
        initTitleBar("规格详情");
    }

    @Override
    protected void initData() {
        ImageUtils.loadImage(this, getIntent().getStringExtra("imgUrl"), (ImageView) findViewById(R.id.iv_format_detail));
    }
}
