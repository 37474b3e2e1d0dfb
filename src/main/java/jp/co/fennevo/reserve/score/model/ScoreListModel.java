/*
 * Loads scorecards from four local tables (master and temporary normal scores, master and
 * temporary free scores) and turns each row into a ScoreListModel item, so one class is both the
 * list item and the loader that builds items. Every query skips rows whose modify_flag is 2. A
 * master row is dropped when a temporary row points at it through round_date_master, so only the
 * temporary version of that card is listed. Merged items are sorted newest round first, then
 * newest creation first. The paged loaders keep mQueryOffset and mFreeOffset as running offsets on
 * the instance, so repeated calls step through pages; deletion and count helpers apply the same
 * flag rule.
 */
package jp.co.fennevo.reserve.score.model;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

import jp.co.fennevo.reserve.score.ScoreApplication;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFree;
import jp.co.fennevo.reserve.score.entity.dto.CompeDeleteHistory;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBank;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFree;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFreeTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankTemp;
import jp.co.fennevo.reserve.score.entity.localfile.Ball;
import jp.co.fennevo.reserve.score.model.datamodel.ScoreFriendMemberDataModel;
import jp.co.fennevo.reserve.score.repository.GolfCourseModel;
import jp.co.fennevo.reserve.score.repository.database.DataBaseTransactionManager;
import jp.co.fennevo.reserve.score.repository.database.DatabaseHelper;
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager;
import jp.co.fennevo.reserve.score.utils.ScoreAnalysisUtils;
import jp.co.fennevo.reserve.score.utils.Utilities;

/**
 * Items built by createScoreListModel carry one row's display data, while the instance that runs
 * the loaders holds the paging offsets, the conflict flag and the two temp lists, so loader state
 * and item state share this one set of fields.
 */
public class ScoreListModel {
    
    private boolean mChecked;
	
	// common
    private String mGcName;
    /**
     * May hold an empty string as stored, but getCompeCode reports both null and empty as null.
     */
    private String mCompeCode;
    private String mCompeOwner;
    
    /**
     * For free scores this holds score_no rather than a course id, because the free builders pass
     * score_no into the gcId slot.
     */
    private int mGcId;
    private String localIdOrScoreNo; //id(sqlite) of data
    
	/**
	 * Copied from the idx column of normal scores; free scores always get 0.
	 */
	private int mIdx;
	
	/**
	 * Newest round first, ties broken by newest creation; resortScoreList uses the same two keys,
	 * so merged lists match the order each query returned.
	 */
	private static final String SQL_ORDER = "round_date DESC, create_datetime DESC";

	private long mRoundDate;
    /**
     * Left null for free scores, which pass null for both this and the user id.
     */
    private String mEventId;
    private String mGdoUserId;
    /**
     * Built by TotalScoreSummaryModel from the row, with the row's score type passed as the second
     * argument.
     */
    private TotalScoreSummaryModel mTotalScoreSummary;
	/**
	 * The builders set 0 for master normal, 1 for temporary normal, 4 for master free and 5 for
	 * temporary free; the delete methods and resortScoreListTemp branch on these codes.
	 */
	private int mScoreType;
	/**
	 * Temporary rows are always given 3 here, master rows copy their own column. Value 2 marks a
	 * row as deleted: setFlagDeleteScoreList writes it and every query in this class excludes it.
	 */
	private int mModifyFlag;
	private long mCreateDate;
	private long mModifyDate;
	//round date of the master score, compared against master round date to find conflicts
	private long mRoundDateMaster;
    /**
     * Never null on items made by createScoreListModel, even when the row has no ball data.
     */
    private Ball mBall;
	//for check score temp had score bank
	private boolean mScoreConflict = false;
	
	/**
	 * Shared loader made through the private constructor, so its offsets start at 0 and keep
	 * growing across every call made on it.
	 */
	private static ScoreListModel sInstance = new ScoreListModel();
	
	/**
	 * Row offset for the next master normal page, used as the first half of the "offset, count"
	 * limit. Loaders that read ScoreBank add the number of rows they got, except
	 * getScoreListByLimitRecent and getScoreListForBall.
	 */
	private int mQueryOffset;
	/**
	 * Same role for master free rows: getNoLimitFree and getLimitFree add the rows they read, and
	 * getLimitFree and getScoreFreeByLimitRecent read from this position.
	 */
	private int mFreeOffset;
    
	//whole score temp list
	private ArrayList<ScoreListModel> mTempScoreListModel;
	//free score temp list
	private ArrayList<ScoreListModel> mFreeTempScoreListModel;

    /*
     * blank constructor
     */
    private ScoreListModel(){}
	
	/**
	 * constructor
	 */
	public ScoreListModel(int queryOffset, int freeOffset){
		// Starting offsets let a caller resume paging where an earlier page ended; the item fields
		// stay at their defaults.
		mQueryOffset = queryOffset;
		mFreeOffset = freeOffset;
	}
	
    /**
     * Returns the same shared loader on each call, so its offsets and conflict flag carry over
     * between callers.
     */
    public static ScoreListModel getInstance() {
        return sInstance;
    }
	
	/**
	 *  resort for score list model
	 */
	public void resortScoreListTemp(ArrayList<ScoreListModel> rv){
		// A null list is left alone; otherwise the list is sorted in place.
		if(rv == null) return;
		rv.sort((first, other) -> {
			//for score conflict
			boolean firstTemp = first.getScoreType() == 5 || first.getScoreType() == 1;
			// Temporary types 1 and 5 sort before every master, whatever their dates. Example: a
			// temp card from last year still comes before a master card from today.
			boolean otherTemp = other.getScoreType() == 5 || other.getScoreType() == 1;
			if (firstTemp != otherTemp) {
				return firstTemp ? -1 : 1;
			}

			// Within each group the order matches resortScoreList: later round_date first.
			if (first.getRoundDate() > other.getRoundDate()) {
				return -1;
			} else if (first.getRoundDate() == other.getRoundDate()) {
				// Negating Long.compare puts the larger create_datetime first on equal round
				// dates, for example 200 before 100.
				return -Long.compare(first.getCreateDate(), other.getCreateDate());
			} else {
				return 1;
			}
		});
	}
    
    /**
     * index for select scorecard to delete
     */
    public void setChecked(boolean b){
        mChecked = b;
    }
    
    /**
     * index for select scorecard to delete
     */
    public boolean getIsChecked(){
        return mChecked;
    }
	
	/**
	 * get gc name
	 */
	public String getGcName(){
		return mGcName;
	}
	
	/**
	 * set gc name
	 */
	public void setGcName(String gcName){
		mGcName = gcName;
	}
	
	/**
	 * get compe_code
	 */
	public String getCompeCode(){
		// Null and empty both come back as null, so callers need only a null check.
		if(mCompeCode == null || mCompeCode.length() == 0) return null; 
		return mCompeCode;
	}
	
	/**
	 * set compe_code
	 */
	public void setCompeCode(String compeCode){
		mCompeCode = compeCode;
	}
	
	/**
	 * get compe_onwer
	 */
	public String getCompeOwner(){
		return mCompeOwner;
	}
	
	/**
	 * set compe_onwer
	 */
	private void setCompeOnwer(String compeOwner){
		mCompeOwner = compeOwner;
	}
	
    /**
     * get gc_id
     */
    public int getGcId(){
        return mGcId;
    }
    
    /**
     * set gc_id
     */
    public void setGcId(int gcId){
        mGcId = gcId;
    }
    
    /**
     * get index
     */
    public int getIdx(){
        return mIdx;
    }
    
    /**
     * set index
     */
    public void setIdx(int index){
        mIdx = index;
    }
     
        
    /**
     * get event_id
     */
    public String getEventId(){
        return mEventId;
    }
    
    /**
     * set event_id
     */
    private void setEventId(String eventId){
        mEventId = eventId;
    }
    
    
    /**
     * get gdo_user_id
     */
    public String getGdoUserId(){
        return mGdoUserId;
    }
    
    /**
     * set gdo_user_id
     */
    private void setGdoUserId(String gdoUserId){
        mGdoUserId = gdoUserId;
    }
            
    /**
     * get local id or score no
     */
    public String getLocalIdOrScoreNo(){
        return localIdOrScoreNo;
    }
    
