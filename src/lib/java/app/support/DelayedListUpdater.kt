package app.support

import kotlinx.coroutines.delay
import app.support.Z0_2

internal suspend fun DelayedListUpdater(
    list: List<Z0_2>,
    output: O.o0_2
) {
    // An empty list has nothing to publish; any other runs until the calling coroutine is
    // cancelled while inside delay.
    if (list.isEmpty()) return
    while (true) {
        for (item in list) {
            // Each item is published one second after the previous one, cycling forever.
            delay(1_000)

            output.value = item
        }
    }
}
