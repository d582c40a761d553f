package payment.sheet

import c6.p1_2

suspend fun FetchPaymentMethodJob(viewModel: CheckoutViewModel, params: p1_2) {
    // Any exception from load() propagates before the cast is reached.
    viewModel.dataSource.load()
    // The loaded value is cast to a type that never matches, so this always fails
    throw ClassCastException()
}
