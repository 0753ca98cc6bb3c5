/*
 * Answer type of uploadPayOrde: a ModoBaseJson with untyped data.
 */
package com.lorriria.sdk.bean;

public class UploadPayOrderModel extends ModoBaseJson<Object> {
}
