/*
 * Request body of uploadPayOrder, sent with the token header: platform, device, session and
 * channel ids together with the orders to upload.
 */
package com.lorriria.sdk.bean;

import java.util.ArrayList;

public class GooglePayUploadOrderBean {
    private String platformId;
    private String imei;
    private String sessionId;
    private String clid;
    /**
     * The list is kept as passed, not copied, so later changes to it show in the request.
     */
    private ArrayList<OrderBean> orderBeans;

    public GooglePayUploadOrderBean(String platformId, String imei, String sessionId, String clid, ArrayList<OrderBean> orderBeans) {
        this.platformId = platformId;
        this.imei = imei;
        this.sessionId = sessionId;
        this.clid = clid;
        this.orderBeans = orderBeans;
    }
}
