/*
 * Prepares the hidden-hole settings of a competition before it is created or updated. The
 * constructor copies the competition's per-course hidden-hole entries into a second list;
 * doInBackground loads, for each entry, the course's available holes from GolfCourseModel.
 * onPostExecute then either fills in random hidden holes for courses that lack them and passes the
 * info to CompeCreateActivity, or passes it unchanged to CompeDetailActivity. The random choice
 * buckets each course's holes by par and takes one par 3, all but one par 4 and one par 5, stored
 * as a sorted comma-separated string of hole numbers.
 */
package jp.co.fennevo.reserve.score.model.compe;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import jp.co.fennevo.reserve.score.entity.api.CompeDetailInfo;
import jp.co.fennevo.reserve.score.entity.api.CourseHiddenHole;
import jp.co.fennevo.reserve.score.entity.dto.GCHole;
import jp.co.fennevo.reserve.score.presentation.view.compe.create.CompeCreateActivity;
import jp.co.fennevo.reserve.score.presentation.view.compe.create.CompeDetailActivity;
import jp.co.fennevo.reserve.score.presentation.view.compe.hidden.HoleHiddenModel;
import jp.co.fennevo.reserve.score.repository.GolfCourseModel;

public class CreateHiddenHolesAsyncTask extends AsyncTask<ArrayList<GCHole>, Integer, Boolean> {
    private static final int PAR_THREE = 3;
    private static final int PAR_FOUR = 4;
    private static final int PAR_FIVE = 5;
    private Context mContext;
    private CompeDetailInfo mCompeDetailInfo;
    /**
     * Holds the same CourseHiddenHole objects as mCompeDetailInfo in a separate list, so setting
     * hidden_holes here also changes the entry seen through mCompeDetailInfo.
     */
    private ArrayList<CourseHiddenHole> mCourseHiddens;
    /**
     * Per-course buckets, rebuilt for each course in getHiddenByCourse and filled by par.
     */
    private ArrayList<HoleHiddenModel> mPar3, mPar4, mPar5;
    /**
     * Hole numbers chosen for the current course; reset for each course.
     */
    private ArrayList<Integer> mRandomPositions;
    private CompeCreateActivity mCompeCreateActivity;
    private CompeDetailActivity mCompeDetailActivity;
    /**
     * One hole list per course entry, in the same order as mCourseHiddens, so index i in both
     * refers to the same course.
     */
    private ArrayList<ArrayList<GCHole>> mGCHoles;

    public CreateHiddenHolesAsyncTask(Context context, int courseGcId, int idxNo, CompeDetailInfo info, CompeCreateActivity createActivity, CompeDetailActivity compeDetailActivity) {
        this.mContext = context;

        this.mCompeDetailInfo = info;

        // With null info no copy is made, and doInBackground returns false at once.
        if (this.mCompeDetailInfo != null) {
            mCourseHiddens = new ArrayList<>(mCompeDetailInfo.mCourseHiddenHoles.size());
            for (CourseHiddenHole item : mCompeDetailInfo.mCourseHiddenHoles) {
                mCourseHiddens.add(item);
            }
        }
        mCompeCreateActivity = createActivity;
        mCompeDetailActivity = compeDetailActivity;
    }

    @Override
    protected Boolean doInBackground(ArrayList<GCHole>... arrayLists) {
        if (mCompeDetailInfo == null) {
            return false;
        } else {
            mGCHoles = new ArrayList<>();
            // The course type is looked up once for the competition and reused for every course
            // query.
            int gcType = GolfCourseModel.getGCType(mContext, mCompeDetailInfo.gc_id, mCompeDetailInfo.idx);
            for (int i = 0; i < mCourseHiddens.size(); i++) {
                int courseIdNo = mCourseHiddens.get(i).course_id_no;
                String inOutType = mCourseHiddens.get(i).inout_type;
                ArrayList<GCHole> holes = new ArrayList<>();
                holes.addAll(GolfCourseModel.getAvailableGcHoleList(mContext, mCompeDetailInfo.gc_id, courseIdNo, inOutType, gcType));
                mGCHoles.add(holes);
            }
            // One list is added per entry, even an empty one, so false means only that there were
            // no course entries.
            return mGCHoles.size() != 0;
        }
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        if (mCompeCreateActivity != null) {
            // Only the first course's hidden_holes decides whether generation runs; onCreateCompe
            // is called either way, including after a failed load.
            if (Boolean.TRUE.equals(aBoolean) && mCompeDetailInfo.mCourseHiddenHoles.get(0).hidden_holes == null) {
                getHiddenByCourse(mGCHoles);
            }
            mCompeCreateActivity.onCreateCompe(mCompeDetailInfo);
        } else if (mCompeDetailActivity != null) {
            mCompeDetailActivity.onUpdateCompeTask(mCompeDetailInfo);
        }
    }

