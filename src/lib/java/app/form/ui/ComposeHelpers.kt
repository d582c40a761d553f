/*
 * Collects Compose form helpers, pointer-input and animation utilities, BouncyCastle digest
 * lookups, an XMSS L-tree compression routine and legacy View/Window helpers. The file-level
 * suppression lets the code reach non-public library members, such as AnimationVector.newVector
 * and TooltipCompatHandler's handler fields. Most functions stand alone. MerkleNodeCircuitGate
 * hashes node pairs through mergeNodes, awaitGestures calls finalSelectionState after each block,
 * and digestForName and createDigest map digest names to identifiers and back.
 * PhoneNumberTextField reads all of its display state from the controller's flows and sends every
 * edit back through controller.onValueChange.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.form.ui

import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.Window
import androidx.appcompat.widget.TooltipCompatHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.AnimationVector
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import config.AddressFieldVisibility
import config.CollectionMode
import config.FieldConfiguration
import elements.CountryDropdown
import elements.FieldIdentifier
import elements.SupportController
import elements.SupportPlaceholder
import elements.textFieldColors
import flows.collectAsState
import forms.AddressFieldItem
import forms.CountryFieldItem
import forms.FieldItem
import forms.FieldType
import forms.SepaFieldItem
import forms.StateFieldItem
import forms.ZipFieldItem
import kotlin.math.ceil
import kotlin.math.floor
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import modifiers.autofill
import org.bouncycastle.asn1.DERNull
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers
import org.bouncycastle.asn1.x509.AlgorithmIdentifier
import org.bouncycastle.crypto.Digest
import org.bouncycastle.crypto.digests.SHA1Digest
import org.bouncycastle.crypto.digests.SHA224Digest
import org.bouncycastle.crypto.digests.SHA256Digest
import org.bouncycastle.crypto.digests.SHA384Digest
import org.bouncycastle.crypto.digests.SHA512Digest
import org.bouncycastle.pqc.crypto.xmss.HashTreeAddress
import org.bouncycastle.pqc.crypto.xmss.LTreeAddress
import org.bouncycastle.pqc.crypto.xmss.WOTSPlus
import org.bouncycastle.pqc.crypto.xmss.WOTSPlusPublicKeyParameters
import org.bouncycastle.pqc.crypto.xmss.XMSSAddress
import org.bouncycastle.pqc.crypto.xmss.XMSSNode

/** Phone number text field bound to [controller], with a country dropdown as leading icon. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PhoneNumberTextField(
    enabled: Boolean,
    controller: SupportController,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable () -> Unit = { CountryDropdown(controller, enabled) },
    hidden: Boolean = false,
    readonly: Boolean = false,
    formatSpecification: FocusRequester = remember { FocusRequester() },
    customAutofill: (@Composable () -> Unit)? = null,
    imeAction: ImeAction,
) {
    // Focus callbacks cannot suspend, so this composition-bound scope launches the suspending
    // bringIntoView call.
    val coroutineScope = rememberCoroutineScope()
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val focusManager = LocalFocusManager.current
    // Each collectAsState subscribes to a controller flow, so any new value recomposes the field
    // with it.
    val value by controller.fieldValue.collectAsState()
    val isComplete by controller.isComplete.collectAsState()
    val error by controller.error.collectAsState()
    val label by controller.label.collectAsState()
    val placeholder by controller.placeholder.collectAsState()
    val visualTransformation by controller.visualTransformation.collectAsState()
    // The colour set switches to its error variant whenever the controller reports a non-null
    // error.
    val colors = textFieldColors(error != null)
    // rememberSaveable keeps the focus flag across configuration changes, so the auto-advance
    // effect sees the focus state from before a rotation.
    val hasFocus = rememberSaveable { mutableStateOf(false) }

    // Moves on to the next field once the number is complete
    if (readonly) {
        // Keyed on isComplete, the effect restarts each time completeness flips. Focus moves only
        // when the number became complete while this field holds focus. The effect is composed
        // only when readonly is true.
        LaunchedEffect(isComplete) {
            if (isComplete && hasFocus.value) {
                focusManager.moveFocus(FocusDirection.Next)
            }
        }
    }
    // Typed input and autofill both call controller.onValueChange, so the controller sees a single
    // input path.
    TextField(
        value = value,
        onValueChange = controller::onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .bringIntoViewRequester(bringIntoViewRequester)
            .focusRequester(formatSpecification)
            .autofill(
                types = listOf(AutofillType.PhoneNumberNational),
                onFill = controller::onValueChange,
            )
            .onFocusEvent {
                if (it.isFocused) {
                    // The call runs on each focus event that reports focus, so the field scrolls
                    // into view whether focus came from a tap, autofill or a Next action.
                    coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                }
            }
            .onFocusChanged {
                // The local flag is set before the controller is told, so the auto-advance check
                // agrees with what the controller has been notified of.
                hasFocus.value = it.isFocused
                controller.onFocusChange(it.isFocused)
            }
            .testTag("PhoneNumberTextField"),
        enabled = enabled,
        label = { Text(text = stringResource(label)) },
        placeholder = { Text(text = placeholder) },
        leadingIcon = leadingIcon,
        trailingIcon = customAutofill,
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = imeAction),
        keyboardActions = KeyboardActions(
            onDone = { focusManager.clearFocus(true) },
            onNext = { focusManager.moveFocus(FocusDirection.Next) },
        ),
        singleLine = true,
        colors = colors,
    )
    if (hidden) {
        // The Unit key runs this once per entry into composition with hidden true. It requests
        // focus through the same requester that is attached to the field's modifier.
        LaunchedEffect(Unit) { formatSpecification.requestFocus() }
    }
}

/** Shows the controller's support options with horizontal padding. */
@Composable
fun SupportController.placeholderField(
    enabled: Boolean
) {
    // The padding is 16dp at the start and 8dp at the end; supportOptions comes from the receiving
    // controller.
    SupportPlaceholder(
        supportOptions,
        enabled,
        Modifier.padding(start = 16.dp, end = 8.dp),
    )
}

