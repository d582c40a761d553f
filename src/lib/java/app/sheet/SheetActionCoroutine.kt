/*
 * Runs one of 29 small actions chosen by switchId, as a no-argument function object. Each branch
 * casts receiver and arg to the types that branch needs, so the pair given at construction must
 * match the id, or invoke throws ClassCastException. Most branches return Unit. Others return
 * true, a computed value or a map. Branch 0 changes shared SheetState.items, and branch 27 may
 * report an error, but other calls carry no state from one invoke to the next.
 */
package app.sheet

import H0.A_2
import B0.D_2
import B0.E_2
import D6.F_2
import D6.K_2
import H.G0_2
import H.H0_2
import H.M
import J.B_2
import K.i1_2
import K.n0_2
import K.t0_2
import K.u0_2
import N6.I_2
import N6.U_2
import O.c0_2
import U5.N_2
import android.content.Context
import android.content.Intent
import com.stripe.android.paymentsheet.PaymentSheetNextActionHandlers
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity
import com.stripe.android.ui.core.cardscan.CardScanActivity
import g8.J_2
import app.support.Q0_2
import s6.j0_2
import s6.l0_2
import t0.V_2

class SheetActionCoroutine(
    val receiver: Any?,
    val switchId: Int,
    val arg: Any?
) : () -> Any? {

    /**
     * Builds the branch-2 form: invoke sets state.value to false and then runs callback.
     */
    constructor(callback: () -> Unit, state: c0_2) : this(callback, 2, state)

    override fun invoke(): Any? {
        // These locals are only used by some branches: n by 3, o1 by 3, 5 and 27, map only by 27.
        var map: Map<*, *>? = null
        var n: A6.n_2? = null
        var o1: Any? = null
        val unit = Unit
        when (switchId) {
            0 -> {
                // Drops the placeholder and appends the new item in one atomic update
                do {
                    // The list is re-read inside the loop. A failed compareAndSet means another
                    // writer changed items, so the retry rebuilds from the fresh list instead of
                    // overwriting that write.
                    val d2 = (receiver as SheetState).items
                    val value = d2.value
                } while (!d2.compareAndSet(value, I7.n_2.N0(I7.n_2.L0(value as List<*>, PlaceholderItem), arg as SheetItem)))
                return unit
            }
            1 -> {
                val m = (receiver as C.n_2).d() as C.m_2
                val a1 = (arg as C.d_2).a
                // When a1.d() is false the result is f() plus g() scaled down, e.g. f()=2,
                // g()=50000 gives 2 + 0.5 = 2.5.
                return if (a1.d()) m.c() + 1.0F else a1.f() + a1.g() / 100000.0F
            }
            2 -> {
                (arg as c0_2).value = false
                (receiver as () -> Unit).invoke()
                return unit
            }
            3 -> {
                val m = receiver as D6.m_2
                val a1 = m.a
                val j = m.j
                // Only an A6.n_2 is passed on; any other j leaves n null for K_2.
                if (j is A6.n_2) {
                    n = j
                    o1 = n
                }
                val h1 = m.h
                val a = arg as C6.a_2
                val c2 = m.c
                val d2 = m.d
                val e1 = m.e
                val f1 = m.f
                val g1 = m.g
                val b1 = m.b
                val i1 = m.i
                // Argument order differs from field order (b after g, h last), so keep it when
                // changing K_2.
                return K_2(a1, a, c2, d2, e1, f1, g1, b1, n, i1, h1)
            }
            4 -> {
                (receiver as C5.j_2).O(arg as F_2)
                return unit
            }
            5 -> {
                // A non-null receiver is returned as is; otherwise the result comes from arg.H0(),
                // or null when H0() gives null.
                val d = receiver as d0.d_2?
                if (d == null) {
                    val q = (arg as E.g_2).H0()
                    if (q != null) {
                        val r01 = android.support.v4.media.session.b_2.r0((q as V_2).c)
                        o1 = I7.F_2.o(d0.c_2.b, r01)
                    }
                } else {
                    o1 = d
                }
                return o1
            }
            6 -> {
                val y = receiver as H0.y_2
                val c0 = arg as c0_2
                val b1 = (c0.value as H0.y_2).b
                // The value is written only when b or c differs, so an equal y leaves c0
                // untouched.
                if (E_2.a(y.b, b1)) {
                    val c2 = (c0.value as H0.y_2).c
                    if (y.c == c2) {
                        return unit
                    }
                }
                c0.value = y
                return unit
            }
            7 -> {
                val g0 = receiver as G0_2
                val e1 = (arg as H0.k).e
                g0.s.O(H0.j_2(e1))
                // Always reports true after handing e to s.
                return true
            }
            8 -> {
                // Only a Failed status triggers e() on the activity's K value; other states do
                // nothing.
                if (((arg as c0_2).value as H6.p_2).c == H6.o_2.Failed) {
                    ((receiver as PollingActivity).K.value as H6.C_2).e()
                }
                return unit
            }
            9 -> {
                // The upper 32 bits of a1 later set the allowed distance: half of them.
                val a1 = ((arg as c0_2).value as N0.i_2).a
                val z = receiver as J.z_2
                var d2: Long
                // Empty text short-circuits to d0.c_2.d, the fallback every failed step below also
                // uses.
                if (z.h().a.a.length == 0) {
                    d2 = d0.c_2.d
                } else {
                    val value = z.n.value as M?
                    val i1 = if (value == null) -1 else B_2.`$SwitchMap$H$M`[value.ordinal]
                    if (i1 != -1) {
                        val l1: Long
                        // Indices 1 and 2 take the upper 32 bits of h().b, index 3 the lower 32,
                        // any other throws. For b = 0x0000000500000009, upper is 5 and lower is 9.
                        if (i1 != 1 && i1 != 2) {
                            if (i1 != 3) {
                                throw H7.d_2(0)
                            }
                            val b1 = z.h().b
                            val c2 = E_2.c
                            l1 = b1 and 0xffffffffL
                        } else {
                            val b1 = z.h().b
                            val c2 = E_2.c
                            l1 = b1 shr 32
                        }
                        // x1 is then clamped to 0..length-1, e.g. length 4 turns 7 into 3 and -2
                        // into 0.
                        var x1 = z.b.x(l1.toInt())
                        val d3 = z.d
                        val h0: H0_2? = d3?.c()
                        if (d3 != null && h0 != null) {
                            val a2: D_2 = h0.a
                            val d4 = z.d
                            val a3: B0.g_2? = if (d4 != null) d4.a.a else null
                            if (d4 != null && a3 != null) {
                                val i3 = a3.length - 1
                                val g = b8.g_2(0, i3, 1)
                                // Zero-length a3 gives the range 0..-1, which is empty, so it
                                // throws here rather than clamping.
                                if (g.isEmpty()) {
                                    throw IllegalArgumentException("Cannot coerce value to an empty range: " + g + ".")
                                }
                                if (x1 < 0) {
                                    x1 = 0
                                } else {
                                    val b1 = g.b
                                    if (x1 > b1) {
                                        x1 = b1
                                    }
                                }
                                val a4 = a2.b(x1).a()
                                val d7 = z.d
                                val g1 = d7?.g
                                if (d7 != null && g1 != null) {
                                    val h0_1 = d7.c()
                                    val b1 = h0_1?.b
                                    if (h0_1 != null && b1 != null) {
                                        val value1 = z.o.value as d0.c_2?
                                        if (value1 != null) {
                                            val d8 = d0.c_2.d(b1.j(g1, value1.a))
                                            val f1 = a2.f(x1)
                                            val j = a2.j(f1)
                                            val e1 = a2.e(f1, true)
                                            // z1 is true when the upper half of h().b is larger
                                            // than the lower half, compared as Int.
                                            val z1 = (z.h().b shr 32).toInt() > (0xffffffffL and z.h().b).toInt()
                                            val f2 = com.bumptech.glide.e_2.D(a2, j, true, z1)
                                            val f3 = com.bumptech.glide.e_2.D(a2, e1, false, z1)
                                            // d8 is clamped between f2 and f3, whichever order
                                            // they come in.
                                            val z2 = android.support.v4.media.session.b_2.z(d8, Math.min(f2, f3), Math.max(f2, f3))
                                            // If clamping moved d8 more than the threshold, the
                                            // fallback is used. E.g. a1 upper 40 gives threshold
                                            // 20, and d8=100 with z2=90 differs by 10, so the
                                            // computed value is kept.
                                            d2 = if (Math.abs(d8 - z2) > (a1 shr 32).toInt() / 2) d0.c_2.d
                                            else g1.j(b1, H8.l.o(z2, d0.c_2.e(a4)))
                                        } else {
                                            d2 = d0.c_2.d
                                        }
                                    } else {
                                        d2 = d0.c_2.d
                                    }
                                } else {
                                    d2 = d0.c_2.d
                                }
                            } else {
                                d2 = d0.c_2.d
                            }
                        } else {
                            d2 = d0.c_2.d
                        }
                    } else {
                        d2 = d0.c_2.d
                    }
                }
                // Every path, fallback included, is wrapped in d0.c_2.
                return d0.c_2(d2)
            }
            10 -> {
                val t0 = receiver as t0_2
                // The launch happens only when O(Closed) returns true; the branch returns true
                // either way.
                if (t0.a.d.O(u0_2.Closed) as Boolean) {
                    val n0 = n0_2(t0, null)
                    g8.B_2.u(arg as l8.e_2, null, 0, n0, 3)
                }
                return true
            }
            11 -> {
                (receiver as i1_2).c = arg as N0.b_2
                return unit
            }
            12 -> {
                val a1 = ((arg as c0_2).value as L6.a_2).a
                (receiver as L6.u_2).a(L6.d_2(a1))
                return unit
            }
            13 -> {
                val f = receiver as O6.f_2
                // The result of o is wrapped in a HandlerEntry and handed to f.m.c.
                val u = i4.b_2.o(f, arg as Z5.j_2)
                val h1 = HandlerEntry(u)
                f.m.c(h1)
                return unit
            }
            14 -> {
                val z = receiver as H0.z_2?
                if (z != null) {
                    // A null receiver skips the keyboard step, but arg is still invoked.
                    z.a.a(A_2.HideKeyboard)
                }
                (arg as () -> Unit).invoke()
                return unit
            }
            // Same as branch 2 with roles swapped: receiver is the flag, arg the callback.
            15 -> {
                (receiver as c0_2).value = false
                (arg as () -> Unit).invoke()
                return unit
            }
            16 -> {
                (receiver as M1.q_2).e(arg as L1.k, false)
                return unit
            }
            17 -> {
                val a1 = (arg as Y5.h).a
                (receiver as N6.o_2).a(I_2(a1))
                return unit
            }
            18 -> {
                (receiver as N6.e_2).O(arg as s6.k)
                return unit
            }
            19 -> {
                val k1 = arg as s6.k
                (receiver as N6.g_2).b(N6.z_2(k1))
                return unit
            }
            // Branches 20 and 21 do the same thing.
            20 -> {
                (receiver as N6.m_2).O(arg as s6.k)
                return unit
            }
            21 -> {
                (receiver as N6.m_2).O(arg as s6.k)
                return unit
            }
            22 -> {
                val c0 = arg as c0_2
                // Acts once per flag: setting it true after the call makes later invokes with the
                // same c0 skip.
                if (!(c0.value as Boolean)) {
                    (receiver as N6.r_2).a(U_2.a)
                    c0.value = true
                }
                return unit
            }
            23 -> {
                (receiver as b0.b_2).x.O(arg as b0.c_2)
                return unit
            }
            24 -> {
                val j = (arg as c0.q_2).H0()
                (receiver as V7.t_2).a = j
                return unit
            }
            25 -> {
                val j = arg as d5.j_2
                val a1 = j.a
                val c2 = d5.l.c
                val o = receiver as d5.o_2
                val d2 = j.d
                val g1 = j.g
                a1.javaClass
                // Passes the receiver with arg's d and g to d5.l.g.
                d5.l.g(o, d2, g1)
                return unit
            }
            26 -> {
                val context = arg as Context
                // The intent targets CardScanActivity and goes to the receiver with a null second
                // argument.
                val intent = Intent(context, CardScanActivity::class.java)
                (receiver as e.g_2).a(intent, null)
                return unit
            }
            27 -> {
                val d2 = (receiver as n6.a_2).d
                // Starts as I7.w_2.a and changes only when d2 is true and the reflective lookup
                // succeeds.
                var a1: Map<*, *> = I7.w_2.a
                if (d2) {
                    // Loads the handler registry reflectively; on failure reports it and keeps the empty map
                    try {
                        val handlers = PaymentSheetNextActionHandlers.INSTANCE
                        // Reads the static INSTANCE field and calls its get method. A missing
                        // member, a failed call or a non-Map result throws an Exception, which the
                        // catch handles.
                        val o2 = PaymentSheetNextActionHandlers::class.java.getDeclaredField("INSTANCE").get(null)
                        val o3 = o2.javaClass.getDeclaredMethod("get").invoke(o2)
                        a1 = o3 as Map<*, *>
                    } catch (e1: Exception) {
                        val a2 = I7.x_2.a
                        val context = arg as Context
                        val applicationContext = context.applicationContext
                        val b1 = s5.e_2.b
                        val c2 = J_2.c
                        m0.c_2.x(c2)
                        val k1 = y5.k(b1, c2)
                        val a_ = I6.a_2(applicationContext, 6)
                        val c_ = f6.d_2(applicationContext, a_, a2)
                        // The failure is reported under PAYMENT_SHEET_AUTHENTICATORS_NOT_FOUND,
                        // built from the application context.
                        val f = m6.f_2.PAYMENT_SHEET_AUTHENTICATORS_NOT_FOUND
                        var e: u5.e_2? = m1.d_2.i(e1)
                        if ((2 and 4) != 0) {
                            e = null
                        }
                        if ((4 and 4) != 0) {
                            map = a1
                            o1 = map
                        }
                        k1.a(c_.a(f, I7.C_2.e1(if (e == null) a1 else m6.a_2.b(e), map)))
                    }
                }
                // Returns the loaded map, or the default when d2 was false or loading failed.
                return a1
            }
            28 -> {
                (receiver as (Q0_2) -> Any?).invoke(arg as Q0_2)
                return unit
            }
            else -> {
                // Every id outside 0–28 lands here.
                val l0 = receiver as l0_2
                val n1 = arg as N_2
                val j0 = j0_2(l0, n1, null)
                g8.B_2.u(l0.a, null, 0, j0, 3)
                return unit
            }
        }
    }
}
