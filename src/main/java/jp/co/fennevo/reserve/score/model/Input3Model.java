/*
 * Keeps a snapshot of one saved round's score records and can roll the database back to it. The
 * constructor loads the snapshot from either the regular score bank (front, back and extra
 * sections) or the free score bank. Each section has a detail row, a fairway row and up to three
 * member rows, all held in the Temp fields. onRollBackScore starts a background task that deletes
 * the current records for the score. When the input-mode and history flags allow, the task then
 * re-inserts the snapshot held by the Input3Model of the current Input4SummaryActivity, with
 * listener callbacks before and after on the UI thread.
 */
package jp.co.fennevo.reserve.score.model;

import android.os.AsyncTask;

import java.io.Serializable;

import jp.co.fennevo.reserve.score.ScoreApplication;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetail;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetailMember;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFree;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFreeDetail;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFreeDetailMember;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreFairWayParent;
import jp.co.fennevo.reserve.score.model.datamodel.ScoreFriendMemberDataModel;
import jp.co.fennevo.reserve.score.presentation.view.input.done.Input4SummaryActivity;
import jp.co.fennevo.reserve.score.repository.database.DataBaseTransactionManager;
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager;
import jp.co.fennevo.reserve.score.utils.RoundType;
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils;

public class Input3Model implements Serializable{

	/**
	 * Used only in the rollback path: it deletes the temp friend members for the score and, when
	 * re-inserting, copies them back from temp.
	 */
	private ScoreFriendMemberDataModel scoreFriendMemberModel = new ScoreFriendMemberDataModel();

	/**
	 * Type-3 score bank linked to the main bank's local_id; it is looked up only when the main
	 * bank has a back_inout_type, and stays null otherwise.
	 */
	private AbstractScoreBank mScoreBankSub;
	private AbstractScoreBank mScoreBank;
	private AbstractScoreBankDetail mScoreBankDetailFrontTemp, mScoreBankDetailBackTemp, mScoreBankDetailSubTemp;
	private AbstractScoreBankDetailMember mScoreFrontMember1Temp, mScoreFrontMember2Temp, mScoreFrontMember3Temp;
	private AbstractScoreBankDetailMember mScoreBackMember1Temp, mScoreBackMember2Temp, mScoreBackMember3Temp;
	private AbstractScoreBankDetailMember mScoreSubMember1Temp, mScoreSubMember2Temp, mScoreSubMember3Temp;
	/**
	 * Shared by both modes: the regular and free loaders each fill these same three fairway
	 * fields, and the matching insert paths read them.
	 */
	private AbstractScoreFairWayParent mScoreFairWayFrontTemp, mScoreFairWayBackTemp, mScoreFairWaySubTemp;

	private AbstractScoreBankFree mScoreBankFree;
	private AbstractScoreBankFreeDetail mScoreBankFreeDetailFrontTemp, mScoreBankFreeDetailBackTemp, mScoreBankFreeDetailSubTemp;
	private AbstractScoreBankFreeDetailMember mScoreFreeFrontMember1Temp, mScoreFreeFrontMember2Temp, mScoreFreeFrontMember3Temp;
	private AbstractScoreBankFreeDetailMember mScoreFreeBackMember1Temp, mScoreFreeBackMember2Temp, mScoreFreeBackMember3Temp;
	private AbstractScoreBankFreeDetailMember mScoreFreeSubMember1Temp, mScoreFreeSubMember2Temp, mScoreFreeSubMember3Temp;

	/**
	 * Rollback re-inserts the snapshot only when this is 1 and mIsHistory is true.
	 */
	private int mInputMode;
	private boolean mIsHistory;

	/**
	 * Kept so onRollBackScore can tell whether a rollback is still pending or running.
	 */
	private RollBackScoreTask mRollBackScoreTask;
	/**
	 * Set by onRollBackScore and read by the task's callbacks, so replacing it redirects a running
	 * task's callbacks too.
	 */
	private RollBackScoreTaskListener listener;

