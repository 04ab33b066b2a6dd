/*
 * Read access to both fields, shared by AppPrefs and its Builder; has methods report presence.
 */
package com.zalralio.main.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface AppPrefsOrBuilder extends
        MessageLiteOrBuilder {

    boolean hasAppSettings();

    AppSettings getAppSettings();

    boolean hasVipInfo();

    VipInfo getVipInfo();
}
