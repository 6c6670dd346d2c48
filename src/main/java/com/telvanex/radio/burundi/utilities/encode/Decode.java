package com.telvanex.radio.burundi.utilities.encode;

/**
 * Holds only a static call; a null argument comes back as null.
 */
public final class Decode {
    /**
     * Returns what it is given: nothing is decoded in this build.
     */
    public static String decode(String value) {
        return value;
    }
}
