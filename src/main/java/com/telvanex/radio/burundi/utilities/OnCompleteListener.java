/*
 * Callback interface with a single method that takes nothing and returns nothing.
 */
package com.telvanex.radio.burundi.utilities;

public interface OnCompleteListener {
    void onComplete();
}
