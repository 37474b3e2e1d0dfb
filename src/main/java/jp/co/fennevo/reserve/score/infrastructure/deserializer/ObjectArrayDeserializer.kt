/*
 * Lets a property declared as a list accept either a JSON array or a single JSON object. An array
 * is deserialized element by element, a lone object becomes a one-element list, and anything else
 * throws JsonParseException. Both paths take the element type from the first type argument of the
 * declared list type.
 */
package jp.co.fennevo.reserve.score.infrastructure.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * オブジェクトのプロパティがオブジェクトの配列だったり、オブジェクトだった場合の対応
 */
class ObjectArrayDeserializer<T> : JsonDeserializer<List<T>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): List<T> {
        return when {
            json.isJsonArray -> deserializeArray(json, typeOfT, context)
            json.isJsonObject -> listOf(context.deserialize<T>(json, getGenericType(typeOfT)))
            else -> throw JsonParseException("プロパティのパースに失敗しました")
        }
    }

    private fun <T> deserializeArray(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): List<T> {
        val type = getGenericType(typeOfT)
        // If the declared type carries no type argument, an array gives an empty list rather than
        // an error. For example, a raw List maps [{...},{...}] to [].
        return if (type != null) {
            json.asJsonArray.map { element -> context.deserialize(element, type) }
        } else {
            emptyList()
        }

    }

    /**
     * ParameterizedType から最初の型引数の Type を取り出す
     * @param typeOfT Type
     * @return Type? 引数が取れなければ null
     */
    private fun getGenericType(typeOfT: Type): Type? {
        // For a declared List<Item>, actualTypeArguments is [Item], so Item is returned.
        return (typeOfT as? ParameterizedType).let { type -> type?.actualTypeArguments?.get(0) }
    }
}
