/*
 * Empty response model; it adds no payload and carries only what BaseResponseModel declares.
 */
package com.lanlalor.xiubo.model;

import com.hn.library.http.BaseResponseModel;

public class HnUserExitMode  extends BaseResponseModel {
}
