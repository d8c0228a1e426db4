package com.lanlalor.xiubo.model;

/**
 * 工会列表刷新数据
 */
public class UnionEvent {
}
