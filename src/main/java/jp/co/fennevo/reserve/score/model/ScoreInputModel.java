/*
 * Builds the per-hole score-entry rows for one saved round, reading the header either from the
 * score bank (types 0 and 1) or from the free score bank (every other type). Each path copies the
 * header's member names, ids, emails, handicaps and flags into fields, then builds one row list
 * per half (front, back, extra) through getCourseList, getEntityInputList and getEntityInput,
 * which copy those fields into every row. Hole data comes from the saved detail when one exists,
 * otherwise from the golf course's hole list. The getters and hasUnregisterMember reflect the last
 * load, so getInputList must run before them.
 */
package jp.co.fennevo.reserve.score.model;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetail;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetailMemberParent;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetailParent;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFree;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFreeDetail;
import jp.co.fennevo.reserve.score.entity.dto.GCHole;
import jp.co.fennevo.reserve.score.entity.localfile.ScoreInputEntity;
import jp.co.fennevo.reserve.score.repository.GolfCourseModel;
import jp.co.fennevo.reserve.score.utils.PlayScoreUtils;
import jp.co.fennevo.reserve.score.utils.RoundType;

public class ScoreInputModel {

	private Context mContext;
	private String localIdOrScoreNo;
	private int mGcId;
	private int mDbType;
	/**
	 * Starts as the constructor's tee, but the score-bank path overwrites it with the saved tee_no
	 * before yards are looked up.
	 */
	private int mTeeNo;
	private int mSCoreBankType;
	private int mInputMode;
	private boolean mIsHistory;

	/**
	 * Default owner priority, kept only until a load replaces it with the result of
	 * generateOwnerPriority.
	 */
	private int[] mCurrentPositionSet = new int[] { 0, 0, 0, 0 };
	private String mUserName;
	private String mMember0;
	private String mMember1;
	private String mMember2;
	private String mMember3;
	private String mMember1Email;
	private String mMember2Email;
	private String mMember3Email;
	private String mMember0Id;
	private String mMember1Id;
	private String mMember2Id;
	private String mMember3Id;
	private String compeMembers;
	private int mPatFlag;
	private int mUserHdcp;
	private int mMember0Hdcp;
	private int mMember1Hdcp;
	private int mMember2Hdcp;
	private int mMember3Hdcp;
	private int mModifyFlag;
	private long mModifyDate;

	private Input3Model mInput3Model;

	/**
	 * Only stores the arguments; nothing is read from storage until getInputList is called.
	 */
	public ScoreInputModel(Context context, String localIdOrScoreNo, int gcId, int teeNo, int dbType, int scoreBankType, int inputMode, boolean isHistory) {
		mContext = context;
		this.localIdOrScoreNo = localIdOrScoreNo;
		mGcId = gcId;
		mDbType = dbType;
		mTeeNo = teeNo;
		mSCoreBankType = scoreBankType;
		mInputMode = inputMode;
		mIsHistory = isHistory;
	}

	/**
	 * Types 0 to 3 look the member detail up by round type, while types 4 and 5 look it up by
	 * course number; a null id or any other type yields null. getCourseList calls this with
	 * userOrder 1, 2 and 3.
	 */
	private static AbstractScoreBankDetailMemberParent getScoreBankDetailMember(String localIdOrScoreNo, int courseIdNo, RoundType roundType, int userOrder, int scoreBankType) {
		AbstractScoreBankDetailMemberParent scoreBankDetailMember = null;
		if (localIdOrScoreNo == null) {
			return null;
		}

		switch (scoreBankType) {
			case 0:
			case 1:
			case 2:
			case 3:
				scoreBankDetailMember = AbstractScoreBankModel.getScoreBankDetailMember(localIdOrScoreNo, userOrder, roundType, scoreBankType);
				break;
			case 4:
			case 5:
				scoreBankDetailMember = ScoreBankFreeModel.getScoreBankFreeDetailMember(localIdOrScoreNo, userOrder, courseIdNo, scoreBankType);
				break;
		}
		return scoreBankDetailMember;
	}

