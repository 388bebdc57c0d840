package com.mapbox.mapboxsdk.style.layers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Mapbox Maps SDK for Android (renderer, not runnable on a desktop JVM):
 * a layer by its id, drawing the source of the given id, with the properties set on it.
 */
public abstract class Layer {

    private final String id;

    private final String sourceId;

    private final Map<String, PropertyValue<?>> properties = new LinkedHashMap<>();

    protected Layer(String id, String sourceId) {
        this.id = id;
        this.sourceId = sourceId;
    }

    public String getId() {
        return id;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setProperties(PropertyValue<?>... values) {
        for (PropertyValue<?> value : values) {
            properties.put(value.name, value);
        }
    }

    public PropertyValue<?> getProperty(String name) {
        return properties.get(name);
    }

    public PropertyValue<String> getVisibility() {
        @SuppressWarnings("unchecked")
        PropertyValue<String> visibility = (PropertyValue<String>) properties.get("visibility");
        return visibility != null ? visibility : new PropertyValue<>("visibility", Property.VISIBLE);
    }
}
