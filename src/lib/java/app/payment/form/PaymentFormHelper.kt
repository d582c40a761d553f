/*
 * Bundles unrelated adapters that all work on one stored target object, which each method casts to
 * the type it needs. They cover card number length checks, reading EC public keys from a map or
 * JSON text, deriving an AES key by hashing with SHA-256, building a device and app info request
 * map, sending a request as a one-way binder call, applying window insets, resizing and shifting a
 * drawing transform, and turning form specs into form elements. The constructor chosen decides
 * which methods can run, because a target of the wrong type fails with ClassCastException.
 * parseAcsData relies on parseEcPublicKey, and deriveKey expects the target to be a second helper
 * whose own target is a provider or null.
 */
package app.payment.form

import B0.m_2

import D.T_2

import H0.G_2

import H8.l

import I7.F_2

import Z5.q_2

import android.os.Build
import android.os.Parcel
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.v_2

import com.opensource.svgaplayer.SVGAImageView

import d5.o_2

import g7.A1_2
import g7.B1_2
import g7.H0_2
import g7.H_2
import g7.I0_2
import g7.J0_2
import g7.K1_2
import g7.L
import g7.Q0_2
import g7.Q1_2
import g7.T1_2
import g7.U1_2
import g7.W0_2
import g7.X0_2
import g7.X1_2
import g7.a1_2
import g7.f1_2
import g7.g0_2
import g7.i1_2
import g7.j0_2
import g7.m0_2
import g7.p1_2
import g7.s1_2
import g7.t1_2
import g7.t_2
import g7.v0
import g7.w1_2
import g7.z_2

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.interfaces.ECPublicKey
import java.security.spec.ECParameterSpec
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec
import java.security.spec.InvalidKeySpecException
import java.text.ParseException
import java.util.Collections
import java.util.Locale
import java.util.Objects

import javax.crypto.spec.SecretKeySpec

import app.form.ui.D0_2
import app.form.ui.h0_2
import app.form.ui.r_2

import app.support.J_2
import app.support.L0_2
import app.support.N_2
import app.support.O_2
import app.support.P0_2
import app.support.b1_2
import app.support.c1_2
import app.support.d1_2
import app.support.e1_2
import app.support.g1_2
import app.support.h1
import app.support.u_2
import app.support.y_2

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import s6.m1_2
import s6.n1_2

class PaymentFormHelper : r_2, d5.i_2, x5.b_2, b3.i_2, m5.b_2, D2.a_2 {
	@JvmField
	var target: Any? = null

	constructor(target: Any?) {
		this.target = target
	}

	constructor(arguments: q_2) {
		this.target = arguments
	}

	/**
	 * Unlisted kinds, for example 5, get a nested helper built with kind 3, whose own target is
	 * null; deriveKey reads exactly that shape and then uses the default SHA-256 provider.
	 */
	constructor(kind: Int) {
		target = when (kind) {
			1 -> Collections.emptySet<Any>()
			3 -> null
			20 -> e0.a_2()
			26 -> g0_2()
			27 -> G_2.b
			else -> PaymentFormHelper(3)
		}
	}

	constructor()

