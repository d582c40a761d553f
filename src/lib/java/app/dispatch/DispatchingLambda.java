/*
 * Packs many small no-argument callbacks into one Function0 whose work is chosen by the integer
 * kind given at construction, with target holding the object that each branch casts and acts on.
 * invoke switches on kind: most branches set a flag, read a field or forward to a callback on the
 * target, then return Unit.a or the value they read. A few branches do more: kind 0 drains three
 * sets of pending focus invalidations held by its target, kind 10 resolves a stored publishable
 * key and builds a reporting object, and kind 20 drains two pairs of queues and calls J0 on each
 * node collected. Each kind must be paired with a target of the type its branch casts to, or
 * invoke fails with a ClassCastException.
 */
package app.dispatch;

import H7.Unit;

import V7.t_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.dispatch.c_2;
import app.dispatch.k;
import app.dispatch.p_2;
import app.dispatch.q_2;

import com.stripe.android.networking.PaymentAnalyticsEvent;
import com.stripe.android.ui.core.cardscan.CardScanActivity;

import f6.S_2;

import g7.v0;

import g8.A_2;

import i0.D_2;
import i0.M;

import j5.w_2;
import j5.x_2;

import j8.G_2;
import j8.L;
import j8.U_2;
import j8.W_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import p.d1_2;

import r0.T_2;
import r0.v_2;

import t0.H_2;
import t0.K_2;
import t0.V_2;

import u0.J_2;

import u8.O_2;

/**
 * Both fields are final, so an instance always runs the same branch against the same object each
 * time it is invoked.
 */
public final class DispatchingLambda extends V7.Lambda implements U7.Function0 {
    /**
     * Selects the branch in invoke; values 0 to 28 have their own case, and any other value,
     * negative ones included, takes the default branch.
     */
    public final int kind;
    /**
     * The object the chosen branch casts and works on; the type it must have differs for each
     * kind.
     */
    public final Object target;