/** Modifier that animates size changes of its content with a default spring. */
fun contentScroll(): Modifier = Modifier.animateContentSize()

/** Waits until no pointer of the current event is pressed any more. */
suspend fun AwaitPointerEventScope.finalSelectionState() {
    // The loop starts from the event that ended the caller's block. If no pointer in it is
    // pressed, the function returns without awaiting anything.
    var changes = currentEvent.changes
    while (changes.any { it.pressed }) {
        // The Final pass delivers the event after handlers on earlier passes have seen it.
        changes = awaitPointerEvent(PointerEventPass.Final).changes
    }
}

/** Runs [block] for each gesture while the calling coroutine stays active. */
suspend fun PointerInputScope.awaitGestures(block: suspend AwaitPointerEventScope.() -> Unit) {
    // The context is captured outside awaitPointerEventScope, so the loop checks the caller's job.
    // Cancelling that job ends the loop after the current gesture.
    val currentContext = currentCoroutineContext()
    awaitPointerEventScope {
        while (currentContext.isActive) {
            block()
            // Waiting for every pointer to lift keeps the next block from starting in the middle
            // of a gesture.
            finalSelectionState()
        }
    }
}

/** Creates a vector of the same type holding the values of this one. */
fun AnimationVector.copy(): AnimationVector {
    // newVector gives a vector of the same concrete type, and the loop copies each component. For
    // example, a 2D vector (1f, 2f) yields a new 2D vector (1f, 2f).
    val newVector = newVector()
    for (i in 0 until newVector.size) {
        newVector[i] = this[i]
    }
    return newVector
}

/** Creates a new vector of the same type. */
fun AnimationVector.copyMutable(): AnimationVector =
    newVector()

fun sameValue(first: Int, second: Int): Boolean = first == second

/** Maps a digest name to its algorithm identifier. */
fun digestForName(digest: String): AlgorithmIdentifier {
    // Matching is exact and case-sensitive, so "sha-256" throws. SHA-1 carries explicit NULL
    // parameters, while the NIST identifiers carry none.
    return when (digest) {
        "SHA-1" -> AlgorithmIdentifier(OIWObjectIdentifiers.idSHA1, DERNull.INSTANCE)
        "SHA-224" -> AlgorithmIdentifier(NISTObjectIdentifiers.id_sha224)
        "SHA-256" -> AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256)
        "SHA-384" -> AlgorithmIdentifier(NISTObjectIdentifiers.id_sha384)
        "SHA-512" -> AlgorithmIdentifier(NISTObjectIdentifiers.id_sha512)
        else -> throw IllegalArgumentException("unrecognised digest algorithm: $digest")
    }
}

