/*
 * Request body of orderInitRN: the order values that orderInit sends as form fields, gathered in
 * one constructor, with the role id sent as a header instead of a field.
 */
package com.lorriria.sdk.bean;

public class OrderInitBean {
    private String appId;
    private String rain_goodsid;
    private String rain_orderid;
    private String rain_extra;
    private String price;
    private String currency;
    /**
     * Text here, while orderInit sends amounted as a Long.
     */
    private String amounted;
    private String clid;
    private String rolename;
    private String pay_extension;
    /**
     * A primitive int, so unlike coins it cannot be null.
     */
    private int gameid;
    private String sidx;
    private Long coins;
    private String rain_goodscode;
    private String amount;
    private String goods_amount;
    private String goods_name;
    private String goods_info;
    private String sandbox;

    /**
     * Parameter order is price, currency, amounted, while orderInit's form order is price,
     * amounted, currency, so arguments must follow this constructor, not the form.
     */
    public OrderInitBean(String appId, String rain_goodsid, String rain_orderid, String rain_extra, String price, String currency, String amounted, String clid, String rolename, String pay_extension, int gameid, String sidx, Long coins, String rain_goodscode, String amount, String goods_amount, String goods_name, String goods_info, String sandbox) {
        this.appId = appId;
        this.rain_goodsid = rain_goodsid;
        this.rain_orderid = rain_orderid;
        this.rain_extra = rain_extra;
        this.price = price;
        this.currency = currency;
        this.amounted = amounted;
        this.clid = clid;
        this.rolename = rolename;
        this.pay_extension = pay_extension;
        this.gameid = gameid;
        this.sidx = sidx;
        this.coins = coins;
        this.rain_goodscode = rain_goodscode;
        this.amount = amount;
        this.goods_amount = goods_amount;
        this.goods_name = goods_name;
        this.goods_info = goods_info;
        this.sandbox = sandbox;
    }
}
