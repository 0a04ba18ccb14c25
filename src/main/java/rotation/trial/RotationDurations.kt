package rotation.trial

import java.util.concurrent.TimeUnit

/**
 * Period lengths in milliseconds, for example 14 days = 1,209,600,000 ms.
 */
object RotationDurations {
    val midPeriodMillis: Long = TimeUnit.DAYS.toMillis(21)

    val longPeriodMillis: Long = TimeUnit.DAYS.toMillis(42)

    val shortPeriodMillis = TimeUnit.DAYS.toMillis(14)

    /** The review intervals under the older main screen's names. */
    val firstReviewInterval get() = midPeriodMillis
    val secondReviewInterval get() = longPeriodMillis
}
