/*
 * Holds the mod's shared state and keeps clients in step with it. MapVariables is one set of world
 * values, saved on the server and mirrored on each client through SavedDataSyncMessage, which
 * replaces the client copy whole. PlayerVariables is attached to every Player as a capability,
 * saved with the player, copied onto the new entity when a player is cloned, and pushed to that
 * player's client through PlayerVariablesSyncMessage. In the code here, changes reach clients
 * through syncData or syncPlayerVariables.
 */
package io.github.renretia.trade_system.network;

import io.github.renretia.trade_system.ScarboroughFairMod;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * The mod's variables: per player (a capability saved with the player), per world (the overworld's
 * saved data, synced to clients) and the list of company names.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ScarboroughFairModVariables {
	/**
	 * Every registered company name; a name here cannot be registered again.
	 */
	public static List<String> CorpName = new ArrayList<>();

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Both sync messages are registered at common setup, as the button messages are.
		ScarboroughFairMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
		ScarboroughFairMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	public static class MapVariables extends SavedData {
		/**
		 * Key under which get stores and looks up this data.
		 */
		public static final String DATA_NAME = "scarborough_fair_mapvars";
		/**
		 * Set by the contract file item when it is used, and empty in a new world.
		 */
		public String contractPlayerA = "";
		public String contractPlayerB = "";
		/**
		 * These doubles are all 0 in a new world, and each is read and written under a key equal
		 * to its field name.
		 */
		public double CorpNumber = 0;
		public double Tax0_500Pay = 0;
		public double Tax501_1000Pay = 0;
		public double Tax1001 = 0;

		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		/**
		 * Reads the same six keys that m_7176_ writes; a key renamed in one place and not the
		 * other loses that value on load.
		 */
		public void read(CompoundTag nbt) {
			contractPlayerA = nbt.m_128461_("contractPlayerA");
			contractPlayerB = nbt.m_128461_("contractPlayerB");
			CorpNumber = nbt.m_128459_("CorpNumber");
			Tax0_500Pay = nbt.m_128459_("Tax0_500Pay");
			Tax501_1000Pay = nbt.m_128459_("Tax501_1000Pay");
			Tax1001 = nbt.m_128459_("Tax1001");
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128359_("contractPlayerA", contractPlayerA);
			nbt.m_128359_("contractPlayerB", contractPlayerB);
			nbt.m_128347_("CorpNumber", CorpNumber);
			nbt.m_128347_("Tax0_500Pay", Tax0_500Pay);
			nbt.m_128347_("Tax501_1000Pay", Tax501_1000Pay);
			nbt.m_128347_("Tax1001", Tax1001);
			return nbt;
		}

		public void syncData(LevelAccessor world) {
			// This call happens first, on either side. The whole data set then goes to every
			// connected player, not only the one whose action changed it, and nothing is sent
			// where m_5776_ is true.
			this.m_77762_();
			if (!world.m_5776_())
				ScarboroughFairMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(this));
		}

		/**
		 * The client's copy holds the defaults until the first SavedDataSyncMessage arrives, and
		 * each later message replaces it.
		 */
		static MapVariables clientSide = new MapVariables();

		public static MapVariables get(LevelAccessor world) {
			// Every server level resolves to the data of Level.f_46428_, so all dimensions share
			// one set. The first request either loads it with load or makes a new one, and any
			// other accessor, such as a client level, gets clientSide.
			if (world instanceof ServerLevel _level)
				return _level.m_142572_().m_129880_(Level.f_46428_).m_8895_().m_164861_(e -> MapVariables.load(e), MapVariables::new, DATA_NAME);
			return clientSide;
		}
	}

	public static class SavedDataSyncMessage {
		public MapVariables data;

		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			// The decoded copy is a new MapVariables, separate from any other.
			this.data = MapVariables.load(buffer.m_130260_());
		}

		public SavedDataSyncMessage(MapVariables data) {
			this.data = data;
		}

		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_(message.data.m_7176_(new CompoundTag()));
		}

		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The field is replaced, not updated, so a reference taken from an earlier get on the
			// client keeps the old values.
			context.enqueueWork(() -> MapVariables.clientSide = message.data);
			context.setPacketHandled(true);
		}
	}

	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	/**
	 * Saved and loaded with the player; a new entity of the same player, after death or from
	 * another dimension, gets the old one's values.
	 */
	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<CompoundTag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Each Player entity gets its own provider, and so its own values, on whichever side
			// it is created.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("scarborough_fair", "player_variables"), new PlayerVariablesProvider());
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// At death the old entity's capabilities are invalidated, so they are revived to be read.
			event.getOriginal().reviveCaps();
			// Values are copied through a tag, so the new entity gets its own copy; an original
			// without the capability yields the defaults.
			PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(clone -> clone.readNBT(original.writeNBT()));
			// Invalidated only after the copy, since the read above needs the revived capability.
			event.getOriginal().invalidateCaps();
		}

		/**
		 * These are the values the capability exposes and that serializeNBT and deserializeNBT
		 * save and restore.
		 */
		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public CompoundTag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(CompoundTag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	public static class PlayerVariables {
		/**
		 * The defaults mean no company: CorpIsHave false, CorpMy "Null" and CorpMyNumber -1, the
		 * same values a dismissal restores. An empty CorpPleasePlayer means no invitation is
		 * pending.
		 */
		public boolean CorpIsHave = false;
		public String CorpMy = "Null";
		public double CorpMyNumber = -1;
		public String CorpPleasePlayer = "";
		public double PlayerCreatShopCount = 0;

		/**
		 * Sends these values to the client of the player they belong to.
		 */
		public void syncPlayerVariables(Entity entity) {
			// A non-server entity, such as the client's own player, sends nothing.
			if (entity instanceof ServerPlayer serverPlayer)
				ScarboroughFairMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		public CompoundTag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128379_("CorpIsHave", CorpIsHave);
			nbt.m_128359_("CorpMy", CorpMy);
			nbt.m_128347_("CorpMyNumber", CorpMyNumber);
			nbt.m_128359_("CorpPleasePlayer", CorpPleasePlayer);
			nbt.m_128347_("PlayerCreatShopCount", PlayerCreatShopCount);
			return nbt;
		}

		/**
		 * Must use the keys that writeNBT uses, since cloning, saving and syncing all go through
		 * these two methods.
		 */
		public void readNBT(CompoundTag nbt) {
			CorpIsHave = nbt.m_128471_("CorpIsHave");
			CorpMy = nbt.m_128461_("CorpMy");
			CorpMyNumber = nbt.m_128459_("CorpMyNumber");
			CorpPleasePlayer = nbt.m_128461_("CorpPleasePlayer");
			PlayerCreatShopCount = nbt.m_128459_("PlayerCreatShopCount");
		}
	}

	public static class PlayerVariablesSyncMessage {
		public PlayerVariables data;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			// The client builds a fresh PlayerVariables from the received tag.
			this.data.readNBT(buffer.m_130260_());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_(message.data.writeNBT());
		}

		/**
		 * Runs on the receiving client: copies the values into its own player's capability.
		 */
		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The values are copied into the existing capability rather than replacing it, so the
			// client player keeps its object. If the capability is absent, nothing changes.
			context.enqueueWork(() -> Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(variables -> variables.readNBT(message.data.writeNBT())));
			context.setPacketHandled(true);
		}
	}
}
