/*
 * Each setter fills one of five fields and none is required by the class; the bean goes as the
 * JSON body of orderHWList beside the token header, and fields never set stay null.
 */
package com.lorriria.sdk.bean;

/**
 * Request body of a Huawei order delivery.
 */
public class HuaweiBean {
    private String orderUuid;
    private String packageVersion;
    private String productId;
    private String purchaseToken;
    private String orderInfo;

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setPackageVersion(String packageVersion) {
        this.packageVersion = packageVersion;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
