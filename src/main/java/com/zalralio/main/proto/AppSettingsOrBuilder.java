package com.zalralio.main.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AppSettingsOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     *language id of the app's UI
     * </pre>
     */
    String getLanguage();

    /**
     * <pre>
     *language id of the app's UI
     * </pre>
     */
    ByteString
    getLanguageBytes();

    /**
     * <pre>
     *when a verification code was last sent
     * </pre>
     */
    long getSendVerificationCodeTime();
}
