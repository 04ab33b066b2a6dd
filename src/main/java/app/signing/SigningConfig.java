/*
 * Signing options with fixed defaults: SigV4 mode, signing via request headers, chunked and
 * trailer support on, no digest, and a zero-capacity buffer. Only region, signingMode and
 * credentials can change after construction, and region and credentials start null.
 */
package app.signing;

import app.track.Adapter;
import app.track.DigestMode;
import app.track.HeaderMode;
import app.track.SigningMode;

public final class SigningConfig {
    public String region;
    public SigningMode signingMode;
    public final boolean chunkedEnabled;
    public final boolean trailerEnabled;
    public final HeaderMode headerMode;
    public final DigestMode digestMode;
    public Adapter credentials;
    public final Capacity buffer;

    public SigningConfig() {
        this.headerMode = HeaderMode.HTTP_REQUEST_VIA_HEADERS;
        this.signingMode = SigningMode.SIGV4;
        this.chunkedEnabled = true;
        this.trailerEnabled = true;
        this.digestMode = DigestMode.NONE;
        this.buffer = new Capacity(0);
    }
}
