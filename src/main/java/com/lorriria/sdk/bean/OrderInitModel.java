/*
 * Answer type of orderInit and orderInitRN: a ModoBaseJson with untyped data.
 */
package com.lorriria.sdk.bean;

public class OrderInitModel extends ModoBaseJson<Object> {
}
