/*
 * Answer type of googleOrderInit and googleOrderInitRN: a ModoBaseJson with untyped data.
 */
package com.lorriria.sdk.bean;

public class GoogleOrderModel extends ModoBaseJson<Object> {
}
