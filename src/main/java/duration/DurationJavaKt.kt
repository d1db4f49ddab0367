/*
 * Converts durations between java.time and kotlin.time by splitting them into whole seconds plus a
 * nanosecond part.
 */
package duration

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * 将 [java.time.Duration] 转换为 [Duration]
 */
fun java.time.Duration.toKotlinDuration(): Duration {
    // getNano is always between 0 and 999,999,999, so the sum is exact even for negative spans.
    return this.getSeconds().toDuration(DurationUnit.SECONDS) + this.getNano().toDuration(DurationUnit.NANOSECONDS)
}

/**
 * 将 [Duration] 转换为 [java.time.Duration]
 */
fun Duration.toJavaDuration(): java.time.Duration {
    return this.toComponents { seconds, nanoseconds -> java.time.Duration.ofSeconds(seconds, nanoseconds.toLong()) }
}
