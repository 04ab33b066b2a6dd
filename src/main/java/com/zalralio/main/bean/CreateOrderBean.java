/*
 * Mutable holder for creating an order: the amount, channel, currency, platform order number,
 * order type and redirect URL, each reached through a plain getter and setter with no checks.
 */
package com.zalralio.main.bean;

/**
 * 创建订单
 */

public class CreateOrderBean {
    /**
     * The amount is kept as text, so no parsing or rounding happens here.
     */
    private String amount;
    private String channel_code;//支付通道标识
    private String currency;//币种
    private String order_no;//系统平台的订单号
    /**
     * Boxed Integer, so an order type that was never set stays null rather than 0.
     */
    private Integer order_type;//订单类型
    private String redirect_url;

    public CreateOrderBean() {
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getChannel_code() {
        return channel_code;
    }

    public void setChannel_code(String channel_code) {
        this.channel_code = channel_code;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public Integer getOrder_type() {
        return order_type;
    }

    public void setOrder_type(Integer order_type) {
        this.order_type = order_type;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }
}
