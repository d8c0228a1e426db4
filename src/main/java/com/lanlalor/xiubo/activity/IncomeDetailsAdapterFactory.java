/*
 * Supplies HnIncomeDetailsAdapter instances through Kotlin's Function0 interface. INSTANCE is a
 * shared factory, and each call to invoke returns a fresh adapter.
 */
package com.lanlalor.xiubo.activity;

import com.lanlalor.xiubo.adapter.HnIncomeDetailsAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument factory handed to LazyKt.lazy. Each invoke builds a new adapter.
 */
public final class IncomeDetailsAdapterFactory extends Lambda<HnIncomeDetailsAdapter> implements Function0<HnIncomeDetailsAdapter> {
    public static final IncomeDetailsAdapterFactory INSTANCE = new IncomeDetailsAdapterFactory();

    public IncomeDetailsAdapterFactory() {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
    }

    @Override
    public final HnIncomeDetailsAdapter invoke() {
        return new HnIncomeDetailsAdapter();
    }
}
