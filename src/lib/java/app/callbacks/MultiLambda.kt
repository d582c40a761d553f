/*
 * Bundles many unrelated single-argument callbacks into one Function1 class. The constructor fixes
 * an integer kind and a receiver, and invoke switches on kind, casts the argument and the receiver
 * to the types that branch expects, and returns that branch's result, or Unit where the branch
 * only has side effects. Branches share nothing except the receiver, whose fields several of them
 * read or change. Any kind without its own branch falls to the else branch, so a kind paired with
 * a receiver of another type fails with ClassCastException at the cast.
 */
package app.callbacks

import A8.c_2
import A8.j_2
import B0.D_2
import B6.l
import B6.p_2
import B6.t_2
import C.C_2
import C.m_2
import C5.m0_2
import C5.q0_2
import D.E_2
import D.H_2
import D.I_2
import D.v_2
import F6.o_2
import G0.A_2
import G6.G_2
import H.E0_2
import K.X0_2
import K.j1_2
import L1.K_2
import L1.x_2
import L6.M1_2
import L6.R0_2
import L6.u_2
import N6.w_2
import O.N_2
import O.s0_2
import O.x0_2
import android.content.Context
import android.os.Bundle
import com.stripe.android.customersheet.CustomerSheetActivity
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationActivity
import j8.W_2
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import z0.q_2
import z0.s_2

/**
 * Single-argument callback whose behaviour is selected by [kind]; [receiver] is the object the
 * selected callback works on.
 */
