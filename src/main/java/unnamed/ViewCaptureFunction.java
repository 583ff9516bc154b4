/*
 * Bound function reference whose getContent does one of four jobs chosen by kind, each treating
 * receiver as a different type. Kind 0 gets a content-capture session for a View, kind 1 reads a
 * StateOwner's current value, kind 2 delivers pending focus events for a FocusInvalidator, and any
 * other kind requests focus on a FocusRequestNode's target. Kind 2 alone changes state, emptying
 * both pending sets and clearing the scheduled flag when done.
 */
package unnamed;

import kotlin.Unit;
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public final class ViewCaptureFunction extends BoundFunctionReference implements FlowSource {
    public final byte kind;

    public ViewCaptureFunction(int i, Object obj, Class cls, String str, String str2, int i2, byte b) {
        super(i, obj, cls, str, str2, i2);
        this.kind = b;
    }

    @Override
    public final Object getContent() {
        byte kind = this.kind;
        CaptureSessionHandle handle = null;
        Object receiver = this.receiver;
        switch (kind) {
            case 0: {
                View view = (View) receiver;
                int sdkInt = Build.VERSION.SDK_INT;
                // Capture is enabled from API 30 and the session read from API 29; below 29, or
                // when there is no session, null is returned.
                if (sdkInt >= 30) {
                    ContentCaptureApi30.enableContentCapture(view);
                }
                if (sdkInt >= 29) {
                    ContentCaptureSession session = ContentCaptureApi29.getSession(view);
                    if (session != null) {
                        handle = new CaptureSessionHandle(session, view);
                    }
                }
                return handle;
            }
            case 1:
                return ((StateOwner) receiver).currentValue();
            case 2: {
                FocusInvalidator invalidator = (FocusInvalidator) receiver;
                NodeSet pendingTargets = invalidator.pendingTargets;
                NodeSet pendingEventNodes = invalidator.pendingEventNodes;
                FocusController owner = invalidator.focusOwner;
                FocusTarget activeTarget = owner.activeTarget();
                FocusStatus inactive = FocusStatus.Inactive;
                // With no active focus target, every pending event node is told it is inactive.
                if (activeTarget == null) {
                    // Walk the set's control bytes: a byte below 0x80 marks a filled slot.
                    Object[] elements = pendingEventNodes.elements;
                    long[] metadata = pendingEventNodes.metadata;
                    // Each metadata word holds the control bytes of eight slots, and the element
                    // index is group times 8 plus slot.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // Groups whose masked word equals the constant are skipped without a
                            // per-slot scan.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // For groups before lastGroup the shift yields 0 and eight slots
                                // are scanned; at group equal to lastGroup, ~0 >>> 31 is 1, so
                                // seven slots are scanned and the walk stops.
                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    if ((word & 0xffL) < 128L) {
                                        ((FocusEventReceiver) elements[(group << 3) + slot]).onFocusEvent(inactive);
                                    }
                                    // The shift brings the next slot's control byte into the low
                                    // eight bits.
                                    word >>= 8;
                                }
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                } else if (activeTarget.isAttached) {
                    // A detached active target gets no events, though the sets are still cleared
                    // below; a target that is itself pending is invalidated before its focus state
                    // is read.
                    if (pendingTargets.contains(activeTarget)) {
                        activeTarget.invalidateFocus();
                    }
                    FocusStatus state = activeTarget.focusState();
                    if (!activeTarget.node.isAttached) {
                        StateChecks.fail("visitAncestors called on an unattached node");
                    }
                    ChainNode node = activeTarget.node;
                    TreeNode treeNode = ComposeUtils.requireTreeNode(activeTarget);
                    int focusedCount = 0;
                    while (treeNode != null) {
                        // Only chains whose head has a child kind bit in 0x1400 are walked, parent
                        // by parent, and nodes carrying bit 0x400 raise focusedCount.
                        if ((((ChainNode) treeNode.nodes.head).childKindSet & 0x1400) != 0) {
                            for (; node != null; node = node.parent) {
                                int kindSet = node.kindSet;
                                if ((kindSet & 0x1400) != 0) {
                                    if ((kindSet & 0x400) != 0) {
                                        focusedCount++;
                                    }
                                    // Receivers get the target's own state until a second node
                                    // with bit 0x400 has been counted, and ActiveParent from then
                                    // on; each is removed so the sweep below reaches only
                                    // receivers off this path.
                                    if (node instanceof FocusEventReceiver && pendingEventNodes.contains(node)) {
                                        if (focusedCount <= 1) {
                                            ((FocusEventReceiver) node).onFocusEvent(state);
                                        } else {
                                            ((FocusEventReceiver) node).onFocusEvent(FocusStatus.ActiveParent);
                                        }
                                        pendingEventNodes.remove(node);
                                    }
                                }
                            }
                        }
                        // After a chain is done, the walk moves to the parent tree node and
                        // restarts from the tail of its chain, ending when there is no parent.
                        treeNode = treeNode.parentNode();
                        if (treeNode != null) {
                            NodeChain chain = treeNode.nodes;
                            if (chain != null) {
                                node = (TailChainNode) chain.tail;
                                continue;
                            }
                        }
                        node = null;
                    }
                    // Pending receivers not reached on the ancestor path are told they are
                    // inactive, using the same slot walk as above.
                    Object[] elements = pendingEventNodes.elements;
                    long[] metadata = pendingEventNodes.metadata;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    if ((word & 0xffL) < 128L) {
                                        ((FocusEventReceiver) elements[(group << 3) + slot]).onFocusEvent(inactive);
                                    }
                                    word >>= 8;
                                }
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                }
                // Focus is reset when no target is active afterwards or the root target reports
                // Inactive.
                if (owner.activeTarget() == null || owner.rootTarget.focusState() == inactive) {
                    owner.resetFocus();
                }
                // Both sets are emptied and scheduled is cleared after dispatch, whichever branch
                // ran.
                pendingTargets.clear();
                pendingEventNodes.clear();
                invalidator.scheduled = false;
                return Unit.INSTANCE;
            }
            default:
                // Any kind other than 0 to 2 requests focus on the node's focus target and returns
                // that call's result.
                return FocusTarget.performRequestFocus(((FocusRequestNode) receiver).focusTarget);
        }
    }
}
