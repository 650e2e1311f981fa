package com.elveren.ogxapp.common.bean.ogx;

/**
 * Element type of the mDatas list that ReplaceWorkerActivity declares; nothing creates or reads
 * one.
 */
public class SwipeBean {
}
