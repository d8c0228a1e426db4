/*
 * Wraps creation of the bank list adapter as a Kotlin Function0, so code that takes a no-argument
 * function can build a HnChooseBankListAdapter on demand.
 */
package com.lanlalor.xiubo.activity;

import com.lanlalor.xiubo.adapter.HnChooseBankListAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument factory for the lazy adapter; each call builds a fresh adapter.
 */
public final class ChooseBankAdapterFactory extends Lambda<HnChooseBankListAdapter> implements Function0<HnChooseBankListAdapter> {
    public static final ChooseBankAdapterFactory instance = new ChooseBankAdapterFactory();

    public ChooseBankAdapterFactory() {
        // Arity 0, since invoke takes no arguments.
        super(0);
    }

    @Override
    public final HnChooseBankListAdapter invoke() {
        return new HnChooseBankListAdapter();
    }
}
