package com.lanlalor.xiubo.activity;

import com.lanlalor.xiubo.adapter.HnChooseProvinceListAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * This is a stateless singleton passed to LazyKt.lazy. invoke runs once, on first getValue.
 */
public final class AdapterFactory extends Lambda<HnChooseProvinceListAdapter> implements Function0<HnChooseProvinceListAdapter> {
	public static final AdapterFactory INSTANCE = new AdapterFactory();

	@Override
	public final HnChooseProvinceListAdapter invoke() {
		return new HnChooseProvinceListAdapter();
	}

	public AdapterFactory() {
		// 0 is the lambda arity, because invoke takes no arguments.
		super(0);
	}


}