    /**
     * set local id or score no
     * @param id
     */
    public void setLocalIdOrScoreNo(String id){
        localIdOrScoreNo = id;
    }
    
    /**
     * get round_date
     */
    public long getRoundDate(){
        return mRoundDate;
    }
    
    /**
     * set round_date
     */
    public void setRoundDate(long roundDate){
        mRoundDate = roundDate;
    }
    
    /**
     * get create_datetime
     */
    public long getCreateDate(){
        return mCreateDate;
    }
    
    /**
     * set create_datetime
     */
    private void setCreateDate(long createDate){
        mCreateDate = createDate;
    }
    
    /**
     * get modify_datetime
     */
    public long getModifyDate(){
        return mModifyDate;
    }
    
    /**
     * set modify_datetime
     */
    private void setModifyDate(long modifyDate){
        mModifyDate = modifyDate;
    }
    
	/**
	 * get type of score 
	 */
	public int getScoreType(){
		return mScoreType;
	}
	
	/**
	 * set score type
	 * @param scoreType
	 */
	public void setScoreType(int scoreType){
		mScoreType = scoreType;
	}
	
	/**
     * get total score summary model
     */
    public TotalScoreSummaryModel getTotalScoreSummary(){
        return mTotalScoreSummary;
    }
    
    /**
     * set total score summary model
     * @param total
     */
    private void setTotalScoreSummary(TotalScoreSummaryModel total){
        mTotalScoreSummary = total;
    }        
    
    /**
     * get modify flag
     */
    public int getModifyFlag(){
        return mModifyFlag;
    }
    
    /**
     * set modify flag
     * @param modifyFlag
     */
    private void setModifyFlag(int modifyFlag){
        mModifyFlag = modifyFlag;
    }
    
    /**
     * get ball
     */
    public Ball getBall(){
        return mBall;
    }
    
    /**
     * set ball
     * @param ball
     */
    public void setBall(Ball ball) {
        mBall = ball;
    }
   
    /**
     * create score list model from all type in local db
     * @param arrScoreBank
     * @param arrScoreBankTemp
     * @param arrScoreBankFreeTemp
     * @param arrScoreBankFree
     */
    private ArrayList<ScoreListModel> createScoreListModelFromAllType(Context context, ArrayList<ScoreBank> arrScoreBank,
    		ArrayList<ScoreBankTemp> arrScoreBankTemp,
    		ArrayList<AbstractScoreBankFree> arrScoreBankFreeTemp,
    		ArrayList<AbstractScoreBankFree> arrScoreBankFree){
        // A null context yields null rather than an empty list; the loaders in this class check
        // context themselves before they get here.
        if(context == null) return null;
        
       ArrayList<ScoreListModel> rv = new ArrayList<ScoreListModel>();
       // Each build replaces both temp lists with fresh empty ones, so the getters return the
       // lists of the latest build.
       mTempScoreListModel = new ArrayList<ScoreListModel>();
       mFreeTempScoreListModel = new ArrayList<ScoreListModel>();
       
       //ADD TEMP SCORE FIRST LY
       //ADD TEMP (NORMAL/RESERVE)
       if(arrScoreBankTemp != null && arrScoreBankTemp.size() > 0){
    	   // Temporary rows are appended before master rows; because ArrayList.sort is stable,
    	   // temps stay ahead of masters that tie with them on both sort keys.
    	   ScoreBankTemp mTmpTemp = null;
           String gcName = null;
           for (int i = 0, len = arrScoreBankTemp.size(); i < len; i++) {
               mTmpTemp = arrScoreBankTemp.get(i);
               
               gcName = mTmpTemp.gc_name;
               
               //get gc name
               if(gcName == null || gcName.isEmpty()){
                   // Rows saved without a course name get it from GolfCourseModel by gc_id; only
                   // normal scores do this, free scores keep their stored name.
                   gcName = GolfCourseModel.getGCName(ScoreApplication.getInstance(), mTmpTemp.gc_id, 0);
               }
               
               // Temporary normal rows get score type 1 and modify flag 3, and keep their
               // round_date_master so the master they replace can be traced.
               rv.add(createScoreListModel(
                   mTmpTemp.compe_code,
                   mTmpTemp.compe_owner,
                   gcName,
                   mTmpTemp.local_id,
                   mTmpTemp.gc_id,
                   mTmpTemp.idx,
                   mTmpTemp.round_date,
                   mTmpTemp.event_id,
                   mTmpTemp.gdo_user_id,
                   TotalScoreSummaryModel.getTotalAbstractScoreBank(mTmpTemp, 1),
                   1, 
                   3,
                   mTmpTemp.create_datetime,
                   mTmpTemp.modify_datetime,
                   mTmpTemp.round_date_master,
                   mTmpTemp.ball_id,
                   mTmpTemp.ball_maker_id,
                   mTmpTemp.ball_name,
                   mTmpTemp.ball_maker_name));
           }  
       }
       
       //ADD TEMP (FREE)
       if(arrScoreBankFreeTemp != null && arrScoreBankFreeTemp.size() > 0){
    	   AbstractScoreBankFree mTmpTemp = null;
           for (int i = 0, len = arrScoreBankFreeTemp.size(); i < len; i++){
               mTmpTemp = arrScoreBankFreeTemp.get(i);
               
               // Free rows have no local id, so score_no serves both as the id string and in the
               // gcId slot; event and user ids are null, idx is 0, type is 5 and flag is 3.
               rv.add(createScoreListModel(
                   mTmpTemp.compe_code,
                   mTmpTemp.compe_owner,
                   mTmpTemp.gc_name,
                   String.valueOf(mTmpTemp.score_no),
                   mTmpTemp.score_no,
                   0,
                   mTmpTemp.round_date,
                   null,
                   null,
                   TotalScoreSummaryModel.getTotalScoreBankFree(mTmpTemp, 5),
                   5,
                   3,
                   mTmpTemp.create_datetime,
                   mTmpTemp.modify_datetime,
                   mTmpTemp.round_date_master,
                   mTmpTemp.ball_id,
                   mTmpTemp.ball_maker_id,
                   mTmpTemp.ball_name,
                   mTmpTemp.ball_maker_name));
           }  
       }
       
       //THEN ADD MASTER LY
       this.addScoreListModelMaster(context, arrScoreBank, arrScoreBankFree, rv);
        
        return rv;
    }
    
    /**
     * Appends master normal rows as type 0, then master free rows as type 4, to rv; each keeps its
     * own modify_flag and gets 0 for round_date_master.
     */
    private void addScoreListModelMaster(Context context, ArrayList<ScoreBank> arrScoreBank,
    		ArrayList<AbstractScoreBankFree> arrScoreBankFree, ArrayList<ScoreListModel> rv){
        if(context == null) return;
                
        //ADD MASTER SCORES
        //ADD MASTER (NORMAL)
        ScoreBank mTmp = null;
        if(arrScoreBank != null && arrScoreBank.size() > 0){
            String gcName = null;
            for(int i = 0, len = arrScoreBank.size(); i < len; i++){
                mTmp = arrScoreBank.get(i);
                
                gcName = mTmp.gc_name;
                
                //get gc name
                if (gcName == null || gcName.isEmpty()) {
                    // Same course name fallback as for temporary normal rows.
                    gcName = GolfCourseModel.getGCName(ScoreApplication.getInstance(), mTmp.gc_id, 0);
                }
                
                rv.add(createScoreListModel(
                    mTmp.compe_code,
                    mTmp.compe_owner,
                    gcName,
                    mTmp.local_id,
                    mTmp.gc_id,
                    mTmp.idx,
                    mTmp.round_date,
                    mTmp.event_id,
                    mTmp.gdo_user_id,
                    TotalScoreSummaryModel.getTotalAbstractScoreBank(mTmp,
                            0),
                            0,
                            mTmp.modify_flag,
                            mTmp.create_datetime,
                            mTmp.modify_datetime,
                            0,//not use for master
                            mTmp.ball_id,
                            mTmp.ball_maker_id,
                            mTmp.ball_name,
                            mTmp.ball_maker_name));
            }
        }
        //ADD MASTER (FREE)
        AbstractScoreBankFree mTmpFree = null;
        if(arrScoreBankFree != null && arrScoreBankFree.size() > 0){
            for (int i = 0, len = arrScoreBankFree.size(); i < len; i++) {
                mTmpFree = arrScoreBankFree.get(i);
                
                // Master free rows follow the free temp layout: score_no as id string and gcId,
                // null event and user ids, score type 4.
                rv.add(createScoreListModel(
                    mTmpFree.compe_code,
                    mTmpFree.compe_owner,
                    mTmpFree.gc_name,
                    String.valueOf(mTmpFree.score_no),
                    mTmpFree.score_no,
                    0,//not use for free
                    mTmpFree.round_date,
                    null,
                    null,
                    TotalScoreSummaryModel.getTotalScoreBankFree(mTmpFree, 4),
                    4,
                    mTmpFree.modify_flag,
                    mTmpFree.create_datetime,
                    mTmpFree.modify_datetime,
                    0,//not use for free
                    mTmpFree.ball_id,
                    mTmpFree.ball_maker_id,
                    mTmpFree.ball_name,
                    mTmpFree.ball_maker_name));
            }
        }   
    }

