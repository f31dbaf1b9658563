/*
 * Wires ModifyPayPsdActivity's views. bind looks up each id in source and assigns the title,
 * phone, code, id-number and new-password views to the target's fields. It attaches debounced
 * click handlers that call toGetVerifyCode, toSubmit and toBack. unbind nulls the fields again but
 * leaves the listeners on the views.
 */
package com.lanlevio.wanqi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlevio.wanqi.R;

/**
 * ButterKnife binder for ModifyPayPsdActivity, run by ButterKnife.bind(this) in initLayout.
 */
public class ModifyPayPsdActivity$$ViewBinder<T extends ModifyPayPsdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, with the field named in the message, so the
    // layout must be set before bind runs.
    view = finder.findRequiredView(source, R.id.tv_public_title, "field 'mTvPublicTitle'");
    target.mTvPublicTitle = finder.castView(view, R.id.tv_public_title, "field 'mTvPublicTitle'");
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'mEtPhoneNum'");
    target.mEtPhoneNum = finder.castView(view, R.id.et_phone_num, "field 'mEtPhoneNum'");
    // This view gets both a field and a click handler, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.btn_verify_code, "field 'mBtnVerifyCode' and method 'toGetVerifyCode'");
    target.mBtnVerifyCode = finder.castView(view, R.id.btn_verify_code, "field 'mBtnVerifyCode'");
    // DebouncingOnClickListener ignores further clicks until the next frame, so a double tap calls
    // toGetVerifyCode once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toGetVerifyCode();
        }
      });
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'mEtVerifyCode'");
    target.mEtVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'mEtVerifyCode'");
    view = finder.findRequiredView(source, R.id.et_id_num, "field 'mEtIdNum'");
    target.mEtIdNum = finder.castView(view, R.id.et_id_num, "field 'mEtIdNum'");
    view = finder.findRequiredView(source, R.id.et_new_psd, "field 'mEtNewPsd'");
    target.mEtNewPsd = finder.castView(view, R.id.et_new_psd, "field 'mEtNewPsd'");
    // Bound for its click only; no field keeps the submit view.
    view = finder.findRequiredView(source, R.id.tv_public_submit, "method 'toSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toSubmit();
        }
      });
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
    // Only the field references are cleared; the listeners set in bind still hold the target.
    target.mTvPublicTitle = null;
    target.mEtPhoneNum = null;
    target.mBtnVerifyCode = null;
    target.mEtVerifyCode = null;
    target.mEtIdNum = null;
    target.mEtNewPsd = null;
  }
}
