/*
 * Pairs a guard level model with a guard power model in one holder; the constructor sets both,
 * setters replace either, and neither is checked for null.
 */
package com.peltabex.livelibrary.model;

public class AllGuardModel {
    public GuardLevelMode levelMode;
    public GuardPowerModel powerModel;

    public AllGuardModel(GuardLevelMode levelMode, GuardPowerModel powerModel) {
        this.levelMode = levelMode;
        this.powerModel = powerModel;
    }

    public GuardLevelMode getLevelMode() {
        return levelMode;
    }

    public void setLevelMode(GuardLevelMode levelMode) {
        this.levelMode = levelMode;
    }

    public GuardPowerModel getPowerModel() {
        return powerModel;
    }

    public void setPowerModel(GuardPowerModel powerModel) {
        this.powerModel = powerModel;
    }
}
