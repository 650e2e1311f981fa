package com.elveren.ogxapp.common.bean;

/**
 * Element type of the listDebtapplys lists kept by the photo-upload screens. Those lists are never
 * filled or read, so it has no fields.
 */
public class DebtapplyDealEditBean {
}
