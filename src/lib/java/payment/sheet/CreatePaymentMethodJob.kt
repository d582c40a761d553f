/*
 * Creates a payment method through the view model and routes the result. On success, it either
 * publishes a loader event or launches a fetch on the work context. On failure, it logs the error
 * and writes it into every payment method item in the list.
 */
package payment.sheet

import androidx.lifecycle.viewModelScope
import c6.F1_2
import c6.h1
import kotlinx.coroutines.launch

suspend fun CreatePaymentMethodJob(viewModel: CheckoutViewModel, input: F1_2) {
            val result = viewModel.createPaymentMethod(input)
            
            result.onSuccess { method ->
                if (method.g == h1.USBankAccount && method.z?.n == null) {
                    val mandate = A6.r_2(method, null, 6)
                    val event = PaymentMethodLoader(mandate)
                    viewModel.loaderState.value = event
                } else {
                    viewModel.viewModelScope.launch(viewModel.workContext) {
                        FetchPaymentMethodJob(viewModel, method)
                    }
                }
            }
            
            result.onFailure { e ->
                viewModel.logger.error("Failed to create payment method for ${input.a}", e)
                var currentState: List<ListItem>
                var newState: List<ListItem>
                // This loop rebuilds the list from a fresh snapshot and retries if another writer
                // changed items in between, so no concurrent update is lost.
                do {
                    currentState = viewModel.items.value
                    newState = currentState.map { item ->
                        if (item is PaymentMethodItem) item.copy(
                            errorMessage = m7.c_2.r(e),
                            isLoading = item.pendingSelection != null
                        ) else item
                    }
                } while (!viewModel.items.compareAndSet(currentState, newState))
            }
        }
