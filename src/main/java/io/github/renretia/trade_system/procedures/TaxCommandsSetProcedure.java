/*
 * Writes the "money" argument into one of the three MapVariables tax fields, chosen by the "type"
 * argument, syncs the world data, then confirms to the caller.
 */
package io.github.renretia.trade_system.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import io.github.renretia.trade_system.network.ScarboroughFairModVariables;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class TaxCommandsSetProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// "type" is compared for exact equality with 1, 2 and 3, which map to Tax0_500Pay,
		// Tax501_1000Pay and Tax1001. Any other value, such as 4 or 1.5, matches no branch and
		// writes nothing.
		if (DoubleArgumentType.getDouble(arguments, "type") == 1) {
			ScarboroughFairModVariables.MapVariables.get(world).Tax0_500Pay = DoubleArgumentType.getDouble(arguments, "money");
			// syncData(world) follows each write, so it runs only when a branch matched.
			ScarboroughFairModVariables.MapVariables.get(world).syncData(world);
		} else if (DoubleArgumentType.getDouble(arguments, "type") == 2) {
			ScarboroughFairModVariables.MapVariables.get(world).Tax501_1000Pay = DoubleArgumentType.getDouble(arguments, "money");
			ScarboroughFairModVariables.MapVariables.get(world).syncData(world);
		} else if (DoubleArgumentType.getDouble(arguments, "type") == 3) {
			ScarboroughFairModVariables.MapVariables.get(world).Tax1001 = DoubleArgumentType.getDouble(arguments, "money");
			ScarboroughFairModVariables.MapVariables.get(world).syncData(world);
		}
		// The confirmation repeats "money" whether or not a field was written, so type 4 with
		// money 10 still reports 10.0%. It goes only to a Player whose f_19853_.m_5776_() is
		// false.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("[\u00a7e\u7ecf\u6d4e\u7cfb\u7edf:\u7a0e\u52a1\u00a7f] \u8bbe\u7f6e\u7a0e\u4e3a:" + (DoubleArgumentType.getDouble(arguments, "money")) + "%"), false);
	}
}
