/*
 * TaggedHolder stores two untyped slots, primary and secondary, and its methods read them by
 * casting each slot to the type one particular mode puts there. The constructor used decides the
 * mode, so a caller may use only the methods that match that constructor; a mismatched call fails
 * with ClassCastException. Modes shown here include a cross-process file lock (channel plus lock),
 * a JSON installation record in the app's files directory, a key-ordered registry of lists, a pair
 * of node holders used for scheduling, and a lazily built span container. getInstallationFile,
 * getOrCreateList and findRegistrations coordinate through the instance's own monitor.
 */
package app.support

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import android.view.View
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession
import c6.W2
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.concurrent.atomic.AtomicReference
import app.support.G0_2
import app.support.s_2
import org.json.JSONException
import org.json.JSONObject
import s6.A1_2
import s6.y1_2
import s6.z1_2

class TaggedHolder : H0.n_2, s_2, g2.j_2, p2.o_2, y1.m_2 {
    /**
     * Selects the mode: the no-slot constructor and toString switch on it, and the other
     * constructors set fixed values such as 2, 11 and 19.
     */
    @JvmField
    val tag: Int

    /**
     * Mutable because getInstallationFile and n fill it lazily on first use.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    val secondary: Any?

    constructor(tag: Int, secondary: Any?) {
        this.tag = tag
        this.secondary = secondary
    }

    constructor(primary: Any?, tag: Int, secondary: Any?) {
        this.tag = tag
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Builds fixed default contents for tags 9, 10, 15, 17 and 18; any other tag falls through to
     * the else branch. For example, TaggedHolder(10) holds two fresh tag-9 holders, which is the
     * layout scheduleNode and hasPending cast to.
     */
    constructor(tag: Int) {
        this.tag = tag
        when (tag) {
            9 -> {
                primary = android.support.v4.media.session.b_2.Y(H7.h.NONE, t0.o_2.c)
                secondary = t0.j0_2(t0.Y_2(1))
            }
            10 -> {
                primary = TaggedHolder(9)
                secondary = TaggedHolder(9)
            }
            15 -> {
                primary = P.g_2().apply {
                    // Starts with 16 empty reference slots and c set to 0.
                    a = arrayOfNulls<Reference<*>>(16)
                    c = 0
                }
                secondary = ReferenceQueue<Any>()
            }
            17 -> {
                primary = AtomicReference<Any?>()
                secondary = v.b_2()
            }
            18 -> {
                primary = ArrayList<String>()
                secondary = HashMap<Any?, Any?>()
            }
            else -> {
                // Builds one entry under the key "ZZ" from three field descriptors, two of them
                // flagged true and one false.
                primary = m7.t_2.a(
                    "ZZ",
                    listOf(
                        m7.g_2(m7.o_2.AddressLine1, true, null),
                        m7.g_2(m7.o_2.AddressLine2, false, null),
                        m7.g_2(
                            m7.o_2.Locality, true,
                            m7.j_2(false, m7.q_2.City)
                        ),
                    )
                )
                // Maps every key of m7.b_2.a to m7.t_2.a called with that key and the value's a().
                secondary = (m7.b_2.a as Map<String, m7.a_2>).mapValues { m7.t_2.a(it.key, it.value.a()) }
            }
        }
    }

    /**
     * An empty list takes the m8.a_2.w(null) branch, so g7.V_2 never receives an empty array.
     */
    constructor(b1: Int?, list: List<G0_2>) {
        tag = 2
        primary = b1
        val flows = list.map { it.h() }
        val combined: j8.e_2 = when {
            flows.isEmpty() -> {
                m8.a_2.w(null)
            }
            else -> {
                g7.V_2(flows.toList().toTypedArray(), 9)
            }
        }
        secondary = x7.c_2(combined, g7.W_2(8, flows))
    }

    constructor(layoutNode: androidx.compose.ui.node.a_2) {
        tag = 11
        primary = layoutNode
        secondary = O.x_2.L(null, O.Z_2.g)
    }

    override fun toString(): String {
        return when (tag) {
            // A tag-9 holder prints as its node collection; every other tag uses the default
            // Object text.
            9 -> (secondary as t0.j0_2).toString()
            else -> super.toString()
        }
    }

    override fun j(): Any? {
        return primary as y1.x_2?
    }

    override fun u(offset: Int): Int {
        // Subtracts the count of recorded positions strictly below offset. With secondary [2, 5],
        // offset 6 gives 6 - 2 = 4, and offset 5 also gives 4 because 5 is not below 5.
        return offset - (secondary as ArrayList<*>).count { (it as Number).toInt() < offset }
    }

