// Stand-in for Minecraft's ItemStack: a count of one item, with its NBT tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

/**
 * Takes an Item where Minecraft's takes any ItemLike, and has no max stack size.
 */
public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.AIR : item;
    }

    public int getCount() {
        return count;
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public void setTag(CompoundTag tag) {
        this.tag = tag;
    }

    public boolean m_150930_(Item item) {
        return m_41720_() == item;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public boolean m_41619_() {
        return item == Items.AIR || count <= 0;
    }

    @Override
    public String toString() {
        return m_41619_() ? "empty" : count + " " + item.id;
    }
}
