/*
 * Gson deserializer that turns a date property into epoch milliseconds. A string value is parsed
 * with DateTimeUtils.epochMsYYYYMMDDHHMMSSSSS, a numeric value passes through unchanged, and any
 * other JSON element raises JsonParseException.
 */
package jp.co.fennevo.reserve.score.infrastructure.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import java.lang.reflect.Type

/**
 * JSON のプロパティに入っている日付文字列をエポック時間に変換する
 */
class DateStringToEpochDeserializerYYYYMMDDHHMMSSSSS : JsonDeserializer<Long> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Long {
        return when {
            json.isJsonPrimitive && json.asJsonPrimitive.isString -> {
                DateTimeUtils.epochMsYYYYMMDDHHMMSSSSS(json.asString)
            }
            json.isJsonPrimitive && json.asJsonPrimitive.isNumber -> {
                json.asLong
            }
            else -> {
                // Any element that is neither a string nor a numeric primitive ends here, for
                // example a boolean, object or array, with its JSON text in the message.
                throw JsonParseException("\u65e5\u4ed8\u306e\u30d1\u30fc\u30b9\u306b\u5931\u6557\u3057\u307e\u3057\u305f: $json")
            }
        }
    }
}
