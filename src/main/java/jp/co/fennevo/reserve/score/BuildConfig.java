/**
 * Automatically generated file. DO NOT MODIFY
 */
package jp.co.fennevo.reserve.score;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "jp.co.fennevo.reserve.score";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 412000;
  public static final String VERSION_NAME = "4.12.0";
  // Field from default config.
  public static final Long GCP_NUM = 123456789012L;
}
