/*
 * Builds one ImageView per URL at run time inside ll_preview, in the extra's order, and loads each
 * through ImageUtils.
 */
package com.lanlevio.wanqi.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanlevio.wanqi.R;
import com.lanlevio.wanqi.base.BaseActivity;

import unnamed.ImageUtils;

/**
 * 图片预览: shows every picture of the list handed in "Preview", one under the other.
 */
public class PreviewActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_preview);
    }

    @Override
    protected void initTitle() {
        initTitleBar("图片预览");
    }

    @Override
    protected void initData() {
        LinearLayout pictures = (LinearLayout) findViewById(R.id.ll_preview);
        // The extra must be present, since the loop reads it directly; an empty list leaves
        // ll_preview empty.
        for (String url : getIntent().getStringArrayListExtra("Preview")) {
            ImageView imageView = new ImageView(this);
            // With adjustViewBounds, the wrap_content height follows the loaded picture's aspect
            // ratio across the full width.
            imageView.setAdjustViewBounds(true);
            pictures.addView(imageView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ImageUtils.loadImage(this, url, imageView);
        }
    }
}
