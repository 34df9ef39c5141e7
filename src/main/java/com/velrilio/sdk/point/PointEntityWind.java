/*
 * Carries one tracking event in snake_case fields; the four constructor values are fixed, while
 * the load id and options stay null until their setters are called.
 */
package com.velrilio.sdk.point;

import java.util.Map;

/**
 * One tracking point: the event, the placement and network it is about, the load it belongs to,
 * and free options.
 */
public class PointEntityWind {
    private final String category;
    private final String placement_id;
    private final int adn_id;
    private final String adn_placement_id;
    private String load_id;
    private Map<String, String> options;

    public PointEntityWind(String category, String placement_id, int adn_id, String adn_placement_id) {
        this.category = category;
        this.placement_id = placement_id;
        this.adn_id = adn_id;
        this.adn_placement_id = adn_placement_id;
    }

    public String getCategory() {
        return category;
    }

    public String getPlacement_id() {
        return placement_id;
    }

    public int getAdn_id() {
        return adn_id;
    }

    public String getAdn_placement_id() {
        return adn_placement_id;
    }

    public String getLoad_id() {
        return load_id;
    }

    /**
     * May be called more than once; the last value wins.
     */
    public void setLoad_id(String load_id) {
        this.load_id = load_id;
    }

    public Map<String, String> getOptions() {
        return options;
    }

    /**
     * Stores the given map itself, not a copy, so later changes to that map show in this point.
     */
    public void setOptions(Map<String, String> options) {
        this.options = options;
    }
}
