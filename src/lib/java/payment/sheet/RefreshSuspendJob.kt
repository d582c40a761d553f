/*
 * Suspends until the view model's refresh call returns.
 */
package payment.sheet

suspend fun RefreshSuspendJob(viewModel: CheckoutViewModel) { viewModel.refresh() }
