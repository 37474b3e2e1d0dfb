/*
 * Kinds of course file, each mapped to a short tag used when logging.
 */
package app.crypto;

import kotlin.NoWhenBranchMatchedException;

public enum FileType {

    COURSE_DATA_FILE,

    HOLE_FILE_ZIP,

    SHAPE_3D_FILE_ZIP,


    EXT_DATA_FILE,

    ELEVATION_DATA_FILE,

    RAW_IMG_FILE_ZIP,

    GREEN_DATA_FILE_ZIP;


    /**
     * Returns a fixed tag for each constant; for example, ELEVATION_DATA_FILE gives FELD. A new
     * constant without its own case reaches default and throws NoWhenBranchMatchedException.
     */
    public final String getFileNameForLogging() {
        String str;

        switch (this) {
            case COURSE_DATA_FILE:
                str = "FCD";
                break;
            case HOLE_FILE_ZIP:
                str = "FHL";
                break;
            case SHAPE_3D_FILE_ZIP:
                str = "FSH";
                break;
            case EXT_DATA_FILE:
                str = "FEX";
                break;
            case ELEVATION_DATA_FILE:
                str = "FELD";
                break;
            case RAW_IMG_FILE_ZIP:
                str = "FRIMG";
                break;
            case GREEN_DATA_FILE_ZIP:
                str = "FGD";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return str;
    }
}
