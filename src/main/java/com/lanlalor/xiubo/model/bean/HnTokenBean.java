/*
 * An empty type whose instances carry no fields or data.
 */
package com.lanlalor.xiubo.model.bean;

public class HnTokenBean {
}
