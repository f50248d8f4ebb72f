package com.meldalia.pssp.entity;

/**
 * Asks the activities tab to select the tab at position.
 */
public class F3ChoosePositionEntity {

    int position;

    public F3ChoosePositionEntity(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
