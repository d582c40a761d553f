/*
 * Waits 250 milliseconds, calls onDone, then clears state.busy, in that order.
 */
package app.sheet

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

suspend fun SheetResetCoroutine(onDone: () -> Unit, state: SheetState) {
    delay(250.milliseconds)
    onDone()
    state.busy.set(false)
}