	/**
	 * Loads the snapshot at once; a null scoreBank leaves every Temp field null, and
	 * insertScoreBank then does nothing.
	 */
	public Input3Model(AbstractScoreBank scoreBank, int mode, boolean isHistory) {
		mScoreBank = scoreBank;
		mInputMode = mode;
		mIsHistory = isHistory;
		getScoreBankInfo();
	}

	/**
	 * A null scoreBankFree skips loading, so every free Temp field stays null and
	 * insertScoreBankFree writes nothing.
	 */
	public Input3Model(AbstractScoreBankFree scoreBankFree, int mode, boolean isHistory) {
		mScoreBankFree = scoreBankFree;
		mInputMode = mode;
		mIsHistory = isHistory;
		if (scoreBankFree != null) {
			setScoreBankFreeInfo();
		}
	}

	public AbstractScoreBank getScoreBank() {
		return mScoreBank;
	}

	/**
	 * Nothing loads unless local_id is set. The front section is always read with type 1. The back
	 * section and the type-3 sub bank are read only when back_inout_type is non-null, so a bank
	 * without it has null back and sub fields.
	 */
	private void getScoreBankInfo() {
		if (mScoreBank != null) {
			if (mScoreBank.local_id != null) {
				mScoreBankDetailFrontTemp = AbstractScoreBankModel.getScoreBankDetail(mScoreBank.local_id, RoundType.FRONT, 1);
				mScoreFairWayFrontTemp = AbstractScoreBankModel.getScoreFairWay(mScoreBank.local_id, RoundType.FRONT, 1);
				setMemberFrontInfo();
				if (mScoreBank.back_inout_type != null) {
					mScoreBankDetailBackTemp = AbstractScoreBankModel.getScoreBankDetail(mScoreBank.local_id, RoundType.BACK, 1);
					mScoreFairWayBackTemp = AbstractScoreBankModel.getScoreFairWay(mScoreBank.local_id, RoundType.BACK, 1);
					setMemberBackInfo();
					mScoreBankSub = AbstractScoreBankModel.getScoreBank(mScoreBank.local_id, 3);
					if (mScoreBankSub != null) {
						setScoreBankSubInfo();
					}
				}
			}
		}
	}

	/**
	 * Member slot n is fetched only when the bank's memberN is non-null; an empty slot leaves its
	 * Temp field null, which the insert methods skip.
	 */
	private void setMemberFrontInfo() {
		if (mScoreBank.member1 != null) {
			mScoreFrontMember1Temp = AbstractScoreBankModel.getScoreBankDetailMember(mScoreBank.local_id, 1, RoundType.FRONT, 1);
		}
		if (mScoreBank.member2 != null) {
			mScoreFrontMember2Temp = AbstractScoreBankModel.getScoreBankDetailMember(mScoreBank.local_id, 2, RoundType.FRONT, 1);
		}
		if (mScoreBank.member3 != null) {
			mScoreFrontMember3Temp = AbstractScoreBankModel.getScoreBankDetailMember(mScoreBank.local_id, 3, RoundType.FRONT, 1);
		}
	}

	private void setMemberBackInfo() {
		if (mScoreBank.member1 != null) {
			mScoreBackMember1Temp = AbstractScoreBankModel.getScoreBankDetailMember(mScoreBank.local_id, 1, RoundType.BACK, 1);
		}
		if (mScoreBank.member2 != null) {
			mScoreBackMember2Temp = AbstractScoreBankModel.getScoreBankDetailMember(mScoreBank.local_id, 2, RoundType.BACK, 1);
		}
		if (mScoreBank.member3 != null) {
			mScoreBackMember3Temp = AbstractScoreBankModel.getScoreBankDetailMember(mScoreBank.local_id, 3, RoundType.BACK, 1);
		}
	}

