package app.geo;

/**
 * 例外の共通親
 */
public abstract class AppException extends Exception {
}
