/*
 * Declares no fields or methods, so an instance carries nothing.
 */
package com.peltabex.livelibrary.model;

public class GuardNoticeBean {
}
