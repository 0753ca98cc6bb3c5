/*
 * Request body of googleOrderInitRN: the purchase receipt and version, with the order id sent as a
 * header beside it.
 */
package com.lorriria.sdk.bean;

public class GoogleOrderInitBean {
    private String receipt;
    private String version;

    public GoogleOrderInitBean(String receipt, String version) {
        this.receipt = receipt;
        this.version = version;
    }
}
