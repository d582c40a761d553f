/*
 * Static helpers of four kinds: UI functions that report to a GroupComposer, blocking waits on
 * Tasks, HTTP header validation, and small Android utilities. Each UI function runs between
 * composer.startRestart and composer.endRestart, and hands any returned RestartScope a block built
 * from its arguments. stateLayout keeps one SlotLayoutState and calls layoutWithState, which adds
 * a pass-through intermediate policy and calls subcomposeLayout to emit the node. awaitTask and
 * awaitTaskWithTimeout use the same listener registration and both finish in getTaskResult.
 * headersOf checks each name and value with checkHeaderName and checkHeaderValue.
 */
package app.ui;

import checkout.ReadyState;
import checkout.ScreenState;

import sheet.StickerAdapter;

import restart.LayoutRestart;
import restart.SubcomposeRestart;

import views.EffectCallback;
import views.ProfileViews;

import H7.z_2;

import support.NoEntries;
import support.ViewHolder;

import measure.MeasureRestart;

import runtime.Effects;
import runtime.GroupComposer;
import runtime.LocalsMap;
import runtime.ParentContext;
import runtime.RestartScope;
import runtime.Slots;
import runtime.StateValue;

import nullcheck.MessageItem;

import ui.ModifierChain;
import ui.ModifierChains;
import ui.Placement;
import ui.Placements;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.G_2;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.w0_2;

import app.dispatch.DispatchingLambda;

import model.MethodType;
import model.SelectedItem;

import com.google.android.gms.tasks.Task;

import graphics.Tint;

import runnables.CallableRunner;

import svga.SvgaLoader;

import hashing.MessageBuilder;

import ranges.MediaLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.jvm.functions.Function1;

import options.AudioAdapter;
import options.BackgroundWorker;
import options.OptionActions;
import options.OptionGroup;
import options.OptionGroupRestart;
import options.OptionItem;
import app.support.TaggedHolder;

import layout.MeasurePolicies;
import layout.ReusePolicies;
import layout.ScaleMode;
import layout.ScaleModes;
import layout.SlotLayoutState;

import paywall.PaymentControl;
import paywall.PaywallScreenModel;

import node.NodeFactory;
import node.NodeOps;
import node.NodeSetter;
import node.NodeSetters;

import platform.AndroidLocals;
import platform.UiLocals;

import imaging.ImageContent;
import imaging.ImageRestart;
import imaging.ImageSlots;
import imaging.PictureLoader;

import viewmodels.ContextViewModel;

import flows.FlowStates;

import compat.TransitionCompat;
import compat.ValueStream;

import resources.ResourceUi;

import functions.Lambda0;
import functions.Lambda2;
import functions.Lambda3;

import painting.PaintSource;

import checks.Checks;

import latch.AwaitListener;

import exec.DirectExecutor;

import tasking.CancelCallback;
import tasking.FailureCallback;
import tasking.QueuedListener;
import tasking.TaskExecutors;
import tasking.TaskImpl;

import queue.ListenerQueue;

import httputil.HttpUtil;

import units.PixelScale;

import flowimpl.StateHolder;

import selection.SelectionState;

import rules.EligibilityRules;

import text.CharSeqs;

import http.HeaderList;

import events.Payload;

import provider.ModelProvider;

