/*
 * Plain mutable holder for three token strings; nothing validates them.
 */
package app.s3.model2;

public final class SsoTokenFields {
    public String refreshToken;
    public String accessToken;
    public String clientId;
}
