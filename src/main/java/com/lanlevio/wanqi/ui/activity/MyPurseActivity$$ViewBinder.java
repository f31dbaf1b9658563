/*
 * Wires MyPurseActivity's wallet screen. bind looks up the title and five amount or status text
 * views in source and stores them on the target. It then attaches debounced click handlers to six
 * views. Back, payment detail and withdraw each call their own method, while three rows call
 * toFunctionPage. unbind clears the six field references.
 */
package com.lanlevio.wanqi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlevio.wanqi.R;

/**
 * ButterKnife binder for MyPurseActivity, run by ButterKnife.bind(this) in initView.
 */
public class MyPurseActivity$$ViewBinder<T extends MyPurseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is absent, naming the field, so bind must run after the
    // content view is set.
    view = finder.findRequiredView(source, R.id.tv_available_balance, "field 'mTvAvailableBalance'");
    target.mTvAvailableBalance = finder.castView(view, R.id.tv_available_balance, "field 'mTvAvailableBalance'");
    view = finder.findRequiredView(source, R.id.tv_public_title, "field 'mTvPublicTitle'");
    target.mTvPublicTitle = finder.castView(view, R.id.tv_public_title, "field 'mTvPublicTitle'");
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'mTvTotalMoney'");
    target.mTvTotalMoney = finder.castView(view, R.id.tv_total_money, "field 'mTvTotalMoney'");
    // tv_withdraw_money is only a field; the withdraw row further down carries the click.
    view = finder.findRequiredView(source, R.id.tv_withdraw_money, "field 'mTvWithdrawMoney'");
    target.mTvWithdrawMoney = finder.castView(view, R.id.tv_withdraw_money, "field 'mTvWithdrawMoney'");
    view = finder.findRequiredView(source, R.id.tv_ensure_money, "field 'mTvEnsureMoney'");
    target.mTvEnsureMoney = finder.castView(view, R.id.tv_ensure_money, "field 'mTvEnsureMoney'");
    view = finder.findRequiredView(source, R.id.tv_payment_psd, "field 'mTvPaymentPsd'");
    target.mTvPaymentPsd = finder.castView(view, R.id.tv_payment_psd, "field 'mTvPaymentPsd'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'toBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toBack();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_pay_detail, "method 'toPayDetail'");
    // Debounced like every handler here: a second tap before the next frame is dropped, so a
    // double tap calls toPayDetail once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toPayDetail();
        }
      });
    // This row calls toWithdrawCash; the separate withdraw-account row below goes through
    // toFunctionPage instead.
    view = finder.findRequiredView(source, R.id.rl_withdraw_cash, "method 'toWithdrawCash'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toWithdrawCash();
        }
      });
    // The three remaining rows share toFunctionPage, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.rl_withdraw_cash_account, "method 'toFunctionPage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Passes p0, the clicked view, so the target can read its id; the other handlers take no
          // argument.
          target.toFunctionPage(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_payment_password, "method 'toFunctionPage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toFunctionPage(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_sincerity_bond, "method 'toFunctionPage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toFunctionPage(p0);
        }
      });
  }

  /**
   * The six listeners stay attached to their views; only fields are nulled.
   */
  @Override public void unbind(T target) {
    target.mTvAvailableBalance = null;
    target.mTvPublicTitle = null;
    target.mTvTotalMoney = null;
    target.mTvWithdrawMoney = null;
    target.mTvEnsureMoney = null;
    target.mTvPaymentPsd = null;
  }
}
