/*
 * Holds Compose helpers and plain utilities. The Compose helpers render a column of form fields
 * with dividers and a same-as-shipping checkbox, and they remember a bottom sheet state. They call
 * Composer group start and end methods directly, and those calls must stay paired and in order.
 * The plain utilities walk a layout node's modifier chain for semantics holders, map throwables to
 * the app's exception types, build and search selectable list items, and parse cookie-style date
 * text into UTC milliseconds. The two node searches share one traversal and differ only in which
 * holder they accept, and parseCookieDate uses indexOfDelimiter to split its input into tokens.
 */
package app.checkout.ui

import android.content.Context
import android.os.Build
import android.view.View
import androidx.compose.ui.node.LayoutNode
import animation.AnimationSpecs
import autofill.AutofillIds
import callbacks.MergedCallback
import compat.AutofillIdCompat
import cookies.CookieDates
import elements.ElementsUi
import errors.AppException
import errors.InvalidInputException
import errors.UnexpectedException
import factories.Factories
import forms.FieldElement
import forms.FieldIdentifier
import forms.SameAsShippingController
import forms.SectionController
import input.TextInputService
import labels.ItemLabel
import layout.Arrangements
import layout.ColumnPolicies
import layout.InsetsAccess
import layout.WindowInsetsHolder
import listing.FirstOptionItem
import listing.FixedItem
import listing.ListItem
import listing.SecondOptionItem
import listing.StoredItemEntry
import listing.StoredItemModel
import material.ModalSheetValue
import material.ModalSheets
import measure.OnSizeChangedModifier
import modifiers.Alignments
import modifiers.EmptyModifier
import modifiers.Modifier
import modifiers.ModifierNode
import nodes.DelegatingNode
import nodes.NodeStacks
import nodes.SemanticsHolder
import nodes.UiNodeOps
import org.json.JSONException
import outlined.ComposeSteps
import parsing.ParsingException
import platform.AndroidLocals
import platform.UiLocals
import records.StoredItem
import resources.ResourceValues
import runtime.Composer
import runtime.SkippableUpdater
import runtime.SlotDefaults
import runtime.Updaters
import selection.FirstOptionSelection
import selection.OtherSelection
import selection.SecondOptionSelection
import selection.Selection
import selection.StoredItemSelection
import selection.UnlistedSelection
import semantics.SemanticsNode
import sheet.BottomSheetState
import sheet.DefaultSheetCallbacks
import sheet.KeyboardHandler
import strings.StringResolver
import theme.ThemeValues
import time.TimeZones
import units.Density
import vectors.NodeVector
import widgets.Dividers
import java.io.IOException
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Emits one column layout node containing the controller's fields in their given order, skipping
 * any whose identifier is in hiddenIdentifiers. It reads controller.fields as collected state, so
 * a new field list recomposes this function.
 */
