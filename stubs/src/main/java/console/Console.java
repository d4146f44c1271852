// Stand-in for the Minecraft server and its clients (not the game's code): loads the mod as Forge would and plays the server's and the players' part, a line at a time.
package console;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Plays the game in one thread instead of over a network: each console line stands for a client or
 * server action. Each player's server entity, client player and open screen are kept in three maps
 * that replace() and closeMenu() update together.
 */
public class Console {
	public static PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
	static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();
	private static Console current;
	public final MinecraftServer server = new MinecraftServer();
	public final ServerLevel level = server.m_129880_(Level.f_46428_);
	private final ClientLevel clientLevel = new ClientLevel(level);
	private final Map<String, ServerPlayer> players = new HashMap<>();
	private final Map<ServerPlayer, LocalPlayer> clients = new HashMap<>();
	private final Map<ServerPlayer, AbstractContainerScreen<?>> screens = new HashMap<>();

	/** A new world with no players; the mod is loaded once per run. */
	public Console() {
		Loader.load();
		current = this;
	}

	public static Console current() {
		return current;
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;)
			console.execute(line.trim());
	}

	/** Runs the lines and returns what they printed. */
	public String run(String... lines) {
		PrintStream before = out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		out = new PrintStream(printed, true, StandardCharsets.UTF_8);
		try {
			for (String line : lines)
				execute(line);
		} finally {
			out = before;
		}
		return printed.toString(StandardCharsets.UTF_8);
	}

	public LocalPlayer clientOf(ServerPlayer player) {
		return clients.get(player);
	}

	public void execute(String line) {
		String[] w = line.split(" +");
		if (line.isEmpty() || line.startsWith("#"))
			return;
		try {
			if (w[0].equals("join") && w.length == 2)
				join(w[1]);
			else if (w[0].equals("op") && w.length == 2 && players.containsKey(w[1]))
				players.get(w[1]).permissionLevel = 4;
			else if (w[0].equals("gamerule") && w.length == 3 && level.m_46469_().set(w[1], Integer.parseInt(w[2])))
				out.println("Gamerule " + w[1] + " is now set to: " + w[2]);
			else if (w.length >= 2 && players.containsKey(w[0]))
				playerLine(players.get(w[0]), line.substring(w[0].length()).trim(), w);
			else
				usage();
		} catch (NumberFormatException | IndexOutOfBoundsException e) {
			usage();
		} catch (NullPointerException e) {
			out.println(w[0] + " has nothing open or held for that");
		}
	}

	private static void usage() {
		out.println("usage: join <name> | op <name> | gamerule <name> <value> | <name> /<command> | <name> tp|hold|swap|use|place|useblock|slot|shift|type|click|screen|close|inv|give|rejoin|respawn ...");
	}

	private void join(String name) {
		ServerPlayer player = new ServerPlayer(level, name);
		player.x = 0;
		player.y = 64;
		player.z = 0;
		players.put(name, player);
		level.players.add(player);
		clients.put(player, new LocalPlayer(clientLevel, player));
		out.println(name + " joined the game");
	}

	private void playerLine(ServerPlayer player, String rest, String[] w) {
		LocalPlayer client = clients.get(player);
		Minecraft.m_91087_().f_91074_ = client;
		AbstractContainerScreen<?> screen = screens.get(player);
		if (rest.startsWith("/")) {
			try {
				DISPATCHER.execute(rest.substring(1), new CommandSourceStack(player, new Vec3(player.x, player.y, player.z), level));
			} catch (CommandSyntaxException e) {
				player.m_5661_(new TextComponent(e.getMessage()), false);
			} catch (RuntimeException e) {
				player.m_5661_(new TextComponent("An unexpected error occurred trying to execute that command: " + e), false);
			}
			return;
		}
		switch (w[1]) {
			case "tp" -> {
				player.x = Double.parseDouble(w[2]);
				player.y = Double.parseDouble(w[3]);
				player.z = Double.parseDouble(w[4]);
			}
			case "hold" -> player.f_36093_.m_6836_(w.length > 4 && w[4].equals("off") ? Inventory.OFF_HAND : 0, stack(w[2], w.length > 3 ? w[3] : "1"));
			case "swap" -> {
				ItemStack main = player.m_21205_();
				player.f_36093_.m_6836_(0, player.m_21206_());
				player.f_36093_.m_6836_(Inventory.OFF_HAND, main);
			}
			case "use" -> {
				// Goes on to the off hand only on PASS, where the game's client also tries it
				// after FAIL and skips empty hands.
				if (player.m_21205_().m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_() == InteractionResult.PASS)
					player.m_21206_().m_41720_().m_7203_(level, player, InteractionHand.OFF_HAND);
			}
			case "place" -> {
				Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(w[2]));
				if (block == null)
					throw new IndexOutOfBoundsException(w[2]);
				level.m_7731_(pos(w, 3), block.m_49966_(), 3);
			}
			case "useblock" -> {
				BlockState state = level.m_8055_(pos(w, 2));
				state.m_60734_().m_6227_(state, level, pos(w, 2), player, InteractionHand.MAIN_HAND, new BlockHitResult());
			}
			case "slot" -> player.f_36096_.f_38839_.get(Integer.parseInt(w[2])).m_5852_(stack(w[3], w.length > 4 ? w[4] : "1"));
			case "type" -> editBox(screen, w[2]).m_94144_(rest.substring(("type " + w[2]).length()).trim());
			case "click" -> button(screen, rest.substring(5).trim()).m_5691_();
			case "screen" -> out.println(player.m_6302_() + " sees: " + draw(screen));
			// 256 is GLFW's Escape key; the base Screen here ignores it, so only a screen's own
			// key handler closes anything.
			case "close" -> screen.m_7933_(256, 0, 0);
			case "inv" -> out.println(player.m_6302_() + " holds " + name(player.m_21205_()) + ", off hand " + name(player.m_21206_()) + ", inventory " + inventory(player));
			case "give" -> {
				ItemStack given = player.m_21205_();
				player.f_36093_.m_6836_(0, ItemStack.f_41583_);
				ServerPlayer other = players.get(w[2]);
				if (other.m_21205_().m_41619_())
					other.f_36093_.m_6836_(0, given);
				else
					other.f_36093_.m_36054_(given);
			}
			case "shift" -> {
				// The game's loop: again while it gives back a stack of the item the slot still holds.
				int index = Integer.parseInt(w[2]);
				Slot slot = player.f_36096_.f_38839_.get(index);
				ItemStack moved = player.f_36096_.m_7648_(player, index);
				while (!moved.m_41619_() && slot.m_7993_().m_41720_() == moved.m_41720_())
					moved = player.f_36096_.m_7648_(player, index);
			}
			case "rejoin" -> {
				// The server saves the player and loads it into a new entity, whose capabilities come fresh from the attach event.
				closeMenu(player);
				CompoundTag saved = player.m_20240_(new CompoundTag());
				out.println(player.m_6302_() + " left the game");
				ServerPlayer again = new ServerPlayer(level, player.m_6302_());
				again.m_20258_(saved);
				replace(player, again);
				out.println(player.m_6302_() + " joined the game");
			}
			case "respawn" -> {
				// Death invalidates the old entity's capabilities; the new one keeps the inventory, as with keepInventory.
				closeMenu(player);
				player.invalidateCaps();
				out.println(player.m_6302_() + " died");
				ServerPlayer again = new ServerPlayer(level, player.m_6302_());
				System.arraycopy(player.f_36093_.items, 0, again.f_36093_.items, 0, again.f_36093_.items.length);
				again.y = 64;
				replace(player, again);
				MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(again, player, true));
			}
			default -> usage();
		}
	}

	/** A new entity takes the old one's place: same permission level, in the player list, with a client player of its own. */
	private void replace(ServerPlayer old, ServerPlayer again) {
		again.permissionLevel = old.permissionLevel;
		players.put(again.m_6302_(), again);
		level.players.set(level.players.indexOf(old), again);
		clients.remove(old);
		clients.put(again, new LocalPlayer(clientLevel, again));
	}

	private static BlockPos pos(String[] w, int from) {
		return new BlockPos(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
	}

	/** A new stack; minecraft:<name> stands for a plain vanilla item, registered the first time it is named. */
	private static ItemStack stack(String id, String count) {
		ResourceLocation name = new ResourceLocation(id);
		Item item = ForgeRegistries.ITEMS.getValue(name);
		if (item == null && name.m_135827_().equals("minecraft")) {
			item = new Item(new Item.Properties());
			ForgeRegistries.ITEMS.register(name, item);
		}
		if (item == null)
			throw new IndexOutOfBoundsException(id);
		return new ItemStack(item, Integer.parseInt(count));
	}

	private static String name(ItemStack stack) {
		return stack.m_41619_() ? "nothing" : stack.m_41720_().getRegistryName() + " x" + stack.m_41613_();
	}

	private static String inventory(Player player) {
		StringBuilder listed = new StringBuilder("[");
		// Slot 0 is left out as the held item; slots 1 to 35 complete the main inventory.
		for (int i = 1; i < 36; i++)
			if (!player.f_36093_.m_8020_(i).m_41619_())
				listed.append(listed.length() > 1 ? ", " : "").append(i).append(": ").append(name(player.f_36093_.m_8020_(i)));
		return listed.append("]").toString();
	}

	private static String draw(AbstractContainerScreen<?> screen) {
		if (screen == null)
			return "no screen";
		screen.f_96547_.drawn.clear();
		screen.m_6305_(new PoseStack(), 0, 0, 0);
		StringBuilder seen = new StringBuilder(screen.title.getString() + ": " + String.join(" | ", screen.f_96547_.drawn));
		for (AbstractWidget widget : screen.widgets)
			if (widget instanceof Button)
				seen.append(" <").append(widget.message.getString()).append(">");
		return seen.toString();
	}

	private static EditBox editBox(AbstractContainerScreen<?> screen, String box) {
		try {
			Field guistate = screen.m_6262_().getClass().getField("guistate");
			return (EditBox) ((Map<?, ?>) guistate.get(null)).get("text:" + box);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Button button(AbstractContainerScreen<?> screen, String label) {
		for (AbstractWidget widget : screen.widgets)
			if (widget instanceof Button button && widget.message.getString().equals(label))
				return button;
		throw new IndexOutOfBoundsException(label);
	}

	/** The server menu's client half: its menu from the menu type's factory, its screen from MenuScreens, then the screen's init. */
	public void openScreen(ServerPlayer player, FriendlyByteBuf extraData, Component title) {
		LocalPlayer client = clients.get(player);
		Minecraft minecraft = Minecraft.m_91087_();
		LocalPlayer running = minecraft.f_91074_;
		minecraft.f_91074_ = client;
		try {
			// The window id is always 0, where the server numbers each menu it opens.
			client.f_36096_ = player.f_36096_.type.factory.create(0, client.f_36093_, extraData);
			AbstractContainerScreen<?> screen = MenuScreens.create(client.f_36096_, client.f_36093_, title);
			// Given by hand before init, since this init sets no font.
			screen.f_96547_ = new Font();
			// A fixed 427 by 240 size, where the game passes the window's scaled size.
			screen.m_6575_(minecraft, 427, 240);
			screens.put(player, screen);
		} finally {
			minecraft.f_91074_ = running;
		}
	}

	/** Closes a player's menu on both sides, and its screen. */
	public static void closeMenu(Player player) {
		ServerPlayer server = player instanceof LocalPlayer client ? client.server : (ServerPlayer) player;
		// Leaves no menu at all, where the game falls back to the player's inventory menu.
		server.f_36096_ = null;
		LocalPlayer client = current.clients.get(server);
		if (client != null)
			client.f_36096_ = null;
		AbstractContainerScreen<?> screen = current.screens.remove(server);
		if (screen != null)
			screen.m_7379_();
	}
}
