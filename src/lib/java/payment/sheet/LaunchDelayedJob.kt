/*
 * Feeds each processing state into DelayedStateUpdate, and a newer state cancels any pending
 * update.
 */
package payment.sheet

import kotlinx.coroutines.flow.collectLatest

suspend fun LaunchDelayedJob(viewModel: CheckoutViewModel) {
                    viewModel.processingState.collectLatest { state ->
                        DelayedStateUpdate(viewModel, state)
                    }
                }
