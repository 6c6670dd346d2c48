package com.telvanex.radio.burundi.models;

/**
 * One radio (or category) as the lists show it; a radio with every field empty is an ad slot.
 */
public class Radio {
    public String id = "";
    public String title = "";
    public String subtitle = "";
    public String description = "";
    public String url = "";
    public String image = "";
    public String extra = "";

    /**
     * subtitle and url are not set here and keep their empty defaults, so radios read from
     * DatabaseHandler have no stream address.
     */
    public Radio(String id, String title, String description, String image, String extra) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.image = image;
        this.extra = extra;
    }
}