	/**
	 * Same dispatch as getScoreBankDetailMember, but for the user's own detail record; a null id
	 * or an unlisted type returns null.
	 */
	private static AbstractScoreBankDetailParent getScoreBankDetail(String localIdOrScoreNo, int courseIdNo, RoundType roundType, int scoreBankType) {
		AbstractScoreBankDetailParent scoreBankDetail = null;
		if (localIdOrScoreNo == null) {
			return null;
		}

		switch (scoreBankType) {
			case 0:
			case 1:
			case 2:
			case 3:
				scoreBankDetail = AbstractScoreBankModel.getScoreBankDetail(localIdOrScoreNo, roundType, scoreBankType);
				break;
			case 4:
			case 5:
				scoreBankDetail = ScoreBankFreeModel.getScoreBankFreeDetail(localIdOrScoreNo, courseIdNo, scoreBankType);
				break;
		}
		return scoreBankDetail;
	}

	/**
	 * Types 0 and 1 load the score-bank header first; every other value takes the free path.
	 * Either path returns null when its header record is missing.
	 */
	public List<List<ScoreInputEntity>> getInputList() {
		Log.i("gdo", "mSCoreBankType=" + mSCoreBankType);
		switch (mSCoreBankType) {
			case 0:
			case 1:
				return getScoreBankInputList(AbstractScoreBankModel.getScoreBank(localIdOrScoreNo, mSCoreBankType));
			default:
				return getScoreBankFreeInputList();
		}
	}

	public int getModifyFlag() {
		return mModifyFlag;
	}

	public long getModifyDate() {
		return mModifyDate;
	}

	/**
	 * Free-score-bank path. Detail indices 0, 1 and 2 select the front, back and extra halves.
	 * User name, tee number and compe members are not copied on this path, so rows carry whatever
	 * those fields already hold.
	 */
	private List<List<ScoreInputEntity>> getScoreBankFreeInputList() {
		List<List<ScoreInputEntity>> scoreInputList = new ArrayList<List<ScoreInputEntity>>();
		AbstractScoreBankFree abstractScoreBankFree = ScoreBankFreeModel.getScoreBankFree(localIdOrScoreNo, mSCoreBankType);
		if (abstractScoreBankFree == null) {
			return null;
		}

		// These fields must be set before getCourseList runs, because getEntityInput copies them
		// into every row.
		mMember0 = abstractScoreBankFree.member0;
		mMember1 = abstractScoreBankFree.member1;
		mMember2 = abstractScoreBankFree.member2;
		mMember3 = abstractScoreBankFree.member3;
		mMember1Email = abstractScoreBankFree.member1_email;
		mMember2Email = abstractScoreBankFree.member2_email;
		mMember3Email = abstractScoreBankFree.member3_email;
		mPatFlag = abstractScoreBankFree.pat_flag;
		mModifyFlag = abstractScoreBankFree.modify_flag;
		mModifyDate = abstractScoreBankFree.modify_datetime;

		mMember0Id = abstractScoreBankFree.member0_id;
		mMember1Id = abstractScoreBankFree.member1_id;
		mMember2Id = abstractScoreBankFree.member2_id;
		mMember3Id = abstractScoreBankFree.member3_id;
		mUserHdcp = abstractScoreBankFree.user_hdcp;
		mMember0Hdcp = abstractScoreBankFree.member0_hdcp;
		mMember1Hdcp = abstractScoreBankFree.member1_hdcp;
		mMember2Hdcp = abstractScoreBankFree.member2_hdcp;
		mMember3Hdcp = abstractScoreBankFree.member3_hdcp;

		// Converts the stored owner_priority into the position array returned by getOwnerPriority.
		mCurrentPositionSet = new ScoreCommonModel().generateOwnerPriority(abstractScoreBankFree.owner_priority);
		AbstractScoreBankFreeDetail abstractScoreBankFreeDetailFront = ScoreBankFreeModel.getScoreBankFreeDetail(localIdOrScoreNo, 0, mSCoreBankType);
		scoreInputList.add(getCourseList(localIdOrScoreNo,
				mContext,
				mGcId,
				abstractScoreBankFreeDetailFront.inout_type,
				null,
				RoundType.FRONT,
				mSCoreBankType));

		// Without a back-half detail the result holds only the front list, and the extra half is
		// looked up only when a back half exists.
		AbstractScoreBankFreeDetail abstractScoreBankFreeDetailBack = ScoreBankFreeModel.getScoreBankFreeDetail(localIdOrScoreNo, 1, mSCoreBankType);
		if (abstractScoreBankFreeDetailBack != null) {
			scoreInputList.add(getCourseList(localIdOrScoreNo, mContext, mGcId, abstractScoreBankFreeDetailBack.inout_type, null, RoundType.BACK, mSCoreBankType));

			AbstractScoreBankFreeDetail abstractScoreBankFreeDetailExtra = ScoreBankFreeModel.getScoreBankFreeDetail(localIdOrScoreNo, 2, mSCoreBankType);
			if (abstractScoreBankFreeDetailExtra != null) {
				scoreInputList.add(getCourseList(localIdOrScoreNo, mContext, mGcId, abstractScoreBankFreeDetailExtra.inout_type, null, RoundType.EXTRA, mSCoreBankType));
			}
		}

		// Built from the same header record after the row lists, and returned later by
		// getInput3Model.
		mInput3Model = new Input3Model(abstractScoreBankFree, mInputMode, mIsHistory);

		/* total score**************************************************/
		int totalUserScore = 0;
		// Two passes are needed because the total must be complete before it is written. Example:
		// front rows summing to 45 and back rows to 48 give every row a totalUserScore of 93.
		for (List<ScoreInputEntity> courseList : scoreInputList) {
			for (ScoreInputEntity scoreInputEntity : courseList) {
				totalUserScore += scoreInputEntity.userScore;
			}
		}

		for (List<ScoreInputEntity> courseList : scoreInputList) {
			for (ScoreInputEntity scoreInputEntity : courseList) {
				scoreInputEntity.totalUserScore = totalUserScore;
			}
		}
		/*********************************************/
		return scoreInputList;
	}