fun renderItemsList(
    showCheckbox: Boolean,
    controller: SectionController,
    hiddenIdentifiers: Set<FieldIdentifier>,
    lastIdentifier: FieldIdentifier,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1383545451)
    // Every element must be a FieldElement: the cast inside the loop throws ClassCastException for
    // anything else.
    val fields = ElementsUi.collectAsState(controller.fields, composer).value as List<*>
    val visibleFields = ArrayList<FieldElement>()
    for (field in fields) {
        field as FieldElement
        // Example: fields A, B, C with hiddenIdentifiers {B} give visibleFields A, C, which are
        // drawn with one divider between them.
        if (!hiddenIdentifiers.contains(field.identifier())) {
            visibleFields.add(field)
        }
    }
    composer.startReplaceableGroup(-483455358)
    val modifier = EmptyModifier.INSTANCE
    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer)
    composer.startReplaceableGroup(-1323940314)
    val keyHash = composer.compoundKeyHash
    val localMap = composer.currentLocalMap()
    val factory = UiNodeOps.factory
    val materializer = Factories.materializerOf(modifier)
    composer.startReusableNode()
    // On first insertion a new layout node is created from the factory; on later compositions the
    // existing node is reused and only updated below.
    if (composer.inserting) {
        composer.createNode(factory)
    } else {
        composer.useNode()
    }
    Updaters.set(composer, UiNodeOps.setMeasurePolicy, measurePolicy)
    Updaters.set(composer, UiNodeOps.setLocalMap, localMap)
    val setKeyHash = UiNodeOps.setKeyHash
    // The composite key hash is written only when the node is new or the remembered hash differs,
    // which avoids a node update on every recomposition.
    if (composer.inserting || !(composer.rememberedValue() == keyHash)) {
        ComposeSteps.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
    }
    ComposeSteps.materializeContent(0, materializer, SkippableUpdater(composer), composer, 2058660585)
    composer.startReplaceableGroup(1145868076)
    // Every visible field gets the same hiddenIdentifiers and lastIdentifier, so each field
    // element can apply the same hiding and last-field handling itself.
    visibleFields.forEachIndexed { index, field ->
        ElementsUi.sectionFieldElement(showCheckbox, field, null, hiddenIdentifiers, lastIdentifier, 0, 0, composer, changed and 14 or 4096 or (57344 and (changed shl 3)), 100)
        // This group opens on every iteration and closes at the bottom of the loop body even when
        // no divider is drawn, which keeps the group count balanced.
        composer.startReplaceableGroup(1145877083)
        // a divider goes between fields, not after the last one
        if (index != visibleFields.lastIndex) {
            val dividerColor = ThemeValues.colors(composer).dividerColor
            val thickness = ThemeValues.dimensions(composer).borderWidth
            // The divider's thickness and the modifier passed to it both use the theme's border
            // width.
            Dividers.divider(androidx.compose.foundation.layout.a_2.k(modifier, ThemeValues.dimensions(composer).borderWidth, 0.0f, 2), dividerColor, thickness, 0.0f, composer, 0, 8)
        }
        composer.end(false)
    }
    ComposeSteps.endLayout(composer, false, false, true, false)
    composer.end(false)
    // When a restart scope is returned, its block lets Compose rerun this function alone with the
    // same arguments.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = { nextComposer: Composer, _: Int ->
            renderItemsList(showCheckbox, controller, hiddenIdentifiers, lastIdentifier, nextComposer, changed or 1)
        }
    }
}

/**
 * Shows a checkbox bound to the controller's checked flow, labelled with the string resource whose
 * id the label flow holds. Clicks go through a MergedCallback built from the controller and the
 * checked state.
 */
fun sameAsShippingCheckbox(controller: SameAsShippingController, composer: Composer, changed: Int) {
    composer.startRestartGroup(2120438239)
    val checked = ElementsUi.collectAsState(controller.checked, composer)
    val label = ElementsUi.collectAsState(controller.label, composer)
    // The label value is cast to Number and used as a resource id, while checked may be null; both
    // are re-read each time their flows emit.
    ElementsUi.checkboxElement(null, "SAME_AS_SHIPPING_CHECKBOX_TEST_TAG", checked.value as Boolean?, StringResolver.resolve((label.value as Number).toInt(), composer), true, MergedCallback(controller, 13, checked), composer, 24624, 1)
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = { nextComposer: Composer, _: Int ->
            sameAsShippingCheckbox(controller, nextComposer, changed or 1)
        }
    }
}

/**
 * Walks the layout node's modifier chain from its head and wraps the first SemanticsHolder found,
 * whether a node in the chain or a delegate of one, in a SemanticsNode.
 */