class MultiLambda(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Selects branch 21, with the navigator as the receiver.
     */
    constructor(navigator: K_2, navOptions: L1.E_2?) : this(21, navigator)

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // The exception is only type-checked; any IOException sets the flag r on the
                // receiver.
                arg as IOException
                (receiver as j_2).r = true
                return Unit
            }

            1 -> {
                val completion = arg as G6.g_2
                // The button is enabled when the flag b is false in the current value held by the
                // receiver's W_2.
                val enabled = !((((receiver as l).a.c.a as W_2<*>).value as G_2).b)
                // Processing is shown only while the completion is an f_2.
                val isProcessing = completion is G6.f_2
                val action = B6.k.b
                return H8.d_2.Q(false, enabled, R0_2(isProcessing, false, action))
            }

            2 -> {
                val state = arg as w_2
                val owner = receiver as p_2
                val config = owner.a
                val onClick = B0.a_2(2, owner)
                val isProcessing = state.c
                val isEnabled = state.e
                val buttonState = R0_2(isProcessing, isEnabled, onClick)
                // Branches 2 and 3 build the same button state from the incoming state's c and e,
                // but pass true with config.a here and false with config.m there.
                return H8.d_2.Q(true, config.a, buttonState)
            }

            3 -> {
                val state = arg as M1_2
                val owner = receiver as t_2
                val config = owner.a
                val onClick = B0.a_2(3, owner)
                val isProcessing = state.c
                val isEnabled = state.e
                val buttonState = R0_2(isProcessing, isEnabled, onClick)
                return H8.d_2.Q(false, config.m, buttonState)
            }

            4 -> {
                // The argument is negated before use and the result is negated again, so the
                // caller and this code use opposite sign conventions.
                var delta = -(arg as Number).toFloat()
                var consumed = 0.0f
                val state = receiver as C_2
                // Scrolling goes ahead only if the receiver allows that direction (d() for
                // negative, a() for positive); otherwise consumed stays 0.
                if ((!(delta < 0.0f) || state.d()) && (!(delta > 0.0f) || state.a())) {
                    // The pending amount e must already be within half a pixel here, because
                    // anything left over from an earlier call would be counted twice.
                    if (!(Math.abs(state.e) <= 0.5f)) {
                        throw IllegalStateException("entered drag with non-zero pending scroll: ${state.e}")
                    }
                    state.e += delta
                    if (Math.abs(state.e) > 0.5f) {
                        val pendingScroll = state.e
                        // Any part of e still left after this call is the part that was not
                        // scrolled, which the prefetch direction and the final consumed amount are
                        // derived from.
                        state.l?.k()
                        val prefetchingEnabled = state.h
                        if (prefetchingEnabled) {
                            val scrolled = pendingScroll - state.e
                            if (prefetchingEnabled) {
                                val layoutInfo = state.h()
                                if (layoutInfo.d().isNotEmpty()) {
                                    // A negative scrolled amount moves toward later items, so the
                                    // item after the last visible one is chosen; otherwise the
                                    // item before the first.
                                    val forward = scrolled < 0.0f
                                    val index = if (forward) {
                                        (layoutInfo.d().last() as C.w_2).a_3 + 1
                                    } else {
                                        (layoutInfo.d().first() as C.w_2).a_3 - 1
                                    }
                                    // The same index is not scheduled twice in a row, and indexes
                                    // outside 0 until e() are ignored.
                                    if (index != state.i && index >= 0 && index < layoutInfo.e()) {
                                        // A change of direction cancels the earlier request, since
                                        // it now points the wrong way.
                                        if (state.k != forward) {
                                            state.j?.cancel()
                                        }
                                        state.k = forward
                                        state.i = index
                                        val constraints = state.q
                                        val scheduler = state.u.a as I_2?
                                        val handle: D.G_2
                                        if (scheduler != null) {
                                            handle = H_2(index, constraints)
                                            scheduler.g.b(handle)
                                            // The flag p makes the scheduler post itself only
                                            // once, however many requests are queued before it
                                            // runs.
                                            if (!scheduler.p) {
                                                scheduler.p = true
                                                scheduler.d.post(scheduler)
                                            }
                                        } else {
                                            // With no scheduler, a fixed handle is stored so j is
                                            // still set.
                                            handle = D.e_2.a
                                        }
                                        state.j = handle
                                    }
                                }
                            }
                        }
                    }
                    // Only whole pixels are consumed; the remainder stays pending.
                    if (!(Math.abs(state.e) <= 0.5f)) {
                        // Example: an argument of 10 gives a delta of -10 and e becomes -10; if e
                        // is still -10 after the call above, delta becomes 0 and 0 is returned; if
                        // e dropped to -0.2, the delta of -10 stays and 10 is returned.
                        delta -= state.e
                        state.e = 0.0f
                    }
                    consumed = delta
                }
                return -consumed
            }

            5 -> {
                val sheetValue = arg as j1_2
                var confirmed = true
                // Only a move to Hidden can be refused; every other target returns true.
                if (sheetValue == j1_2.Hidden) {
                    val viewModel = (receiver as CustomerSheetActivity).A()
                    if (((viewModel.s.b as U7.a_2).m() as q0_2).b(viewModel.n)) {
                        val stateFlow = viewModel.r
                        // The list is rebuilt from the newest value and j is retried until it
                        // accepts the pair, so changes made at the same time are not lost.
                        do {
                            val current = stateFlow.value
                            val updated = (current as List<*>).map { item ->
                                val screen = item as q0_2
                                if (screen is m0_2) {
                                    // Only m0_2 screens are replaced with a changed copy; other
                                    // screens keep their identity.
                                    m0_2.d(
                                        screen, null, null, null, null, null, false, false, null, null,
                                        false, null, null, false, true, null, 917503
                                    )
                                } else {
                                    screen
                                }
                            }
                        } while (!stateFlow.j(current, updated))
                        // Returning false refuses the move to Hidden after the screens have been
                        // updated.
                        confirmed = false
                    } else {
                        confirmed = true
                    }
                }
                return confirmed
            }

            6 -> {
                arg as N_2
                // Branches 6, 7 and 12 differ only in the first v_2 argument (0, 1, 2) and the
                // receiver type; the N_2 argument is only type-checked.
                return v_2(0, receiver as D.w_2)
            }

            7 -> {
                arg as N_2
                return v_2(1, receiver as E_2)
            }

            8 -> {
                val needle = arg as Any
                val items = (receiver as C.n_2).d() as m_2
                val count = items.c()
                var index = 0
                while (index < count) {
                    // Matching uses equals, so the first equal item wins and -1 means none
                    // matched.
                    if (items.d(index) == needle) {
                        return index
                    }
                    index++
                }
                return -1
            }

            9 -> {
                val semantics = arg as z0.j_2
                val toggleState = receiver as A0.a_2
                // Passes the receiver as the value for entry 18 of s_2.a on the given semantics
                // object.
                q_2.z.a(semantics, s_2.a[18], toggleState)
                return Unit
            }

            10 -> {
                arg as d.t_2
                ((receiver as BacsMandateConfirmationActivity).J.value as F6.w_2).d(o_2.a)
                return Unit
            }

            11 -> {
                val request = arg as G0.N_2
                val fontWeight: A_2 = request.b
                // The request is copied with its first field set to null while fields b to e are
                // kept, so the lookup ignores that field.
                val typefaceRequest = G0.N_2(null, fontWeight, request.c, request.d, request.e)
                return (receiver as G0.q_2).a(typefaceRequest).value
            }

            12 -> {
                arg as N_2
                return v_2(2, receiver as J.z_2)
            }

            13 -> {
                var delta = (arg as Number).toFloat()
                val scrollState = receiver as E0_2
                val offset = scrollState.a
                // The offset is kept within 0 to maximum. Example: offset 90, maximum 100,
                // argument 25 gives 115, so delta becomes 10, the offset becomes 100 and 10 is
                // returned; offset 20 with -30 gives delta -20.
                val newOffset = offset.I() + delta
                val maximum = scrollState.b
                if (newOffset > maximum.I()) {
                    delta = maximum.I() - offset.I()
                } else if (newOffset < 0.0f) {
                    delta = -offset.I()
                }
                offset.J(offset.I() + delta)
                return delta
            }

            14 -> {
                @Suppress("UNCHECKED_CAST")
                val results = arg as MutableList<Any?>
                val textLayoutResult = (receiver as I.f_2).H0().n
                if (textLayoutResult != null) {
                    results.add(textLayoutResult)
                }
                // Returns true exactly when a result was added to the list.
                return textLayoutResult != null
            }

            15 -> {
                @Suppress("UNCHECKED_CAST")
                val results = arg as MutableList<Any?>
                val layoutCache = (receiver as I.g_2).H0()
                var textLayoutResult: D_2? = null
                val layoutDirection = layoutCache.o
                // A result is built only when the layout direction, density, j and n are all
                // present; otherwise nothing is added.
                if (layoutDirection != null) {
                    val density = layoutCache.i
                    if (density != null) {
                        val text = B0.g_2(layoutCache.a, null, 6)
                        if (layoutCache.j != null && layoutCache.n != null) {
                            // The width comes from p with the other values left at their defaults.
                            val constraints = N0.a_2.a(layoutCache.p, 0, 0, 0, 0, 10)
                            val input = B0.C_2(
                                text,
                                layoutCache.b,
                                emptyList(),
                                layoutCache.f,
                                layoutCache.e,
                                layoutCache.d,
                                density,
                                layoutDirection,
                                layoutCache.c,
                                constraints
                            )
                            val intrinsics = B0.m_2(text, layoutCache.b, emptyList(), density, layoutCache.c)
                            val paragraph = B0.k(intrinsics, constraints, layoutCache.f, H8.l.e0(layoutCache.d, 2))
                            textLayoutResult = D_2(input, paragraph, layoutCache.l_2)
                        }
                    }
                }
                if (textLayoutResult != null) {
                    results.add(textLayoutResult)
                }
                // Returns false whether or not a result was added.
                return false
            }

            16 -> {
                // Printing the collection itself as a placeholder stops a collection that contains
                // itself from recursing without end.
                return if (arg === receiver as I7.a_2<*>) "(this Collection)" else arg.toString()
            }

            17 -> {
                val entry = arg as Map.Entry<*, *>
                val map = receiver as I7.e_2<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // Formats the entry as key=value, with the same self-reference placeholder on
                // either side.
                builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                return builder.append(if (value !== map) value.toString() else "(this Map)").toString()
            }

            18 -> {
                arg as d0.c_2
                (receiver as D6.N_2).m()
                return Unit
            }

            19 -> {
                arg as d0.c_2
                (receiver as X0_2).m()
                return Unit
            }

            20 -> {
                val key = arg as String
                val deepLink = receiver as L1.v_2
                val pathArgs = deepLink.b
                val queryArgs = ArrayList<Any?>()
                for (param in ((deepLink.f as H7.g_2<*>).value as Map<*, *>).values) {
                    queryArgs.addAll((param as L1.s_2).b)
                }
                // True only when the key is not a path argument, a query argument from any entry
                // in f, or an item in i.
                return !(pathArgs + queryArgs + ((deepLink.i as H7.g_2<*>).value as List<*>)).contains(key)
            }

            21 -> {
                val backStackEntry = arg as L1.k
                val destination: x_2? = backStackEntry.b
                var result: Any? = null
                if (destination != null) {
                    // Returns null when the entry has no destination or c() maps it to null, and
                    // returns the entry itself when the destination is unchanged.
                    backStackEntry.c()
                    val navigator = receiver as K_2
                    val newDestination = navigator.c(destination)
                    if (newDestination != null) {
                        if (newDestination == destination) {
                            result = backStackEntry
                        } else {
                            val navigatorState = navigator.b()
                            // Otherwise a new entry is built for the new destination with
                            // arguments derived by f from the old entry's c().
                            val args = newDestination.f(backStackEntry.c())
                            val navController = navigatorState.h
                            result = Z2.g_2.k(navController.a, newDestination, args, navController.e(), navController.p)
                        }
                    }
                }
                return result
            }

            22 -> {
                val selectedLpm = arg as Y5.h
                (receiver as u_2).a(L6.c_2(selectedLpm.a))
                return Unit
            }

            23 -> {
                arg as d.t_2
                (receiver as L6.g_2).z().k()
                return Unit
            }

            24 -> {
                val bundle = arg as Bundle?
                val navController = android.support.v4.media.session.b_2.p(receiver as Context)
                if (bundle != null) {
                    // The class loader is set before any array is read, so the Bundle can rebuild
                    // parcelables of the app's own classes.
                    bundle.setClassLoader(navController.a.classLoader)
                    navController.d = bundle.getBundle("android-support-nav:controller:navigatorState")
                    navController.e = bundle.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackStates = navController.n
                    // The map n is cleared first so that no states from before the restore remain
                    // next to the restored ones.
                    backStackStates.clear()
                    val destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                    val ids = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                    if (destIds != null && ids != null) {
                        // Destination ids and ids are matched by position, so ids needs at least
                        // as many entries as destIds or the lookup throws.
                        destIds.forEachIndexed { index, destId ->
                            navController.m.put(destId, ids[index])
                        }
                    }
                    val stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stateIds != null) {
                        for (id in stateIds) {
                            val parcelableArray =
                                bundle.getParcelableArray("android-support-nav:controller:backStackStates:$id")
                            if (parcelableArray != null) {
                                val states = ArrayDeque<L1.l>(parcelableArray.size)
                                for (parcelable in parcelableArray) {
                                    states.add(parcelable as L1.l)
                                }
                                backStackStates.put(id, states)
                            }
                        }
                    }
                    navController.f = bundle.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                return navController
            }

            25 -> {
                arg as s6.k
                val callbacks = receiver as C.f_2
                // Passes b of the current selection to O, then calls m on c.
                val selection = (callbacks.d as N6.t_2).a
                (callbacks.b as C5.j_2).O(selection.b)
                (callbacks.c as H6.n_2).m()
                return Unit
            }

            26 -> {
                arg as Throwable?
                O.I_2.b.removeFrameCallback(receiver as O.H_2)
                return Unit
            }

            27 -> {
                val cause = arg as Throwable?
                val cancellation = CancellationException("Recomposer effect job completed")
                // The cause is chained so that the shutdown keeps the original failure.
                cancellation.initCause(cause)
                val recomposer = receiver as x0_2
                // Both outcomes change shared state, so they run under the lock b.
                synchronized(recomposer.b) {
                    val job = recomposer.c
                    if (job != null) {
                        // With a running job, the state only goes to ShuttingDown; the handler
                        // registered below runs once the cancelled job completes.
                        recomposer.q.l(null, s0_2.ShuttingDown)
                        job.c(cancellation)
                        recomposer.n = null
                        job.k(c_2(recomposer, 23, cause))
                    } else {
                        // With no job, the cancellation is stored in d and the state goes straight
                        // to ShutDown.
                        recomposer.d = cancellation
                        recomposer.q.l(null, s0_2.ShutDown)
                    }
                }
                return Unit
            }

            else -> {
                (receiver as O.C_2).u(arg as Any)
                return Unit
            }
        }
    }
}