	/**
	 * ScoreBankInputListを取得する
	 *
	 * @param mScoreBankTemp nullの場合はnullを返す
	 * @return コースごとの入力リスト
	 */
	public List<List<ScoreInputEntity>> getScoreBankInputList(AbstractScoreBank mScoreBankTemp) {
		List<List<ScoreInputEntity>> scoreInputList = new ArrayList<List<ScoreInputEntity>>();

		if (mScoreBankTemp == null) {
			Log.e("gdo", "getScoreBankInputList mScoreBankTemp is null!!");
			return null;
		}
		// Copied before any getCourseList call, since each row built there reads these fields.
		mUserName = mScoreBankTemp.user_name;
		mMember0 = mScoreBankTemp.member0;
		mMember1 = mScoreBankTemp.member1;
		mMember2 = mScoreBankTemp.member2;
		mMember3 = mScoreBankTemp.member3;
		mMember1Email = mScoreBankTemp.member1_email;
		mMember2Email = mScoreBankTemp.member2_email;
		mMember3Email = mScoreBankTemp.member3_email;
		mPatFlag = mScoreBankTemp.pat_flag;
		mModifyFlag = mScoreBankTemp.modify_flag;
		mModifyDate = mScoreBankTemp.modify_datetime;

		mCurrentPositionSet = new ScoreCommonModel().generateOwnerPriority(mScoreBankTemp.owner_priority);

		// Must be set here, before the course lists are built, because getEntityInputList uses
		// mTeeNo to fetch the course yard list.
		mTeeNo = mScoreBankTemp.tee_no;
		mMember0Id = mScoreBankTemp.member0_id;
		mMember1Id = mScoreBankTemp.member1_id;
		mMember2Id = mScoreBankTemp.member2_id;
		mMember3Id = mScoreBankTemp.member3_id;
		compeMembers = mScoreBankTemp.compe_members;
		mUserHdcp = mScoreBankTemp.user_hdcp;
		mMember0Hdcp = mScoreBankTemp.member0_hdcp;
		mMember1Hdcp = mScoreBankTemp.member1_hdcp;
		mMember2Hdcp = mScoreBankTemp.member2_hdcp;
		mMember3Hdcp = mScoreBankTemp.member3_hdcp;

		/**
		 * 前半データ
		 */
		List<ScoreInputEntity> list = getCourseList(localIdOrScoreNo,
				mContext,
				mGcId,
				mScoreBankTemp.front_course_id_no,
				mScoreBankTemp.front_inout_type,
				RoundType.FRONT,
				mSCoreBankType);
		// Logs whether the front list came back, with the values used to look it up.
		Log.i("gdo", "list is " + (list == null ? "" : "not") + " null." +
				"ｍGcId=" + mGcId +
				" localIdOrScoreNo=" + localIdOrScoreNo +
				" front_course_id_no=" + mScoreBankTemp.front_course_id_no +
				"front_inout_type=" + mScoreBankTemp.front_inout_type +
				" mScoreBankType=" + mSCoreBankType);
		scoreInputList.add(list);

		/**
		 * 後半データ
		 */
		String back_inout_type = mScoreBankTemp.back_inout_type;
		// A back half exists only when back_inout_type is non-null; the extra half is checked only
		// inside this branch.
		if (back_inout_type != null) {
			scoreInputList.add(getCourseList(localIdOrScoreNo, mContext, mGcId, mScoreBankTemp.back_course_id_no, mScoreBankTemp.back_inout_type, RoundType.BACK, mSCoreBankType));

			/**
			 * 追加データ
			 */
			int scoreBankTypeExtra = 0;
			// The extra half lives in its own score-bank record: type 0 maps to 2 and any other
			// type to 3. The extra list is then built with that type, so its details come from the
			// extra record.
			if (mSCoreBankType == 0) {
				scoreBankTypeExtra = 2;
			} else {
				scoreBankTypeExtra = 3;
			}

			AbstractScoreBank scoreBankExtra = null;
			// Skips the lookup for a null id, leaving no extra half.
			if (localIdOrScoreNo != null) {
				scoreBankExtra = AbstractScoreBankModel.getScoreBank(localIdOrScoreNo, scoreBankTypeExtra);
			}

			if (scoreBankExtra != null) {
				scoreInputList.add(getCourseList(localIdOrScoreNo, mContext, mGcId, scoreBankExtra.course_id_no, scoreBankExtra.inout_type, RoundType.EXTRA, scoreBankTypeExtra));
			}

		}

		mInput3Model = new Input3Model(mScoreBankTemp, mInputMode, mIsHistory);

		/* total score**************************************************/
		int totalUserScore = 0;
		for (List<ScoreInputEntity> courseList : scoreInputList) {
			for (ScoreInputEntity scoreInputEntity : courseList) {
				totalUserScore += scoreInputEntity.userScore;
			}
		}

		for (List<ScoreInputEntity> courseList : scoreInputList) {
			for (ScoreInputEntity scoreInputEntity : courseList) {
				scoreInputEntity.totalUserScore = totalUserScore;
			}
		}
		/*********************************************/

		return scoreInputList;
	}