    public DispatchingLambda(int i, Object target) {
        super(0);
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The target holds three sets used here: g with pending entries to search, c that
                // collects q_2 targets, and d with pending c_2 event nodes. All three are emptied
                // before this branch returns.
                B0.m_2 invalidations = (B0.m_2) target;
                Iterator iterator = ((LinkedHashSet) invalidations.g).iterator();
                LinkedHashSet focusTargetNodes;
                int delegateCount;
                // Collect the focus targets reachable from every invalidated focus-properties node.
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    // These two are set at the top of every pass so that they hold definite values
                    // after the break below.
                    focusTargetNodes = (LinkedHashSet) invalidations.c;
                    delegateCount = 0;
                    if (!hasNext) {
                        break;
                    }
                    // Each pending entry is cast through k to Z.k; the search starts from the node
                    // in its a_3 field.
                    Z.k propertiesNode = (Z.k) (k) iterator.next();
                    Z.k node = propertiesNode.a_3;
                    // An entry whose a_3 node has u false adds no targets and is simply dropped
                    // when g is cleared.
                    if (node.u) {
                        // Depth-first walk over delegates. The stack is created only when one node
                        // has two or more matching delegates, so a plain chain never allocates it.
                        P.g_2 stack = null;
                        while (node != null) {
                            // A q_2 node is collected, and the walk does not go into its own
                            // delegates; the next node comes from the stack.
                            if (node instanceof q_2) {
                                focusTargetNodes.add((q_2) node);
                            } else if ((node.c & 0x400) != 0 && node instanceof t0.n_2) {
                                // A t0.n_2 node whose c has bit 0x400 is expanded into its
                                // delegate chain, which starts at w and is linked through n.
                                Z.k delegate = ((t0.n_2) node).w;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.n) {
                                    if ((delegate.c & 0x400) != 0) {
                                        // The first matching delegate replaces node directly. At
                                        // the second match the first one, still in node, is
                                        // pushed, then the new one, so every further match goes
                                        // through the stack. Example: matching delegates A, B, C
                                        // give node=A, then push A and B with node=null, then push
                                        // C.
                                        if (++count == 1) {
                                            node = delegate;
                                        } else {
                                            if (stack == null) {
                                                Z.k[] content = new Z.k[16];
                                                stack = new P.g_2();
                                                stack.a = content;
                                                stack.c = 0;
                                            }
                                            if (node != null) {
                                                stack.b(node);
                                                node = null;
                                            }
                                            stack.b(delegate);
                                        }
                                    }
                                }
                                // A count of 1 means node now points at the single delegate, so
                                // the loop continues on it without popping.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // Otherwise the next node is taken from the stack; the walk ends once
                            // this yields null.
                            node = t0.g_2.f(stack);
                        }
                        // Second phase: visit the descendants of the same a_3 node. Here an
                        // unattached node throws rather than being skipped.
                        Z.k head = propertiesNode.a_3;
                        if (!head.u) {
                            throw new IllegalStateException("visitChildren called on an unattached node");
                        }
                        // children is a work stack, seeded with head's n link when it exists, or
                        // otherwise with whatever t0.g_2.b pushes for head.
                        Z.k[] childContent = new Z.k[16];
                        P.g_2 children = new P.g_2();
                        children.a = childContent;
                        children.c = 0;
                        Z.k next = head.n;
                        if (next == null) {
                            t0.g_2.b(children, head);
                        } else {
                            children.b(next);
                        }
                        while (children.j()) {
                            // Pops the top entry, the one at index c - 1.
                            Z.k child = (Z.k) children.l(children.c - 1);
                            // If bit 0x400 is clear in the entry's d field, the entry is not
                            // scanned; t0.g_2.b pushes more entries from it instead.
                            if ((child.d & 0x400) == 0) {
                                t0.g_2.b(children, child);
                                continue;
                            }
                            // Follows the n chain to the first node with bit 0x400 in c and runs
                            // the same delegate walk from it. The break then leaves the chain, so
                            // later nodes in it are not scanned from here.
                            for (; child != null; child = child.n) {
                                if ((child.c & 0x400) != 0) {
                                    P.g_2 branchStack = null;
                                    while (child != null) {
                                        if (child instanceof q_2) {
                                            focusTargetNodes.add((q_2) child);
                                        } else if ((child.c & 0x400) != 0 && child instanceof t0.n_2) {
                                            Z.k delegate = ((t0.n_2) child).w;
                                            int count = 0;
                                            for (; delegate != null; delegate = delegate.n) {
                                                if ((delegate.c & 0x400) != 0) {
                                                    if (++count == 1) {
                                                        child = delegate;
                                                    } else {
                                                        if (branchStack == null) {
                                                            Z.k[] branchContent = new Z.k[16];
                                                            branchStack = new P.g_2();
                                                            branchStack.a = branchContent;
                                                            branchStack.c = 0;
                                                        }
                                                        if (child != null) {
                                                            branchStack.b(child);
                                                            child = null;
                                                        }
                                                        branchStack.b(delegate);
                                                    }
                                                }
                                            }
                                            if (count == 1) {
                                                continue;
                                            }
                                        }
                                        child = t0.g_2.f(branchStack);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
                // g is cleared only after every entry has been processed; the first check near the
                // end relies on this.
                Set propertiesNodes = (LinkedHashSet) invalidations.g;
                propertiesNodes.clear();
                // Holds targets that were found inside an invalidated event node and were also
                // pending themselves. The last phase notifies them even when their x is unchanged.
                Set targetsWithNewFocusState = new LinkedHashSet<>();
                LinkedHashSet focusEventNodes = (LinkedHashSet) invalidations.d;
                // Recompute the state of each invalidated focus-event node from the targets it contains.
                for (c_2 eventNode : (LinkedHashSet<c_2>) focusEventNodes) {
                    Z.k eventModifierNode = (Z.k) eventNode;
                    Z.k node = eventModifierNode.a_3;
                    boolean attached = node.u;
                    p_2 focusStateValue = p_2.Inactive;
                    // An unattached event node gets Inactive at once, with no traversal.
                    if (!attached) {
                        eventNode.B(focusStateValue);
                    } else {
                        // requiresUpdate drops to 0 once any target reached from this node is also
                        // in focusTargetNodes, and then B is not called here. hasMultipleTargets
                        // is set when a second target is met.
                        int requiresUpdate = 1;
                        int hasMultipleTargets = 0;
                        q_2 focusTarget = null;
                        P.g_2 stack = null;
                        while (node != null) {
                            if (node instanceof q_2) {
                                q_2 targetNode = (q_2) node;
                                // focusTarget already set means this is at least the second target
                                // reached from the event node.
                                if (focusTarget != null) {
                                    hasMultipleTargets = 1;
                                }
                                if (focusTargetNodes.contains(targetNode)) {
                                    targetsWithNewFocusState.add(targetNode);
                                    requiresUpdate = 0;
                                }
                                focusTarget = targetNode;
                            } else if ((node.c & 0x400) != 0 && node instanceof t0.n_2) {
                                for (Z.k delegate = ((t0.n_2) node).w; delegate != null; delegate = delegate.n) {
                                    if ((delegate.c & 0x400) != 0) {
                                        // This walk reuses the outer delegateCount and resets it
                                        // after each node, so counts never carry over from one
                                        // node to the next.
                                        if (++delegateCount == 1) {
                                            node = delegate;
                                        } else {
                                            if (stack == null) {
                                                Z.k[] content = new Z.k[16];
                                                stack = new P.g_2();
                                                stack.a = content;
                                                stack.c = 0;
                                            }
                                            if (node != null) {
                                                stack.b(node);
                                                node = null;
                                            }
                                            stack.b(delegate);
                                        }
                                    }
                                }
                                if (delegateCount == 1) {
                                    delegateCount = 0;
                                    continue;
                                }
                            }
                            node = t0.g_2.f(stack);
                            delegateCount = 0;
                        }
                        // The same descendant visit as in the first phase, but each target reached
                        // is recorded for this event node instead of being collected.
                        Z.k head = eventModifierNode.a_3;
                        if (!head.u) {
                            throw new IllegalStateException("visitChildren called on an unattached node");
                        }
                        Z.k[] childContent = new Z.k[16];
                        P.g_2 children = new P.g_2();
                        children.a = childContent;
                        children.c = 0;
                        Z.k next = head.n;
                        if (next == null) {
                            t0.g_2.b(children, head);
                        } else {
                            children.b(next);
                        }
                        while (children.j()) {
                            Z.k child = (Z.k) children.l(children.c - 1);
                            if ((child.d & 0x400) == 0) {
                                t0.g_2.b(children, child);
                                continue;
                            }
                            for (; child != null; child = child.n) {
                                if ((child.c & 0x400) != 0) {
                                    P.g_2 branchStack = null;
                                    while (child != null) {
                                        // Targets in descendants update the same three trackers as
                                        // targets reached through delegates.
                                        if (child instanceof q_2) {
                                            q_2 targetNode = (q_2) child;
                                            if (focusTarget != null) {
                                                hasMultipleTargets = 1;
                                            }
                                            if (focusTargetNodes.contains(targetNode)) {
                                                targetsWithNewFocusState.add(targetNode);
                                                requiresUpdate = 0;
                                            }
                                            focusTarget = targetNode;
                                        } else if ((child.c & 0x400) != 0 && child instanceof t0.n_2) {
                                            Z.k delegate = ((t0.n_2) child).w;
                                            int count = 0;
                                            for (; delegate != null; delegate = delegate.n) {
                                                if ((delegate.c & 0x400) != 0) {
                                                    if (++count == 1) {
                                                        child = delegate;
                                                    } else {
                                                        if (branchStack == null) {
                                                            Z.k[] branchContent = new Z.k[16];
                                                            branchStack = new P.g_2();
                                                            branchStack.a = branchContent;
                                                            branchStack.c = 0;
                                                        }
                                                        if (child != null) {
                                                            branchStack.b(child);
                                                            child = null;
                                                        }
                                                        branchStack.b(delegate);
                                                    }
                                                }
                                            }
                                            if (count == 1) {
                                                continue;
                                            }
                                        }
                                        child = t0.g_2.f(branchStack);
                                    }
                                    break;
                                }
                            }
                        }
                        // Picks the state passed to B. With two or more targets it comes from
                        // com.bumptech.glide.e_2.C on the event node; with exactly one it is that
                        // target's x; with none it stays Inactive. Example: one target, not
                        // pending, whose x is S gives B(S).
                        if (requiresUpdate != 0) {
                            if (hasMultipleTargets != 0) {
                                focusStateValue = com.bumptech.glide.e_2.C(eventNode);
                            } else if (focusTarget != null) {
                                focusStateValue = focusTarget.x;
                            }
                            eventNode.B(focusStateValue);
                        }
                    }
                    // Reset so the next event node starts counting from zero.
                    delegateCount = 0;
                }
                // The set is cleared after the loop, not during it, so the iteration never sees
                // the set change.
                focusEventNodes.clear();
                // Refresh the collected targets and notify those whose state changed.
                for (q_2 targetNode : (LinkedHashSet<q_2>) focusTargetNodes) {
                    if (targetNode.u) {
                        p_2 previousState = targetNode.x;
                        targetNode.I0();
                        if (previousState == targetNode.x && !targetsWithNewFocusState.contains(targetNode)) {
                            continue;
                        }
                        com.bumptech.glide.e_2.O(targetNode);
                    }
                }
                // Clears both the collected targets and the recorded ones, so the next run starts
                // with empty sets.
                focusTargetNodes.clear();
                targetsWithNewFocusState.clear();
                // Each of the three sets was cleared above, so these checks throw
                // IllegalStateException only if entries were added to a set after its clear.
                if (!propertiesNodes.isEmpty()) {
                    throw new IllegalStateException("Unprocessed FocusProperties nodes");
                }
                if (!focusEventNodes.isEmpty()) {
                    throw new IllegalStateException("Unprocessed FocusEvent nodes");
                }
                if (!focusTargetNodes.isEmpty()) {
                    throw new IllegalStateException("Unprocessed FocusTarget nodes");
                }
                return Unit.a;
            }
            // Forwards to H0 on the target and returns Unit.a.
            case 1:
                ((q_2) target).H0();
                return Unit.a;
            // Only sets a to true on the target.
            case 2:
                ((V7.p_2) target).a = true;
                return Unit.a;
            case 3: {
                // The callback k_2 must be assigned before this runs. When it is null,
                // V7.Intrinsics.m is called with its name, and if that returns, throw null raises
                // a NullPointerException.
                V7.Lambda mCallback = ((d5.o_2) target).k_2;
                if (mCallback == null) {
                    V7.Intrinsics.m("mCallback");
                    throw null;
                }
                ((U7.Function0) mCallback).invoke();
                return Unit.a;
            }
            case 4: {
                // Inflates the layout with no parent and requires one child view by ID. If the
                // lookup returns null, the exception message names the missing resource.
                View root = ((CardScanActivity) target).getLayoutInflater().inflate(2131558612, null, false);
                FragmentContainerView fectSheet = (FragmentContainerView) a.a_2.C(root, 2131362897);
                if (fectSheet == null) {
                    String missingId = "Missing required view with ID: ".concat(root.getResources().getResourceName(2131362897));
                    throw new NullPointerException(missingId);
                }
                // The root view is cast to ConstraintLayout and wrapped in f7.a_2.
                return new f7.a_2((ConstraintLayout) root);
            }
            case 5: {
                J7.b_2 list = (J7.b_2) target;
                // Copies getValue of each U_2 element into a new list sized from I7.p_2.p0(list,
                // 10), then returns I7.n_2.U0 of that list. An empty source gives U0 an empty
                // ArrayList.
                ArrayList values = new ArrayList<>(I7.p_2.p0(list, 10));
                ListIterator iterator = list.listIterator(0);
                while (true) {
                    // The iterator is cast to J7.a_2 on every pass, so listIterator must return
                    // that type.
                    J7.a_2 listIterator = (J7.a_2) iterator;
                    if (!listIterator.hasNext()) {
                        return I7.n_2.U0(values);
                    }
                    values.add(((U_2) listIterator.next()).getValue());
                }
            }
            case 6:
                // Returns the r field of the target with no other effect.
                return ((v0) target).r;
            case 7: {
                D_2 collector = (D_2) target;
                // c is set to true before e runs, so it is already true while e executes.
                collector.c = true;
                ((U7.Function0) collector.e).invoke();
                return Unit.a;
            }
            // Sets the value held in i to Boolean.TRUE.
            case 8:
                ((M) target).i.setValue(Boolean.TRUE);
                return Unit.a;
            case 9:
                // Returns whatever m() on the target returns.
                return ((k6.e_2) target).m();
            case 10: {
                // One logger instance is shared by the event reporter, the d1_2 repository and the
                // returned m5.q_2.
                W5.c_2 logger = new W5.c_2(1);
                Z4.f_2 eventReporter = new Z4.f_2(logger);
                m5.r_2 factory = (m5.r_2) target;
                Context appContext = (Context) factory.c;
                Object publishableKey;
                // publishableKey ends up as the key string, or as the value
                // com.bumptech.glide.c_2.x makes from any throwable. Below, a value that is not an
                // H7.k is used as the key string, and one for which H7.l.a returns non-null is
                // treated as a failure.
                try {
                    V7.Intrinsics.e(appContext, "appContext");
                    // x_2.c caches the configuration. When it is empty, the configuration is
                    // rebuilt from shared preferences through w_2 and stored back, so later calls
                    // skip the preference read.
                    x_2 configuration = x_2.c;
                    if (configuration == null) {
                        SharedPreferences prefs = new w_2(appContext).a;
                        String storedKey = prefs.getString("key_publishable_key", null);
                        // The account ID is read only when a key is stored; without a key the
                        // configuration stays null and the IllegalStateException below is caught
                        // and turned into the failure value.
                        if (storedKey != null) {
                            String accountId = prefs.getString("key_account_id", null);
                            configuration = new x_2(storedKey, accountId);
                        } else {
                            configuration = null;
                        }
                        if (configuration == null) {
                            throw new IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().");
                        }
                        x_2.c = configuration;
                    }
                    publishableKey = configuration.a;
                } catch (Throwable error) {
                    publishableKey = com.bumptech.glide.c_2.x(error);
                }
                // The Available event is logged with the key when the value is not an H7.k; the
                // Unavailable event is logged with the literal pk_undefined when H7.l.a reports a
                // failure.
                if (!(publishableKey instanceof H7.k)) {
                    factory.l(PaymentAnalyticsEvent.CardMetadataPublishableKeyAvailable, (String) publishableKey);
                }
                if (H7.l.a(publishableKey) != null) {
                    factory.l(PaymentAnalyticsEvent.CardMetadataPublishableKeyUnavailable, "pk_undefined");
                }
                m5.g_2 repository;
                // With a key, a d1_2 repository is assembled field by field from the request
                // executor, request factory, shared logger and analytics factory. Without one,
                // i2.m_2(10) is used instead.
                if (H7.l.a(publishableKey) == null) {
                    String key = (String) publishableKey;
                    V7.Intrinsics.e(appContext, "appContext");
                    J5.z_2 options = new J5.z_2(key, 5);
                    S_2 stripeRepository = new S_2(appContext, options, null, null, null, null, null, null, 32764);
                    y5.e_2 requestExecutor = new y5.e_2(6, key, null);
                    y5.k requestFactory = new y5.k();
                    f6.d_2 analyticsFactory = new f6.d_2(appContext, key, I7.x_2.a);
                    d1_2 defaultRepository = new d1_2();
                    repository = defaultRepository;
                    defaultRepository.a = stripeRepository;
                    defaultRepository.b = requestExecutor;
                    defaultRepository.c = logger;
                    defaultRepository.d = requestFactory;
                    defaultRepository.g = analyticsFactory;
                    // The state flow starts at false; n holds it and o is built from the same
                    // flow.
                    W_2 stateFlow = L.b(Boolean.FALSE);
                    defaultRepository.n = stateFlow;
                    defaultRepository.o = new G_2(stateFlow);
                } else {
                    repository = new i2.m_2(10);
                }
                Z4.f_2 reporterConfig = new Z4.f_2(26);
                return new m5.q_2(eventReporter, repository, reporterConfig, logger);
            }
            case 11:
                // Returns the c field of the target.
                return ((n0.d_2) target).c;
            case 12:
                return ((n0.g_2) target).H0();
            case 13:
                // Passes Unit.a to Z on the target and returns its result.
                return ((g8.p_2) target).Z(Unit.a);
            case 14:
                return ((o6.m_2) target).p;
            // Calls m on whatever d() returns for the target, which must be both o7.k and m7.d_2.
            case 15:
                ((m7.d_2) (o7.k) target).d().m();
                return Unit.a;
            case 16: {
                // The listener b is optional; when it is null this branch does nothing and returns
                // Unit.a.
                U7.Function0 loadListener = ((o7.g_2) target).b;
                if (loadListener != null) {
                    loadListener.invoke();
                }
                return Unit.a;
            }
            case 17:
                // Reads b's current value and returns it cast to Boolean.
                return (Boolean) ((p7.d_2) target).b.getValue();
            case 18: {
                s8.c_2 serialKind = s8.c_2.b;
                s8.g_2[] typeParameters = new s8.g_2[0];
                q8.d_2 serializer = (q8.d_2) target;
                // Builds a descriptor named kotlinx.serialization.Polymorphic with kind s8.c_2.b,
                // no type parameters and a P0.b_2 built from 28 and this serializer, then pairs it
                // with the serializer's a field.
                s8.i_2 descriptor = m8.a_2.m("kotlinx.serialization.Polymorphic", serialKind, typeParameters, new P0.b_2(28, serializer));
                V7.e_2 baseClass = serializer.a;
                return new s8.b_2(descriptor, baseClass);
            }
            case 19: {
                // Sets d to true on every value in state.e, then calls Q on the root in state.a
                // unless root.F.c is already true.
                r0.z_2 state = ((T_2) target).a();
                Iterator iterator = state.e.entrySet().iterator();
                while (iterator.hasNext()) {
                    ((v_2) ((Map.Entry) iterator.next()).getValue()).d = true;
                }
                androidx.compose.ui.node.a_2 root = state.a;
                if (!root.F.c) {
                    androidx.compose.ui.node.a_2.Q(root, false, 3);
                }
                return Unit.a;
            }
            case 20: {
                s0.d_2 scheduler = (s0.d_2) target;
                int index = 0;
                // f is cleared first, then both pairs of queues are drained. The queues are
                // parallel: entry i of d has its key at index i of e, and likewise for b and c, so
                // each pair must stay the same length.
                scheduler.f = false;
                HashSet nodes = new HashSet<>();
                P.g_2 layoutNodes = scheduler.d;
                int layoutCount = layoutNodes.c;
                P.g_2 layoutKeys = scheduler.e;
                // Only heads with u set are passed to s0.d_2.b together with the shared nodes set;
                // entries that are not attached are dropped when the queues are cleared.
                if (layoutCount > 0) {
                    Object[] content = layoutNodes.a;
                    int layoutIndex = 0;
                    do {
                        androidx.compose.ui.node.a_2 layoutNode = (androidx.compose.ui.node.a_2) content[layoutIndex];
                        s0.h key = (s0.h) layoutKeys.a[layoutIndex];
                        Z.k head = layoutNode.E.e;
                        if (head.u) {
                            s0.d_2.b(head, key, nodes);
                        }
                    } while (++layoutIndex < layoutCount);
                }
                // Both queues of a pair are cleared together after the pass, whether or not their
                // entries were processed.
                layoutNodes.f();
                layoutKeys.f();
                P.g_2 modifierNodes = scheduler.b;
                int nodeCount = modifierNodes.c;
                P.g_2 nodeKeys = scheduler.c;
                if (nodeCount > 0) {
                    Object[] content = modifierNodes.a;
                    do {
                        // Each queued modifier node is cast to t0.d_2 and used directly, without
                        // looking up a head as the first pair does.
                        Z.k node = (t0.d_2) content[index];
                        s0.h key = (s0.h) nodeKeys.a[index];
                        if (node.u) {
                            s0.d_2.b(node, key, nodes);
                        }
                    } while (++index < nodeCount);
                }
                modifierNodes.f();
                nodeKeys.f();
                // nodes is a HashSet, so a node reached from several queued entries gets J0 only
                // once, in no fixed order.
                for (t0.d_2 node : (HashSet<t0.d_2>) nodes) {
                    node.J0();
                }
                return Unit.a;
            }
            case 21:
                // Opens the preferences file DefaultPrefsRepository in mode 0,
                // Context.MODE_PRIVATE, from the context held in a.
                return ((s6.h) target).a.getSharedPreferences("DefaultPrefsRepository", 0);
            case 22:
                // Calls a() on the result of a() on the target and returns it.
                return ((z6.e_2) target).a().a();
            case 23: {
                s8.i_2 descriptor = (s8.i_2) target;
                // Passes the descriptor and its own k field to O_2.e.
                return O_2.e(descriptor, descriptor.k);
            }
            case 24: {
                // Sets C on n and, when o is present, y on o; when o is null, only n is marked.
                K_2 layoutDelegate = ((androidx.compose.ui.node.a_2) target).F;
                layoutDelegate.n.C = true;
                H_2 lookaheadDelegate = layoutDelegate.o;
                if (lookaheadDelegate != null) {
                    lookaheadDelegate.y = true;
                }
                return Unit.a;
            }
            case 25: {
                // Calls S0 on r when r is set; otherwise nothing happens.
                V_2 wrapped = ((V_2) target).r;
                if (wrapped != null) {
                    wrapped.S0();
                }
                return Unit.a;
            }
            case 26: {
                t6.O_2 session = (t6.O_2) target;
                t6.o_2 event = t6.o_2.a;
                t6.i_2 reporter = session.e;
                // getClass throws a NullPointerException when e is null, before the handler is
                // read.
                reporter.getClass();
                B.S_2 handler = reporter.b;
                // The event t6.o_2.a reaches handler b only when b is set; otherwise it is not
                // delivered.
                if (handler != null) {
                    handler.O(event);
                }
                return Unit.a;
            }
            // Clears b on the target by setting it to null.
            case 27:
                ((J_2) target).b = null;
                return Unit.a;
            // Invokes the a field of the target, which must be a Function0.
            case 28:
                ((U7.Function0) ((t_2) target).a).invoke();
                return Unit.a;
            default:
                // Any kind from 29 upward, or below 0, passes the result of f() on the target to
                // n5.b_2.m.
                return n5.b_2.m(((A_2) target).f());
        }
    }
}
