package app.model;

/**
 * Target of a BlurTask: the blurred bitmap is handed to it on the main looper.
 */
public interface BlurCallback {
}
