/*
 * Bundles fifteen immutable image-request settings: coroutine dispatchers for interception,
 * fetching, decoding and transformation, a transition factory, precision, bitmap config, hardware
 * and RGB_565 flags, placeholder, error and fallback drawables, and memory, disk and network cache
 * policies. A 15-bit mask ties the helpers together: the synthetic constructor swaps each flagged
 * argument for a default, copy$default swaps each flagged argument for an existing instance's
 * value, and the no-argument constructor passes all bits set. equals and hashCode cover every
 * field, so instances with matching settings compare equal and hash alike.
 */
package image.request;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import image.size.Precision;
import image.transition.Transition.Factory;
import image.util.Utils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ImageOptions {
    /**
     * These four default to Dispatchers.Main.immediate for the interceptor and Dispatchers.IO for
     * the other three when their mask bits are set.
     */
    @NotNull private final CoroutineDispatcher interceptorDispatcher;
    @NotNull private final CoroutineDispatcher fetchDispatcher;
    @NotNull private final CoroutineDispatcher decodeDispatcher;
    @NotNull private final CoroutineDispatcher transformationDispatcher;
    /**
     * transitionFactory defaults to Factory.NONE and precision to Precision.AUTOMATIC;
     * bitmapConfig defaults to Utils.getDefaultBitmapConfig().
     */
    @NotNull private final Factory transitionFactory;
    @NotNull private final Precision precision;
    @NotNull private final Bitmap.Config bitmapConfig;
    /**
     * Defaults are true for allowHardware and false for allowRgb565.
     */
    private final boolean allowHardware;
    private final boolean allowRgb565;
    /**
     * Only these three settings may be null; equals treats two nulls as equal and hashCode counts
     * a null as 0.
     */
    @Nullable private final Drawable placeholder;
    @Nullable private final Drawable error;
    @Nullable private final Drawable fallback;
    /**
     * Compared by reference in equals; each defaults to CachePolicy.ENABLED.
     */
    @NotNull private final CachePolicy memoryCachePolicy;
    @NotNull private final CachePolicy diskCachePolicy;
    @NotNull private final CachePolicy networkCachePolicy;

    /**
     * Builds a new instance rather than mutating this one; the receiver's own fields are not read,
     * so every value comes from the arguments.
     */
    @NotNull
    public final ImageOptions copy(
            @NotNull CoroutineDispatcher interceptorDispatcher,
            @NotNull CoroutineDispatcher fetchDispatcher,
            @NotNull CoroutineDispatcher decodeDispatcher,
            @NotNull CoroutineDispatcher transformationDispatcher,
            @NotNull Factory transitionFactory,
            @NotNull Precision precision,
            @NotNull Bitmap.Config bitmapConfig,
            boolean allowHardware,
            boolean allowRgb565,
            @Nullable Drawable placeholder,
            @Nullable Drawable error,
            @Nullable Drawable fallback,
            @NotNull CachePolicy memoryCachePolicy,
            @NotNull CachePolicy diskCachePolicy,
            @NotNull CachePolicy networkCachePolicy
    ) {
        // Arguments are passed in declaration order; swapping two of the same type, such as the
        // dispatchers, would compile but misassign settings.
        return new ImageOptions(interceptorDispatcher, fetchDispatcher, decodeDispatcher, transformationDispatcher,
                transitionFactory, precision, bitmapConfig, allowHardware, allowRgb565, placeholder, error, fallback,
                memoryCachePolicy, diskCachePolicy, networkCachePolicy);
    }

    // Each set bit in mask takes the value from options instead of the argument
    public static ImageOptions copy$default(
            ImageOptions options, CoroutineDispatcher interceptorDispatcher, CoroutineDispatcher fetchDispatcher,
            CoroutineDispatcher decodeDispatcher, CoroutineDispatcher transformationDispatcher, Factory transitionFactory,
            Precision precision, Bitmap.Config bitmapConfig, boolean allowHardware,
            boolean allowRgb565, Drawable placeholder, Drawable error,
            Drawable fallback, CachePolicy memoryCachePolicy, CachePolicy diskCachePolicy,
            CachePolicy networkCachePolicy, int mask, Object marker) {
        // Example: mask 6 sets bits 2 and 4, so fetchDispatcher and decodeDispatcher come from
        // options while the other thirteen come from the arguments; marker is never read.
        if ((mask & 1) != 0) {
            interceptorDispatcher = options.interceptorDispatcher;
        }
        if ((mask & 2) != 0) {
            fetchDispatcher = options.fetchDispatcher;
        }
        if ((mask & 4) != 0) {
            decodeDispatcher = options.decodeDispatcher;
        }
        if ((mask & 8) != 0) {
            transformationDispatcher = options.transformationDispatcher;
        }
        if ((mask & 16) != 0) {
            transitionFactory = options.transitionFactory;
        }
        if ((mask & 32) != 0) {
            precision = options.precision;
        }
        if ((mask & 64) != 0) {
            bitmapConfig = options.bitmapConfig;
        }
        // Primitive booleans cannot signal absence, so the mask bit is the only way to keep the
        // existing flag.
        if ((mask & 128) != 0) {
            allowHardware = options.allowHardware;
        }
        if ((mask & 256) != 0) {
            allowRgb565 = options.allowRgb565;
        }
        // Drawables can legitimately be null, so a null argument alone cannot mean keep the old
        // one; the mask bit decides.
        if ((mask & 512) != 0) {
            placeholder = options.placeholder;
        }
        if ((mask & 1024) != 0) {
            error = options.error;
        }
        if ((mask & 2048) != 0) {
            fallback = options.fallback;
        }
        // Bits 4096, 8192 and 16384 cover the three cache policies; with mask 32767 every field is
        // taken from options and the copy equals it.
        if ((mask & 4096) != 0) {
            memoryCachePolicy = options.memoryCachePolicy;
        }
        if ((mask & 8192) != 0) {
            diskCachePolicy = options.diskCachePolicy;
        }
        if ((mask & 16384) != 0) {
            networkCachePolicy = options.networkCachePolicy;
        }
        // The resolved values go through copy, so options itself is left unchanged.
        return options.copy(interceptorDispatcher, fetchDispatcher, decodeDispatcher, transformationDispatcher,
                transitionFactory, precision, bitmapConfig, allowHardware, allowRgb565, placeholder, error, fallback,
                memoryCachePolicy, diskCachePolicy, networkCachePolicy);
    }

    /**
     * Folds the fields in declaration order as result*31 + field hash, with null drawables adding
     * 0; int overflow just wraps. Using the same fields as equals keeps equal instances hashing
     * alike.
     */
    public int hashCode() {
        int result =
                (((((((this.interceptorDispatcher.hashCode() * 31 + this.fetchDispatcher.hashCode()) * 31
                        + this.decodeDispatcher.hashCode()) * 31
                        + this.transformationDispatcher.hashCode()) * 31
                        + this.transitionFactory.hashCode()) * 31 + this.precision.hashCode()) * 31
                        + this.bitmapConfig.hashCode()) * 31 + Boolean.hashCode(this.allowHardware)) * 31
                        + Boolean.hashCode(this.allowRgb565);
        // The nullable drawables are folded one at a time so each can contribute 0 when absent.
        Drawable drawable = this.placeholder;
        result = result * 31 + (drawable != null ? drawable.hashCode() : 0);
        drawable = this.error;
        result = result * 31 + (drawable != null ? drawable.hashCode() : 0);
        drawable = this.fallback;
        result = ((result * 31 + (drawable != null ? drawable.hashCode() : 0)) * 31
                + this.memoryCachePolicy.hashCode()) * 31 + this.diskCachePolicy
                .hashCode();
        return result * 31 + this.networkCachePolicy.hashCode();
    }

    /**
     * Returns true for the same reference, false for null or another type, and otherwise true only
     * if all fifteen fields match.
     */
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof ImageOptions) {
                ImageOptions that = (ImageOptions)other;
                // Object-valued settings use Intrinsics.areEqual, which handles nulls and calls
                // equals; precision, bitmapConfig, the flags and the cache policies are compared
                // with ==.
                if (Intrinsics.areEqual(this.interceptorDispatcher, that.interceptorDispatcher)
                        && Intrinsics.areEqual(this.fetchDispatcher, that.fetchDispatcher)
                        && Intrinsics.areEqual(this.decodeDispatcher, that.decodeDispatcher)
                        && Intrinsics.areEqual(this.transformationDispatcher, that.transformationDispatcher)
                        && Intrinsics.areEqual(this.transitionFactory, that.transitionFactory)
                        && this.precision == that.precision
                        && this.bitmapConfig == that.bitmapConfig
                        && this.allowHardware == that.allowHardware
                        && this.allowRgb565 == that.allowRgb565
                        && Intrinsics.areEqual(this.placeholder, that.placeholder)
                        && Intrinsics.areEqual(this.error, that.error)
                        && Intrinsics.areEqual(this.fallback, that.fallback)
                        && this.memoryCachePolicy == that.memoryCachePolicy
                        && this.diskCachePolicy == that.diskCachePolicy
                        && this.networkCachePolicy == that.networkCachePolicy) {
                    return true;
                }
            }
            // Reached when other is not an ImageOptions, including null, or when any field
            // differs.
            return false;
        } else {
            // The identity check skips comparing fifteen fields when other is this very object.
            return true;
        }
    }

    public ImageOptions(
            @NotNull CoroutineDispatcher interceptorDispatcher,
            @NotNull CoroutineDispatcher fetchDispatcher,
            @NotNull CoroutineDispatcher decodeDispatcher,
            @NotNull CoroutineDispatcher transformationDispatcher,
            @NotNull Factory transitionFactory,
            @NotNull Precision precision,
            @NotNull Bitmap.Config bitmapConfig,
            boolean allowHardware,
            boolean allowRgb565,
            @Nullable Drawable placeholder,
            @Nullable Drawable error,
            @Nullable Drawable fallback,
            @NotNull CachePolicy memoryCachePolicy,
            @NotNull CachePolicy diskCachePolicy,
            @NotNull CachePolicy networkCachePolicy
    ) {
        super();
        this.interceptorDispatcher = interceptorDispatcher;
        this.fetchDispatcher = fetchDispatcher;
        this.decodeDispatcher = decodeDispatcher;
        this.transformationDispatcher = transformationDispatcher;
        this.transitionFactory = transitionFactory;
        this.precision = precision;
        this.bitmapConfig = bitmapConfig;
        this.allowHardware = allowHardware;
        this.allowRgb565 = allowRgb565;
        this.placeholder = placeholder;
        this.error = error;
        this.fallback = fallback;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
    }

    // Each set bit in mask replaces the argument with its default value
    public ImageOptions(
            CoroutineDispatcher interceptorDispatcher,
            CoroutineDispatcher fetchDispatcher,
            CoroutineDispatcher decodeDispatcher,
            CoroutineDispatcher transformationDispatcher,
            Factory transitionFactory,
            Precision precision,
            Bitmap.Config bitmapConfig,
            boolean allowHardware,
            boolean allowRgb565,
            Drawable placeholder,
            Drawable error,
            Drawable fallback,
            CachePolicy memoryCachePolicy,
            CachePolicy diskCachePolicy,
            CachePolicy networkCachePolicy,
            int mask,
            DefaultConstructorMarker marker
    ) {
        // Each mask bit picks one default in parameter order: 1 interceptor, 2 fetch, 4 decode, 8
        // transformation, 16 Factory.NONE, 32 Precision.AUTOMATIC, 64
        // Utils.getDefaultBitmapConfig(), 128 allowHardware true, 256 allowRgb565 false, 512 to
        // 2048 null drawables, 4096 to 16384 CachePolicy.ENABLED; unset bits keep the argument.
        // marker is never read.
        this(((mask & 1) != 0 ? Dispatchers.getMain().getImmediate() : interceptorDispatcher),
                ((mask & 2) != 0 ? Dispatchers.getIO() : fetchDispatcher),
                ((mask & 4) != 0 ? Dispatchers.getIO() : decodeDispatcher),
                ((mask & 8) != 0 ? Dispatchers.getIO() : transformationDispatcher),
                ((mask & 16) != 0 ? Factory.NONE : transitionFactory),
                ((mask & 32) != 0 ? Precision.AUTOMATIC : precision),
                ((mask & 64) != 0 ? Utils.getDefaultBitmapConfig() : bitmapConfig),
                ((mask & 128) != 0 ? true : allowHardware),
                ((mask & 256) != 0 ? false : allowRgb565),
                ((mask & 512) != 0 ? null : placeholder),
                ((mask & 1024) != 0 ? null : error),
                ((mask & 2048) != 0 ? null : fallback),
                ((mask & 4096) != 0 ? CachePolicy.ENABLED : memoryCachePolicy),
                ((mask & 8192) != 0 ? CachePolicy.ENABLED : diskCachePolicy),
                ((mask & 16384) != 0 ? CachePolicy.ENABLED : networkCachePolicy));
    }

    /**
     * Each getter returns the field as stored, without copying.
     */
    @NotNull
    public final CoroutineDispatcher getInterceptorDispatcher() {
        return this.interceptorDispatcher;
    }

    @NotNull
    public final CoroutineDispatcher getFetchDispatcher() {
        return this.fetchDispatcher;
    }

    @NotNull
    public final CoroutineDispatcher getDecodeDispatcher() {
        return this.decodeDispatcher;
    }

    @NotNull
    public final CoroutineDispatcher getTransformationDispatcher() {
        return this.transformationDispatcher;
    }

    @NotNull
    public final Factory getTransitionFactory() {
        return this.transitionFactory;
    }

    @NotNull
    public final Precision getPrecision() {
        return this.precision;
    }

    @NotNull
    public final Bitmap.Config getBitmapConfig() {
        return this.bitmapConfig;
    }

    public final boolean getAllowHardware() {
        return this.allowHardware;
    }

    public final boolean getAllowRgb565() {
        return this.allowRgb565;
    }

    /**
     * Returns null when no placeholder was given, which is also the default.
     */
    @Nullable
    public final Drawable getPlaceholder() {
        return this.placeholder;
    }

    @Nullable
    public final Drawable getError() {
        return this.error;
    }

    @Nullable
    public final Drawable getFallback() {
        return this.fallback;
    }

    @NotNull
    public final CachePolicy getMemoryCachePolicy() {
        return this.memoryCachePolicy;
    }

    @NotNull
    public final CachePolicy getDiskCachePolicy() {
        return this.diskCachePolicy;
    }

    @NotNull
    public final CachePolicy getNetworkCachePolicy() {
        return this.networkCachePolicy;
    }

    /**
     * Passes mask 32767, which is 2^15 - 1 with all fifteen bits set, so every null and false
     * argument is replaced by its default before reaching the main constructor.
     */
    public ImageOptions() {
        this(null, null, null,
                null, null, null, null, false, false,
                null, null, null, null, null, null, 32767, null);
    }
}
