/*
 * Answer type of googlePaySuccess, googlePaySuccessRN and paySuccess, with untyped data.
 */
package com.lorriria.sdk.bean;

public class GooglePayModel extends ModoBaseJson<Object> {
}
