/*
 * Buffers node-tree edits and writes them as operations on writer's OperationStack. Up moves are
 * counted in pendingSkips and down moves are queued in pendingNodes; flush writes the ups before
 * the downs. Removals at one index merge into pendingCount. flushPending writes them after calling
 * flush, so queued moves always come first. seekTo and ensureNodeStart advance a forward-only slot
 * position and open groups, with groupStack holding each opened parent.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingChangeWriter {
    public final ComposeContextImpl composer;
    public final IntSegmentStack groupStack;
    public boolean needsSeek;
    public boolean dirty;
    public int pendingCount;
    public int pendingSkips;
    public final ArrayList pendingNodes;
    public int pendingRemoveIndex;
    public int pendingInsertIndex;
    public int pendingInsertNode;
    public ChangeRecorder writer;
    public int position;

    public PendingChangeWriter(ComposeContextImpl composer, ChangeRecorder writer) {
        this.composer = composer;
        this.writer = writer;
        this.groupStack = new IntSegmentStack((byte)1);
        this.needsSeek = true;
        this.pendingNodes = new ArrayList();
        // -1 marks no pending removal or insertion. needsSeek starts true, so the first
        // ensureNodeStart that gets past its checks writes a root group start.
        this.pendingRemoveIndex = -1;
        this.pendingInsertIndex = -1;
        this.pendingInsertNode = -1;
    }

    /**
     * Pending removals are written first. An up then cancels the last queued down instead of
     * recording both.
     */
    public final void skipOne() {
        this.flushPending();
        ArrayList nodes = this.pendingNodes;
        if (nodes.isEmpty()) {
            ++this.pendingSkips;
        } else {
            nodes.remove(nodes.size() - 1);
        }

    }

    public final void flush() {
        int skips = this.pendingSkips;
        if (skips > 0) {
            OperationStack ops = this.writer.operations;
            ops.push(UpsOp.INSTANCE);
            // intArgsSize minus the last opcode's intCount locates the first int argument of the
            // operation just pushed.
            ops.intArgs[ops.intArgsSize - ops.opCodes[ops.opCodesSize - 1].intCount] = skips;
            this.pendingSkips = 0;
        }

        ArrayList nodes = this.pendingNodes;
        if (!nodes.isEmpty()) {
            ChangeRecorder recorder = this.writer;
            int size = nodes.size();
            Object[] values = new Object[size];

            for(int i = 0; i < size; ++i) {
                values[i] = nodes.get(i);
            }

            if (size != 0) {
                OperationStack ops = recorder.operations;
                ops.push(DownsOp.INSTANCE);
                OperationArgs.setObject(ops, 0, values);
            }

            nodes.clear();
        }

    }

    /**
     * Does nothing while pendingCount is 0. A pending removal writes its index and count.
     * Otherwise a move writes pendingInsertIndex, pendingInsertNode and count as its first three
     * int arguments, and both markers reset to -1.
     */
    public final void flushPending() {
        int count = this.pendingCount;
        if (count <= 0) {
            return;
        }

        int removeIndex = this.pendingRemoveIndex;
        if (removeIndex >= 0) {
            this.flush();
            OperationStack ops = this.writer.operations;
            ops.push(RemoveNodeOp.INSTANCE);
            int base = ops.intArgsSize - ops.opCodes[ops.opCodesSize - 1].intCount;
            int[] args = ops.intArgs;
            args[base] = removeIndex;
            args[base + 1] = count;
            this.pendingRemoveIndex = -1;
        } else {
            int node = this.pendingInsertNode;
            int index = this.pendingInsertIndex;
            this.flush();
            OperationStack ops = this.writer.operations;
            ops.push(MoveNodeOp.INSTANCE);
            int base = ops.intArgsSize - ops.opCodes[ops.opCodesSize - 1].intCount;
            int[] args = ops.intArgs;
            args[base + 1] = node;
            args[base] = index;
            args[base + 2] = count;
            this.pendingInsertIndex = -1;
            this.pendingInsertNode = -1;
        }

        this.pendingCount = 0;
    }

    /**
     * Advances position to the reader's parent or current group. A target behind position is
     * reported as a runtime error, and a zero distance writes nothing. Example: position 3 with
     * target 7 writes an advance of 4.
     */
    public final void seekTo(boolean toParent) {
        SlotCursor reader = this.composer.reader;
        int target;
        if (toParent) {
            target = reader.parent;
        } else {
            target = reader.currentGroup;
        }

        int distance = target - this.position;
        if (distance < 0) {
            androidx.compose.runtime.ComposerKt.composeImmediateRuntimeError("Tried to seek backward");
        }

        if (distance > 0) {
            OperationStack ops = this.writer.operations;
            ops.push(AdvanceSlotsOp.INSTANCE);
            ops.intArgs[ops.intArgsSize - ops.opCodes[ops.opCodesSize - 1].intCount] = distance;
            this.position = target;
        }

    }

    /**
     * Returns early when the reader is empty or when groupStack.peek(-2) already equals the
     * reader's parent. Otherwise it writes a root group start once, while dirty is false and
     * needsSeek is set. Then, for a positive parent, it pushes the parent and writes a group start
     * carrying its anchor.
     */
    public final void ensureNodeStart() {
        SlotCursor reader = this.composer.reader;
        if (reader.size > 0) {
            int parent = reader.parent;
            IntSegmentStack stack = this.groupStack;
            if (stack.peek(-2) == parent) {
                return;
            }

            if (!this.dirty && this.needsSeek) {
                this.seekTo(false);
                this.writer.operations.push(StartRootGroupOp.INSTANCE);
                this.dirty = true;
            }

            if (parent > 0) {
                GroupAnchor anchor = reader.anchor(parent);
                stack.push(parent);
                this.seekTo(false);
                OperationStack ops = this.writer.operations;
                ops.push(StartGroupOp.INSTANCE);
                OperationArgs.setObject(ops, 0, anchor);
                this.dirty = true;
            }
        }

    }

    public final void removeAt(int index, int count) {

        if (count > 0) {
            boolean valid;
            if (index >= 0) {
                valid = true;
            } else {
                valid = false;
            }

            if (!valid) {
                String message = "Invalid remove index " + index;
                androidx.compose.runtime.ComposerKt.composeImmediateRuntimeError(message);
            }

            // Removals at one index merge, so removeAt(2, 1) then removeAt(2, 3) leave 4 pending
            // at index 2. A different index flushes the earlier run first. A count of 0 or less is
            // ignored.
            if (this.pendingRemoveIndex == index) {
                this.pendingCount += count;
            } else {
                this.flushPending();
                this.pendingRemoveIndex = index;
                this.pendingCount = count;
            }
        }

    }
}