	/**
	 * Member rows here use the main bank's local_id with RoundType.EXTRA and type 3, while
	 * setScoreBankSubInfo reads the detail and fairway rows by the sub bank's local_id.
	 */
	private void setMemberSubInfo() {
		if (mScoreBank.member1 != null) {
			mScoreSubMember1Temp = AbstractScoreBankModel.getScoreBankDetailMember(mScoreBank.local_id, 1, RoundType.EXTRA, 3);
		}
		if (mScoreBank.member2 != null) {
			mScoreSubMember2Temp = AbstractScoreBankModel.getScoreBankDetailMember(mScoreBank.local_id, 2, RoundType.EXTRA, 3);
		}
		if (mScoreBank.member3 != null) {
			mScoreSubMember3Temp = AbstractScoreBankModel.getScoreBankDetailMember(mScoreBank.local_id, 3, RoundType.EXTRA, 3);
		}
	}

	private void setScoreBankSubInfo() {
		mScoreBankDetailSubTemp = AbstractScoreBankModel.getScoreBankDetail(mScoreBankSub.local_id, RoundType.EXTRA, 3);
		mScoreFairWaySubTemp = AbstractScoreBankModel.getScoreFairWay(mScoreBankSub.local_id, RoundType.EXTRA, 3);
		setMemberSubInfo();
	}

	public AbstractScoreBank getScoreBankSub() {
		return mScoreBankSub;
	}

	public AbstractScoreBankDetail getScoreBankDetailBack() {
		return mScoreBankDetailBackTemp;
	}

	/**
	 * Detail and fairway rows are inserted without null checks; member rows only if they were
	 * loaded.
	 */
	private void insertScoreFrontInfo() {
		ScoreApplication mContext = ScoreApplication.getInstance();
		DatabaseManager.insert(mContext, mScoreBankDetailFrontTemp);
		DatabaseManager.insert(mContext, mScoreFairWayFrontTemp);
		if (mScoreFrontMember1Temp != null) {
			DatabaseManager.insert(mContext, mScoreFrontMember1Temp);
		}
		if (mScoreFrontMember2Temp != null) {
			DatabaseManager.insert(mContext, mScoreFrontMember2Temp);
		}
		if (mScoreFrontMember3Temp != null) {
			DatabaseManager.insert(mContext, mScoreFrontMember3Temp);
		}
	}

	/**
	 * A missing back detail skips the whole back section, including its fairway and members.
	 */
	private void insertScoreBackInfo() {
		ScoreApplication mContext = ScoreApplication.getInstance();
		if (mScoreBankDetailBackTemp != null) {
			DatabaseManager.insert(mContext, mScoreBankDetailBackTemp);
			DatabaseManager.insert(mContext, mScoreFairWayBackTemp);
			if (mScoreBackMember1Temp != null) {
				DatabaseManager.insert(mContext, mScoreBackMember1Temp);
			}
			if (mScoreBackMember2Temp != null) {
				DatabaseManager.insert(mContext, mScoreBackMember2Temp);
			}
			if (mScoreBackMember3Temp != null) {
				DatabaseManager.insert(mContext, mScoreBackMember3Temp);
			}
		}
	}

	/**
	 * Presence of the sub bank gates this section, and the sub bank row itself is written before
	 * its detail, fairway and members.
	 */
	private void insertScoreSubInfo() {
		ScoreApplication mContext = ScoreApplication.getInstance();
		if (mScoreBankSub != null) {
			DatabaseManager.insert(mContext, mScoreBankSub);
			DatabaseManager.insert(mContext, mScoreBankDetailSubTemp);
			DatabaseManager.insert(mContext, mScoreFairWaySubTemp);
			if (mScoreSubMember1Temp != null) {
				DatabaseManager.insert(mContext, mScoreSubMember1Temp);
			}
			if (mScoreSubMember2Temp != null) {
				DatabaseManager.insert(mContext, mScoreSubMember2Temp);
			}
			if (mScoreSubMember3Temp != null) {
				DatabaseManager.insert(mContext, mScoreSubMember3Temp);
			}
		}
	}