	/**
	 * create score list model
	 * @param compeCode
	 * @param compeOwner
	 * @param gcId
	 * @param localIdOrScoreNo
	 * @param eventId
	 * @param gdoUserId
	 * @param gcName
	 */
    private ScoreListModel createScoreListModel(String compeCode, String compeOwner, String gcName, String localIdOrScoreNo,
            int gcId, int idx, long roundDate, String eventId, String gdoUserId, TotalScoreSummaryModel totalScore,
            int scoreType, int modifyFlag, long createDateTime, long modifyDateTime, long roundDateMaster,
            int ballId, int makerId, String ballName, String makerName){
        // The private setters used below are reachable only inside this class, which is why items
        // are built here and not by callers.
        ScoreListModel model = new ScoreListModel();
        model.setCompeCode(compeCode);
        model.setCompeOnwer(compeOwner);
        model.setGcName(gcName);
        model.setLocalIdOrScoreNo(localIdOrScoreNo);
        model.setGcId(gcId);
        model.setIdx(idx);
        model.setRoundDate(roundDate);
        model.setEventId(eventId);
        model.setGdoUserId(gdoUserId);
        model.setTotalScoreSummary(totalScore);
        model.setScoreType(scoreType);
        model.setModifyFlag(modifyFlag);
        model.setCreateDate(createDateTime);
        model.setModifyDate(modifyDateTime);
        model.setRoundDateMaster(roundDateMaster);

        // A Ball is attached in every case, even when all its fields are 0 or null, so
        // getScoreListForBall has to test the ball name to skip rows without a ball.
        Ball ball = new Ball();
        ball.setBallId(ballId);
        ball.setMakerId(makerId);
        ball.setBallName(ballName);
        ball.setMakerName(makerName);
        model.setBall(ball);
        
        return model;
    }
    

	/**
	 * delete score and record the compe in the delete history
	 * @param scoreType
	 * @param id
	 */
	public void deleteScoreListWithCompe(int scoreType, String id) {
		// A null id returns at once, with no deletion and no history entry.
		if (id == null) return;
		// Types other than 0 and 1 are treated as free scores and deleted only when the row is
		// found.
		if (scoreType != 0 && scoreType != 1) {
			if (ScoreBankFreeModel.getScoreBankFree(id, scoreType) != null) {
				ScoreBankFreeModel.deleteScoreBankFree(id, scoreType);
			}
		} else {
			// The row is read before the transaction starts, and the lambda decides on that
			// snapshot.
			final AbstractScoreBank tempToJavas = AbstractScoreBankModel.getScoreBank(id, scoreType);

			// History insert, score delete and friend member delete all run inside one
			// DataBaseTransactionManager.execute call; the lambda returns null because no result
			// is needed.
			DataBaseTransactionManager.execute(ScoreApplication.getInstance(), connection -> {
				if (tempToJavas != null) {
					//for friend member
					ScoreFriendMemberDataModel friendModel = new ScoreFriendMemberDataModel();

					//add delete compe list
					if (tempToJavas.compe_code != null) {
						// A CompeDeleteHistory row with code and owner is written only when the
						// score belonged to a compe.
						CompeDeleteHistory cl = new CompeDeleteHistory();
						cl.compe_code = tempToJavas.compe_code;
						cl.compe_owner = tempToJavas.compe_owner;
						DatabaseManager.insert(ScoreApplication.getInstance(), cl);
					}

					//delete score bank info
					ScoreBankTempModel.deleteScoreBankByType(id, scoreType);

					// Friend members are removed from the temp or the master store depending on
					// the row's runtime class, checked in this order; a row of neither class
					// leaves members alone.
					if (tempToJavas instanceof ScoreBankTemp) {
						friendModel.deleteFriendMemberTempForJava(id);
					} else if (tempToJavas instanceof ScoreBank) {
						friendModel.deleteFriendMember(id);
					}
				}
				return null;
			});
		}
	}

    /**
     * delete score record in DB
     * scoreType : 0 or 1 for score bank (master/temp), others for score bank free
     * idOrScoreNum : depend on each type
     */
    public void deleteScoreList(int scoreType, String idOrScoreNum){
        // Same split as deleteScoreListWithCompe, without the null id check and without writing a
        // compe history entry.
        if(scoreType != 0 && scoreType != 1){
            if(ScoreBankFreeModel.getScoreBankFree(idOrScoreNum, scoreType) != null){
                ScoreBankFreeModel.deleteScoreBankFree(idOrScoreNum, scoreType);
            }
        }else{
			final AbstractScoreBank tempToJava = AbstractScoreBankModel.getScoreBank(idOrScoreNum, scoreType);

			DataBaseTransactionManager.execute(ScoreApplication
					.getInstance(), connection -> {
				
					// The score row is deleted by the fetched row's local_id, while friend members
					// are deleted by the id that was passed in.
					if(tempToJava != null){
						
						//for friend member
						ScoreFriendMemberDataModel friendModel = new ScoreFriendMemberDataModel();
					  //delete score bank info
	                    ScoreBankTempModel.deleteScoreBankByType(tempToJava.local_id, scoreType);
	                    
	                    //delete score member
	                    if(tempToJava instanceof ScoreBankTemp){
	                        friendModel.deleteFriendMemberTempForJava(idOrScoreNum);
	                    }else if(tempToJava instanceof ScoreBank){
	                        friendModel.deleteFriendMember(idOrScoreNum);
	                    }
					}
					return null;
				
			});
        }
    }
    
    /**
     * set modify flag to delete score bank record
     */
    public void setFlagDeleteScoreList(int scoreType, String localIdOrScoreNo){
        // Only type 0 goes through AbstractScoreBankModel; every other type, 1 included, is looked
        // up as a free score.
        if(scoreType == 0){
            AbstractScoreBank tmp = AbstractScoreBankModel.getScoreBank(localIdOrScoreNo, scoreType);
            if(tmp != null){
                // Flag 2 hides the row from every query in this class without removing it.
                tmp.modify_flag = 2;
                DatabaseManager.update(ScoreApplication.getInstance(), tmp);
            }
        }else{
            AbstractScoreBankFree tmp = ScoreBankFreeModel.getScoreBankFree(localIdOrScoreNo, scoreType);
            if(tmp != null){
                tmp.modify_flag = 2;
                DatabaseManager.update(ScoreApplication.getInstance(), tmp);
            }
        }        
    }
    
    /**
     * 0 on master items; on temporary items, the round date of the master they replace.
     */
    public long getRoundDateMaster(){
        return mRoundDateMaster;
    }
    
    private void setRoundDateMaster(long roundDateMaster){
        mRoundDateMaster = roundDateMaster;
    }
    
    /**
     * get query offset
     */
    public int getQueryOffset(){
    	return mQueryOffset;
    }
    
    /**
     * get free offset
     */
    public int getFreeOffset(){
    	return mFreeOffset;
    }
    
    /**
     * get whole temp score list model
     */
    public ArrayList<ScoreListModel> getTempScoreListModel(){
    	return mTempScoreListModel;
    }
    
    /**
     * get free temp score list model
     */
    public ArrayList<ScoreListModel> getFreeTempScoreListModel(){
    	return mFreeTempScoreListModel;
    }
    
