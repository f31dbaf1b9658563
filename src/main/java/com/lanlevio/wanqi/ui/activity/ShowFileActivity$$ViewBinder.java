/*
 * Wires ShowFileActivity's title, content container and explanation views from source into the
 * target. The back view calls toBack through a debounced listener. unbind clears those three
 * fields.
 */
package com.lanlevio.wanqi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlevio.wanqi.R;

/**
 * ButterKnife binder for ShowFileActivity, run by ButterKnife.bind(this) in initView.
 */
public class ShowFileActivity$$ViewBinder<T extends ShowFileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws, naming the field, if the id is not in the layout, so the content view must be set
    // first.
    view = finder.findRequiredView(source, R.id.tv_public_title, "field 'mTvPublicTitle'");
    target.mTvPublicTitle = finder.castView(view, R.id.tv_public_title, "field 'mTvPublicTitle'");
    // The field name differs from the id: rl_view_container is stored as mRlContent.
    view = finder.findRequiredView(source, R.id.rl_view_container, "field 'mRlContent'");
    target.mRlContent = finder.castView(view, R.id.rl_view_container, "field 'mRlContent'");
    view = finder.findRequiredView(source, R.id.tv_explain, "field 'mTvExplain'");
    target.mTvExplain = finder.castView(view, R.id.tv_explain, "field 'mTvExplain'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'toBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toBack();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mTvPublicTitle = null;
    target.mRlContent = null;
    target.mTvExplain = null;
  }
}