    override fun x(index: Int): Int {
        return ((primary as ArrayList<*>)[index] as Number).toInt()
    }

    override fun m(g: g2.g_2?): Int {
        return 2
    }

    /**
     * Copies the current size of a into c while holding that object's lock, so the two are read
     * and written consistently with other synchronized users.
     */
    override fun B() {
        (primary as p2.w_2).apply {
            synchronized(this) {
                c = a.size
            }
        }
    }

    /**
     * The source's drawable must be a BitmapDrawable, or the cast throws; the bitmap is wrapped
     * with primary and the write is delegated to secondary.
     */
    override fun o(source: Any?, file: File, g: g2.g_2): Boolean {
        val bitmap =
            p2.c_2(((source as i2.z_2).get() as BitmapDrawable).bitmap, primary as j2.a_2?)
        return (secondary as p2.b_2).o(bitmap, file, g)
    }

    /**
     * Does nothing when b is null; otherwise the bitmap, if any, is handed to target first and b
     * is then rethrown.
     */
    override fun w(bitmap: Bitmap?, target: j2.a_2) {
        (secondary as C2.e_2).b?.let {
            if (bitmap != null) {
                target.h(bitmap)
            }
            throw it
        }
    }

    /**
     * Below Android Q this returns null without touching the slots; from Q on, primary must be a
     * ContentCaptureSession and secondary a View, and a null id from m1.d_2.m throws
     * NullPointerException.
     */
    fun getAutofillId(virtualId: Long): AutofillId? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val session = primary as ContentCaptureSession
            val viewAutofillId = m1.d_2.m(secondary as View)!!
            x0.a_2.a(
                session,
                viewAutofillId.a as AutofillId,
                virtualId
            )
        } else null
    }

    /**
     * True when either of the two tag-9 holders still has a node.
     */
    fun hasPending(): Boolean {
        return !(
            ((secondary as TaggedHolder).secondary as t0.j0_2).isEmpty()
                && ((primary as TaggedHolder).secondary as t0.j0_2).isEmpty()
            )
    }

    /**
     * check throws IllegalStateException when node.B() is false, so nodes are added only while
     * that holds.
     */
    fun addNode(node: androidx.compose.ui.node.a_2) {
        check(node.B())
        (secondary as t0.j0_2).add(node)
    }

    fun removeNode(node: androidx.compose.ui.node.a_2): Boolean {
        check(node.B())
        return (secondary as t0.j0_2).remove(node)
    }

    // Adds to the primary holder when requested, otherwise to the secondary one unless the primary already has it.
    fun scheduleNode(node: androidx.compose.ui.node.a_2, inPrimary: Boolean) {
        val primaryHolder = primary as TaggedHolder
        if (inPrimary) {
            primaryHolder.addNode(node)
        } else if (!(primaryHolder.secondary as t0.j0_2).contains(node)) {
            (secondary as TaggedHolder).addNode(node)
        }
    }

    /**
     * A null value means no measure policy is set, which is reported as IllegalStateException
     * instead of returning null.
     */
    fun getIntrinsicSize(): r0.C_2 {
        return (secondary as O.j0_2).value as r0.C_2?
            ?: throw IllegalStateException(
                "Intrinsic size is queried but there is no measure policy in place."
            )
    }

    /**
     * Nothing happens when no node is stored under the secondary key or its B() is false.
     */
    fun performMove(index: Int, constraints: Long) {
        val f_ = primary as r0.z_2
        val layoutNode = f_.j.get(secondary) as androidx.compose.ui.node.a_2?
        if (layoutNode != null && layoutNode.B()) {
            val size = (layoutNode.n() as P.d_2).a.c
            // Valid indices run from 0 to size - 1; with three children, index 3 throws.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("Index ($index) is out of bound of [0, $size)")
            }
            require(!layoutNode.D())
            val root = f_.a
            // root.t stays true only while the owner call runs, letting code that reads it tell
            // that this move is in progress.
            root.t = true
            val owner = t0.g_2.x(layoutNode)
            val child = (layoutNode.n() as P.d_2).get(index) as androidx.compose.ui.node.a_2
            (owner as u0.r_2).t(child, constraints)
            root.t = false
        }
    }

    /**
     * card.d keeps the raw shadow padding, and each side passed on adds the matching side of
     * card.c: left 4 with c.left 2 gives 6.
     */
    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val card = secondary as u.a_2
        card.d.set(left, top, right, bottom)
        val padding = card.c
        u.a_2.a(card, left + padding.left, top + padding.top, right + padding.right, bottom + padding.bottom)
    }

    override fun n(sequence: CharSequence, start: Int, end: Int, options: y1.u_2): Boolean {
        // (c and 0x04) is tested first, so c = 5 returns true without adding a span while c = 3
        // goes on.
        if (options.c and 0x04 > 0) return true

        // The wrapper is built once; later calls, even with a different sequence, add spans to the
        // wrapper made from the first one. A Spannable is reused as is, anything else is copied.
        if (primary as y1.x_2? == null)
            primary = y1.x_2(
                when (sequence) {
                    is Spannable -> sequence
                    else -> SpannableString(sequence)
                }
            )

        // The span factory has to be present even though the span is created directly.
        secondary as n1.w_2
        (primary as y1.x_2).setSpan(y1.v_2(options), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return true
    }

    companion object {
        /**
         * channel.lock() blocks until this process holds an exclusive lock on the file, which
         * other processes taking the same lock also wait on. Success returns a tag-19 holder with
         * the channel as primary and the lock as secondary, to be given back through releaseLock.
         */
        @JvmStatic
        fun acquireLock(context: Context): TaggedHolder? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                val lockFile = File(context.filesDir, "generatefid.lock")
                val randomFile = RandomAccessFile(lockFile, "rw")
                channel = randomFile.channel
                lock = channel.lock()
                return TaggedHolder(channel, 19, lock)
            } catch (e: IOException) {
                Log.e(
                    "CrossProcessLock",
                    "encountered error while creating and acquiring" + " the lock, ignoring",
                    e
                )
            } catch (e: Error) {
                Log.e(
                    "CrossProcessLock",
                    "encountered error while creating and acquiring" + " the lock, ignoring",
                    e
                )
            } catch (e: OverlappingFileLockException) {
                Log.e(
                    "CrossProcessLock",
                    "encountered error while creating and acquiring" + " the lock, ignoring",
                    e
                )
            }
            // Reached only after a caught failure, since success returns early; whatever was
            // already opened is released here and null returned.
            if (lock != null) {
                try {
                    lock.release()
                } catch (ignored: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (ignored: IOException) {
                }
            }
            return null
        }

        @JvmStatic
        fun toResultState(
            args: s6.J0_2?,
            iStable: s6.i_2?,
            intent: W2,
            result: r6.d_2
        ): s6.O0 {
            // Each of the three result types maps to its own state; for r6.c_2 the error is kept
            // together with the value m7.c_2.r derives from it.
            return when (result) {
                is r6.b_2 -> s6.N0_2(result.a, iStable)
                is r6.c_2 -> {
                    val error = result.a
                    s6.M0_2(error, m7.c_2.r(error), s6.B0_2.a)
                }
                is r6.a_2 -> s6.L0_2(s6.r0_2.InformCancellation)
            }
        }
    }

    /**
     * Double-checked lazy initialization: the second null test inside synchronized keeps two
     * threads from building the path twice. app.a() runs before the files directory is read, and
     * the name embeds secondary's c().
     */
    fun getInstallationFile(): File {
        if (primary as File? == null) {
            synchronized(this) {
                if (primary as File? == null) {
                    val app = secondary as i4.g_2
                    app.a()
                    val filesDir = app.a.filesDir
                    primary = File(filesDir, "PersistedInstallation." + (secondary as i4.g_2).c() + ".json")
                }
            }
        }
        return primary as File
    }

    @Synchronized
    fun getOrCreateList(key: String): MutableList<Any?> {
        // primary records keys in first-request order without duplicates, which findRegistrations
        // later walks.
        if (!(primary as ArrayList<String>).contains(key)) {
            (primary as ArrayList<String>).add(key)
        }
        return (secondary as HashMap<String, MutableList<Any?>>).getOrPut(key) { ArrayList() }
    }

    /**
     * Keys are visited in registration order, so results follow that order. An entry matches when
     * its a is dataClass or a supertype and its b is resourceClass or a subtype; a b already found
     * is skipped.
     */
    @Synchronized
    fun findRegistrations(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Class<*>> {
        val list = ArrayList<Class<*>>()
        (primary as ArrayList<String>).forEach { key ->
            (secondary as HashMap<String, List<*>>)[key]?.forEach { item ->
                val entry = item as x2.c_2
                if (entry.a.isAssignableFrom(dataClass)
                    && resourceClass.isAssignableFrom(entry.b)
                    && !list.contains(entry.b)) {
                    list.add(entry.b)
                }
            }
        }
        return list
    }

    fun readInstallation(): y4.a_2 {
        val outputStream = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        // A missing file or malformed JSON both become an empty object, so the fields below take
        // their defaults: Status 0, times 0, strings null.
        val json = try {
            FileInputStream(getInstallationFile()).use { input ->
                var read = input.read(buffer, 0, 16384)
                while (read >= 0) {
                    outputStream.write(buffer, 0, read)
                    read = input.read(buffer, 0, 16384)
                }
                JSONObject(outputStream.toString())
            }
        } catch (ignored: IOException) {
            JSONObject()
        } catch (ignored: JSONException) {
            JSONObject()
        }
        val fid = json.optString("Fid", null)
        val statusIndex = json.optInt("Status", 0)
        val authToken = json.optString("AuthToken", null)
        val refreshToken = json.optString("RefreshToken", null)
        val tokenCreationTimestamp = json.optLong("TokenCreationEpochInSecs", 0L)
        val expiresIn = json.optLong("ExpiresInSecs", 0L)
        val fisError = json.optString("FisError", null)
        val registrationStatus = x.h.c(5)[statusIndex]
        // The stored status index goes through x.h.c(5); an entry of 0 is rejected with
        // NullPointerException.
        if (registrationStatus == 0) {
            throw NullPointerException("Null registrationStatus")
        }
        val missing = if (registrationStatus == 0) " registrationStatus" else ""
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        // expiresIn is passed before the creation time, matching writeInstallation, which stores e
        // as ExpiresInSecs and f as TokenCreationEpochInSecs.
        return y4.a_2(
            fid,
            registrationStatus,
            authToken,
            refreshToken,
            expiresIn,
            tokenCreationTimestamp,
            fisError,
        )
    }

    fun writeInstallation(prefs: y4.a_2) {
        try {
            val obj = JSONObject().apply {
                put("Fid", prefs.a)
                // Status is stored as x.h.b of the field, and readInstallation turns the stored
                // int back through x.h.c(5).
                put("Status", x.h.b(prefs.b))
                put("AuthToken", prefs.c)
                put("RefreshToken", prefs.d)
                put("TokenCreationEpochInSecs", prefs.f)
                put("ExpiresInSecs", prefs.e)
                put("FisError", prefs.g)
            }
            val app = secondary as i4.g_2
            app.a()
            // The JSON is written to a temporary file in the same directory and then renamed onto
            // the installation file, so the target is never written in place.
            val tmpFile = File.createTempFile("PersistedInstallation", "tmp", app.a.filesDir)
            FileOutputStream(tmpFile).use { it.write(obj.toString().toByteArray(Charsets.UTF_8)) }
            // A failed rename throws IOException, which the catch below drops, leaving the
            // previous file as it was.
            if (!tmpFile.renameTo(getInstallationFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (ignored: JSONException) {
        } catch (ignored: IOException) {
        }
    }

    /**
     * The lock is released before its channel is closed; an IOException from either is only
     * logged.
     */
    fun releaseLock() {
        try {
            (secondary as FileLock).release()
            (primary as FileChannel).close()
        } catch (exception: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", exception)
        }
    }

    /**
     * Dispatches first on the args type and then on its option type. Options are converted through
     * t6.j_2.h only when args.b is present.
     */
    suspend fun runCoroutine(args: s6.J0_2, intent: W2): Any {
        val e1 = primary as s6.e_2
        val result: s6.S_2 = when (args) {
            is s6.H0_2 -> {
                val options = args.b?.let { t6.j_2.h(it) }
                when (val option = args.a) {
                    is y1_2 -> e1.d(option.a, args.c, args.d, options, args.g)
                    is z1_2 -> s6.e_2.b(option.a, options, args.c, args.d)
                    is A1_2 -> s6.e_2.b(option.a, options, args.c, null)
                }
            }
            is s6.I0_2 -> {
                val options = args.b?.let { t6.j_2.h(it) }
                when (val option = args.a) {
                    is y1_2 -> throw IllegalStateException(
                        s6.a_2::class.java.simpleName +
                            " must be implemented when using IntentConfiguration with PaymentSheet"
                    )
                    is z1_2 -> s6.e_2.a(option.a, options, args.c, args.d, false)
                    is A1_2 -> s6.e_2.a(option.a, options, args.c, args.d, false)
                }
            }
        }
        // The state is read once here and passed into every mapped result except s6.P_2, which
        // carries its own two values.
        val state = result.a()
        return when (result) {
            is s6.Q_2 -> s6.u0_2(s6.r_2(null), state)
            is s6.O_2 -> s6.u0_2(s6.q_2(result.a), state)
            is s6.P_2 -> s6.t0_2(result.a, result.b)
            is s6.N_2 -> s6.s0_2(intent, args, state)
        }
    }
}
