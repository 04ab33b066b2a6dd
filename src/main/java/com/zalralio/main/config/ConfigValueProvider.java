/*
 * A zero-argument supplier that returns one of 29 values picked by the which code set at
 * construction. The values include factory results, fresh collections and Gson instances, constant
 * strings, log messages about loading credentials and tokens, fields of other classes, and the
 * current log switch. Nothing is cached here, so each invoke builds or reads its value again.
 */
package com.zalralio.main.config;

import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

import com.dravorix.utils.BaseApplication;
import com.zalralio.main.db.DTDatabase;
import com.google.accompanist.drawablepainter.DrawablePainterKt;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function0;

import app.region.GridContentBuilder;

import app.s3.model2.FieldNames;
import app.s3.model2.LogKeys;

import providers.AuthConstants;
import providers.ConfirmDismissAction;
import providers.ConnectContinuation;
import providers.ProductQueryContinuation;
import providers.SelectTokenLambda;

public final class ConfigValueProvider implements Function0 {
    /**
     * Fixed selector read by invoke. Codes 0 to 27 have their own branch, and everything else
     * falls to the default.
     */
    public final int which;

    public ConfigValueProvider(int i) {
        this.which = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.which) {
            case 0:
                return CoilConfigKt.defaultConfig();
            case 1:
                return DTDatabase.createInstance();
            case 2:
                return DrawablePainterKt.a();
            case 3:
                // A new empty insertion-ordered map on every call, so callers never share one.
                return new LinkedHashMap();
            case 4:
                // true when running on Android
                boolean z;
                try {
                    // Only the class lookup matters. Success means the class is present;
                    // ClassNotFoundException means it is absent.
                    Class.forName("android.os.Build");
                    z = true;
                } catch (ClassNotFoundException e) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 5:
                // The platform path separator, so "/" on Android.
                return File.separator;
            case 6:
                return LocalSavedStateRegistryOwnerKt.a();
            case 7:
                // Codes 7 to 20 return fixed log text about credential, clock-skew and token
                // steps. Each call returns the message itself, and the caller decides when to log
                // it.
                return "refreshing credentials cache";
            case 8:
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = GridContentBuilder.updater;
                return "Error while parsing \"Date\" header from service response";
            case 9:
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2 = GridContentBuilder.updater;
                return "service did not return \"Date\" header, skipping skew calculation";
            case 10:
                return "retrieving container credentials";
            case 11:
                return "failed to obtain credentials from container metadata service";
            case 12:
                // Built by concatenation on each call from three FieldNames constants, separated
                // by "/".
                return "Attempting to load credentials from env vars " + FieldNames.credentialsName + "/" + FieldNames.configName + "/" + FieldNames.tokenName;
            case 13:
                return "Received 404 when loading profile name. This instance may not have an associated profile.";
            case 14:
                return "Attempting to load token from file using legacy format";
            case 15:
                return "token refresh failed";
            case 16:
                return "retrieving assumed credentials";
            case 17:
                return "sts refused to grant assumed role credentials";
            case 18:
                return "retrieving assumed credentials via web identity";
            case 19:
                return "sts refused to grant assumed role credentials from web identity";
            case 20:
                // Same pattern as code 12, but with names taken from LogKeys.
                return "Attempting to load credentials from system properties " + LogKeys.credentialsKey + "/" + LogKeys.configKey + "/" + LogKeys.tokenKey;
            case 21:
                // Codes 21 to 25 return the static value field of five separate classes as they
                // are when the call runs.
                return ProductQueryContinuation.value;
            case 22:
                return ConfirmDismissAction.value;
            case 23:
                return ConnectContinuation.value;
            case 24:
                return SelectTokenLambda.value;
            case 25:
                return AuthConstants.value;
            case 26:
                // A default Gson with no custom settings, new on each call.
                return new Gson();
            case 27:
                // Like code 26, but the Gson indents its JSON output.
                return new GsonBuilder().setPrettyPrinting().create();
            // Codes 28 and up, and negative codes, read BaseApplication.showLog at call time. A
            // later change to the flag shows up on the next invoke.
            default:
                BaseApplication.Companion.getClass();
                return Boolean.valueOf(BaseApplication.showLog);
        }
    }
}
