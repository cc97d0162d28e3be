package com.galviza.jalrevo.core.bean;

/**
 * One state (region) of the state picker. The picker shows toString(), which is the state name.
 */
public class State {

    public String stateName;
    public String stateCode;

    @Override
    public String toString() {
        // An empty entry (no name) shows as an empty row.
        return stateName == null ? "" : stateName;
    }
}
