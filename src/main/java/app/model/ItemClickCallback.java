/*
 * Single-method callback that receives the adapter position of a row.
 */
package app.model;

/**
 * Action of a swipe button, given the adapter position of the swiped row.
 */
public interface ItemClickCallback {
    void onItemAction(int position);
}
