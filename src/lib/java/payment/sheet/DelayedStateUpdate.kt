/*
 * Clears the processing flag and the UI error after a short pause, but only when processing has
 * stopped while a form screen is shown.
 */
package payment.sheet

import kotlinx.coroutines.delay

suspend fun DelayedStateUpdate(viewModel: CheckoutViewModel, result: ProcessingState) {
                if (!result.isProcessing) {
                    val navigation = viewModel.navigation
                    val screen = navigation.currentScreen()
                    if (screen is FormScreen) {
                        // This 50 ms pause is where a newer emission cancels the update under
                        // collectLatest.
                        delay(50)
                        viewModel.setProcessing(false)
                        val event = UiErrorEvent(null, false)
                        viewModel.uiError.value = event
                    }
                }
            }