/** Creates the digest matching the algorithm identifier. */
fun createDigest(aOid: AlgorithmIdentifier): Digest {
    // Only the OID is compared and any parameters are ignored. SHA-1 therefore maps to SHA1Digest
    // with or without NULL parameters, and createDigest(digestForName("SHA-256")) yields a
    // SHA256Digest.
    if (aOid.algorithm == OIWObjectIdentifiers.idSHA1) {
        return SHA1Digest()
    }
    val algorithm = aOid.algorithm
    return when (algorithm) {
        // Each call builds a new digest instance, so callers do not share hashing state.
        NISTObjectIdentifiers.id_sha224 -> SHA224Digest()
        NISTObjectIdentifiers.id_sha256 -> SHA256Digest()
        NISTObjectIdentifiers.id_sha384 -> SHA384Digest()
        NISTObjectIdentifiers.id_sha512 -> SHA512Digest()
        else -> throw IllegalArgumentException("unrecognised OID in digest algorithm identifier: $algorithm")
    }
}

/** Whether the configuration is in night mode. */
@ReadOnlyComposable
@Composable
fun isDarkTheme(): Boolean =
    LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

/**
 * Compresses the WOTS+ public key into the root node of an L-tree.
 */
fun MerkleNodeCircuitGate(
    wotsPlus: WOTSPlus,
    publicKey: WOTSPlusPublicKeyParameters,
    address: LTreeAddress
): XMSSNode {
    // nodeCount starts at params.len, one leaf per WOTS+ chain. With len = 5, the counts go 5 → 3
    // → 2 → 1: pairs (0,1) and (2,3) are merged and leaf 4 is carried up, then the two hashes are
    // merged with the carried leaf passing up again, and a last merge gives the root.
    var nodeCount = wotsPlus.params.len
    // Each public-key chain value becomes a height-0 leaf. The array is reused in place, with each
    // level's results overwriting its front slots.
    val h = publicKey.toByteArray().map { values ->
        XMSSNode(0, values)
    }.toTypedArray()
    // The working address is a rebuilt copy of the caller's address with tree height reset to 0.
    var j = LTreeAddress.Builder()
        .withLayerAddress(address.layerAddress)
        .withTreeAddress(address.treeAddress)
        .withLTreeAddress(address.lTreeAddress)
        .withTreeHeight(0)
        .withTreeIndex(address.treeIndex)
        .withKeyAndMask(address.keyAndMask)
        .build() as LTreeAddress
    while (nodeCount > 1) {
        // Each level merges floor(n/2) pairs. Pair i reads slots 2i and 2i+1 and writes slot i,
        // and since i ≤ 2i, no unread node is overwritten.
        for (i in 0 until floor(nodeCount / 2.0).toInt()) {
            // Setting the tree index to the pair index keys each hash at a level differently.
            j = LTreeAddress.Builder()
                .withLayerAddress(j.layerAddress)
                .withTreeAddress(j.treeAddress)
                .withLTreeAddress(j.lTreeAddress)
                .withTreeHeight(j.treeHeight)
                .withTreeIndex(i)
                .withKeyAndMask(j.keyAndMask)
                .build() as LTreeAddress
            val nodesFloored = i * 2
            // mergeNodes returns a node with the left input's height, so every node here stays at
            // height 0 and its equal-height check holds at every level.
            h[i] = mergeNodes(wotsPlus, h[nodesFloored], h[nodesFloored + 1], j)
        }
        // an odd node is carried up unchanged
        if (nodeCount % 2 == 1)
            h[floor(nodeCount / 2.0).toInt()] = h[nodeCount - 1]
        // ceil counts the carried odd node, for example 5 nodes leave 3.
        nodeCount = ceil(nodeCount / 2.0).toInt()
        // The tree height in the address rises by one per level, so the same pair index at
        // different levels hashes under different addresses.
        j = LTreeAddress.Builder()
            .withLayerAddress(j.layerAddress)
            .withTreeAddress(j.treeAddress)
            .withLTreeAddress(j.lTreeAddress)
            .withTreeHeight(j.treeHeight + 1)
            .withTreeIndex(j.treeIndex)
            .withKeyAndMask(j.keyAndMask)
            .build() as LTreeAddress
    }
    // When len is 1 the loop is skipped and the single leaf is returned as the root.
    return h[0] // root
}

/**
 * Combine two nodes into one node.
 *
 * @param wotsPlus one-time signature instance holding the public seed and hash functions
 * @param left left node
 * @param right right node
 * @param address node address
 */