	companion object {
		@JvmStatic
		fun validateCardNumber(brand: c6.i_2, number: String, maxLength: Int): b1_2 {
			val hasLimit: Int = if (brand.a() != -1) 1 else 0
			val state: b1_2
			state =
				if (number.length == 0) {
					c1_2.c
				} else {
					val unknownBrand = c6.i_2.Unknown
					val valid = g1_2.a
					if (brand == unknownBrand) {
						if (number.length != maxLength) {
							return h1.a
						}
					} else {
						if (hasLimit != 0 && number.length < maxLength) {
							return d1_2(2131954577)
						}
						if (hasLimit != 0 && number.length > maxLength) {
							return e1_2(2131954577, null, false, 6)
						}
						if (hasLimit == 0 || number.length != maxLength) {
							return e1_2(2131954577, null, false, 6)
						}
					}
					valid
				}
			return state
		}

		@JvmStatic fun withLengthPrefix(
			bytes: ByteArray?
		): ByteArray {
			// A null input becomes an empty array, so l.V0 receives a size of 0 and no exception
			// is raised.
			var data = bytes
			if (data == null) {
				data = ByteArray(0)
			}
			return m0.c_2.B(
				l.V0(
					data.size
				),
				data
			)
		}

		@JvmStatic
		@Throws(M4.e_2::class, ParseException::class)
		fun parseEcPublicKey(
			value: Any?
		): ECPublicKey {
			val ecKey: T4.b_2
			// A map is passed to T4.b_2.h as it is. Any other value is first turned into text, and
			// null becomes the empty string.
			if (value is Map<*, *>) {
				@Suppress("UNCHECKED_CAST")
				ecKey = T4.b_2.h(
					value as Map<String, Any>
				)
			} else {
				val s: String? = value?.toString()
				val json = s ?: ""
				ecKey = T4.b_2.h(
					F_2.a0(
						-1,
						json
					)
				)
			}
			val curve = ecKey.s
			// A curve that yields no parameter spec ends parsing with M4.e_2 before any key is
			// built.
			val spec: ECParameterSpec = curve.b()
				?: throw M4.e_2(
					"Couldn't get EC parameter spec for curve $curve"
				)
			val point = ECPoint(
				ecKey.t.b(),
				ecKey.u.b()
			)
			val keySpec = ECPublicKeySpec(
				point,
				spec
			)
			val key: ECPublicKey
			key =
				try {
					KeyFactory.getInstance("EC")
						.generatePublic(keySpec) as ECPublicKey
				} catch (e: NoSuchAlgorithmException) {
					throw M4.e_2(
						e.message,
						e
					)
				} catch (e: InvalidKeySpecException) {
					throw M4.e_2(
						e.message,
						e
					)
				}
			return key
		}
	}

	override fun a(
		client: Any?,
		taskSource: Any?
	) {
		val apiClient = client as e3.d_2
		val completion = taskSource as w3.h
		val service = apiClient.q() as e3.a_2
		// The parcel holds the interface token, then a 0 or 1 presence flag, then the request
		// fields if a request is present.
		val parcel = Parcel.obtain()
		parcel.writeInterfaceToken(service.e)
		val request = target as c3.i_2?
		if (request == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			request.writeToParcel(
				parcel,
				0
			)
		}
		try {
			// Code 1 with flag 1 (IBinder.FLAG_ONEWAY) and no reply parcel, so the call returns
			// without waiting for a result. The parcel is recycled even if transact throws.
			service.d.transact(
				1,
				parcel,
				null,
				1
			)
		} finally {
			parcel.recycle()
		}
		// Reached only when transact did not throw, so the completion is set only after a
		// successful send.
		completion.a(null)
	}

	fun createRequest(data: f6.a_2?): f6.b_2 {
		val source = target as m_2
		val version = "v2" to 1
		val tag = "tag" to "20.50.1"
		val src = "src" to "android-sdk"
		val locale = Locale.getDefault().toString()
		val app = "a" to mapOf(
			"c" to mapOf("v" to locale),
			"d" to mapOf("v" to source.n as String?),
			"f" to mapOf("v" to source.g as String?),
			"g" to mapOf("v" to source.d as String?)
		)
		// A null data object gives empty strings for both device fields and the request id.
		val first = data?.b ?: ""
		val second = data?.c ?: ""
		val device = mapOf(
			"d" to first,
			"e" to second,
			"k" to source.b as String?,
			"o" to Build.VERSION.RELEASE,
			"p" to Build.VERSION.SDK_INT,
			"q" to Build.MANUFACTURER,
			"r" to Build.BRAND,
			"s" to Build.MODEL,
			"t" to Build.TAGS
		)
		val language = source.c as String?
		val extra = (if (language != null) mapOf("l" to language) else null) ?: emptyMap()
		val params = mapOf(
			version,
			tag,
			src,
			app,
			"b" to device + extra
		)
		val id = data?.a ?: ""
		return f6.b_2(id, params)
	}

	override fun create(): Any {
		val holder = target as T_2
		return i2.j_2(
			holder.c as f.a_2,
			holder.d as C.f_2
		)
	}

	fun refreshView() {
		(target as v_2).d.N()
	}

	override fun f(list: List<*>) {
		// The visual transformation is updated from the first brand only. An empty list leaves it
		// unchanged and passes an empty length list.
		val first = list.firstOrNull() as c6.b_2?
		val element = target as v0
		if (first != null) {
			val visualTransformation = element.g as g0_2
			visualTransformation.c = first.b
		}
		val lengths = list.map { (it as c6.b_2).c.b }
		// Duplicate lengths are collapsed, so two brands of length 16 produce a single 16.
		val distinctLengths = lengths.distinct()
		element.s.l(
			null,
			distinctLengths
		)
	}

