/*
 * Collects mutable S3 client settings through the short accessor methods its interfaces require.
 * build then hands the builder itself to S3ClientConfig, which reads the fields. Fields left null
 * stay null here, and defaults are applied only inside S3ClientConfig. Most setters simply
 * overwrite a field. The exception is i, which forwards its value to optionsBuilder.
 */
package app.s3.model;

import A2.h;

import C0.k;

import coroutine.runtime.RuntimeServices;
import coroutine.runtime.RuntimeServicesProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import app.s3.model2.Z_2;

import s0.f;
import s0.i;
import s0.m;

public final class S3ClientBuilder implements K.b, k, i, m, RuntimeServicesProvider {
	public String region;
	public List items;
	public Z_2 resolver;
	public f credentialsProvider;
	public t0.c modeSetting;
	public t0.d levelSetting;
	public Set features;
	public Boolean dualStack;
	public Boolean accelerate;
	public String profile;
	public final h defaultsBuilder = new h();
	public final s0.k optionsBuilder = new s0.k();
	public final String serviceName;
	public final List defaultItems;
	public final Long sizeLimit;
	public final ArrayList entries;

	public S3ClientBuilder() {
		this.serviceName = "S3";
		this.defaultItems = CollectionsKt.emptyList();
		// Fixed value that S3ClientConfig copies as is. No setter here changes it.
		this.sizeLimit = 2097152L;
		this.entries = new ArrayList<>();
	}

	@Override
	public final Boolean a() {
		return this.accelerate;
	}

	@Override
	public final void b(Boolean accelerate) {
		this.accelerate = accelerate;
	}

	/**
	 * Each call creates a new config from the current values. Later setter calls don't alter
	 * configs already built, although the entries list is shared with them by reference.
	 */
	@Override
	public final Object build() {
		return new S3ClientConfig(this);
	}

	@Override
	public final Boolean c() {
		return this.dualStack;
	}

	@Override
	public final void d(String profile) {
		this.profile = profile;
	}

	@Override
	public final List e() {
		return this.items;
	}

	@Override
	public final void f(Boolean dualStack) {
		this.dualStack = dualStack;
	}

	@Override
	public final void g(String region) {
		this.region = region;
	}

	@Override
	public final String h() {
		return this.profile;
	}

	/**
	 * Nothing is stored on this builder. The value reaches the config only through
	 * optionsBuilder.a() at build time.
	 */
	@Override
	public final void i(T0.k value) {
		this.optionsBuilder.i(value);
	}

	/**
	 * Returns null. S3ClientConfig does not read this, and derives its services from
	 * RuntimeServices.DEFAULTS instead.
	 */
	@Override
	public final RuntimeServices getServices() {
		return null;
	}

	@Override
	public final void k(List items) {
		this.items = items;
	}

	@Override
	public final void l(f credentialsProvider) {
		this.credentialsProvider = credentialsProvider;
	}

	@Override
	public final String m() {
		return this.region;
	}

	@Override
	public final f n() {
		return this.credentialsProvider;
	}
}
