/*
 * Declares one suspending call that creates a competition and returns a CreateCompeResponse.
 */
package jp.co.fennevo.reserve.score.repository.api

import jp.co.fennevo.reserve.score.infrastructure.request.CreateCompeRequestBody
import jp.co.fennevo.reserve.score.infrastructure.response.CreateCompeResponse

interface CreateCompeRepository {

    /**
     * Each setting is a separate argument, and the courses come as a list. The numeric settings
     * are plain Ints, so callers and implementations must agree on what each value means.
     */
    suspend fun createCompe(
            accessToken: String,
            mode: Int,
            compeCode: String,
            compeOwner: String,
            compeName: String,
            playDate: String,
            gcId: Int,
            idx: Int,
            gcName: String,
            weather: Int,
            wind: Int,
            peoriaRule: Int,
            netRanking: Int,
            doubleParCut: Int,
            handicapMax36: Int,
            handicapLock: Int,
            compeOwnerName: String,
            course: List<CreateCompeRequestBody.Api.Course>
    ): CreateCompeResponse
}