	/**
	 * CourseListを取得する
	 */
	private ArrayList<ScoreInputEntity> getCourseList(String localIdOrScoreNo, Context context, int gcId, int courseIdNo, String inoutType, RoundType roundType, int scoreBankType) {
		// Returns null when there is no context, before any lookup is made.
		if (context == null) {
			return null;
		}

		ArrayList<ScoreInputEntity> list;
		AbstractScoreBankDetailParent scoreBankDetail = null;

		// The user's own scores come from this detail, and the three member details supply member
		// slots 1 to 3; slot 0 is never fetched.
		scoreBankDetail = getScoreBankDetail(localIdOrScoreNo, courseIdNo, roundType, scoreBankType);

		AbstractScoreBankDetailMemberParent scoreBankDetailMember1 = null;
		scoreBankDetailMember1 = getScoreBankDetailMember(localIdOrScoreNo, courseIdNo, roundType, 1, scoreBankType);
		AbstractScoreBankDetailMemberParent scoreBankDetailMember2 = null;
		scoreBankDetailMember2 = getScoreBankDetailMember(localIdOrScoreNo, courseIdNo, roundType, 2, scoreBankType);
		AbstractScoreBankDetailMemberParent scoreBankDetailMember3 = null;
		scoreBankDetailMember3 = getScoreBankDetailMember(localIdOrScoreNo, courseIdNo, roundType, 3, scoreBankType);

		List<GCHole> gCHoleList = null;
		// The course hole list is fetched only when no saved detail exists and the type is not 5;
		// type 5 rows take par and yard from the detail instead.
		if (scoreBankType != 5) {
			if (scoreBankDetail == null) {
				gCHoleList = GolfCourseModel.getAvailableGcHoleList(context, gcId, courseIdNo, inoutType, mDbType);
			}
		}

		list = getEntityInputList(context, courseIdNo, inoutType, scoreBankDetail, scoreBankDetailMember1, scoreBankDetailMember2, scoreBankDetailMember3, gCHoleList, roundType, scoreBankType);

		return list;
	}

