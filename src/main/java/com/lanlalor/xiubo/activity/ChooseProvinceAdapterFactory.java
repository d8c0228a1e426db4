/*
 * Builds a new HnChooseProvinceListAdapter on each invoke, as a Kotlin no-argument function;
 * INSTANCE is one shared factory.
 */
package com.lanlalor.xiubo.activity;

import com.lanlalor.xiubo.adapter.HnChooseProvinceListAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChooseProvinceAdapterFactory extends Lambda<HnChooseProvinceListAdapter> implements Function0<HnChooseProvinceListAdapter> {
	public static final ChooseProvinceAdapterFactory INSTANCE = new ChooseProvinceAdapterFactory();

	@Override
	public final HnChooseProvinceListAdapter invoke() {
		return new HnChooseProvinceListAdapter();
	}

	public ChooseProvinceAdapterFactory() {
		// Arity 0 matches Function0, whose invoke takes no arguments.
		super(0);
	}


}
