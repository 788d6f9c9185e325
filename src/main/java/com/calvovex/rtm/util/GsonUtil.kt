/*
 * Converts objects to JSON text and parses JSON text back into beans, lists and string-keyed maps.
 * One Gson built at object init serves every parse method, while toJson builds its own instance
 * per call. json2Bean and the string-based json2List catch exceptions and return null or a partial
 * list, but json2List1, Json2ListMaps and GsonToMaps let parse errors reach the caller.
 */
package com.calvovex.rtm.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import org.json.JSONArray

object GsonUtil {
    private var gson: Gson

    init {
        gson = GsonBuilder().create()
    }

    fun toJson(`object`: Any?): String? {
        // A fresh builder on each call gives indented output with characters such as < left
        // unescaped. The shared gson is not used here.
        val gson: Gson? = GsonBuilder()
            .setPrettyPrinting()
            .disableHtmlEscaping()
            .create()
        return gson?.toJson(`object`)
    }

    /**
     * 转成实体
     */
    @JvmStatic
    fun <T> json2Bean(jsonStr: String?, cls: Class<T>?): T? {
        // Stays null when parsing throws, so a caller cannot tell malformed text from a JSON null.
        var t: T? = null
        try {
            t = gson.fromJson(jsonStr, cls)
        } catch (ignored: Exception) {
        }
        return t
    }

    /**
     * 转为List
     */
    @Suppress("unused")
    fun <T> json2List(jsonStr: String?, cls: Class<T>?): MutableList<T> {
        val mList: MutableList<T> = mutableListOf()
        if (gson != null) {
            try {
                // Input that is not an array throws here and yields an empty list. Elements parsed
                // before a failing element stay in the list.
                val array = JsonParser().parse(jsonStr).asJsonArray
                for (elem in array) {
                    mList.add(gson.fromJson(elem, cls))
                }
            } catch (ignored: Exception) {
            }
        }
        return mList
    }

    @Suppress("unused")
    fun <T> json2List1(jsonStr: String?, cls: Class<T>?): List<T>? {
        var mList: MutableList<T> = mutableListOf()
        if (gson != null) {
            // The list type is built from cls, so elements come back as cls instances.
            mList = gson.fromJson(jsonStr, TypeToken.getParameterized(List::class.java, cls).type)
        }
        return mList
    }

    /**
     * 转成mlist
     */
    @Suppress("unused")
    fun <T> json2List(jsonArray: JSONArray, cls: Class<T>?): List<T>? {
        // Goes through the string form, so the string overload's catch-and-return-partial rules
        // apply.
        return json2List(jsonArray.toString(), cls)
    }

    /**
     * 转成list 中有map 的
     */
    @Suppress("unused")
    fun <T> Json2ListMaps(gsonString: String?): List<Map<String, T>>? {
        var list: List<Map<String, T>>? = null
        if (gson != null) {
            // T is not reified, so map values come back as Gson's default types for Object rather
            // than as T.
            list = gson.fromJson<List<Map<String, T>>>(
                gsonString,
                object : TypeToken<List<Map<String, T>?>?>() {}.type
            )
        }
        return list
    }

    /**
     * 转成map的
     */
    @Suppress("unused")
    fun GsonToMaps(gsonString: String?): Map<String, String>? {
        var map: Map<String, String>? = null
        if (gson != null) {
            map = gson.fromJson<Map<String, String>>(
                gsonString,
                object : TypeToken<Map<String, String?>?>() {}.type
            )
        }
        return map
    }
}
