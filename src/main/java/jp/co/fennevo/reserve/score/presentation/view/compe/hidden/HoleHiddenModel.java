/*
 * Describes one row of the hidden-hole list: a hole with its number, par and hidden flag, or a
 * header that carries only a title. The hole constructors leave the title null and the header flag
 * false, and the header constructor leaves number and par at 0. Number, par and hidden flag can be
 * changed later, but the header fields cannot.
 */
package jp.co.fennevo.reserve.score.presentation.view.compe.hidden;

public class HoleHiddenModel {
    private int mIndex, mPar;
    private String mHeaderTitle;
    private boolean mIsHidden, mIsHeader = false;

    public HoleHiddenModel(int index, int par) {
        this.mPar = par;
        this.mIndex = index;
    }

    public HoleHiddenModel(int index, int par, boolean isHidden) {
        this.mPar = par;
        this.mIndex = index;
        this.mIsHidden = isHidden;
    }

    public HoleHiddenModel(String titile, boolean isHeader) {
        mHeaderTitle = titile;
        mIsHeader = isHeader;
    }

    public int getPar() {
        return mPar;
    }

    public void setPar(int par) {
        mPar = par;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public boolean isIsHidden() {
        return mIsHidden;
    }

    public void setIsHidden(boolean isHidden) {
        mIsHidden = isHidden;
    }

    public boolean isHeader() {
        return mIsHeader;
    }

    public String getHeaderTitle() {
        return mHeaderTitle;
    }
}
