/*
 * Wires ModifyPsdActivity's title and its old, new and confirm password fields from source into
 * the target. The submit and back views call submit and toBack through debounced listeners. unbind
 * clears the four fields.
 */
package com.lanlevio.wanqi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlevio.wanqi.R;

/**
 * ButterKnife binder for ModifyPsdActivity, run by ButterKnife.bind(this) in initLayout.
 */
public class ModifyPsdActivity$$ViewBinder<T extends ModifyPsdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing, naming the field, so the layout must already be
    // set.
    view = finder.findRequiredView(source, R.id.tv_public_title, "field 'mTvPublicTitle'");
    target.mTvPublicTitle = finder.castView(view, R.id.tv_public_title, "field 'mTvPublicTitle'");
    view = finder.findRequiredView(source, R.id.et_old_psd, "field 'mEtOldPsd'");
    target.mEtOldPsd = finder.castView(view, R.id.et_old_psd, "field 'mEtOldPsd'");
    view = finder.findRequiredView(source, R.id.et_set_new_psd, "field 'mEtSetNewPsd'");
    target.mEtSetNewPsd = finder.castView(view, R.id.et_set_new_psd, "field 'mEtSetNewPsd'");
    view = finder.findRequiredView(source, R.id.et_sure_new_psd, "field 'mEtSureNewPsd'");
    target.mEtSureNewPsd = finder.castView(view, R.id.et_sure_new_psd, "field 'mEtSureNewPsd'");
    // No field is kept for the submit view; only its click is bound.
    view = finder.findRequiredView(source, R.id.tv_public_submit, "method 'submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.submit();
        }
      });
    // Back goes through the target's toBack rather than through BaseActivity.initTitleBar.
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

  /**
   * Listeners stay on the views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.mTvPublicTitle = null;
    target.mEtOldPsd = null;
    target.mEtSetNewPsd = null;
    target.mEtSureNewPsd = null;
  }
}
