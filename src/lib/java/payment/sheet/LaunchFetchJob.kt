/*
 * Runs FetchAction for each processing state and restarts it on every new emission.
 */
package payment.sheet

import kotlinx.coroutines.flow.collectLatest

suspend fun LaunchFetchJob(viewModel: CheckoutViewModel) {
                viewModel.processingState.collectLatest { FetchAction(viewModel) }
            }