	private ArrayList<ScoreInputEntity> getEntityInputList(Context context, int courseIdNo, String inoutType, AbstractScoreBankDetailParent sbDetail, AbstractScoreBankDetailMemberParent sbDetailMember1, AbstractScoreBankDetailMemberParent sbDetailMember2, AbstractScoreBankDetailMemberParent sbDetailMember3, List<GCHole> gCHoleList, RoundType roundType, int scoreBankType) {
		int holeCount;
		// Free types always get 9 rows; other types use the detail's active hole count, or the
		// size of the course hole list when there is no detail.
		if (scoreBankType == 4 || scoreBankType == 5) {
			holeCount = 9;
		} else {
			if (sbDetail == null) {
				holeCount = gCHoleList.size();
			} else {
				holeCount = sbDetail.getActiveHoleCount();
			}
		}

		ArrayList<ScoreInputEntity> list = new ArrayList<ScoreInputEntity>();
		// Hole indices are 1-based, matching the index the PlayScoreUtils getters and the detail
		// accessors receive.
		for (int i = 1; i <= holeCount; i++) {
			ScoreInputEntity cd = getEntityInput(courseIdNo, inoutType, roundType, sbDetail, sbDetailMember1, sbDetailMember2, sbDetailMember3, gCHoleList, i, scoreBankType);
			list.add(cd);
		}

		// Tests the field mSCoreBankType, not the parameter, so an extra list built with type 2 or
		// 3 follows its parent's type 0 or 1 here.
		if (mSCoreBankType != 4 && mSCoreBankType != 5) {
			if (sbDetail == null) {
				ArrayList<Integer> yardList = GolfCourseModel.getYardList(context, courseIdNo, mGcId, inoutType, mTeeNo, mDbType);

				// Bounded by the shorter length. Example: 9 rows and 8 yards leave the ninth row
				// with the yard set in getEntityInput.
				for (int i = 0; i < Math.min(list.size(), yardList.size()); i++) {
					ScoreInputEntity scoreInputEntity = list.get(i);
					scoreInputEntity.yard = yardList.get(i);
				}
			} else {
				for (int i = 0; i < Math.min(list.size(), sbDetail.getActiveHoleCount()); i++) {
					ScoreInputEntity scoreInputEntity = list.get(i);
					scoreInputEntity.yard = sbDetail.getYard(i + 1);
				}
			}
		}

		return list;
	}