    /**
     * True once any filterScoreBankList call on this instance finds a conflict; nothing in this
     * class sets it back to false.
     */
    public boolean hasScoreConflict(){
    	return  mScoreConflict;
    }
   
    /**
     * get latest score and limit
     * @param context
     * @param gcId
     * @param duration
     */
    public ArrayList<ScoreListModel> getNoLimitScoreList(Context context, int gcId, int duration, boolean isScoreTemp){
    	// duration 0 means no date filter, 1 to 99 means the N most recent cards, and 100 or more
    	// is a period code handed to ScoreAnalysisUtils.getDurationArray. With gcId 0 all courses
    	// are searched and free scores are included; with a course id only normal scores are read.
    	// Example: gcId 0 and duration 10 return the 10 newest cards of all kinds.
    	if(context == null) return null;
    	//no gc
    	if(gcId == 0){
    		if(duration == 0){
    			return getScoreList(context, duration, true, isScoreTemp);
    		}else if(duration < 100){
    			return getScoreListByLimitRecent(context, gcId, true, isScoreTemp, duration);
    		}else{
    			return getScoreList(context, duration, true, isScoreTemp);
    		}
    	} else{
    		if(duration == 0){
    			return getNoLimitScoreList(context, gcId, isScoreTemp);
    		}else if(duration < 100){
    			return getScoreListByLimitRecent(context, gcId, false, isScoreTemp, duration);
    		}else{
    			return getScoreListByDuration(context, gcId, duration, isScoreTemp);
    		}
    	}
    }
    
    /**
     * get latest score and limit
     * @param context
     * @param gcId
     * @param duration
     */
    public ArrayList<ScoreListModel> getLimitScoreList(Context context, int gcId, int duration, boolean isScoreTemp, int limit){
    	// Same duration codes as getNoLimitScoreList, but the all time and period branches page by
    	// limit. The 1 to 99 branch ignores limit and returns at most duration items.
    	if(context == null) return null;
    	//no gc
    	if(gcId == 0){
    		if(duration == 0){
    			return getLimitScoreList(context, gcId, duration, true, isScoreTemp, limit);
    		}else if(duration < 100){
    			return getScoreListByLimitRecent(context, gcId, true, isScoreTemp, duration);
    		}else{
    			return getLimitScoreList(context, gcId, duration, true, isScoreTemp, limit);
    		}
    	} else{
    		if(duration == 0){
    			return getLimitScoreList(context, gcId, isScoreTemp, limit);
    		}else if(duration < 100){
    			return getScoreListByLimitRecent(context, gcId, false, isScoreTemp, duration);
    		}else{
    			return getScoreListByDuration(context, gcId, duration, isScoreTemp, limit);
    		}
    	}
    }
    
    /**
     * get latest score and limit
     * @param context
     * @param gcId
     * @param isScoreFree
     * @param isScoreTemp
     * @param limitSelection
     */
    private ArrayList<ScoreListModel> getScoreListByLimitRecent(Context context, int gcId, boolean isScoreFree, boolean isScoreTemp, int limitSelection){
    	// Merges the newest limitSelection rows of each kind, sorts them and keeps only the first
    	// limitSelection items overall.
    	if(context == null) return null;
    	ArrayList<ScoreBank> realScore = null;
    	ArrayList<ScoreBankTemp> tempScore  = null;
    	//check score
    	String whereClause = "modify_flag!=?";
    	// Flag 2 rows are always excluded; a course id adds gc_id to the clause, with modify_flag
    	// kept last in both parameter arrays to match the placeholders.
    	String[] whereParams = new String[1];
    	whereParams[0] =  String.valueOf(2);
    	if(gcId != 0){
    		whereClause = "gc_id=? AND modify_flag!=?";
			whereParams = new String[2];
			whereParams[0] =  String.valueOf(gcId);
			whereParams[1] =  String.valueOf(2);
    	}
		// Reads up to limitSelection master rows starting at mQueryOffset in SQLite's "offset,
		// count" form; with offset 0 and 5 the string is "0, 5". mQueryOffset is not advanced
		// here.
		realScore = (ArrayList<ScoreBank>) DatabaseManager.getLimitSelectionList(context, ScoreBank.class, whereClause, whereParams, SQL_ORDER, mQueryOffset +", " +limitSelection);

		// Temps get the same clause and the same offset and count as the masters.
		if(isScoreTemp){
        	//ADD TEMP
            tempScore = (ArrayList<ScoreBankTemp>) DatabaseManager.getLimitSelectionList(context, ScoreBankTemp.class, whereClause, whereParams, SQL_ORDER, mQueryOffset +", " +limitSelection);
        }
    	
    	ArrayList<ScoreListModel> rv = new ArrayList<ScoreListModel>();
    	ArrayList<AbstractScoreBankFree> arrScoreBankFree = null;
    	ArrayList<AbstractScoreBankFree> arrScoreBankFreeTemp = null;

        // drop master scores that conflict with a temp score
		filterScoreBankList(true, tempScore, realScore);

    	//CHECK FREE SCORE TO BE LOAD OR NOT
    	if(isScoreFree){
			// Free temps are read without a limit, so every master free row they replace can be
			// filtered out.
			if(isScoreTemp){
        		arrScoreBankFreeTemp = (ArrayList<AbstractScoreBankFree>) DatabaseManager.getSelectionList(context, ScoreBankFreeTemp.class, whereClause, whereParams, SQL_ORDER);
	    	}
	    	// getScoreFreeByLimitRecent ignores the course; the dispatchers pass isScoreFree as
	    	// true only when gcId is 0.
	    	arrScoreBankFree = getScoreFreeByLimitRecent(context, arrScoreBankFreeTemp, limitSelection);
	    	
			//re-check free
			filterScoreBankList(isScoreTemp, tempScore, realScore);
			filterScoreBankFreeList(arrScoreBankFreeTemp, arrScoreBankFree);
	    	rv.addAll(createScoreListModelFromAllType(context, realScore, tempScore, arrScoreBankFreeTemp, arrScoreBankFree));
	        //resort data
	        resortScoreList(rv);
	        // At most N normal rows, N temps and N free rows are merged, then trimmed. Example: N
	        // 5 with 5 masters, 2 temps and 5 free masters gives 12 items, of which the 5 newest
	        // are kept.
	        return compareToGetScoreRecent(rv, limitSelection);
    	}else{
			filterScoreBankList(true, tempScore, realScore);
    		// Free lists are passed as null, so only normal scores are built.
    		rv.addAll(createScoreListModelFromAllType(context, realScore, tempScore, null, null));
	        //resort data
	        resortScoreList(rv);
	        return compareToGetScoreRecent(rv, limitSelection);
	    }
    }
    
    /**
     * compare list to get score recent
     * @param rv
     * @param limit
     */
    private ArrayList<ScoreListModel> compareToGetScoreRecent(ArrayList<ScoreListModel> rv, int limit){
    	// Sorts rv in place, then copies the first limit items. A limit of 0 gives an empty list;
    	// a limit at or above the size, or a negative one, copies everything because i never
    	// equals it.
    	if(rv == null) return null;
        //resort data
        resortScoreList(rv);
        ArrayList<ScoreListModel> mTmpList = new ArrayList<>();
        for(int i = 0, len = rv.size(); i < len; i++){
        	if(i == limit) break;
            mTmpList.add(rv.get(i));
        }
        
        return mTmpList;
    }
    
    /**
     * get latest score no limit
     * @param context
     * @param gcId
     * @param isScoreTemp
     */
    private ArrayList<ScoreListModel> getNoLimitScoreList(Context context, int gcId, boolean isScoreTemp){
    	if(context == null) return null;
    	
    	//check score
    	String whereClause = "gc_id=? AND modify_flag!=?";
		String[] whereParams = new String[2];
		whereParams[0] =  String.valueOf(gcId);
		whereParams[1] =  String.valueOf(2);

    	// No offset and count pair is passed, yet mQueryOffset still grows by the rows read, so a
    	// later paged call on this instance starts after them.
    	ArrayList<ScoreBank> realScore = (ArrayList<ScoreBank>) DatabaseManager.getLimitSelectionList(context, ScoreBank.class,
				whereClause, whereParams, SQL_ORDER, "");
        if(realScore != null && realScore.size() > 0){
            mQueryOffset += realScore.size();
        }
        
    	
    	ArrayList<ScoreBankTemp> tempScore = null;
    	// Temps for the course are read in full, without paging.
    	if (isScoreTemp) {
        	//ADD TEMP
            tempScore = (ArrayList<ScoreBankTemp>) DatabaseManager.getSelectionList(context, ScoreBankTemp.class, whereClause, whereParams, SQL_ORDER);
        }
		// Masters replaced by a temp are removed before items are built.
		filterScoreBankList(true, tempScore, realScore);
    	ArrayList<ScoreListModel> rv = new ArrayList<ScoreListModel>();
        rv.addAll(createScoreListModelFromAllType(context, realScore, tempScore, null, null));
        //resort data
        resortScoreList(rv);
        
        return rv;
    }
    
