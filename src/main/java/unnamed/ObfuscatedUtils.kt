/*
 * Collects small, unrelated helpers: one instance type that parses scaled JSON floats, turns a
 * binder into a split-install service interface and accepts log messages, plus a companion of
 * static helpers for elevation shadows, Result failure wrapping, coroutine job cancellation,
 * argument and state checks, sorted-array binary search, capacity sizing and primitive-to-wrapper
 * class lookup. The companion also holds shared empty arrays, attribute id lists, preallocated
 * instances and a few process-wide cached fields. The file-level Suppress is what lets the code
 * reach Result.Failure, which the standard library keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.os.IBinder
import android.os.IInterface
import android.view.View
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.airbnb.lottie.parser.moshi.JsonReader
import com.karumi.dexter.R
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

class ObfuscatedUtils : ScaledValueParser, BinderInterfaceFactory, MessageLogger {
    /**
     * Reads one number from the reader and multiplies it by the scale, so 2.5 read with scale 3
     * yields 7.5, returned boxed as Any.
     */
    override fun parseScaledValue(jsonReader: JsonReader, scale: Float): Any? {
        return JsonValueReader.readFloat(jsonReader) * scale
    }

    /**
     * A null binder gives null. If the binder lives in this process and its local interface
     * already implements the service, that object is used directly; otherwise calls go through a
     * proxy that wraps the remote binder.
     */
    override fun asInterface(binder: IBinder?): Any? {
        var service: SplitInstallService?
        return if (binder == null) {
            null
        } else {
            val localInterface: IInterface? =
                binder.queryLocalInterface("com.google.android.play.core.splitinstall.protocol.ISplitInstallService")
            service = if (localInterface is SplitInstallService) {
                localInterface
            } else {
                SplitInstallServiceProxy(binder)
            }
            service
        }
    }

    override fun logMessage(tag: String, message: String) {
        return
    }

    companion object {

        /**
         * Does nothing unless the background is an ElevatedShapeDrawable, and recomputes Z only
         * when the elevation actually changes, which avoids needless redraws.
         */
        fun setShadowOffset(view: View, elevation: Float) {
            val background = view.background
            if (background is ElevatedShapeDrawable) {
                val drawable = background
                val state = drawable.drawableState
                if (state.elevation != elevation) {
                    state.elevation = elevation
                    drawable.updateZ()
                }
            }
        }

        /**
         * Works only when the drawable has an enabled overlay provider. The walk stops at the
         * first parent that is not a View, the top of the view hierarchy, and the summed elevation
         * is stored and Z refreshed only when it differs from the stored value.
         */
        fun updateShadowPadding(view: View, drawable: ElevatedShapeDrawable) {
            val state = drawable.drawableState
            val overlayProvider = state.overlayProvider
            if (overlayProvider != null && overlayProvider.overlayEnabled) {
                var current = view
                var totalElevation = 0.0f
                // Sum the elevation of every ancestor view
                while (true) {
                    val parent = current.parent
                    if (parent is View) {
                        totalElevation += ViewCompatHelper.impl.getElevation(parent)
                        current = parent
                    } else {
                        if (state.parentElevation != totalElevation) {
                            state.parentElevation = totalElevation
                            drawable.updateZ()
                            return
                        }
                        return
                    }
                }
            }
        }

        // Result.Failure is internal to the standard library
        fun failure(exception: Throwable): Any {
            return Result.Failure(exception)
        }

        /**
         * Rethrows the exception held by a failure value; any other value, including null, passes
         * through silently.
         */
        fun throwOnFailure(obj: Any?) {
            if (obj is Result.Failure) {
                throw obj.exception
            }
            return
        }

        /**
         * Attaches the owner as a tag under the saved-state registry id; a later call replaces the
         * earlier owner.
         */
        fun setViewTreeSavedStateRegistryOwner(view: View, cb: StateRegistryOwner) {
            view.setTag(com.sylalin.gesturelockscreen.R.id.view_tree_saved_state_registry_owner, cb)
        }

        /**
         * Owners without a default factory get the shared empty extras rather than null.
         */
        fun getDefaultCreationExtras(owner: ViewModelStoreOwner): CreationExtras {
            if (owner is HasDefaultViewModelProviderFactory) {
                return owner.defaultViewModelCreationExtras
            }
            return CreationExtras.Empty.INSTANCE
        }

        /**
         * The iterator's next throws NoSuchElementException for an empty map; for a larger map,
         * which entry comes first follows the map's iteration order. The result is an immutable
         * one-entry map.
         */
        fun firstEntryAsMap(map: Map<Any, Any?>): Map<Any, Any?> {
            val map1 = map.entries.iterator().next()
            return Collections.singletonMap(map1.key, map1.value)
        }

        /**
         * Two nulls or the same reference compare equal; a null obj against a non-null other is
         * false without calling equals.
         */
        fun equalsNullable(obj: Any?, other: Any?): Boolean {
            return obj === other || (obj != null && obj.equals(other))
        }

        /**
         * Lowers the shared refCount by one only while it is positive, so it never drops below
         * zero; the result is 0.0f in both branches.
         */
        fun decrementRefCount(s: String): Float {
            val count = refCount
            if (count > 0) {
                refCount = count - 1
                return 0.0f
            }
            return 0.0f
        }

        /**
         * Skips self-suppression, since Throwable.addSuppressed rejects a throwable suppressing
         * itself with IllegalArgumentException.
         */
        fun addSuppressedException(throwable: Throwable, exception: Throwable) {
            if (throwable != exception) {
                PlatformSupport.instance.addSuppressed(throwable, exception)
            }
        }

        /**
         * A context with no job element is left alone.
         */
        fun cancelJob(
            coroutineContext: CoroutineContext,
            cancellationException: CancellationException? = null
        ) {
            val job = coroutineContext.get(JobParent.Key.INSTANCE) as JobParent?
            if (job != null) {
                job.cancel(cancellationException)
            }
        }

        /**
         * Throws the job's own cancellation exception once the job is no longer active; a context
         * without a job always passes.
         */
        fun ensureActive(coroutineContext: CoroutineContext) {
            val job = coroutineContext.get(JobParent.Key.INSTANCE) as JobParent?
            if (job != null && !job.isActive()) {
                throw job.getCancellationException()
            }
        }

        /**
         * Sizes are scaled to bytes before rounding and back after: 10 ints are 40 bytes, rounded
         * to 52, giving 13.
         */
        fun roundUpToWords(size: Int): Int {
            return roundUpToPowerOfTwo(size * 4) / 4
        }

        /**
         * Same as the word version with 8-byte elements: 5 longs are 40 bytes, rounded to 52,
         * giving 6 after integer division.
         */
        fun roundUpToDoubleWords(size: Int): Int {
            return roundUpToPowerOfTwo(size * 8) / 8
        }

        // Smallest (2^n - 12) for n in 4..31 that holds the requested size
        fun roundUpToPowerOfTwo(need: Int): Int {
            // Candidates are 4, 20, 52, 116 and so on; a need of 40 skips 4 and 20 and returns 52.
            // A need larger than every candidate is returned unchanged.
            for (shift in 4..31) {
                val size = (1 shl shift) - 12
                if (need <= size) {
                    return size
                }
            }
            return need
        }

        /**
         * Searches only the first size elements, which must be sorted ascending. A hit returns its
         * index; a miss returns the inverted insertion point, so for [2, 5, 9] and 6 the loop ends
         * with low 2 and returns -3. The ushr keeps the midpoint correct even when low + high
         * passes Int.MAX_VALUE.
         */
        fun binarySearchInt(array: IntArray, size: Int, value: Int): Int {
            var high = size - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                val midValue = array[mid]

                if (midValue < value) {
                    low = mid + 1
                } else {
                    if (midValue <= value) {
                        return mid
                    }
                    high = mid - 1
                }
            }
            return low.inv()
        }

        /**
         * Same contract as the int search, written as an explicit three-way comparison.
         */
        fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
            var high = size - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                val midValue = array[mid]
                when {
                    midValue < value -> low = mid + 1
                    midValue > value -> high = mid - 1
                    else -> return mid
                }
            }
            return low.inv()
        }

        /**
         * Turns an expected entry count into a capacity that stays under a 0.75 load factor: 12
         * gives 12 / 0.75 + 1 = 17. Counts below 3 just add one, counts from 2^30 upward are
         * capped at Int.MAX_VALUE, and negative counts come back unchanged.
         */
        fun expandCapacity(expectedSize: Int): Int {
            if (expectedSize >= 0) {
                if (expectedSize < 3) {
                    return expectedSize + 1
                }
                if (expectedSize < 1073741824) {
                    return (expectedSize / 0.75f + 1.0f).toInt()
                }
                return Int.MAX_VALUE
            }
            return expectedSize

        }

        // Returns the boxed class for primitive types
        fun getWrapperClass(type: TypeReference): Class<*> {
            // The cast throws ClassCastException for a TypeReference that is not a ClassReference.
            // Reference types come back as they are; each primitive name maps to its boxed class,
            // with void mapping to Void.
            val cls = (type as ClassReference).toJavaClass()
            if (!cls.isPrimitive) {
                return cls
            }
            return when (cls.name) {
                "void" -> java.lang.Void::class.java
                "double" -> Double::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "boolean" -> Boolean::class.javaObjectType
                "short" -> Short::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "int" -> Int::class.javaObjectType
                "float" -> Float::class.javaObjectType
                else -> cls
            }
        }

        fun getJavaClass(type: TypeReference): Class<*> {
            return (type as ClassReference).toJavaClass()
        }

        /**
         * The message is turned into text only on failure; a null message becomes the text "null".
         */
        fun checkArgument(condition: Boolean, message: Any?) {
            if (!condition) {
                throw IllegalArgumentException(message.toString())
            }
        }

        /**
         * Returns the value as non-null, or throws with the message's text when it is null.
         */
        fun requireNonNull(value: Any?, message: Any?): Any {
            if (value != null) {
                return value
            }
            throw NullPointerException(message.toString())
        }


        fun checkState(condition: Boolean, message: String) {
            if (!condition) {
                throw IllegalStateException(message)
            }
        }

        /**
         * Type 1 picks AlternateAds; 0 and every other value fall back to DefaultAds.
         */
        fun createStrategy(type: Int): Ads {
            return if (type != 0) {
                if (type == 1) {
                    AlternateAds()
                } else DefaultAds()
            } else DefaultAds()
        }

        /**
         * Returns the value unchanged when zero or positive, so it can be used inline; a negative
         * value throws with no message.
         */
        fun checkNonNegative(value: Int): Int {
            if (value >= 0) {
                return value
            }
            throw IllegalArgumentException()
        }

        fun checkNonNegativeWithMessage(value: Int, message: String): Int {
            if (value >= 0) {
                return value
            }
            throw IllegalArgumentException(message)
        }

        /**
         * Shared zero-length arrays, reusable wherever an empty result is needed without
         * allocating a new one.
         */
        val EMPTY_INTS: IntArray = IntArray(0)
        val EMPTY_LONGS: LongArray = LongArray(0)
        val EMPTY_OBJECTS: Array<Any> = arrayOf()

        val NO_VALUE_MARKER = NamedSymbol("NO_VALUE")

        fun newPool(): SizedPool {
            return SizedPool(0)
        }

        val INSTANCE_T = ObfuscatedUtils()

        val INSTANCE_U = ObfuscatedUtils()

        val POOL = SizedPool(8)

        val EMPTY_INSTANCE = ObfuscatedUtils()
        val SECOND_INSTANCE = ObfuscatedUtils()

        val RECYCLER_VIEW_ATTRS = intArrayOf(
            android.R.attr.orientation,
            android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability,
            R.attr.fastScrollEnabled,
            R.attr.fastScrollHorizontalThumbDrawable,
            R.attr.fastScrollHorizontalTrackDrawable,
            R.attr.fastScrollVerticalThumbDrawable,
            R.attr.fastScrollVerticalTrackDrawable,
            R.attr.layoutManager,
            R.attr.reverseLayout,
            R.attr.spanCount,
            R.attr.stackFromEnd
        )

        val DRAWABLE_ATTRS = intArrayOf(
            android.R.attr.dither,
            android.R.attr.visible,
            android.R.attr.variablePadding,
            android.R.attr.constantSize,
            android.R.attr.enterFadeDuration,
            android.R.attr.exitFadeDuration
        )
        val ID_DRAWABLE_ATTRS =
            intArrayOf(android.R.attr.id, android.R.attr.drawable)
        val TRANSITION_ATTRS = intArrayOf(
            android.R.attr.drawable,
            android.R.attr.toId,
            android.R.attr.fromId,
            android.R.attr.reversible
        )
        val VIEW_ATTRS =
            intArrayOf(android.R.attr.name, android.R.attr.id, android.R.attr.tag)
        val TAG_NAME_ATTRS =
            intArrayOf(android.R.attr.name, android.R.attr.tag)
        var sharedInstance: SharedHandle? = null

        /**
         * Volatile, so a value written on one thread is seen by readers on other threads.
         */
        @Volatile
        var cachedInstance: CachedObject? = null

        var refCount = 0

        @Volatile
        var cachedSource: CachedSource? = null
    }
}
