/*
 * Loops three drawable frames in an ImageView by reposting mRunnable on the view's message queue.
 * The constructor shows frame 0, and startAnimation schedules frame 1. Each run shows mFrameNo and
 * then calls playConstant for the next index, wrapping from the last frame to 0. The delay before
 * the last frame is 600 ms and every other delay is 400 ms, so frame 1 stays on screen 600 ms and
 * frames 0 and 2 stay 400 ms. Decoding retries once at half resolution on OutOfMemoryError.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import jp.co.fennevo.reserve.score.R;

public class SceneAnimation {
	
    /**
     * 種類：ストリーム
     */
    public static final int STREAM = 32; 
	/**
	 * 框動画のアニメーションスピード
	 */
	private static final int FOUR_HUNDRED = 400;
	/**
	 * 最終枠動画のアニメーションスピード
	 */
	private static final int SIX_HUNDRED = 600;
	/**
	 * アニメーション枠リスト
	 */
    private final int[] mFrameRess = {
    		R.drawable.load_ani_01,
    		R.drawable.load_ani_02,
    		R.drawable.load_ani_03
    };
    /**
     * アニメーションスピード
     */
    private int mDuration;
    /**
     * アニメーションイメージ
     */
	private ImageView mImageView;
	/**
	 * 現在のアニメーション枠リスト
	 */
	private int mFrameNo;
	/**
	 * 最終アニメーション枠リスト
	 */
	private int mLastFrameNo;
	
	private BitmapFactory.Options mOptions;
	
	private boolean mIsRunning = false;
	/**
	 * エラーカウント
	 */
	private int mErrorCount = 0;
	/**
	 * コンストラクタ
	 * @param pImageView ImageView
	 */
	public SceneAnimation(ImageView pImageView) {
		mDuration = FOUR_HUNDRED;
		mImageView = pImageView;		
		mLastFrameNo = mFrameRess.length - 1;
		
		mOptions = new BitmapFactory.Options();
    	// Frames decode at full resolution until an OutOfMemoryError drops this to 2.
    	mOptions.inSampleSize = 1;
    	mOptions.inDither = false;
    	mOptions.inPurgeable = true;
    	mOptions.inInputShareable = true;
    	mOptions.inTempStorage = new byte[STREAM * 1024];
		
		mImageView.setImageBitmap(
				getBitmapFromResource(mFrameRess[0]));
	}
	
	/**
	 * On OutOfMemoryError this sets inSampleSize to 2, which halves width and height, and retries
	 * once while mErrorCount is at most 1. A second failure returns null, which clears the image.
	 * inSampleSize is never set back to 1, so all later frames also decode at half resolution.
	 */
	private Bitmap getBitmapFromResource(int id) {
		Bitmap bitmap = null;
		try {
			bitmap = BitmapFactory.decodeResource(mImageView.getResources(), id, mOptions);
		} catch (OutOfMemoryError e) {
			mOptions.inSampleSize = 2;
	    	mErrorCount++;
	    	if( mErrorCount<=1 ){
	    		bitmap = getBitmapFromResource(id);
	    	}
		}
		return bitmap;
	}
	
	private Runnable mRunnable = new Runnable() {
		
		@Override
		public void run() {
			// Catches a run that still fires after stopAnimation has cleared the flag.
			if(!mIsRunning) {
				return;
			}
			// run resets mErrorCount right after its own decode, so this check only sees a count
			// of 2 left by the constructor's first-frame decode failing twice. In that case the
			// loop stops without reposting.
			if( mErrorCount>=2 ){
				return;
			}
			mImageView.setImageBitmap(
					getBitmapFromResource(mFrameRess[mFrameNo]));
			mErrorCount = 0;
			
			if(mFrameNo == mLastFrameNo) {
				playConstant(0);
			} else {
				playConstant(mFrameNo+1);
			}
			
		}
	};
	
	/**
	 * Posting a new frame happens only here, and the delay is chosen by the index about to be
	 * shown.
	 */
	private void playConstant(final int pFrameNo) {
		mFrameNo = pFrameNo;
		if(mFrameNo == mLastFrameNo) {
			mDuration = SIX_HUNDRED;
		} else {
			mDuration = FOUR_HUNDRED;
		}
		
		mImageView.postDelayed(mRunnable, mDuration);
	}
	
	/**
	 * アニメーションが始まる 
	 */
	public void startAnimation() {
		playConstant(1);
		mIsRunning = true;
	}
	
	/**
	 * アニメーションが停止する
	 */
	public void stopAnimation() {
		// Removes the pending post, so the chain ends. Calling startAnimation again restarts it
		// from frame 1.
		mImageView.removeCallbacks(mRunnable);
		mIsRunning = false;
	}
}
