package jp.co.fennevo.reserve.score.model.social.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

/**
 * Runs the supplied callback on a background thread and keeps the last result so it can be
 * delivered again.
 */
public class LoaderManager<T> extends AsyncTaskLoader<T> {
    public static final String TAG = LoaderManager.class.getSimpleName();

    private ICommonLoaderManager<T> mICommonLoaderManager;
    private T mResult;
    private String mLoaderId;

    public LoaderManager(final Context context) {
        super(context);
    }

    public LoaderManager(final Context context, final String loaderId) {
        super(context);
        mLoaderId = loaderId;
    }

    /**
     * Must be called before loading starts; loadInBackground uses the callback without a null
     * check.
     */
    public void setICommonLoaderManager(final ICommonLoaderManager iCommonLoaderManager) {
        mICommonLoaderManager = iCommonLoaderManager;
    }

    @Override
    public T loadInBackground() {
        // A loader built with an id passes it to the callback; otherwise the no-argument form
        // runs.
        if (mLoaderId != null) {
            return mICommonLoaderManager.handlerTaskInBackground(mLoaderId);
        } else {
            return mICommonLoaderManager.handlerTaskInBackground();
        }
    }

    @Override
    public void deliverResult(T data) {
        if (isReset()) {
            // An async query came in while the loader is reset. We
            // don't need the result.
            if (data != null) {
                onReleaseResources(data);
            }
        }

        // The result is cached even while stopped, so onStartLoading can deliver it again without
        // a new load.
        mResult = data;

        if (isStarted()) {
            // If the Loader is in a started state, have the superclass deliver the
            // results to the client.
            super.deliverResult(data);
        }

        if (data != null) {
            onReleaseResources(data);
        }
    }

    @Override
    protected void onStartLoading() {
        // A cached result is delivered at once; a new load runs only if content changed or nothing
        // is cached.
        if (mResult != null) {
            deliverResult(mResult);
        }

        if (takeContentChanged() || mResult == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        // Attempt to cancel the current load task if possible.
        cancelLoad();
    }

    @Override
    public void onCanceled(T data) {
        super.onCanceled(data);

        // At this point we can release the resources associated with 'data'
        // if needed.
        onReleaseResources(data);
    }

    @Override
    protected void onReset() {
        super.onReset();

        // Ensure the loader is stopped
        onStopLoading();

        // At this point we can release the resources associated with 'mResult'
        // if needed.
        if (mResult != null) {
            onReleaseResources(mResult);
            mResult = null;
        }
    }

    /**
     * Releasing stores the data as the cached result and frees nothing itself.
     */
    protected void onReleaseResources(T data) {
        mResult = data;
    }
}
