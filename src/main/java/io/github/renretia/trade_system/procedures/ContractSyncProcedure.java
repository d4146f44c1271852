/*
 * Seals an ENCAPSULATION_CONTRACT stack using a CONTRACT_FILE stack, for an entity whose m_21206_
 * stack holds the file and whose m_21205_ stack holds the contract. Once both items match, the
 * contract's contractStart flag decides whether sealing may happen. The file's contractPlayerB and
 * contractPlayerA tags must then both be non-blank. On success the method copies item-handler
 * slots 0, 1 and 2 from the file into the contract, sets contractStart, calls m_41774_(1) on the
 * file and copies both party tags into the contract. For a player it then sends a success message
 * and calls m_6915_; each failed check sends its own message instead.
 */
package io.github.renretia.trade_system.procedures;

import io.github.renretia.trade_system.init.ScarboroughFairModItems;

import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

public class ContractSyncProcedure {
	/**
	 * Every stack is fetched again through the same LivingEntity pattern match, and a non-living
	 * entity is checked against ItemStack.f_41583_ for both stacks.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Both item checks must pass, and otherwise the method returns without any message, so
		// holding the two items the other way round does nothing.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)
				.m_41720_() == ScarboroughFairModItems.CONTRACT_FILE.get())
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
						.m_41720_() == ScarboroughFairModItems.ENCAPSULATION_CONTRACT.get()))) {
			// Sealing sets contractStart to true further down, so this check is what stops the
			// same contract from being sealed a second time.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
					.m_128471_("contractStart")) == false)) {
				// A party counts as undefined when its tag is blank; a missing tag reads as an
				// empty string.
				if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)
						.m_41784_().m_128461_("contractPlayerB")).isBlank() == false)) {
					// B is tested before A, so a file that is missing both parties reports only
					// the missing-B message.
					if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)
							.m_41784_().m_128461_("contractPlayerA")).isBlank() == false)) {
						// copy slots 0-2 of the off-hand contract file into the main-hand contract
						{
							ItemStack _setstack = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_()
									: ItemStack.f_41583_);
							// The anonymous helper reads one slot from a stack's item handler
							// capability. AtomicReference lets the lambda pass the m_41777_ result
							// out, and if the capability is absent the helper returns
							// ItemStack.f_41583_.
							ItemStack _setstack0 = (new Object() {
								public ItemStack getItemStack(int sltid, ItemStack stack) {
									AtomicReference<ItemStack> retval = new AtomicReference<>(ItemStack.f_41583_);
									stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
										retval.set(capability.getStackInSlot(sltid).m_41777_());
									});
									return retval.get();
								}
							}.getItemStack(0, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_()
									: ItemStack.f_41583_)));
							// The same slot is read a second time, and that copy's m_41613_ value
							// is passed to m_41764_ on the first copy, so both values come from
							// slot 0 of the file.
							_setstack0.m_41764_((new Object() {
								public ItemStack getItemStack(int sltid, ItemStack stack) {
									AtomicReference<ItemStack> retval = new AtomicReference<>(ItemStack.f_41583_);
									stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
										retval.set(capability.getStackInSlot(sltid).m_41777_());
									});
									return retval.get();
								}
							}.getItemStack(0, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_()
									: ItemStack.f_41583_))).m_41613_());
							// The write only happens when the contract's handler is an
							// IItemHandlerModifiable; any other handler, or none, leaves slot 0
							// unchanged and sends no message.
							_setstack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEnv)
									_modHandlerEnv.setStackInSlot(0, _setstack0);
							});
						}
						{
							// This repeats the slot 0 read-and-write pattern for slot 1. Only
							// indices 0, 1 and 2 are copied, so any further slots of the file are
							// not carried over.
							ItemStack _setstack = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_()
									: ItemStack.f_41583_);
							ItemStack _setstack1 = (new Object() {
								public ItemStack getItemStack(int sltid, ItemStack stack) {
									AtomicReference<ItemStack> retval = new AtomicReference<>(ItemStack.f_41583_);
									stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
										retval.set(capability.getStackInSlot(sltid).m_41777_());
									});
									return retval.get();
								}
							}.getItemStack(1, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_()
									: ItemStack.f_41583_)));
							_setstack1.m_41764_((new Object() {
								public ItemStack getItemStack(int sltid, ItemStack stack) {
									AtomicReference<ItemStack> retval = new AtomicReference<>(ItemStack.f_41583_);
									stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
										retval.set(capability.getStackInSlot(sltid).m_41777_());
									});
									return retval.get();
								}
							}.getItemStack(1, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_()
									: ItemStack.f_41583_))).m_41613_());
							_setstack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEnv)
									_modHandlerEnv.setStackInSlot(1, _setstack1);
							});
						}
						{
							ItemStack _setstack = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_()
									: ItemStack.f_41583_);
							ItemStack _setstack2 = (new Object() {
								public ItemStack getItemStack(int sltid, ItemStack stack) {
									AtomicReference<ItemStack> retval = new AtomicReference<>(ItemStack.f_41583_);
									stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
										retval.set(capability.getStackInSlot(sltid).m_41777_());
									});
									return retval.get();
								}
							}.getItemStack(2, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_()
									: ItemStack.f_41583_)));
							_setstack2.m_41764_((new Object() {
								public ItemStack getItemStack(int sltid, ItemStack stack) {
									AtomicReference<ItemStack> retval = new AtomicReference<>(ItemStack.f_41583_);
									stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
										retval.set(capability.getStackInSlot(sltid).m_41777_());
									});
									return retval.get();
								}
							}.getItemStack(2, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_()
									: ItemStack.f_41583_))).m_41613_());
							_setstack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEnv)
									_modHandlerEnv.setStackInSlot(2, _setstack2);
							});
						}
						{
							// The flag is set only after all three slots have been written, and
							// from then on the contractStart check at the top sends this contract
							// to the already-sealed branch.
							final String _tagName = "contractStart";
							final boolean _tagValue = true;
							CompoundTag _compoundTag = (entity instanceof LivingEntity _livEnt
									? _livEnt.m_21205_()
									: ItemStack.f_41583_).m_41784_();
							_compoundTag.m_128379_(_tagName, _tagValue);
						}
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41774_(1);
						{
							// The party names are read from the file's tag and written into the
							// contract's tag under the same keys, so the sealed contract records
							// both parties itself.
							final String _tagName = "contractPlayerA";
							final String _tagValue = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_()
									: ItemStack.f_41583_).m_41784_().m_128461_("contractPlayerA");
							CompoundTag _compoundTag = (entity instanceof LivingEntity _livEnt
									? _livEnt.m_21205_()
									: ItemStack.f_41583_).m_41784_();
							_compoundTag.m_128359_(_tagName, _tagValue);
						}
						{
							final String _tagName = "contractPlayerB";
							final String _tagValue = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_()
									: ItemStack.f_41583_).m_41784_().m_128461_("contractPlayerB");
							CompoundTag _compoundTag = (entity instanceof LivingEntity _livEnt
									? _livEnt.m_21205_()
									: ItemStack.f_41583_).m_41784_();
							_compoundTag.m_128359_(_tagName, _tagValue);
						}
						// Chat feedback is sent only when f_19853_.m_5776_() is false, while the
						// m_6915_ call below runs for any player.
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(new TextComponent("[§e经济系统:合同§f] 封装成功"), (false));
						if (entity instanceof Player _player)
							_player.m_6915_();
					} else {
						// This path is reached when B is set but A is blank: nothing is copied or
						// flagged, and unlike the sealed branch m_6915_ is not called.
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(new TextComponent("[§e经济系统:合同§f] 合同未定义甲方"), (false));
					}
				} else {
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(new TextComponent("[§e经济系统:合同§f] 合同未定义乙方"), (false));
				}
			} else {
				// The already-sealed branch sends its message and also calls m_6915_, the same as
				// the success path.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("[§e经济系统:合同§f] 不能使用已经封装过的封装合同"), (false));
				if (entity instanceof Player _player)
					_player.m_6915_();
			}
		}
	}
}
