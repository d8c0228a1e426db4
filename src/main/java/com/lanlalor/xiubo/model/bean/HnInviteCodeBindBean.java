/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.lanlalor.xiubo.model.bean;

public class HnInviteCodeBindBean {


}
