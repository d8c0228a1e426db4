/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.peltabex.livelibrary.model.bean;

public class PrivateLetterDetail {
}