	fun holder(): e0.a_2? {
		return target as e0.a_2?
	}

	@Throws(JSONException::class)
	override fun j(json: JSONObject): w5.h {
		// A missing "data" array gives an empty brand list. Items that d6.a_2.a cannot parse are
		// skipped rather than failing the whole response.
		val array = json.optJSONArray("data") ?: JSONArray()
		val brands = ArrayList<c6.b_2>()
		for (index in 0 until array.length()) {
			val item = array.getJSONObject(index)
			val parsed = d6.a_2.a(item)
			if (parsed != null) {
				brands.add(parsed)
			}
		}
		return c6.k(target as m5.a_2, brands)
	}

	override fun k(
		view: View,
		insets: D0_2
	): D0_2 {
		val coordinatorLayout = target as CoordinatorLayout
		// Equal insets return straight away, which avoids a relayout on repeated identical
		// dispatches.
		if (!
			Objects.equals(
				coordinatorLayout.v,
				insets
			)
		) {
			coordinatorLayout.v = insets
			val z = insets.d() > 0
			coordinatorLayout.w = z
			// The layout draws only when it has a positive inset from insets.d() or a background
			// of its own.
			coordinatorLayout.setWillNotDraw(!z && coordinatorLayout.background == null)
			val impl = insets.a
			if (!impl.n()) {
				val childCount = coordinatorLayout.childCount
				for (index in 0 until childCount) {
					val childAt = coordinatorLayout.getChildAt(
						index
					)
					if (childAt.fitsSystemWindows && (childAt.layoutParams as Z0.e_2).a != null && impl.n()) {
						break
					}
				}
			}
			coordinatorLayout.requestLayout()
		}
		return insets
	}

	fun resizeTo(left: Float, top: Float, right: Float, bottom: Float) {
		val scope = target as Z4.f_2
		val transform = scope.K()
		// The new size is the current size minus the horizontal and vertical margins. For example,
		// a width of 100 with left 10 and right 20 gives 70.
		val size = a.a_2.m(
			d0.f_2.d(
				scope.M()
			) - (
					right + left
					),
			d0.f_2.b(
				scope.M()
			) - (
					bottom + top
					)
		)
		// The checks are written as !(x >= 0), so a NaN dimension fails as well as a negative one.
		if (!(d0.f_2.d(size) >= 0.0f) || !(d0.f_2.b(size) >= 0.0f)) {
			throw IllegalArgumentException(
				"Width and height must be greater than or equal to zero"
			)
		}
		scope.W(
			size
		)
		transform.i(
			left,
			top
		)
	}

	fun isCritAllowed(header: M4.b_2): Boolean {
		// A header with no entries in d is always allowed. Otherwise each entry must be "b64" or
		// in the target set. For example, {"b64","exp"} with target {"exp"} passes, and {"zip"}
		// fails.
		val d = header.d ?: return true
		@Suppress("UNCHECKED_CAST")
		for (s in d as Set<String>) {
			if (!Collections.singleton(
					"b64"
				).contains(s) && !
				Collections.unmodifiableSet(target as Set<*>).
				contains(s)) {
				return false
			}
		}
		return true
	}