	/**
	 * Builds the row for hole i (1-based) from the saved detail, the member details, the course
	 * holes and the header fields.
	 */
	private ScoreInputEntity getEntityInput(int courseIdNo, String inoutType, RoundType roundType, AbstractScoreBankDetailParent sbDetail, AbstractScoreBankDetailMemberParent sbDetailMember1, AbstractScoreBankDetailMemberParent sbDetailMember2, AbstractScoreBankDetailMemberParent sbDetailMember3, List<GCHole> gCHoleList, int i, int scoreBankType) {
		ScoreInputEntity cd = new ScoreInputEntity();

		cd.scoreBankType = scoreBankType;
		cd.courseIdNo = courseIdNo;
		cd.inoutType = inoutType;
		// Stores the round type as its ordinal, so FRONT, BACK and EXTRA become their enum
		// positions.
		cd.roundType = roundType.ordinal();

		cd.holeIdNo = i;

		cd.userPat = PlayScoreUtils.getPatWithIndex(sbDetail, i);
		cd.userScore = PlayScoreUtils.getScoreWithIndex(sbDetail, i);

		// Each member slot is filled only when that member's detail exists; otherwise it keeps the
		// entity's default.
		if (sbDetailMember1 != null) {
			cd.memberScore[1] = PlayScoreUtils.getScoreMemberWithIndex(sbDetailMember1, i);
		}

		if (sbDetailMember2 != null) {
			cd.memberScore[2] = PlayScoreUtils.getScoreMemberWithIndex(sbDetailMember2, i);
		}

		if (sbDetailMember3 != null) {
			cd.memberScore[3] = PlayScoreUtils.getScoreMemberWithIndex(sbDetailMember3, i);
		}

		// Every row carries the same header data, copied from the fields set by the last load.
		cd.userName = mUserName;
		cd.member0 = mMember0;
		cd.member1 = mMember1;
		cd.member2 = mMember2;
		cd.member3 = mMember3;
		cd.member1Email = mMember1Email;
		cd.member2Email = mMember2Email;
		cd.member3Email = mMember3Email;
		cd.modifyDateTime = mModifyDate;

		cd.member0Id = mMember0Id;
		cd.member1Id = mMember1Id;
		cd.member2Id = mMember2Id;
		cd.member3Id = mMember3Id;
		cd.userHdcp = mUserHdcp;
		cd.member0Hdcp = mMember0Hdcp;
		cd.member1Hdcp = mMember1Hdcp;
		cd.member2Hdcp = mMember2Hdcp;
		cd.member3Hdcp = mMember3Hdcp;
		cd.compeMembers = compeMembers;

		int remainIndex = 0;

		// Type 5 reads par and yard from the detail, and the displayed hole number is the index
		// itself.
		if (scoreBankType == 5) {
			cd.par = PlayScoreUtils.getParWithIndexForFreeType(sbDetail, i);
			cd.yard = PlayScoreUtils.getYardWithIndexForFreeType(sbDetail, i);
			cd.holeIdNoShow = cd.holeIdNo;
		} else {

			try {
				// スコアバンク詳細がなければゴルフ場のホール情報を使う
				if (sbDetail == null) {
					// The hole list is 0-based while i is 1-based, so hole 1 reads element 0.
					remainIndex = i - 1;
					cd.par = gCHoleList.get(remainIndex).par_no;
					cd.hdcpNo = gCHoleList.get(remainIndex).hdcp_no;
					cd.holeIdNoShow = gCHoleList.get(remainIndex).hole_id_no;
				} else {
					cd.par = sbDetail.getPar(i);
					// Casts the detail to AbstractScoreBankDetail and parses its handicap number
					// from a string; a NumberFormatException is not caught here.
					cd.hdcpNo = Integer.parseInt(((AbstractScoreBankDetail) sbDetail).getHdcpNo(i));
					cd.holeIdNoShow = ((AbstractScoreBankDetail) sbDetail).getHoleNo(i);
				}
			} catch (IndexOutOfBoundsException e) {
				cd.par = 0;
				cd.hdcpNo = 0;
				cd.holeIdNoShow = 0;
			}
		}
		cd.patFlag = mPatFlag;
		return cd;
	}

	/**
	 * Returns the array itself, not a copy, so callers share it with this model.
	 */
	public int[] getOwnerPriority() {
		return mCurrentPositionSet;
	}

	public Input3Model getInput3Model() {
		return mInput3Model;
	}

	/**
	 * True when any of members 1 to 3 has a name but no id. Example: mMember2 set and mMember2Id
	 * null gives true. Member 0 is not checked.
	 */
	public boolean hasUnregisterMember() {
		if ((mMember1 != null && mMember1Id == null)
				|| (mMember2 != null && mMember2Id == null)
				|| (mMember3 != null && mMember3Id == null)) {
			return true;
		} else {
			return false;
		}
	}
}