fun getSemanticsNode(layoutNode: LayoutNode, mergingEnabled: Boolean): SemanticsNode {
    val head: ModifierNode = layoutNode.E.e
    var node: ModifierNode? = head
    var found: ModifierNode? = null
    // 8 is the kind bit of the nodes searched for
    if ((head.aggregateChildKindSet and 8) != 0) {
        // The outer loop moves down the chain node by node. The inner loop explores one node
        // together with its delegates depth first.
        search@ while (node != null) {
            if ((node.kindSet and 8) != 0) {
                var current: ModifierNode? = node
                var stack: NodeVector? = null
                while (current != null) {
                    if (current is SemanticsHolder) {
                        found = current
                        break@search
                    }
                    // For a delegating node, only delegates carrying the bit are followed. If
                    // exactly one carries it, the search moves straight to that delegate; if
                    // several do, the current node and every matching delegate are pushed onto the
                    // stack.
                    if ((current.kindSet and 8) != 0 && current is DelegatingNode) {
                        var delegate: ModifierNode? = current.delegate
                        var count = 0
                        while (delegate != null) {
                            if ((delegate.kindSet and 8) != 0) {
                                count++
                                if (count == 1) {
                                    current = delegate
                                } else {
                                    if (stack == null) {
                                        stack = NodeVector()
                                        // The stack is created lazily with room for 16 entries, so
                                        // chains with single delegates never allocate it.
                                        stack.content = arrayOfNulls<ModifierNode>(16)
                                        stack.size = 0
                                    }
                                    if (current != null) {
                                        stack.add(current)
                                        current = null
                                    }
                                    stack.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        if (count == 1) {
                            // With a single matching delegate the search continues from it without
                            // touching the stack.
                            continue
                        }
                    }
                    // Takes the next pending node; the inner loop ends once pop yields null.
                    current = NodeStacks.pop(stack)
                }
            }
            // The walk stops early once no node further down the chain carries the bit.
            if ((node.aggregateChildKindSet and 8) == 0) {
                break
            }
            node = node.child
        }
    }
    // If no holder was found, found!! throws NullPointerException. The value of layoutNode.o()
    // must also be non-null.
    return SemanticsNode(found!!.node, mergingEnabled, layoutNode, layoutNode.o()!!)
}

// Runs the block up to the given number of times, retrying only while it ends in cancellation
// and the caller itself is still active.
suspend fun repeatSuspend(times: Int, block: suspend () -> Unit) {
    // When times is zero or negative the block never runs and the function returns at once.
    for (attempt in 0 until times) {
        try {
            block()
            return
        } catch (e: CancellationException) {
            // Throws when the caller's own coroutine has been cancelled, which ends the retries.
            // Otherwise the block's cancellation is swallowed and the next attempt starts. If
            // every attempt is cancelled, the function returns normally. Any other exception from
            // the block propagates on the first attempt.
            currentCoroutineContext().ensureActive()
        }
    }
}

fun requireCondition(message: String, condition: Boolean) {
    if (!condition) {
        // Throws IllegalArgumentException carrying the message when the condition is false.
        throw IllegalArgumentException(message)
    }
}

fun requireNonNegative(value: Int) {
    if (value < 0) {
        // Zero passes; any negative value throws an IllegalArgumentException without a message.
        throw IllegalArgumentException()
    }
}

fun checkNotNull(value: Any?, message: String) {
    if (value == null) {
        // Throws NullPointerException with the message, rather than returning a cast value.
        throw NullPointerException(message)
    }
}

fun resolveThemeDimension(id: Int, composer: Composer): Long {
    // Reads the Android Context from the composition, so this can only be called during
    // composition.
    val context = composer.consume(AndroidLocals.localContext) as Context
    return ResourceValues.INSTANCE.resolve(context, id)
}

/**
 * Maps any throwable to an AppException by checking types in a fixed order. Instances that are
 * already AppException come back unchanged, so mapping twice does not wrap again.
 */
fun toAppError(throwable: Throwable): AppException {
    if (throwable is AppException) {
        return throwable
    }
    if (throwable is JSONException) {
        // JSON failures become ParsingException carrying the original message and cause.
        return ParsingException(0, 7, null, throwable.message, throwable, null)
    }
    if (throwable is IOException) {
        // Every IOException, including subclasses, becomes a connection error.
        return Factories.connectionError(throwable, null)
    }
    return if (throwable is IllegalArgumentException) {
        // Subclasses such as NumberFormatException also land here, as do the
        // IllegalArgumentExceptions that parseCookieDate throws.
        InvalidInputException(0, 7, null, throwable.message, throwable, null)
    } else {
        val throwableClass: Class<*> = throwable.javaClass
        // The class name is kept only for android. and java. classes. For example,
        // java.lang.IllegalStateException keeps its name, while a class from any other package
        // gets null.
        UnexpectedException(if (throwableClass.name.startsWith("android.") || throwableClass.name.startsWith("java.")) throwableClass.name else null, throwable)
    }
}

/**
 * Builds the list shown for choosing an item: fixed entries first, then one entry per stored item
 * in input order.
 */
fun buildSectionItems(
    items: List<StoredItem>,
    includeFirstOption: Boolean,
    includeSecondOption: Boolean,
    labelFor: (Any?) -> ItemLabel,
    entryEnabled: Boolean,
    modelEnabled: Boolean
): ArrayList<ListItem> {
    val firstOptionItem = FirstOptionItem.INSTANCE
    val firstOption = if (!includeFirstOption) null else firstOptionItem
    val secondOptionItem = SecondOptionItem.INSTANCE
    val secondOption = if (!includeSecondOption) null else secondOptionItem
    // FixedItem is always present, and the two options are added only when their flags are set,
    // keeping the order fixed, first option, second option.
    val fixedItems = listOfNotNull<ListItem>(FixedItem.INSTANCE, firstOption, secondOption)
    val entries = ArrayList<ListItem>(items.size)
    for (item in items) {
        val details = item.details
        // labelFor receives details.code, or null when an item has no details. modelEnabled goes
        // to the model and entryEnabled to the entry.
        entries.add(StoredItemEntry(StoredItemModel(labelFor(if (details != null) details.code else null), item, modelEnabled), entryEnabled))
    }
    val result = ArrayList<ListItem>(fixedItems.size + entries.size)
    result.addAll(fixedItems)
    // Example: two stored items with includeFirstOption true and includeSecondOption false give
    // [FixedItem, FirstOptionItem, entry1, entry2].
    result.addAll(entries)
    return result
}

/**
 * Scans input from start up to end and returns the first index whose class matches the request, or
 * end when none does. With invert false it finds the next date character; with invert true it
 * finds the next delimiter.
 */
fun indexOfDelimiter(input: String, start: Int, end: Int, invert: Boolean): Int {
    var i = start
    while (i < end) {
        val c = input[i]
        // Date characters are digits, ASCII letters, colon, characters at or above 0x7f, and
        // control characters other than tab. Every other character, such as space, comma or
        // hyphen, is a delimiter.
        val dateCharacter = c < ' ' && c != '\t' || c >= '\u007f' || c in '0'..'9' || c in 'a'..'z' || c in 'A'..'Z' || c == ':'
        if (dateCharacter == !invert) {
            return i
        }
        i++
    }
    return end
}

fun findAncestor(layoutNode: LayoutNode, predicate: (LayoutNode) -> Boolean): LayoutNode? {
    // The search starts at the parent, so the node itself is never tested. It returns the nearest
    // matching ancestor, or null after passing the root.
    var parent: LayoutNode? = layoutNode.r()
    while (parent != null) {
        if (predicate(parent)) {
            return parent
        }
        parent = parent.r()
    }
    return null
}

fun getAutofillId(view: View): AutofillIdCompat? {
    // Autofill ids exist only from API 26, so older devices get null.
    if (Build.VERSION.SDK_INT >= 26) {
        return AutofillIdCompat(AutofillIds.get(view))
    }
    return null
}

/**
 * Uses the same chain walk as getSemanticsNode but accepts only a SemanticsHolder whose
 * mergesDescendants() is true. It returns null instead of throwing when none is found.
 */
fun findFocusTarget(layoutNode: LayoutNode): SemanticsHolder? {
    val head: ModifierNode = layoutNode.E.e
    var node: ModifierNode? = head
    var found: ModifierNode? = null
    // 8 is the kind bit of the nodes searched for
    if ((head.aggregateChildKindSet and 8) != 0) {
        search@ while (node != null) {
            if ((node.kindSet and 8) != 0) {
                var current: ModifierNode? = node
                var stack: NodeVector? = null
                while (current != null) {
                    if (current is SemanticsHolder) {
                        if (current.mergesDescendants()) {
                            found = current
                            break@search
                        }
                    } else if ((current.kindSet and 8) != 0 && current is DelegatingNode) {
                        var delegate: ModifierNode? = current.delegate
                        var count = 0
                        while (delegate != null) {
                            if ((delegate.kindSet and 8) != 0) {
                                count++
                                if (count == 1) {
                                    current = delegate
                                } else {
                                    if (stack == null) {
                                        stack = NodeVector()
                                        stack.content = arrayOfNulls<ModifierNode>(16)
                                        stack.size = 0
                                    }
                                    if (current != null) {
                                        stack.add(current)
                                        current = null
                                    }
                                    stack.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    current = NodeStacks.pop(stack)
                }
            }
            if ((node.aggregateChildKindSet and 8) == 0) {
                break
            }
            node = node.child
        }
    }
    return found as SemanticsHolder?
}

/**
 * Returns the first item matching the selection's kind, or null when the selection is null or
 * nothing matches.
 */
fun findMatchingItem(selection: Selection?, items: List<ListItem>): ListItem? {
    var match: ListItem? = null
    if (selection == null) {
        return null
    }
    val iterator = items.iterator()
    while (true) {
        if (iterator.hasNext()) {
            val candidate = iterator.next()
            val matches: Boolean = when (selection) {
                is FirstOptionSelection -> candidate is FirstOptionItem
                is SecondOptionSelection -> candidate is SecondOptionItem
                is StoredItemSelection -> if (candidate is StoredItemEntry) (selection.item.id == candidate.item.id) else false
                is UnlistedSelection, is OtherSelection -> false
            }
            if (matches) {
                match = candidate
                break
            }
        } else {
            break
        }
    }
    return match
}

fun withSizeChangedListener(modifier: Modifier, onSizeChanged: Function1<*, *>): Modifier {
    // The listener is appended after the existing modifiers, so it observes the size those earlier
    // modifiers produce.
    return modifier.then(OnSizeChangedModifier(onSizeChanged))
}

/**
 * Parses a cookie-style date from input up to limit, returning UTC epoch milliseconds. Missing or
 * out-of-range parts throw IllegalArgumentException.
 */
fun parseCookieDate(limit: Int, input: String): Long {
    // Skips leading delimiters to reach the first token.
    var pos: Int = indexOfDelimiter(input, 0, limit, false)
    val matcher: Matcher = CookieDates.timePattern.matcher(input)
    var year = -1
    var hour = -1
    var dayOfMonth = -1
    var month = -1
    var minute = -1
    var second = -1
    while (pos < limit) {
        // The token runs from pos to the next delimiter. For example, "Wed, 21 Oct" yields the
        // tokens Wed, 21 and Oct, because comma and space are delimiters.
        val end = indexOfDelimiter(input, pos + 1, limit, true)
        matcher.region(pos, end)
        // Each token is tried against the time, day, month and year patterns in that order. A part
        // already found is skipped, so only the first token matching each part counts and extra
        // tokens are ignored.
        if (hour == -1 && matcher.usePattern(CookieDates.timePattern).matches()) {
            val hourText: String = matcher.group(1)
            hour = hourText.toInt()
            val minuteText: String = matcher.group(2)
            minute = minuteText.toInt()
            val secondText: String = matcher.group(3)
            second = secondText.toInt()
        } else if (dayOfMonth == -1 && matcher.usePattern(CookieDates.dayOfMonthPattern).matches()) {
            val dayText: String = matcher.group(1)
            dayOfMonth = dayText.toInt()
        } else if (month == -1 && matcher.usePattern(CookieDates.monthPattern).matches()) {
            val monthPattern: Pattern = CookieDates.monthPattern
            val monthText: String = matcher.group(1)
            val monthLower: String = monthText.lowercase(Locale.US)
            val monthNames: String = monthPattern.pattern()
            // each month takes four characters in the pattern
            month = monthNames.indexOf(monthLower) / 4
        } else if (year == -1 && matcher.usePattern(CookieDates.yearPattern).matches()) {
            val yearText: String = matcher.group(1)
            year = yearText.toInt()
        }
        // Moves past the delimiter that ended the token, then skips any further delimiters.
        pos = indexOfDelimiter(input, end + 1, limit, false)
    }
    // Two-digit years are widened: 95 becomes 1995 and 23 becomes 2023.
    if (70 <= year && year < 100) {
        year += 1900
    }
    if (year >= 0 && year < 70) {
        year += 2000
    }
    // After widening, any year still below 1601, including a year that was never found, is
    // rejected.
    if (year < 1601) {
        throw IllegalArgumentException("Failed requirement.")
    }
    if (month == -1) {
        throw IllegalArgumentException("Failed requirement.")
    }
    // Only a day between 1 and 31 passes here; whether that day exists in the month is checked by
    // the calendar below.
    if (1 > dayOfMonth || dayOfMonth >= 32) {
        throw IllegalArgumentException("Failed requirement.")
    }
    if (hour < 0 || hour >= 24) {
        throw IllegalArgumentException("Failed requirement.")
    }
    if (minute < 0 || minute >= 60) {
        throw IllegalArgumentException("Failed requirement.")
    }
    if (second < 0 || second >= 60) {
        throw IllegalArgumentException("Failed requirement.")
    }
    val calendar: Calendar = GregorianCalendar(TimeZones.utc)
    // A non-lenient calendar throws IllegalArgumentException on impossible dates such as 31 April
    // instead of rolling them over.
    calendar.isLenient = false
    calendar.set(1, year)
    calendar.set(2, month - 1)
    calendar.set(5, dayOfMonth)
    calendar.set(11, hour)
    calendar.set(12, minute)
    calendar.set(13, second)
    calendar.set(14, 0)
    // The fields are validated when the time is computed, so a date the calendar rejects fails
    // here.
    return calendar.timeInMillis
}

/**
 * Remembers a BottomSheetState that pairs a modal sheet state starting hidden with a keyboard
 * handler. Both objects are created once per call site and reused on later compositions.
 */
fun rememberBottomSheetState(confirmValueChange: Function1<*, *>, composer: Composer, flags: Int): BottomSheetState {
    composer.startReplaceableGroup(2070707701)
    val hidden = ModalSheetValue.Hidden
    // When bit 2 of flags is set, the passed confirmValueChange is ignored and the default
    // callback is used.
    val confirm = if ((flags and 2) != 0) DefaultSheetCallbacks.defaultConfirmValueChange else confirmValueChange
    val sheetState = ModalSheets.rememberSheetState(hidden, AnimationSpecs.tween(0, 0, null, 7), confirm, true, composer, 0)
    composer.startReplaceableGroup(1251392408)
    composer.startReplaceableGroup(-1466917860)
    val insetHolders = WindowInsetsHolder.instances
    val insets = InsetsAccess.current(composer)
    composer.end(false)
    val density = composer.consume(UiLocals.density) as Density
    // The IME counts as visible when its bottom inset, measured with the current density, is above
    // zero.
    val imeVisible = Updaters.rememberUpdatedState(insets.ime.getBottom(density) > 0, composer)
    val inputService = composer.consume(UiLocals.textInputService) as TextInputService
    composer.startReplaceableGroup(726699408)
    var rememberedHandler = composer.rememberedValue()
    val empty = SlotDefaults.empty
    // The handler is built only while the slot still holds the empty sentinel, so the first
    // composition's input service and visibility state are the ones it keeps.
    if (rememberedHandler === empty) {
        rememberedHandler = KeyboardHandler(inputService, imeVisible)
        composer.updateRememberedValue(rememberedHandler)
    }
    val keyboardHandler = rememberedHandler as KeyboardHandler
    composer.end(false)
    composer.end(false)
    composer.startReplaceableGroup(-21674716)
    var rememberedState = composer.rememberedValue()
    // Created once, like the handler, so the state returned keeps the sheet state and handler from
    // the first composition.
    if (rememberedState === empty) {
        rememberedState = BottomSheetState(sheetState, keyboardHandler)
        composer.updateRememberedValue(rememberedState)
    }
    val bottomSheetState = rememberedState as BottomSheetState
    composer.end(false)
    composer.end(false)
    return bottomSheetState
}
