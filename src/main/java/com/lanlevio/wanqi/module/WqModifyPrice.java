package com.lanlevio.wanqi.module;

/**
 * The fees and quote of a bid that is being modified: the same answer as the winning price.
 */
public class WqModifyPrice extends WqConfirmPrice {
}
