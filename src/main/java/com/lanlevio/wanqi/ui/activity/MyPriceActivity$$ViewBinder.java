/*
 * Connects a MyPriceActivity to its inflated views. bind finds each required view by id in source,
 * casts it to the type of the matching field and stores it on the target. It then attaches click
 * handlers that forward to toSubmit and toBack. unbind sets the ten view fields back to null. bind
 * has to run before any code reads those fields, and the quoted strings only label the errors.
 */
package com.lanlevio.wanqi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlevio.wanqi.R;

public class MyPriceActivity$$ViewBinder<T extends MyPriceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is not found in source, naming the quoted field in its
   * message. A layout that lacks one of these ids therefore fails here rather than leaving a null
   * field. The single view local is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_public_title, "field 'mTvPublicTitle'");
    target.mTvPublicTitle = finder.castView(view, R.id.tv_public_title, "field 'mTvPublicTitle'");
    view = finder.findRequiredView(source, R.id.tv_my_price_title, "field 'mTvMyPriceTitle'");
    target.mTvMyPriceTitle = finder.castView(view, R.id.tv_my_price_title, "field 'mTvMyPriceTitle'");
    view = finder.findRequiredView(source, R.id.et_my_price_work_num, "field 'mEtMyPriceWorkNum'");
    target.mEtMyPriceWorkNum = finder.castView(view, R.id.et_my_price_work_num, "field 'mEtMyPriceWorkNum'");
    view = finder.findRequiredView(source, R.id.et_my_price_install_fee, "field 'mEtMyPriceInstallFee'");
    target.mEtMyPriceInstallFee = finder.castView(view, R.id.et_my_price_install_fee, "field 'mEtMyPriceInstallFee'");
    view = finder.findRequiredView(source, R.id.et_my_price_transport_fee, "field 'mEtMyPriceTransportFee'");
    target.mEtMyPriceTransportFee = finder.castView(view, R.id.et_my_price_transport_fee, "field 'mEtMyPriceTransportFee'");
    view = finder.findRequiredView(source, R.id.et_my_price_carry_fee, "field 'mEtMyPriceCarryFee'");
    target.mEtMyPriceCarryFee = finder.castView(view, R.id.et_my_price_carry_fee, "field 'mEtMyPriceCarryFee'");
    view = finder.findRequiredView(source, R.id.et_my_price_other_fee, "field 'mEtMyPriceOtherFee'");
    target.mEtMyPriceOtherFee = finder.castView(view, R.id.et_my_price_other_fee, "field 'mEtMyPriceOtherFee'");
    view = finder.findRequiredView(source, R.id.tv_my_price_sum, "field 'mTvMyPriceSum'");
    target.mTvMyPriceSum = finder.castView(view, R.id.tv_my_price_sum, "field 'mTvMyPriceSum'");
    view = finder.findRequiredView(source, R.id.et_my_price_description, "field 'mEtMyPriceDescription'");
    target.mEtMyPriceDescription = finder.castView(view, R.id.et_my_price_description, "field 'mEtMyPriceDescription'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'mTvDescription'");
    target.mTvDescription = finder.castView(view, R.id.tv_description, "field 'mTvDescription'");
    view = finder.findRequiredView(source, R.id.tv_my_price_submit, "method 'toSubmit'");
    // DebouncingOnClickListener ignores further clicks until the main thread resets its shared
    // flag. A fast double tap on submit therefore calls toSubmit once and starts one request, not
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.toSubmit();
      }
    });
    // A back click goes to toBack, which finishes the activity.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'toBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.toBack();
      }
    });
  }

  /**
   * Only the fields are cleared here; the two click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.mTvPublicTitle = null;
    target.mTvMyPriceTitle = null;
    target.mEtMyPriceWorkNum = null;
    target.mEtMyPriceInstallFee = null;
    target.mEtMyPriceTransportFee = null;
    target.mEtMyPriceCarryFee = null;
    target.mEtMyPriceOtherFee = null;
    target.mTvMyPriceSum = null;
    target.mEtMyPriceDescription = null;
    target.mTvDescription = null;
  }
}