public abstract class AppHelpers {
    /**
     * Emits one titled section for an option group, or nothing when the group's id is in
     * hiddenIdentifiers. The items are split into two lists, and each list gets its own body
     * lambda. hiddenIdentifiers must not be null, and groups and actions are read without checks.
     */
    public static final void optionGroupSection(boolean isPaywallVisible, OptionGroup groups, Set hiddenIdentifiers, OptionActions actions, int expandedPaymentSheet, int currentTab, GroupComposer composer, int $changed) {
        MessageItem.checkNotNullParameter(hiddenIdentifiers, "hiddenIdentifiers");
        composer.startRestart(-939762920);
        if (!hiddenIdentifiers.contains(groups.id)) {
            TaggedHolder taggedHolder = groups.header;
            // The header's secondary stream is collected through the composer, so the current
            // value is read on every run. A null value leaves the section without a title.
            AudioAdapter audioAdapter = (AudioAdapter) FlowStates.collect((ValueStream) taggedHolder.secondary, composer).getValue();
            composer.startReplaceable(-389236972);
            String string = null;
            if (audioAdapter != null) {
                composer.startReplaceable(-389235994);
                int id2 = audioAdapter.resId;
                Object[] objArr = audioAdapter.formatArgs;
                if (objArr != null) {
                    // Format arguments are copied into a new array before they are passed on. When
                    // formatArgs is null this call is skipped and string stays null.
                    string = ResourceUi.formatString(id2, Arrays.copyOf(objArr, objArr.length), composer);
                }
                composer.end(false);
                composer.startReplaceable(-389236424);
                // This falls back to the plain resource string whenever formatting did not produce
                // one.
                if (string == null) {
                    string = ResourceUi.string(id2, composer);
                }
                composer.end(false);
            }
            composer.end(false);
            Iterable iterable = groups.items;
            // Despite its name, visibleOptions collects the items whose isHidden() is false, and
            // options collects those whose isHidden() is true. The source list is walked twice, so
            // each item lands in exactly one list.
            ArrayList visibleOptions = new ArrayList();
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (!((OptionItem) next).isHidden()) {
                    visibleOptions.add(next);
                }
            }
            ArrayList options = new ArrayList();
            Iterator it2 = iterable.iterator();
            while (it2.hasNext()) {
                Object next2 = it2.next();
                if (((OptionItem) next2).isHidden()) {
                    options.add(next2);
                }
            }
            // The two workers differ only in their list and in the last argument, 0 for the hidden
            // items and 1 for the visible ones.
            BackgroundWorker backgroundWorker = new BackgroundWorker(options, isPaywallVisible, hiddenIdentifiers, actions, 6, 5, 0);
            V.a_2 hiddenBody = ViewHolder.lambda(composer, 272035656, backgroundWorker);
            BackgroundWorker backgroundWorker2 = new BackgroundWorker(visibleOptions, isPaywallVisible, hiddenIdentifiers, actions, 6, 5, 1);
            V.a_2 visibleBody = ViewHolder.lambda(composer, -1999432089, backgroundWorker2);
            ResourceUi.section((Integer) taggedHolder.primary, string, null, false, false, hiddenBody, visibleBody, composer, 1769472, 28);
        }
        RestartScope scope = composer.endRestart();
        if (scope != null) {
            scope.block = new OptionGroupRestart(isPaywallVisible, groups, hiddenIdentifiers, actions, 6, 5, $changed);
        }
    }

    /**
     * Loads the image at url through imageLoader inside an SvgaLoader.show body. The bits of
     * defaults say which optional parameters take their defaults. For example, defaults = 16 | 512
     * uses ScaleModes.standard and ImageSlots.loading and keeps every other argument as given.
     */
    public static final void remoteImage(String url, PictureLoader imageLoader, ModifierChain modifier, ScaleMode placeholder, Tint error, PaintSource painter, Placement contentScale, boolean crossfadeEnabled, Lambda3 onLoading, Lambda3 onError, GroupComposer composer, int changed, int changed1, int defaults) {
        MessageItem.checkNotNullParameter(url, "url");
        MessageItem.checkNotNullParameter(imageLoader, "imageLoader");
        composer.startRestart(464230935);
        ScaleMode scaleMode;
        if ((defaults & 16) != 0) {
            scaleMode = ScaleModes.standard;
        } else {
            scaleMode = placeholder;
        }
        Placement placement;
        if ((defaults & 128) != 0) {
            placement = Placements.standard;
        } else {
            placement = contentScale;
        }
        // Bit 256 forces crossfade off even when true was passed.
        if ((defaults & 256) != 0) {
            crossfadeEnabled = false;
        }
        Lambda3 eVar;
        if ((defaults & 512) != 0) {
            eVar = ImageSlots.loading;
        } else {
            eVar = onLoading;
        }
        Lambda3 b;
        if ((defaults & 1024) != 0) {
            b = ImageSlots.error;
        } else {
            b = onError;
        }
        SvgaLoader.show(null, null, false, ViewHolder.lambda(composer, -1632138495, new ImageContent(url, crossfadeEnabled, null, imageLoader, eVar, b, modifier, placement, scaleMode, null)), composer, 3072, 7);
        RestartScope x2 = composer.endRestart();
        if (x2 != null) {
            x2.block = new ImageRestart(url, imageLoader, modifier, scaleMode, null, null, placement, crossfadeEnabled, eVar, b, changed, changed1, defaults);
        }
    }

    /**
     * Runs measurePolicy inside a remembered SlotLayoutState. Bit 1 of defaults swaps the modifier
     * for ModifierChains.empty.
     */
    public static final void stateLayout(ModifierChain modifier, Lambda2 measurePolicy, GroupComposer composer, int changed, int defaults) {
        MessageItem.checkNotNullParameter(measurePolicy, "measurePolicy");
        composer.startRestart(-1298353104);
        int defaultModifier = defaults & 1;
        int dirty;
        // dirty keeps two bits per parameter. Modifier bits (mask 14) are 4 if it changed and 2 if
        // it did not. Policy bits (mask 112) are 32 if it changed and 16 if it did not. A
        // defaulted modifier gets 6 without being compared.
        if (defaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.changedInstance(measurePolicy) ? 32 : 16;
        }
        // Mask 91 is 11 for the modifier plus 80 for the policy, and 18 is 2 + 16. So the group is
        // skipped only when both arguments are known to be unchanged and the composer allows
        // skipping.
        if ((dirty & 91) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (defaultModifier != 0) {
                modifier = ModifierChains.empty;
            }
            composer.startReplaceable(-492369756);
            Object obj = composer.rememberedValue();
            // Slots.empty marks the first run. The state is created once and reused afterwards, so
            // the layout keeps the same SlotLayoutState across recompositions.
            if (obj == Slots.empty) {
                obj = new SlotLayoutState(ReusePolicies.none);
                composer.updateRememberedValue(obj);
            }
            composer.end(false);
            SlotLayoutState state = (SlotLayoutState) obj;
            // Shifting by 3 moves the flags into the callee's argument slots. Modifier bits 2
            // become 16, inside mask 112, and policy bits 16 become 128, inside mask 896. The
            // constant 8 is added for the state argument.
            int shifted = dirty << 3;
            layoutWithState(state, modifier, measurePolicy, composer, shifted & 896 | (shifted & 112 | 8));
        }
        ModifierChain finalModifier = modifier;
        RestartScope x2 = composer.endRestart();
        if (x2 != null) {
            x2.block = new MeasureRestart(finalModifier, measurePolicy, changed, defaults, 2);
        }
    }

    public static final void layoutWithState(SlotLayoutState state, ModifierChain modifier, Lambda2 measurePolicy, GroupComposer composer, int changed) {
        MessageItem.checkNotNullParameter(state, "state");
        MessageItem.checkNotNullParameter(measurePolicy, "measurePolicy");
        composer.startRestart(-511989831);
        // Keeps the modifier bits in 112 and moves the policy bits from 896 to 7168 to match the
        // extra argument. The constant 392 adds flags for state and the pass-through policy.
        subcomposeLayout(state, modifier, MeasurePolicies.passThrough, measurePolicy, composer, changed & 112 | 392 | changed << 3 & 7168);
        RestartScope x2 = composer.endRestart();
        if (x2 != null) {
            x2.block = new LayoutRestart(state, modifier, measurePolicy, changed);
        }
    }

    public static final void subcomposeLayout(SlotLayoutState state, ModifierChain modifier, Lambda2 intermediatePolicy, Lambda2 measurePolicy, GroupComposer composer, int changed) {
        MessageItem.checkNotNullParameter(state, "state");
        MessageItem.checkNotNullParameter(measurePolicy, "measurePolicy");
        composer.startRestart(2129414763);
        int compositeKeyHash = composer.compoundKeyHash;
        ParentContext parentContext = Effects.parentContext(composer);
        ModifierChain modifier2 = ViewHolder.materialize(composer, modifier);
        LocalsMap currentCompositionLocalMap = composer.currentLocals();
        NodeFactory constructorLambda = androidx.compose.ui.node.a_2.R;
        // A new node is created when the composer is inserting, and the current one is reused
        // otherwise. Either way the setters below run against that node.
        composer.startReplaceable(1886828752);
        composer.startNode(null, 125, null, 1);
        composer.nodeExpected = true;
        if (composer.inserting) {
            ProfileViews updateBlock = new ProfileViews(constructorLambda, 2);
            composer.createNode(updateBlock);
        } else {
            composer.useNode();
        }
        // The order of these setters is fixed: first the state, then the parent context and both
        // policies, then the composition locals and the materialized modifier.
        Effects.set(composer, state.stateSetter, state);
        Effects.set(composer, state.contextSetter, parentContext);
        Effects.set(composer, state.policySetter, measurePolicy);
        Effects.set(composer, state.intermediateSetter, intermediatePolicy);
        NodeOps.companion.getClass();
        Effects.set(composer, NodeSetters.setLocals, currentCompositionLocalMap);
        Effects.set(composer, NodeSetters.setModifier, modifier2);
        NodeSetter keyHashSetter = NodeSetters.setKeyHash;
        // The key hash is written only on insertion or when it differs from the remembered value,
        // so an unchanged hash costs no update.
        if (composer.inserting || !MessageItem.areEqual(composer.rememberedValue(), compositeKeyHash)) {
            MessageBuilder.updateKeyHash(compositeKeyHash, composer, compositeKeyHash, keyHashSetter);
        }
        composer.end(true);
        composer.end(false);
        composer.startReplaceable(-607836798);
        // The side effect is registered only on a run that is not skipping.
        if (!composer.isSkipping()) {
            DispatchingLambda dispatchingLambda = new DispatchingLambda(19, state);
            Effects.sideEffect(dispatchingLambda, composer);
        }
        composer.end(false);
        StateValue storeSnapshot = Effects.latestState(state, composer);
        z_2 unit = z_2.a;
        composer.startReplaceable(1157296644);
        boolean changedStore = composer.changed(storeSnapshot);
        Object disposeCallback = composer.rememberedValue();
        // The callback is rebuilt when the latest-state snapshot changes or on the first run.
        // Otherwise the remembered instance is passed again.
        if (changedStore || disposeCallback == Slots.empty) {
            disposeCallback = new EffectCallback(storeSnapshot, 8);
            composer.updateRememberedValue(disposeCallback);
        }
        composer.end(false);
        // The remembered callback is registered with the fixed key z_2.a, so a change of key never
        // comes from this call.
        Effects.disposableEffect(unit, (Function1) disposeCallback, composer);
        RestartScope endRestartGroup = composer.endRestart();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SubcomposeRestart(state, modifier, intermediatePolicy, measurePolicy, changed);
        }
    }

    /**
     * Blocks the calling thread until the task finishes and returns its result through
     * getTaskResult. A task that is already complete returns at once, without any listener being
     * registered.
     */
    public static Object awaitTask(Task task) {
        try {
            // The check compares the loopers. Calling from the main thread throws before any other
            // check runs.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw new IllegalStateException("Must not be called on the main application thread");
            }
            Checks.checkNotHandlerThread();
            Checks.checkNotNull(task, "Task must not be null");
            if (task.isComplete()) {
                return getTaskResult(task);
            }
            AwaitListener listener = new AwaitListener();
            DirectExecutor executor = TaskExecutors.direct;
            // One listener object is registered three ways: through task.b, as a failure listener
            // and as a cancel listener. flush runs after each queue add, so a listener added late
            // still sees an outcome that has already happened.
            task.b(executor, listener);
            TaskImpl taskImpl = (TaskImpl) task;
            QueuedListener failureListener = new QueuedListener(executor, (FailureCallback) listener);
            ListenerQueue listeners = taskImpl.listeners;
            listeners.add(failureListener);
            taskImpl.flush();
            listeners.add(new QueuedListener(executor, (CancelCallback) listener));
            taskImpl.flush();
            // The wait has no timeout, so a task that never completes keeps this thread blocked
            // for good.
            listener.latch.await();
            return getTaskResult(task);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same sequence as awaitTask, but it takes a TaskImpl directly and waits at most timeout in
     * unit.
     */
    public static Object awaitTaskWithTimeout(TaskImpl task, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException,
            TimeoutException {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
        Checks.checkNotHandlerThread();
        Checks.checkNotNull(task, "Task must not be null");
        Checks.checkNotNull(unit, "TimeUnit must not be null");
        if (task.isComplete()) {
            return getTaskResult(task);
        }
        AwaitListener listener = new AwaitListener();
        DirectExecutor executor = TaskExecutors.direct;
        task.b(executor, listener);
        QueuedListener failureListener = new QueuedListener(executor, (FailureCallback) listener);
        ListenerQueue listeners = task.listeners;
        listeners.add(failureListener);
        task.flush();
        listeners.add(new QueuedListener(executor, (CancelCallback) listener));
        task.flush();
        // await returns false when the time runs out first. That becomes a TimeoutException, and
        // the task is left running.
        if (!listener.latch.await(timeout, unit)) {
            throw new TimeoutException("Timed out waiting for Task");
        }
        return getTaskResult(task);
    }

    /**
     * Returns a new TaskImpl at once and hands the same task and the callable to a CallableRunner
     * on executor. Whether the callable has already run by the time this returns depends on the
     * executor.
     */
    public static TaskImpl submit(Executor executor, Callable callable) {
        Checks.checkNotNull(executor, "Executor must not be null");
        TaskImpl task = new TaskImpl();
        executor.execute(new CallableRunner(task, false, callable, 26));
        return task;
    }

    /**
     * Accepts only non-empty names whose characters are all in '!' (0x21) to '~' (0x7e). For
     * example, "X Id" fails at index 1, and the message shows the char as 0x20.
     */
    public static void checkHeaderName(String name) {
        if (name.length() <= 0) {
            throw new IllegalArgumentException("name is empty");
        }
        int length = name.length();
        int next;
        for (int i2 = 0; i2 < length; i2 = next) {
            next = i2 + 1;
            char cur = name.charAt(i2);
            if ('!' > cur || cur >= '\u007f') {
                String message = HttpUtil.format("Unexpected char %#04x at %d in header name: %s", (int) cur, i2, name);
                throw new IllegalArgumentException(message.toString());
            }
        }
    }

    /**
     * Value characters may be a tab or anything from space (0x20) to '~' (0x7e), so an empty value
     * passes. A newline at index 3 gives "Unexpected char 0x0a at 3 in <name> value".
     */
    public static void checkHeaderValue(String value, String name) {
        int length = value.length();
        int next;
        for (int i2 = 0; i2 < length; i2 = next) {
            next = i2 + 1;
            char charAt = value.charAt(i2);
            if (charAt != '\t' && (' ' > charAt || charAt >= '\u007f')) {
                String detail = HttpUtil.format("Unexpected char %#04x at %d in %s value", (int) charAt, i2, name);
                // The value itself is left out of the message for sensitive headers.
                String message = MessageItem.stringPlus(HttpUtil.isSensitiveHeader(name) ? "" : MessageItem.stringPlus(value, ": "), detail);
                throw new IllegalArgumentException(message.toString());
            }
        }
    }

    /**
     * getDimension returns pixels, and dividing by the density gives dp. For example, 48 px at
     * density 3.0 returns 16.0.
     */
    public static final float dimensionInDp(int dimRes, GroupComposer composer) {
        Context context = (Context) composer.consume(AndroidLocals.context);
        PixelScale density = (PixelScale) composer.consume(UiLocals.density);
        return context.getResources().getDimension(dimRes) / density.density();
    }

    /**
     * If storeOwner is null, the value from k0_2.h(view) is used instead. block is invoked only
     * when both owners are non-null, and otherwise the method returns without doing anything.
     */
    public static final void bindViewModel(View view, w0_2 storeOwner, Lambda2 block) {
        G_2 lifecycleOwner = k0_2.g(view);
        if (storeOwner == null) {
            storeOwner = k0_2.h(view);
        }
        if (lifecycleOwner != null && storeOwner != null) {
            Context applicationContext = view.getContext().getApplicationContext();
            MessageItem.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            // The factory is built with the application context, not the view's context, so the
            // ContextViewModel does not hold on to the view's context.
            StickerAdapter factory = new StickerAdapter(11, applicationContext);
            block.invoke(lifecycleOwner, (ContextViewModel) new ModelProvider(storeOwner, factory).get(ContextViewModel.class));
        }
    }

    public static final void overrideTransition(Activity closeActivity) {
        MessageItem.checkNotNullParameter(closeActivity, "<this>");
        // From API level 34 the work is handed to TransitionCompat. Older versions use
        // overridePendingTransition, which is deprecated from that level.
        if (Build.VERSION.SDK_INT >= 34) {
            TransitionCompat.apply(closeActivity);
        } else {
            // Enter and exit animation resource ids.
            closeActivity.overridePendingTransition(2130772018, 2130772019);
        }
    }

    /**
     * The task is already successful when returned, so awaitTask hands back result at once.
     */
    public static TaskImpl completedTask(Object result) {
        TaskImpl taskImpl = new TaskImpl();
        taskImpl.setResult(result);
        return taskImpl;
    }

    /**
     * Expects names and values in alternating order. An odd count is rejected before anything is
     * read.
     */
    public static HeaderList headersOf(String... values) {
        try {
            if (values.length % 2 != 0) {
                throw new IllegalArgumentException("Expected alternating header names and values");
            }
            // The array is cloned, so trimming never changes the caller's array.
            String[] objArr = (String[]) values.clone();
            int length = objArr.length;
            int first = 0;
            int next;
            for (int i = 0; i < length; i = next) {
                next = i + 1;
                String header = objArr[i];
                if (header == null) {
                    throw new IllegalArgumentException("Headers cannot be null");
                }
                // Each entry must be non-null and is trimmed before validation, so " X-Id " is
                // checked and stored as "X-Id".
                objArr[i] = CharSeqs.trimmed(header).toString();
            }
            int last = MediaLoader.lastElement(0, objArr.length - 1, 2);
            if (last >= 0) {
                // first steps 0, 2, 4, and so on, and stops after it equals last. Six entries give
                // the names at 0, 2 and 4 and their values at 1, 3 and 5. The loop runs only when
                // last is non-negative.
                while (true) {
                    int first2 = first + 2;
                    String name = objArr[first];
                    String value = objArr[first + 1];
                    checkHeaderName(name);
                    checkHeaderValue(value, name);
                    if (first == last) {
                        break;
                    }
                    first = first2;
                }
            }
            return new HeaderList(objArr);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Bit 2 of defaults sends a null payload, and bit 4 sends NoEntries.instance instead of
     * extras.
     */
    public static void sendWithDefaults(ListenerHost host, Listener listener, Payload payload, Map extras, int defaults) {
        host.send(listener, (defaults & 2) != 0 ? null : payload, (defaults & 4) != 0 ? NoEntries.instance : extras);
    }

    /**
     * True only when the screen is a ReadyState whose plan method is Card, the rules accept the
     * selected item (null when nothing is selected) with the payment control, and condition
     * returns true. && short-circuits, so condition is invoked only after everything else has
     * passed.
     */
    public static final boolean isCardEligible(PaywallScreenModel model, Lambda0 condition) {
        EligibilityRules rules = model.rules;
        SelectionState value = (SelectionState) model.selection.getValue();
        SelectedItem selectedItem = value != null ? value.item : null;
        ScreenState screenState = (ScreenState) ((StateHolder) model.screen.flow).getValue();
        PaymentControl paygatePaymentControl = model.controls.payment;
        // getClass() throws a NullPointerException if rules is null, and it does so before the
        // screen state is tested.
        rules.getClass();
        return screenState instanceof ReadyState && ((ReadyState) screenState).plan.method == MethodType.Card
                && rules.isEligible(selectedItem, paygatePaymentControl) && (Boolean) condition.invoke();
    }

    /**
     * Meant to be called on a task that is already complete. Success returns the result,
     * cancellation throws a CancellationException, and any other outcome wraps the task's
     * exception in an ExecutionException.
     */
    public static Object getTaskResult(Task task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (((TaskImpl) task).canceled) {
            throw new CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task.getException());
    }

    public abstract List getItems();

    public abstract int getCount();

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so this cast is never checked at run time and the original
        // throwable leaves unchanged. The RuntimeException return type lets callers write "throw
        // sneakyThrow(...)" so the compiler sees the path end.
        throw (T) thrown;
    }
}
