/*
 * Routes one result object to a handler for the stored MainActivity, picked by kind. Kind 0 takes
 * a ConfigBean to show the config, and kind 1 takes an InChineseMainland value from the IP check.
 * Any other kind takes a VersionBean. The activity goes in as first argument so the static
 * handlers act on it.
 */
package com.zalralio.main.activity;

import com.zalralio.main.bean.ConfigBean;
import com.zalralio.main.bean.InChineseMainland;
import com.zalralio.main.bean.VersionBean;

import kotlin.jvm.functions.Function1;

public final class ConfigCheckFunction1 implements Function1 {
    public final int kind;
    public final MainActivity activity;

    public ConfigCheckFunction1(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                return MainActivity$checkConfig$1.showConfig(this.activity, (ConfigBean) p0);
            case 1:
                return MainActivity$checkIpInfo$1.onIpInfoReceived(this.activity, (InChineseMainland) p0);
            default:
                return MainActivity.onVersionReceived(this.activity, (VersionBean) p0);
        }
    }
}
