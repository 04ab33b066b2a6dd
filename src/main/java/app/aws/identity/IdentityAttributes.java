/*
 * Holds the attribute key for an identity provider name, built once from a fixed string.
 */
package app.aws.identity;

import aws.smithy.kotlin.runtime.collections.AttributeKey;

public abstract class IdentityAttributes {

    public static final AttributeKey IDENTITY_PROVIDER_NAME = new AttributeKey("aws.smithy.kotlin#IdentityProviderName");
}
