/*
 * Runs RefreshAction on each refresh request, cancelling any run that is still going when a newer
 * request arrives.
 */
package payment.sheet

import kotlinx.coroutines.flow.collectLatest

suspend fun LaunchInScopeJob(viewModel: CheckoutViewModel) { viewModel.refreshRequests.collectLatest { RefreshAction(viewModel) } }
