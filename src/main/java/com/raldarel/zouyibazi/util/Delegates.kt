/*
 * Turns Kotlin property delegation into reads and writes on one MMKV store per subclass. A
 * subclass supplies zoneId, and the lazy kv opens the store under that ID. Each factory method
 * returns a ReadWriteProperty that uses the delegated property's own name as its key. Primitive
 * and Parcelable delegates fall back to a default when the key is absent, while obj stores its
 * value as JSON text. The remove and clear methods act on the same store, so their keys are
 * property names.
 */
package com.raldarel.zouyibazi.util

import android.os.Parcelable

import com.tencent.mmkv.MMKV

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * @function 用kotlin委托实现MMKV的存取
 */
abstract class Delegates {
    /**
     * Read only once, on first use of kv, so it must already be fixed by then; subclasses with
     * different IDs keep separate stores.
     */
    abstract fun zoneId(): String

    /**
     * 按 zoneId 懒加载的 MMKV 实例
     */
    val kv: MMKV by lazy { MMKV.mmkvWithID(zoneId()) }

    /**
     * 实现自定义可序列化的类的存储方式，未存储时返回null
     */
    inline fun <reified T> obj(): ReadWriteProperty<Any, T?> {
        // T is reified so the serializer for the real type is resolved at each call site; renaming
        // a delegated property leaves its old data under the old key.
        return object : ReadWriteProperty<Any, T?> {

            private val json = Json {
                ignoreUnknownKeys = true   //元素无法映射时是否忽略
                coerceInputValues = true   //值与类型不符时使用默认值
            }

            override fun getValue(thisRef: Any, property: KProperty<*>): T? {
                // A missing key ends the read with null before any decoding.
                val stored = kv.decodeString(property.name) ?: return null
                return json.decodeFromString<T>(stored)
            }

            override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
                // The value is written as JSON text, replacing any string stored under the same
                // key.
                kv.encode(property.name, json.encodeToString(value))
            }
        }
    }

    /**
     * Reads return defaultValue while nothing is stored under the property name; the default is
     * not written back.
     */
    fun int(defaultValue: Int = 0): ReadWriteProperty<Any, Int> {
        return object : ReadWriteProperty<Any, Int> {
            override fun getValue(thisRef: Any, property: KProperty<*>): Int {
                return kv.decodeInt(property.name, defaultValue)
            }

            override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
                kv.encode(property.name, value)
            }
        }
    }

    fun long(defaultValue: Long = 0): ReadWriteProperty<Any, Long> {
        return object : ReadWriteProperty<Any, Long> {
            override fun getValue(thisRef: Any, property: KProperty<*>): Long {
                return kv.decodeLong(property.name, defaultValue)
            }

            override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
                kv.encode(property.name, value)
            }
        }
    }

    fun string(defaultValue: String? = null): ReadWriteProperty<Any, String?> {
        return object : ReadWriteProperty<Any, String?> {
            override fun getValue(thisRef: Any, property: KProperty<*>): String? {
                return kv.decodeString(property.name, defaultValue)
            }

            override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
                kv.encode(property.name, value)
            }
        }
    }

    fun boolean(defaultValue: Boolean = false): ReadWriteProperty<Any, Boolean> {
        return object : ReadWriteProperty<Any, Boolean> {
            override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
                return kv.decodeBool(property.name, defaultValue)
            }

            override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
                kv.encode(property.name, value)
            }
        }
    }

    fun float(defaultValue: Float = 0F): ReadWriteProperty<Any, Float> {
        return object : ReadWriteProperty<Any, Float> {
            override fun getValue(thisRef: Any, property: KProperty<*>): Float {
                return kv.decodeFloat(property.name, defaultValue)
            }

            override fun setValue(thisRef: Any, property: KProperty<*>, value: Float) {
                kv.encode(property.name, value)
            }
        }
    }

    inline fun <reified T : Parcelable> parcelable(defaultValue: T? = null): ReadWriteProperty<Any, T?> {
        return object : ReadWriteProperty<Any, T?> {
            override fun getValue(thisRef: Any, property: KProperty<*>): T? {
                // The reified class lets MMKV rebuild the right Parcelable type; defaultValue is
                // returned when the key is absent.
                return kv.decodeParcelable(property.name, T::class.java, defaultValue)
            }

            override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
                kv.encode(property.name, value)
            }
        }
    }

    fun removeValue(key:String){
        kv.removeValueForKey(key)
    }

    fun removeValues(vararg key:String){
        kv.removeValuesForKeys(key)
    }

    /**
     * Empties the whole store for this zoneId, including keys not written through these delegates.
     */
    fun clearAll(){
        kv.clearAll()
    }
}
