package com.zalralio.main.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code com.zalralio.main.proto.AppSettings}
 */
public final class AppSettings extends
        GeneratedMessageLite<AppSettings, AppSettings.Builder> implements
        AppSettingsOrBuilder {
    private AppSettings() {
        language_ = "";
    }

    public static final int LANGUAGE_FIELD_NUMBER = 1;
    private String language_;

    /**
     * <pre>
     *language id of the app's UI
     * </pre>
     */
    @Override
    public String getLanguage() {
        return language_;
    }

    /**
     * <pre>
     *language id of the app's UI
     * </pre>
     */
    @Override
    public ByteString
    getLanguageBytes() {
        return ByteString.copyFromUtf8(language_);
    }

    /**
     * <pre>
     *language id of the app's UI
     * </pre>
     */
    private void setLanguage(
            String value) {
        value.getClass();

        language_ = value;
    }

    /**
     * <pre>
     *language id of the app's UI
     * </pre>
     */
    private void clearLanguage() {

        language_ = getDefaultInstance().getLanguage();
    }

    /**
     * <pre>
     *language id of the app's UI
     * </pre>
     */
    private void setLanguageBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        language_ = value.toStringUtf8();

    }

    public static final int SENDVERIFICATIONCODETIME_FIELD_NUMBER = 2;
    private long sendVerificationCodeTime_;

    /**
     * <pre>
     *when a verification code was last sent
     * </pre>
     */
    @Override
    public long getSendVerificationCodeTime() {
        return sendVerificationCodeTime_;
    }

    /**
     * <pre>
     *when a verification code was last sent
     * </pre>
     */
    private void setSendVerificationCodeTime(long value) {

        sendVerificationCodeTime_ = value;
    }

    /**
     * <pre>
     *when a verification code was last sent
     * </pre>
     */
    private void clearSendVerificationCodeTime() {

        sendVerificationCodeTime_ = 0L;
    }

    public static AppSettings parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(AppSettings prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.zalralio.main.proto.AppSettings}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    AppSettings, Builder> implements
            AppSettingsOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         *language id of the app's UI
         * </pre>
         */
        @Override
        public String getLanguage() {
            return instance.getLanguage();
        }

        /**
         * <pre>
         *language id of the app's UI
         * </pre>
         */
        @Override
        public ByteString
        getLanguageBytes() {
            return instance.getLanguageBytes();
        }

        /**
         * <pre>
         *language id of the app's UI
         * </pre>
         */
        public Builder setLanguage(
                String value) {
            copyOnWrite();
            instance.setLanguage(value);
            return this;
        }

        /**
         * <pre>
         *language id of the app's UI
         * </pre>
         */
        public Builder clearLanguage() {
            copyOnWrite();
            instance.clearLanguage();
            return this;
        }

        /**
         * <pre>
         *language id of the app's UI
         * </pre>
         */
        public Builder setLanguageBytes(
                ByteString value) {
            copyOnWrite();
            instance.setLanguageBytes(value);
            return this;
        }

        /**
         * <pre>
         *when a verification code was last sent
         * </pre>
         */
        @Override
        public long getSendVerificationCodeTime() {
            return instance.getSendVerificationCodeTime();
        }

        /**
         * <pre>
         *when a verification code was last sent
         * </pre>
         */
        public Builder setSendVerificationCodeTime(long value) {
            copyOnWrite();
            instance.setSendVerificationCodeTime(value);
            return this;
        }

        /**
         * <pre>
         *when a verification code was last sent
         * </pre>
         */
        public Builder clearSendVerificationCodeTime() {
            copyOnWrite();
            instance.clearSendVerificationCodeTime();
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
                return new AppSettings();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "language_",
                        "sendVerificationCodeTime_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
                                "\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<AppSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (AppSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<AppSettings>(DEFAULT_INSTANCE);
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


    private static final AppSettings DEFAULT_INSTANCE;

    static {
        AppSettings defaultInstance = new AppSettings();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                AppSettings.class, defaultInstance);
    }

    public static AppSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AppSettings> PARSER;

    public static com.google.protobuf.Parser<AppSettings> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
