/*
 * Host of a radio list; CategoryFragment implements hideProgress by ending its pull-to-refresh
 * spinner.
 */
package app.radio.base;

public interface RadioListHost {
    void hideProgress();
}
