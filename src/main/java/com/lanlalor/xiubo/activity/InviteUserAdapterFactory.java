/*
 * Supplies HnInviteUserAdapter instances through Kotlin's Function0 interface. INSTANCE can be
 * shared, and each call to invoke builds a new adapter rather than reusing one.
 */
package com.lanlalor.xiubo.activity;

import com.lanlalor.xiubo.adapter.HnInviteUserAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the adapter for the lazily initialised list.
 */
public final class InviteUserAdapterFactory extends Lambda<HnInviteUserAdapter> implements Function0<HnInviteUserAdapter> {
public static final InviteUserAdapterFactory INSTANCE = new InviteUserAdapterFactory();

    public InviteUserAdapterFactory() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final HnInviteUserAdapter invoke() {
        // Returns a new adapter on every call, with no caching.
        return new HnInviteUserAdapter();
    }
}