	/**
	 * Writes the parent bank row first, then the front, back and sub sections. The rollback task
	 * calls this on the activity's model, not on the instance running the task.
	 */
	private void insertScoreBank() {
		ScoreApplication mContext = ScoreApplication.getInstance();
		if (mScoreBank != null) {
			DatabaseManager.insert(mContext, mScoreBank);
			insertScoreFrontInfo();
			insertScoreBackInfo();
			insertScoreSubInfo();
		}
	}

	/**
	 * Unlike the regular path, all three sections are loaded without checking for a back round;
	 * each call passes 0, 1 or 2 for front, back or sub, and 5, the same value the rollback uses
	 * as the free score type.
	 */
	private void setScoreBankFreeInfo() {
		setScoreBankFreeFront();
		setScoreBankFreeBack();
		setScoreBankFreeSub();
	}

	private void setScoreBankFreeFront() {
		mScoreBankFreeDetailFrontTemp = ScoreBankFreeModel.getScoreBankFreeDetail(String.valueOf(mScoreBankFree.score_no), 0, 5);
		mScoreFairWayFrontTemp = ScoreBankFreeModel.getScoreFairwayFree(String.valueOf(mScoreBankFree.score_no), 0, 5);
		if (mScoreBankFree.member1 != null) {
			mScoreFreeFrontMember1Temp = ScoreBankFreeModel.getScoreBankFreeDetailMember(String.valueOf(mScoreBankFree.score_no), 1, 0, 5);
		}
		if (mScoreBankFree.member2 != null) {
			mScoreFreeFrontMember2Temp = ScoreBankFreeModel.getScoreBankFreeDetailMember(String.valueOf(mScoreBankFree.score_no), 2, 0, 5);
		}
		if (mScoreBankFree.member3 != null) {
			mScoreFreeFrontMember3Temp = ScoreBankFreeModel.getScoreBankFreeDetailMember(String.valueOf(mScoreBankFree.score_no), 3, 0, 5);
		}
	}

	private void setScoreBankFreeBack() {
		mScoreBankFreeDetailBackTemp = ScoreBankFreeModel.getScoreBankFreeDetail(String.valueOf(mScoreBankFree.score_no), 1, 5);
		mScoreFairWayBackTemp = ScoreBankFreeModel.getScoreFairwayFree(String.valueOf(mScoreBankFree.score_no), 1, 5);
		if (mScoreBankFree.member1 != null) {
			mScoreFreeBackMember1Temp = ScoreBankFreeModel.getScoreBankFreeDetailMember(String.valueOf(mScoreBankFree.score_no), 1, 1, 5);
		}
		if (mScoreBankFree.member2 != null) {
			mScoreFreeBackMember2Temp = ScoreBankFreeModel.getScoreBankFreeDetailMember(String.valueOf(mScoreBankFree.score_no), 2, 1, 5);
		}
		if (mScoreBankFree.member3 != null) {
			mScoreFreeBackMember3Temp = ScoreBankFreeModel.getScoreBankFreeDetailMember(String.valueOf(mScoreBankFree.score_no), 3, 1, 5);
		}
	}

	private void setScoreBankFreeSub() {
		mScoreBankFreeDetailSubTemp = ScoreBankFreeModel.getScoreBankFreeDetail(String.valueOf(mScoreBankFree.score_no), 2, 5);
		mScoreFairWaySubTemp = ScoreBankFreeModel.getScoreFairwayFree(String.valueOf(mScoreBankFree.score_no), 2, 5);
		if (mScoreBankFree.member1 != null) {
			mScoreFreeSubMember1Temp = ScoreBankFreeModel.getScoreBankFreeDetailMember(String.valueOf(mScoreBankFree.score_no), 1, 2, 5);
		}
		if (mScoreBankFree.member2 != null) {
			mScoreFreeSubMember2Temp = ScoreBankFreeModel.getScoreBankFreeDetailMember(String.valueOf(mScoreBankFree.score_no), 2, 2, 5);
		}
		if (mScoreBankFree.member3 != null) {
			mScoreFreeSubMember3Temp = ScoreBankFreeModel.getScoreBankFreeDetailMember(String.valueOf(mScoreBankFree.score_no), 3, 2, 5);
		}
	}

