/*
 * Declares no fields, so parsing yields only what BaseResponseModel holds.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;

public class HnInviteCodeBindModel extends BaseResponseModel {
}
