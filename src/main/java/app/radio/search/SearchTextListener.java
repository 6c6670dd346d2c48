/*
 * Hooks for a search box's text changes and submits, each returning a boolean.
 */
package app.radio.search;

public interface SearchTextListener {
    boolean filterRadios(String text);

    boolean onQuerySubmit();
}
