/*
 * An immutable snapshot of the settings gathered by SessionBuilder, created by its build method.
 * The constructor copies each builder field and fills defaults where the builder left null:
 * credentials, client mode, runtime services and the two boolean flags. Assignment order matters
 * because some defaults read fields set earlier in the constructor.
 */
package app.session;

import app.animation.ByteStrings;
import app.auth.CredentialsSource;
import app.client.ClientMode;
import app.client.ClientModes;
import app.client.ClientSettings;
import app.client.EngineAware;
import app.credentials.ChainedCredentials;
import app.metrics.MetricsHelper;
import app.net.SdkAdapter;
import app.net.SmithyConnection;
import app.policy.StandardPolicy;
import app.result.ErrorResult2;
import app.runtime.SdkSupport;
import app.support.ItemSet;
import coroutine.runtime.RuntimeServices;

import java.util.ArrayList;
import java.util.List;

public final class Session implements ClientSettings, EngineAware {
    public final ByteStrings sessionId;
    public final String loggedInAt;
    public final ErrorResult2 tags;
    public final ClientMode adapter;
    public final String userAgent;
    public final CredentialsSource credentials;
    public final List items;
    public final boolean accelerate;
    public final ItemSet appVersion;
    public final String collectedAt;
    public final List previousVersions;
    public final ArrayList keyExchanges;
    public final RuntimeServices services;
    public final StandardPolicy context;
    public final SdkAdapter initialLoginType;
    public final SdkAdapter currentLoginType;
    public final boolean dualStack;

    public Session(SessionBuilder sessionBuilder) {
        this.initialLoginType = sessionBuilder.headerBuilder.createSnapshot();
        this.currentLoginType = (SdkAdapter) sessionBuilder.cacheBuilder.build();
        this.userAgent = sessionBuilder.version;
        this.collectedAt = sessionBuilder.name;
        this.items = sessionBuilder.items;
        this.previousVersions = sessionBuilder.defaults;
        CredentialsSource credentials = sessionBuilder.credentials;
        // Needs initialLoginType and collectedAt already assigned. When no credentials were given,
        // a ChainedCredentials is built from the snapshot's delegate connection and the profile
        // name, then wrapped by MetricsHelper.
        this.credentials = credentials == null ? MetricsHelper.wrap(new ChainedCredentials((SmithyConnection) this.initialLoginType.delegate, this.collectedAt)) : credentials;
        this.sessionId = new ByteStrings(4);
        this.tags = sessionBuilder.endpoint;
        this.keyExchanges = sessionBuilder.interceptors;
        ClientMode mode = sessionBuilder.signer;
        this.adapter = mode == null ? ClientModes.DEFAULT : mode;
        this.context = StandardPolicy.DEFAULT;
        RuntimeServices runtimeServices = sessionBuilder.bodyHandler;
        // Without services from the builder, the current context is looked up with
        // RuntimeServices.DEFAULT passed in.
        this.services = runtimeServices == null ? SdkSupport.getCurrentContext(RuntimeServices.DEFAULT) : runtimeServices;
        Boolean dualStackFlag = sessionBuilder.secureFlag;
        // A null flag counts as false, so an unset dual-stack or accelerate setting is off.
        this.dualStack = dualStackFlag != null ? dualStackFlag.booleanValue() : false;
        Boolean accelerateFlag = sessionBuilder.enabledFlag;
        this.accelerate = accelerateFlag != null ? accelerateFlag.booleanValue() : false;
        this.loggedInAt = sessionBuilder.token;
        // Must come after the items assignment, because the ItemSet is built from this.items with
        // 0 as its second argument.
        this.appVersion = new ItemSet(this.items, 0);
    }
}
