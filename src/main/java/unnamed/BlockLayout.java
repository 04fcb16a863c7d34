/*
 * Holds a fixed set of channels with one slot span per channel, and places them over a shared slot
 * mapping. The constructor derives maxChannelSize and windowSize from the channels. decodeChannels
 * walks the channels in order and gives each one the mapping offset at a running slot index.
 */
package unnamed;

import java.util.List;

public final class BlockLayout {
    public final int blockSize;
    public final LayoutChannel[] channels;
    public final SlotPositions mapping;
    public final List sizes;
    public final int overlap;
    public final int windowSize;
    public final int maxChannelSize;

    public BlockLayout(int blockSize, LayoutChannel[] channels, SlotPositions mapping, List sizes, int overlap) {
        this.blockSize = blockSize;
        this.channels = channels;
        this.mapping = mapping;
        this.sizes = sizes;
        this.overlap = overlap;
        int largest = 0;
        for (LayoutChannel channel : channels) {
            largest = Math.max(largest, channel.size);
        }

        this.maxChannelSize = largest;
        // windowSize is the largest channel size plus overlap, floored at 0. For example, a
        // largest size of 64 with overlap -80 gives 0.
        int total = this.maxChannelSize + this.overlap;
        if (total < 0) {
            this.windowSize = 0;
        } else {
            this.windowSize = total;
        }
    }

    /**
     * sizes must hold at least one SpanInfo per channel, and mapping offsets must cover every slot
     * reached. The same channels array is placed in place and returned.
     */
    public final LayoutChannel[] decodeChannels(int offset, int width, int height) {
        LayoutChannel[] channels = this.channels;
        int index = 0;
        int slot = 0;

        for (LayoutChannel channel : channels) {
            int span = (int)((SpanInfo)this.sizes.get(index)).value;
            // slot advances by each channel's span, so spans 2 and 1 place channel 0 at offsets[0]
            // and channel 1 at offsets[2].
            channel.place(offset, ((int[])this.mapping.offsets)[slot], width, height, this.blockSize, slot);
            slot += span;
            index++;
        }

        return channels;
    }
}