	/**
	 * Detail and fairway go in unconditionally, members only when their slot was loaded.
	 */
	private void insertScoreFreeFrontInfo() {
		ScoreApplication mContext = ScoreApplication.getInstance();
		DatabaseManager.insert(mContext, mScoreBankFreeDetailFrontTemp);
		DatabaseManager.insert(mContext, mScoreFairWayFrontTemp);
		if (mScoreFreeFrontMember1Temp != null) {
			DatabaseManager.insert(mContext, mScoreFreeFrontMember1Temp);
		}
		if (mScoreFreeFrontMember2Temp != null) {
			DatabaseManager.insert(mContext, mScoreFreeFrontMember2Temp);
		}
		if (mScoreFreeFrontMember3Temp != null) {
			DatabaseManager.insert(mContext, mScoreFreeFrontMember3Temp);
		}
	}

	/**
	 * Skipped entirely when no back detail was found.
	 */
	private void insertScoreFreeBackInfo() {
		ScoreApplication mContext = ScoreApplication.getInstance();
		if (mScoreBankFreeDetailBackTemp != null) {
			DatabaseManager.insert(mContext, mScoreBankFreeDetailBackTemp);
			DatabaseManager.insert(mContext, mScoreFairWayBackTemp);
			if (mScoreFreeBackMember1Temp != null) {
				DatabaseManager.insert(mContext, mScoreFreeBackMember1Temp);
			}
			if (mScoreFreeBackMember2Temp != null) {
				DatabaseManager.insert(mContext, mScoreFreeBackMember2Temp);
			}
			if (mScoreFreeBackMember3Temp != null) {
				DatabaseManager.insert(mContext, mScoreFreeBackMember3Temp);
			}
		}
	}

	/**
	 * Gated on the sub detail row, not on a separate sub bank as in the regular path.
	 */
	private void insertScoreFreeSubInfo() {
		ScoreApplication mContext = ScoreApplication.getInstance();
		if (mScoreBankFreeDetailSubTemp != null) {
			DatabaseManager.insert(mContext, mScoreBankFreeDetailSubTemp);
			DatabaseManager.insert(mContext, mScoreFairWaySubTemp);
			if (mScoreFreeSubMember1Temp != null) {
				DatabaseManager.insert(mContext, mScoreFreeSubMember1Temp);
			}
			if (mScoreFreeSubMember2Temp != null) {
				DatabaseManager.insert(mContext, mScoreFreeSubMember2Temp);
			}
			if (mScoreFreeSubMember3Temp != null) {
				DatabaseManager.insert(mContext, mScoreFreeSubMember3Temp);
			}
		}
	}

	/**
	 * The parent free bank row is written first, then the front, back and sub sections in that
	 * order.
	 */
	private void insertScoreBankFree() {
		ScoreApplication mContext = ScoreApplication.getInstance();
		if (mScoreBankFree != null) {
			DatabaseManager.insert(mContext, mScoreBankFree);
			insertScoreFreeFrontInfo();
			insertScoreFreeBackInfo();
			insertScoreFreeSubInfo();
		}
	}

	/**
	 * Inner class, so the background thread reads and writes the enclosing model's fields
	 * directly.
	 */
	private class RollBackScoreTask extends AsyncTask<Object, Void, Boolean> implements Serializable {

