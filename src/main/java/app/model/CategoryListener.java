package app.model;

/**
 * Menu listener of an ExpButton: the fan menu casts it to the screen's own listener.
 */
public interface CategoryListener {
}
