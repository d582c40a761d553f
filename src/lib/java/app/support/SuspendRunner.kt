/*
 * Calls a on the given flow with null, suspending until it returns.
 */
package app.support

internal suspend fun SuspendRunner(
    flow: E.f_2
) {
    flow.a(null)
}
