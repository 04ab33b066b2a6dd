package com.zalralio.main.s3;

import app.s3.model.S3ClientBuilder;

import kotlin.jvm.functions.Function1;

import app.s3.model2.SsoTokenFields;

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
        switch (this.selector) {
            case 0:
                return AwsS3.configureS3Client(this.config, (S3ClientBuilder) object);
            default:
                return AwsS3.configureStaticCredentials(this.config, (SsoTokenFields) object);
        }
    }
}
