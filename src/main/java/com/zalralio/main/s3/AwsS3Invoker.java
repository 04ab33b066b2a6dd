/*
 * Wraps AWS S3 setup as one Kotlin one-argument function, where the selector fixed at construction
 * decides which builder the argument is cast to before the stored config is applied.
 */
package com.zalralio.main.s3;

import aws.sdk.kotlin.services.s3.S3Client;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider;

public final class AwsS3Invoker implements Function1 {

    public final int selector;
    public final AwsConfig config;

    public AwsS3Invoker(final AwsConfig config, final int selector) {
        super();
        this.selector = selector;
        this.config = config;
    }

    @Override
    public final Object invoke(final Object object) {
        // Selector 0 casts to an S3 client config builder, and any other value casts to a static
        // credentials builder.
        switch (this.selector) {
            case 0:
                AwsS3.configureS3Client(this.config, (S3Client.Config.Builder) object);
                break;
            default:
                AwsS3.configureStaticCredentials(this.config, (StaticCredentialsProvider.Builder) object);
        }
        return Unit.INSTANCE;
    }
}