    /**
     * Groups each course's holes by par, picks hidden holes at random and stores them
     * as a comma-separated list on courses that have none yet.
     */
    private void getHiddenByCourse(ArrayList<ArrayList<GCHole>> gcList) {
        for (int i = 0; i < gcList.size(); i++) {
            mPar3 = new ArrayList<>();
            mPar4 = new ArrayList<>();
            mPar5 = new ArrayList<>();
            mRandomPositions = new ArrayList<>();

            ArrayList<GCHole> idxNoPars = gcList.get(i);
            // j is the 1-based position in the course's hole list; holes whose par is not 3, 4 or
            // 5 go into no bucket and are never chosen.
            for (int j = 1; j <= idxNoPars.size(); j++) {
                int par = idxNoPars.get(j - 1).par_no;
                switch (par) {
                    case PAR_THREE:
                        mPar3.add(new HoleHiddenModel(j, PAR_THREE));
                        break;
                    case PAR_FOUR:
                        mPar4.add(new HoleHiddenModel(j, PAR_FOUR));
                        break;
                    case PAR_FIVE:
                        mPar5.add(new HoleHiddenModel(j, PAR_FIVE));
                        break;
                }
            }
            getRandomByPosition();
            StringBuilder holesBuilder = new StringBuilder();
            Collections.sort(mRandomPositions);
            for (Integer position : mRandomPositions) {
                holesBuilder.append(position).append(",");
            }
            // The trailing comma becomes a space that trim then drops; e.g. positions 3, 7 and 12
            // give "3,7,12", and no positions give an empty string.
            if (holesBuilder.length() > 0 && holesBuilder.charAt(holesBuilder.length() - 1) == ',') holesBuilder.setCharAt(holesBuilder.length() - 1, ' ');
            // Courses that already have hidden holes keep them, and the string generated for them
            // is discarded.
            if (mCompeDetailInfo.mCourseHiddenHoles.get(i).hidden_holes == null) {
                mCourseHiddens.get(i).hidden_holes = holesBuilder.toString().trim();
            }
        }
        // mCourseHiddens is a separate list, so clearing the info's list first does not lose the
        // entries refilled from it.
        this.mCompeDetailInfo.mCourseHiddenHoles.clear();
        this.mCompeDetailInfo.mCourseHiddenHoles.addAll(mCourseHiddens);
    }

    private void getRandomByPosition() {
        randomHoleByPar(mPar3);
        randomHoleByPar(mPar4);
        randomHoleByPar(mPar5);
    }

    // Par 3 and par 5: the randomly chosen hole; par 4: every hole but the randomly chosen one.
    // Hole indexes after 9 are shifted by one.
    private void randomHoleByPar(ArrayList<HoleHiddenModel> tempPar) {
        // An empty bucket contributes nothing.
        if (tempPar.isEmpty()) {
            return;
        }
        // A new Random is made for each bucket.
        Random random = new Random();
        // One random slot per bucket: for par 3 and par 5 the hole at that slot is kept, for par 4
        // it is the one left out. E.g. 4 par 3s, 10 par 4s and 4 par 5s give 1 + 9 + 1 = 11 hidden
        // holes.
        int random4 = random.nextInt(tempPar.size());
        for (int k = 0; k < tempPar.size(); k++) {
            // Every entry in a bucket has the same par, so the same case is taken on each pass of
            // the loop.
            switch (tempPar.get(k).getPar()) {
                case PAR_THREE:
                    if (random4 == k) {
                        if (tempPar.get(k).getIndex() <= 9) {
                            mRandomPositions.add(tempPar.get(k).getIndex());
                        } else {
                            // E.g. hole 9 is stored as 9, hole 10 as 11 and hole 18 as 19.
                            mRandomPositions.add(tempPar.get(k).getIndex() + 1);
                        }
                    }
                    break;
                case PAR_FOUR:
                    if (random4 != k) {
                        if (tempPar.get(k).getIndex() <= 9) {
                            mRandomPositions.add(tempPar.get(k).getIndex());
                        } else {
                            mRandomPositions.add(tempPar.get(k).getIndex() + 1);
                        }
                    }
                    break;
                case PAR_FIVE:
                    if (random4 == k) {
                        if (tempPar.get(k).getIndex() <= 9) {
                            mRandomPositions.add(tempPar.get(k).getIndex());
                        } else {
                            mRandomPositions.add(tempPar.get(k).getIndex() + 1);
                        }
                    }
                    break;
            }
        }
    }
}