    /**
     * get score list using limitSelection
     * @param context
     * @param gcId
     * @param isScoreTemp
     * @param limitSelection
     */
    private ArrayList<ScoreListModel> getLimitScoreList(Context context, int gcId, boolean isScoreTemp, int limitSelection){
    	if(context == null) return null;
    	
    	//check score
    	String whereClause = "gc_id=? AND modify_flag!=?";
		String[] whereParams = new String[2];
		whereParams[0] =  String.valueOf(gcId);
		whereParams[1] =  String.valueOf(2);
    	
		// Example: with mQueryOffset 20 and limit 10 the query asks for rows 21 to 30; if 10 come
		// back, the next call starts at 30.
		ArrayList<ScoreBank> realScore = (ArrayList<ScoreBank>) DatabaseManager.getLimitSelectionList(context, ScoreBank.class, whereClause, whereParams, SQL_ORDER, mQueryOffset +", " +limitSelection);
        
		if(realScore != null && realScore.size() > 0){
            mQueryOffset += realScore.size();
        }
    	
    	ArrayList<ScoreBankTemp> tempScore = null;
    	// Temps are not paged, so every page includes all temps for the course, filtered against
    	// only that page's masters.
    	if (isScoreTemp) {
        	//ADD TEMP
            tempScore = (ArrayList<ScoreBankTemp>) DatabaseManager.getSelectionList(context, ScoreBankTemp.class, whereClause, whereParams, SQL_ORDER);
        }
		filterScoreBankList(true, tempScore, realScore);
    	ArrayList<ScoreListModel> rv = new ArrayList<ScoreListModel>();
        rv.addAll(createScoreListModelFromAllType(context, realScore, tempScore, null, null));
        //resort data
        resortScoreList(rv);
        
        return rv;
    }    
        
    /**
     * get score list by duration
     * @param context
     * @param gcId
     * @param duration
     * @param isScoreTemp
     */
    private ArrayList<ScoreListModel> getScoreListByDuration(Context context, int gcId, int duration, boolean isScoreTemp){
    	if(context == null) return null;
    	//check score
    	String whereClause = "gc_id=? AND round_date>? AND round_date <=? AND modify_flag!=?";
		
    	// searchPeriod[0] and searchPeriod[1] bound the period; here the start is exclusive and
    	// the end inclusive, while getCountScoreBank includes both ends.
    	long[] searchPeriod = ScoreAnalysisUtils.getDurationArray(duration);
    	String[] whereParams = new String[4];
		whereParams[0] =  String.valueOf(gcId);
		whereParams[1] =  String.valueOf(searchPeriod[0]);
		whereParams[2] =  String.valueOf(searchPeriod[1]);
		whereParams[3] =  String.valueOf(2);
		
    	// Reads every master in the period for the course, yet still advances mQueryOffset by the
    	// count read.
    	ArrayList<ScoreBank> realScore = (ArrayList<ScoreBank>) DatabaseManager.getLimitSelectionList(context, ScoreBank.class, whereClause, whereParams, SQL_ORDER, "");
    	if (realScore != null && realScore.size() > 0) {
            mQueryOffset += realScore.size();
        }
    	
    	ArrayList<ScoreBankTemp> tempScore = null;
    	if (isScoreTemp) {
        	//ADD TEMP
            tempScore = (ArrayList<ScoreBankTemp>) DatabaseManager.getSelectionList(context, ScoreBankTemp.class, whereClause, whereParams, SQL_ORDER);
        }
		filterScoreBankList(true, tempScore, realScore);
    	ArrayList<ScoreListModel> rv = new ArrayList<ScoreListModel>();
        rv.addAll(createScoreListModelFromAllType(context, realScore, tempScore, null, null));
        //resort data
        resortScoreList(rv);
        
        return rv;
    }
    
    /**
     * get score list using limitSelection and duration
     * @param context
     * @param gcId
     * @param duration
     * @param isScoreTemp
     * @param limitSelection
     */
    private ArrayList<ScoreListModel> getScoreListByDuration(Context context, int gcId, int duration, boolean isScoreTemp, int limitSelection){
    	if(context == null) return null;
    	//check score
    	String whereClause = "gc_id=? AND round_date>? AND round_date <=? AND modify_flag!=?";
		
    	long[] searchPeriod = ScoreAnalysisUtils.getDurationArray(duration);
    	String[] whereParams = new String[4];
		whereParams[0] =  String.valueOf(gcId);
		whereParams[1] =  String.valueOf(searchPeriod[0]);
		whereParams[2] =  String.valueOf(searchPeriod[1]);
		whereParams[3] =  String.valueOf(2);
		
    	// Paged variant of the period query: rows from mQueryOffset, at most limitSelection of
    	// them, with mQueryOffset advanced by the rows returned.
    	ArrayList<ScoreBank> realScore = (ArrayList<ScoreBank>) DatabaseManager.getLimitSelectionList(context, ScoreBank.class, whereClause, whereParams, SQL_ORDER, mQueryOffset +", " +limitSelection);
        
		if(realScore != null && realScore.size() > 0){
            mQueryOffset += realScore.size();
        }
        
    	ArrayList<ScoreBankTemp> tempScore = null;
    	if (isScoreTemp) {
        	//ADD TEMP
            tempScore = (ArrayList<ScoreBankTemp>) DatabaseManager.getSelectionList(context, ScoreBankTemp.class, whereClause, whereParams, SQL_ORDER);
        }
		filterScoreBankList(true, tempScore, realScore);
    	ArrayList<ScoreListModel> rv = new ArrayList<ScoreListModel>();
        rv.addAll(createScoreListModelFromAllType(context, realScore, tempScore, null, null));
        //resort data
        resortScoreList(rv);
        
        return rv;
    }
       
    /**
     * sorting score list model
     * @param scoreList
     */
    private void resortScoreList(ArrayList<ScoreListModel> scoreList){
    	// ArrayList.sort is stable, so items equal on both keys keep their input order, which
    	// leaves temps ahead of tied masters.
    	if (scoreList == null) return;
    	scoreList.sort((first, other) -> {
			if (first.getRoundDate() > other.getRoundDate()) {
				return -1;
			} else if (first.getRoundDate() == other.getRoundDate()) {
				return -Long.compare(first.getCreateDate(), other.getCreateDate());
			} else {
				return 1;
			}
		});
    }
    
    /**
     * return the later scorecard of the two
     * @param master
     * @param temp
     */
    public ScoreListModel compareScoreList(ScoreListModel master, ScoreListModel temp){
    	if(master == null){
    		return temp;
    	}
    	if(temp == null){
    		return master;
    	}
    	if(master.getRoundDate() > temp.getRoundDate()){
    		return master;
    	} else if(master.getRoundDate() == temp.getRoundDate()){
			// The two tests together mean the master wins whenever its create date is equal or
			// later. Example: same round date and both created at 100, the master is returned;
			// temp created at 101 would win.
			if (master.getCreateDate() > temp.getCreateDate() || master.getCreateDate() >= temp.getCreateDate()) {
    			return master;
    		} else{
    			return temp;
    		}
    	} else{
    		return temp;
    	}
    }
	
