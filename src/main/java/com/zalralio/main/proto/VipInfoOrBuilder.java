package com.zalralio.main.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface VipInfoOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     *vip有效标识
     * </pre>
     */
    boolean getVipState();

    /**
     * <pre>
     *vip过期时间
     * </pre>
     */
    String getVipFailureTimeText();

    /**
     * <pre>
     *vip过期时间
     * </pre>
     */
    ByteString
    getVipFailureTimeTextBytes();

    /**
     * <pre>
     *金币
     * </pre>
     */
    int getCoins();
}
