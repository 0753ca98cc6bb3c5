/*
 * Empty data type of the googleInit and googleInitRN answers; only the wrapper's code and message
 * carry values.
 */
package com.lorriria.sdk.bean;

public class GoogleInitModel {
}