    /**
     * score list no limit
     * @param context
     */
    private ArrayList<ScoreListModel> getScoreList(Context context, int duration, boolean isScoreFree, boolean isScoreTemp){
    	// Loads all courses with free scores included; duration selects either no date filter or a
    	// period.
    	if(context == null) return null;
    	
    	ArrayList<ScoreListModel> rv = new ArrayList<ScoreListModel>();
    	String whereClause = " modify_flag!=?";
    	String[] whereParams = new String[1];
    	
    	// duration 0 keeps only the flag test; any other value becomes a period with exclusive
    	// start and inclusive end.
    	if(duration == 0){
			whereParams = new String[1];
			whereParams[0] =  String.valueOf(2);
    	}else{
    		whereClause = "round_date>? AND round_date <=? AND modify_flag!=?";
    		long[] durationArray = ScoreAnalysisUtils.getDurationArray(duration);
    		whereParams = new String[3];
			whereParams[0] = String.valueOf(durationArray[0]);
			whereParams[1] = String.valueOf(durationArray[1]);
			whereParams[2] = String.valueOf(2);
    	}
    	
    	// All matching masters are read, and mQueryOffset still grows by their count.
    	ArrayList<ScoreBank> realScore = (ArrayList<ScoreBank>) DatabaseManager.getLimitSelectionList(context, ScoreBank.class, whereClause, whereParams, SQL_ORDER, "");

    	if(realScore != null && realScore.size() > 0){
            mQueryOffset += realScore.size();
        }
        
        ArrayList<ScoreBankTemp> tempScore = null;
        ArrayList<AbstractScoreBankFree> tempFree = null;
        
        // Normal and free temps are read only when isScoreTemp is true; otherwise both stay null
        // and no conflict filtering happens.
        if(isScoreTemp){
        	//ADD TEMP
            tempScore = (ArrayList<ScoreBankTemp>) DatabaseManager.getSelectionList(context, ScoreBankTemp.class, whereClause, whereParams, SQL_ORDER);
            tempFree = (ArrayList<AbstractScoreBankFree>) DatabaseManager.getSelectionList(context, ScoreBankFreeTemp.class, whereClause, whereParams, SQL_ORDER);
        }
		// Conflict filtering runs only when temps were requested.
		filterScoreBankList(isScoreTemp, tempScore, realScore);
        // Master free rows come from getNoLimitFree, which also drops those replaced by a free
        // temp and returns null when isScoreFree is false.
        rv.addAll(createScoreListModelFromAllType(context, realScore, tempScore, tempFree, getNoLimitFree(context, isScoreFree, whereClause, whereParams, SQL_ORDER, tempFree)));
        
        //resort data
        this.resortScoreList(rv);
        
        return rv;
    }
    
    /**
     * get score list use duration and limit selection
     * @param context
     * @param isScoreFree
     * @param duration
     */
    private ArrayList<ScoreListModel> getLimitScoreList(Context context, int gcId, int duration, boolean isScoreFree, boolean isScoreTemp, int limitSelection){
    	if(context == null) return null;
    	ArrayList<ScoreListModel> rv = new ArrayList<ScoreListModel>();
    	String whereClause = " modify_flag!=?";
    	String[] whereParams = new String[1];
    	
    	if(duration == 0){
			whereParams = new String[1];
			whereParams[0] =  String.valueOf(2);
    	}else{
    		whereClause = "round_date>? AND round_date <=? AND modify_flag!=?";
    		long[] durationArray = ScoreAnalysisUtils.getDurationArray(duration);
    		whereParams = new String[3];
			whereParams[0] = String.valueOf(durationArray[0]);
			whereParams[1] = String.valueOf(durationArray[1]);
			whereParams[2] = String.valueOf(2);
    	}
    	
    	// Normal masters page by mQueryOffset while free masters page by mFreeOffset, so each kind
    	// has its own position.
    	ArrayList<ScoreBank> realScore = (ArrayList<ScoreBank>) DatabaseManager.getLimitSelectionList(context, ScoreBank.class, whereClause, whereParams, SQL_ORDER, mQueryOffset +", " +limitSelection);
        
    	if(realScore != null && realScore.size() > 0){
            mQueryOffset += realScore.size();
        }
        
        ArrayList<ScoreBankTemp> tempScore = null;
        ArrayList<AbstractScoreBankFree> tempFree = null;
        
        if(isScoreTemp){
        	//ADD TEMP
            tempScore = (ArrayList<ScoreBankTemp>) DatabaseManager.getSelectionList(context, ScoreBankTemp.class, whereClause, whereParams, SQL_ORDER);
            tempFree = (ArrayList<AbstractScoreBankFree>) DatabaseManager.getSelectionList(context, ScoreBankFreeTemp.class, whereClause, whereParams, SQL_ORDER);
        }
		filterScoreBankList(isScoreTemp, tempScore, realScore);
        // getLimitFree applies the same limit to free masters, so one page can hold up to twice
        // limitSelection masters plus every temp; with limit 10 that is up to 10 normal and 10
        // free.
        rv.addAll(createScoreListModelFromAllType(context, realScore, tempScore, tempFree, getLimitFree(context, isScoreFree, whereClause, whereParams, SQL_ORDER, limitSelection, tempFree)));
        
        //resort data
        this.resortScoreList(rv);
        
        return rv;
    }
    
    /**
     * get score list 
     * @param context
     * @param startTime
     * @param endTime
     * @param isScoreFree
     */
    public ArrayList<ScoreListModel> getNoLimitScoreList(Context context, long startTime, long endTime, boolean isScoreFree, boolean isScoreTemp){
        // A reversed range returns null; equal start and end is accepted and matches one exact
        // round_date. Both bounds are inclusive here.
        if(endTime < startTime || context == null) return null;
        
        ArrayList<ScoreListModel> rv = new ArrayList<ScoreListModel>();
		String whereClause = "round_date>=? AND round_date <=? AND modify_flag!=?";
		String[] whereParams = new String[3];
		whereParams[0] =  String.valueOf(startTime);
		whereParams[1] =  String.valueOf(endTime);
		whereParams[2] =  String.valueOf(2);

    	// All masters in the range are read, and mQueryOffset grows by their count.
    	ArrayList<ScoreBank> realScore = (ArrayList<ScoreBank>) DatabaseManager.getLimitSelectionList(context, ScoreBank.class, whereClause, whereParams, SQL_ORDER, "");
        if(realScore != null && realScore.size() > 0){
            mQueryOffset += realScore.size();
        }
        ArrayList<ScoreBankTemp> tempScore = null;
        ArrayList<AbstractScoreBankFree> tempFree = null;
        
        if(isScoreTemp){
        	//ADD TEMP
            tempScore = (ArrayList<ScoreBankTemp>) DatabaseManager.getSelectionList(context, ScoreBankTemp.class, whereClause, whereParams, SQL_ORDER);
            tempFree = (ArrayList<AbstractScoreBankFree>) DatabaseManager.getSelectionList(context, ScoreBankFreeTemp.class, whereClause, whereParams, SQL_ORDER);
        }
		filterScoreBankList(isScoreTemp, tempScore, realScore);
        // Temps and free scores follow the same rules as in getScoreList.
        rv.addAll(createScoreListModelFromAllType(context, realScore, tempScore, tempFree, getNoLimitFree(context, isScoreFree, whereClause, whereParams, SQL_ORDER, tempFree)));
        
        // Unlike the other loaders, the list is returned unsorted, in builder order: normal temps,
        // free temps, normal masters, free masters.
        return rv;
    }
    