fun mergeNodes(
    wotsPlus: WOTSPlus, left: XMSSNode?, right: XMSSNode?, address: XMSSAddress
): XMSSNode {
    if (left == null) throw NullPointerException("left == null")
    if (right == null) throw NullPointerException("right == null")
    val height = left.height
    // A height mismatch makes check throw IllegalStateException before any hashing is done.
    check(height == right.height) { "height of both nodes must be equal" }
    val publicSeed = wotsPlus.publicSeed
    var nodeAddress: XMSSAddress = address
    // The address is rebuilt with keyAndMask 0 to derive the hash key. L-tree and hash-tree
    // addresses each need their own builder because only the L-tree address has an lTreeAddress
    // field.
    if (nodeAddress is LTreeAddress) {
        nodeAddress = LTreeAddress.Builder()
            .withLayerAddress(nodeAddress.layerAddress)
            .withTreeAddress(nodeAddress.treeAddress)
            .withLTreeAddress(nodeAddress.lTreeAddress)
            .withTreeHeight(nodeAddress.treeHeight)
            .withTreeIndex(nodeAddress.treeIndex)
            .withKeyAndMask(0)
            .build()
    } else if (nodeAddress is HashTreeAddress) {
        nodeAddress = HashTreeAddress.Builder()
            .withLayerAddress(nodeAddress.layerAddress)
            .withTreeAddress(nodeAddress.treeAddress)
            .withTreeHeight(nodeAddress.treeHeight)
            .withTreeIndex(nodeAddress.treeIndex)
            .withKeyAndMask(0)
            .build()
    }
    val khf = wotsPlus.khf
    // The key is the keyed PRF of the public seed over the serialized address, so every distinct
    // address gives a distinct key.
    val key = khf.PRF(publicSeed, nodeAddress.toByteArray())
    if (nodeAddress is LTreeAddress) {
        nodeAddress = LTreeAddress.Builder()
            .withLayerAddress(nodeAddress.layerAddress)
            .withTreeAddress(nodeAddress.treeAddress)
            .withLTreeAddress(nodeAddress.lTreeAddress)
            .withTreeHeight(nodeAddress.treeHeight)
            .withTreeIndex(nodeAddress.treeIndex)
            .withKeyAndMask(1)
            .build()
    } else if (nodeAddress is HashTreeAddress) {
        nodeAddress = HashTreeAddress.Builder()
            .withLayerAddress(nodeAddress.layerAddress)
            .withTreeAddress(nodeAddress.treeAddress)
            .withTreeHeight(nodeAddress.treeHeight)
            .withTreeIndex(nodeAddress.treeIndex)
            .withKeyAndMask(1)
            .build()
    }
    // keyAndMask 1 gives the mask for the left node; mask 2 below gives the mask for the right
    // node.
    val bitmask0 = khf.PRF(publicSeed, nodeAddress.toByteArray())
    if (nodeAddress is LTreeAddress) {
        nodeAddress = LTreeAddress.Builder()
            .withLayerAddress(nodeAddress.layerAddress)
            .withTreeAddress(nodeAddress.treeAddress)
            .withLTreeAddress(nodeAddress.lTreeAddress)
            .withTreeHeight(nodeAddress.treeHeight)
            .withTreeIndex(nodeAddress.treeIndex)
            .withKeyAndMask(2)
            .build()
    } else if (nodeAddress is HashTreeAddress) {
        nodeAddress = HashTreeAddress.Builder()
            .withLayerAddress(nodeAddress.layerAddress)
            .withTreeAddress(nodeAddress.treeAddress)
            .withTreeHeight(nodeAddress.treeHeight)
            .withTreeIndex(nodeAddress.treeIndex)
            .withKeyAndMask(2)
            .build()
    }
    val bitmask1 = khf.PRF(publicSeed, nodeAddress.toByteArray())
    val keyLength = wotsPlus.params.treeDigestSize
    val inLength = 2 * keyLength
    // xin holds the masked left value followed by the masked right value. With a digest size of
    // 32, it is 64 bytes: left in slots 0–31 and right in 32–63.
    val xin = ByteArray(inLength)
    for (i in 0 until keyLength) // first input half
        // Both node values and the masks are read for keyLength bytes, so shorter arrays throw an
        // index error.
        xin[i] = (left.value[i].toInt() xor bitmask0[i].toInt()).toByte()
    for (i in 0 until keyLength) // second input half
        xin[i + keyLength] = (right.value[i].toInt() xor bitmask1[i].toInt()).toByte()
    // These checks run after xin is built and before hashing. A PRF output of the wrong length
    // raises IllegalArgumentException.
    require(key.size == keyLength) { "wrong key length" }
    require(inLength == 2 * keyLength) { "wrong in length" }
    // The keyed H hash of the masked pair becomes the parent's value, and the parent keeps the
    // left node's height.
    val newNodeData = khf.H(key, xin)
    return XMSSNode(height, newNodeData)
}