	@Throws(M4.e_2::class)
	fun deriveKey(
		secretKeySpec: SecretKeySpec,
		algorithmId: ByteArray?,
		partyUInfo: ByteArray?,
		partyVInfo: ByteArray?,
		suppPubInfo: ByteArray?,
		suppPrivInfo: ByteArray?
	): SecretKeySpec {
		val otherInfo = m0.c_2.B(
			algorithmId,
			partyUInfo,
			partyVInfo,
			suppPubInfo,
			suppPrivInfo
		)
		val byteArrayOutputStream = ByteArrayOutputStream()
		// The target must be another helper. A null inner target selects the platform default
		// SHA-256.
		val provider = (target as PaymentFormHelper).target as g9.a_2?
		val instance: MessageDigest
		instance = try {
			if (provider == null) {
				MessageDigest.getInstance(
					"SHA-256"
				)
			} else {
				MessageDigest.getInstance(
					"SHA-256",
					provider
				)
			}
		} catch (e: NoSuchAlgorithmException) {
			throw M4.e_2(
				"Couldn't get message digest for KDF: " + e.message,
				e
			)
		}
		var counter = 1
		while (true) {
			val bits = instance.digestLength * 8L
			val bitsInt = bits.toInt()
			// The bit count is computed as a Long so that a digest length too large for an Int is
			// caught rather than wrapped.
			if (bitsInt.toLong() != bits) {
				throw b5.d_2(
					"Integer overflow"
				)
			}
			// The round count is (bits + 255) / bits. With SHA-256, bits is 256, so (256 + 255) /
			// 256 = 1: one round runs and the loop stops when counter reaches 2, leaving 32 bytes.
			if (counter > (bitsInt + 255) / bitsInt) break
			instance.update(
				l.V0(
					counter
				)
			)
			// Each round hashes the value l.V0 gives for the counter, then the shared secret, then
			// otherInfo when present.
			instance.update(secretKeySpec.encoded)
			if (otherInfo != null) {
				instance.update(otherInfo)
			}
			try {
				byteArrayOutputStream.write(
					instance.digest()
				)
				counter++
			} catch (e: IOException) {
				throw M4.e_2(
					"Couldn't write derived key: " + e.message,
					e
				)
			}
		}
		val derived = byteArrayOutputStream.toByteArray()
		// the key is cut to 256 bits when the digest output is longer
		return if (derived.size == 32) SecretKeySpec(
			derived,
			"AES"
		) else SecretKeySpec(
			m0.c_2.Y(
				derived,
				0,
				32
			),
			"AES"
		)
	}

	fun parseAcsData(json: JSONObject): Y6.a_2 {
		// Any failure, including a bad key in either field, is reported to the target's c as a
		// wrapped IllegalArgumentException. getOrThrow then rethrows the original error, not the
		// wrapper.
		val result = runCatching {
			val parsed = F_2.a0(-1, json.toString())
			val map = parsed.toMap()
			Y6.a_2(
				map["acsURL"].toString(),
				parseEcPublicKey(map["acsEphemPubKey"]),
				parseEcPublicKey(map["sdkEphemPubKey"])
			)
		}
		val error = result.exceptionOrNull()
		if (error != null) {
			val failure = IllegalArgumentException("Failed to parse ACS data: $json", error)
			(target as V6.e_2).c(failure)
		}
		return result.getOrThrow()
	}

	fun moveBy(pivot: Long) {
		val transform = (target as Z4.f_2).K()
		// transform.g runs with the origin moved to the pivot, and the second translate moves it
		// back, so later drawing is not shifted.
		transform.i(
			d0.c_2.d(pivot),
			d0.c_2.e(pivot)
		)
		transform.g()
		transform.i(
			-
					d0.c_2.d(pivot),
			-
					d0.c_2.e(pivot)
		)
	}

