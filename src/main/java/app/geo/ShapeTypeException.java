/*
 * Checked exception with no state of its own, so callers can catch it through AppException.
 */
package app.geo;

public final class ShapeTypeException extends AppException {
}
