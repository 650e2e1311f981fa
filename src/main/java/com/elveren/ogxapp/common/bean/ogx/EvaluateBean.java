package com.elveren.ogxapp.common.bean.ogx;

/**
 * Answer of my/getAllEvaluateOptionByLevel.ajax. No screen reads it, so it declares no fields.
 */
public class EvaluateBean {
}