	@Suppress("UNCHECKED_CAST")
	fun transformSpecsToElements(specs: List<*>, placeholderOverrideList: List<*>): ArrayList<Any> {
		val arguments = target as q_2
		val configuration = arguments.g
		val merchantName = arguments.e
		val initialValues = arguments.c as Map<Any?, String?>
		// These four fields are added as placeholders unless a spec of the matching kind appears
		// in specs.
		val placeholders = arrayListOf(A1_2.Name, A1_2.Email, A1_2.Phone, A1_2.BillingAddress)
		val specsToRender = ArrayList<Q0_2>()
		for (item in specs) {
			val spec = item as Q0_2
			// an explicit spec replaces the matching placeholder
			when (spec) {
				is s1_2 -> placeholders.remove(A1_2.Name)
				is H0_2 -> placeholders.remove(A1_2.Email)
				is w1_2 -> placeholders.remove(A1_2.Phone)
				is g7.d_2 -> placeholders.remove(A1_2.BillingAddress)
				is K1_2 -> placeholders.remove(A1_2.SepaMandate)
				is B1_2 -> {
					val field = spec.b
					// Case 1 of the switch map sends that field to the billing address
					// placeholder; any other field removes its own entry.
					when (y6.i_2.`$SwitchMap$g7$A1_2`[field.ordinal]) {
						1 -> placeholders.remove(A1_2.BillingAddress)
						else -> placeholders.remove(field)
					}
				}
			}
			// Name, email, phone and address specs are dropped when their collection setting is
			// Never. Other spec types not listed here pass through unchanged.
			val kept: Q0_2? = when (spec) {
				is s1_2 -> if (configuration.a != n1_2.Never) spec else null
				is H0_2 -> if (configuration.c != n1_2.Never) spec else null
				is w1_2 -> if (configuration.b != n1_2.Never) spec else null
				is g7.d_2 -> if (configuration.d != m1_2.Never) spec else null
				is B1_2 -> h0_2.p(spec.b, placeholderOverrideList, arguments.h, configuration)
				else -> spec
			}
			if (kept != null) {
				specsToRender.add(kept)
			}
		}
		val placeholderSpecs = ArrayList<Q0_2>()
		for (field in placeholders) {
			// Placeholders that h0_2.p maps to null add nothing to the form.
			val spec = h0_2.p(field, placeholderOverrideList, arguments.h, configuration)
			if (spec != null) {
				placeholderSpecs.add(spec)
			}
		}
		// Explicit and placeholder specs are merged and then reordered by the C0.i_2(4)
		// comparator, so list position does not decide display order.
		val orderedSpecs = (specsToRender + placeholderSpecs).sortedWith(C0.i_2(4) as Comparator<Q0_2>)
		val elements = ArrayList<Any>()
		for (spec in orderedSpecs) {
			// B1_2 specs produce no element. A spec type not handled here throws
			// NoWhenBranchMatchedException, so each new spec type needs a branch.
			val element: Any? = when (spec) {
				is X1_2 -> U1_2(spec.b, spec.a)
				is g7.l -> g7.i_2(spec.a)
				is g7.h -> g7.e_2(spec.a)
				is J0_2 -> I0_2()
				is p1_2 -> spec.d(merchantName)
				is t_2 -> g7.q_2(spec.a, merchantName)
				is g7.w_2 -> {
					val first = L0_2(spec.a, P0_2(Z4.f_2(16), false, initialValues[spec.a], 2))
					val second = L0_2(spec.b, P0_2(C.f_2(24), false, initialValues[spec.b], 2))
					m5.n_2.q(2131954500, listOf(first, second))
				}
				is z_2 -> {
					val label = i2.m_2(20, arrayOf<Any?>(merchantName))
					// A missing or non-"true" initial value leaves the checkbox unchecked.
					val checked = java.lang.Boolean.parseBoolean(initialValues[spec.a])
					o7.p_2(spec.a, o7.o_2(label, checked))
				}
				is g7.K_2 -> H_2(spec.a, L.a, initialValues[spec.a])
				is t1_2 -> O_2(J_2.a("otp"), N_2())
				is s1_2 -> spec.c.d(initialValues)
				is H0_2 -> spec.d(initialValues)
				is w1_2 -> spec.d(initialValues)
				is T1_2 -> spec.d(initialValues)
				is g7.p_2 -> m5.n_2.r(L0_2(spec.a, P0_2(g7.m_2(), false, initialValues[spec.a], 2)), null)
				is a1_2 -> m5.n_2.r(X0_2(spec.a, P0_2(W0_2(), false, initialValues[spec.a], 2)), null)
				is f1_2 -> U1_2(2131954585, spec.a)
				is g7.D0_2 -> {
					val config = Y2.o_2(0)
					config.a = spec.b.a
					config.b = spec.c
					config.c = (spec.c as Iterable<*>).map { (it as g7.A0_2).a }
					config.d = (config.b as List<*>).map { (it as g7.A0_2).b }
					m5.n_2.r(Q1_2(spec.a, y_2(config, initialValues[spec.a])), null)
				}
				is m0_2 -> {
					val config = o7.t_2(spec.b, false, null, null, 62)
					m5.n_2.r(u_2(spec.a, y_2(config, initialValues[spec.a])), null)
				}
				is g7.d_2 -> spec.d(initialValues, arguments.d as Map<Any?, String?>)
				is K1_2 -> spec.c.d(merchantName)
				is B1_2 -> null
				is j0_2 -> spec.c.d(merchantName, merchantName)
				is i1_2 -> spec.c.d(merchantName, merchantName)
				else -> throw NoWhenBranchMatchedException()
			}
			if (element != null) {
				elements.add(element)
			}
		}
		return elements
	}

	override fun e(videoItem: o_2) {
		// If the view has been collected, nothing is posted; otherwise the update runs on the
		// view's message queue.
		val view: View? = (target as WeakReference<*>).get() as SVGAImageView?
		view?.post(
			E7.b_2(
				view,
				false,
				videoItem,
				14
			)
		)
	}
}
