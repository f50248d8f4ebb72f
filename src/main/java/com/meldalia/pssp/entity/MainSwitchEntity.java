/*
 * Carries two integer positions, both required by the only constructor and changeable later
 * through setters. The fields are package-private, so code in the same package can also read or
 * write them directly.
 */
package com.meldalia.pssp.entity;

public class MainSwitchEntity {

    int position;
    int activePosition;

    public MainSwitchEntity(int position, int activePosition) {
        this.position = position;
        this.activePosition = activePosition;
    }

    public int getActivePosition() {
        return activePosition;
    }

    public void setActivePosition(int activePosition) {
        this.activePosition = activePosition;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
