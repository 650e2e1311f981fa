package com.elveren.ogxapp.common.bean.ogx;

/**
 * Answer of my/balanceTixian.ajax (withdrawal deposit paid by the team). No screen reads it, so
 * it declares no fields.
 */
public class BalanceTixianBean {
}