/** Sets whether the window's decor view fits the system windows. */
fun Window.setLightStatusBar(isLight: Boolean) {
    // On API 30 and above the platform call is used and the legacy flags are left untouched.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        setDecorFitsSystemWindows(isLight)
        return
    }
    val decorView = decorView
    // The current flags are read first, so only the three named bits change and all other
    // visibility flags are kept.
    val systemUiVisibility = decorView.systemUiVisibility
    // 0x700: layout stable, layout hide navigation and layout fullscreen flags
    decorView.systemUiVisibility =
        if (isLight) systemUiVisibility and 0x700.inv() else systemUiVisibility or 0x700
}

/**
 * Sets the tooltip text for a view, falling back to a long-click and hover tooltip handler
 * before Android O.
 *
 * @see View.setOnHoverListener
 */
fun View.setTooltipText(tooltipText: CharSequence?) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        this.tooltipText = tooltipText
        return
    }
    // A pending show anchored to this view is dropped, so a delayed tooltip does not appear with
    // the old text.
    if (TooltipCompatHandler.sPendingHandler?.mAnchor === this) TooltipCompatHandler.setPendingHandler(null)
    // TextUtils.isEmpty is true for both null and an empty string, so either one removes the
    // tooltip.
    if (TextUtils.isEmpty(tooltipText)) {
        val activeHandler = TooltipCompatHandler.sActiveHandler
        // A tooltip is hidden only if the active one belongs to this view; tooltips on other views
        // are left alone.
        if (activeHandler != null && activeHandler.mAnchor === this) activeHandler.hide()
        setOnLongClickListener(null)
        isLongClickable = false
        setOnHoverListener(null)
    } else {
        // The constructor registers the handler as the view's long-click and hover listener, so
        // the view keeps it alive without a stored reference.
        TooltipCompatHandler(this, tooltipText)
    }
}

/** Returns the item for [field], or null when the [configuration] hides it. */
fun resolveFieldItem(
    field: FieldType,
    placeholderOverrideList: List<FieldIdentifier>,
    iscountryFeedbackOn: Boolean,
    configuration: FieldConfiguration
): FieldItem? {
    // Dispatch is by ordinal, so the mapping depends on the declaration order of FieldType's
    // constants. Any ordinal above 5 returns null.
    return when (field.ordinal) {
        0 -> {
            val resultField = StateFieldItem()
            val mode = configuration.stateMode
            // A field is kept when its mode is Always. With Never it is dropped. Under any other
            // mode it is kept only if its identifier is in placeholderOverrideList, so a listed
            // state field under a third mode is returned.
            if (mode != CollectionMode.Always &&
                (resultField.identifier !in placeholderOverrideList || mode == CollectionMode.Never)
            ) {
                return null
            }
            resultField
        }
        1 -> {
            val resultField = ZipFieldItem()
            val mode = configuration.zipMode
            if (mode != CollectionMode.Always &&
                (resultField.identifier !in placeholderOverrideList || mode == CollectionMode.Never)
            ) {
                return null
            }
            resultField
        }
        2 -> {
            val resultField = CountryFieldItem()
            val mode = configuration.countryMode
            if (mode != CollectionMode.Always &&
                (resultField.identifier !in placeholderOverrideList || mode == CollectionMode.Never)
            ) {
                return null
            }
            resultField
        }
        3 -> {
            val resultField = AddressFieldItem()
            val mode = configuration.addressMode
            // Address fields follow the same rule with AddressFieldVisibility, where Full plays
            // the role of Always.
            if (mode != AddressFieldVisibility.Full &&
                (resultField.identifier !in placeholderOverrideList || mode == AddressFieldVisibility.Never)
            ) {
                return null
            }
            resultField
        }
        4 -> {
            // The search variant reads the same addressMode, so it is shown or hidden together
            // with the plain address field.
            val resultField = AddressFieldItem(isSearch = true)
            val mode = configuration.addressMode
            if (mode != AddressFieldVisibility.Full &&
                (resultField.identifier !in placeholderOverrideList || mode == AddressFieldVisibility.Never)
            ) {
                return null
            }
            resultField
        }
        5 -> {
            val resultField = SepaFieldItem(2131954712, FieldIdentifier.fromKey("sepa_mandate"))
            // The SEPA item depends only on the flag and ignores both the override list and the
            // configuration.
            if (!iscountryFeedbackOn)
                return null
            resultField
        }
        else -> null
    }
}
