/*
 * Factory pair for GLResource results. error wraps a code with JSON from ErrorMapper and no data;
 * success wraps data with an empty error string and code 0.
 */
package app.crypto;

import com.galtavel.golftech.helper.GLResource;
import com.galtavel.golftech.helper.GLXStatus;

public final class GLResources {
    public static GLResource error(int errorCode) {
        String errorJSON = ErrorMapper.INSTANCE.buildErrorJson(errorCode, "");
        return new GLResource(GLXStatus.ERROR, null, errorJSON, errorCode);
    }

    public static GLResource success(Object data) {
        return new GLResource(GLXStatus.SUCCESS, data, "", 0);
    }
}
