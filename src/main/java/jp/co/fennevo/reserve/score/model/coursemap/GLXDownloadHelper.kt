/*
 * Turns the course IDs held by glxManager into a single flow of download statuses, run on the IO
 * dispatcher. Each course is checked in list order, and only courses whose local data isn't up to
 * date are downloaded, through the manager's own download flow. The list index drives two things:
 * the completed flag, which is true for the last course only, and a progress offset of 100 per
 * course. A version-check error ends the whole flow, and GLX errors are also reported through
 * recordFirebase.
 */
package jp.co.fennevo.reserve.score.model.coursemap

import jp.co.fennevo.reserve.score.model.datamodel.GLXDownloadResultError
import jp.co.fennevo.reserve.score.model.datamodel.GLXDownloadResultProgress
import jp.co.fennevo.reserve.score.model.datamodel.GLXDownloadResultSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformWhile

/**
 * getLastInnerErrorStack is called only when an error is recorded, so it yields the stack at that
 * moment.
 */
class GLXDownloadHelper(
    private val glxManager: GLXManager,
    private val getLastInnerErrorStack: () -> String?
) {

    /**
     * コースマップのダウンロードする数を取得
     */
    val downloadLength: Int = glxManager.glxCourseIdList.size

    /**
     * コースマップのダウンロードステータスを取得
     *
     * エラーの場合は即終了
     */
    val glxDownloadStatusFlow: Flow<CourseMapDownloadStatus> = flow {
        // The index i is kept alongside the ID because the completed flag and the progress offset
        // are both derived from it.
        for (i in glxManager.glxCourseIdList.indices) {
            val glxCourseId = glxManager.glxCourseIdList[i]
            // The `!!` throws if the list holds a null ID.
            when (val existStatus = glxManager.existsGlxCourse(glxCourseId!!)) {
                // 最新データが存在しているのでスルー
                // ローカルが最新かチェックした結果、すでに最新データが存在する場合
                is DLVersionCheckStatus.UpToDate -> {
                    // With three courses, only i = 2 gives completed = true; a course skipped as
                    // up to date still counts toward this.
                    emit(CourseMapDownloadStatus.Success(completed = i == downloadLength - 1))
                }

                // バージョン確認でGLXのエラーが返った場合はエラー終了
                is DLVersionCheckStatus.Error.GLXError -> {
                    recordFirebase(existStatus.errorCode, existStatus.message, glxCourseId!!)
                    emit(CourseMapDownloadStatus.GLXError(existStatus.errorCode))
                    // Returning from flow ends the collection, so later courses are never checked.
                    return@flow
                }

                // GLXトークンが未定義のためエラー終了
                is DLVersionCheckStatus.Error.UndefinedGLXTokenError -> {
                    emit(CourseMapDownloadStatus.UndefinedGLXTokenError)
                    return@flow
                }

                // ローカルのデータがないまたは最新でないのでダウンロード処理
                else -> {
                    // emitAll collects this course's download inline, so all of its statuses are
                    // emitted before the next course's version check begins.
                    emitAll(
                        glxManager.downloadCourse(glxCourseId!!).transformWhile { glxDownloadStatus ->
                            when (glxDownloadStatus) {
                                // ダウンロードの進捗
                                is GLXDownloadResultProgress -> {
                                    // Progress is offset by i * 100, so 40 percent on the second
                                    // course (i = 1) is reported as 140.
                                    emit(CourseMapDownloadStatus.Progress(glxDownloadStatus.progress + i * 100))
                                    true
                                }

                                is GLXDownloadResultSuccess -> {
                                    // The cache entry for this ID is cleared first, and then its
                                    // version is updated after a successful download.
                                    GLXManager.clearCheckCacheCache(glxCourseId!!)
                                    GLXManager.updateCheckCacheCacheVersion(glxCourseId!!)
                                    emit(CourseMapDownloadStatus.Success(completed = i == downloadLength - 1))
                                    // Returning false stops collecting the download flow once it
                                    // succeeds, and the loop moves on to the next course.
                                    false
                                }

                                // ダウンロードのエラー
                                is GLXDownloadResultError -> {
                                    recordFirebase(
                                        glxDownloadStatus.errorCode,
                                        glxDownloadStatus.message,
                                        glxCourseId!!
                                    )
                                    emit(CourseMapDownloadStatus.GLXError(glxDownloadStatus.errorCode))
                                    // Returning false ends only this course's download flow; the
                                    // for loop then goes on with the next course.
                                    false
                                }
                            }
                        }
                    )
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 何かしらのエラーの場合、Firebaseに送信する
     */
    private fun recordFirebase(errorCode: Int, errorMessage: String?, glxCourseId: String) {
        val exceptionTitle = "コースのDLでエラー発生"

        // A null message is sent as an empty string, and the method name is fixed as
        // downloadCourse.
        GLXSDKException(
            exceptionTitle,
            errorCode,
            errorMessage.orEmpty(),
            glxErrorMethod = "downloadCourse",
            glxCourseId = glxCourseId,
            lastInnerErrorStack = getLastInnerErrorStack()
        ).recordFirebase()
    }

}
