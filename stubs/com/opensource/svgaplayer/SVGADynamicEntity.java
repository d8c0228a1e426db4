// Stand-in for SVGAPlayer SVGADynamicEntity: texts and drawers to put into named layers.
package com.opensource.svgaplayer;

import android.graphics.Canvas;
import android.text.StaticLayout;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;

public class SVGADynamicEntity {
    public final Map<String, StaticLayout> dynamicStaticLayoutText = new HashMap<>();
    public final Map<String, Function2<Canvas, Integer, Boolean>> dynamicDrawer = new HashMap<>();

    public void setDynamicText(StaticLayout layoutText, String forKey) {
        dynamicStaticLayoutText.put(forKey, layoutText);
    }

    public void setDynamicDrawer(Function2<Canvas, Integer, Boolean> drawer, String forKey) {
        dynamicDrawer.put(forKey, drawer);
    }
}