		/**
		 * Runs on the UI thread before doInBackground; listener must be set, which onRollBackScore
		 * ensures.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			listener.onPreExecute();
		}

		/**
		 * params arrive boxed in the order passed by onRollBackScore: score type, isDestroy,
		 * isNewScore. It returns false when the needed bank is null or removing compe members
		 * fails. Type 1 or 5 otherwise returns true, and any other type does nothing and returns
		 * false.
		 */
		@Override
		public Boolean doInBackground(Object... params) {
			int scoreType = (int) params[0];
			boolean isDestroy = (boolean) params[1];
			boolean isNewScore = (boolean) params[2];

			ScoreApplication mContext = ScoreApplication.getInstance();
			if(scoreType == 1) {
				if (mScoreBank == null) {
					return false;
				}
				// A new score has its compe members removed, and failure aborts before any
				// deletion. An existing score instead has its leaderboard rolled back, and that
				// result is not checked.
				if (isNewScore) {
					if (!CompeUtils.getInstance().removeCompeMember(mScoreBank.compe_code, mScoreBank.compe_members)) {
						return false;
					}
				} else {
					CompeUtils.getInstance().onRollBackLeaderBoard(mContext, mScoreBank.compe_code);
				}

				// Deletion and optional re-insertion of the regular score run inside the block
				// passed to DataBaseTransactionManager.execute.
				DataBaseTransactionManager.execute(ScoreApplication.getInstance(), executor -> {
					//スコアテーブル
					ScoreBankTempModel.deleteScoreBankByType(mScoreBank.local_id,1);
					scoreFriendMemberModel.deleteFriendMemberTempForJava(mScoreBank.local_id);
					// Example: isDestroy false, mInputMode 1 and mIsHistory true give true; any
					// one differing leaves the score deleted with nothing restored.
					boolean isStartActivity = !isDestroy && mInputMode == 1 && mIsHistory;
					// The activity and its model are fetched again on each call, since either may
					// be null.
					boolean isImport = Input4SummaryActivity.getThisActivity() != null
							&& Input4SummaryActivity.getThisActivity().getInput3Model() != null;
					if (isStartActivity && isImport) {
						// Restores the snapshot that the activity's model captured when it was
						// constructed, then copies friend members back from temp for this model's
						// bank.
						Input4SummaryActivity.getThisActivity().getInput3Model().insertScoreBank();
						scoreFriendMemberModel.insertFriendMemberForJavaFromTemp(mScoreBank);
					}
					// The block's result is not used; the task's result comes from the final
					// return.
					return null;
				});
			} else if (scoreType == 5) {
				if (mScoreBankFree == null) {
					return false;
				}
				// The free path has no compe handling and no transaction block; it deletes by
				// score number and type 5, then may re-insert under the same flag test as type 1.
				ScoreBankFreeModel.deleteScoreBankFree(String.valueOf(mScoreBankFree.score_no), 5);
				if (!isDestroy && mInputMode == 1 && mIsHistory) {
					if (Input4SummaryActivity.getThisActivity() != null
							&& Input4SummaryActivity.getThisActivity().getInput3Model() != null) {
						Input4SummaryActivity.getThisActivity().getInput3Model().insertScoreBankFree();
					}
				}
			}
			// Reached after either branch finishes, so it is true for the two handled types and
			// false for any other.
			return scoreType == 1 || scoreType == 5;
		}

		/**
		 * Runs on the UI thread and passes the result through unchanged.
		 */
		@Override
		public void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			listener.onPostExecute(result);
		}
	}

	/**
	 * A null listener makes the call do nothing, with no callbacks. A call made while a task is
	 * pending or running still replaces the listener but starts no second task, so its arguments
	 * are dropped. A new task starts only when none exists or the last one has finished.
	 */
	public void onRollBackScore(RollBackScoreTaskListener listener, int scoreType, boolean isDestroy, boolean isNewScore) {
		if (listener == null) {
			return;
		}
		this.listener = listener;
		if (mRollBackScoreTask == null  || mRollBackScoreTask.getStatus() == AsyncTask.Status.FINISHED) {
			mRollBackScoreTask = (RollBackScoreTask) new RollBackScoreTask().execute(scoreType,isDestroy,isNewScore);
		}
	}

	/**
	 * Both methods are called on the UI thread, once before and once after the background work.
	 */
	public interface RollBackScoreTaskListener {
		void onPreExecute();
		void onPostExecute(Boolean result);
	}
}
