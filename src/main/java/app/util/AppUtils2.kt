package app.util

import android.graphics.Bitmap
import android.os.Build
import android.util.Base64
import app.serializers.DeserializationStrategy
import collections.GrowableBuffer
import descriptors.SerialDescriptor
import disposables.NavArgTypes
import encoding.CompositeDecoder
import functions.Action
import functions.Consumer
import io.reactivex.rxjava3.internal.observers.BlockingObserver
import io.reactivex.rxjava3.internal.observers.o_2
import io.reactivex.rxjava3.internal.util.NotificationLite
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.util.Collections
import java.util.Objects
import java.util.concurrent.LinkedBlockingQueue
import java.util.zip.GZIPOutputStream
import reactive.Observable
import reactive.Observer

abstract class AppUtils2 {

  companion object {
    @JvmField
    @Volatile
    var defaultTag: String? = null

    @JvmField
    @Volatile
    var defaultLabel: String? = null

    /** If [map] is non-null, returns [map][key] or "". Otherwise, returns "". */
    @JvmStatic
    fun getOrEmpty(map: Map<String, String?>?, key: String): String {
      // A null map, a missing key and a key mapped to null all give "".
      return map?.get(key) ?: ""
    }

    /**
     * Null, empty and whitespace-only strings all count as blank, judged per char by
     * Character.isWhitespace.
     */
    @JvmStatic
    inline fun isBlank(content: String?): Boolean {
      if (content != null && content.isNotEmpty()) {
        for (index in content.indices) {
          if (!Character.isWhitespace(content[index])) {
            return false
          }
        }
      }
      return true
    }

    /** Null-safe equality of two strings. */
    @JvmStatic
    fun equalsNullSafe(thiz: String?, other: String?): Boolean = thiz == other

    @JvmStatic
    fun stackTraceToString(e: Throwable): String =
      StringWriter().apply { e.printStackTrace(PrintWriter(this)) }.toString()

    @JvmStatic
    inline fun isNotBlank(content: String?): Boolean = !isBlank(content)

    @JvmStatic
    fun newBuffer(): GrowableBuffer = GrowableBuffer(10)

    @JvmStatic
    inline fun <T : Any> CompositeDecoder.decodeElement(
      descriptor: SerialDescriptor,
      index: Int,
      deserializer: DeserializationStrategy<T>
    ) = decodeSerializableElement(descriptor, index, deserializer, null)

    /**
     * Converts this string to SHA-1 hexadecimal representation.
     *
     * @return a string with the 40-character hexadecimal representation of the SHA-1 digest,
     * or null if [this] is blank or SHA-1 digest calculation fails.
     */
    @JvmStatic
    val String?.sha1Hex: String?
      get() {
        try {
          // Whitespace-only input gives null instead of hashing.
          if (isBlank(this)) {
            return null
          }

          val md = MessageDigest.getInstance("SHA-1")
          md.update(this!!.toByteArray(Charsets.UTF_8))
          val digest = md.digest()

          val sb = StringBuilder()
          for (elem in digest) {
            // Each of the 20 digest bytes gives two lowercase hex chars, so the result is 40
            // chars; negative bytes print unsigned, e.g. -1 -> "ff", 15 -> "0f".
            sb.append(String.format("%02x", elem))
          }
          return sb.toString()
        } catch (e: Exception) {
          return null
        }
      }

    /**
     * Gzip-compresses this string into a string of base64-encoded gzip data, prefixed
     * with the string's length as a little-endian Int. Returns empty string if an
     * exception occurs.
     */
    @JvmStatic
    val String?.gzipBase64: String
      get() = try {
        // Little-endian length prefix.
        val additionalBytes = ByteBuffer.allocate(4)
          .order(ByteOrder.LITTLE_ENDIAN)
          .putInt(this!!.length)
          .array()
        // Create streams to write to.
        val byteArrayOutputStream = ByteArrayOutputStream(this.length)
        // The prefix holds the UTF-16 char count, not the UTF-8 byte count: "é" writes 1 but
        // compresses 2 bytes. A null receiver throws at this!! and yields "".
        val gzipOutputStream: OutputStream = GZIPOutputStream(byteArrayOutputStream)
        // Compress the string's bytes.
        gzipOutputStream.write(this.toByteArray(Charsets.UTF_8))
        // The gzip trailer is written only on close, so toByteArray() must come after this.
        gzipOutputStream.close()
        byteArrayOutputStream.close()
        // Concatenate the gzip bytes after the length prefix.
        val finalGzipBytes = ByteArray(byteArrayOutputStream.toByteArray().size + 4)
        // For "abc", the first four bytes are 03 00 00 00.
        System.arraycopy(additionalBytes, 0, finalGzipBytes, 0, 4)
        // Base64 flags lack NO_WRAP, so output over 76 chars contains line breaks.
        System.arraycopy(
          byteArrayOutputStream.toByteArray(), 0,
          finalGzipBytes, 4, byteArrayOutputStream.toByteArray().size
        )
        // Encode to a URL-safe base64 string.
        Base64.encodeToString(finalGzipBytes, Base64.URL_SAFE)
      } catch (e: Exception) {
        ""
      }

    @JvmStatic
    val Bitmap.sizeInBytes: Int
      get() {
        // Throws IllegalStateException for a recycled bitmap before any size is read.
        check(!isRecycled) { "Cannot obtain size for recycled bitmap: $this [$width x $height] + $config" }
        return try {
          allocationByteCount
        } catch (e: Exception) {
          // Estimate only, e.g. 100x50 ARGB_8888 -> 100*50*4 = 20000.
          height * width * getBytesPerPixel(config)
        }
      }

    /**
     * A null config, ARGB_8888, HARDWARE and any unlisted config fall through to 4.
     */
    private fun getBytesPerPixel(config: Bitmap.Config?): Int {
      return if (config == Bitmap.Config.ALPHA_8) {
        1
      } else if (config == Bitmap.Config.RGB_565) {
        2
      } else if (config == Bitmap.Config.ARGB_4444) {
        2
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
        config == Bitmap.Config.RGBA_F16
      ) {
        8
      } else {
        4
      }
    }

    /**
     * The SDK check runs first, so HARDWARE is only compared on API 26+.
     */
    @JvmStatic
    fun isHardware(config: Bitmap.Config?): Boolean =
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
        config == Bitmap.Config.HARDWARE

    @JvmStatic
    fun <T : Any?> singletonListOf(t: T): List<T> = Collections.singletonList(t)

    /**
     * Subscribes [observer] to [source] and delivers the received events to it on the
     * calling thread, blocking until the source terminates or the subscription is disposed.
     */
    @JvmStatic
    fun <T> blockingSubscribe(source: Observable<T>, observer: Observer<in T>) {
      val queue = LinkedBlockingQueue<Any>()
      val blockingObserver = BlockingObserver<T>(queue)
      // onSubscribe runs before subscribing, so the observer can dispose before any event arrives.
      observer.onSubscribe(blockingObserver)
      source.subscribe(blockingObserver)
      var value: Any?
      do {
        if (blockingObserver.get() === NavArgTypes.DISPOSED) {
          return
        }
        // poll() avoids blocking when an event is already queued; take() waits otherwise.
        value = queue.poll()
        if (value == null) {
          try {
            value = queue.take()
          } catch (e: InterruptedException) {
            // On interrupt, upstream is disposed before the observer gets the
            // InterruptedException.
            blockingObserver.dispose()
            observer.onError(e)
            return
          }
        }
      } while (blockingObserver.get() !== NavArgTypes.DISPOSED &&
        value !== BlockingObserver.TERMINATED &&
        !NotificationLite.b(value, observer)
      )
    }

    @JvmStatic
    fun <T : Any> Observable<T>.subscribeWithCallbacks(
      onNext: Consumer<in T>?,
      onError: Consumer<in Throwable>?,
      onComplete: Action?,
    ) {
      // Null callbacks throw NullPointerException before any subscription is made.
      Objects.requireNonNull(onNext, "onNext is null")
      Objects.requireNonNull(onError, "onError is null")
      Objects.requireNonNull(onComplete, "onComplete is null")
      blockingSubscribe(this, o_2(onNext, onError, onComplete))
    }

    /** Sets [array][i] to null when [i] is below the array's size. */
    @JvmStatic
    fun <T> clearSlot(i: Int, array: Array<T?>) {
      // Indices at or past the size are ignored; i must not be negative.
      if (i < array.size) {
        array[i] = null
      }
    }
  }

  abstract fun derive(value: Any?): AppUtils2
}
