/*
 * Turns an S3ClientBuilder into a fixed settings object. It copies the builder's values and
 * substitutes defaults wherever the builder left a field null. Unset credentials fall back to
 * s0.e_2.d, and unset mode and level settings to WHEN_SUPPORTED. Unset dualStack and accelerate
 * flags become false, and the pipeline is built last from the new registry and the builder's
 * items.
 */
package app.s3.model;

import A2.q_2;

import E0.r_2;

import P2.k;

import R0.p_2;

import coroutine.runtime.RuntimeServices;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import s0.f;
import s0.j;
import s0.n_2;

public final class S3ClientConfig implements n_2, j {
	public final r_2 defaults;
	public final r_2 options;
	public final String serviceName;
	public final String region;
	public final List items;
	public final List defaultItems;
	public final Long sizeLimit;
	public final l0.e_2 resolver;
	public final boolean disabled;
	public final boolean inactive;
	public final boolean enabled;
	public final q_2 registry;
	public final p_2 handler;
	public final f0.e_2 state;
	public final s0.a_2 policy;
	public final ArrayList entries;
	public final f credentialsProvider;
	public final t0.c modeSetting;
	public final t0.d levelSetting;
	public final Z.a_2 variant;
	public final Set features;
	public final RuntimeServices services;
	public final boolean suppressed;
	public final boolean dualStack;
	public final boolean accelerate;
	public final String profile;
	public final E.a_2 pipeline;

	/**
	 * Assignment order matters. resolver reads defaults and region, and pipeline reads registry
	 * and items, so those fields must be set first.
	 */
	public S3ClientConfig(S3ClientBuilder builder) {
		this.defaults = builder.defaultsBuilder.a();
		this.options = (r_2) builder.optionsBuilder.a();
		this.serviceName = builder.serviceName;
		this.region = builder.region;
		this.items = builder.items;
		this.defaultItems = builder.defaultItems;
		this.sizeLimit = builder.sizeLimit;
		l0.e_2 customResolver = builder.resolver;
		// Without a configured resolver, one is derived from the defaults and the region
		this.resolver = customResolver == null ? k.r(new p.c((E0.b) this.defaults.b_3, this.region)) : customResolver;
		boolean fallback = false;
		this.disabled = false;
		this.inactive = false;
		this.enabled = true;
		this.registry = new q_2(16);
		this.handler = null;
		this.state = new f0.e_2();
		this.policy = s0.b.a;
		// The builder's list is shared, not copied, so entries added through the builder later
		// also show up here.
		this.entries = builder.entries;
		f customCredentials = builder.credentialsProvider;
		this.credentialsProvider = customCredentials == null ? s0.e_2.d : customCredentials;
		t0.c customMode = builder.modeSetting;
		this.modeSetting = customMode == null ? t0.c.WHEN_SUPPORTED : customMode;
		t0.d customLevel = builder.levelSetting;
		this.levelSetting = customLevel == null ? t0.d.WHEN_SUPPORTED : customLevel;
		this.variant = Z.a_2.c_3;
		this.features = builder.features;
		this.services = I.f.m(RuntimeServices.DEFAULTS);
		this.suppressed = false;
		Boolean customDualStack = builder.dualStack;
		// A null Boolean from the builder means the setting is off. Only an explicit TRUE enables
		// it.
		this.dualStack = customDualStack != null ? customDualStack.booleanValue() : false;
		Boolean customAccelerate = builder.accelerate;
		// fallback is never reassigned, so this default is false, the same as for dualStack.
		this.accelerate = customAccelerate != null ? customAccelerate.booleanValue() : fallback;
		// No default is applied, so profile stays null when the builder never set it.
		this.profile = builder.profile;
		this.pipeline = new E.a_2(this.registry, this.items);
	}
}
