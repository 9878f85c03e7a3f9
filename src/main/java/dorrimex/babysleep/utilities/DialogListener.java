/*
 * Callback contract for reporting a dialog item selection or a press of one of three buttons.
 */
package dorrimex.babysleep.utilities;

public interface DialogListener {

    public void onItemClicked(Object value, int param);

    public void onPositiveButtonClicked(String param);

    public void onNegativeButtonClicked(String param);

    public void onNeutralButtonClicked(String param);
}
