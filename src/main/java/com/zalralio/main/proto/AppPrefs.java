package com.zalralio.main.proto;

import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code com.zalralio.main.proto.AppPrefs}
 */
public final class AppPrefs extends
        GeneratedMessageLite<AppPrefs, AppPrefs.Builder> implements
        AppPrefsOrBuilder {
    private AppPrefs() {
    }

    public static final int APPSETTINGS_FIELD_NUMBER = 1;
    private AppSettings appSettings_;

    @Override
    public boolean hasAppSettings() {
        return appSettings_ != null;
    }

    @Override
    public AppSettings getAppSettings() {
        return appSettings_ == null ? AppSettings.getDefaultInstance() : appSettings_;
    }

    private void setAppSettings(AppSettings value) {
        value.getClass();
        appSettings_ = value;

    }

    private void mergeAppSettings(AppSettings value) {
        value.getClass();
        if (appSettings_ != null &&
                appSettings_ != AppSettings.getDefaultInstance()) {
            appSettings_ =
                    AppSettings.newBuilder(appSettings_).mergeFrom(value).buildPartial();
        } else {
            appSettings_ = value;
        }

    }

    private void clearAppSettings() {
        appSettings_ = null;

    }

    public static final int VIPINFO_FIELD_NUMBER = 2;
    private VipInfo vipInfo_;

    @Override
    public boolean hasVipInfo() {
        return vipInfo_ != null;
    }

    @Override
    public VipInfo getVipInfo() {
        return vipInfo_ == null ? VipInfo.getDefaultInstance() : vipInfo_;
    }

    private void setVipInfo(VipInfo value) {
        value.getClass();
        vipInfo_ = value;

    }

    private void mergeVipInfo(VipInfo value) {
        value.getClass();
        if (vipInfo_ != null &&
                vipInfo_ != VipInfo.getDefaultInstance()) {
            vipInfo_ =
                    VipInfo.newBuilder(vipInfo_).mergeFrom(value).buildPartial();
        } else {
            vipInfo_ = value;
        }

    }

    private void clearVipInfo() {
        vipInfo_ = null;

    }

    public static AppPrefs parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(AppPrefs prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.zalralio.main.proto.AppPrefs}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    AppPrefs, Builder> implements
            AppPrefsOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public boolean hasAppSettings() {
            return instance.hasAppSettings();
        }

        @Override
        public AppSettings getAppSettings() {
            return instance.getAppSettings();
        }

        public Builder setAppSettings(AppSettings value) {
            copyOnWrite();
            instance.setAppSettings(value);
            return this;
        }

        public Builder setAppSettings(
                AppSettings.Builder builderForValue) {
            copyOnWrite();
            instance.setAppSettings(builderForValue.build());
            return this;
        }

        public Builder mergeAppSettings(AppSettings value) {
            copyOnWrite();
            instance.mergeAppSettings(value);
            return this;
        }

        public Builder clearAppSettings() {
            copyOnWrite();
            instance.clearAppSettings();
            return this;
        }

        @Override
        public boolean hasVipInfo() {
            return instance.hasVipInfo();
        }

        @Override
        public VipInfo getVipInfo() {
            return instance.getVipInfo();
        }

        public Builder setVipInfo(VipInfo value) {
            copyOnWrite();
            instance.setVipInfo(value);
            return this;
        }

        public Builder setVipInfo(
                VipInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setVipInfo(builderForValue.build());
            return this;
        }

        public Builder mergeVipInfo(VipInfo value) {
            copyOnWrite();
            instance.mergeVipInfo(value);
            return this;
        }

        public Builder clearVipInfo() {
            copyOnWrite();
            instance.clearVipInfo();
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
                return new AppPrefs();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "appSettings_",
                        "vipInfo_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<AppPrefs> parser = PARSER;
                if (parser == null) {
                    synchronized (AppPrefs.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<AppPrefs>(DEFAULT_INSTANCE);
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


    private static final AppPrefs DEFAULT_INSTANCE;

    static {
        AppPrefs defaultInstance = new AppPrefs();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                AppPrefs.class, defaultInstance);
    }

    public static AppPrefs getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AppPrefs> PARSER;

    public static com.google.protobuf.Parser<AppPrefs> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