    /**
     * score list with offset
     * <b>startTime: start of round date range</b>
     * <b>endTime: end of round date range</b>
     * <b>isScoreFree: is search scorecard free</b>
     * <b>(queryOffset,limitSelection)</b>
     * @param context
     * @param startTime
     * @param endTime
     * @param isScoreFree
     */
    public ArrayList<ScoreListModel> getLimitScoreList(Context context, long startTime, long endTime, boolean isScoreFree, boolean isScoreTemp, int limitSelection){
        // Returns null for a reversed range; both bounds are inclusive.
        if(endTime < startTime || context == null) return null;
        
        ArrayList<ScoreListModel> rv = new ArrayList<ScoreListModel>();
		String whereClause = "round_date>=? AND round_date <=? AND modify_flag!=?";
		String[] whereParams = new String[3];
		whereParams[0] =  String.valueOf(startTime);
		whereParams[1] =  String.valueOf(endTime);
		whereParams[2] =  String.valueOf(2);

    	// Masters page by mQueryOffset and limitSelection, and the offset advances by the rows
    	// returned.
    	ArrayList<ScoreBank> realScore = (ArrayList<ScoreBank>) DatabaseManager.getLimitSelectionList(context, ScoreBank.class, whereClause, whereParams, SQL_ORDER, mQueryOffset +", " +limitSelection);
        if(realScore != null && realScore.size() > 0){
            mQueryOffset += realScore.size();
        }
        ArrayList<ScoreBankTemp> tempScore = null;
        ArrayList<AbstractScoreBankFree> tempFree = null;
        
        if(isScoreTemp){
        	//ADD TEMP
            tempScore = (ArrayList<ScoreBankTemp>) DatabaseManager.getSelectionList(context, ScoreBankTemp.class, whereClause, whereParams, SQL_ORDER);
            tempFree = (ArrayList<AbstractScoreBankFree>) DatabaseManager.getSelectionList(context, ScoreBankFreeTemp.class, whereClause, whereParams, SQL_ORDER);
        }
		filterScoreBankList(isScoreTemp, tempScore, realScore);
        // Free masters page separately by mFreeOffset through getLimitFree.
        rv.addAll(createScoreListModelFromAllType(context, realScore, tempScore, tempFree, getLimitFree(context, isScoreFree, whereClause, whereParams, SQL_ORDER, limitSelection, tempFree)));
		// Returned in builder order, without sorting.
		return rv;
    }
    
    /**
     * get up to 10 distinct balls used in the score list
     */
    public ArrayList<Ball> getScoreListForBall() {
    	// Walks all cards newest first and collects up to 10 distinct balls, so the first entries
    	// are the most recently used ones.
    	Log.d("gdo", "getScoreListForBall");
    	Context context = Utilities.getContext();
    	ArrayList<ScoreListModel> rv = new ArrayList<ScoreListModel>();
    	
    	String whereClause = " modify_flag!=? ";
    	String[] whereParams = new String[1];
		whereParams[0] =  String.valueOf(2);
    	
    	// Masters are read from offset 0, up to 1000 rows, whatever mQueryOffset holds, and
    	// mQueryOffset is not changed.
    	ArrayList<ScoreBank> realScore = (ArrayList<ScoreBank>) DatabaseManager.getLimitSelectionList(context, ScoreBank.class, whereClause, whereParams, SQL_ORDER, "0, 1000");
        if(realScore != null && realScore.size() > 0){
            Log.d("gdo", "ボール履歴件数=" +realScore.size());
        }
        
        // Normal and free temps are read in full, with no paging.
        ArrayList<ScoreBankTemp> tempScore = (ArrayList<ScoreBankTemp>) DatabaseManager.getSelectionList(context, ScoreBankTemp.class, whereClause, whereParams, SQL_ORDER);
        ArrayList<AbstractScoreBankFree> tempFree = (ArrayList<AbstractScoreBankFree>) DatabaseManager.getSelectionList(context, ScoreBankFreeTemp.class, whereClause, whereParams, SQL_ORDER);
        if(tempScore != null && tempScore.size() > 0){
            Log.d("gdo", "ボール履歴件数 temp=" +tempScore.size());
        }
        
		filterScoreBankList(true, tempScore, realScore);
        // getLimitFree still starts at mFreeOffset and adds its rows to it, so this call moves the
        // free paging position.
        rv.addAll(createScoreListModelFromAllType(context, realScore, tempScore, tempFree, getLimitFree(context, true, whereClause, whereParams, SQL_ORDER, 1000, tempFree)));
        // Sorting first makes the later dedup keep the newest use of each ball.
        resortScoreList(rv);
        ArrayList<Ball> history = new ArrayList<>();
        Ball b, hb;
        boolean already;
        for(int i = 0; i < rv.size(); i++){
        	b = rv.get(i).getBall();
        	Log.d("gdo", "i=" +i +" ballName=" +(b!=null?b.getBallName():"null"));
        	// Rows whose ball has no name count as having no ball and are skipped.
        	if(b == null || b.getBallName() == null || b.getBallName().length() == 0)
        		continue;
        	
        	already = false;
        	for(int h = 0; h < history.size(); h++){
        		hb = history.get(h);
        		// A history entry with an id above 0 matches by id; one without an id matches by
        		// ball name and maker name, and TextUtils.equals treats two null makers as equal.
        		if(hb.getBallId() > 0){
        			if(hb.getBallId() == b.getBallId())
        				already = true;
        		}else{
        			if(b.getBallName().equals(hb.getBallName()) && TextUtils.equals(b.getMakerName(), hb.getMakerName()))
        				already = true;
        		}
        	}
        	
        	Log.i("gdo", "ballHistory already=" +(already?"1":"0") +" name=" +b.getBallName());
        	if(!already){
        		// Collection stops as soon as 10 distinct balls are held.
        		history.add(b);
        		if(history.size() >= 10)
        			break;
        	}
        }
        
        return history;
    }
    
    /**
     * filter list
     * @param isCheckTemp
     * @param arrScoreBankTemp
     * @param arrScoreBank
     */
    private void filterScoreBankList(boolean isCheckTemp, ArrayList<ScoreBankTemp> arrScoreBankTemp, ArrayList<ScoreBank> arrScoreBank){
    	// Reassigning a null parameter affects only this method, so a caller's null list stays
    	// null and nothing is filtered for it.
    	if(arrScoreBank == null){
    		arrScoreBank = new ArrayList<>();
    	}
    	// Nothing is removed when isCheckTemp is false or there are no temps.
    	if(isCheckTemp && arrScoreBankTemp != null && arrScoreBankTemp.size() > 0){
        	// Survivors are gathered in a new list and copied back into arrScoreBank in place, so
        	// the caller's own list object sees the removal.
        	ArrayList<ScoreBank> newList = new ArrayList<>();
        	boolean isConflict = false;
        	for(ScoreBank realScoreBank: arrScoreBank){
        		isConflict = false;
        		for(ScoreBankTemp tempScoreBank: arrScoreBankTemp){
        			// A master conflicts when the course matches and its round_date equals the
        			// temp's round_date_master. Example: a master for gc 12 dated 1000 is dropped
        			// when a temp for gc 12 has round_date_master 1000; a master for gc 13 with
        			// the same date stays.
        			if(realScoreBank.gc_id == tempScoreBank.gc_id && realScoreBank.round_date == tempScoreBank.round_date_master){
        				isConflict = true;
        				mScoreConflict = true;
        				break;
        			}
        		}
        		if(!isConflict){
        			newList.add(realScoreBank);
        		}
        	}
        	//refresh real score with conflict temp
        	arrScoreBank.clear();
        	arrScoreBank.addAll(newList);
        }
    }
        
    /**
     * filer free list
     * @param arrScoreBankFreeTemp
     * @param arrScoreBankFree
     */
    private void filterScoreBankFreeList(ArrayList<AbstractScoreBankFree> arrScoreBankFreeTemp, ArrayList<AbstractScoreBankFree> arrScoreBankFree){
        if(arrScoreBankFreeTemp != null && arrScoreBankFreeTemp.size() > 0){
            // Filtering happens only when there are free temps; survivors are copied back into
            // arrScoreBankFree in place.
            ArrayList<AbstractScoreBankFree> newList = new ArrayList<>();

			for(AbstractScoreBankFree freeScoreBank: arrScoreBankFree){
				boolean isConflict = false;
				for (AbstractScoreBankFree freeScoreTemp : arrScoreBankFreeTemp) {
					// Free scores have no course id, so a conflict needs the same round date as
					// the temp's round_date_master, the same gc_name and the same score_no.
					if (freeScoreBank.round_date == freeScoreTemp.round_date_master && freeScoreBank.gc_name.equals(freeScoreTemp.gc_name) && freeScoreBank.score_no == freeScoreTemp.score_no) {
						isConflict = true;
						break;
					}
				}
				if (!isConflict) {
					newList.add(freeScoreBank);
				}
			}
            
        	//refresh real score with conflict temp
            arrScoreBankFree.clear();
            arrScoreBankFree.addAll(newList);
        }
    }
    
