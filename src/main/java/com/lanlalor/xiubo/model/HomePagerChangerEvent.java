package com.lanlalor.xiubo.model;

/**
 * 首页进来tab变化
 */
public class HomePagerChangerEvent  {
}
