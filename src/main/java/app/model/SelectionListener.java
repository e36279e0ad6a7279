/*
 * Callback that receives an EventResult when a selection is made.
 */
package app.model;

public interface SelectionListener
{
    void onSelected(final EventResult result);
}