    /**
     * get free data (no limit selection)
     * if exist free score temp and relative to master
     * will be filtered from list
     * @param isScoreFree
     * @param whereClause
     * @param whereParams
     */
	private ArrayList<AbstractScoreBankFree> getNoLimitFree(Context context, boolean isScoreFree, String whereClause, String[] whereParams, String order,
            ArrayList<AbstractScoreBankFree> arrScoreBankFreeTemp){
        // Returns null when isScoreFree is false; otherwise a list that is never null, empty when
        // nothing was found.
        if(context == null) return null;
        
    	ArrayList<AbstractScoreBankFree> tmp = null;
    	//SCORE FREE
    	if(isScoreFree){
    		// Reads every matching free master, and mFreeOffset still grows by their count.
    		tmp = (ArrayList<AbstractScoreBankFree>) DatabaseManager.getLimitSelectionList(context, ScoreBankFree.class, whereClause, whereParams, order, "");
    		
    		if(tmp != null && tmp.size() > 0){
		    		mFreeOffset += tmp.size();
    		}else{
    			tmp = new ArrayList<>();
    		}
    		
    		//FILTER SCORE FREE TEMP AGAINST MASTER
    		this.filterScoreBankFreeList(arrScoreBankFreeTemp, tmp);
    	}
		return tmp;
    }
    
    /**
     * get free data (using limit selection)
     * @param context
     * @param isScoreFree
     * @param whereClause
     * @param whereParams
     * @param order
     * @param numberLimit
     */
	private ArrayList<AbstractScoreBankFree> getLimitFree(Context context, boolean isScoreFree, String whereClause, String[] whereParams, String order,
            int numberLimit, ArrayList<AbstractScoreBankFree> arrScoreBankFreeTemp){
        if(context == null) return null;
    	ArrayList<AbstractScoreBankFree> tmp = null;
    	// The free page starts at mFreeOffset and holds at most numberLimit rows, for example "0,
    	// 10" on a first call.
    	String limitSelection = mFreeOffset +", " +numberLimit;
    	//SCORE FREE
    	if(isScoreFree){
    		// mFreeOffset is advanced by the rows returned, so the next call continues after them.
    		tmp = (ArrayList<AbstractScoreBankFree>) DatabaseManager.getLimitSelectionList(context, ScoreBankFree.class, whereClause, whereParams, order, limitSelection);
    		if(tmp != null && tmp.size() > 0){
    		    mFreeOffset += tmp.size();
    		}else{
    			tmp = new ArrayList<>();
    		}
    		
    		//FILTER SCORE FREE TEMP AGAINST MASTER
    		this.filterScoreBankFreeList(arrScoreBankFreeTemp, tmp);
    	}
		return tmp;
    }
    
    /**
     * get free data (using limit selection near)
     * @param context
     * @param arrScoreBankFreeTemp
     * @param duration
     */
    private ArrayList<AbstractScoreBankFree> getScoreFreeByLimitRecent(Context context,
            ArrayList<AbstractScoreBankFree> arrScoreBankFreeTemp, int duration){
        // Reads up to duration free masters of any course, starting at mFreeOffset, and removes
        // those replaced by a free temp; mFreeOffset is not advanced here.
        if(context == null) return null;
        
        ArrayList<AbstractScoreBankFree> tmp = null;
        String whereClause = "modify_flag!=?";
        String[] whereParams = new String[1];
		whereParams[0] =  String.valueOf(2);
        String order = SQL_ORDER;
        
        // Here duration is the row count, the same N as in the 1 to 99 branch of the dispatchers.
        String limitSelection = mFreeOffset +", " +duration;
        tmp = (ArrayList<AbstractScoreBankFree>) DatabaseManager.getLimitSelectionList(context, ScoreBankFree.class, whereClause, whereParams, order, limitSelection);
        if(tmp == null){
            tmp = new ArrayList<>();
        }
        
        //FILTER SCORE FREE TEMP AGAINST MASTER
        this.filterScoreBankFreeList(arrScoreBankFreeTemp, tmp);
        
        return tmp;
    }
    
    /**
     * scorebank master duration
     * @param table
     */
	public int getCountScoreBank(Context context, String table, int duration, int flag) {
		// Returns -1 for a null context and 0 when the database, cursor or query fails; otherwise
		// the number of matching rows.
		if (context == null) return -1;
		Cursor cr = null;
		//check duration and limit
		String orderSpecial = "round_date DESC";
		String wherePart = "modify_flag!=?";
		String[] whereParams = new String[1];
		whereParams[0] =  String.valueOf(2);
		
		// duration follows the same codes as the list loaders: 0 no filter, 1 to 99 newest N, 100
		// or more a period.
		if(duration == 0){
			// no extra condition
		}else if(duration < 100) {
			// The LIMIT is appended to the ORDER BY text that SQLiteDatabase.query places last, so
			// the count is capped at duration; 50 rows with duration 20 give 20.
			orderSpecial = "round_date DESC LIMIT " +duration;
		} else {
			long[]durationArray = ScoreAnalysisUtils.getDurationArray(duration);
			// Here both period bounds are inclusive.
			wherePart = "round_date>=? AND round_date <=? AND " +wherePart;
			whereParams = new String[3];
			whereParams[0] =  String.valueOf(durationArray[0]);
			whereParams[1] =  String.valueOf(durationArray[1]);
			whereParams[2] =  String.valueOf(2);
		}

		int total;
		try {
			SQLiteDatabase db = DatabaseHelper.getReadableDatabase(context);

			if (db == null) return 0;
			// flag 0 or 1 selects the gc_id column, others select score_no; only the row count is
			// used, so the column just has to exist in the table.
			cr = db.query(table, new String[]{(flag==0 || flag==1 ? "gc_id" : "score_no")}
					, wherePart, whereParams, null, null, orderSpecial);
			if (cr == null)
				return 0;
			// The cursor is closed right after counting; the isClosed checks in the catch and
			// finally blocks keep it from being closed twice.
			total = cr.getCount();
			cr.close();
		} catch (SQLException e) {
			if (cr != null && !cr.isClosed()) {
				cr.close();
			}
			return 0;
		} finally {
			if (cr != null && !cr.isClosed()) {
				cr.close();
			}
		}
		return total;
	}
    
    
    /**
     * count scores of the given gc_id
     * @param table
     * @param gcId
     */
    int getCountScoreBankByGcId(Context context, String table, int gcId, int duration) {
    	// Same counting as getCountScoreBank, limited to one course and always selecting gc_id;
    	// returns -1 for a null context and 0 on any failure.
    	if(context == null) return -1;
    	Cursor cr = null;
    	
    	//check duration and limit
    	String orderSpecial = "round_date DESC";
    	String wherePart = "gc_id =? AND modify_flag!=?";
    	String[] whereParams = new String[2];
		whereParams[0] =  String.valueOf(gcId);
		whereParams[1] =  String.valueOf(2);

		if(duration == 0){
			// no extra condition
		}else if(duration < 100){
			// The LIMIT is carried in the ORDER BY text, so the count is at most duration.
			orderSpecial = "round_date DESC LIMIT " +duration;
		}else{
			// Period bounds are inclusive at both ends, and gc_id stays the first parameter to
			// match the rebuilt clause.
			long[] durationArray = ScoreAnalysisUtils.getDurationArray(duration);
			//START DATE AND END DATE
			wherePart = "gc_id =? AND round_date>=? AND round_date <=? AND modify_flag!=?";

			whereParams = new String[4];
			whereParams[0] =  String.valueOf(gcId);
			whereParams[1] =  String.valueOf(durationArray[0]);
			whereParams[2] =  String.valueOf(durationArray[1]);
			whereParams[3] =  String.valueOf(2);
		}

    	int total = 0;
    	try{
    		SQLiteDatabase db = DatabaseHelper.getReadableDatabase(context);

    		if(db == null) return 0;

    		// Only the row count is read, so a single gc_id column is enough.
    		cr = db.query(table, new String[]{"gc_id"},
    				wherePart, whereParams, null, null, orderSpecial);
			if (cr == null)
				return 0;
    		total = cr.getCount();
    		cr.close();
    	}catch(SQLException e){
    		if(cr != null && !cr.isClosed()){
    			cr.close();
    		}
    		return 0;
    	}finally{
    		if(cr != null && !cr.isClosed()){
    			cr.close();
    		}
    	}
    	return total;
    }
}
