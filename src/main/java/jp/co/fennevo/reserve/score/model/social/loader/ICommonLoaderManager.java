/*
 * Contract a loader calls to run its background work, optionally given an id.
 */
package jp.co.fennevo.reserve.score.model.social.loader;

public interface ICommonLoaderManager<T> {
    T handlerTaskInBackground();
    T handlerTaskInBackground(String loadId);
}
