package com.raldarel.zouyibazi.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads an Int field from a number, a numeric string ("12", "1.0") or a boolean; null, an empty
 * or other string and anything else read as 0.
 */
class IntegerAdapter : TypeAdapter<Int>() {

    override fun write(out: JsonWriter, value: Int?) {
        out.value(value)
    }

    override fun read(reader: JsonReader): Int = when (reader.peek()) {
        JsonToken.NUMBER, JsonToken.STRING -> reader.nextString().trim().toDoubleOrNull()?.toInt() ?: 0
        JsonToken.BOOLEAN -> if (reader.nextBoolean()) 1 else 0
        else -> {
            reader.skipValue()
            0
        }
    }
}
