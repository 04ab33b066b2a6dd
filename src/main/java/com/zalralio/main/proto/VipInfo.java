package com.zalralio.main.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code com.zalralio.main.proto.VipInfo}
 */
public final class VipInfo extends
        GeneratedMessageLite<VipInfo, VipInfo.Builder> implements
        VipInfoOrBuilder {
    private VipInfo() {
        vipFailureTimeText_ = "";
    }

    public static final int VIPSTATE_FIELD_NUMBER = 1;
    private boolean vipState_;

    /**
     * <pre>
     *vip有效标识
     * </pre>
     */
    @Override
    public boolean getVipState() {
        return vipState_;
    }

    /**
     * <pre>
     *vip有效标识
     * </pre>
     */
    private void setVipState(boolean value) {

        vipState_ = value;
    }

    /**
     * <pre>
     *vip有效标识
     * </pre>
     */
    private void clearVipState() {

        vipState_ = false;
    }

    public static final int VIPFAILURETIMETEXT_FIELD_NUMBER = 2;
    private String vipFailureTimeText_;

    /**
     * <pre>
     *vip过期时间
     * </pre>
     */
    @Override
    public String getVipFailureTimeText() {
        return vipFailureTimeText_;
    }

    /**
     * <pre>
     *vip过期时间
     * </pre>
     */
    @Override
    public ByteString
    getVipFailureTimeTextBytes() {
        return ByteString.copyFromUtf8(vipFailureTimeText_);
    }

    /**
     * <pre>
     *vip过期时间
     * </pre>
     */
    private void setVipFailureTimeText(
            String value) {
        value.getClass();

        vipFailureTimeText_ = value;
    }

    /**
     * <pre>
     *vip过期时间
     * </pre>
     */
    private void clearVipFailureTimeText() {

        vipFailureTimeText_ = getDefaultInstance().getVipFailureTimeText();
    }

    /**
     * <pre>
     *vip过期时间
     * </pre>
     */
    private void setVipFailureTimeTextBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        vipFailureTimeText_ = value.toStringUtf8();

    }

    public static final int COINS_FIELD_NUMBER = 3;
    private int coins_;

    /**
     * <pre>
     *金币
     * </pre>
     */
    @Override
    public int getCoins() {
        return coins_;
    }

    /**
     * <pre>
     *金币
     * </pre>
     */
    private void setCoins(int value) {

        coins_ = value;
    }

    /**
     * <pre>
     *金币
     * </pre>
     */
    private void clearCoins() {

        coins_ = 0;
    }

    public static VipInfo parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VipInfo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VipInfo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VipInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VipInfo parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VipInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VipInfo parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static VipInfo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VipInfo parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static VipInfo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VipInfo parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static VipInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }


    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(VipInfo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.zalralio.main.proto.VipInfo}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    VipInfo, Builder> implements
            VipInfoOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         *vip有效标识
         * </pre>
         */
        @Override
        public boolean getVipState() {
            return instance.getVipState();
        }

        /**
         * <pre>
         *vip有效标识
         * </pre>
         */
        public Builder setVipState(boolean value) {
            copyOnWrite();
            instance.setVipState(value);
            return this;
        }

        /**
         * <pre>
         *vip有效标识
         * </pre>
         */
        public Builder clearVipState() {
            copyOnWrite();
            instance.clearVipState();
            return this;
        }

        /**
         * <pre>
         *vip过期时间
         * </pre>
         */
        @Override
        public String getVipFailureTimeText() {
            return instance.getVipFailureTimeText();
        }

        /**
         * <pre>
         *vip过期时间
         * </pre>
         */
        @Override
        public ByteString
        getVipFailureTimeTextBytes() {
            return instance.getVipFailureTimeTextBytes();
        }

        /**
         * <pre>
         *vip过期时间
         * </pre>
         */
        public Builder setVipFailureTimeText(
                String value) {
            copyOnWrite();
            instance.setVipFailureTimeText(value);
            return this;
        }

        /**
         * <pre>
         *vip过期时间
         * </pre>
         */
        public Builder clearVipFailureTimeText() {
            copyOnWrite();
            instance.clearVipFailureTimeText();
            return this;
        }

        /**
         * <pre>
         *vip过期时间
         * </pre>
         */
        public Builder setVipFailureTimeTextBytes(
                ByteString value) {
            copyOnWrite();
            instance.setVipFailureTimeTextBytes(value);
            return this;
        }

        /**
         * <pre>
         *金币
         * </pre>
         */
        @Override
        public int getCoins() {
            return instance.getCoins();
        }

        /**
         * <pre>
         *金币
         * </pre>
         */
        public Builder setCoins(int value) {
            copyOnWrite();
            instance.setCoins(value);
            return this;
        }

        /**
         * <pre>
         *金币
         * </pre>
         */
        public Builder clearCoins() {
            copyOnWrite();
            instance.clearCoins();
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new VipInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "vipState_",
                        "vipFailureTimeText_",
                        "coins_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0007\u0002" +
                                "\u0208\u0003\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<VipInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (VipInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<VipInfo>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final VipInfo DEFAULT_INSTANCE;

    static {
        VipInfo defaultInstance = new VipInfo();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                VipInfo.class, defaultInstance);
    }

    public static VipInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<VipInfo> PARSER;

    public static com.google.protobuf.Parser<VipInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
